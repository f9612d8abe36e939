/*
 * Stand-in for Firebase Cloud Messaging, which needs Google's push service and a project's keys that
 * cannot be had here. Only the members that the app calls; see README.md.
 */
package com.google.firebase.iid;

import java.util.UUID;

/** Gives this install's token, made once. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}

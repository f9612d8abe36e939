/*
 * Stand-in for Firebase Cloud Messaging, which needs Google's push service and a project's keys that
 * cannot be had here. Only the members that the app calls; see README.md.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the topics that the app subscribes to. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}

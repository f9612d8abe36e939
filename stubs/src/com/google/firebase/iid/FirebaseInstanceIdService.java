/*
 * Stand-in for Firebase Cloud Messaging, which needs Google's push service and a project's keys that
 * cannot be had here. Only the members that the app calls; see README.md.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that the host calls when this install's token is issued or rotated. */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

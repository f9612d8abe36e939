/*
 * Stand-in for Firebase Cloud Messaging, which needs Google's push service and a project's keys that
 * cannot be had here. Only the members that the app calls; see README.md.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that the host hands each message to through onMessageReceived. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

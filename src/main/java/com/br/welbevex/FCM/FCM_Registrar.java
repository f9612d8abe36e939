/*
 * Receives the library's callback whenever the Firebase instance ID token is created or refreshed,
 * logs the current token and passes it to sendRegistrationToServer.
 */
package com.br.welbevex.FCM;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCM_Registrar extends FirebaseInstanceIdService {

    private static final String TAG = "FCM_Registrar";

    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {

    }
}

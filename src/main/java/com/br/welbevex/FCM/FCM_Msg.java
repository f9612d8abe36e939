/*
 * Shows the text of each incoming Firebase Cloud Messaging message as a toast. Both the body entry
 * of the data payload and the notification body are shown, so a message carrying both produces two
 * toasts.
 */
package com.br.welbevex.FCM;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.br.welbevex.Config.ToastPersonalizado;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FCM_Msg extends FirebaseMessagingService {

    private static final String TAG = "FCM_Msg";
    /**
     * Created when Android builds the service on the main thread, so posts from onMessageReceived,
     * which the library calls off that thread, reach the main thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());


        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            Map<String, String> params = remoteMessage.getData();
            JSONObject object = new JSONObject(params);
            try {
                // getString throws JSONException when there is no body key, so such a data message
                // is only logged and shows nothing.
                ExecutandoAtualizacao(object.getString("body"), this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            ExecutandoAtualizacao(remoteMessage.getNotification().getBody(), this);

        }

    }

    private void ExecutandoAtualizacao(final String cAviso, final Context ctx){

        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastPersonalizado.show(ctx, cAviso, 0);
            }
        });

    }
}

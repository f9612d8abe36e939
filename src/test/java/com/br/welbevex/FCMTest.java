/*
 * Delivers RemoteMessages straight to an FCM_Msg service built by Robolectric and reads the toast
 * it shows. A body in the data map, or a text given as the third argument, is shown as the toast
 * text. A data map with only a title gives no toast.
 */
package com.br.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.br.welbevex.FCM.FCM_Msg;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FCMTest {

    private static String entregar(RemoteMessage msg) {
        // A fresh service is built for each message and the toast record is reset, so a toast from
        // an earlier delivery cannot be read as this one's. Idling the main looper runs a toast
        // posted there.
        FCM_Msg servico = Robolectric.buildService(FCM_Msg.class).create().get();
        ShadowToast.reset();
        servico.onMessageReceived(msg);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void avisoDosDadosOuDaNotificacaoAparece() {
        assertEquals("Novo contracheque disponível",
                entregar(new RemoteMessage("WELBEVEX", Collections.singletonMap("body", "Novo contracheque disponível"), null)));
        assertEquals("Vagas abertas", entregar(new RemoteMessage("WELBEVEX", null, "Vagas abertas")));
        assertNull(entregar(new RemoteMessage("WELBEVEX", Collections.singletonMap("title", "Sem corpo"), null)));
    }
}

package com.br.welbevex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper while the app's worker threads answer, until a condition holds. */
public final class Esperar {

    private Esperar() {
    }

    public static void ate(Callable<Boolean> condicao) throws Exception {
        long fim = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.call()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("condition not reached in 30 s");
            }
            Thread.sleep(10);
        }
    }
}

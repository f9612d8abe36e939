/*
 * Walks the app's first screens under Robolectric and prints the visible text of each. It prints
 * the launcher activity and the activity that one starts. When a chapa property is given, it also
 * prints the login's toast and the activity the login starts. Each next activity is built from the
 * started intent's class name, so any target class works.
 */
package com.br.welbevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.br.welbevex.Modulos.Carregando;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, from the launcher activity Carregando, and prints each
 * screen it reaches. With -Dwelbevex.chapa and -Dwelbevex.senha it also logs in on Login against
 * the server at -Ddatasnap.host / -Ddatasnap.port. See README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        Activity tela = Robolectric.buildActivity(Carregando.class).setup().get();
        imprimir(tela);
        tela = proxima(tela);
        imprimir(tela);
        // Without welbevex.chapa the run ends after the second screen. The password defaults to an
        // empty string.
        String chapa = System.getProperty("welbevex.chapa");
        if (chapa != null) {
            ((EditText) tela.findViewById(R.id.Login_Edt_Matricula)).setText(chapa);
            ((EditText) tela.findViewById(R.id.Login_Edt_Senha)).setText(System.getProperty("welbevex.senha", ""));
            tela.findViewById(R.id.Login_Btn_Logar).performClick();
            Esperar.ate(() -> ShadowToast.getLatestToast() != null);
            // The toast's view is itself read as the TextView, since ToastPersonalizado makes the
            // inflated TextView the toast's whole view.
            System.out.println("Toast: " + ((TextView) ShadowToast.getLatestToast().getView()).getText());
            Intent intent = shadowOf(tela).getNextStartedActivity();
            // When Login starts no activity, only the toast is printed.
            if (intent != null) {
                imprimir(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get());
            }
        }
    }

    private static Activity proxima(final Activity tela) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable. It keeps the
        // intent found during the wait for use afterwards.
        final Intent[] intent = new Intent[1];
        Esperar.ate(() -> (intent[0] = shadowOf(tela).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName())
                .asSubclass(Activity.class), intent[0]).setup().get();
    }

    private static void imprimir(Activity tela) {
        System.out.println("== " + tela.getClass().getSimpleName());
        imprimir(tela.getWindow().getDecorView());
    }

    private static void imprimir(View v) {
        // A hidden or gone view is skipped together with all its children. A TextView with empty
        // text prints nothing, but a group's children are still visited.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}

/*
 * Checks that a login stored in the local database carries over to the next start. A row is saved
 * through DAO_Logar.getLogar_Local, then Carregando is launched, and the Login it starts must show
 * that chapa in the matricula field.
 */
package com.br.welbevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.br.welbevex.DAO.DAO_Logar;
import com.br.welbevex.Modulos.Carregando;
import com.br.welbevex.Modulos.Login;
import com.br.welbevex.VO.VO_Logar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void carregandoAbreLoginComAUltimaChapa() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No server runs in this test, so the chapa on the Login screen can only come from the row
        // stored here.
        new DAO_Logar(app).getLogar_Local(new VO_Logar("001234", "01", "Ana", "S", "", "S", "S"));

        final ActivityController<Carregando> carregando = Robolectric.buildActivity(Carregando.class).setup();
        final Intent[] aberta = new Intent[1];
        Esperar.ate(() -> (aberta[0] = shadowOf(carregando.get()).getNextStartedActivity()) != null);

        assertEquals(Login.class.getName(), aberta[0].getComponent().getClassName());
        // Login is built from the very intent Carregando started, so whatever that intent carries
        // reaches the screen.
        Login login = Robolectric.buildActivity(Login.class, aberta[0]).setup().get();
        assertEquals("001234", ((EditText) login.findViewById(R.id.Login_Edt_Matricula)).getText().toString());
    }
}

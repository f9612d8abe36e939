/*
 * Drives the main activity under Robolectric after a login through the inherited entrar helper. It
 * walks each side-menu entry and checks the fragment placed in the container, the checked item and
 * the action-bar title, then checks what the back button does. It also checks the home fragment's
 * fields, the hiding of its vacation and transport blocks, and the home image that jumps to the
 * vacation statement. Last, it checks the device access check of DAO_Logar against a list of
 * blocked device ids added to the test data. Tests that edit dados call entrar again afterwards,
 * so the new screen is built from the changed values.
 */
package com.br.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.br.welbevex.DAO.DAO_Logar;
import com.br.welbevex.Modulos.Contra_Cheque;
import com.br.welbevex.Modulos.Extrato_Decimo;
import com.br.welbevex.Modulos.Extrato_Ferias;
import com.br.welbevex.Modulos.Home;
import com.br.welbevex.Modulos.Ouvidoria;
import com.br.welbevex.Modulos.Principal;
import com.br.welbevex.Modulos.Recrutamento.RH_Inscricoes_Realizadas;
import com.br.welbevex.Modulos.Recrutamento.RH_Vagas;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest extends ComServidor {

    /**
     * Device id placed on the blocked list in dados(); the access test sets the shadow
     * TelephonyManager to it to get a denied answer.
     */
    private static final String BLOQUEADO = "356938035643809";

    /**
     * Adds a dispositivos_bloqueados array holding only BLOQUEADO to the inherited data, so every
     * test in this class runs with that one device blocked.
     */
    @Override
    protected JSONObject dados() throws Exception {
        return super.dados().put("dispositivos_bloqueados", new JSONArray().put(BLOQUEADO));
    }

    /**
     * Idles the main looper first so pending fragment transactions and posted work finish; without
     * it findFragmentById may still return the fragment that was shown before the last menu
     * action.
     */
    private static Fragment tela(Principal principal) {
        shadowOf(Looper.getMainLooper()).idle();
        return principal.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void menuLateralAbreCadaTelaEVoltarLevaAoInicio() throws Exception {
        Principal principal = entrar("001234", "1234");
        // The header is read through the static navigationView field of Principal, not through the
        // principal instance, so it reflects the activity whose drawer set that field.
        assertEquals("Ana Paula Souza", ((TextView) Principal.navigationView.getHeaderView(0)
                .findViewById(R.id.Titulo_Barra_Lateral_Txt_Nome)).getText().toString());
        assertTrue(tela(principal) instanceof Home);

        // Each row holds the menu item id, the expected fragment class and the expected action-bar
        // title; Home comes last, so the loop ends back on the start screen.
        Object[][] itens = {
                {R.id.Menu_Principal_Lateral_Salario, Contra_Cheque.class, "Extrato Salário"},
                {R.id.Menu_Principal_Lateral_Decimo, Extrato_Decimo.class, "Extrato do Decimo Terceiro"},
                {R.id.Menu_Principal_Lateral_Ferias, Extrato_Ferias.class, "Extrato de Ferias"},
                {R.id.Menu_Principal_Lateral_RH_Vagas, RH_Vagas.class, "Vagas em Aberto"},
                {R.id.Menu_Principal_Lateral_RH_Incricoes, RH_Inscricoes_Realizadas.class, "Inscrições Realizadas"},
                {R.id.Menu_Principal_Lateral_Ouvidoria, Ouvidoria.class, "Ouvidoria"},
                {R.id.Menu_Principal_Lateral_Inicial, Home.class, "Pagina Inicial"},
        };
        for (Object[] item : itens) {
            MenuItem menu = Principal.navigationView.getMenu().findItem((Integer) item[0]);
            // performIdentifierAction runs the item's handler as a tap would, with flags 0,
            // without opening the drawer.
            Principal.navigationView.getMenu().performIdentifierAction((Integer) item[0], 0);
            assertEquals(item[1], tela(principal).getClass());
            // menu was looked up before the action, so this confirms that the handler itself marks
            // the tapped item as checked.
            assertTrue(menu.isChecked());
            assertEquals(item[2], principal.getSupportActionBar().getTitle().toString());
            // Before the next item, waits until no dialog is left showing, so a dialog that a
            // screen opens while it loads does not overlap the next check.
            Esperar.ate(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        }

        // From a screen other than Home, the first back press must return to Home without
        // finishing the activity, and only a second press finishes it.
        Principal.navigationView.getMenu().performIdentifierAction(R.id.Menu_Principal_Lateral_Ouvidoria, 0);
        // Called only to idle the looper, so the Ouvidoria fragment is in place before back is
        // pressed.
        tela(principal);
        principal.onBackPressed();
        assertTrue(tela(principal) instanceof Home);
        assertFalse(principal.isFinishing());
        principal.onBackPressed();
        assertTrue(principal.isFinishing());
    }

    @Test
    public void inicioMostraDadosEOsBlocosDeFeriasETransporteSoQuandoHa() throws Exception {
        Principal principal = entrar("001234", "1234");
        View home = tela(principal).getView();
        assertEquals("001234", ((TextView) home.findViewById(R.id.Home_Txt_Matricula)).getText().toString());
        assertEquals("Ana Paula Souza", ((TextView) home.findViewById(R.id.Home_Txt_Nome)).getText().toString());
        // Expected texts come from the first funcionarios record of the inherited data, shown as
        // formatted by the home fragment.
        assertEquals("05/01/2027", ((TextView) home.findViewById(R.id.Home_Txt_Inicio_Ferias)).getText().toString());
        assertEquals("R$ 9,40", ((TextView) home.findViewById(R.id.Home_Txt_VT_Diario)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.Home_LYO_Ferias).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.Home_LYO_Transporte).getVisibility());

        JSONObject ana = dados.getJSONArray("funcionarios").getJSONObject(0);
        // A start date made of a single space and an empty daily transport value must both hide
        // their blocks, so text that is only blank counts as absent.
        ana.put("INICIO_FERIAS", " ").put("VALOR_DIARIO_VT", "");
        // entrar runs again so that a new login reads the changed record; the earlier principal is
        // not reused.
        home = tela(entrar("001234", "1234")).getView();
        assertEquals(View.GONE, home.findViewById(R.id.Home_LYO_Ferias).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.Home_LYO_Transporte).getVisibility());
    }

    @Test
    public void imagemDeFeriasDoInicioAbreOExtratoDeFerias() throws Exception {
        Principal principal = entrar("001234", "1234");
        // The click must switch the container to Extrato_Ferias, set its title and check the
        // static vacation menu item, just as the side-menu path does.
        tela(principal).getView().findViewById(R.id.Home_Img_Consultar_Pagamento_Ferias).performClick();
        assertTrue(tela(principal) instanceof Extrato_Ferias);
        assertEquals("Extrato de Ferias", principal.getSupportActionBar().getTitle().toString());
        assertTrue(Principal.Item_Menu_Principal_Lateral_Ferias.isChecked());
    }

    @Test
    public void acessoDoAparelhoBloqueadoOuLiberadoERegistrado() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE is granted first, because reading the device id through
        // TelephonyManager requires it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // setDeviceId on the shadow sets the id that DAO_Logar reads; the blocked id must give
        // false, and any other id true.
        shadowOf(tm).setDeviceId(BLOQUEADO);
        assertFalse(new DAO_Logar(app).GetVerificarAcesso());

        shadowOf(tm).setDeviceId("490154203237518");
        assertTrue(new DAO_Logar(app).GetVerificarAcesso());
        new DAO_Logar(app).SetEnviarAcesso();
        // The record may arrive after SetEnviarAcesso returns, so the test polls, holding the lock
        // on dados, until acessos has a key for this device id.
        Esperar.ate(() -> {
            synchronized (dados) {
                return dados.has("acessos") && dados.getJSONObject("acessos").has("490154203237518");
            }
        });

        // With servidor stopped and no answer coming, the check must deny access rather than allow
        // it.
        servidor.parar();
        assertFalse(new DAO_Logar(app).GetVerificarAcesso());
    }
}

package com.br.welbevex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.br.welbevex.Modulos.Login;
import com.br.welbevex.Modulos.Principal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import servidor.ServidorDataSnap;

/**
 * Starts the server stand-in on a free port with the test's own data and points the app's
 * connection setting at it.
 */
public abstract class ComServidor {

    protected JSONObject dados;
    protected ServidorDataSnap servidor;

    /** The data the server starts with; tests add to it before the server starts. */
    protected JSONObject dados() throws Exception {
        return new JSONObject().put("funcionarios", new JSONArray()
                .put(funcionario("001234", "1234", "Ana Paula Souza", "A", "S"))
                .put(funcionario("000777", "7777", "Carlos Dias", "D", "N")));
    }

    @Before
    public void iniciarServidor() throws Exception {
        dados = dados();
        servidor = ServidorDataSnap.iniciar(0, dados);
        System.setProperty("datasnap.port", String.valueOf(servidor.getPorta()));
    }

    @After
    public void pararServidor() {
        servidor.parar();
    }

    protected static JSONObject funcionario(String chapa, String senha, String nome, String situacao, String ativo) throws Exception {
        return new JSONObject().put("CHAPA", chapa).put("SENHA", senha).put("NOME", nome)
                .put("SITUACAO", situacao).put("ATIVO", ativo).put("DT_NASCIMENTO", "15/03/1985")
                .put("CPF", "52998224725").put("FUNCAO", "Analista").put("DT_ADMISSAO", "02/05/2019")
                .put("SALARIO", "3.850,00").put("SINDICATO", "SINDICOM").put("TELEFONE", "11987654321")
                .put("HORARIO", "08:00 - 17:00").put("SETOR", "RH").put("CODSECAO", "01.002").put("ACESSO", "S")
                .put("INICIO_FERIAS", "05/01/2027").put("FIM_FERIAS", "03/02/2027")
                .put("VALOR_DIARIO_VT", "9,40").put("VALOR_DIARIO_VR_VA", "32,00");
    }

    /** Logs in from the Login screen and gives the Login activity, once it has answered. */
    protected static Login logar(String chapa, String senha) throws Exception {
        final Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.Login_Edt_Matricula)).setText(chapa);
        ((EditText) login.findViewById(R.id.Login_Edt_Senha)).setText(senha);
        ShadowToast.reset();
        login.findViewById(R.id.Login_Btn_Logar).performClick();
        Esperar.ate(() -> ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Logs in and opens the Principal that Login starts. */
    protected static Principal entrar(String chapa, String senha) throws Exception {
        Intent intent = shadowOf(logar(chapa, senha)).getNextStartedActivity();
        return Robolectric.buildActivity(Principal.class, intent).setup().get();
    }

    /** The text of the last toast that ToastPersonalizado showed. */
    protected static String ultimoToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.Toast_Txt_Mensagem)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void esperarToast(final String texto) throws Exception {
        Esperar.ate(() -> texto.equals(ultimoToast()));
    }
}

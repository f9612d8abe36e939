/*
 * Drives the Login screen and its user dialog against the test server's two employees: 001234,
 * active with password 1234, and 000777, with ATIVO N. It checks a good login, the refusals for a
 * wrong password, an inactive employee and a stopped server, a password change through the
 * forgotten-password link, and the registration dialog's refusals from the server or from its own
 * field checks.
 */
package com.br.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.DAO.DAO_Logar;
import com.br.welbevex.Modulos.Login;
import com.br.welbevex.Modulos.Principal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ComServidor {

    @Test
    public void logarAbrePrincipalEGuardaAChapa() throws Exception {
        Login login = logar("001234", "1234");

        assertEquals("Bem Vindo Ana Paula Souza", ultimoToast());
        assertTrue(login.isFinishing());
        assertEquals(Principal.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("001234", CNS_Config.Chapa);
        // A fresh DAO_Logar over the application context reads the chapa back from the local
        // store, not from CNS_Config.
        assertEquals("001234", new DAO_Logar(RuntimeEnvironment.getApplication()).getUltimoAcesso());
    }

    @Test
    public void logarRecusaSenhaErradaFuncionarioInativoEServidorParado() throws Exception {
        Login login = logar("001234", "9999");
        assertEquals("Matricula ou Senha não Confere", ultimoToast());
        // A refused login leaves Login open for another try.
        assertFalse(login.isFinishing());

        logar("000777", "7777");
        assertEquals("Usuário Inativo, informe o seu Supervisor", ultimoToast());

        // Stopping the server makes the connection itself fail, which gives the offline message
        // rather than a refusal.
        servidor.parar();
        logar("001234", "1234");
        assertEquals("Servidor Esta Off-Line, tente mais tarde", ultimoToast());
    }

    private Dialog abrirCadastro(Login login, int link, String chapa, String nascimento, String cpf, String senha, String repetir) {
        login.findViewById(link).performClick();
        // The link's dialog is read right after the click, with no wait. The same dialog serves
        // both registering and changing a password, told apart by its title.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.Criar_Editar_Usuario_Edt_Matricula)).setText(chapa);
        ((EditText) dialog.findViewById(R.id.Criar_Editar_Usuario_Edt_Nascimento)).setText(nascimento);
        ((EditText) dialog.findViewById(R.id.Criar_Editar_Usuario_Edt_CPF)).setText(cpf);
        ((EditText) dialog.findViewById(R.id.Criar_Editar_Usuario_Edt_Senha)).setText(senha);
        ((EditText) dialog.findViewById(R.id.Criar_Editar_Usuario_Edt_Rep_Senha)).setText(repetir);
        // Reset before Concluir so that ultimoToast and esperarToast see only this submission's
        // answer. The loop below reads the field checks' toasts right after the click, so those
        // appear without any wait.
        ShadowToast.reset();
        dialog.findViewById(R.id.Criar_Editar_Usuario_Btn_Concluir).performClick();
        return dialog;
    }

    @Test
    public void alterarSenhaPeloCadastroEEntrarComANova() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The birth date is typed as digits only. Together with CPF 52998224725, it matches the
        // server's 15/03/1985 for employee 001234.
        Dialog dialog = abrirCadastro(login, R.id.Login_Txt_Esqueci_Senha, "001234", "15031985", "52998224725", "nova", "nova");
        assertEquals("Alterar Senha", ((TextView) dialog.findViewById(R.id.Criar_Editar_Usuario_Txt_Titulo)).getText().toString());
        esperarToast("Usuario Atualizado com Sucesso");
        // On success the dialog closes, and the new password works at the next login.
        assertFalse(dialog.isShowing());

        logar("001234", "nova");
        assertEquals("Bem Vindo Ana Paula Souza", ultimoToast());
    }

    @Test
    public void cadastroRecusadoPeloServidorOuPelasChecagens() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // 16031985 is one day off the stored birth date, so the server refuses and the dialog
        // stays open.
        Dialog dialog = abrirCadastro(login, R.id.Login_Txt_Cadastrar, "001234", "16031985", "52998224725", "x", "x");
        assertEquals("Cadastro de Usuário", ((TextView) dialog.findViewById(R.id.Criar_Editar_Usuario_Txt_Titulo)).getText().toString());
        esperarToast("Informações Incorretas, verifique novamente, caso estejam certas, informe o seu Supervisor");
        assertTrue(dialog.isShowing());

        // Each case breaks one field: a three-digit chapa, a CPF whose last check digit is wrong
        // (…26 against …25), 31/02, which is no real date, and two passwords that differ. Each
        // case gives its own toast.
        Object[][] casos = {
                {"123", "15031985", "52998224725", "a", "a", "Matricula Invalida"},
                {"001234", "15031985", "52998224726", "a", "a", "CPF Invalido"},
                {"001234", "31021985", "52998224725", "a", "a", "Data de Nascimento Invalida"},
                {"001234", "15031985", "52998224725", "a", "b", "Senhas Diferentes"},
        };
        for (Object[] c : casos) {
            abrirCadastro(login, R.id.Login_Txt_Cadastrar, (String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4]);
            assertEquals(c[5], ultimoToast());
        }
        // The server still holds password 1234, so neither the server's refusal nor the forms
        // rejected by the checks changed it.
        assertEquals("1234", dados.getJSONArray("funcionarios").getJSONObject(0).getString("SENHA"));
    }
}

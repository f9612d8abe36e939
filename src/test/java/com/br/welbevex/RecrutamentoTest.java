/*
 * Exercises the recruitment screens of the main activity against test data that adds two
 * vacancies, one open and one closed, and two enrolments, one made by the logged-in chapa and one
 * by another. Helpers open a list from the side menu and wait for its adapter, tap a row and take
 * the dialog it opens, and read the data under a lock on dados. The tests cover the open-vacancy
 * list and its detail dialog, enrolling oneself under the six-month admission rule, referring
 * someone after field checks, and the user's own enrolments list with its detail dialog and the
 * marking of an enrolment as viewed.
 */
package com.br.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.br.welbevex.DAO.DAO_RH_Inscricoes;
import com.br.welbevex.Modulos.Principal;
import com.br.welbevex.Modulos.Recrutamento.Dados_Indicacao;
import com.br.welbevex.Modulos.Recrutamento.Detalhes_Inscricao;
import com.br.welbevex.Modulos.Recrutamento.Inscricao_Vaga;
import com.br.welbevex.VO.VO_RH_Inscricoes;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class RecrutamentoTest extends ComServidor {

    /**
     * Vacancy 1 is open with every detail field; vacancy 2 is closed and has only a cargo.
     * Enrolment 1 belongs to chapa 001234 for vacancy 1, with status, phones, return note and the
     * unviewed flag; enrolment 2 belongs to another chapa, so only enrolment 1 should reach this
     * user's list.
     */
    @Override
    protected JSONObject dados() throws Exception {
        return super.dados()
                .put("vagas", new JSONArray()
                        .put(new JSONObject().put("ID", 1).put("CARGO", "Assistente").put("JORNADA", "08-17")
                                .put("LOCAL", "Matriz").put("REQUISITOS", "Ensino médio").put("ABERTA", "S"))
                        .put(new JSONObject().put("ID", 2).put("CARGO", "Analista").put("ABERTA", "N")))
                .put("inscricoes", new JSONArray()
                        .put(new JSONObject().put("ID", 1).put("ID_VAGA", 1).put("CHAPA", "001234").put("NOME", "Marcos Souza")
                                .put("TELEFONE", "1133334444").put("CELULAR", "11999998888").put("STATUS", "Entrevista")
                                .put("OBS_FUNC", "Dia 20 às 10h").put("INDICACAO", "S").put("VISUALIZADA", "N"))
                        .put(new JSONObject().put("ID", 2).put("ID_VAGA", 1).put("CHAPA", "000777").put("NOME", "Outro")
                                .put("VISUALIZADA", "N")));
    }

    /** Opens a screen of the side menu and waits for its list to load. */
    private static ListView abrirLista(Principal principal, int menu) throws Exception {
        // The list id is chosen by screen: the vacancies list for the vacancies item and the
        // enrolments list for any other id, so only these two menu ids work here.
        int id = menu == R.id.Menu_Principal_Lateral_RH_Vagas ? R.id.RH_Vagas_Ltv_Vagas : R.id.RH_Inscricoes_Realizadas_Ltv_Inscricoes;
        Principal.navigationView.getMenu().performIdentifierAction(menu, 0);
        // Idling the main looper lets the fragment transaction finish before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        final ListView lista = (ListView) principal.getSupportFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(id);
        // The adapter may be set only after the data arrives, so the helper polls for it instead
        // of reading it at once.
        Esperar.ate(() -> lista.getAdapter() != null);
        return lista;
    }

    private static Dialog tocar(ListView lista, int posicao) {
        // Builds the row view from the adapter and passes the position as both position and id;
        // getLatestDialog then gives whatever dialog the click opened, or an older one if none
        // opened.
        lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao, posicao);
        return ShadowDialog.getLatestDialog();
    }

    private static String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Reads under the dados lock; the last element is the newest enrolment only as long as new
     * enrolments are appended to the array, and an empty array would throw.
     */
    private JSONObject ultimaInscricao() throws Exception {
        synchronized (dados) {
            JSONArray inscricoes = dados.getJSONArray("inscricoes");
            return inscricoes.getJSONObject(inscricoes.length() - 1);
        }
    }

    @Test
    public void vagasListaAsAbertasEAbreAInscricao() throws Exception {
        Principal principal = entrar("001234", "1234");
        ListView lista = abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Vagas);
        // Only vacancy 1 is open, so the list has a single row.
        assertEquals(1, lista.getAdapter().getCount());
        Dialog vaga = tocar(lista, 0);
        assertTrue(vaga instanceof Inscricao_Vaga);
        assertEquals("Assistente", texto(vaga, R.id.Incricao_Vaga_Txt_Cargo));
        assertEquals("Matriz", texto(vaga, R.id.Incricao_Vaga_Txt_Local));
        assertEquals("08-17", texto(vaga, R.id.Incricao_Vaga_Txt_Jornada));
        assertEquals("Ensino médio", texto(vaga, R.id.Incricao_Vaga_Txt_Requisitos));

        // Closing vacancy 1 in the data and reopening the screen must give an empty adapter and
        // show the list's empty view.
        dados.getJSONArray("vagas").getJSONObject(0).put("ABERTA", "N");
        lista = abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Vagas);
        assertEquals(0, lista.getAdapter().getCount());
        assertEquals(View.VISIBLE, lista.getEmptyView().getVisibility());
    }

    @Test
    public void inscreverComSeisMesesDeAdmissaoOuRecusar() throws Exception {
        Principal principal = entrar("001234", "1234");
        tocar(abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Vagas), 0)
                .findViewById(R.id.Incricao_Vaga_Btn_Inscrever).performClick();
        // After the success toast, the newest record must carry the user's chapa and name with
        // INDICACAO N, and it is the third enrolment.
        esperarToast("Inscrição realizada com sucesso");
        JSONObject insc = ultimaInscricao();
        assertEquals("001234", insc.getString("CHAPA"));
        assertEquals("Ana Paula Souza", insc.getString("NOME"));
        assertEquals("N", insc.getString("INDICACAO"));
        assertEquals(3, dados.getJSONArray("inscricoes").length());

        // The admission date is one day short of six months ago, formatted dd/MM/yyyy: six months
        // are subtracted from today and one day is added back, so the employee is still one day
        // under the limit and the enrolment must be refused.
        String quaseSeisMeses = LocalDate.now().minusMonths(6).plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        dados.getJSONArray("funcionarios").getJSONObject(0).put("DT_ADMISSAO", quaseSeisMeses);
        // Logs in again so the changed admission date is read; the refusal toast appears and the
        // count stays at 3.
        principal = entrar("001234", "1234");
        tocar(abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Vagas), 0)
                .findViewById(R.id.Incricao_Vaga_Btn_Inscrever).performClick();
        assertEquals("Você precisa ter ao menos 6 meses de admissão para se inscrever em uma nova vaga.", ultimoToast());
        assertEquals(3, dados.getJSONArray("inscricoes").length());
    }

    @Test
    public void indicarChecaOsDadosEEnviaAIndicacao() throws Exception {
        Principal principal = entrar("001234", "1234");
        tocar(abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Vagas), 0)
                .findViewById(R.id.Incricao_Vaga_Btn_Indicar).performClick();
        Dialog ind = ShadowDialog.getLatestDialog();
        assertTrue(ind instanceof Dados_Indicacao);
        Spinner parentesco = ind.findViewById(R.id.Dados_Indicacao_Spn_Parentesco);
        String[] opcoes = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Parentesco);
        // The parentesco spinner must offer exactly the entries of R.array.Parentesco.
        assertEquals(opcoes.length, parentesco.getAdapter().getCount());

        // Each row holds CPF, name, phone, mobile and the expected toast. Row 1 has a ten-digit
        // CPF; row 2 a name judged incomplete; row 3 a phone and a mobile that are both too short;
        // row 4 an eleven-digit CPF that differs from the accepted one only in its last digit, so
        // it must fail the digit check.
        String[][] casos = {
                {"5299822472", "Marcos Souza", "1133334444", "", "CPF Invalido"},
                {"52998224725", "Ana M", "1133334444", "", "Informe o Nome Completo do Inscrito"},
                {"52998224725", "Marcos Souza", "113333", "1199999", "Informe Pelomenos um Numero para Contato"},
                {"52998224726", "Marcos Souza", "", "11999998888", "CPF Invalido"},
        };
        // Each rejected case must keep the dialog open and show its toast; afterwards the data
        // still holds only the original 2 enrolments.
        for (String[] c : casos) {
            preencher(ind, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ultimoToast());
            assertTrue(ind.isShowing());
        }
        assertEquals(2, dados.getJSONArray("inscricoes").length());

        // Picks the fourth parentesco option and sends an empty phone with a valid mobile, so one
        // contact number is enough; the saved record must have INDICACAO S, that option's text as
        // PARENTESCO and vacancy 1.
        parentesco.setSelection(3);
        preencher(ind, "52998224725", "Marcos Souza", "", "11999998888");
        esperarToast("Inscrição realizada com sucesso");
        JSONObject insc = ultimaInscricao();
        assertEquals("S", insc.getString("INDICACAO"));
        assertEquals(opcoes[3], insc.getString("PARENTESCO"));
        assertEquals("Marcos Souza", insc.getString("NOME"));
        assertEquals(1, insc.getInt("ID_VAGA"));
    }

    /**
     * Overwrites all four fields from the last attempt, then clicks confirm, which is where
     * validation runs.
     */
    private static void preencher(Dialog ind, String cpf, String nome, String telefone, String celular) {
        ((EditText) ind.findViewById(R.id.Dados_Indicacao_Edt_CPF)).setText(cpf);
        ((EditText) ind.findViewById(R.id.Dados_Indicacao_Edt_Nome)).setText(nome);
        ((EditText) ind.findViewById(R.id.Dados_Indicacao_Edt_Telefone)).setText(telefone);
        ((EditText) ind.findViewById(R.id.Dados_Indicacao_Edt_Celular)).setText(celular);
        ind.findViewById(R.id.Dados_Indicacao_Btn_Confirmar).performClick();
    }

    @Test
    public void inscricoesRealizadasListaAsDoUsuarioEAbreODetalhe() throws Exception {
        Principal principal = entrar("001234", "1234");
        ListView lista = abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Incricoes);
        // Only enrolment 1 has chapa 001234, so the list has one row.
        assertEquals(1, lista.getAdapter().getCount());
        tocar(lista, 0);
        // The detail dialog can open after the click returns, so the test waits until the latest
        // dialog has that type.
        Esperar.ate(() -> ShadowDialog.getLatestDialog() instanceof Detalhes_Inscricao);
        Dialog det = ShadowDialog.getLatestDialog();
        assertEquals("Marcos Souza", texto(det, R.id.Detalhes_InscricaoTxt_Nome));
        // The cargo line joins the vacancy's cargo, local and jornada with newlines; the telephone
        // line joins phone and mobile with " / ".
        assertEquals("Assistente\nMatriz\n08-17", texto(det, R.id.Detalhes_InscricaoTxt_Cargo));
        assertEquals("Entrevista", texto(det, R.id.Detalhes_InscricaoTxt_Status));
        assertEquals("1133334444 / 11999998888", texto(det, R.id.Detalhes_InscricaoTxt_Telefone));
        assertEquals("Dia 20 às 10h", texto(det, R.id.Detalhes_InscricaoTxt_Retorno));
        // Opening the detail must have marked enrolment 1 as viewed in the data.
        assertEquals("S", dados.getJSONArray("inscricoes").getJSONObject(0).getString("VISUALIZADA"));

        VO_RH_Inscricoes alheia = new VO_RH_Inscricoes();
        alheia.setID(2);
        // Clears the recorded dialogs so that the check below sees only a dialog opened by this
        // call.
        ShadowDialog.reset();
        // Enrolment 2 belongs to another chapa, so marking it viewed for 001234 must open no
        // detail dialog and must leave its flag at N.
        new DAO_RH_Inscricoes(principal).SetVisualizarInscricao("001234", alheia);
        // Waits until ultimoToast gives an empty string, the outcome expected for this refused
        // request.
        Esperar.ate(() -> "".equals(ultimoToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof Detalhes_Inscricao);
        assertEquals("N", dados.getJSONArray("inscricoes").getJSONObject(1).getString("VISUALIZADA"));

        // Moving enrolment 1 to another chapa leaves the user with no enrolments, so the reopened
        // list shows its empty view.
        dados.getJSONArray("inscricoes").getJSONObject(0).put("CHAPA", "000777");
        lista = abrirLista(principal, R.id.Menu_Principal_Lateral_RH_Incricoes);
        assertEquals(View.VISIBLE, lista.getEmptyView().getVisibility());
    }
}

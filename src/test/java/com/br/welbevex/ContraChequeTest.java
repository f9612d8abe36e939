/*
 * Robolectric tests of the payslip and thirteenth-salary screens against the test server. dados
 * gives the first employee payslip rows for last month and thirteenth rows for this year. abrir
 * logs in as that employee and opens a screen from Principal's side menu. detalhar and detalhado
 * tap an area or call a DAO, then wait for the Detalhes_Contra_Cheque dialog. The assertions fix
 * the totals per row type, the detail rows and total per type, and that a second detail request on
 * one DAO object lists only its own rows.
 */
package com.br.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.br.welbevex.DAO.DAO_Contra_Cheque;
import com.br.welbevex.DAO.DAO_Extrato_Decimo;
import com.br.welbevex.Modulos.Detalhes_Contra_Cheque;
import com.br.welbevex.Modulos.Principal;
import com.br.welbevex.Objetos.Lista_Detalhes_Contra_Cheque;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ContraChequeTest extends ComServidor {

    /**
     * Last month in MM/yyyy, taken from today's date. The test asserts the month spinner starts on
     * it, so tapping Gerar without choosing a month finds these rows.
     */
    private static final String MES_PASSADO = LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("MM/yyyy"));
    /**
     * The current year, which the year spinner is asserted to start on.
     */
    private static final String ANO = String.valueOf(LocalDate.now().getYear());

    /**
     * Builds one server row. campo names the period field: COMPETENCIA for a payslip, ANO for the
     * thirteenth. MES marks the instalment month and REF is fixed at 30. TIPO is P, D or B, the
     * letter by which the proventos, descontos and beneficios totals are summed, as the asserted
     * totals show.
     */
    private static JSONObject item(String campo, String valor, String mes, String descricao, double v, String tipo) throws Exception {
        return new JSONObject().put(campo, valor).put("MES", mes).put("DESCRICAO", descricao)
                .put("REF", 30).put("VALOR", v).put("TIPO", tipo);
    }

    @Override
    protected JSONObject dados() throws Exception {
        JSONObject d = super.dados();
        // Only employee 001234 gets these rows. In decimo, the month 11 row feeds the
        // first-instalment blocks and the month 12 rows feed the second.
        d.getJSONArray("funcionarios").getJSONObject(0)
                .put("contra_cheque", new JSONArray()
                        .put(item("COMPETENCIA", MES_PASSADO, "", "Salário", 2500, "P"))
                        .put(item("COMPETENCIA", MES_PASSADO, "", "Horas Extras", 300, "P"))
                        .put(item("COMPETENCIA", MES_PASSADO, "", "INSS", 275, "D"))
                        .put(item("COMPETENCIA", MES_PASSADO, "", "Vale Refeição", 500, "B")))
                .put("decimo", new JSONArray()
                        .put(item("ANO", ANO, "11", "1ª Parcela", 1500, "P"))
                        .put(item("ANO", ANO, "12", "2ª Parcela", 1500, "P"))
                        .put(item("ANO", ANO, "12", "INSS 13º", 165, "D"))
                        .put(item("ANO", ANO, "12", "IRRF 13º", 35.5, "D")));
        return d;
    }

    private View abrir(int menu) throws Exception {
        Principal principal = entrar("001234", "1234");
        // Idling the main looper lets any work queued by the menu action run, so findFragmentById
        // then finds the opened screen in the container.
        Principal.navigationView.getMenu().performIdentifierAction(menu, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return principal.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Dialog detalhar(View tela, int id) throws Exception {
        // A tap on a detail area starts a request whose dialog appears later, so the click is made
        // inside detalhado's wait.
        return detalhado(() -> tela.findViewById(id).performClick());
    }

    /** Makes a detail request, from a tap or straight on a DAO, and waits for its dialog. */
    private static Dialog detalhado(Runnable pedido) throws Exception {
        // The dialog record is cleared first so that a dialog from an earlier request cannot
        // satisfy the wait. The check is on the type, so other dialogs shown meanwhile are
        // ignored.
        ShadowDialog.reset();
        pedido.run();
        Esperar.ate(() -> ShadowDialog.getLatestDialog() instanceof Detalhes_Contra_Cheque);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the dialog's list through its adapter rather than its row views, giving "descricao
     * valor;" per item, such as "INSS R$ 275.00;". An empty list gives "".
     */
    private static String linhas(Dialog detalhes) {
        ListView lista = detalhes.findViewById(R.id.Detalhes_Contra_Cheque_LTV_Detalhes);
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            Lista_Detalhes_Contra_Cheque l = (Lista_Detalhes_Contra_Cheque) lista.getAdapter().getItem(i);
            r.append(l.getDescricao()).append(' ').append(l.getValor()).append(';');
        }
        return r.toString();
    }

    @Test
    public void contraChequeListaDezMesesGeraEDetalha() throws Exception {
        View tela = abrir(R.id.Menu_Principal_Lateral_Salario);
        Spinner meses = tela.findViewById(R.id.Contra_Cheque_SNP_Comp);
        // The spinner holds ten months, ending at ten months back in position 9. The next test
        // finds two months back at position 1, which places last month at position 0.
        assertEquals(10, meses.getAdapter().getCount());
        assertEquals(MES_PASSADO, meses.getSelectedItem());
        assertEquals(LocalDate.now().minusMonths(10).format(DateTimeFormatter.ofPattern("MM/yyyy")), meses.getAdapter().getItem(9));

        tela.findViewById(R.id.Contra_Cheque_Btn_Gerar).performClick();
        esperarToast("Contrar-Cheque Gerado com Sucesso");
        // Totals are per TIPO: proventos 2500 + 300 = 2800, descontos 275, beneficios 500. The
        // liquid is 2800 - 275 = 2525, so benefits are not subtracted. These labels use a plain
        // two-decimal number with no thousands separator.
        assertEquals("R$: 2800.00", texto(tela, R.id.Contra_Cheque_Txt_Proventos));
        assertEquals("R$: 275.00", texto(tela, R.id.Contra_Cheque_Txt_Desconto));
        assertEquals("R$: 500.00", texto(tela, R.id.Contra_Cheque_Txt_Beneficios));
        assertEquals("R$: 2525.00", texto(tela, R.id.Contra_Cheque_Txt_Liquido));

        Dialog detalhes = detalhar(tela, R.id.Contra_Cheque_Img_Desconto);
        assertTrue(detalhes.isShowing());
        assertEquals("Detalhes de Descontos", texto(detalhes.getWindow().getDecorView(), R.id.Detalhes_Contra_Cheque_Txt_Titulo));
        // Detail rows and totals format values with a thousands separator, as "R$ 2,500.00" shows
        // below. Only the D row is listed here.
        assertEquals("INSS R$ 275.00;", linhas(detalhes));
        assertEquals("R$ 275.00", texto(detalhes.getWindow().getDecorView(), R.id.Detalhes_Contra_Cheque_Txt_Total));
        // The total's text colour depends on the type: white in the descontos dialog, black in the
        // proventos one.
        assertEquals(Color.WHITE, ((TextView) detalhes.findViewById(R.id.Detalhes_Contra_Cheque_Txt_Total)).getCurrentTextColor());

        detalhes = detalhar(tela, R.id.Contra_Cheque_LYT_Proventos);
        assertEquals("Detalhes de Proventos", texto(detalhes.getWindow().getDecorView(), R.id.Detalhes_Contra_Cheque_Txt_Titulo));
        assertEquals("Salário R$ 2,500.00;Horas Extras R$ 300.00;", linhas(detalhes));
        assertEquals(Color.BLACK, ((TextView) detalhes.findViewById(R.id.Detalhes_Contra_Cheque_Txt_Total)).getCurrentTextColor());

        // A second request on the same object lists only its own rows.
        DAO_Contra_Cheque dao = new DAO_Contra_Cheque(tela.getContext(), new Detalhes_Contra_Cheque(tela.getContext()));
        // The P request's dialog is awaited and then dropped. The D total staying at 275.00,
        // rather than 2800 + 275 = 3075.00, shows that the sum is reset as well as the list.
        detalhado(() -> dao.GetDetalhes_Contrar_Cheque("001234", MES_PASSADO, "P"));
        detalhes = detalhado(() -> dao.GetDetalhes_Contrar_Cheque("001234", MES_PASSADO, "D"));
        assertEquals("INSS R$ 275.00;", linhas(detalhes));
        assertEquals("R$ 275.00", texto(detalhes.getWindow().getDecorView(), R.id.Detalhes_Contra_Cheque_Txt_Total));
    }

    @Test
    public void mesSemContraChequeMostraZerosEImpedeDetalhar() throws Exception {
        View tela = abrir(R.id.Menu_Principal_Lateral_Salario);
        ((Spinner) tela.findViewById(R.id.Contra_Cheque_SNP_Comp)).setSelection(1);
        tela.findViewById(R.id.Contra_Cheque_Btn_Gerar).performClick();
        String outro = LocalDate.now().minusMonths(2).format(DateTimeFormatter.ofPattern("MM/yyyy"));
        esperarToast("Não existe Contra-Cheque para a competência " + outro);
        // With no rows every total shows 0.00, the liquid included.
        assertEquals("R$: 0.00", texto(tela, R.id.Contra_Cheque_Txt_Proventos));
        assertEquals("R$: 0.00", texto(tela, R.id.Contra_Cheque_Txt_Liquido));

        // A zero total blocks the detail request at once. The toast is read right after the click
        // with no wait, and no Detalhes_Contra_Cheque dialog appears.
        ShadowDialog.reset();
        tela.findViewById(R.id.Contra_Cheque_LYT_Beneficios).performClick();
        assertEquals("Não é Possivel Detalhar Valores Zerados", ultimoToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof Detalhes_Contra_Cheque);
    }

    @Test
    public void decimoTerceiroGeraEDetalhaCadaParcelaPorTipo() throws Exception {
        View tela = abrir(R.id.Menu_Principal_Lateral_Decimo);
        Spinner anos = tela.findViewById(R.id.Extrato_Decimo_SNP_Comp);
        // Three years are offered, from the current year at the top down to two years back at
        // position 2.
        assertEquals(3, anos.getAdapter().getCount());
        assertEquals(ANO, anos.getSelectedItem());
        assertEquals(String.valueOf(LocalDate.now().getYear() - 2), anos.getAdapter().getItem(2));

        tela.findViewById(R.id.Extrato_Decimo_Btn_Gerar).performClick();
        esperarToast("Contrar-Cheque Gerado com Sucesso");
        // The month 11 row fills the first instalment: 1500 proventos, no descontos, so the liquid
        // is 1500. The month 12 rows fill the second: descontos 165 + 35.50 = 200.50, and the
        // liquid is 1500 - 200.50 = 1299.50.
        assertEquals("R$: 1500.00", texto(tela, R.id.Extrato_Decimo_Txt_Proventos_Pri));
        assertEquals("R$: 0.00", texto(tela, R.id.Extrato_Decimo_Txt_Desconto_Pri));
        assertEquals("R$: 1500.00", texto(tela, R.id.Extrato_Decimo_Txt_Liquido_Pri));
        assertEquals("R$: 1500.00", texto(tela, R.id.Extrato_Decimo_Txt_Proventos_Seg));
        assertEquals("R$: 200.50", texto(tela, R.id.Extrato_Decimo_Txt_Desconto_Seg));
        assertEquals("R$: 1299.50", texto(tela, R.id.Extrato_Decimo_Txt_Liquido_Seg));

        // Each entry holds a detail area id, the expected title, rows and total. The
        // first-instalment descontos have no rows, yet the dialog still opens with an empty list
        // and R$ 0.00, unlike the zero-total block on the payslip screen.
        Object[][] blocos = {
                {R.id.Extrato_Decimo_LYT_Proventos_Pri, "Detalhes de Proventos", "1ª Parcela R$ 1,500.00;", "R$ 1,500.00"},
                {R.id.Extrato_Decimo_LYT_Descontos_Pri, "Detalhes de Descontos", "", "R$ 0.00"},
                {R.id.Extrato_Decimo_LYT_Proventos_Seg, "Detalhes de Proventos", "2ª Parcela R$ 1,500.00;", "R$ 1,500.00"},
                {R.id.Extrato_Decimo_LYT_Descontos_Seg, "Detalhes de Descontos", "INSS 13º R$ 165.00;IRRF 13º R$ 35.50;", "R$ 200.50"},
        };
        for (Object[] b : blocos) {
            Dialog detalhes = detalhar(tela, (Integer) b[0]);
            assertEquals(b[1], texto(detalhes.getWindow().getDecorView(), R.id.Detalhes_Contra_Cheque_Txt_Titulo));
            assertEquals(b[2], linhas(detalhes));
            assertEquals(b[3], texto(detalhes.getWindow().getDecorView(), R.id.Detalhes_Contra_Cheque_Txt_Total));
        }

        // Proventos then descontos on the same object: the list holds only the descontos.
        DAO_Extrato_Decimo dao = new DAO_Extrato_Decimo(tela.getContext(), new Detalhes_Contra_Cheque(tela.getContext()));
        // Both requests name month 12, so the P call fetches the second instalment's provento. Its
        // row must then be gone from the D list.
        detalhado(() -> dao.GetDetalhes_DecimoTerceiro("001234", ANO, "12", "P"));
        Dialog detalhes = detalhado(() -> dao.GetDetalhes_DecimoTerceiro("001234", ANO, "12", "D"));
        assertEquals("INSS 13º R$ 165.00;IRRF 13º R$ 35.50;", linhas(detalhes));
    }
}

/*
 * Fetches two groups of totals for CHAPA and a year, plus the itemized lines behind them, from a
 * remote service and shows them on screen. Each public Get method shows a progress dialog, makes
 * the service call on a new thread, and passes the outcome to a Finalizar method through handler.
 * That method runs on the thread that built the object and retries, reports the error, or fills
 * static views on the Extrato_Decimo and Detalhes_Contra_Cheque screens. The summary call sets
 * CNS_Config.Detalhar_Contrar_Cheque the same way the pay slip class does. Detail rows are kept
 * only when their PROVDESCBASE matches the requested ProvDesc.
 */
package com.br.welbevex.DAO;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.br.welbevex.Adapter.Adapter__Detalhes_Contra_Cheque;
import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.Erros.TratamentoErros;
import com.br.welbevex.Modulos.Detalhes_Contra_Cheque;
import com.br.welbevex.Modulos.Extrato_Decimo;
import com.br.welbevex.Objetos.Lista_Detalhes_Contra_Cheque;
import com.br.welbevex.R;
import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.DSRESTConnection;
import com.lanronia.javaandroid.TDataSet;
import com.lanronia.javaandroid.TJSONArray;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DAO_Extrato_Decimo {

    /**
     * Replaced on every Get call; the Finalizar methods dismiss only the latest one, so
     * overlapping calls on one instance leave an earlier dialog on screen.
     */
    private ProgressDialog PDLogando;

    /**
     * Posts to the thread that constructed this object, which must be the UI thread since the
     * posted code changes views.
     */
    private Handler handler = new Handler();

    /**
     * Shared by the summary and detail requests and not reset in this class, so the five-attempt
     * limit covers both kinds together.
     */
    private Integer iCont_Erros = 0;
    private TratamentoErros cErro = new TratamentoErros();

    /**
     * Static, so each new instance replaces the context, activity and dialog seen by every
     * instance of this class.
     */
    private static Context ctx;

    private static FragmentActivity Frag;
    private static Dialog dialog;

    private DSRESTConnection conn = new DSRESTConnection();

    /**
     * One list reused across requests, filled on the worker thread and read on the handler thread.
     */
    private List<Lista_Detalhes_Contra_Cheque> ListarDetalhesEnvelope = new ArrayList<Lista_Detalhes_Contra_Cheque>();
    private Double Total_Detalhes_Envelope = 0.0;

    /**
     * The _Pri fields take positions 1 to 3 of the service array and the _Seg fields positions 4
     * to 6.
     */
    private String sProventos_Pri, sDesconto_Pri, sLiquido_Pri, sProventos_Seg, sDesconto_Seg, sLiquido_Seg;

    /**
     * Detail requests depend on this constructor, since Listar_Detalhamento ends with
     * dialog.show().
     */
    public DAO_Extrato_Decimo(Context context, Dialog dialog_) {
        ctx = context;
        dialog = dialog_;


    }

    public DAO_Extrato_Decimo(Context context, FragmentActivity frag) {
        ctx = context;
        Frag = frag;
    }

    /**
     * Requests both groups of totals for CHAPA and Ano.
     */
    public void GetGerar_Extrato_Decimo(final String CHAPA, final String Ano) {

        PDLogando = ProgressDialog.show(ctx, "Consultando Decimo Terceiro", "Aguarde...");

        Thread thread = new Thread() {
            public void run() {
                Looper.prepare();

                DSProxy.TDDS_Principal service = new DSProxy.TDDS_Principal(conn);

                try {

                    // Position 7 holds the status text; an exception from the call or from reading
                    // any position is treated as a failed attempt.
                    TJSONArray ArrayValores = service.GetDecimoTerceiro("{" + CHAPA, "{" + Ano);

                    // Success is recognised by the same text the pay slip service uses; any other
                    // status zeroes all six values, is shown as a warning and is not retried.
                    if (ArrayValores.get(7).toString().equals("Contrar-Cheque Gerado com Sucesso")) {
                        sProventos_Pri = ArrayValores.get(1).toString();
                        sDesconto_Pri = ArrayValores.get(2).toString();
                        sLiquido_Pri = ArrayValores.get(3).toString();

                        sProventos_Seg = ArrayValores.get(4).toString();
                        sDesconto_Seg = ArrayValores.get(5).toString();
                        sLiquido_Seg = ArrayValores.get(6).toString();

                        FinalizarConsulta(false, "Contrar-Cheque Gerado com Sucesso", CHAPA, Ano);
                    } else {
                        // As in the pay slip, these have no "R$ ", so the labels read "R$: 0.00".
                        sProventos_Pri = "0.00";
                        sDesconto_Pri = "0.00";
                        sLiquido_Pri = "0.00";
                        sProventos_Seg = "0.00";
                        sDesconto_Seg = "0.00";
                        sLiquido_Seg = "0.00";
                        FinalizarConsulta(false, ArrayValores.get(7).toString(), CHAPA, Ano);
                    }

                } catch (Exception e) {

                    // The exception text goes down the retry path in FinalizarConsulta.
                    FinalizarConsulta(true, e.toString(), CHAPA, Ano);
                }

            }

        };

        thread.start();

    }

    /**
     * Example with a fresh counter: failures one to four dismiss the dialog and call
     * GetGerar_Extrato_Decimo again with the same arguments; the fifth clears the detail flag and
     * hands the message to TratarErro.
     */
    private void FinalizarConsulta(final Boolean OcorreuErro, final String msg, final String CHAPA, final String Ano) {
        handler.post(new Runnable() {

            public void run() {

                if (OcorreuErro) {
                    // Retries the request until five errors have occurred, then reports the error
                    iCont_Erros = iCont_Erros + 1;

                    if (iCont_Erros >= 5) {
                        PDLogando.dismiss();
                        CNS_Config.Detalhar_Contrar_Cheque = false;
                        cErro.TratarErro(ctx, msg);
                    } else {
                        PDLogando.dismiss();
                        GetGerar_Extrato_Decimo(CHAPA, Ano);
                    }


                } else {
                    Exibir_Contra_Cheque(msg);
                    PDLogando.dismiss();
                }

            }

        });

    }

    /**
     * All six labels are rewritten on every non-error outcome. Toast kind 0 marks success and kind
     * 2 any other status.
     */
    private void Exibir_Contra_Cheque(String msg) {

        Extrato_Decimo.TxtProventos_Pri.setText("R$: " + sProventos_Pri);
        Extrato_Decimo.TxtDesconto_Pri.setText("R$: " + sDesconto_Pri);
        Extrato_Decimo.TxtLiquido_Pri.setText("R$: " + sLiquido_Pri);


        Extrato_Decimo.TxtProventos_Seg.setText("R$: " + sProventos_Seg);
        Extrato_Decimo.TxtDesconto_Seg.setText("R$: " + sDesconto_Seg);
        Extrato_Decimo.TxtLiquido_Seg.setText("R$: " + sLiquido_Seg);


        if (msg.equals("Contrar-Cheque Gerado com Sucesso")) {
            CNS_Config.Detalhar_Contrar_Cheque = true;
            ToastPersonalizado.show(ctx, msg, 0);
        } else {
            CNS_Config.Detalhar_Contrar_Cheque = false;
            ToastPersonalizado.show(ctx, msg, 2);
        }

    }

    /**
     * Fetches every line for CHAPA, Ano and Mes, but keeps and totals only the rows whose
     * PROVDESCBASE equals ProvDesc.
     */
    public void GetDetalhes_DecimoTerceiro(final String CHAPA, final String Ano, final String Mes, final String ProvDesc) {

        PDLogando = ProgressDialog.show(ctx, "Detalhando Envelope", "Aguarde...");

        Thread thread = new Thread() {
            public void run() {
                Looper.prepare();

                // The total and the list are reset before reading so they cover only the rows of
                // this request.
                Total_Detalhes_Envelope = 0.0;
                ListarDetalhesEnvelope.clear();

                DSProxy.TDDS_Principal service = new DSProxy.TDDS_Principal(conn);
                TDataSet LerDataSet;

                try {

                    LerDataSet = service.GetDetalhesDecimoTerceiro("{" + CHAPA, "{" + Ano, "{" + Mes);

                    while (LerDataSet.next()) {

                        // Example: with ProvDesc "D", a row marked P with VALOR 200.0 is skipped,
                        // and two D rows of 40.0 and 10.5 give a total of 50.5.
                        if (LerDataSet.getValue("PROVDESCBASE").GetAsString().equals(ProvDesc)) {
                            Double Valor_Evento = LerDataSet.getValue("VALOR").GetAsCurrency();

                            Total_Detalhes_Envelope = Valor_Evento + Total_Detalhes_Envelope;

                            // Formats with the default locale's separators, e.g. 1234.5 gives R$
                            // 1,234.50 under an English locale.
                            DecimalFormat decimal = new DecimalFormat("R$ #,##0.00");

                            // REF is shown as a plain double string such as 30.0; only the value
                            // gets currency formatting.
                            Lista_Detalhes_Contra_Cheque LCC = new Lista_Detalhes_Contra_Cheque(LerDataSet.getValue("DESCRICAO").GetAsString(),
                                    String.valueOf(LerDataSet.getValue("REF").GetAsCurrency()), decimal.format(Valor_Evento));

                            ListarDetalhesEnvelope.add(LCC);
                        }


                    }

                    // An empty message signals success and leads to Listar_Detalhamento.
                    FinalizarDetalhamento(false, "", CHAPA, Ano, Mes, ProvDesc);

                } catch (Exception e) {


                    FinalizarDetalhamento(true, e.toString(), CHAPA, Ano, Mes, ProvDesc);
                }

            }

        };

        thread.start();

    }

    /**
     * Same five-attempt rule as FinalizarConsulta on the same counter; a fifth failure here leaves
     * CNS_Config.Detalhar_Contrar_Cheque as it was.
     */
    private void FinalizarDetalhamento(final Boolean OcorreuErro, final String msg, final String CHAPA, final String Ano, final String Mes, final String ProvDesc) {
        handler.post(new Runnable() {

            public void run() {

                if (OcorreuErro) {
                    iCont_Erros = iCont_Erros + 1;
                    if (iCont_Erros >= 5) {
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx, msg);
                    } else {
                        PDLogando.dismiss();
                        GetDetalhes_DecimoTerceiro(CHAPA, Ano, Mes, ProvDesc);
                    }
                } else {
                    if (!OcorreuErro && !msg.equals("")) {
                        PDLogando.dismiss();
                        ToastPersonalizado.show(ctx, msg, 2);
                    } else {
                        Listar_Detalhamento(ProvDesc);
                        PDLogando.dismiss();
                    }
                }

            }

        });

    }

    /**
     * Styled by the ProvDesc of the request, with only P and D handled; any other value keeps the
     * previous title and colours. It reuses the pay slip detail screen's static views.
     */
    private void Listar_Detalhamento(String ProvDesc) {

        Detalhes_Contra_Cheque.LTVDetalhes.setAdapter(new Adapter__Detalhes_Contra_Cheque(ctx, ListarDetalhesEnvelope));

        if (ProvDesc.equals("P")) {
            Detalhes_Contra_Cheque.TxtTitulo.setText("Detalhes de Proventos");
            Detalhes_Contra_Cheque.TxtTestTotal.setTextColor(ctx.getResources().getColorStateList(R.color.preto));
            Detalhes_Contra_Cheque.TxtTotal.setTextColor(ctx.getResources().getColorStateList(R.color.preto));
            Detalhes_Contra_Cheque.LYTTotal.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.proventos));
        } else if (ProvDesc.equals("D")) {
            Detalhes_Contra_Cheque.TxtTitulo.setText("Detalhes de Descontos");
            Detalhes_Contra_Cheque.TxtTestTotal.setTextColor(ctx.getResources().getColorStateList(R.color.branco));
            Detalhes_Contra_Cheque.TxtTotal.setTextColor(ctx.getResources().getColorStateList(R.color.branco));
            Detalhes_Contra_Cheque.LYTTotal.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.descontos));
        }

        DecimalFormat decimal = new DecimalFormat("R$ #,##0.00");
        Detalhes_Contra_Cheque.TxtTotal.setText(decimal.format(Total_Detalhes_Envelope));
        // Shows the static dialog from the most recent Dialog constructor.
        dialog.show();
    }

}

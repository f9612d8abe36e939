/*
 * Fetches a pay slip's four totals and its itemized lines from a remote service and shows them on
 * screen. Each public Get method shows a progress dialog, runs the service call on a new thread,
 * and hands the outcome to a Finalizar method through handler. That method runs on the thread that
 * built the object, and either retries the call, reports the error, or fills static views owned by
 * the Contra_Cheque and Detalhes_Contra_Cheque screens. The summary call sets
 * CNS_Config.Detalhar_Contrar_Cheque to true only when the service reports success. The detail
 * view takes its title and colours from CNS_Config.Tipo_Consulta_CH, which must be set before the
 * detail request finishes.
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
import com.br.welbevex.Modulos.Contra_Cheque;
import com.br.welbevex.Modulos.Detalhes_Contra_Cheque;
import com.br.welbevex.Objetos.Lista_Detalhes_Contra_Cheque;
import com.br.welbevex.R;
import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.DSRESTConnection;
import com.lanronia.javaandroid.TDataSet;
import com.lanronia.javaandroid.TJSONArray;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DAO_Contra_Cheque {

    /**
     * Replaced on every Get call, and the Finalizar methods dismiss whichever dialog was shown
     * last, so an earlier dialog from an overlapping call on the same instance is never dismissed.
     */
    private ProgressDialog PDLogando;

    /**
     * Built with no Looper argument, so it posts to the thread that constructed this object; that
     * must be the UI thread for the view updates to be allowed.
     */
    private Handler handler = new Handler();

    /**
     * Counts failed attempts of both request kinds together and is not reset in this class, so
     * earlier failures shorten the retries left for later requests.
     */
    private Integer iCont_Erros = 0;
    private TratamentoErros cErro = new TratamentoErros();

    /**
     * Static, so each new instance replaces the context, activity and dialog used by every other
     * instance of this class.
     */
    private static Context ctx;

    private static FragmentActivity Frag;
    private static Dialog dialog;

    private DSRESTConnection conn = new DSRESTConnection();

    /**
     * The same list object is reused: filled on the worker thread, then handed to the list adapter
     * on the handler thread.
     */
    private List<Lista_Detalhes_Contra_Cheque> ListarDetalhesEnvelope = new ArrayList<Lista_Detalhes_Contra_Cheque>();
    private Double Total_Detalhes_Envelope = 0.0;

    /**
     * Raw strings from the service, shown after "R$: " with no further formatting.
     */
    private String sProventos, sDesconto, sBase, sLiquido;

    /**
     * Detail requests need this constructor, because Listar_Detalhamento ends by showing dialog.
     */
    public DAO_Contra_Cheque(Context context, Dialog dialog_) {
        ctx = context;
        dialog = dialog_;
    }

    public DAO_Contra_Cheque(Context context, FragmentActivity frag) {
        ctx = context;
        Frag = frag;
    }

    public void GetGerar_Contrar_Cheque(final String CHAPA, final String Comp) {

        PDLogando = ProgressDialog.show(ctx, "Verificando Usuário e Senha", "Aguarde...");

        Thread thread = new Thread() {
            public void run() {
                // Gives this worker thread a Looper; results still reach the screen only through
                // handler.
                Looper.prepare();

                DSProxy.TDDS_Principal service = new DSProxy.TDDS_Principal(conn);

                try {

                    // The array is read by position: 1 to 4 hold the totals and 5 holds the status
                    // text. Any exception from the call or from reading it counts as a failed
                    // attempt.
                    TJSONArray ArrayValores = service.GetContra_Cheque("{" + CHAPA, "{" + Comp);

                    // Only this exact text counts as success; any other status is shown as a
                    // warning with every total set to 0.00 and is not retried.
                    if (ArrayValores.get(5).toString().equals("Contrar-Cheque Gerado com Sucesso")) {
                        sProventos = ArrayValores.get(1).toString();
                        sDesconto = ArrayValores.get(2).toString();
                        sBase = ArrayValores.get(3).toString();
                        sLiquido = ArrayValores.get(4).toString();
                        FinalizarGeracao(false, "Contrar-Cheque Gerado com Sucesso", CHAPA, Comp);
                    } else {
                        sProventos = "0.00";
                        sDesconto = "0.00";
                        sBase = "0.00";
                        sLiquido = "0.00";
                        FinalizarGeracao(false, ArrayValores.get(5).toString(), CHAPA, Comp);
                    }

                } catch (Exception e) {

                    // Network or parsing failures carry the exception text and take the retry
                    // path.
                    FinalizarGeracao(true, e.toString(), CHAPA, Comp);
                }

            }

        };

        thread.start();

    }

    /**
     * Example with a fresh counter: failures one to four each dismiss the dialog and restart the
     * request, which shows a new dialog; the fifth clears the detail flag and passes the message
     * to TratarErro.
     */
    private void FinalizarGeracao(final Boolean OcorreuErro, final String msg, final String CHAPA, final String Comp) {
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
                        GetGerar_Contrar_Cheque(CHAPA, Comp);
                    }


                } else {
                    Exibir_Contra_Cheque(msg);
                    PDLogando.dismiss();
                }

            }

        });

    }

    /**
     * Writes all four labels even on a failed status, so the screen shows R$: 0.00 rather than
     * values left from before. Toast kind 0 marks success and kind 2 anything else.
     */
    private void Exibir_Contra_Cheque(String msg) {

        Contra_Cheque.TxtProventos.setText("R$: " + sProventos);
        Contra_Cheque.TxtDesconto.setText("R$: " + sDesconto);
        Contra_Cheque.TxtBeneficios.setText("R$: " + sBase);
        Contra_Cheque.TxtLiquido.setText("R$: " + sLiquido);

        if (msg.equals("Contrar-Cheque Gerado com Sucesso")) {
            CNS_Config.Detalhar_Contrar_Cheque = true;
            ToastPersonalizado.show(ctx, msg, 0);
        } else {
            CNS_Config.Detalhar_Contrar_Cheque = false;
            ToastPersonalizado.show(ctx, msg, 2);
        }

    }

    /**
     * Fetches the itemized lines of kind Tipo for CHAPA and Comp, keeping a running total of
     * VALOR.
     */
    public void GetDetalhes_Contrar_Cheque(final String CHAPA, final String Comp, final String Tipo) {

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

                    LerDataSet = service.GetDetalhes_Contra_Cheque(Tipo, "{" + CHAPA, "{" + Comp);

                    while (LerDataSet.next()) {

                        // Example: rows with VALOR 100.0 and 50.25 give a total of 150.25, shown
                        // later as R$ 150.25.
                        Total_Detalhes_Envelope = LerDataSet.getValue("VALOR").GetAsCurrency() + Total_Detalhes_Envelope;

                        Double Valor_Evento = LerDataSet.getValue("VALOR").GetAsCurrency();
                        // Uses the default locale's separators, so 1234.5 becomes R$ 1,234.50
                        // under an English locale and R$ 1.234,50 under a Brazilian one.
                        DecimalFormat decimal = new DecimalFormat("R$ #,##0.00");

                        // REF is shown as a plain double string, for example 30.0, while the value
                        // is currency-formatted.
                        Lista_Detalhes_Contra_Cheque LCC = new Lista_Detalhes_Contra_Cheque(LerDataSet.getValue("DESCRICAO").GetAsString(),
                                String.valueOf(LerDataSet.getValue("REF").GetAsCurrency()), decimal.format(Valor_Evento));

                        ListarDetalhesEnvelope.add(LCC);

                    }

                    // An empty message marks success, which leads FinalizarDetalhamento to
                    // Listar_Detalhamento.
                    FinalizarDetalhamento(false, "", CHAPA, Comp, Tipo);

                } catch (Exception e) {


                    FinalizarDetalhamento(true, e.toString(), CHAPA, Comp, Tipo);
                }

            }

        };

        thread.start();

    }

    /**
     * Same retry rule as FinalizarGeracao and the same counter, but a fifth failure leaves
     * CNS_Config.Detalhar_Contrar_Cheque unchanged.
     */
    private void FinalizarDetalhamento(final Boolean OcorreuErro, final String msg, final String CHAPA, final String Comp, final String Tipo) {
        handler.post(new Runnable() {

            public void run() {

                if (OcorreuErro) {
                    iCont_Erros = iCont_Erros + 1;
                    if (iCont_Erros >= 5) {
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx, msg);
                    } else {
                        PDLogando.dismiss();
                        GetDetalhes_Contrar_Cheque(CHAPA, Comp, Tipo);
                    }
                } else {
                    if (!OcorreuErro && !msg.equals("")) {
                        PDLogando.dismiss();
                        ToastPersonalizado.show(ctx, msg, 2);
                    } else {
                        Listar_Detalhamento();
                        PDLogando.dismiss();
                    }
                }

            }

        });

    }

    /**
     * Title and colours follow CNS_Config.Tipo_Consulta_CH, not the Tipo passed to the request;
     * for any value other than P, D or B they keep what they showed before. The total is formatted
     * as in the read loop.
     */
    private void Listar_Detalhamento() {

        Detalhes_Contra_Cheque.LTVDetalhes.setAdapter(new Adapter__Detalhes_Contra_Cheque(ctx, ListarDetalhesEnvelope));

        if (CNS_Config.Tipo_Consulta_CH.equals("P")) {
            Detalhes_Contra_Cheque.TxtTitulo.setText("Detalhes de Proventos");
            Detalhes_Contra_Cheque.TxtTestTotal.setTextColor(ctx.getResources().getColorStateList(R.color.preto));
            Detalhes_Contra_Cheque.TxtTotal.setTextColor(ctx.getResources().getColorStateList(R.color.preto));
            Detalhes_Contra_Cheque.LYTTotal.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.proventos));
        } else if (CNS_Config.Tipo_Consulta_CH.equals("D")) {
            Detalhes_Contra_Cheque.TxtTitulo.setText("Detalhes de Descontos");
            Detalhes_Contra_Cheque.TxtTestTotal.setTextColor(ctx.getResources().getColorStateList(R.color.branco));
            Detalhes_Contra_Cheque.TxtTotal.setTextColor(ctx.getResources().getColorStateList(R.color.branco));
            Detalhes_Contra_Cheque.LYTTotal.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.descontos));
        } else if (CNS_Config.Tipo_Consulta_CH.equals("B")) {
            Detalhes_Contra_Cheque.TxtTitulo.setText("Detalhes de Beneficios");
            Detalhes_Contra_Cheque.TxtTestTotal.setTextColor(ctx.getResources().getColorStateList(R.color.preto));
            Detalhes_Contra_Cheque.TxtTotal.setTextColor(ctx.getResources().getColorStateList(R.color.preto));
            Detalhes_Contra_Cheque.LYTTotal.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.beneficios));
        }

        DecimalFormat decimal = new DecimalFormat("R$ #,##0.00");
        Detalhes_Contra_Cheque.TxtTotal.setText(decimal.format(Total_Detalhes_Envelope));
        // This is the static dialog, so it is the one from the most recent Dialog constructor of
        // this class.
        dialog.show();
    }

}

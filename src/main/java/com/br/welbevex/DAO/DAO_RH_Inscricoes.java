/*
 * Loads a user's job applications from the remote RH service into the list shown on the
 * RH_Inscricoes_Realizadas screen, and marks an application as viewed before opening its details.
 * Each public method shows a progress dialog and calls DSProxy on a worker thread. It then posts
 * to a Handler whose Finalizar method dismisses the dialog and either retries, reports through
 * TratamentoErros or updates the screen. Both operations share one failure counter and one list.
 */
package com.br.welbevex.DAO;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.br.welbevex.Adapter.Adapter_RH_Inscricoes;
import com.br.welbevex.Erros.TratamentoErros;
import com.br.welbevex.Modulos.Recrutamento.Detalhes_Inscricao;
import com.br.welbevex.Modulos.Recrutamento.RH_Inscricoes_Realizadas;
import com.br.welbevex.VO.VO_RH_Inscricoes;
import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.DSRESTConnection;
import com.lanronia.javaandroid.TDataSet;

import java.util.ArrayList;
import java.util.List;

public class DAO_RH_Inscricoes {
    private Handler handler = new Handler();
    private ProgressDialog PDLogando;
    /**
     * Incremented by both Finalizar methods and never reset in this class, so failures of one
     * operation count toward the five-failure limit of the other.
     */
    private Integer iCont_Erros = 0;

    /**
     * Filled on the worker thread and read by ConcluirConsulta only after the Handler post, so the
     * screen gets the finished list.
     */
    private List<VO_RH_Inscricoes> ListarInscricoes = new ArrayList<VO_RH_Inscricoes>();

    private Context ctx;
    private Dialog dialog;
    private TratamentoErros cErro = new TratamentoErros();
    private DSRESTConnection conn= new DSRESTConnection();
    private FragmentActivity Frag;

    public DAO_RH_Inscricoes(Context Ctx) {
        ctx = Ctx;
    }

    public DAO_RH_Inscricoes(Context Ctx, Dialog dial) {
        ctx = Ctx;
        dialog = dial;
    }

    public DAO_RH_Inscricoes(Context Ctx, FragmentActivity activity) {
        ctx = Ctx;
        Frag = activity;
    }

    /**
     * Clearing first means rows from a failed attempt do not pile up on retry. Each dataset row
     * becomes one VO, kept in order.
     */
    public void GetGerar_Inscricoes(final String CHAPA){
        PDLogando = ProgressDialog.show(ctx, "Carregando Inscrições", "Aguarde...");
        new Thread(){
            public void run(){
                Looper.prepare();
                ListarInscricoes.clear();
                DSProxy.TDDS_RH ds_rh = new DSProxy.TDDS_RH(conn);
                TDataSet result = null;
                try {
                    result = ds_rh.GetInscricoesRealizadas(CHAPA);
                    while(result.next()){
                        VO_RH_Inscricoes vo = new VO_RH_Inscricoes(result);
                        ListarInscricoes.add(vo);
                    }
                    FinalizarConsulta(false,"",CHAPA);
                } catch (Exception e) {
                    FinalizarConsulta(true, e.toString(),CHAPA);
                }
            }
        }.start();
    }

    /**
     * Failures 1 to 4 dismiss the dialog and rerun the query, and the fifth reports msg. On
     * success the adapter is set before the dialog closes.
     */
    private void FinalizarConsulta(final Boolean OcorreuErro, final String msg, final String CHAPA){
        handler.post(new Runnable(){
            public void run(){
                if(OcorreuErro){
                    // retry up to 5 times before reporting the error
                    iCont_Erros++;
                    if(iCont_Erros >= 5){
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx, msg);
                    }else{
                        PDLogando.dismiss();
                        GetGerar_Inscricoes(CHAPA);
                    }
                }else{
                    ConcluirConsulta();
                    PDLogando.dismiss();
                }
            }
        });
    }

    /**
     * Writes into static views of RH_Inscricoes_Realizadas, so that screen must have set them
     * first. The empty view shows when the list has no rows.
     */
    private void ConcluirConsulta(){
        RH_Inscricoes_Realizadas.LvtInscricoes.setEmptyView(RH_Inscricoes_Realizadas.LY_Vazio);
        RH_Inscricoes_Realizadas.LvtInscricoes.setAdapter(new Adapter_RH_Inscricoes(ctx, ListarInscricoes));
    }

    /**
     * Also clears the shared list. A false reply is handled like an exception with an empty
     * message: it is retried and, on the fifth failure, reported with empty text.
     */
    public void SetVisualizarInscricao(final String CHAPA, final VO_RH_Inscricoes vo){
        PDLogando = ProgressDialog.show(ctx, "Carregando Detalhamento", "Aguarde...");
        new Thread(){
            public void run(){
                Looper.prepare();
                ListarInscricoes.clear();
                DSProxy.TDDS_RH ds_rh = new DSProxy.TDDS_RH(conn);
                boolean result = false;
                try {
                    result = ds_rh.SetVisualizarInscricao(CHAPA, vo.getID());
                    if(result == true){
                        FinalizarVisualizarInscricao(false,"", CHAPA, vo);
                    }else{
                        FinalizarVisualizarInscricao(true,"", CHAPA, vo);
                    }
                } catch (Exception e) {
                    FinalizarVisualizarInscricao(true, e.toString(), CHAPA, vo);
                }
            }
        }.start();
    }

    private void FinalizarVisualizarInscricao(final Boolean OcorreuErro, final String msg, final String CHAPA, final VO_RH_Inscricoes vo){
        handler.post(new Runnable(){
            public void run(){
                // Dismisses at the start, so the dismiss calls in the error branch repeat it.
                PDLogando.dismiss();
                if(OcorreuErro){
                    iCont_Erros++;
                    if(iCont_Erros >= 5){
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx, msg);
                    }else{
                        PDLogando.dismiss();
                        SetVisualizarInscricao(CHAPA, vo);
                    }
                }else{
                    ConcluirVisualizarInscricao(vo);
                }
            }
        });
    }

    /**
     * Constructing Detalhes_Inscricao with the VO is the whole step, and no reference to it is
     * kept.
     */
    private void ConcluirVisualizarInscricao(VO_RH_Inscricoes vo){
        new Detalhes_Inscricao(ctx, vo);
    }

}

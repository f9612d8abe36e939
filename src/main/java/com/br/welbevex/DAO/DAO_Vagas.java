/*
 * Loads the rows returned by the remote GetVagas call for a given CHAPA, and sends a registration
 * through SetInscricoes, each on a new worker thread whose outcome is posted back through handler.
 * A successful load binds ListarVagas to RH_Vagas's list view. A registration sends the fields
 * held in Temp_Inscricao and shows the server's reply as a toast. Both operations show PDLogando
 * while running and retry on an exception, and they share iCont_Erros, so failures of one count
 * against the other.
 */
package com.br.welbevex.DAO;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.br.welbevex.Adapter.Adapter_Recrutamento_Vagas;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.Erros.TratamentoErros;
import com.br.welbevex.Modulos.Recrutamento.RH_Vagas;
import com.br.welbevex.Temporarios.Temp_Inscricao;
import com.br.welbevex.VO.VO_Vagas;
import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.DSRESTConnection;
import com.lanronia.javaandroid.TDataSet;
import com.lanronia.javaandroid.TJSONObject;

import java.util.ArrayList;
import java.util.List;

public class DAO_Vagas {

    private Context ctx;
    private ProgressDialog PDLogando;
    /**
     * Handler() binds to the Looper of the constructing thread, so this object must be created on
     * the UI thread for the posted UI work to run there.
     */
    private Handler handler = new Handler();
    /**
     * Failed attempts across both operations for the life of this object; it is only ever
     * incremented, and once it reaches 5 the error is reported instead of retried.
     */
    private Integer iCont_Erros = 0;
    private TratamentoErros cErro = new TratamentoErros();
    private DSRESTConnection conn = new DSRESTConnection();

    private List<VO_Vagas> ListarVagas = new ArrayList<>();

    private FragmentActivity Frag;
    private Dialog dialog;

    public DAO_Vagas(Context ctx) {

        this.ctx = ctx;
    }

    public DAO_Vagas(Context ctx, Dialog dialog) {

        this.ctx = ctx;
        this.dialog = dialog;
    }

    public DAO_Vagas(Context ctx, FragmentActivity fragActivity){

        this.ctx = ctx;
        this.Frag = fragActivity;

    }

    public void GetGerar_Vagas (final String CHAPA){

        PDLogando = ProgressDialog.show(ctx, "Carregando Vagas", "Aguarde...");
        Thread thread = new Thread(){
            public void run(){
                // Gives the worker thread a Looper, so anything that creates a Handler on it
                // during the remote call does not throw.
                Looper.prepare();
                try {
                    // Emptied first so that a retry after a failure partway through the rows does
                    // not keep the rows already added.
                    ListarVagas.clear();
                    DSProxy.TDDS_RH cmd = new DSProxy.TDDS_RH(conn);
                    TDataSet dsValue = cmd.GetVagas(CHAPA);
                    while(dsValue.next()) {

                        VO_Vagas Dados = new VO_Vagas(dsValue);
                        ListarVagas.add(Dados);

                    }
                    FinalizarConsulta(false, "",CHAPA);

                }catch (Exception erro){
                    FinalizarConsulta(true, erro.toString(),CHAPA);

                }

            }

        };

        thread.start();
    }
    private void FinalizarConsulta(final Boolean OcorreuErro, final String msg, final String CHAPA){

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (OcorreuErro){
                    iCont_Erros++;
                    // With a fresh counter, failures one to four each start a retry and the fifth
                    // shows the error, so a new object gets five attempts in all.
                    if (iCont_Erros >= 5) {
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx,msg);
                    } else {
                        // Dismissed before the retry because GetGerar_Vagas puts a new dialog into
                        // PDLogando, and the old one could no longer be reached.
                        PDLogando.dismiss();
                        GetGerar_Vagas(CHAPA);
                    }
                }else{
                    ConcluirConsulta();
                    PDLogando.dismiss();
                }

            }
        });
    }

    /**
     * Runs on the handler's thread and hands the list itself to the adapter, so the view shows the
     * rows of the last successful load.
     */
    private void ConcluirConsulta(){

        RH_Vagas.LvtVagas.setEmptyView(RH_Vagas.LY_Vazio);
        RH_Vagas.LvtVagas.setAdapter(new Adapter_Recrutamento_Vagas(ctx, ListarVagas));

    }

    public void SetRealizarInscricao (){

        PDLogando = ProgressDialog.show(ctx, "Realizando Inscrição", "Aguarde...");
        Thread thread = new Thread(){
            public void run(){
                Looper.prepare();
                ListarVagas.clear();

                // Reads the static Temp_Inscricao fields when the worker runs, so they must be set
                // before SetRealizarInscricao is called.
                TJSONObject Param = new TJSONObject();
                Param.addPairs("ID_VAGA",Temp_Inscricao.ID_Vaga);
                Param.addPairs("CHAPA",Temp_Inscricao.Chapa);
                Param.addPairs("NOME",Temp_Inscricao.Nome);
                Param.addPairs("CPF",Temp_Inscricao.CPF);
                Param.addPairs("TELEFONE",Temp_Inscricao.Telefone);
                Param.addPairs("CELULAR",Temp_Inscricao.Celular);
                Param.addPairs("EXPERIENCIA",Temp_Inscricao.Experiencia);
                Param.addPairs("INDICACAO",Temp_Inscricao.Indicacao);
                Param.addPairs("PARENTESCO",Temp_Inscricao.Parentesco);

                try {

                    DSProxy.TDDS_RH cmd = new DSProxy.TDDS_RH(conn);
                    // The reply text is the result; any reply that comes back without an
                    // exception, including a refusal, takes the non-error path.
                    String Erro = cmd.SetInscricoes(Param);
                    FinalizarInscricao(false, Erro);

                }catch (Exception e){
                    FinalizarInscricao(true, e.toString());

                }

            }

        };

        thread.start();
    }
    private void FinalizarInscricao(final Boolean OcorreuErro, final String msg){

        handler.post(new Runnable() {
            @Override
            public void run() {

                // Dismissed first on every path, since the retry below opens a new dialog into the
                // same field.
                PDLogando.dismiss();
                if (OcorreuErro){
                    iCont_Erros++;
                    if (iCont_Erros >= 5) {
                        cErro.TratarErro(ctx, msg);
                    } else {
                        SetRealizarInscricao();
                    }
                }else{
                    ConcluirInscricao(msg);
                }

            }
        });
    }

    private void ConcluirInscricao(String Msg){

        // Only this exact reply text gets style 0; any other text is shown with style 1.
        if(Msg.equals("Inscrição realizada com sucesso")){
            ToastPersonalizado.show(ctx,Msg, 0);
        }else{
            ToastPersonalizado.show(ctx,Msg, 1);
        }

    }


}

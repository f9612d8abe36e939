/*
 * Stores the user's login record in the local SQLite table LOGIN and uses the DSProxy remote
 * service to log in, create or edit a user, and report or check device access. Each remote method
 * starts a worker thread and calls the proxy. It then posts the outcome through a Handler to a
 * Finalizar method, which dismisses the progress dialog and either retries on error or updates the
 * screen. A successful login copies the server's answer into static CNS_Config fields and saves a
 * local row through getLogar_Local. The context, dialog and activity fields are static, so the
 * latest constructor call sets them for every instance.
 */
package com.br.welbevex.DAO;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.br.welbevex.BD.BD_Local;
import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.Erros.TratamentoErros;
import com.br.welbevex.Modulos.Principal;
import com.br.welbevex.VO.VO_Logar;
import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.DSRESTConnection;
import com.lanronia.javaandroid.TJSONArray;

public class DAO_Logar {

    /**
     * Created with the object, so it posts to the Looper of the thread that built it. The
     * Finalizar methods therefore run on that thread, normally the UI thread, while the remote
     * calls run on worker threads.
     */
    private Handler handler = new Handler();
    /**
     * Shown by GetLogando and SetCriarEditarUsuario and dismissed in their Finalizar handlers.
     * Each retry dismisses the old dialog before showing a new one.
     */
    private ProgressDialog PDLogando;
    private static String Nome_Tabela = "LOGIN";
    private static boolean Acesso_Liberado;
    /**
     * Failure count shared by every retrying operation of this instance. The shown code only
     * increments it, so failures from earlier calls count toward the limit of later ones.
     */
    private Integer iCont_Erros = 0;
    /**
     * Static: each constructor overwrites it for all instances, and database helpers, dialogs and
     * toasts use whichever context was set last.
     */
    private static Context ctx;
    /**
     * Set only by the Dialog constructor; FinalizarCriacaoEdicao dismisses it after a successful
     * save.
     */
    private static Dialog dialog;
    /**
     * Set only by the activity constructor; Concluir_Login finishes this activity and starts
     * Principal from it.
     */
    private static AppCompatActivity Acti;

    private TratamentoErros cErro = new TratamentoErros();
    private DSRESTConnection conn= new DSRESTConnection();

    public DAO_Logar(Context Ctx) {
        ctx = Ctx;
    }

    public DAO_Logar(Context Ctx, Dialog dial) {
        ctx = Ctx;
        dialog = dial;
    }

    public DAO_Logar(Context Ctx, AppCompatActivity activity) {
        ctx = Ctx;
        Acti = activity;
    }

    /**
     * Writes one row from the VO's getters and leaves ID to the table. The result is true when
     * insert returns a row id above zero; SQLite's insert returns -1 on failure.
     */
    public boolean insert(VO_Logar logar) {

        BD_Local db = new BD_Local(ctx);
        SQLiteDatabase SQL_DB = db.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("CHAPA", logar.getChapa());
        cv.put("CODSECAO", logar.getCodSecao());
        cv.put("NOME", logar.getNome());
        cv.put("LOGADO", logar.getLogado());
        cv.put("DH_LOGIN", logar.getDH_Login());
        cv.put("ACESSO", logar.getAcesso());
        cv.put("ATIVO", logar.getAtivo());

        boolean Inserido = SQL_DB.insert(Nome_Tabela, null, cv) > 0;
        db.close();
        return Inserido;

    }

    /**
     * Matches on the VO's ID only and returns true when at least one row was removed.
     */
    public boolean delete(VO_Logar logar) {

        BD_Local db = new BD_Local(ctx);
        SQLiteDatabase SQL_DB = db.getWritableDatabase();

        boolean Excluido = SQL_DB.delete(Nome_Tabela, "ID=?",
                new String[]{String.valueOf(logar.getID())}) > 0;
        db.close();
        return Excluido;

    }

    /**
     * Overwrites every column of the row whose ID equals the VO's ID. Returns false when no row
     * has that ID.
     */
    public boolean update(VO_Logar logar) {

        BD_Local bd_local = new BD_Local(ctx);
        SQLiteDatabase SQL_DB = bd_local.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("CHAPA", logar.getChapa());
        cv.put("CODSECAO", logar.getCodSecao());
        cv.put("NOME", logar.getNome());
        cv.put("LOGADO", logar.getLogado());
        cv.put("DH_LOGIN", logar.getDH_Login());
        cv.put("ACESSO", logar.getAcesso());
        cv.put("ATIVO", logar.getAtivo());

        return SQL_DB.update(Nome_Tabela, cv, "ID=?",
                new String[]{String.valueOf(logar.getID())}) > 0;

    }

    /**
     * Replaces the stored login with the given VO. With no rows it just inserts; otherwise it
     * reads the first row's ID, deletes that row and inserts. Returns true only when the insert
     * succeeds, and any exception gives false. insert and delete each open their own helper while
     * this one stays open.
     */
    public boolean getLogar_Local(VO_Logar logar) {

        boolean Retorno = false;
        BD_Local bd_local = new BD_Local(ctx);
        SQLiteDatabase SQL_DB = bd_local.getWritableDatabase();
        Cursor dados = null;
        try {
            dados = SQL_DB.rawQuery("Select * from LOGIN", null);
            if (dados.getCount() == 0) {
                if (!insert(logar)) {
                    return Retorno;
                }
            } else {
                dados.moveToNext();
                // Copies the stored row's ID into the caller's VO so delete can target it, which
                // changes the VO passed in.
                logar.setID(dados.getInt(dados.getColumnIndex("ID")));
                delete(logar);
                if (!insert(logar)) {
                    return Retorno;
                }
            }
            Retorno = true;
        } catch (Exception e) {
        } finally {
            if (dados != null) dados.close();
            bd_local.close();
        }

        return Retorno;
    }

    /**
     * Returns CHAPA from the row with the largest ID, or an empty string when the table is empty
     * or the query throws.
     */
    public String getUltimoAcesso() {
        String chapa = "";
        BD_Local bd_local = new BD_Local(ctx);
        SQLiteDatabase SQL_DB = bd_local.getWritableDatabase();
        Cursor dados = null;
        try {
            dados = SQL_DB.rawQuery("Select * from LOGIN where " +
                    "ID = (select max(ID) from LOGIN)", null);
            if (dados.getCount() != 0) {
                dados.moveToNext();
                chapa = dados.getString(dados.getColumnIndex("CHAPA"));
            }
        } catch (Exception e) {
        } finally {
            if (dados != null) dados.close();
            bd_local.close();
        }
        return chapa;
    }

    /**
     * Uses the same query as getUltimoAcesso but builds a full VO from the row. With no row, or on
     * failure, it returns a VO with ID 0, empty CHAPA and access "N", so the caller always gets an
     * object.
     */
    public VO_Logar getUltimoAcessoVO() {
        VO_Logar vo = new VO_Logar();
        BD_Local bd_local = new BD_Local(ctx);
        SQLiteDatabase SQL_DB = bd_local.getWritableDatabase();
        Cursor dados = null;
        try {
            dados = SQL_DB.rawQuery("Select * from LOGIN where " +
                    "ID = (select max(ID) from LOGIN)", null);
            if (dados.getCount() != 0) {
                dados.moveToNext();
                vo = new VO_Logar(dados);
            } else {
                vo.setID(0);
                vo.setChapa("");
                vo.setAcesso("N");
            }
        } catch (Exception e) {
            vo.setID(0);
            vo.setChapa("");
            vo.setAcesso("N");
        } finally {
            if (dados != null) dados.close();
            bd_local.close();
        }
        return vo;
    }

    /**
     * Shows a progress dialog and runs the remote login on a worker thread; every outcome ends in
     * FinalizarLogin, which dismisses the dialog. The result is read by position: 0 is the name
     * (empty means rejected credentials), 1 the chapa, 2 the situation, 3 the active flag, and 4
     * to 26 further fields copied into CNS_Config.
     */
    public void GetLogando(final String CHAPA, final String Senha){
        PDLogando = ProgressDialog.show(ctx, "Verificando Usuário e Senha", "Aguarde...");
        new Thread(){
            public void run(){
                // Gives the worker thread its own Looper, so code on this thread that needs one
                // does not throw.
                Looper.prepare();
                DSProxy.TDDS_Principal ds_principal = new DSProxy.TDDS_Principal(conn);
                TJSONArray result = null;
                String dados = "";
                // IMEI is queried twice, and a null answer is sent as an empty string.
                if(CNS_Config.IMEI(ctx) == null){
                    dados = "";
                }else{
                    dados = CNS_Config.IMEI(ctx);
                }
                try {
                    // Each credential and the device id get a leading brace prepended, and the
                    // fourth argument is a fixed literal.
                    result = ds_principal.getLogar("{"+CHAPA,"{"+Senha,"{"+dados, "TEste");
                    if(!result.get(0).toString().equals("")){
                        // Refuses the user when index 2 is "D" or index 3 is anything but "S". For
                        // example, ("A","S") passes, while ("A","N") and ("D","S") get the
                        // inactive message and nothing is stored.
                        if(result.get(2).toString().equals("D") || !result.get(3).toString().equals("S")){
                            FinalizarLogin(false,"Usuário Inativo, informe o seu Supervisor",CHAPA,Senha);
                            return;
                        }
                        CNS_Config.Nome_Usuario = result.get(0).toString();
                        CNS_Config.Chapa = (result.get(1).toString());
                        CNS_Config.Situacao = (result.get(2).toString());
                        CNS_Config.Funcao = (result.get(4).toString());
                        CNS_Config.DtAdmissao = (result.get(5).toString());
                        CNS_Config.Salario = (result.get(6).toString());
                        CNS_Config.Endereco = (result.get(7).toString());
                        CNS_Config.Sindicato = (result.get(8).toString());
                        CNS_Config.CPF = (result.get(9).toString());
                        CNS_Config.PIS = (result.get(10).toString());
                        CNS_Config.CTPS_Num = (result.get(11).toString());
                        CNS_Config.CTPS_Serie = (result.get(12).toString());
                        CNS_Config.CTPS_UF = (result.get(13).toString());
                        CNS_Config.RG = (result.get(14).toString());
                        CNS_Config.RG_ORG = (result.get(15).toString());
                        CNS_Config.RG_UF = (result.get(16).toString());
                        CNS_Config.RG_Titulo = (result.get(17).toString());
                        CNS_Config.Telefone = (result.get(18).toString());
                        CNS_Config.Horario = (result.get(19).toString());
                        CNS_Config.Setor = (result.get(20).toString());
                        CNS_Config.CodSecao = (result.get(21).toString());
                        CNS_Config.Acesso = (result.get(22).toString());

                        CNS_Config.Inicio_Ferias = (result.get(23).toString());
                        CNS_Config.Fim_Ferias = (result.get(24).toString());
                        CNS_Config.Valor_Diario_VT = (result.get(25).toString());
                        CNS_Config.Valor_Diario_VR_VA = (result.get(26).toString());

                        // Blank daily values are replaced with "0" so they are never left empty in
                        // CNS_Config.
                        if(CNS_Config.Valor_Diario_VT.equals("")){
                            CNS_Config.Valor_Diario_VT = "0";
                        }
                        if(CNS_Config.Valor_Diario_VR_VA.equals("")){
                            CNS_Config.Valor_Diario_VR_VA = "0";
                        }

                        Log.i("FUNC", CNS_Config.Inicio_Ferias + " - " +
                                                CNS_Config.Fim_Ferias + " - " +
                                                CNS_Config.Valor_Diario_VT + " - " +
                                                CNS_Config.Valor_Diario_VR_VA);

                        // The row uses the typed CHAPA rather than index 1. It passes the literal
                        // "S" and an empty string after the name, and takes the active flag from
                        // index 3.
                        VO_Logar vo_logar = new VO_Logar(CHAPA, CNS_Config.CodSecao, CNS_Config.Nome_Usuario,
                                "S", "", CNS_Config.Acesso, result.get(3).toString());

                        getLogar_Local(vo_logar);
                        // An empty message is the success signal that FinalizarLogin checks for.
                        FinalizarLogin(false,"",CHAPA, Senha);
                        return;
                    }
                    FinalizarLogin(false,"Matricula ou Senha não Confere",CHAPA, Senha);
                    return;
                } catch (Exception e) {
                    // Any exception, including one raised while reading the result, takes the
                    // retry path instead of showing a message.
                    FinalizarLogin(true, e.toString(),CHAPA, Senha);
                }
            }
        }.start();
    }

    /**
     * On error the counter goes 1, 2, 3, 4, with a fresh GetLogando each time; the fifth failure
     * hands msg to TratarErro, so at most five attempts run. Without an error, a non-empty msg is
     * a refusal shown as a toast, and an empty msg completes the login.
     */
    private void FinalizarLogin(final Boolean OcorreuErro, final String msg, final String CHAPA, final String Senha) {
        handler.post(new Runnable() {
            public void run() {
                if (OcorreuErro) {
                    // retry up to 5 times before reporting the error
                    iCont_Erros++;
                    if (iCont_Erros >= 5) {
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx, msg);
                    } else {
                        PDLogando.dismiss();
                        GetLogando(CHAPA, Senha);
                    }
                } else {
                    // OcorreuErro is already false in this branch, so only the message decides.
                    if (!OcorreuErro && !msg.equals("")) {
                        PDLogando.dismiss();
                        ToastPersonalizado.show(ctx, msg, 2);
                        return;
                    }
                    // Navigation is requested before the dialog is dismissed.
                    Concluir_Login(CHAPA, Senha);
                    PDLogando.dismiss();
                }
            }
        });
    }

    /**
     * Login and Senha are not read here. This needs Acti from the activity constructor, because it
     * finishes that activity and launches Principal from it.
     */
    private void Concluir_Login(String Login, String Senha){
        ToastPersonalizado.show(ctx, "Bem Vindo " + CNS_Config.Nome_Usuario, 0);
        Acti.finish();
        Intent intent = new Intent(ctx, Principal.class);
        Acti.startActivity(intent);
    }

    /**
     * Sends the registration or edit data on a worker thread. The birth date goes without the
     * leading brace the other values get, and the server's reply text decides the outcome in
     * FinalizarCriacaoEdicao.
     */
    public void SetCriarEditarUsuario(final String CHAPA, final String Senha, final String DtNascimento,final String CPF){
        PDLogando = ProgressDialog.show(ctx, "Verificando Usuário e Senha", "Aguarde...");
        new Thread(){
            public void run(){
                Looper.prepare();
                DSProxy.TDDS_Principal ds_principal = new DSProxy.TDDS_Principal(conn);
               String result = "";
                try {
                    result = ds_principal.setCriarEditarUsuario("{"+CHAPA,"{"+Senha, DtNascimento, "{"+CPF, "{"+CNS_Config.IMEI(ctx), "Teste");
                    FinalizarCriacaoEdicao(false, result,CHAPA, Senha, DtNascimento, CPF);
                } catch (Exception e) {
                    FinalizarCriacaoEdicao(true, e.toString(), CHAPA, Senha, DtNascimento, CPF);
                }
            }
        }.start();
    }

    /**
     * Errors follow the same five-failure rule as FinalizarLogin. Replies are matched by exact
     * text: the incorrect-information reply shows a longer advisory toast, the two success replies
     * close both dialogs and show msg, and any other reply is shown as it is.
     */
    private void FinalizarCriacaoEdicao(final Boolean OcorreuErro, final String msg, final String CHAPA, final String Senha, final String DtNascimento,final String CPF){
        handler.post(new Runnable(){
            public void run(){
                if(OcorreuErro){
                    iCont_Erros++;
                    if(iCont_Erros >= 5){
                        PDLogando.dismiss();
                        cErro.TratarErro(ctx, msg);
                    }else{
                        PDLogando.dismiss();
                        SetCriarEditarUsuario(CHAPA, Senha, DtNascimento, CPF);
                    }
                }else{
                    if(msg.equals("Informações Incorretas, informe o seu Supervisor")){
                        PDLogando.dismiss();
                        ToastPersonalizado.show(ctx, "Informações Incorretas, verifique novamente, caso estejam certas, informe o seu Supervisor", 2);
                        ToastPersonalizado.show(ctx, "Informações Incorretas, verifique novamente, caso estejam certas, informe o seu Supervisor", 2);
                    }else if(msg.equals("Usuario Cadastrado com Sucesso") || msg.equals("Usuario Atualizado com Sucesso")) {
                        PDLogando.dismiss();
                        dialog.dismiss();
                        ToastPersonalizado.show(ctx, msg, 0);
                    }else{
                        PDLogando.dismiss();
                        ToastPersonalizado.show(ctx, msg, 2);
                        ToastPersonalizado.show(ctx, msg, 2);
                    }
                }
            }
        });
    }

    /**
     * Reports the device id with no progress dialog. Success has no follow-up, and only a failure
     * reaches FinalizarEnvioAcesso.
     */
    public void SetEnviarAcesso(){
        new Thread(){
            public void run(){
                Looper.prepare();
                DSProxy.TDDS_Principal ds_principal = new DSProxy.TDDS_Principal(conn);
                try {
                    ds_principal.SetAtualizarAcesso("{"+CNS_Config.IMEI(ctx));
                } catch (Exception e) {
                    Log.i("DELPHI", e.toString());
                    FinalizarEnvioAcesso(true, e.toString());
                }
            }
        }.start();
    }

    /**
     * Retries while the shared counter is below 5, then stops without notifying the user.
     */
    private void FinalizarEnvioAcesso(final Boolean OcorreuErro, final String msg){
        handler.post(new Runnable(){
            public void run(){
                if(OcorreuErro){
                    iCont_Erros++;
                    if(iCont_Erros < 5){
                        SetEnviarAcesso();
                    }
                }else{
                    if(!OcorreuErro) {
                        if (msg.equals("")) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Runs the remote check on the calling thread and blocks until it returns. Access is denied
     * only when the reply is exactly "Acesso Restrito" or the call throws; any other reply,
     * including an empty one, allows access.
     */
    public boolean GetVerificarAcesso(){
        DSProxy.TDDS_Principal ds_principal = new DSProxy.TDDS_Principal(conn);
        boolean Acesso = true;
        String result = "";
        try {
            result = ds_principal.GetValidarAcesso("{"+CNS_Config.IMEI(ctx));
            Log.i("ACESSO", result);
            if(result.equals("Acesso Restrito")){
                Acesso = false;
            }else{
                Acesso = true;
            }
        } catch (Exception e) {
            Log.i("ACESSO", e.toString());
            Acesso = false;
        }
        return Acesso;
    }

}

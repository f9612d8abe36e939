/*
 * Turns an error message into the text shown to the user. A lack of connectivity takes precedence,
 * then a DBXException from the lanronia library, which is reported as the server being offline;
 * otherwise the message is shown as given. The chosen text is then shown twice with toast style 2.
 */
package com.br.welbevex.Erros;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.br.welbevex.Config.ToastPersonalizado;

public class TratamentoErros  {

        private String Msg = "";
        /**
         * Starts true and keeps the last result of VerificandoConexao; when the check throws, it
         * is left unchanged.
         */
        private Boolean Conexao_Internet = true;

        public void TratarErro(Context ctx, String msg){

            // The return value is ignored; the decision below reads the Conexao_Internet field
            // that this call sets.
            VerificandoConexao(ctx);
            if(Conexao_Internet == false){
                Msg = "Sem Conexão com Internet, tente mais tarde";
            }else if(msg.contains("com.lanronia.javaandroid.DBXException:")){
                Msg = "Servidor Esta Off-Line, tente mais tarde";

            }else{
                Msg = msg;
            }

            ToastPersonalizado.show(ctx,Msg, 2);
            ToastPersonalizado.show(ctx,Msg, 2);
        }


        private boolean VerificandoConexao(Context ctx){
            try {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getNetworkInfo returns null for a network type the device lacks, which counts as
                // not connected.
                NetworkInfo movel = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (movel != null && movel.isConnected()) {
                    Conexao_Internet = true;
                    return true;
                } else if(wifi != null && wifi.isConnected()){
                    Conexao_Internet = true;
                    return true;
                }else{
                    Conexao_Internet = false;
                    return false;
                }
            }catch (Exception erro){
                Log.i("CONEXAO", String.valueOf(erro.getMessage()));
                return false;

            }
    }
}

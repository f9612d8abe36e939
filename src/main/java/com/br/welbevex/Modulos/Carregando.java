/*
 * Start screen: a worker thread runs DAO_Logar.getUltimoAcesso, waits one second, then posts the
 * outcome to the main thread. On success it closes this screen and opens Login; on failure it
 * shows the message through TratamentoErros and stays here without retrying.
 */
package com.br.welbevex.Modulos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.br.welbevex.DAO.DAO_Logar;
import com.br.welbevex.Erros.TratamentoErros;
import com.br.welbevex.R;

public class Carregando extends AppCompatActivity {

    private Handler handler = new Handler();
    private Integer iCont_Erros = 0;
    private TratamentoErros cErro = new TratamentoErros();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carregando);
        CarregandoInformacoes();
    }

    private void CarregandoInformacoes(){

        Thread thread = new Thread() {

            public void run() {

                // Gives the worker thread a Looper, so a Handler created on it during the DAO call
                // does not throw.
                Looper.prepare();
                try {

                    DAO_Logar get = new DAO_Logar(Carregando.this);
                    get.getUltimoAcesso();
                    // Keeps this screen up for at least one more second after the load returns.
                    sleep(1000);
                    FinalizaCarregamento(false, "");

                }catch (Exception erro) {
                    Log.i("DB", erro.toString());
                    FinalizaCarregamento(true, erro.toString());
                }
            }

        };

        thread.start();

    }

    private void FinalizaCarregamento(final Boolean TemErro, final String msg) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (TemErro) {
                    cErro.TratarErro(Carregando.this,msg);

                }else{

                    finish();
                    Intent it = new Intent(Carregando.this,Login.class);
                    startActivity(it);

                }
            }
        });
    }

}

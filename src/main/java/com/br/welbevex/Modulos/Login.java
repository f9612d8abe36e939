/*
 * Collects a matricula and password. On creation it subscribes to a messaging topic, binds its
 * views, pre-fills the matricula with the last access stored by DAO_Logar and focuses whichever
 * field still needs input. The login button passes both typed strings to DAO_Logar.GetLogando, and
 * the two text links open the same Criar_Editar_Usuario dialog under different titles.
 */
package com.br.welbevex.Modulos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.br.welbevex.DAO.DAO_Logar;
import com.br.welbevex.R;
import com.google.firebase.messaging.FirebaseMessaging;

public class Login extends AppCompatActivity {

    private EditText EdtMatricula;
    private EditText EdtSenha;

    private Button BtnLogar;

    private TextView TxtEsqueciSenha;
    private TextView TxtCadastrar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // Runs on every onCreate, so each launch subscribes again to the "WELBEVEX" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("WELBEVEX");

        // Must run before the pre-fill below, which writes into EdtMatricula.
        Componentes();

        DAO_Logar dao = new DAO_Logar(this, this);
        // Whatever getUltimoAcesso returns is shown as-is, and the focus check below treats an
        // empty result as no previous access.
        EdtMatricula.setText(dao.getUltimoAcesso());

        //setar foco onde deve estar
        if (EdtMatricula.getText().toString().equals(""))
            EdtMatricula.requestFocus();
        else
            EdtSenha.requestFocus();

    }

    private void Componentes(){
        TxtEsqueciSenha = (TextView) findViewById(R.id.Login_Txt_Esqueci_Senha);
        TxtEsqueciSenha.setOnClickListener(new TxtEsqueciSenhaOnClick());

        EdtMatricula = (EditText) findViewById(R.id.Login_Edt_Matricula);
        EdtSenha = (EditText) findViewById(R.id.Login_Edt_Senha);

        BtnLogar = (Button) findViewById(R.id.Login_Btn_Logar);
        BtnLogar.setOnClickListener(new BtnLogarOnClick());

        TxtCadastrar = (TextView) findViewById(R.id.Login_Txt_Cadastrar);
        TxtCadastrar.setOnClickListener(new TxtCadastrarOnClick());

    }

    //=====================================================================================
    //Eventos dos Componentes

    //do TextView
    private class TxtEsqueciSenhaOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            //Iniciar Modulo Esqueci Senha
            Criar_Editar_Usuario CEU =  new Criar_Editar_Usuario(Login.this);
            // Both links build the same Criar_Editar_Usuario and differ only in the title written
            // to its TxtTitulo.
            CEU.TxtTitulo.setText("Alterar Senha");
        }
    }

    private class TxtCadastrarOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            //Iniciar Modulo Cadastrar Usuario
            Criar_Editar_Usuario CEU =  new Criar_Editar_Usuario(Login.this);
            CEU.TxtTitulo.setText("Cadastro de Usuário");
        }
    }

    //do Button
    private class BtnLogarOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            //Chamar a DAO
            DAO_Logar dao = new DAO_Logar(Login.this, Login.this);
            // Passes the raw field text with no local checks, so empty matricula or password
            // strings reach the DAO unchanged.
            dao.GetLogando(EdtMatricula.getText().toString(), EdtSenha.getText().toString());
        }
    }
    //=====================================================================================
}

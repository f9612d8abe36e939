/*
 * Dialog that collects Matricula, birth date, CPF and a repeated password, checks them, and hands
 * them to DAO_Logar.SetCriarEditarUsuario together with this dialog. Constructing it also shows
 * it, so callers only create it. The checks run in a fixed order and stop at the first failure,
 * which shows a toast and moves focus to that field.
 */
package com.br.welbevex.Modulos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.br.welbevex.Config.Mask;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.Config.Validacoes;
import com.br.welbevex.DAO.DAO_Logar;
import com.br.welbevex.R;

public class Criar_Editar_Usuario  extends Dialog{

    /**
     * Static, so other code can reach the title view of the most recently built dialog.
     */
    public static TextView TxtTitulo;
    private EditText EdtMatricula, EdtNascimento, EdtCPF,EdtSenha, EdtRepSenha;
    private Button BtnConcluir, BtnCancelar;

    public Criar_Editar_Usuario(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.criar_editar_usuario);
        setCanceledOnTouchOutside(true);
        // Transparent window background, so only the layout's own drawing shows around the form.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().getAttributes().windowAnimations = R.style.AnimaacaoEntradaBaixoCima;
        Componentes();
        // Called last, after the views and listeners are wired, so the dialog never appears
        // half-built.
        show();
    }

    private void Componentes(){

        TxtTitulo = (TextView) findViewById(R.id.Criar_Editar_Usuario_Txt_Titulo);
        EdtMatricula = (EditText) findViewById(R.id.Criar_Editar_Usuario_Edt_Matricula);
        EdtNascimento = (EditText) findViewById(R.id.Criar_Editar_Usuario_Edt_Nascimento);
        EdtNascimento.addTextChangedListener(Mask.insert("##/##/####", EdtNascimento));
        EdtCPF = (EditText) findViewById(R.id.Criar_Editar_Usuario_Edt_CPF);
        EdtSenha = (EditText) findViewById(R.id.Criar_Editar_Usuario_Edt_Senha);
        EdtRepSenha = (EditText) findViewById(R.id.Criar_Editar_Usuario_Edt_Rep_Senha);
        BtnConcluir = (Button) findViewById(R.id.Criar_Editar_Usuario_Btn_Concluir);
        BtnConcluir.setOnClickListener(new BtnConcluirOnClick());
        BtnCancelar = (Button) findViewById(R.id.Criar_Editar_Usuario_Btn_Cancelar);
        BtnCancelar.setOnClickListener(new BtnCancelarOnClick());

    }

    private class BtnCancelarOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class BtnConcluirOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {


            // Length is counted after trimming, but the untrimmed text is what gets sent: "  1234
            // " passes with length 4 and is sent with its spaces.
            if(EdtMatricula.getText().toString().trim().length() > 3) {
                if (Validacoes.ValidarCPF(EdtCPF.getText().toString())) {
                    if (Validacoes.ValidarData(EdtNascimento.getText().toString())) {
                        // Plain string equality, so two empty password fields pass this check.
                        if (EdtSenha.getText().toString().equals(EdtRepSenha.getText().toString())) {

                            DAO_Logar cLogaCNS = new DAO_Logar(getContext(), Criar_Editar_Usuario.this);
                            cLogaCNS.SetCriarEditarUsuario(EdtMatricula.getText().toString(),
                                    EdtSenha.getText().toString(),
                                    EdtNascimento.getText().toString(),
                                    EdtCPF.getText().toString());

                        } else {
                            ToastPersonalizado.show(getContext(), "Senhas Diferentes", 1);
                            EdtRepSenha.requestFocus();
                        }
                    } else {
                        ToastPersonalizado.show(getContext(), "Data de Nascimento Invalida", 1);
                        EdtNascimento.requestFocus();
                    }

                } else {
                    ToastPersonalizado.show(getContext(), "CPF Invalido", 1);
                    EdtCPF.requestFocus();
                }
            }else{
                ToastPersonalizado.show(getContext(), "Matricula Invalida", 1);
                EdtMatricula.requestFocus();
            }
        }
    }
}

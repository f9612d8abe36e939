/*
 * Dialog that collects the data of a person being referred for the vacancy in the given VO_Vagas,
 * and submits it as a referral once the input passes validation. The constructor builds and shows
 * the dialog, so creating an instance is enough to display it. Confirm fills the static fields of
 * Temp_Inscricao and then calls DAO_Vagas.SetRealizarInscricao(), which takes no arguments, so
 * those fields must be set before that call.
 */
package com.br.welbevex.Modulos.Recrutamento;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.Config.Validacoes;
import com.br.welbevex.DAO.DAO_Vagas;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Inscricao;
import com.br.welbevex.VO.VO_Vagas;

public class Dados_Indicacao extends Dialog {

    private Button BtnConfirmar, BtnCancelar;
    private EditText EdtNome, EdtCelular, EdtTelefone, EdtCPF;
    private CheckBox CkbExperiencia;
    private Spinner SpnParentesco;
    private VO_Vagas VO;

    public Dados_Indicacao(Context context, VO_Vagas VO) {
        super(context);
        this.VO = VO;
        // A no-title window must be requested before setContentView. The transparent background
        // and MATCH_PARENT width let the layout draw its own full-width panel.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dados_indicacao);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimaacaoEntradaBaixoCima;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Componentes();
        show();
    }

    private void Componentes() {
        EdtNome = (EditText) findViewById(R.id.Dados_Indicacao_Edt_Nome);

        EdtCPF = (EditText) findViewById(R.id.Dados_Indicacao_Edt_CPF);

        EdtTelefone = (EditText) findViewById(R.id.Dados_Indicacao_Edt_Telefone);

        EdtCelular = (EditText) findViewById(R.id.Dados_Indicacao_Edt_Celular);

        SpnParentesco = (Spinner) findViewById(R.id.Dados_Indicacao_Spn_Parentesco);
        // Spinner options come from the R.array.Parentesco resource, and the chosen text is sent
        // as it is.
        String[] Cargos = getContext().getResources().getStringArray(R.array.Parentesco);
        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getContext(), R.layout.spinner_layout, Cargos);
        SpnParentesco.setAdapter(adapter_state);

        CkbExperiencia = (CheckBox) findViewById(R.id.Dados_Indicacao_Ckb_Experiencia);

        BtnConfirmar = (Button) findViewById(R.id.Dados_Indicacao_Btn_Confirmar);
        BtnConfirmar.setOnClickListener(new BtnConfirmarOnClick());

        BtnCancelar = (Button) findViewById(R.id.Dados_Indicacao_Btn_Cancelar);
        BtnCancelar.setOnClickListener(new BtnCancelarOnClick());

    }

    private class BtnCancelarOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class BtnConfirmarOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Checks run in order and stop at the first failure, which shows a toast and keeps the
            // dialog open. The CPF must be exactly 11 characters, the name at least 6, and at
            // least one of telefone or celular at least 8. Last, Validacoes.ValidarCPF must accept
            // the CPF. For example, an empty telefone with a 9-character celular passes the
            // contact check, while two 7-character numbers fail it.
            boolean Validacao = false;
            if (EdtCPF.getText().length() != 11) {
                ToastPersonalizado.show(getContext(), "CPF Invalido", 2);
            } else if (EdtNome.getText().length() < 6) {
                ToastPersonalizado.show(getContext(), "Informe o Nome Completo do Inscrito", 2);
            } else if (EdtTelefone.getText().length() < 8 && EdtCelular.getText().length() < 8) {
                ToastPersonalizado.show(getContext(), "Informe Pelomenos um Numero para Contato", 2);
            } else if (!Validacoes.ValidarCPF(EdtCPF.getText().toString())) {
                ToastPersonalizado.show(getContext(), "CPF Invalido", 2);
            } else {
                Validacao = true;
            }
            if (Validacao){
                dismiss();
                Temp_Inscricao.ID_Vaga = VO.getID();
                // Chapa comes from CNS_Config rather than the form, while the name, CPF and phones
                // are the referred person's.
                Temp_Inscricao.Chapa = CNS_Config.Chapa;
                Temp_Inscricao.Nome = EdtNome.getText().toString();
                Temp_Inscricao.CPF = EdtCPF.getText().toString();
                Temp_Inscricao.Telefone = EdtTelefone.getText().toString();
                Temp_Inscricao.Celular = EdtCelular.getText().toString();
                if (CkbExperiencia.isChecked()){
                    Temp_Inscricao.Experiencia = "S";
                } else {
                    Temp_Inscricao.Experiencia = "N";
                }
                // Indicacao "S" marks a referral, while Inscricao_Vaga sends "N" for the user's
                // own application.
                Temp_Inscricao.Indicacao = "S";
                Temp_Inscricao.Parentesco = SpnParentesco.getItemAtPosition(SpnParentesco.getSelectedItemPosition()).toString();
                // Runs only after the dialog is dismissed and Temp_Inscricao has been filled.
                new DAO_Vagas(getContext()).SetRealizarInscricao();
            }
        }
    }
}

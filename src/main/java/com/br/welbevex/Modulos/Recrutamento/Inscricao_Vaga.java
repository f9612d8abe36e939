/*
 * Dialog showing one vacancy from VO_Vagas with two actions: apply as the current user, or hand
 * over to Dados_Indicacao to refer someone else. Applying fills Temp_Inscricao from CNS_Config and
 * calls DAO_Vagas.SetRealizarInscricao(). It is allowed only when the admission date lies more
 * than six months back. The constructor shows the dialog itself.
 */
package com.br.welbevex.Modulos.Recrutamento;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.DAO.DAO_Vagas;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Inscricao;
import com.br.welbevex.Utilitarios.DataHora;
import com.br.welbevex.VO.VO_Vagas;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Inscricao_Vaga extends Dialog {

    private Button BtnInscrever,BtnIndicar;
    private VO_Vagas VO;

    public static TextView TxtCargo,TxtLocal,TxtJornada,TxtRequisitos;

    public Inscricao_Vaga(Context context,VO_Vagas VO) {
        super(context);
        this.VO = VO;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.inscricao_vaga);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimaacaoEntradaLateral;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Componentes();
        show();
    }

    private void Componentes(){
        TxtCargo = (TextView) findViewById(R.id.Incricao_Vaga_Txt_Cargo);
        TxtCargo.setText(VO.getCargo());

        TxtLocal = (TextView) findViewById(R.id.Incricao_Vaga_Txt_Local);
        TxtLocal.setText(VO.getLocal());

        TxtJornada = (TextView) findViewById(R.id.Incricao_Vaga_Txt_Jornada);
        TxtJornada.setText(VO.getJornada());

        TxtRequisitos = (TextView) findViewById(R.id.Incricao_Vaga_Txt_Requisitos);
        TxtRequisitos.setText(VO.getRequisito());

        BtnInscrever = (Button) findViewById(R.id.Incricao_Vaga_Btn_Inscrever);
        BtnInscrever.setOnClickListener(new BtnInscreverOnClick());

        BtnIndicar = (Button) findViewById(R.id.Incricao_Vaga_Btn_Indicar);
        BtnIndicar.setOnClickListener(new BtnIndicarOnClick());

    }


    private class BtnIndicarOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // This dialog is dismissed before the referral dialog opens. The same VO is passed on,
            // so the referral targets this vacancy.
            dismiss();
            new Dados_Indicacao(getContext(),VO);
        }
    }

    private class BtnInscreverOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both CNS_Config.DtAdmissao and DataHora.getDate() must be dd/MM/yyyy strings. A
            // parse failure is only printed, which leaves the dialog open with no message.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Calendar Data_Admissao = Calendar.getInstance();
                Data_Admissao.setTime(sdf.parse(CNS_Config.DtAdmissao));

                Calendar Data_Atual = Calendar.getInstance();
                Data_Atual.setTime(sdf.parse(DataHora.getDate()));
                // Six months are taken from today, and the result must be strictly after the
                // admission date. So someone admitted exactly six months ago to the day is still
                // refused. When that day does not exist in the earlier month, Calendar moves it to
                // that month's last day.
                Data_Atual.add(Calendar.MONTH, -6);

                if (Data_Atual.getTime().after(Data_Admissao.getTime())) {
                    dismiss();
                    Temp_Inscricao.ID_Vaga = VO.getID();
                    Temp_Inscricao.Chapa = CNS_Config.Chapa;
                    Temp_Inscricao.Nome = CNS_Config.Nome_Usuario;
                    Temp_Inscricao.CPF = CNS_Config.CPF;
                    Temp_Inscricao.Telefone = CNS_Config.Telefone;
                    Temp_Inscricao.Celular = CNS_Config.Telefone;
                    // The user's own applications are always sent with Experiencia "S", Indicacao
                    // "N" and Parentesco "N".
                    Temp_Inscricao.Experiencia = "S";
                    Temp_Inscricao.Indicacao = "N";
                    Temp_Inscricao.Parentesco = "N";
                    new DAO_Vagas(getContext()).SetRealizarInscricao();
                } else {
                    ToastPersonalizado.show(getContext(), "Você precisa ter ao menos 6 meses de admissão para se inscrever em uma nova vaga.", 0);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Read-only dialog that shows one VO_RH_Inscricoes: the applicant name, the status, the vacancy's
 * cargo, local and jornada, both phone numbers and the obs text. The constructor lays out and
 * shows the dialog, so creating an instance is enough to display it.
 */
package com.br.welbevex.Modulos.Recrutamento;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.br.welbevex.R;
import com.br.welbevex.VO.VO_RH_Inscricoes;

public class Detalhes_Inscricao extends Dialog {

    private VO_RH_Inscricoes VO;
    public static TextView TxtNome, TxtCargo, TxtStatus, TxtTelefone, TxtRetorno;

    public Detalhes_Inscricao(Context context, VO_RH_Inscricoes VO) {
        super(context);
        this.VO = VO;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.detalhes_inscricao);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimaacaoEntradaLateral;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Componentes();
        show();
    }

    private void Componentes(){
        TxtNome = (TextView) findViewById(R.id.Detalhes_InscricaoTxt_Nome);
        TxtNome.setText(VO.getNome_Inscrito());

        TxtCargo = (TextView) findViewById(R.id.Detalhes_InscricaoTxt_Cargo);
        // Cargo, local and jornada share one TextView, one per line.
        TxtCargo.setText(VO.getCargo()+"\n"+
        VO.getLocal()+"\n"+
        VO.getJornada());

        TxtStatus = (TextView) findViewById(R.id.Detalhes_InscricaoTxt_Status);
        TxtStatus.setText(VO.getStatus());

        TxtTelefone = (TextView) findViewById(R.id.Detalhes_InscricaoTxt_Telefone);
        // Telefone and celular are joined with " / ", so an empty one leaves only the separator
        // beside the other number.
        TxtTelefone.setText(VO.getTelefone()+" / "+VO.getCelular());

        TxtRetorno = (TextView) findViewById(R.id.Detalhes_InscricaoTxt_Retorno);
        TxtRetorno.setText(VO.getObs());

    }
}

/*
 * Screen titled Extrato Salário, whose spinner lists the ten months before the current one as
 * MM/yyyy. The selected entry is sent with CNS_Config.Chapa to DAO_Contra_Cheque. The Proventos,
 * Descontos and Beneficios rows and their icons share one listener per kind, which requests
 * details with type P, D or B only while CNS_Config.Detalhar_Contrar_Cheque is true. The Gerar
 * button requests the whole statement for the selected month.
 */
package com.br.welbevex.Modulos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.DAO.DAO_Contra_Cheque;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;

import java.util.ArrayList;
import java.util.List;

public class Contra_Cheque extends Fragment {

    private Spinner SpnComp;
    private LinearLayout LYT_Proventos,LYT_Descontos, LYT_Beneficios,LYT_Liquido;
    private ImageView ImgProventos,ImgDesconto,ImgBeneficios;
    /**
     * Static, so the text views of the most recently created view stay reachable without a
     * reference to this fragment.
     */
    public static TextView TxtProventos, TxtDesconto ,TxtBeneficios ,TxtLiquido;
    private Button BtnGerar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.contracheque, container, false);
        Componentes(v);
        setHasOptionsMenu(true);
        Listar_Comp();
        return v;
    }

    private void Componentes(View v){

        SpnComp = (Spinner) v.findViewById(R.id.Contra_Cheque_SNP_Comp);

        LYT_Proventos = (LinearLayout) v.findViewById(R.id.Contra_Cheque_LYT_Proventos);
        LYT_Proventos.setOnClickListener(new LYT_ProventosOnClick());
        LYT_Descontos = (LinearLayout) v.findViewById(R.id.Contra_Cheque_LYT_Descontos);
        LYT_Descontos.setOnClickListener(new LYT_DescontoOnClick());
        LYT_Beneficios = (LinearLayout) v.findViewById(R.id.Contra_Cheque_LYT_Beneficios);
        LYT_Beneficios.setOnClickListener(new LYT_BeneficiosOnClick());
        LYT_Liquido = (LinearLayout) v.findViewById(R.id.Contra_Cheque_LYT_Liquido);

        TxtProventos = (TextView) v.findViewById(R.id.Contra_Cheque_Txt_Proventos);
        TxtDesconto = (TextView) v.findViewById(R.id.Contra_Cheque_Txt_Desconto);
        TxtBeneficios = (TextView) v.findViewById(R.id.Contra_Cheque_Txt_Beneficios);
        TxtLiquido = (TextView) v.findViewById(R.id.Contra_Cheque_Txt_Liquido);

        ImgProventos = (ImageView) v.findViewById(R.id.Contra_Cheque_Img_Proventos);
        ImgProventos.setOnClickListener(new LYT_ProventosOnClick());
        ImgDesconto = (ImageView) v.findViewById(R.id.Contra_Cheque_Img_Desconto);
        ImgDesconto.setOnClickListener(new LYT_DescontoOnClick());
        ImgBeneficios = (ImageView) v.findViewById(R.id.Contra_Cheque_Img_Beneficios);
        ImgBeneficios.setOnClickListener(new LYT_BeneficiosOnClick());

        BtnGerar = (Button) v.findViewById(R.id.Contra_Cheque_Btn_Gerar);
        BtnGerar.setOnClickListener(new BtnGerarOnClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be Principal, since the cast below throws ClassCastException otherwise.
        Principal.Item_Menu_Principal_Lateral_Salario.setChecked(true);
        Temp_Principal.Frag_Anterior = new Home();
        Temp_Principal.Fechar_App = false;
        ((Principal)getActivity()).getSupportActionBar().setTitle("Extrato Salário");
    }

    private class LYT_ProventosOnClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if (CNS_Config.Detalhar_Contrar_Cheque) {
                // The type code is stored in CNS_Config as well as passed, so the config
                // afterwards holds the last kind requested.
                CNS_Config.Tipo_Consulta_CH = "P";
                DAO_Contra_Cheque cNet = new DAO_Contra_Cheque(getActivity(), new Detalhes_Contra_Cheque(getActivity()));
                // Uses the spinner's selected MM/yyyy text; Listar_Comp fills the spinner in
                // onCreateView, so an item is selected before any click arrives.
                cNet.GetDetalhes_Contrar_Cheque(CNS_Config.Chapa, SpnComp.getSelectedItem().toString(), CNS_Config.Tipo_Consulta_CH);
            } else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }

        }
    }

    private class LYT_DescontoOnClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if (CNS_Config.Detalhar_Contrar_Cheque) {
                CNS_Config.Tipo_Consulta_CH = "D";
                DAO_Contra_Cheque cNet = new DAO_Contra_Cheque(getActivity(), new Detalhes_Contra_Cheque(getActivity()));
                cNet.GetDetalhes_Contrar_Cheque(CNS_Config.Chapa, SpnComp.getSelectedItem().toString(), CNS_Config.Tipo_Consulta_CH);
            } else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }

        }
    }

    private class LYT_BeneficiosOnClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if (CNS_Config.Detalhar_Contrar_Cheque) {
                CNS_Config.Tipo_Consulta_CH = "B";
                DAO_Contra_Cheque cNet = new DAO_Contra_Cheque(getActivity(), new Detalhes_Contra_Cheque(getActivity()));
                cNet.GetDetalhes_Contrar_Cheque(CNS_Config.Chapa, SpnComp.getSelectedItem().toString(), CNS_Config.Tipo_Consulta_CH);
            } else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }

        }
    }

    private class BtnGerarOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DAO_Contra_Cheque cNet = new DAO_Contra_Cheque(getActivity(), getActivity());
            cNet.GetGerar_Contrar_Cheque(CNS_Config.Chapa, SpnComp.getSelectedItem().toString());
        }

    }

    /**
     * Builds ten entries counting back from the current month, excluding that month. The string
     * from CNS_Config.getDate must hold the two-digit month at positions 3–4 and the four-digit
     * year at 6–9.
     */
    private void Listar_Comp(){

        List<String> Listar = new ArrayList<>();

        String Data = CNS_Config.getDate();
        int Mes = Integer.parseInt(Data.substring(3,5));
        int Ano = Integer.parseInt(Data.substring(6,10));
        int i = 0;

        // Each pass steps back one month before adding it. Starting from month 2, the list runs 01
        // of the same year, then 12 of the previous year, 11, 10 and so on down to 04: ten
        // entries.
        while (i != 10){

            i++;
            // January wraps to December of the previous year.
            if(Mes == 1){
                Mes = 12;
                Ano--;
                // %02d pads single-digit months, so every entry has the same MM/yyyy shape.
                Listar.add(String.format("%02d",Mes) + "/" + String.valueOf(Ano));
            }else{
                Mes--;
                Listar.add(String.format("%02d",Mes) + "/" +String.valueOf(Ano));
            }


        }

        ArrayAdapter<String> AdapterComp = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, Listar);
        SpnComp.setAdapter(AdapterComp);

    }

}

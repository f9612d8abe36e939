/*
 * Runs a fragment that, on creation, wires its views and fills a spinner with the current year and
 * the two before it, read from the CNS_Config.getDate string. The generate button hands the
 * employee's Chapa and the chosen year to DAO_Extrato_Decimo. Each of four total rows asks the
 * same DAO for item details, passed along with a new Detalhes_Contra_Cheque dialog, but only while
 * CNS_Config.Detalhar_Contrar_Cheque is true. Six result TextViews are public static, so code
 * outside the fragment can write totals into them.
 */
package com.br.welbevex.Modulos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Config.ToastPersonalizado;
import com.br.welbevex.DAO.DAO_Extrato_Decimo;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;

import java.util.ArrayList;
import java.util.List;

public class Extrato_Decimo extends Fragment {

    private Spinner SpnAno;

    private LinearLayout LYT_Proventos_Pri;
    private LinearLayout LYT_Descontos_Pri;
    private LinearLayout LYT_Proventos_Seg;
    private LinearLayout LYT_Descontos_Seg;

    private Button BtnGerar;

    /**
     * Static and reassigned on every onCreateView, so they hold the views of the latest inflated
     * layout, and outside writers depend on onCreateView having run first.
     */
    public static TextView TxtProventos_Pri;
    public static TextView TxtDesconto_Pri;
    public static TextView TxtLiquido_Pri;
    public static TextView TxtProventos_Seg;
    public static TextView TxtDesconto_Seg;
    public static TextView TxtLiquido_Seg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.extrato_decimo,container,false);
        setHasOptionsMenu(true);

        // Must run before Listar_Comp, which sets the adapter on the spinner that Componentes
        // looks up.
        Componentes(rootView);

        Listar_Comp();

        return rootView;

    }

    @Override
    public void onResume(){
        super.onResume();

        // Writes state shared with Principal and Temp_Principal: it checks this screen's side-menu
        // item, points Frag_Anterior at a fresh Home and clears Fechar_App, which Home sets back
        // to true. The cast below requires Principal as the host activity.
        Principal.Item_Menu_Principal_Lateral_Decimo.setChecked(true);
        Temp_Principal.Frag_Anterior = new Home();
        Temp_Principal.Fechar_App = false;
        ActionBar BarraAcao = ((Principal)getActivity()).getSupportActionBar();
        BarraAcao.setTitle("Extrato do Decimo Terceiro");
    }

    private void Componentes(View rootView){
        SpnAno = (Spinner) rootView.findViewById(R.id.Extrato_Decimo_SNP_Comp);


        TxtProventos_Pri = (TextView) rootView.findViewById(R.id.Extrato_Decimo_Txt_Proventos_Pri);
        TxtDesconto_Pri = (TextView) rootView.findViewById(R.id.Extrato_Decimo_Txt_Desconto_Pri);
        TxtLiquido_Pri = (TextView) rootView.findViewById(R.id.Extrato_Decimo_Txt_Liquido_Pri);
        TxtProventos_Seg = (TextView) rootView.findViewById(R.id.Extrato_Decimo_Txt_Proventos_Seg);
        TxtDesconto_Seg = (TextView) rootView.findViewById(R.id.Extrato_Decimo_Txt_Desconto_Seg);
        TxtLiquido_Seg = (TextView) rootView.findViewById(R.id.Extrato_Decimo_Txt_Liquido_Seg);


        BtnGerar = (Button) rootView.findViewById(R.id.Extrato_Decimo_Btn_Gerar);
        BtnGerar.setOnClickListener(new BtnGerarOnClick());


        LYT_Proventos_Pri = (LinearLayout) rootView.findViewById(R.id.Extrato_Decimo_LYT_Proventos_Pri);
        LYT_Proventos_Pri.setOnClickListener(new LYT_Proventos_PriOnClick());

        LYT_Descontos_Pri = (LinearLayout) rootView.findViewById(R.id.Extrato_Decimo_LYT_Descontos_Pri);
        LYT_Descontos_Pri.setOnClickListener(new LYT_Descontos_PriOnClick());

        LYT_Proventos_Seg = (LinearLayout) rootView.findViewById(R.id.Extrato_Decimo_LYT_Proventos_Seg);
        LYT_Proventos_Seg.setOnClickListener(new LYT_Proventos_SegOnClick());

        LYT_Descontos_Seg = (LinearLayout) rootView.findViewById(R.id.Extrato_Decimo_LYT_Descontos_Seg);
        LYT_Descontos_Seg.setOnClickListener(new LYT_Descontos_SegOnClick());
    }

    private void Listar_Comp(){
        String Mes_System;
        int Mes_inicio;
        int Ano_Inicio;
        int controle;
        List<String> Lista = new ArrayList<String>();
        ArrayAdapter<String> adapter;

        //Pegar data do sistema e dividir
        Mes_System = CNS_Config.getDate();


        //Numero do mes do sistema
        String Mes_String = Mes_System.substring(3, 5);
        // Positions 3–4 of the date string hold the month, and a leading "0" is dropped, so "08"
        // becomes "8" before parsing.
        if (Mes_String.substring(0, 1).equals("0"))
            Mes_String = Mes_String.substring(1, 2);
        Mes_inicio = Integer.parseInt(Mes_String);

        //Numero do Ano Sistema!

        String Ano_String = Mes_System.substring(6, 10);
        // Positions 6–9 hold the four-digit year; a date string shorter than ten characters makes
        // substring throw.
        Ano_Inicio = Integer.parseInt(Ano_String);

        //Carrega 3 Anos
        controle = 0;
        // Adds exactly three entries, newest first: controle goes 0, 1, 2 and the loop breaks at
        // 3, so year Y yields Y, Y-1, Y-2. Because the list is never empty, the spinner always has
        // a selection for the click handlers to read.
        for (;;){
            if (controle == 3)
                break;
            controle++;
            Lista.add(String.valueOf(Ano_Inicio));
            Ano_Inicio--;
        }

        // With no separate setDropDownViewResource call, spinner_layout renders both the closed
        // spinner and its dropdown rows.
        adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_layout,Lista);
        SpnAno.setAdapter(adapter);

    }


    //=====================================================================================
    //Eventos dos Componentes
    //do LinearLayout
    private class LYT_Descontos_SegOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view){

            // The flag is read at click time; when it is false, only a toast appears, and no DAO
            // call is made.
            if (CNS_Config.Detalhar_Contrar_Cheque) {
                // Each click builds a fresh dialog, which reassigns Detalhes_Contra_Cheque's
                // static views. The "Seg" rows pass "12" and the "Pri" rows "11", while the
                // descontos rows pass "D" and the proventos rows "P".
                DAO_Extrato_Decimo dao = new DAO_Extrato_Decimo(getActivity(),  new Detalhes_Contra_Cheque(getActivity()));
                dao.GetDetalhes_DecimoTerceiro(CNS_Config.Chapa, SpnAno.getSelectedItem().toString(), "12", "D");
            }else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }


        }
    }
    /**
     * Same flow as the handler above, differing only in the "P" argument.
     */
    private class LYT_Proventos_SegOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view){
            if (CNS_Config.Detalhar_Contrar_Cheque) {
                DAO_Extrato_Decimo dao = new DAO_Extrato_Decimo(getActivity(),  new Detalhes_Contra_Cheque(getActivity()));
                dao.GetDetalhes_DecimoTerceiro(CNS_Config.Chapa, SpnAno.getSelectedItem().toString(), "12", "P");
            }else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }
        }
    }
    /**
     * Same as the first handler with "11" in place of "12".
     */
    private class LYT_Descontos_PriOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view){
            if (CNS_Config.Detalhar_Contrar_Cheque) {
                DAO_Extrato_Decimo dao = new DAO_Extrato_Decimo(getActivity(),  new Detalhes_Contra_Cheque(getActivity()));
                dao.GetDetalhes_DecimoTerceiro(CNS_Config.Chapa, SpnAno.getSelectedItem().toString(), "11", "D");
            }else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }
        }
    }
    /**
     * Uses the "11" and "P" pair; otherwise identical to the others.
     */
    private class LYT_Proventos_PriOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view){
            if (CNS_Config.Detalhar_Contrar_Cheque) {
                DAO_Extrato_Decimo dao = new DAO_Extrato_Decimo(getActivity(),  new Detalhes_Contra_Cheque(getActivity()));
                dao.GetDetalhes_DecimoTerceiro(CNS_Config.Chapa, SpnAno.getSelectedItem().toString(), "11", "P");
            }else {
                ToastPersonalizado.show(getActivity(), "Não é Possivel Detalhar Valores Zerados", 1);
            }
        }
    }
    //do Botão
    private class BtnGerarOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view){
            // Unlike the detail handlers, generating is not gated by the flag, and the activity
            // fills both constructor slots where those pass a dialog.
            DAO_Extrato_Decimo dao = new DAO_Extrato_Decimo(getActivity(), getActivity());
            dao.GetGerar_Extrato_Decimo(CNS_Config.Chapa, SpnAno.getSelectedItem().toString());
        }
    }
}

/*
 * Renders the start screen from values already held in CNS_Config: personal data goes straight
 * into text views, and the vacation and transport rows are shown or hidden based on those same
 * strings. On resume it checks the home menu item, sets Temp_Principal.Fechar_App to true where
 * other screens clear it, and retitles the action bar. Tapping the vacation image swaps
 * Extrato_Ferias into the container.
 */
package com.br.welbevex.Modulos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;

public class Home extends Fragment {

    private TextView TxtMatricula;
    private TextView TxtSituacao;
    private TextView TxtDtAdmissao;
    private TextView TxtNome;
    private TextView TxtFuncao;
    private TextView TxtSetor;
    private TextView TxtHorario;
    private TextView TxtSalario;
    private TextView TxtSindicato;
    private TextView TxtInicioFerias;
    private TextView TxtFimFerias;
    private TextView TxtVT;
    private TextView TxtVR;

    private LinearLayout LyoFerias;
    private LinearLayout LyoTransporte;
    private LinearLayout LyoRefeicao;

    private ImageView ImgConsultarPagamentoFerias;

    //                                                          Iniciar Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.home,container,false);

        // Binds every view used below; running the setText calls first would hit null fields.
        Componentes(rootView);

        setHasOptionsMenu(true);

        //Dados Pessoais
        TxtMatricula.setText(CNS_Config.Chapa);
        // Every CNS_Config field read here must be non-null by the time the view is created, since
        // the trim and equals calls below throw on null.
        TxtSituacao.setText(CNS_Config.Situacao);
        TxtDtAdmissao.setText(CNS_Config.DtAdmissao);
        TxtNome.setText(CNS_Config.Nome_Usuario);
        TxtFuncao.setText(CNS_Config.Funcao);
        TxtSetor.setText(CNS_Config.Setor);
        TxtHorario.setText(CNS_Config.Horario);
        TxtSalario.setText(CNS_Config.Salario);
        TxtSindicato.setText(CNS_Config.Sindicato);

        //Verificando se tem ferias
        if (CNS_Config.Inicio_Ferias.trim().equals(""))
            LyoFerias.setVisibility(View.GONE);
        else
            LyoFerias.setVisibility(View.VISIBLE);

        //Verificando se tem Vale Transporte
        if (!CNS_Config.Valor_Diario_VT.equals("") && !CNS_Config.Valor_Diario_VT.equals("0"))
            LyoTransporte.setVisibility(View.VISIBLE);
        else
            LyoTransporte.setVisibility(View.GONE);

        //Beneficios
        TxtInicioFerias.setText(CNS_Config.Inicio_Ferias);
        // Vacation start and end are written even when the row was hidden above. The row hides
        // only when Inicio_Ferias is blank after trimming, so "  " also counts as no vacation.
        TxtFimFerias.setText(CNS_Config.Fim_Ferias);
        // The transport row stays visible unless the value is exactly "" or "0"; other text, such
        // as "0,00", keeps it shown. "R$ " is prefixed regardless, so an empty value displays as
        // just the prefix.
        TxtVT.setText("R$ " + CNS_Config.Valor_Diario_VT);
        TxtVR.setText("R$ " + CNS_Config.Valor_Diario_VR_VA);

        return rootView;
    }

    //                                                      //Ao Resumir a tela, Alterar Titulo da Barra de Acao
    @Override
    public void onResume(){
        super.onResume();

        Principal.Item_Menu_Lateral_Inicial.setChecked(true);
        // Only Home sets Fechar_App to true; Extrato_Decimo, Extrato_Ferias and Ouvidoria set it
        // false and point Frag_Anterior back at a new Home.
        Temp_Principal.Fechar_App = true;


        ActionBar BarraAcao = ((Principal)getActivity()).getSupportActionBar();
        BarraAcao.setTitle("Pagina Inicial");
    }


    //                                                      //Agrupar Componentes
    private void Componentes(View rootView){
        //Dados Pessoais
        TxtMatricula = (TextView) rootView.findViewById(R.id.Home_Txt_Matricula);
        TxtSituacao = (TextView) rootView.findViewById(R.id.Home_Txt_Situacao);
        TxtDtAdmissao = (TextView) rootView.findViewById(R.id.Home_Txt_Dt_Admissao);
        TxtNome = (TextView) rootView.findViewById(R.id.Home_Txt_Nome);
        TxtFuncao = (TextView) rootView.findViewById(R.id.Home_Txt_Funcao);
        TxtSetor = (TextView) rootView.findViewById(R.id.Home_Txt_Setor);
        TxtHorario = (TextView) rootView.findViewById(R.id.Home_Txt_Horario);
        TxtSalario = (TextView) rootView.findViewById(R.id.Home_Txt_Salario);
        TxtSindicato = (TextView) rootView.findViewById(R.id.Home_Txt_Sindicato);

        //LinearLayout
        LyoFerias = (LinearLayout) rootView.findViewById(R.id.Home_LYO_Ferias);
        LyoTransporte = (LinearLayout) rootView.findViewById(R.id.Home_LYO_Transporte);
        LyoRefeicao = (LinearLayout) rootView.findViewById(R.id.Home_LYO_Refeicao);

        //Beneficios
        TxtInicioFerias = (TextView) rootView.findViewById(R.id.Home_Txt_Inicio_Ferias);
        TxtFimFerias = (TextView) rootView.findViewById(R.id.Home_Txt_Fim_Ferias);
        TxtVT = (TextView) rootView.findViewById(R.id.Home_Txt_VT_Diario);
        TxtVR = (TextView) rootView.findViewById(R.id.Home_Txt_VR_VA_Diario);

        ImgConsultarPagamentoFerias = (ImageView)rootView.findViewById(R.id.Home_Img_Consultar_Pagamento_Ferias);
        ImgConsultarPagamentoFerias.setOnClickListener(new ImgConsultarPagamentoFeriasOnClick());

    }


    //=====================================================================================
    //Eventos dos Componentes

    //do ImageView
    private class ImgConsultarPagamentoFeriasOnClick implements View.OnClickListener{
        public void onClick(View view){
            // Replaces whatever is in R.id.container without addToBackStack, so Back does not
            // return here through the fragment back stack. Extrato_Ferias's onResume then resets
            // the shared navigation state.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new Extrato_Ferias()).commit();
        }
    }
    //=====================================================================================

}

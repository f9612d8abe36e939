/*
 * Fragment listing the applications tied to CNS_Config.Chapa. The list and the empty-state layout
 * are public static so other classes can reach them. DAO_RH_Inscricoes.GetGerar_Inscricoes is
 * started while the view is built, and a tap hands the tapped item to SetVisualizarInscricao.
 */
package com.br.welbevex.Modulos.Recrutamento;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.DAO.DAO_RH_Inscricoes;
import com.br.welbevex.Modulos.Home;
import com.br.welbevex.Modulos.Principal;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;
import com.br.welbevex.VO.VO_RH_Inscricoes;

public class RH_Inscricoes_Realizadas extends Fragment{

    public static ListView LvtInscricoes;
    public static LinearLayout LY_Vazio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rh_inscricoes_realizadas, container, false);
        Componentes(view);

        setHasOptionsMenu(true);
        return view;
    }

    private void Componentes(View view) {

        LY_Vazio = (LinearLayout) view.findViewById(R.id.RH_Inscricoes_Realizadas_LY_Vagas);

        LvtInscricoes = (ListView) view.findViewById(R.id.RH_Inscricoes_Realizadas_Ltv_Inscricoes);
        LvtInscricoes.setOnItemClickListener(new LvtInscricoesOnItemClickListener());

        // Runs on every onCreateView, so the list is requested again each time the view is
        // rebuilt.
        new DAO_RH_Inscricoes(getActivity()).GetGerar_Inscricoes(CNS_Config.Chapa);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs Principal to have cached its menu items first, and needs the host to be Principal
        // for the cast below. Setting Frag_Anterior to Home with Fechar_App false makes back from
        // here return to Home instead of closing the app.
        Principal.Item_Menu_Principal_Lateral_RH_Inscricoes.setChecked(true);
        Temp_Principal.Frag_Anterior = new Home();
        Temp_Principal.Fechar_App = false;
        ((Principal) getActivity()).getSupportActionBar().setTitle("Inscrições Realizadas");
    }


    private class LvtInscricoesOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's items must be VO_RH_Inscricoes, or this cast throws.
            new DAO_RH_Inscricoes(getActivity()).SetVisualizarInscricao(CNS_Config.Chapa,(VO_RH_Inscricoes) LvtInscricoes.getAdapter().getItem(position));
        }
    }
}

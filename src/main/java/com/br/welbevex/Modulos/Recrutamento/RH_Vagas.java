/*
 * Fragment listing open vacancies for CNS_Config.Chapa through DAO_Vagas.GetGerar_Vagas. The list
 * and the empty-state layout are public static fields so other classes can reach them. Tapping a
 * vacancy opens Inscricao_Vaga for it.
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
import com.br.welbevex.DAO.DAO_Vagas;
import com.br.welbevex.Modulos.Home;
import com.br.welbevex.Modulos.Principal;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;
import com.br.welbevex.VO.VO_Vagas;

public class RH_Vagas extends Fragment {

    public static ListView LvtVagas;
    public static LinearLayout LY_Vazio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rh_vagas, container, false);
        Componentes(view);

        setHasOptionsMenu(true);
        return view;
    }

    private void Componentes(View view) {

        LY_Vazio = (LinearLayout) view.findViewById(R.id.RH_Vagas_LY_Vagas);

        LvtVagas = (ListView) view.findViewById(R.id.RH_Vagas_Ltv_Vagas);
        LvtVagas.setOnItemClickListener(new LvtVagasOnItemClickListener());

        // Requested each time the view is built, so coming back to this screen from the drawer
        // reloads the vacancies.
        new DAO_Vagas(getActivity()).GetGerar_Vagas(CNS_Config.Chapa);

    }

    @Override
    public void onResume() {
        super.onResume();
        // As on the applications screen, back from here goes to Home rather than closing the app,
        // and the cast below assumes Principal is the host.
        Principal.Item_Menu_Principal_Lateral_RH_Vagas.setChecked(true);
        Temp_Principal.Frag_Anterior = new Home();
        Temp_Principal.Fechar_App = false;
        ((Principal) getActivity()).getSupportActionBar().setTitle("Vagas em Aberto");
    }


    private class LvtVagasOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's items must be VO_Vagas; the dialog shows itself once it is
            // constructed.
            new Inscricao_Vaga(getActivity(),(VO_Vagas) LvtVagas.getAdapter().getItem(position));
        }
    }
}

/*
 * Fragment that inflates the extrato_ferias layout and binds no views, since Componentes is empty.
 * On resume it checks its side-menu item, points Temp_Principal.Frag_Anterior at a new Home,
 * clears Fechar_App and retitles the action bar.
 */
package com.br.welbevex.Modulos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;

public class Extrato_Ferias extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.extrato_ferias,container,false);

        Componentes(rootView);
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();

        Principal.Item_Menu_Principal_Lateral_Ferias.setChecked(true);
        Temp_Principal.Frag_Anterior = new Home();
        Temp_Principal.Fechar_App = false;
        // The cast throws ClassCastException unless the host activity is Principal.
        ActionBar BarraAcao = ((Principal)getActivity()).getSupportActionBar();
        BarraAcao.setTitle("Extrato de Ferias");
    }

    private void Componentes(View rootView){

    }
}

/*
 * Fragment that inflates the ouvidoria layout and binds no views, as Componentes is empty. On
 * resume it checks its side-menu item, points Temp_Principal.Frag_Anterior at a new Home, clears
 * Fechar_App and retitles the action bar.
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

public class Ouvidoria extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.ouvidoria,container,false);

        Componentes(rootView);
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();

        Principal.Item_Menu_Principal_Ouvidoria.setChecked(true);
        Temp_Principal.Frag_Anterior = new Home();
        Temp_Principal.Fechar_App = false;
        // The cast throws ClassCastException unless this fragment is hosted by Principal.
        ActionBar BarraAcao = ((Principal)getActivity()).getSupportActionBar();
        BarraAcao.setTitle("Ouvidoria");
    }

    private void Componentes(View rootView){

    }
}

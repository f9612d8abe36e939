/*
 * An ArrayAdapter that turns each VO_RH_Inscricoes in the given list into one linha_inscricoes
 * row, filling its cargo, enrolled-name and status text views from the item's getters.
 */
package com.br.welbevex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.br.welbevex.R;
import com.br.welbevex.VO.VO_RH_Inscricoes;

import java.util.List;

/**
 * Rows of the enrolments made: cargo, the enrolled person's name and status. getItem gives the VO_RH_Inscricoes.
 */
public class Adapter_RH_Inscricoes extends ArrayAdapter<VO_RH_Inscricoes> {

    public Adapter_RH_Inscricoes(Context context, List<VO_RH_Inscricoes> itens) {
        super(context, R.layout.linha_inscricoes, itens);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row handed in by the list is reused as it is. Only when there is none is a
        // new row inflated, with attachToRoot false so that the list adds the row itself. All
        // three texts are then overwritten, so no value from a reused row stays.
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.linha_inscricoes, parent, false);
        VO_RH_Inscricoes item = getItem(position);
        ((TextView) v.findViewById(R.id.Linha_Inscricoes_Txt_Cargo)).setText(item.getCargo());
        ((TextView) v.findViewById(R.id.Linha_Inscricoes_Txt_Nome)).setText(item.getNome_Inscrito());
        ((TextView) v.findViewById(R.id.Linha_Inscricoes_Txt_Status)).setText(item.getStatus());
        return v;
    }
}

/*
 * Fills one linha_vagas row per VO_Vagas with its cargo, local and jornada, reusing the row view
 * the list offers when there is one.
 */
package com.br.welbevex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.br.welbevex.R;
import com.br.welbevex.VO.VO_Vagas;

import java.util.List;

/**
 * Rows of the open vacancies: cargo, local and jornada. getItem gives the VO_Vagas.
 */
public class Adapter_Recrutamento_Vagas extends ArrayAdapter<VO_Vagas> {

    public Adapter_Recrutamento_Vagas(Context context, List<VO_Vagas> itens) {
        super(context, R.layout.linha_vagas, itens);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.linha_vagas, parent, false);
        // getItem reads the list given to the constructor at this position. Each getter's value is
        // set on its own text view, so a recycled row has all three fields replaced.
        VO_Vagas item = getItem(position);
        ((TextView) v.findViewById(R.id.Linha_Vagas_Txt_Cargo)).setText(item.getCargo());
        ((TextView) v.findViewById(R.id.Linha_Vagas_Txt_Local)).setText(item.getLocal());
        ((TextView) v.findViewById(R.id.Linha_Vagas_Txt_Jornada)).setText(item.getJornada());
        return v;
    }
}

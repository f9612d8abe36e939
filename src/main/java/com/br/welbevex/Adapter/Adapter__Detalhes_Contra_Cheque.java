/*
 * Shows each Lista_Detalhes_Contra_Cheque of a payslip breakdown as one
 * linha_detalhes_contra_cheque row with its description, reference and value. The value is set
 * exactly as getValor returns it, so any currency text such as "R$ 275.00" must already be part of
 * the item.
 */
package com.br.welbevex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.br.welbevex.R;
import com.br.welbevex.Objetos.Lista_Detalhes_Contra_Cheque;

import java.util.List;

/**
 * Rows of a payslip's details: description, reference and value.
 */
public class Adapter__Detalhes_Contra_Cheque extends ArrayAdapter<Lista_Detalhes_Contra_Cheque> {

    public Adapter__Detalhes_Contra_Cheque(Context context, List<Lista_Detalhes_Contra_Cheque> itens) {
        super(context, R.layout.linha_detalhes_contra_cheque, itens);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row view the list hands back. A new row is inflated only when there is none,
        // and it is not attached to the parent, because the list attaches its rows itself.
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.linha_detalhes_contra_cheque, parent, false);
        Lista_Detalhes_Contra_Cheque item = getItem(position);
        ((TextView) v.findViewById(R.id.Linha_Detalhes_Txt_Descricao)).setText(item.getDescricao());
        ((TextView) v.findViewById(R.id.Linha_Detalhes_Txt_Ref)).setText(item.getRef());
        ((TextView) v.findViewById(R.id.Linha_Detalhes_Txt_Valor)).setText(item.getValor());
        return v;
    }
}

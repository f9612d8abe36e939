/*
 * Builds a borderless, title-less dialog that closes on an outside touch and slides in through a
 * window animation. It then publishes its title, total and list views in static fields for other
 * code to fill. Nothing here shows the dialog.
 */
package com.br.welbevex.Modulos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.br.welbevex.R;

public class Detalhes_Contra_Cheque extends Dialog {

    public Detalhes_Contra_Cheque(Context context) {
        super(context);

        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.detalhes_contra_cheque);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimaacaoEntradaLateral;

        Componentes();

    }

    private void Componentes(){
        TxtTitulo = (TextView)findViewById(R.id.Detalhes_Contra_Cheque_Txt_Titulo);
        TxtTestTotal = (TextView)findViewById(R.id.Detalhes_Contra_Cheque_Txt_Test_Total);
        TxtTotal = (TextView)findViewById(R.id.Detalhes_Contra_Cheque_Txt_Total);

        LTVDetalhes = (ListView)findViewById(R.id.Detalhes_Contra_Cheque_LTV_Detalhes);

        LYTTotal = (LinearLayout)findViewById(R.id.Detalhes_Contra_Cheque_LYT_Total);
    }

    /**
     * Static, so each construction reassigns these and they always refer to the views of the most
     * recently built dialog.
     */
    public static TextView TxtTitulo;
    public static TextView TxtTestTotal;
    public static TextView TxtTotal;
    public static LinearLayout LYTTotal;

    public static ListView LTVDetalhes;

}

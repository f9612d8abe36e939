/*
 * Shows a long toast whose view is the inflated toast_personalizado TextView, coloured by the
 * style number. Style 0 gets the sucesso background, 1 gets aviso with black text, and any other
 * number, negative ones too, falls to the erro background with white text.
 */
package com.br.welbevex.Config;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.br.welbevex.R;

/**
 * A toast with the message on a coloured background: style 0 success, 1 warning, 2 error.
 */
public class ToastPersonalizado {

    public static void show(Context ctx, String msg, int estilo) {
        Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
        // Inflated with no parent because the toast takes it through setView. The message given to
        // makeText is not shown once setView replaces the default view, so it is set on this
        // TextView as well.
        TextView txt = (TextView) LayoutInflater.from(ctx).inflate(R.layout.toast_personalizado, null);
        txt.setText(msg);
        if (estilo == 0) {
            txt.setBackgroundColor(ctx.getResources().getColor(R.color.sucesso));
            txt.setTextColor(ctx.getResources().getColor(R.color.branco));
        } else if (estilo == 1) {
            txt.setBackgroundColor(ctx.getResources().getColor(R.color.aviso));
            txt.setTextColor(ctx.getResources().getColor(R.color.preto));
        } else {
            txt.setBackgroundColor(ctx.getResources().getColor(R.color.erro));
            txt.setTextColor(ctx.getResources().getColor(R.color.branco));
        }
        toast.setView(txt);
        toast.show();
    }
}

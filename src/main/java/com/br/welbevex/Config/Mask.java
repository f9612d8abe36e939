/*
 * Builds a TextWatcher that reformats an EditText after each edit. It keeps only the digits in the
 * field, lays them over the mask, and writes the result back into the field with the cursor at its
 * end.
 */
package com.br.welbevex.Config;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps what is typed in the mask's form: each '#' takes a digit, any other character of the mask
 * is put in by the watcher ("##/##/####" turns 01021990 into 01/02/1990).
 */
public class Mask {

    public static TextWatcher insert(final String mask, final EditText ediTxt) {
        return new TextWatcher() {
            // This flag is set while the watcher writes into the field itself. The
            // afterTextChanged that its own setText triggers then returns at once instead of
            // formatting again.
            private boolean atualizando;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (atualizando) {
                    return;
                }
                String digitos = s.toString().replaceAll("[^0-9]", "");
                StringBuilder formatado = new StringBuilder();
                int i = 0;
                for (char m : mask.toCharArray()) {
                    // Stops at the first mask position once the digits run out, so no trailing
                    // separator is added. With "##/##/####", the digits 01 give "01" rather than
                    // "01/", and 010 gives "01/0". Digits beyond the last '#' are dropped.
                    if (i >= digitos.length()) {
                        break;
                    }
                    if (m == '#') {
                        formatado.append(digitos.charAt(i++));
                    } else {
                        formatado.append(m);
                    }
                }
                // The field is rewritten only when the formatted text differs from what is there.
                // Text that already fits the mask causes no further change.
                if (!formatado.toString().equals(s.toString())) {
                    atualizando = true;
                    ediTxt.setText(formatado.toString());
                    ediTxt.setSelection(formatado.length());
                    atualizando = false;
                }
            }
        };
    }
}

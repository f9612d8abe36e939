/*
 * Process-wide static state: Fechar_App starts true, Atualizando_Base false, and App_Atual,
 * Tela_Atual and Frag_Anterior stay null until some code assigns them.
 */
package com.br.welbevex.Temporarios;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Temp_Principal {

    public static AppCompatActivity App_Atual;
    public static boolean Fechar_App = true;
    public static View Tela_Atual;
    public static boolean Atualizando_Base;
    public static Fragment Frag_Anterior;


}

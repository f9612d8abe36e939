package com.br.welbevex.Config;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.br.welbevex.Utilitarios.DataHora;

/**
 * The logged-in user's data, filled by DAO_Logar and read by the screens, and the payslip state
 * shared between Contra_Cheque, Extrato_Decimo and their DAOs.
 */
public class CNS_Config {

    public static String Nome_Usuario = "";
    public static String Chapa = "";
    public static String Situacao = "";
    public static String Funcao = "";
    public static String DtAdmissao = "";
    public static String Salario = "";
    public static String Endereco = "";
    public static String Sindicato = "";
    public static String CPF = "";
    public static String PIS = "";
    public static String CTPS_Num = "";
    public static String CTPS_Serie = "";
    public static String CTPS_UF = "";
    public static String RG = "";
    public static String RG_ORG = "";
    public static String RG_UF = "";
    public static String RG_Titulo = "";
    public static String Telefone = "";
    public static String Horario = "";
    public static String Setor = "";
    public static String CodSecao = "";
    public static String Acesso = "";
    public static String Inicio_Ferias = "";
    public static String Fim_Ferias = "";
    public static String Valor_Diario_VT = "";
    public static String Valor_Diario_VR_VA = "";

    public static boolean Detalhar_Contrar_Cheque = false;
    public static String Tipo_Consulta_CH = "";

    /**
     * The device id from the TelephonyManager, or null where the device gives none.
     */
    public static String IMEI(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getDate() {
        return DataHora.getDate();
    }
}

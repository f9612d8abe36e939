/*
 * Static fields only, so the whole process shares one set of values; ID_Vaga starts at 0 and each
 * string at null until assigned.
 */
package com.br.welbevex.Temporarios;

public class Temp_Inscricao {

    public static int ID_Vaga;
    public static String Nome;
    public static String Parentesco;
    public static String Chapa;
    public static String CPF;
    public static String Experiencia;
    public static String Telefone;
    public static String Celular;
    public static String Indicacao;

}

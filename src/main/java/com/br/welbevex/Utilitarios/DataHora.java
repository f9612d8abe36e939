/*
 * Converts between date strings, Date objects and epoch seconds held as int, and formats the
 * current date or time in several patterns. Every method builds its own SimpleDateFormat in the
 * default locale and time zone, so no state is shared between calls. Parsing methods catch
 * failures and return "" or 0, while NomeMes lets bad month text throw.
 */
package com.br.welbevex.Utilitarios;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DataHora {
    // Converte uma data dd/MM/yyyy para o formato yyyy-MM-dd.
    public static String ConverterDataWeb(String data){
        // Stays "" when parsing fails, e.g. on null or text not matching dd/MM/yyyy.
        String Convertida = "";
        try{
            SimpleDateFormat formatoBDApp = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat formatoBDNovo = new SimpleDateFormat("yyyy-MM-dd");
            Date mData_Bd = formatoBDApp.parse(data);
            Convertida = formatoBDNovo.format(mData_Bd);
        }catch (Exception e){

        }
        return Convertida;
    }
    // Retorna a data e hora atual completa.
    public static String getDateHora(){
        SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date data = new Date();
        return formatoDeData.format(data);
    }

    /**
     * Formats now as dd/MM/yyyy HH:mm:ss and parses it back, so the result is the current epoch
     * seconds with milliseconds dropped.
     */
    public static int getDataInt(){
        return ConverterDataTimeToInt(getDateHora());
    }

    /**
     * Returns epoch seconds for midnight of the given day in the default time zone, or 0 on any
     * failure; the formatter is lenient, so a day such as 32 rolls into the next month.
     */
    public static int ConverterDataToInt(String data){
        int codData = 0;
        try {
            SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy");
            Date novaData = formatoDeData.parse(data);
            codData = Integer.valueOf(String.valueOf(novaData.getTime() / 1000));
        } catch (Exception e) {
        }
        return codData;
    }

    /**
     * Same conversion including the time of day; seconds beyond int range make Integer.valueOf
     * throw, which is caught too and gives 0.
     */
    public static int ConverterDataTimeToInt(String data_hora){
        int codData = 0;
        try {
            SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date novaData = formatoDeData.parse(data_hora);
            codData = Integer.valueOf(String.valueOf(novaData.getTime()/1000));
        } catch (Exception e) {
        }
        return codData;
    }

    /**
     * With no date in the pattern, the parsed day is the epoch day in the default time zone, so
     * the result equals seconds since midnight only when that zone's offset is zero, where
     * "01:00:00" gives 3600.
     */
    public static int ConverterTimeToInt(String hora){
        int codData = 0;
        try {
            SimpleDateFormat formatoDeData = new SimpleDateFormat("HH:mm:ss");
            Date novaData = formatoDeData.parse(hora);
            codData = Integer.valueOf(String.valueOf(novaData.getTime()/1000));
        } catch (Exception e) {
        }
        return codData;
    }

    /**
     * The 1000L literal makes the product long, so large second counts do not overflow int before
     * becoming milliseconds.
     */
    public static Date getConverterIntToData(int data){
        return new Date(data * 1000L);
    }
    // Retorna a data e atual sem a hora
    public static String getDate(){
        SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy");
        Date data = new Date();
       return formatoDeData.format(data);
    }

    // Retorna a data e hora atual completa para o BD WEb.
    public static String getDateHoraWeb(){
        // SSS adds milliseconds, which the other current-time formats omit.
        SimpleDateFormat formatoDeData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date data = new Date();
        return formatoDeData.format(data);
    }

    /**
     * setDate is lenient, so the day after a month's last day rolls into the first day of the next
     * month.
     */
    public static String getDateProximoDia(){
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date data = new Date();
        data.setDate(data.getDate() + 1);
        return dateFormat.format(data);
    }
    // Retorna a data e atual sem a hora no formato SQL.
    public static String getDateSql(){
        // Uses slashes, yyyy/MM/dd, unlike the dashed pattern in ConverterDataWeb.
        SimpleDateFormat formatoDeData = new SimpleDateFormat("yyyy/MM/dd");
        Date data = new Date();
        return formatoDeData.format(data);
    }
    // Retorna a hora atual.
    public static String getTime(){
        SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm:ss");
        Date hora = new Date();
       return formatoHora.format(hora);
    }

    public static String getFomartarHora(Date hora){
        // Formata a hora informada
        SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm:ss");
        return formatoHora.format(hora);
    }

    /**
     * Characters 3 and 4 of dd/MM/yyyy are the month, so the two-digit form with any leading zero
     * is returned.
     */
    public static String MesAtual(){
        SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy");
        Date data = new Date();
        return formatoDeData.format(data).substring(3,5);
    }

    /**
     * Everything after the second slash of dd/MM/yyyy is the four-digit year.
     */
    public static String AnoAtual(){
        SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy");
        Date data = new Date();
        return formatoDeData.format(data).substring(6);
    }

    /**
     * Calendar numbers days from 1 for Sunday to 7 for Saturday; a parse failure prints the trace
     * and leaves the result "".
     */
    public static String getDiaSemana(String data){
        String DiaSemana = "";
        SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Calendar cl = new GregorianCalendar();
            cl.setTime(formatoDeData.parse(data));
            int dayOfWeek = cl.get(Calendar.DAY_OF_WEEK);
            switch(dayOfWeek){
                case 1: DiaSemana = "Domingo";
                    break;
                case 2: DiaSemana = "Segunda-Feira";
                    break;
                case 3: DiaSemana = "Terça-Feira";
                    break;
                case 4: DiaSemana = "Quarta-Feira";
                    break;
                case 5: DiaSemana = "Quinta-Feira";
                    break;
                case 6: DiaSemana = "Sexta-Feira";
                    break;
                case 7: DiaSemana = "Sábado";
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DiaSemana;
    }

    // Retorna a segunda-feira da semana da data informada.
    public static String getSegunda(Date Data){
        // Weeks run Monday to Sunday here: Sunday (1) goes back six days, Tuesday to Saturday go
        // back one to five, and Monday (2) has no case so it stays; Saturday (7) minus 5 lands on
        // Monday.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = new GregorianCalendar();
        cal.setTime(Data);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        switch(dayOfWeek){
            case 1:
                cal.add(Calendar.DAY_OF_YEAR,-6);
                break;
            case 3:
                cal.add(Calendar.DAY_OF_YEAR,-1);
                break;
            case 4:
                cal.add(Calendar.DAY_OF_YEAR,-2);
                break;
            case 5:
                cal.add(Calendar.DAY_OF_YEAR,-3);
                break;
            case 6:
                cal.add(Calendar.DAY_OF_YEAR,-4);
                break;
            case 7:
                cal.add(Calendar.DAY_OF_YEAR,-5);
                break;
        }
        return dateFormat.format(cal.getTime());
    }

    /**
     * Integer.valueOf accepts a leading zero, so "08" gives Agosto; numbers outside 1 to 12 give
     * "", and null or non-numeric text throws NumberFormatException.
     */
    public static String NomeMes(String Mes){
        int mMes = Integer.valueOf(Mes);

        if(mMes == 1){
            return "Janeiro";
        }else if(mMes == 2){
            return "Fevereiro";
        }else if(mMes == 3){
            return "Março";
        }else if(mMes == 4){
            return "Abril";
        }else if(mMes == 5){
            return "Maio";
        }else if(mMes == 6){
            return "Junho";
        }else if(mMes == 7){
            return "Julho";
        }else if(mMes == 8){
            return "Agosto";
        }else if(mMes == 9){
            return "Setembro";
        }else if(mMes == 10){
            return "Outubro";
        }else if(mMes == 11){
            return "Novembro";
        }else if(mMes == 12){
            return "Dezembro";
        }
        return "";
    }
}

/*
 * Static helpers for Android lookups, string and JSON field clean-up, date-to-seconds conversion
 * and stream copying; each method works only on its arguments, and the one static field is the
 * Handler. Most parse and lookup failures become a fallback value ("", 0 or false) instead of an
 * exception, while InputParaByte passes IOException on.
 */
package com.br.welbevex.Utilitarios;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class Complementos {

    /**
     * Created when the class is first initialized, so it binds to the Looper of the thread doing
     * that initialization.
     */
    public static Handler handler = new Handler();

    /**
     * Looks up this app's own package by ctx.getPackageName(), with no extra flags, and returns
     * its versionName.
     */
    public static String GetVersaoApp(Context ctx){
        PackageInfo pinfo = null;
        try {
            pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo.versionName;
    }

    /**
     * Title-cases the first non-whitespace character after each whitespace run and lowercases
     * every other non-whitespace character, e.g. "hELLO  wORLD" becomes "Hello  World"; whitespace
     * is kept, and null returns null.
     */
    public static String FormatarFrase(String str){
        if (str == null) return null;

        // Starts true so the very first non-whitespace character counts as a word start.
        boolean precedingCharIsWhitespace = true;
        StringBuilder sb = new StringBuilder(str);
        int length = sb.length();

        for (int i = 0; i < length; i++) {
            char currentChar = sb.charAt(i);

            if (precedingCharIsWhitespace) {
                if (!Character.isWhitespace(currentChar)) {
                    sb.setCharAt(i, Character.toTitleCase(currentChar));
                    precedingCharIsWhitespace = false;
                }
            } else {
                if (Character.isWhitespace(currentChar)) {
                    precedingCharIsWhitespace = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(currentChar));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns "" when the text contains the marker "CANNOT CONVERT DBXType" and the text unchanged
     * otherwise; the VO constructors pass each column through here.
     */
    public static String ValidarCampoDataSet(String Campo){
        if(Campo.contains("CANNOT CONVERT DBXType")){
            return "";
        }
        return Campo;
    }

    /**
     * mJson must be a JSONObject or null; null or a missing key gives "" instead of an exception.
     */
    public static String ValidarJsonString(Object mJson, String Campo){
        String Valor = "";
        try {
            if(mJson != null){
                Valor = ((JSONObject) mJson).getString(Campo);
            }
        } catch (JSONException e) {
            Valor = "";
        }
        return Valor;
    }

    /**
     * Same pattern for ints: null, or a key that is missing or not convertible to int, gives 0.
     */
    public static int ValidarJsonInteger(Object mJson, String Campo){
        int Valor = 0;
        try {
            if(mJson != null){
                Valor = ((JSONObject) mJson).getInt(Campo);
            }
        } catch (JSONException e) {
            Valor = 0;
        }
        return Valor;
    }

    /**
     * Keeps the first and last whitespace-separated tokens of the first line, e.g. "A B C" gives
     * "A C". With fewer than two tokens the result is a single space, and leading whitespace makes
     * the first token empty, so " A B" gives " B".
     */
    public static String AbreviarNome(String nome_completo){

        String nome = "";
        String ultimo_nome = "";
        Scanner scanner= new Scanner(nome_completo);
        if(scanner.hasNextLine()) {
            String str[] = scanner.nextLine().split("\\s+");
            if(str.length > 1){
                nome = str[0];
                ultimo_nome = str[str.length - 1];
            }
        }

        return nome + " " + ultimo_nome;
    }

    /**
     * Removes everything from the first "(" to the end, e.g. "Tema X (2)" gives "Tema X " with the
     * space kept; text without "(" is returned as is.
     */
    public static String FormatarTemaVM(String tema){
        if((tema.indexOf("(")) >= 0){
            return tema.replace(tema.substring(tema.indexOf("(")),"");
        }else{
            return tema;
        }

    }

    /**
     * Parses dd/MM/yyyy HH:mm:ss in the default time zone and returns epoch seconds; a parse
     * error, null input or a seconds value outside int range (which makes Integer.valueOf throw)
     * is caught and yields 0.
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
     * Cancels every notification this app has posted.
     */
    public static void FecharTodasNotificacoes(Context ctx){
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Returns true at the first running service whose class name equals ClassService exactly,
     * logging each name scanned under tag "ERRO"; false if none match.
     */
    public static boolean VerificarServicoAtivo(Context ctx, String ClassService) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> servicos = manager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < servicos.size(); i++) {
            Log.i("ERRO","Service Nr. "+ i + " class name : "+servicos.get(i).service.getClassName());
            if (servicos.get(i).service.getClassName().compareTo(ClassService) == 0) {
                Log.i("ERRO","ABERTO");
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; input is not closed here, so
     * the caller still owns it.
     */
    public static byte[] InputParaByte(InputStream input) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int buffersize = 1024;
        byte[] buffer = new byte[buffersize];

        int len = 0;
        // Writes only len bytes because the last read may fill the buffer partly.
        while ((len = input.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * True when PackageManager finds a package named uri, false on NameNotFoundException; the
     * fetched info itself is discarded.
     */
    public static boolean ZapInstalado(Context pContext, String uri) {
        boolean instalado = false;
        PackageManager pm = pContext.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            instalado = true;
        } catch (PackageManager.NameNotFoundException e) {
            instalado = false;
        }
        return instalado;
    }


}

/*
 * Holds one login row as strings plus an int ID, filled field by field or straight from an Android
 * Cursor row by column name. The fields are package-private, so same-package code can reach them
 * without the getters; the seven-argument constructor leaves ID at 0.
 */
package com.br.welbevex.VO;

import android.database.Cursor;

public class VO_Logar {

    int ID;
    String Chapa;
    String CodSecao;
    String Nome;
    String Logado;
    String DH_Login;
    String Acesso;
    String Ativo;
    /**
     * Set only by the Cursor constructor, so it is null after the other constructors.
     */
    private Cursor query_local;

    public VO_Logar() {
    }

    public VO_Logar(int id, String chapa, String codSecao, String nome, String logado, String DH_Login, String acesso, String ativo) {
        ID = id;
        Chapa = chapa;
        CodSecao = codSecao;
        Nome = nome;
        Logado = logado;
        this.DH_Login = DH_Login;
        Acesso = acesso;
        Ativo = ativo;
    }

    public VO_Logar(String chapa, String codSecao, String nome, String logado, String DH_Login, String acesso, String ativo) {
        Chapa = chapa;
        CodSecao = codSecao;
        Nome = nome;
        Logado = logado;
        this.DH_Login = DH_Login;
        Acesso = acesso;
        Ativo = ativo;
    }

    /**
     * Reads the row the Cursor is currently on, so the caller must move it onto a row first; each
     * column is found by its upper-case name, ID read as int and the rest as strings.
     */
    public VO_Logar(Cursor Query) throws Exception {
        query_local = Query;

        ID = Query.getInt(Query.getColumnIndex("ID"));
        Chapa = Query.getString(Query.getColumnIndex("CHAPA"));
        CodSecao = Query.getString(Query.getColumnIndex("CODSECAO"));
        Nome = Query.getString(Query.getColumnIndex("NOME"));
        Logado = Query.getString(Query.getColumnIndex("LOGADO"));
        DH_Login = Query.getString(Query.getColumnIndex("DH_LOGIN"));
        Acesso = Query.getString(Query.getColumnIndex("ACESSO"));
        Ativo = Query.getString(Query.getColumnIndex("ATIVO"));

    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getChapa() {
        return Chapa;
    }

    public void setChapa(String chapa) {
        Chapa = chapa;
    }

    public String getCodSecao() {
        return CodSecao;
    }

    public void setCodSecao(String codSecao) {
        CodSecao = codSecao;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public String getLogado() {
        return Logado;
    }

    public void setLogado(String logado) {
        Logado = logado;
    }

    public String getDH_Login() {
        return DH_Login;
    }

    public void setDH_Login(String DH_Login) {
        this.DH_Login = DH_Login;
    }

    public String getAcesso() {
        return Acesso;
    }

    public void setAcesso(String acesso) {
        Acesso = acesso;
    }

    public String getAtivo() {
        return Ativo;
    }

    public void setAtivo(String ativo) {
        Ativo = ativo;
    }
}

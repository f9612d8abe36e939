/*
 * Builds one record from a TDataSet by reading eleven named columns, turning each to text with
 * toString and passing it through Complementos.ValidarCampoDataSet so marker text becomes "".
 * Several fields take differently named columns: Nome_Inscrito from NOME, Tipo from INDICACAO, Obs
 * from OBS_FUNC and DH_Atualizacao from DH_MUDANCA_STATUS. The getters and setters then expose the
 * values unchanged.
 */
package com.br.welbevex.VO;

import com.br.welbevex.Utilitarios.Complementos;
import com.lanronia.javaandroid.TDataSet;

public class VO_RH_Inscricoes {

    private int ID;
    private String Cargo;
    private String Jornada;
    private String Local;
    private String Nome_Inscrito;
    private String Telefone;
    private String Celular;
    private String Status;
    private String Tipo;
    private String Obs;
    private String DH_Atualizacao;

    /**
     * Leaves ID at 0 and every string null.
     */
    public VO_RH_Inscricoes() {
    }

    public VO_RH_Inscricoes(TDataSet Resultado) throws Exception {
        // Integer.valueOf runs after the marker check, so a marker-replaced "" or any non-numeric
        // text throws NumberFormatException out of the constructor, which declares throws
        // Exception.
        ID = Integer.valueOf(Complementos.ValidarCampoDataSet(Resultado.getValue("ID").toString()));
        Cargo = Complementos.ValidarCampoDataSet(Resultado.getValue("CARGO").toString());
        Jornada = Complementos.ValidarCampoDataSet(Resultado.getValue("JORNADA").toString());
        Local = Complementos.ValidarCampoDataSet(Resultado.getValue("LOCAL").toString());
        Nome_Inscrito = Complementos.ValidarCampoDataSet(Resultado.getValue("NOME").toString());
        Telefone = Complementos.ValidarCampoDataSet(Resultado.getValue("TELEFONE").toString());
        Celular = Complementos.ValidarCampoDataSet(Resultado.getValue("CELULAR").toString());
        Status = Complementos.ValidarCampoDataSet(Resultado.getValue("STATUS").toString());
        Tipo = Complementos.ValidarCampoDataSet(Resultado.getValue("INDICACAO").toString());
        Obs = Complementos.ValidarCampoDataSet(Resultado.getValue("OBS_FUNC").toString());
        DH_Atualizacao = Complementos.ValidarCampoDataSet(Resultado.getValue("DH_MUDANCA_STATUS").toString());
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCargo() {
        return Cargo;
    }

    public void setCargo(String cargo) {
        Cargo = cargo;
    }

    public String getJornada() {
        return Jornada;
    }

    public void setJornada(String jornada) {
        Jornada = jornada;
    }

    public String getLocal() {
        return Local;
    }

    public void setLocal(String local) {
        Local = local;
    }

    public String getNome_Inscrito() {
        return Nome_Inscrito;
    }

    public void setNome_Inscrito(String nome_Inscrito) {
        Nome_Inscrito = nome_Inscrito;
    }

    public String getTelefone() {
        return Telefone;
    }

    public void setTelefone(String telefone) {
        Telefone = telefone;
    }

    public String getCelular() {
        return Celular;
    }

    public void setCelular(String celular) {
        Celular = celular;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public String getObs() {
        return Obs;
    }

    public void setObs(String obs) {
        Obs = obs;
    }

    public String getDH_Atualizacao() {
        return DH_Atualizacao;
    }

    public void setDH_Atualizacao(String DH_Atualizacao) {
        this.DH_Atualizacao = DH_Atualizacao;
    }
}

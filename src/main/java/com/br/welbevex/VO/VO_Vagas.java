/*
 * Builds a record from five TDataSet columns, each read with toString and passed through
 * Complementos.ValidarCampoDataSet; Requisito comes from the REQUISITOS column, and the empty
 * constructor leaves ID at 0 and the strings null.
 */
package com.br.welbevex.VO;

import com.br.welbevex.Utilitarios.Complementos;
import com.lanronia.javaandroid.TDataSet;

public class VO_Vagas{

    private int ID;
    private String Cargo;
    private String Jornada;
    private String Local;
    private String Requisito;

    public VO_Vagas() {
    }

    public VO_Vagas(TDataSet Resultado) throws Exception {
        // An empty or non-numeric value throws NumberFormatException here, ending construction
        // before the other fields are set.
        ID = Integer.valueOf(Complementos.ValidarCampoDataSet(Resultado.getValue("ID").toString()));
        Cargo = Complementos.ValidarCampoDataSet(Resultado.getValue("CARGO").toString());
        Jornada = Complementos.ValidarCampoDataSet(Resultado.getValue("JORNADA").toString());
        Local = Complementos.ValidarCampoDataSet(Resultado.getValue("LOCAL").toString());
        Requisito = Complementos.ValidarCampoDataSet(Resultado.getValue("REQUISITOS").toString());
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

    public String getRequisito() {
        return Requisito;
    }

    public void setRequisito(String requisito) {
        Requisito = requisito;
    }
}

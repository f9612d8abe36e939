/*
 * Plain holder of three strings, Descricao, Ref and Valor, set through the three-argument
 * constructor or the setters and returned unchanged by the getters; the empty constructor leaves
 * all three null.
 */
package com.br.welbevex.Objetos;

public class Lista_Detalhes_Contra_Cheque {

    private String Descricao;
    private String Ref;
    private String Valor;

    public Lista_Detalhes_Contra_Cheque() {
    }

    public Lista_Detalhes_Contra_Cheque(String Descricao, String Ref, String Valor) {
        this.Descricao = Descricao;
        this.Ref = Ref;
        this.Valor = Valor;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String descricao) {
        Descricao = descricao;
    }

    public String getRef() {
        return Ref;
    }

    public void setRef(String ref) {
        Ref = ref;
    }

    public String getValor() {
        return Valor;
    }

    public void setValor(String valor) {
        Valor = valor;
    }
}

/*
 * Holds a single package-private string, Comp, with no accessors.
 */
package com.br.welbevex.Objetos;

public class Lista_Comp {
    String Comp;
}

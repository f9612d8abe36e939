/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

import org.json.JSONArray;

/** A JSON array; get(i).toString() gives a string item's text as it is. */
public class TJSONArray {
    final JSONArray json;

    TJSONArray(JSONArray json) {
        this.json = json;
    }

    public Object get(int index) throws DBXException {
        if (index < 0 || index >= json.length()) {
            throw new DBXException("Indice " + index + " fora da resposta de " + json.length() + " itens");
        }
        return json.opt(index);
    }
}

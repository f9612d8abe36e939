/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A value as it travels in JSON: a string, a number, a boolean, a JSON object or array, or a
 * table ({"columns": [...], "rows": [[...], ...]}).
 */
public class DBXValue {
    private Object json = JSONObject.NULL;

    DBXValue() {
    }

    DBXValue(Object json) {
        setJson(json);
    }

    Object getJson() {
        return json;
    }

    void setJson(Object json) {
        this.json = json == null ? JSONObject.NULL : json;
    }

    public void SetAsString(String value) {
        setJson(value);
    }

    public void SetAsInt32(int value) {
        json = value;
    }

    public void SetAsJSONValue(TJSONObject value) {
        setJson(value == null ? null : value.json);
    }

    public void SetAsTable(TDataSet value) {
        setJson(value == null ? null : value.toJson());
    }

    public String GetAsString() {
        return json == JSONObject.NULL ? "" : json.toString();
    }

    public boolean GetAsBoolean() throws DBXException {
        if (json instanceof Boolean) {
            return (Boolean) json;
        }
        String texto = GetAsString();
        if ("true".equalsIgnoreCase(texto) || "false".equalsIgnoreCase(texto)) {
            return Boolean.parseBoolean(texto);
        }
        throw new DBXException("Valor nao e booleano: " + texto);
    }

    public double GetAsCurrency() throws DBXException {
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        try {
            return Double.parseDouble(GetAsString().trim());
        } catch (NumberFormatException e) {
            throw new DBXException("Valor nao e numerico: " + GetAsString(), e);
        }
    }

    /** A JSON array comes back as a TJSONArray, an object as a TJSONObject. */
    public Object GetAsJSONValue() {
        if (json instanceof JSONArray) {
            return new TJSONArray((JSONArray) json);
        }
        if (json instanceof JSONObject) {
            return new TJSONObject((JSONObject) json);
        }
        return json;
    }

    public TDataSet GetAsTable() throws DBXException {
        if (!(json instanceof JSONObject)) {
            throw new DBXException("Valor nao e uma tabela: " + GetAsString());
        }
        return new TDataSet((JSONObject) json);
    }

    @Override
    public String toString() {
        return GetAsString();
    }
}

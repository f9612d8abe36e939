/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A table read row by row: next() moves to the following row, getValue(column) reads it. In JSON
 * it is {"columns": ["A", ...], "rows": [[a1, ...], ...]}.
 */
public class TDataSet {
    private final JSONArray columns;
    private final JSONArray rows;
    private int current = -1;

    TDataSet(JSONObject json) throws DBXException {
        columns = json.optJSONArray("columns");
        rows = json.optJSONArray("rows");
        if (columns == null || rows == null) {
            throw new DBXException("Tabela sem colunas ou linhas: " + json);
        }
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("columns", columns);
            json.put("rows", rows);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public boolean next() {
        if (current + 1 >= rows.length()) {
            current = rows.length();
            return false;
        }
        current++;
        return true;
    }

    public DBXValue getValue(String column) throws DBXException {
        if (current < 0 || current >= rows.length()) {
            throw new DBXException("Nenhuma linha atual na tabela");
        }
        for (int i = 0; i < columns.length(); i++) {
            if (column.equalsIgnoreCase(columns.optString(i))) {
                return new DBXValue(rows.optJSONArray(current).opt(i));
            }
        }
        throw new DBXException("Coluna inexistente: " + column);
    }
}

/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object built pair by pair. */
public class TJSONObject {
    final JSONObject json;

    public TJSONObject() {
        this(new JSONObject());
    }

    TJSONObject(JSONObject json) {
        this.json = json;
    }

    public TJSONObject addPairs(String name, String value) {
        return put(name, value);
    }

    public TJSONObject addPairs(String name, int value) {
        return put(name, value);
    }

    private TJSONObject put(String name, Object value) {
        try {
            json.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}

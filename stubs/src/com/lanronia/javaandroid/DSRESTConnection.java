/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The server's address. The code names none, so it comes from the system properties
 * datasnap.host and datasnap.port (localhost and 8080 by default).
 *
 * One request a command, to /datasnap/rest/Class/Method: a GET carries the inputs as path
 * segments, a POST carries them as a JSON array in the body. The reply is {"result": [value]} or,
 * on a failure, {"error": "message"}.
 */
public class DSRESTConnection {
    private final String host;
    private final int port;

    public DSRESTConnection() {
        host = System.getProperty("datasnap.host", "localhost");
        port = Integer.getInteger("datasnap.port", 8080);
    }

    public DSRESTCommand CreateCommand() {
        return new DSRESTCommand();
    }

    public void execute(DSRESTCommand command) throws DBXException {
        if (command.text == null || !command.text.contains(".")) {
            throw new DBXException("Comando sem classe e metodo: " + command.text);
        }
        StringBuilder path = new StringBuilder("/datasnap/rest/").append(command.text.replace('.', '/'));
        JSONArray inputs = new JSONArray();
        DSRESTParameter retorno = null;
        for (DSRESTParameter p : command.parameters) {
            if (p.metaData.direction == DSRESTParameterMetaData.INPUT) {
                inputs.put(p.getValue().getJson());
                if (command.requestType == DSHTTPRequestType.GET) {
                    path.append('/').append(encode(p.getValue().GetAsString()));
                }
            } else if (p.metaData.direction == DSRESTParameterMetaData.RETURN_VALUE) {
                retorno = p;
            }
        }
        JSONObject reply = send(command.requestType, path.toString(),
                command.requestType == DSHTTPRequestType.POST ? inputs.toString() : null);
        if (reply.has("error")) {
            throw new DBXException(reply.optString("error"));
        }
        JSONArray result = reply.optJSONArray("result");
        if (result == null) {
            throw new DBXException("Resposta sem resultado: " + reply);
        }
        if (retorno != null) {
            if (result.length() == 0) {
                throw new DBXException("Resposta sem valor de retorno: " + reply);
            }
            retorno.getValue().setJson(result.opt(0));
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject send(DSHTTPRequestType type, String path, String body) throws DBXException {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL("http", host, port, path).openConnection();
            http.setConnectTimeout(5000);
            http.setReadTimeout(30000);
            http.setRequestMethod(type.name());
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = http.getResponseCode();
            InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
            String text = "";
            if (in != null) {
                try (InputStream input = in) {
                    text = new String(input.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            Object reply = text.isEmpty() ? null : new JSONTokener(text).nextValue();
            if (!(reply instanceof JSONObject)) {
                throw new DBXException("Resposta invalida do servidor (HTTP " + status + "): " + text);
            }
            return (JSONObject) reply;
        } catch (IOException | JSONException e) {
            throw new DBXException("Falha ao falar com o servidor " + host + ":" + port + ": " + e, e);
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }
}

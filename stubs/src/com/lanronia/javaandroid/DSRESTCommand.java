/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

/** One call of a server method: "Class.Method", the HTTP verb and the parameter slots. */
public class DSRESTCommand {
    DSHTTPRequestType requestType = DSHTTPRequestType.GET;
    String text;
    DSRESTParameter[] parameters = new DSRESTParameter[0];

    DSRESTCommand() {
    }

    public void setRequestType(DSHTTPRequestType requestType) {
        this.requestType = requestType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void prepare(DSRESTParameterMetaData[] metaData) {
        parameters = new DSRESTParameter[metaData.length];
        for (int i = 0; i < metaData.length; i++) {
            parameters[i] = new DSRESTParameter(metaData[i]);
        }
    }

    public DSRESTParameter getParameter(int index) {
        return parameters[index];
    }
}

/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

/** A parameter slot of a prepared command: its metadata and its value. */
public class DSRESTParameter {
    final DSRESTParameterMetaData metaData;
    private final DBXValue value = new DBXValue();

    DSRESTParameter(DSRESTParameterMetaData metaData) {
        this.metaData = metaData;
    }

    public DBXValue getValue() {
        return value;
    }
}

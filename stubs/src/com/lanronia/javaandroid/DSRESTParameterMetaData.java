/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

/** One entry of a server method's signature: direction 1 is an input, 4 the return value. */
public class DSRESTParameterMetaData {
    public static final int INPUT = 1;
    public static final int RETURN_VALUE = 4;

    final String name;
    final int direction;
    final int dbxType;
    final String typeName;

    public DSRESTParameterMetaData(String name, int direction, int dbxType, String typeName) {
        this.name = name;
        this.direction = direction;
        this.dbxType = dbxType;
        this.typeName = typeName;
    }
}

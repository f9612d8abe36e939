/*
 * Stand-in for the DataSnap REST client library (com.lanronia.javaandroid), which is not served by
 * any registry. Written from the calls that DSProxy, the DAOs and the VOs make; it talks HTTP and
 * JSON to the server stand-in in stubs/server (see README.md).
 */
package com.lanronia.javaandroid;

/** Base of the generated proxies: holds the connection that their commands run on. */
public class DSAdmin {
    private final DSRESTConnection connection;

    public DSAdmin(DSRESTConnection connection) {
        this.connection = connection;
    }

    public DSRESTConnection getConnection() {
        return connection;
    }
}

/*
 * A SQLiteOpenHelper over welbevex.db that creates the LOGIN table when the database file is first
 * made. onCreate runs only when the file does not exist yet. While VERSAO stays 1 and onUpgrade
 * does nothing, a change to the CREATE statement never reaches a device that already has the file.
 */
package com.br.welbevex.BD;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the LOGIN table holds the last login made on this device.
 */
public class BD_Local extends SQLiteOpenHelper {

    private static final String NOME_BANCO = "welbevex.db";
    private static final int VERSAO = 1;

    public BD_Local(Context context) {
        super(context, NOME_BANCO, null, VERSAO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has one row per login, with the ID assigned by SQLite. Every other column is
        // TEXT, the LOGADO and ATIVO flags included.
        db.execSQL("CREATE TABLE LOGIN (ID INTEGER PRIMARY KEY AUTOINCREMENT, CHAPA TEXT, CODSECAO TEXT, " +
                "NOME TEXT, LOGADO TEXT, DH_LOGIN TEXT, ACESSO TEXT, ATIVO TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

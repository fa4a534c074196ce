/*
 * Opens a jTDS JDBC connection to SQL Server from the server, database and login fields, returning
 * null instead of throwing when anything fails.
 */
package com.alderex.myapplication;

import android.annotation.SuppressLint;
import android.os.StrictMode;
import android.util.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DbConnector {
    /**
     * The db.server system property, when set, overrides the built-in host and port.
     */
    String serverAddress = System.getProperty("db.server", "203.0.113.10:25000");
    String databaseName = "DB78_waw";
    String dbUser = "DB_USER";
    String dbPassword = "DB_PASSWORD";

    @SuppressLint("NewApi")
    public Connection getConnection(){
        // Lifts StrictMode checks on the calling thread, so a call from the main thread is not
        // stopped for using the network.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Connection conn = null;

        try {
            // Creating the driver loads its class, which registers it with DriverManager so the
            // jdbc:jtds URL below is recognised.
            new net.sourceforge.jtds.jdbc.Driver();

            conn = DriverManager.getConnection("jdbc:jtds:sqlserver://" + serverAddress + ";" + "databaseName=" + databaseName + ";user=" + dbUser + ";" + "password=" + dbPassword + ";");

        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            Log.e("ERROR", ex.getMessage());
        }

        return conn;
    }

    public Connection connect() {
        return getConnection();
    }
}

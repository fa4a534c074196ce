/*
 * Shipping address screen that looks up the consumer row for the intent's "Email" and shows its
 * AlamatOutlet value, then lets the change-address button open the edit flow with the same email.
 * The lookup runs synchronously inside onCreate, so the screen is not drawn until the query
 * returns.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AlamatPengiriman extends android.support.v7.app.AppCompatActivity {
    TextView addressView;
    Button changeAddressButton;
    DbConnector connector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alderex.myapplication.R.layout.activity_alamat_pengiriman);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(com.alderex.myapplication.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        String email = intent.getStringExtra("Email");
        addressView = (TextView) findViewById(com.alderex.myapplication.R.id.txtAlamatPengiriman);
        changeAddressButton = (Button) findViewById(com.alderex.myapplication.R.id.btnUbahAlamat);

        connector = new DbConnector();
        Connection dbConn = connector.getConnection();

        try {
            // The email is bound as a statement parameter rather than joined into the SQL text, so
            // quotes in it are sent as data.
            String sqlQuery = "select * from tbKonsumen where Email = ?";
            PreparedStatement stmt = dbConn.prepareStatement(sqlQuery);
            stmt.setString(1, email);
            ResultSet rs = stmt.executeQuery();

            // Only the first matching row is read; with no match the address view keeps its layout
            // text.
            if(rs.next()){ String alamat = rs.getString("AlamatOutlet");
                addressView.setText(alamat);
            }

        } catch (Exception ex) {
            // Any failure is printed and swallowed, so the change-address button below is still
            // wired.
            ex.printStackTrace();
        }

        changeAddressButton.setOnClickListener(new OpenUbahAlamatClickListener(this, email));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == com.alderex.myapplication.R.id.action_settings) {
            return true;
        }

        // Respond to the action bar's Up/Home button
        if (android.R.id.home == id) {
            // Up closes this screen and the call still reaches the superclass handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

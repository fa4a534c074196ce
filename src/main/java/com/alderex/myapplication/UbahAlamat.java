/*
 * Address-editing screen: onCreate looks up the current AlamatOutlet for the email from the intent
 * and puts it into the text field. It then gives the save listener the activity, the email and the
 * same open connection the lookup used. The toolbar's up arrow closes it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class UbahAlamat extends android.support.v7.app.AppCompatActivity{
    DbConnector connector;
    EditText alamatField;
    Button simpanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ubah_alamat);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        final String email = intent.getStringExtra("Email");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        alamatField = (EditText)findViewById(R.id.etUbahAlamat);
        simpanButton = (Button)findViewById(R.id.btnSimpanAlamat);
        connector = new DbConnector();
        // If this is null, prepareStatement throws, the catch prints it, the field stays empty,
        // and the listener is still handed the null connection.
        Connection con = connector.getConnection();
        String query,alamat;
        try {
            query = "select Email,AlamatOutlet from tbKonsumen where Email=?";
            PreparedStatement ps = con.prepareStatement(query);
            ps.setString(1, email);
            ResultSet rs = ps.executeQuery();
            // When no row matches the email, the field keeps its layout default.
            if (rs.next()) {
                alamat = rs.getString("AlamatOutlet");
                alamatField.setText(alamat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The connection is passed to the listener, so this method does not close it.
        simpanButton.setOnClickListener(new UbahAlamatClickListener(this, email, con));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        } else if (android.R.id.home == id) {
            // The up arrow closes the screen, and the item then also goes to the superclass
            // handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

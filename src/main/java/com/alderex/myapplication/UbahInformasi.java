/*
 * Profile-editing screen: onCreate fetches the name, store name, two phone numbers and bank
 * details from tbKonsumen for the email in the intent, and fills the seven fields with them. It
 * then attaches a save listener that receives the activity, the email and the connection the
 * lookup used. The toolbar's up arrow closes the screen.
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

public class UbahInformasi extends android.support.v7.app.AppCompatActivity{
    /**
     * One field per looked-up column; they are package-visible so the save listener, which is
     * given this activity, can reach them.
     */
    EditText namaLengkap,namaTokoField,teleponField,teleponTokoField,namaBankField,pemilikRekeningField,nomorRekeningField;
    DbConnector connector;
    Button simpanButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ubah_informasi);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        namaLengkap = (EditText)findViewById(R.id.etUbahNamaLenkap);
        namaTokoField = (EditText)findViewById(R.id.etUbahNamaToko);
        teleponField = (EditText)findViewById(R.id.etUbahTelepon);
        teleponTokoField = (EditText)findViewById(R.id.etUbahTeleponToko);
        namaBankField = (EditText)findViewById(R.id.etUbahNamaBank);
        pemilikRekeningField = (EditText)findViewById(R.id.etUbahPemilikRekening);
        nomorRekeningField = (EditText)findViewById(R.id.etUbahNomorRekening);
        simpanButton = (Button)findViewById(R.id.btnSimpanInfo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        final String email = intent.getStringExtra("Email");
        connector = new DbConnector();
        // A null connection makes prepareStatement throw; the catch prints it, every field stays
        // blank, and the listener is handed null.
        Connection con = connector.getConnection();
        String query;
        String nama,namaToko,telepon,teleponToko,bank,pemilik,rekening;
        try {
            // The email is bound as a parameter, and only the first matching row is used.
            query = "select Email,NamaKonsumen,NamaOutlet,TeleponKonsumen,TeleponOutlet,NamaBank,PemilikRekening,NoRekening from tbKonsumen where Email=?";
            PreparedStatement ps = con.prepareStatement(query);
            ps.setString(1, email);
            ResultSet rs = ps.executeQuery();
            // When no row matches, all seven fields keep their layout defaults.
            if (rs.next()) {
                nama = rs.getString("NamaKonsumen");
                namaToko = rs.getString("NamaOutlet");
                telepon = rs.getString("TeleponKonsumen");
                teleponToko = rs.getString("TeleponOutlet");
                bank = rs.getString("NamaBank");
                pemilik = rs.getString("PemilikRekening");
                rekening = rs.getString("NoRekening");
                // A NULL column reaches setText as null, which a TextView shows as empty text.
                namaLengkap.setText(nama);
                namaTokoField.setText(namaToko);
                teleponField.setText(telepon);
                teleponTokoField.setText(teleponToko);
                namaBankField.setText(bank);
                pemilikRekeningField.setText(pemilik);
                nomorRekeningField.setText(rekening);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The connection is passed to the listener, so this method does not close it.
        simpanButton.setOnClickListener(new UbahInformasiClickListener(this, email, con));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }else if (android.R.id.home == id) {
            // The up arrow closes the screen, and the item then also goes to the superclass
            // handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

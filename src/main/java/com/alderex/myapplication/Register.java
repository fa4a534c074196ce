/*
 * Shows the registration form, binds each input field and the submit button once the layout is
 * set, and attaches a click listener that receives this activity. The only screen-level actions
 * are closing on the Up arrow and re-enabling the submit button.
 */
package com.alderex.myapplication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class Register extends android.support.v7.app.AppCompatActivity{

    /**
     * Bound in onCreate; these are null before it runs.
     */
    EditText namaToko,alamatToko,namaKonsumen,teleponToko, teleponKonsumen,emailDaftar,pwdDaftar, ulangPwdDaftar, idMitra, kota;
    Button daftarButton;
    DbConnector connector;
    /**
     * Posts the change to the UI thread because views may only be changed there, so this can be
     * called from a background thread.
     */
    public void enableSubmit()
    {
        runOnUiThread(() -> daftarButton.setEnabled(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        connector = new DbConnector();
        namaToko = (EditText) findViewById(R.id.etNamaToko);
        alamatToko = (EditText) findViewById(R.id.etAlamatToko);
        namaKonsumen = (EditText) findViewById(R.id.etNamaKonsumen);
        teleponToko = (EditText) findViewById(R.id.etTeleponToko);
        teleponKonsumen = (EditText) findViewById(R.id.etTeleponKonsumen);
        emailDaftar = (EditText) findViewById(R.id.etEmailDaftar);
        pwdDaftar = (EditText) findViewById(R.id.etPwdDaftar);
        ulangPwdDaftar = (EditText) findViewById(R.id.etUlangPwdDaftar);
        idMitra = (EditText) findViewById(R.id.etIDMitra);
        kota = (EditText) findViewById(R.id.etKota);
        daftarButton = (Button) findViewById(R.id.btnDaftar);
        // The listener gets the activity itself.
        daftarButton.setOnClickListener(new RegisterClickListener2(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        } else if (android.R.id.home == id) {
            // The Up arrow closes this screen, then still falls through to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

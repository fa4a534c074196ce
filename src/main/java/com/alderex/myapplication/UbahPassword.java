/*
 * Password-change screen: it binds the old password, new password and repeated new password fields
 * and the save button. It gives UbahPasswordClickListener2 this activity and the email from the
 * launching intent. No database work happens in this class, and the toolbar's up arrow closes the
 * screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class UbahPassword extends android.support.v7.app.AppCompatActivity{
    EditText passLama, passBaru, ulangPassBaru;
    Button simpanButton;
    DbConnector connector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ubah_password);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // Null when the intent carries no "Email" extra; it is passed on unchanged to the
        // listener.
        final String email = intent.getStringExtra("Email");
        passLama = (EditText)findViewById(R.id.etPassLama);
        passBaru = (EditText)findViewById(R.id.etPassBaru);
        ulangPassBaru = (EditText)findViewById(R.id.etUlangPassBaru);
        simpanButton = (Button)findViewById(R.id.btnSimpanPass);
        simpanButton.setOnClickListener(new UbahPasswordClickListener2(this, email));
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

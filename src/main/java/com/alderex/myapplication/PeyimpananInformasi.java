/*
 * Fills a profile screen. onCreate wires the toolbar, reads the "Email" intent extra, finds six
 * text views and a progress bar, and creates a DbConnector. It then calls loadUserInfo, which
 * gives this activity to a KonsumenLoadTask. The two buttons are found afterwards, and each gets a
 * listener holding this activity and the same email.
 */
package com.alderex.myapplication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the stored account details and offers a password-change and an information-change button.
 */
public class PeyimpananInformasi extends android.support.v7.app.AppCompatActivity {

    String savedName, savedShopName, savedPhone, savedShopPhone, savedSalesId, savedEmail;
    TextView nameView, shopNameView, phoneView, shopPhoneView, salesIdView, emailView;
    Button changePasswordButton, changeInfoButton;
    ProgressBar loadingBar;

    public void loadUserInfo() {
        KonsumenLoadTask task = new KonsumenLoadTask(PeyimpananInformasi.this);
        // The single empty-string argument is the only input besides this activity, which the task
        // receives through its constructor.
        task.execute(new String[]{""});
    }

    DbConnector dataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyimpanan_informasi);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // show the toolbar's home/up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null when the launching intent set no "Email" extra; the value is passed unchanged to
        // both button listeners below.
        String email = getIntent().getStringExtra("Email");

        nameView = (TextView)findViewById(R.id.txtNamainfo);
        shopNameView = (TextView)findViewById(R.id.txtNamaTokoInfo);
        phoneView = (TextView)findViewById(R.id.txtTeleponInfo);
        shopPhoneView = (TextView)findViewById(R.id.txtTeleponTokoInfo);
        salesIdView = (TextView)findViewById(R.id.txtIdSalesInfo);
        emailView = (TextView)findViewById(R.id.txtEmailInfo);
        loadingBar = (ProgressBar)findViewById(R.id.progressBar74);

        dataHelper = new DbConnector();

        // Started only once all six text views, the progress bar and dataHelper are assigned.
        loadUserInfo();

        changePasswordButton = (Button)findViewById(R.id.UbahPass);
        changeInfoButton = (Button)findViewById(R.id.UbahInfo);

        changePasswordButton.setOnClickListener(new UbahPasswordClickListener(PeyimpananInformasi.this, email));
        changeInfoButton.setOnClickListener(new OpenUbahInformasiClickListener(PeyimpananInformasi.this, email));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        // Up navigation finishes the activity and then also lets the superclass handle the item;
        // the settings item is consumed with true and does nothing else.
        if(android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}

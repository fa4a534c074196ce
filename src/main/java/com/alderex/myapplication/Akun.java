/*
 * Account screen that reads the signed-in user's "Email" from the launching intent and hands it to
 * every navigation and menu button listener, each built with this activity and that email.
 * onCreate finds all views first and only then calls loadAccountData, so the task started there
 * runs after the views it may use are set. Back needs two presses within 1500 ms to leave, and the
 * second press ends on the device home screen rather than a previous screen. The action bar Up
 * button closes the activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class Akun extends android.support.v7.app.AppCompatActivity {

    DbConnector connector;
    String email;
    ProgressBar loadingBar;
    android.widget.ImageButton homeButton, kategoriButton, merekButton, cartButton;
    android.widget.ImageButton orderButton, storageInfoButton, addressButton, refundButton, contactButton, caraPembelianButton, exitButton;
    TextView storeNameView;
    String outletName;

    /**
     * Starts LoadOutletNameTask with this activity and a single empty-string argument; it is only
     * called from onCreate, after storeNameView and the menu buttons are found.
     */
    public void loadAccountData() {
        new LoadOutletNameTask(this).execute("");
    }

    /**
     * Set by the first back press; a later press sees it true and takes the exit path.
     */
    boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            finish();
            // After finish, an ACTION_MAIN intent in CATEGORY_HOME sends the user to the launcher;
            // FLAG_ACTIVITY_NEW_TASK lets it start outside this task.
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory( Intent.CATEGORY_HOME );
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        }

        // Runs on every press: arms the flag, shows the exit hint and posts AkunResetFlagRunnable
        // on a Handler bound to the current (main) thread to run 1500 ms later.
        backPressedOnce = true;
        Toast.makeText(this, "Klik sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new AkunResetFlagRunnable(this), 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alderex.myapplication.R.layout.activity_akun);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(com.alderex.myapplication.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        connector = new DbConnector();
        Intent intent = getIntent();

        // Read from the intent's "Email" extra, null if the caller left it out, and passed
        // unchanged to every listener below.
        String email = intent.getStringExtra("Email");

        loadingBar = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar71);

        homeButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.HomeButton);
        kategoriButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.KategoriButton);
        merekButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.MerekButton);
        cartButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.CartButton);

        homeButton.setOnClickListener(new AkunOpenHomeClickListener(this, email));

        kategoriButton.setOnClickListener(new EmailKategoriClickListener(this, email));

        merekButton.setOnClickListener(new OpenMerkClickListener12(this, email));

        cartButton.setOnClickListener(new OpenKeranjangFromAkunListener(this, email));

        storeNameView = (TextView) findViewById(com.alderex.myapplication.R.id.akunnamatoko);

        orderButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnSeluruhOrder);

        storageInfoButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnPenyimpananInformasi);

        addressButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnAlamatPengiriman);

        refundButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnInfoRefund);

        contactButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnHubungi);

        caraPembelianButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnCaraPembelian);

        exitButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.imgbtnExit);

        // Called once the store name view and menu buttons are found; the click listeners are
        // attached right after, all before onCreate returns.
        loadAccountData();

        orderButton.setOnClickListener(new OrderButtonClickListener(this, email));

        storageInfoButton.setOnClickListener(new AccountInfoClickListener(this, email));

        addressButton.setOnClickListener(new OpenShippingListener(this, email));

        contactButton.setOnClickListener(new ContactUsClickListener2(this, email));

        refundButton.setOnClickListener(new RefundClickListener(this, email));

        caraPembelianButton.setOnClickListener(new CaraPembelianClickListener(this, email));

        exitButton.setOnClickListener(new LogoutClickListener(this, email));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == com.alderex.myapplication.R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        // Respond to the action bar's Up/Home button
        if (android.R.id.home == id) {
            // Up closes this screen; the call still falls through to the superclass handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

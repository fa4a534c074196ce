/*
 * Acts as a navigation hub with no data loading of its own. onCreate reads the Email extra from
 * the launching intent. It hands that value, together with this activity, to a separate listener
 * on each of 4 bottom-bar buttons and 28 category image buttons. What a click does therefore lives
 * entirely in those listener classes. Back presses go through a two-press exit: exitPending is
 * kept across presses, and each press posts a delayed ClearBusyRunnable built with this activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.Toast;

public class Kategori extends android.support.v7.app.AppCompatActivity {

    /**
     * One field per category button. In this class each is assigned once in onCreate from the
     * layout and is used only there, to attach its listener.
     */
    ImageButton smartphoneButton;
    ImageButton tabletButton;
    ImageButton komputerButton;
    ImageButton laptopButton;
    ImageButton antigoresButton;
    ImageButton casingButton;
    ImageButton chargerButton;
    ImageButton earphoneButton;
    ImageButton microsdButton;
    ImageButton powerbankButton;
    ImageButton coolerButton;
    ImageButton flashdiskButton;
    ImageButton headsetButton;
    ImageButton modemButton;
    ImageButton monitorButton;
    ImageButton mouseKeyboardButton;
    ImageButton mousepadButton;
    ImageButton printerButton;
    ImageButton proyektorButton;
    ImageButton speakerButton;
    ImageButton taslaptopButton;
    ImageButton tintaButton;
    ImageButton ponselButton;
    ImageButton vrglassesButton;
    ImageButton smartwatchButton;
    ImageButton tongsisButton;
    ImageButton cctvButton;
    ImageButton bateraiButton;
    /**
     * Bottom-bar buttons. Unlike the per-category screens, no Kategori button is bound here.
     */
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    ImageButton homeButton;

    /**
     * Starts false, so the first back press only shows the hint toast and arms the exit branch for
     * the next press.
     */
    boolean exitPending = false;

    // A second back press within the delay leaves to the home screen.
    @Override
    public void onBackPressed() {
        // Exit branch: super.onBackPressed and finish close this activity. Then an ACTION_MAIN
        // intent with CATEGORY_HOME opens the launcher. FLAG_ACTIVITY_NEW_TASK is set so the home
        // screen starts in its own task rather than this app's.
        if (exitPending){
            super.onBackPressed();
            finish();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        // Execution reaches this point after the exit branch as well, so every press sets the
        // flag, shows the toast and posts a runnable.
        exitPending = true;
        Toast.makeText(Kategori.this, "Klik sekali lagi untuk keluar",
                Toast.LENGTH_SHORT).show();

        // new Handler() binds to the calling thread's looper, here the main thread, so
        // ClearBusyRunnable runs there 1500 ms later. Each press queues its own runnable, and none
        // of them is cancelled.
        new Handler().postDelayed(new ClearBusyRunnable(this), 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran just above. Calling
        // these two before it would throw a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // Null when the launching intent carries no Email extra; it is passed on unchecked to
        // every listener below.
        final String email = i.getStringExtra("Email");


        // Each id looked up below must exist in activity_kategori. Otherwise findViewById returns
        // null and the matching setOnClickListener throws.
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Every listener is a new instance built with this activity and the same email string; no
        // two buttons share a listener object.
        homeButton.setOnClickListener(new OpenHomeListener2(Kategori.this, email));
        merekButton.setOnClickListener(new OpenMerkClickListener2(Kategori.this, email));
        cartButton.setOnClickListener(new CartButtonClickListener(Kategori.this, email));
        profileButton.setOnClickListener(new KategoriAkunClickListener(Kategori.this, email));

        smartphoneButton = (ImageButton) findViewById(R.id.imgbtnSmartphone);
        tabletButton = (ImageButton) findViewById(R.id.imgbtnTablet);
        komputerButton = (ImageButton) findViewById(R.id.imgbtnKomputer);
        laptopButton = (ImageButton) findViewById(R.id.imgbtnLaptop);
        antigoresButton = (ImageButton) findViewById(R.id.imgbtnAntigores);
        casingButton = (ImageButton) findViewById(R.id.imgbtnCasing);
        chargerButton = (ImageButton) findViewById(R.id.imgbtnCharger);
        earphoneButton = (ImageButton) findViewById(R.id.imgbtnEarphone);
        microsdButton = (ImageButton) findViewById(R.id.imgbtnMicrosd);
        powerbankButton = (ImageButton) findViewById(R.id.imgbtnPowerbank);
        coolerButton = (ImageButton) findViewById(R.id.imgbtnCooler);
        flashdiskButton = (ImageButton) findViewById(R.id.imgbtnFlashdisk);
        headsetButton = (ImageButton) findViewById(R.id.imgbtnHeadset);
        modemButton = (ImageButton) findViewById(R.id.imgbtnModem);
        monitorButton = (ImageButton) findViewById(R.id.imgbtnMonitor);
        mouseKeyboardButton = (ImageButton) findViewById(R.id.imgbtnMouseKeyboard);
        mousepadButton = (ImageButton) findViewById(R.id.imgbtnMousepad);
        printerButton = (ImageButton) findViewById(R.id.imgbtnPrinter);
        proyektorButton = (ImageButton) findViewById(R.id.imgbtnProyektor);
        speakerButton = (ImageButton) findViewById(R.id.imgbtnSpeaker);
        taslaptopButton = (ImageButton) findViewById(R.id.imgbtnTaslaptop);
        tintaButton = (ImageButton) findViewById(R.id.imgbtnTinta);
        ponselButton = (ImageButton) findViewById(R.id.imgbtnPonsel);
        vrglassesButton = (ImageButton) findViewById(R.id.imgbtnVrglasses);
        smartwatchButton = (ImageButton) findViewById(R.id.imgbtnSmartwatch);
        cctvButton = (ImageButton) findViewById(R.id.imgbtnCctv);
        tongsisButton = (ImageButton) findViewById(R.id.imgbtnTongsis);
        bateraiButton = (ImageButton) findViewById(R.id.imgbtnBaterai);

        // Category buttons follow the same pattern, one listener class per button. Adding a
        // category therefore takes a field, a lookup and a listener line here, plus the view in
        // the layout.
        smartphoneButton.setOnClickListener(new KategoriSmartphoneClickListener(Kategori.this, email));
        tabletButton.setOnClickListener(new OpenTabletClickListener(Kategori.this, email));
        komputerButton.setOnClickListener(new KategoriClickListener3(Kategori.this, email));
        laptopButton.setOnClickListener(new OpenKategoriLaptopListener(Kategori.this, email));
        antigoresButton.setOnClickListener(new AntigoresOpenListener(Kategori.this, email));
        casingButton.setOnClickListener(new CasingNavigationListener(Kategori.this, email));
        chargerButton.setOnClickListener(new KategoriChargerClickListener(Kategori.this, email));
        earphoneButton.setOnClickListener(new EarphoneCategoryClickListener(Kategori.this, email));
        microsdButton.setOnClickListener(new OpenMicrosdListener(Kategori.this, email));
        powerbankButton.setOnClickListener(new PowerbankOpenClickListener(Kategori.this, email));
        coolerButton.setOnClickListener(new CoolerCategoryClickListener(Kategori.this, email));
        flashdiskButton.setOnClickListener(new OpenFlashdiskListener(Kategori.this, email));
        headsetButton.setOnClickListener(new KategoriHeadsetClickListener(Kategori.this, email));
        modemButton.setOnClickListener(new OpenModemCategoryListener(Kategori.this, email));
        monitorButton.setOnClickListener(new KategoriMonitorClickListener(Kategori.this, email));
        mouseKeyboardButton.setOnClickListener(new KategoriMousekeyboardListener(Kategori.this, email));
        mousepadButton.setOnClickListener(new MousepadCategoryClickListener(Kategori.this, email));
        printerButton.setOnClickListener(new KategoriClickListener(Kategori.this, email));
        proyektorButton.setOnClickListener(new KategoriToProyektorListener(Kategori.this, email));
        speakerButton.setOnClickListener(new OpenSpeakerClickListener(Kategori.this, email));
        taslaptopButton.setOnClickListener(new KategoriNavigationListener2(Kategori.this, email));
        tintaButton.setOnClickListener(new OpenKategoriTintaListener(Kategori.this, email));
        ponselButton.setOnClickListener(new KategoriPonselClickListener(Kategori.this, email));
        vrglassesButton.setOnClickListener(new VrGlassesButtonListener(Kategori.this, email));
        smartwatchButton.setOnClickListener(new KategoriClickListener2(Kategori.this, email));
        cctvButton.setOnClickListener(new OpenCctvCategoryListener(Kategori.this, email));
        tongsisButton.setOnClickListener(new OpenKategoriTongsisClickListener(Kategori.this, email));
        bateraiButton.setOnClickListener(new BateraiOpenListener(Kategori.this, email));


    }

    /**
     * Returns true for action_settings without doing anything. For home it finishes this screen
     * and still passes the item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

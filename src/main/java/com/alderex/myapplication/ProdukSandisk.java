/*
 * Drives a brand product list screen. onCreate inflates the layout, makes the toolbar the action
 * bar with an up arrow, reads the user's email from the Intent, and gives the navigation buttons
 * listeners that carry that email. It then creates productList, starts the initial load through
 * loadProducts, and finally attaches one listener to each filter label. The load task and filter
 * listeners receive only this activity and reach productList and the views through it.
 * onOptionsItemSelected closes the screen when the up arrow is tapped.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Every listener and the load task are given this activity, so they all act on the same fields
 * rather than on separate copies.
 */
public class ProdukSandisk extends android.support.v7.app.AppCompatActivity {
    /**
     * Package-private; after onCreate it holds the DbConnector created on the later of its two
     * assignments.
     */
    DbConnector connector;

    ListView productListView;
    /**
     * Public so that code handed this activity can fill or read it; it is created in onCreate
     * before the load task starts.
     */
    public ArrayList<ProductItem> productList;

    /**
     * Filter labels found by ids ending in ProdukSandisk; a missing id yields null from
     * findViewById and a NullPointerException on the listener call.
     */
    TextView allFilter;
    TextView screenProtectorFilter;
    TextView casingFilter;
    TextView chargerFilter;
    TextView coolerFilter;
    TextView earphoneFilter;
    TextView flashdiskFilter;
    TextView headsetFilter;
    TextView computerFilter;
    TextView notebookFilter;
    TextView microSdFilter;
    TextView modemFilter;
    TextView monitorFilter;
    TextView mouseKeyboardFilter;
    TextView mousepadFilter;
    TextView powerbankFilter;
    TextView printerFilter;
    TextView projectorFilter;
    TextView smartphoneFilter;
    TextView speakerFilter;
    TextView tabletFilter;
    TextView laptopAccessoryFilter;
    TextView inkFilter;

    byte[] imageBytes;
    /**
     * A second byte-array field alongside imageBytes, also package-private and so reachable by
     * code given this activity.
     */
    byte[] productImageBytes;
    Bitmap productBitmap;
    /**
     * Located under its own numbered id in onCreate and kept as a field so other code holding the
     * activity can reach it.
     */
    ProgressBar progressBar;

    /**
     * Navigation buttons whose ids are the same across the product screens.
     */
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs to run before any lookup, because findViewById searches the view tree inflated
        // here.
        setContentView(R.layout.activity_produk_sandisk);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, which keeps getSupportActionBar from returning null
        // below.
        setSupportActionBar(toolbar);
        // The up arrow enabled here is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // Gives null when the "Email" extra is absent, and that null is forwarded to every
        // navigation listener.
        final String email = i.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar63);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Navigation listeners take the activity and the email; they are the only listeners here
        // that receive the email.
        homeButton.setOnClickListener(new HomeNavigationListener5(this, email));
        categoryButton.setOnClickListener(new KategoriNavigationListener3(this, email));
        brandButton.setOnClickListener(new OpenMerkListener14(this, email));
        cartButton.setOnClickListener(new OpenKeranjangListener13(this, email));
        profileButton.setOnClickListener(new OpenAkunListener12(this, email));
        connector = new DbConnector();

        productListView = (ListView) findViewById(R.id.lvProdukSandisk);
        // Built before loadProducts so the task, which receives this activity, finds a list rather
        // than null.
        productList = new ArrayList<>();

        connector = new DbConnector();

        // The filter label fields are still null here, because they are assigned only after this
        // call.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllProdukSandisk);

        // Filter listeners are constructed with just the activity.
        allFilter.setOnClickListener(new EnableAllExceptAllListener2(this));

        screenProtectorFilter = (TextView) findViewById(R.id.txtAntigoresProdukSandisk);

        screenProtectorFilter.setOnClickListener(new EnableAllExceptScreenProtectorListener2(this));

        casingFilter = (TextView) findViewById(R.id.txtCasingProdukSandisk);

        casingFilter.setOnClickListener(new EnableAllExceptCasingListener2(this));

        chargerFilter = (TextView) findViewById(R.id.txtChargerProdukSandisk);

        chargerFilter.setOnClickListener(new EnableAllExceptChargerListener2(this));

        coolerFilter = (TextView) findViewById(R.id.txtCoolerProdukSandisk);

        coolerFilter.setOnClickListener(new SandiskTab1ClickListener(this));

        earphoneFilter = (TextView) findViewById(R.id.txtEarphoneProdukSandisk);

        earphoneFilter.setOnClickListener(new SandiskTab2ClickListener(this));

        flashdiskFilter = (TextView) findViewById(R.id.txtFlashdiskProdukSandisk);

        flashdiskFilter.setOnClickListener(new SandiskTab3ClickListener(this));

        headsetFilter = (TextView) findViewById(R.id.txtHeadsetProdukSandisk);

        headsetFilter.setOnClickListener(new SandiskTab4ClickListener(this));

        computerFilter = (TextView) findViewById(R.id.txtKomputerProdukSandisk);

        computerFilter.setOnClickListener(new SandiskTab5ClickListener(this));


        notebookFilter = (TextView) findViewById(R.id.txtLaptopProdukSandisk);

        notebookFilter.setOnClickListener(new SandiskTab6ClickListener(this));

        microSdFilter = (TextView) findViewById(R.id.txtMicrosdProdukSandisk);

        microSdFilter.setOnClickListener(new SandiskTab7ClickListener(this));

        modemFilter = (TextView) findViewById(R.id.txtModemProdukSandisk);

        modemFilter.setOnClickListener(new SandiskTab8ClickListener(this));

        monitorFilter = (TextView) findViewById(R.id.txtMonitorProdukSandisk);

        monitorFilter.setOnClickListener(new SandiskTab9ClickListener(this));

        mouseKeyboardFilter = (TextView) findViewById(R.id.txtMousekeyboardProdukSandisk);

        mouseKeyboardFilter.setOnClickListener(new SandiskTab10ClickListener(this));

        mousepadFilter = (TextView) findViewById(R.id.txtMousepadProdukSandisk);

        mousepadFilter.setOnClickListener(new SandiskTab11ClickListener(this));

        powerbankFilter = (TextView) findViewById(R.id.txtPowerbankProdukSandisk);

        powerbankFilter.setOnClickListener(new SandiskTab12ClickListener(this));

        printerFilter = (TextView) findViewById(R.id.txtPrinterProdukSandisk);

        printerFilter.setOnClickListener(new EnableAllExceptPrinterListener2(this));

        projectorFilter = (TextView) findViewById(R.id.txtProyektorProdukSandisk);

        projectorFilter.setOnClickListener(new EnableAllExceptProjectorListener2(this));

        smartphoneFilter = (TextView) findViewById(R.id.txtSmartphoneProdukSandisk);

        smartphoneFilter.setOnClickListener(new EnableAllExceptSmartphoneListener2(this));

        speakerFilter = (TextView) findViewById(R.id.txtSpeakerProdukSandisk);

        speakerFilter.setOnClickListener(new EnableAllExceptSpeakerListener2(this));

        tabletFilter = (TextView) findViewById(R.id.txtTabletProdukSandisk);

        tabletFilter.setOnClickListener(new EnableAllExceptTabletListener2(this));

        laptopAccessoryFilter = (TextView) findViewById(R.id.txtTaslaptopProdukSandisk);

        laptopAccessoryFilter.setOnClickListener(new EnableAllExceptLaptopAccessoryListener2(this));

        inkFilter = (TextView) findViewById(R.id.txtTintaProdukSandisk);

        // Last filter label; activity_produk_sandisk must contain this id, otherwise the call on
        // it throws.
        inkFilter.setOnClickListener(new EnableAllExceptInkListener2(this));

    }


    /**
     * Every call builds a new task and starts it with a single empty string, so reloading never
     * reuses a task object.
     */
    public void loadProducts() {
        SandiskProductLoader6 task = new SandiskProductLoader6(this);
        task.execute("");
    }


    /**
     * Processes menu items and the toolbar's up arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Marks the settings item as handled without doing anything else.
            return true;
        }
        else if (android.R.id.home == id) {
            // Ends this activity so the back stack shows the previous screen; control still
            // continues to the superclass call afterwards.
            finish();
        } //action bar home id

        // Provides the return value for the up arrow and every item not matched above.
        return super.onOptionsItemSelected(item);
    }
}

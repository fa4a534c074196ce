/*
 * Shows the Epson product screen. It inflates the layout, makes the layout's toolbar the action
 * bar with an up arrow, wires the five bottom navigation buttons, starts a product load and
 * attaches a click listener to each of the 23 category labels. The "Email" string from the
 * launching intent goes to every navigation listener. This activity itself goes to the loader and
 * to every category listener, which can then reach its fields such as the public products list.
 */
package com.alderex.myapplication;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Holds the view references and the product list that the loader and the category listeners act on
 * through the activity instance passed to them.
 */
public class ProdukEpson extends AppCompatActivity {
    /**
     * Each button gets its own listener, built in onCreate from this activity and the email read
     * from the launching intent.
     */
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;

    /**
     * Bound in onCreate to the layout's progressBar52 view; this class never changes its
     * visibility itself.
     */
    ProgressBar progressBar;

    /**
     * Assigned in onCreate before loadProducts runs.
     */
    DbConnector connector;
    ListView productList;
    byte[] imageBytes;
    Bitmap bitmap;
    /**
     * One label per product category; onCreate binds each one to its own listener instance.
     */
    TextView allView, antigoresView, casingView, chargerView, coolerView, earphoneView, flashdiskView, headsetView,
            komputerView, laptopView, microsdView, modemView, monitorView, mousekeyboardView, mousepadView, powerbankView, printerView,
            proyektorView, smartphoneView, speakerView, tabletView, taslaptopView, tintaView;

    /**
     * Each call builds a fresh EpsonProductLoader7 for this activity and calls execute with a
     * single empty-string argument, so a second call starts another load rather than reusing the
     * first loader.
     */
    public void loadProducts() {
        EpsonProductLoader7 loader = new EpsonProductLoader7(this);
        loader.execute("");
    }
    /**
     * Public, so any class holding this activity can read or fill it; onCreate sets it to a new
     * empty list before loadProducts, so it is not null when loading begins.
     */
    public ArrayList<ProductItem> products;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Must come before every findViewById below; without a content view those lookups return
        // null.
        setContentView( R.layout.activity_produk_epson );

        //config toolbar nya
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar returns this toolbar only after this call, so the two display-option
        // calls below depend on this order.
        setSupportActionBar(myToolbar);
        //config toolbar nya
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar ().setDisplayShowHomeEnabled ( true );
        // Null when the launching intent has no "Email" extra; the value is passed unchanged to
        // all five navigation listeners.
        String emailLogin = getIntent().getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar52);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Navigation listeners take the activity and the email, while the category listeners
        // further down take only the activity.
        homeButton.setOnClickListener(
                new EpsonHomeClickListener(ProdukEpson.this, emailLogin)
        );

        categoryButton.setOnClickListener(
                new EpsonCategoryClickListener(ProdukEpson.this, emailLogin)
        );

        brandButton.setOnClickListener(
                new OpenMerkListener11(ProdukEpson.this, emailLogin)
        );

        cartButton.setOnClickListener(
                new OpenKeranjangListener10(ProdukEpson.this, emailLogin)
        );

        profileButton.setOnClickListener(
                new OpenAkunListener9(ProdukEpson.this, emailLogin)
        );
        connector = new DbConnector();
        // The list view and the empty products list are assigned before loadProducts, so both
        // exist when the loader, which receives this activity, starts.
        productList = (ListView) findViewById(R.id.lvProdukEpson);
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        // Called before the category labels below are looked up and bound.
        loadProducts();

        // Like every label below, this one gets a new listener built with this activity; which
        // products a listener selects is decided inside that listener class, not here.
        allView = (TextView) findViewById(R.id.txtAllProdukEpson);
        allView.setOnClickListener(
                new EpsonFilterSevenListener(this)
        );

        antigoresView = (TextView) findViewById(R.id.txtAntigoresProdukEpson);
        antigoresView.setOnClickListener(
                new EpsonFilterEightListener(this)
        );

        casingView = (TextView) findViewById(R.id.txtCasingProdukEpson);
        casingView.setOnClickListener(
                new EpsonFilterNineListener(this)
        );

        chargerView = (TextView) findViewById(R.id.txtChargerProdukEpson);
        chargerView.setOnClickListener(
                new EpsonFilterTenListener(this)
        );

        // Cooler through printer use EpsonOption5Listener to EpsonOption17Listener in label order.
        coolerView = (TextView) findViewById(R.id.txtCoolerProdukEpson);
        coolerView.setOnClickListener(
                new EpsonOption5Listener(this)
        );

        earphoneView = (TextView) findViewById(R.id.txtEarphoneProdukEpson);
        earphoneView.setOnClickListener(
                new EpsonOption6Listener(this)
        );

        flashdiskView = (TextView) findViewById(R.id.txtFlashdiskProdukEpson);
        flashdiskView.setOnClickListener(
                new EpsonOption7Listener(this)
        );

        headsetView = (TextView) findViewById(R.id.txtHeadsetProdukEpson);
        headsetView.setOnClickListener(
                new EpsonOption8Listener(this)
        );

        komputerView = (TextView) findViewById(R.id.txtKomputerProdukEpson);
        komputerView.setOnClickListener(
                new EpsonOption9Listener(this)
        );

        laptopView = (TextView) findViewById(R.id.txtLaptopProdukEpson);
        laptopView.setOnClickListener(
                new EpsonOption10Listener(this)
        );

        microsdView = (TextView) findViewById(R.id.txtMicrosdProdukEpson);
        microsdView.setOnClickListener(
                new EpsonOption11Listener(this)
        );

        modemView = (TextView) findViewById(R.id.txtModemProdukEpson);
        modemView.setOnClickListener(
                new EpsonOption12Listener(this)
        );

        monitorView = (TextView) findViewById(R.id.txtMonitorProdukEpson);
        monitorView.setOnClickListener(
                new EpsonOption13Listener(this)
        );

        mousekeyboardView = (TextView) findViewById(R.id.txtMousekeyboardProdukEpson);
        mousekeyboardView.setOnClickListener(
                new EpsonOption14Listener(this)
        );

        mousepadView = (TextView) findViewById(R.id.txtMousepadProdukEpson);
        mousepadView.setOnClickListener(
                new EpsonOption15Listener(this)
        );

        powerbankView = (TextView) findViewById(R.id.txtPowerbankProdukEpson);
        powerbankView.setOnClickListener(
                new EpsonOption16Listener(this)
        );

        printerView = (TextView) findViewById(R.id.txtPrinterProdukEpson);
        printerView.setOnClickListener(
                new EpsonOption17Listener(this)
        );

        // Proyektor through tinta use EpsonFilterOne to EpsonFilterSix, while the first four
        // labels above use EpsonFilterSeven to EpsonFilterTen.
        proyektorView = (TextView) findViewById(R.id.txtProyektorProdukEpson);
        proyektorView.setOnClickListener(
                new EpsonFilterOneListener(this)
        );

        smartphoneView = (TextView) findViewById(R.id.txtSmartphoneProdukEpson);
        smartphoneView.setOnClickListener(
                new EpsonFilterTwoListener(this)
        );

        speakerView = (TextView) findViewById(R.id.txtSpeakerProdukEpson);
        speakerView.setOnClickListener(
                new EpsonFilterThreeListener(this)
        );

        tabletView = (TextView) findViewById(R.id.txtTabletProdukEpson);
        tabletView.setOnClickListener(
                new EpsonFilterFourListener(this)
        );

        taslaptopView = (TextView) findViewById(R.id.txtTaslaptopProdukEpson);
        taslaptopView.setOnClickListener(
                new EpsonFilterFiveListener(this)
        );

        // Last label bound; after this every category view has a listener.
        tintaView = (TextView) findViewById(R.id.txtTintaProdukEpson);
        tintaView.setOnClickListener(
                new EpsonFilterSixListener(this)
        );
    }

    /**
     * Handles items chosen in the toolbar set up in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true consumes the settings item, so the base class never sees it.
            return true;
        }

        // finish activity dan kembali ke previous activity
        if (android.R.id.home == item.getItemId()) { finish(); }
        // The up-arrow case finishes the activity and still falls through here, so the base class
        // result is what gets returned for it.
        return super.onOptionsItemSelected(item);
    }
}

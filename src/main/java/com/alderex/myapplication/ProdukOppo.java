/*
 * Sets up the product list screen for one brand: it inflates the layout and toolbar, reads the
 * user's email from the launching Intent, wires the bottom navigation buttons and one click
 * listener per filter label, and starts a task that loads the products. The email goes only to the
 * navigation listeners. The filter listeners and the load task get just this activity, through
 * which they can reach the public productList and the package-private views. onCreate builds
 * productList before calling loadProducts. The toolbar's up arrow is handled in
 * onOptionsItemSelected, which closes the screen.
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
 * Each filter label and navigation button keeps its own listener instance, created once in
 * onCreate and holding a reference back to this activity.
 */
public class ProdukOppo extends android.support.v7.app.AppCompatActivity {
    /**
     * Package-private, so classes in this package that are handed this activity can read it.
     */
    DbConnector connector;

    ListView productListView;
    /**
     * Public so that objects given this activity, such as the load task and filter listeners, can
     * reach the list; it is null until onCreate creates it.
     */
    public ArrayList<ProductItem> productList;

    /**
     * Filter labels, each looked up by a layout id ending in ProdukOppo; a label missing from the
     * layout makes findViewById return null and the setOnClickListener call on it throw.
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
    TextView selfieStickFilter;

    byte[] imageBytes;
    Bitmap productBitmap;
    /**
     * Looked up in onCreate under its own numbered id, so code holding this activity can show or
     * hide it.
     */
    ProgressBar progressBar;

    /**
     * Bottom navigation buttons whose ids, unlike the filter ids, carry no screen suffix.
     */
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: every findViewById below searches this view tree and
        // returns null before it exists.
        setContentView(R.layout.activity_produk_oppo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar first is what lets getSupportActionBar return it on the next two
        // lines instead of null.
        setSupportActionBar(toolbar);
        // Shows the up arrow; tapping it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // Returns null when the launcher put no "Email" extra, and that null is passed unchanged
        // to all five navigation listeners.
        final String email = i.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar60);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation listener receives both this activity and the email, so the next screen
        // can be opened for the same user.
        homeButton.setOnClickListener(new OppoHomeClickListener(this, email));
        categoryButton.setOnClickListener(new KategoriClickListener(this, email));
        brandButton.setOnClickListener(new MerkClickListener(this, email));
        cartButton.setOnClickListener(new KeranjangClickListener(this, email));
        profileButton.setOnClickListener(new AkunClickListener(this, email));
        connector = new DbConnector();

        productListView = (ListView) findViewById(R.id.lvProdukOppo);
        // Created empty before loadProducts runs, so the task started there never finds
        // productList null.
        productList = new ArrayList<>();

        connector = new DbConnector();

        // Called before the filter labels are looked up, so those fields are still null at this
        // point.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllProdukOppo);

        // Filter listeners get only the activity, not the email.
        allFilter.setOnClickListener(new OppoProductFilterListener(this));

        screenProtectorFilter = (TextView) findViewById(R.id.txtAntigoresProdukOppo);

        screenProtectorFilter.setOnClickListener(new OppoAntigoresFilterListener(this));

        casingFilter = (TextView) findViewById(R.id.txtCasingProdukOppo);

        casingFilter.setOnClickListener(new OppoCasingFilterListener(this));

        chargerFilter = (TextView) findViewById(R.id.txtChargerProdukOppo);

        chargerFilter.setOnClickListener(new OppoChargerFilterListener(this));

        coolerFilter = (TextView) findViewById(R.id.txtCoolerProdukOppo);

        coolerFilter.setOnClickListener(new OppoFilterOneClickListener(this));

        earphoneFilter = (TextView) findViewById(R.id.txtEarphoneProdukOppo);

        earphoneFilter.setOnClickListener(new OppoFilterTwoClickListener(this));

        flashdiskFilter = (TextView) findViewById(R.id.txtFlashdiskProdukOppo);

        flashdiskFilter.setOnClickListener(new OppoFilterThreeClickListener(this));

        headsetFilter = (TextView) findViewById(R.id.txtHeadsetProdukOppo);

        headsetFilter.setOnClickListener(new OppoFilterFourClickListener(this));

        computerFilter = (TextView) findViewById(R.id.txtKomputerProdukOppo);

        computerFilter.setOnClickListener(new OppoFilterFiveClickListener(this));


        notebookFilter = (TextView) findViewById(R.id.txtLaptopProdukOppo);

        notebookFilter.setOnClickListener(new OppoFilterSixClickListener(this));

        microSdFilter = (TextView) findViewById(R.id.txtMicrosdProdukOppo);

        microSdFilter.setOnClickListener(new OppoMicroSdFilterListener(this));

        modemFilter = (TextView) findViewById(R.id.txtModemProdukOppo);

        modemFilter.setOnClickListener(new OppoModemFilterListener(this));

        monitorFilter = (TextView) findViewById(R.id.txtMonitorProdukOppo);

        monitorFilter.setOnClickListener(new OppoMonitorFilterListener(this));

        mouseKeyboardFilter = (TextView) findViewById(R.id.txtMousekeyboardProdukOppo);

        mouseKeyboardFilter.setOnClickListener(new OppoMouseKeyboardFilterListener(this));

        mousepadFilter = (TextView) findViewById(R.id.txtMousepadProdukOppo);

        mousepadFilter.setOnClickListener(new MousepadFilterListener(this));

        powerbankFilter = (TextView) findViewById(R.id.txtPowerbankProdukOppo);

        powerbankFilter.setOnClickListener(new PowerbankFilterListener(this));

        printerFilter = (TextView) findViewById(R.id.txtPrinterProdukOppo);

        printerFilter.setOnClickListener(new PrinterFilterListener(this));

        projectorFilter = (TextView) findViewById(R.id.txtProyektorProdukOppo);

        projectorFilter.setOnClickListener(new ProyektorFilterListener(this));

        smartphoneFilter = (TextView) findViewById(R.id.txtSmartphoneProdukOppo);

        smartphoneFilter.setOnClickListener(new SmartphoneFilterListener(this));

        speakerFilter = (TextView) findViewById(R.id.txtSpeakerProdukOppo);

        speakerFilter.setOnClickListener(new SpeakerFilterListener(this));

        tabletFilter = (TextView) findViewById(R.id.txtTabletProdukOppo);

        tabletFilter.setOnClickListener(new TabletFilterListener(this));

        laptopAccessoryFilter = (TextView) findViewById(R.id.txtTaslaptopProdukOppo);

        laptopAccessoryFilter.setOnClickListener(new LaptopFilterListener(this));

        inkFilter = (TextView) findViewById(R.id.txtTintaProdukOppo);

        inkFilter.setOnClickListener(new InkFilterListener(this));

        selfieStickFilter = (TextView) findViewById(R.id.txtTongsisProdukOppo);

        selfieStickFilter.setOnClickListener(new TongsisFilterListener(this));

    }


    /**
     * Builds a fresh task object on every call and starts it with one empty string argument, so
     * each call starts a new load and no task object is reused.
     */
    public void loadProducts() {
        OppoAllProductsLoadTask task = new OppoAllProductsLoadTask(this);
        task.execute("");
    }


    /**
     * Handles the toolbar's menu and up arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returns true to mark the settings item as handled; nothing else is done for it.
            return true;
        }
        else if (android.R.id.home == id) {
            // Closes this screen, so the user returns to whichever activity lies below it in the
            // back stack; control then still falls through to the superclass call.
            finish();
        } //action bar home id

        // Decides the return value for the up arrow and any other item, for example the home id
        // after finish has already run.
        return super.onOptionsItemSelected(item);
    }
}

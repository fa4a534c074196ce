/*
 * Builds a brand product list screen by setting the layout and toolbar, pulling the user's email
 * from the launching Intent, attaching navigation listeners that carry that email, and attaching a
 * separate listener to each filter label, including a CCTV label. loadProducts hands this activity
 * to a new load task. The task and listeners can reach productList and the view fields through
 * that reference. The order inside onCreate matters: the layout comes before every lookup, the
 * toolbar before getSupportActionBar, and the list before the load. Menu handling closes the
 * screen on the up arrow and consumes the settings item.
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
 * Every listener and the load task are constructed with this activity, so they share its fields
 * rather than keeping copies of the views.
 */
public class ProdukPanasonic extends android.support.v7.app.AppCompatActivity {
    /**
     * Package-private helper field; it holds the second DbConnector made in onCreate.
     */
    DbConnector connector;

    ListView productListView;
    /**
     * Public and created in onCreate before loading starts, so code handed this activity finds an
     * empty list rather than null.
     */
    public ArrayList<ProductItem> productList;

    /**
     * Filter labels looked up by ids ending in ProdukPanasonic; if any id is absent from the
     * layout, the lookup yields null and attaching its listener throws.
     */
    TextView allFilter;
    TextView screenProtectorFilter;
    TextView casingFilter;
    TextView cctvFilter;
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
    Bitmap productBitmap;
    /**
     * Found under its own numbered id in onCreate and kept here so code holding the activity can
     * reach it.
     */
    ProgressBar progressBar;

    /**
     * Navigation bar buttons shared by id with the other product screens.
     */
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById, which only searches the view tree inflated here.
        setContentView(R.layout.activity_produk_panasonic);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // After this call getSupportActionBar returns the toolbar, which the next two lines depend
        // on.
        setSupportActionBar(toolbar);
        // Enables the up arrow that onOptionsItemSelected receives as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // A missing "Email" extra yields null, which is still passed to every navigation listener.
        final String email = i.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar61);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Navigation listeners are the only ones given the email; each receives the activity as
        // well.
        homeButton.setOnClickListener(new HomeClickListener4(this, email));
        categoryButton.setOnClickListener(new OpenKategoriClickListener4(this, email));
        brandButton.setOnClickListener(new OpenMerkClickListener9(this, email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener8(this, email));
        profileButton.setOnClickListener(new OpenAkunClickListener9(this, email));
        connector = new DbConnector();

        productListView = (ListView) findViewById(R.id.lvProdukPanasonic);
        // Must exist before loadProducts, since the task is built from this activity and can read
        // the field.
        productList = new ArrayList<>();

        connector = new DbConnector();

        // The filter label fields are all still null here because they are assigned after this
        // call.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllProdukPanasonic);

        // Filter listeners take only the activity.
        allFilter.setOnClickListener(new FilterAllClickListener2(this));

        screenProtectorFilter = (TextView) findViewById(R.id.txtAntigoresProdukPanasonic);

        screenProtectorFilter.setOnClickListener(new FilterAntigoresClickListener2(this));

        casingFilter = (TextView) findViewById(R.id.txtCasingProdukPanasonic);

        casingFilter.setOnClickListener(new FilterCasingClickListener2(this));

        cctvFilter = (TextView) findViewById(R.id.txtCctvProdukPanasonic);

        // The CCTV label gets a listener like the other filters.
        cctvFilter.setOnClickListener(new FilterOtherClickListener2(this));

        chargerFilter = (TextView) findViewById(R.id.txtChargerProdukPanasonic);

        chargerFilter.setOnClickListener(new PanasonicResetClickListener(this));

        coolerFilter = (TextView) findViewById(R.id.txtCoolerProdukPanasonic);

        coolerFilter.setOnClickListener(new PanasonicCoolerFilterClickListener(this));

        earphoneFilter = (TextView) findViewById(R.id.txtEarphoneProdukPanasonic);

        earphoneFilter.setOnClickListener(new PanasonicEarphoneFilterClickListener(this));

        flashdiskFilter = (TextView) findViewById(R.id.txtFlashdiskProdukPanasonic);

        flashdiskFilter.setOnClickListener(new PanasonicFlashdiskFilterClickListener(this));

        headsetFilter = (TextView) findViewById(R.id.txtHeadsetProdukPanasonic);

        headsetFilter.setOnClickListener(new PanasonicHeadsetFilterClickListener(this));

        computerFilter = (TextView) findViewById(R.id.txtKomputerProdukPanasonic);

        computerFilter.setOnClickListener(new PanasonicComputerFilterClickListener(this));


        notebookFilter = (TextView) findViewById(R.id.txtLaptopProdukPanasonic);

        notebookFilter.setOnClickListener(new PanasonicNotebookFilterClickListener(this));

        microSdFilter = (TextView) findViewById(R.id.txtMicrosdProdukPanasonic);

        microSdFilter.setOnClickListener(new PanasonicMicroSdFilterClickListener(this));

        modemFilter = (TextView) findViewById(R.id.txtModemProdukPanasonic);

        modemFilter.setOnClickListener(new PanasonicModemFilterClickListener(this));

        monitorFilter = (TextView) findViewById(R.id.txtMonitorProdukPanasonic);

        monitorFilter.setOnClickListener(new PanasonicMonitorFilterClickListener(this));

        mouseKeyboardFilter = (TextView) findViewById(R.id.txtMousekeyboardProdukPanasonic);

        mouseKeyboardFilter.setOnClickListener(new PanasonicMouseKeyboardFilterClickListener(this));

        mousepadFilter = (TextView) findViewById(R.id.txtMousepadProdukPanasonic);

        mousepadFilter.setOnClickListener(new PanasonicMousepadFilterClickListener(this));

        powerbankFilter = (TextView) findViewById(R.id.txtPowerbankProdukPanasonic);

        powerbankFilter.setOnClickListener(new PanasonicPowerbankFilterClickListener(this));

        printerFilter = (TextView) findViewById(R.id.txtPrinterProdukPanasonic);

        printerFilter.setOnClickListener(new PanasonicPrinterFilterClickListener(this));

        projectorFilter = (TextView) findViewById(R.id.txtProyektorProdukPanasonic);

        projectorFilter.setOnClickListener(new PanasonicProjectorFilterClickListener(this));

        smartphoneFilter = (TextView) findViewById(R.id.txtSmartphoneProdukPanasonic);

        smartphoneFilter.setOnClickListener(new PanasonicSmartphoneFilterClickListener(this));

        speakerFilter = (TextView) findViewById(R.id.txtSpeakerProdukPanasonic);

        speakerFilter.setOnClickListener(new PanasonicSpeakerFilterClickListener(this));

        tabletFilter = (TextView) findViewById(R.id.txtTabletProdukPanasonic);

        tabletFilter.setOnClickListener(new PanasonicTabletFilterClickListener(this));

        laptopAccessoryFilter = (TextView) findViewById(R.id.txtTaslaptopProdukPanasonic);

        laptopAccessoryFilter.setOnClickListener(new PanasonicLaptopAccessoryFilterClickListener(this));

        inkFilter = (TextView) findViewById(R.id.txtTintaProdukPanasonic);

        // Last filter label; its id must exist in activity_produk_panasonic or this line throws a
        // NullPointerException.
        inkFilter.setOnClickListener(new PanasonicInkFilterClickListener(this));

    }


    /**
     * Each call makes a new load task and starts it with a single empty string, so calling again
     * starts a separate load rather than reusing a task.
     */
    public void loadProducts() {
        PanasonicInitialLoadTask task = new PanasonicInitialLoadTask(this);
        task.execute("");
    }


    /**
     * Menu and up-arrow handling for this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled and has no further effect.
            return true;
        }
        else if (android.R.id.home == id) {
            // The up arrow finishes the activity, returning to the previous screen in the back
            // stack, and execution then continues to the superclass call.
            finish();
        } //action bar home id

        // Supplies the result for the up arrow and for any item not matched above.
        return super.onOptionsItemSelected(item);
    }
}

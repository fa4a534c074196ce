/*
 * Prepares a brand product list screen. It inflates the layout, installs the toolbar with an up
 * arrow, reads the user's email from the Intent, and gives the five navigation buttons listeners
 * that carry that email. It also gives each filter label its own listener, including extra labels
 * for battery, phone, smartwatch and VR glasses. Three DbConnector fields are made to share one
 * instance before loadProducts starts a load task built from this activity. That task and the
 * filter listeners reach productList and the views only through the activity reference.
 * onOptionsItemSelected closes the screen on the up arrow.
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
 * Works like the other brand screens, but with a larger set of filter labels and three connector
 * fields that point at one shared object.
 */
public class ProdukSamsung extends android.support.v7.app.AppCompatActivity {
    /**
     * After onCreate this field and the two below all refer to the same DbConnector, so state
     * changed through one is seen through the others.
     */
    DbConnector connectionHelper;
    DbConnector dbConnector;
    DbConnector dbHelper;

    ListView productListView;
    /**
     * Public so code given this activity can use it; it is built empty before loading begins and
     * is null only before onCreate.
     */
    public ArrayList<ProductItem> productList;

    /**
     * Filter labels found by ids ending in ProdukSamsung; any id missing from the layout makes the
     * lookup return null and the following setOnClickListener throw.
     */
    TextView allFilter;
    TextView screenProtectorFilter;
    TextView batteryFilter;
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
    TextView phoneFilter;
    TextView powerbankFilter;
    TextView printerFilter;
    TextView projectorFilter;
    TextView smartphoneFilter;
    TextView smartwatchFilter;
    TextView speakerFilter;
    TextView tabletFilter;
    TextView laptopAccessoryFilter;
    TextView inkFilter;
    TextView vrGlassesFilter;

    byte[] imageBytes;
    Bitmap productBitmap;
    /**
     * Kept as a field, found by its numbered id, so that objects holding this activity can reach
     * the progress bar.
     */
    ProgressBar progressBar;

    /**
     * Navigation buttons use the same unsuffixed ids as the other product screens.
     */
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede the lookups below, which return null until this view tree is inflated.
        setContentView(R.layout.activity_produk_samsung);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Registering the toolbar is what makes getSupportActionBar non-null on the following
        // lines.
        setSupportActionBar(toolbar);
        // The up arrow shown here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // Null when no "Email" extra was supplied, and that null is handed on to the navigation
        // listeners as is.
        final String email = i.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar62);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation listener receives the activity together with the email so the target
        // screen can continue with the same user.
        homeButton.setOnClickListener(new HomeClickListener5(this, email));
        categoryButton.setOnClickListener(new CategoryClickListener2(this, email));
        brandButton.setOnClickListener(new OpenMerkClickListener10(this, email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener9(this, email));
        profileButton.setOnClickListener(new OpenAkunClickListener10(this, email));
        connectionHelper = new DbConnector();

        productListView = (ListView) findViewById(R.id.lvProdukSamsung);
        // The list must be created before loadProducts, because the task gets this activity and
        // can read productList.
        productList = new ArrayList<>();

        // From here on dbConnector and dbHelper alias connectionHelper, so replacing one field
        // later would make it diverge from the other two.
        connectionHelper = new DbConnector();
        dbConnector = connectionHelper;
        dbHelper = connectionHelper;

        // All filter label fields are still null at this point, since they are assigned after this
        // call.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllProdukSamsung);

        // Filter listeners, unlike the navigation ones, are constructed with the activity alone.
        allFilter.setOnClickListener(new DisableLowerOButtonClickListener(this));

        screenProtectorFilter = (TextView) findViewById(R.id.txtAntigoresProdukSamsung);

        screenProtectorFilter.setOnClickListener(new DisableLowerPButtonClickListener(this));

        batteryFilter = (TextView) findViewById(R.id.txtBateraiProdukSamsung);

        batteryFilter.setOnClickListener(new DisableMButtonClickListener(this));

        casingFilter = (TextView) findViewById(R.id.txtCasingProdukSamsung);

        casingFilter.setOnClickListener(new DisableQButtonClickListener(this));

        cctvFilter = (TextView) findViewById(R.id.txtCctvProdukSamsung);

        cctvFilter.setOnClickListener(new SamsungTab1Listener(this));

        chargerFilter = (TextView) findViewById(R.id.txtChargerProdukSamsung);

        chargerFilter.setOnClickListener(new SamsungTab2Listener(this));

        coolerFilter = (TextView) findViewById(R.id.txtCoolerProdukSamsung);

        coolerFilter.setOnClickListener(new SamsungTab3Listener(this));

        earphoneFilter = (TextView) findViewById(R.id.txtEarphoneProdukSamsung);

        earphoneFilter.setOnClickListener(new SamsungTab4Listener(this));

        flashdiskFilter = (TextView) findViewById(R.id.txtFlashdiskProdukSamsung);

        flashdiskFilter.setOnClickListener(new SamsungTab5Listener(this));

        headsetFilter = (TextView) findViewById(R.id.txtHeadsetProdukSamsung);

        headsetFilter.setOnClickListener(new SamsungTab6Listener(this));

        computerFilter = (TextView) findViewById(R.id.txtKomputerProdukSamsung);

        computerFilter.setOnClickListener(new SamsungTab7Listener(this));


        notebookFilter = (TextView) findViewById(R.id.txtLaptopProdukSamsung);

        notebookFilter.setOnClickListener(new SamsungTab8Listener(this));

        microSdFilter = (TextView) findViewById(R.id.txtMicrosdProdukSamsung);

        microSdFilter.setOnClickListener(new SamsungTab9Listener(this));

        modemFilter = (TextView) findViewById(R.id.txtModemProdukSamsung);

        modemFilter.setOnClickListener(new SamsungTab10Listener(this));

        monitorFilter = (TextView) findViewById(R.id.txtMonitorProdukSamsung);

        monitorFilter.setOnClickListener(new SamsungTab11Listener(this));

        mouseKeyboardFilter = (TextView) findViewById(R.id.txtMousekeyboardProdukSamsung);

        mouseKeyboardFilter.setOnClickListener(new SamsungTab12Listener(this));

        mousepadFilter = (TextView) findViewById(R.id.txtMousepadProdukSamsung);

        mousepadFilter.setOnClickListener(new SamsungTab13Listener(this));

        phoneFilter = (TextView) findViewById(R.id.txtPonselProdukSamsung);

        // Phone label, one of the filters only this screen defines.
        phoneFilter.setOnClickListener(new SamsungTab14Listener(this));

        powerbankFilter = (TextView) findViewById(R.id.txtPowerbankProdukSamsung);

        powerbankFilter.setOnClickListener(new DisableDButtonClickListener(this));

        printerFilter = (TextView) findViewById(R.id.txtPrinterProdukSamsung);

        printerFilter.setOnClickListener(new DisableEButtonClickListener(this));

        projectorFilter = (TextView) findViewById(R.id.txtProyektorProdukSamsung);

        projectorFilter.setOnClickListener(new DisableFButtonClickListener(this));

        smartphoneFilter = (TextView) findViewById(R.id.txtSmartphoneProdukSamsung);

        smartphoneFilter.setOnClickListener(new DisableGButtonClickListener(this));

        smartwatchFilter = (TextView) findViewById(R.id.txtSmartwatchProdukSamsung);

        smartwatchFilter.setOnClickListener(new DisableOButtonClickListener(this));

        speakerFilter = (TextView) findViewById(R.id.txtSpeakerProdukSamsung);

        speakerFilter.setOnClickListener(new DisableHButtonClickListener(this));

        tabletFilter = (TextView) findViewById(R.id.txtTabletProdukSamsung);

        tabletFilter.setOnClickListener(new DisableIButtonClickListener(this));

        laptopAccessoryFilter = (TextView) findViewById(R.id.txtTaslaptopProdukSamsung);

        laptopAccessoryFilter.setOnClickListener(new DisableJButtonClickListener(this));

        inkFilter = (TextView) findViewById(R.id.txtTintaProdukSamsung);

        inkFilter.setOnClickListener(new DisableKButtonClickListener(this));

        vrGlassesFilter = (TextView) findViewById(R.id.txtVrglassesProdukSamsung);

        // Final filter label; its id must be present in activity_produk_samsung or the call on it
        // throws.
        vrGlassesFilter.setOnClickListener(new DisablePButtonClickListener(this));

    }


    /**
     * Creates a new task on every call, so repeated calls start separate loads rather than reusing
     * a task.
     */
    public void loadProducts() {
        ProductLoadAllTask task = new ProductLoadAllTask(this);
        // Passes an explicit one-element array holding an empty string, equivalent to the varargs
        // form execute("").
        task.execute(new String[]{""});
    }


    /**
     * Handles menu selections and the toolbar up arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed by returning true and triggers nothing further.
            return true;
        }
        else if (android.R.id.home == id) {
            // Finishing the activity returns the user to the screen beneath it in the back stack;
            // the method then still reaches the superclass call.
            finish();
        } //action bar home id

        // Returns the superclass result for the up arrow and for any unmatched item.
        return super.onOptionsItemSelected(item);
    }
}

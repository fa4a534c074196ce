/*
 * Sets up a product-list screen from the activity_produk_toshiba layout. In onCreate, the toolbar
 * becomes the action bar, and the "Email" extra is read and handed to the listeners of the five
 * navigation buttons. The progress bar, ListView and an empty products list are assigned before
 * loadProducts creates a load task that receives this activity. After that, each of 24 category
 * labels, from all through tinta, gets its own listener built from the activity alone.
 * onOptionsItemSelected consumes the settings item and finishes the activity when the up arrow is
 * pressed.
 */
package com.alderex.myapplication;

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
 * Any listener or task constructed with this activity can reach its public products list and its
 * loadProducts method.
 */
public class ProdukToshiba extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector productHelper;
    ListView productList;

    /**
     * It is public and is created empty in onCreate. Because that happens before loadProducts, the
     * field already exists when the load task is built.
     */
    public ArrayList<ProductItem> products;

    /**
     * The labels are spread over three declarations, giving 24 in total. Each is looked up and
     * given a listener exactly once in onCreate.
     */
    TextView allText, antigoresText, casingText, chargerText, coolerText, laptopText, komputerText, flashdiskText, modemText;

    TextView microsdText, powerbankText, earphoneText, mousepadText, mousekeyboardText, monitorText;

    TextView cctvText, speakerText, taslaptopText, headsetText, tabletText, proyektorText, tintaText, printerText, smartphoneText;

    Bitmap image;
    byte[] imageBytes;
    /**
     * It is assigned from progressBar67 in onCreate before loadProducts runs, so it is set when
     * the load task starts.
     */
    ProgressBar progressBar;

    public void loadProducts() { // start the task that loads the product list
        // The loader receives this activity, and a new one is created on every call, so repeated
        // calls start separate loads.
        ToshibaAllProductLoader loadTask = new ToshibaAllProductLoader(this);
        // The empty string is passed as the task's single argument.
        loadTask.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being inflated first; without it they
        // return null and the following method calls throw.
        setContentView(R.layout.activity_produk_toshiba);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // After this call getSupportActionBar returns the toolbar-backed action bar, which the two
        // display-option lines below rely on.
        setSupportActionBar(toolbar);

        // use up button as back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // If the launching intent has no "Email" extra this is null, and that null reaches all
        // five navigation listeners unchanged.
        String Email = getIntent().getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar67);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // add onclick listeners to navigation buttons
        homeButton.setOnClickListener(new ToshibaHomeClickListener(this, Email));
        // The category, brand, cart and profile listeners are built the same way as the home
        // listener, with this activity and the Email value.
        categoryButton.setOnClickListener(new ProdukToshibaKategoriListener(this, Email));
        brandButton.setOnClickListener(new ProdukToshibaMerkListener(this, Email));
        cartButton.setOnClickListener(new ProdukToshibaKeranjangListener(this, Email));
        profileButton.setOnClickListener(new ProdukToshibaAkunListener(this, Email));

        // set up the product list
        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukToshiba);
        // Creating the list before loadProducts ensures the load task never meets a null products
        // field.
        products = new ArrayList<ProductItem>();

        productHelper = new DbConnector();

        // load products when ListView created
        loadProducts();

        // Filter Logic
        allText = (TextView) findViewById(R.id.txtAllProdukToshiba);
        // From here on, label listeners get only this activity and no Email value. What each click
        // does depends on the listener class named on each line.
        allText.setOnClickListener(new ProdukToshibaFilterAllListener(this));

        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukToshiba);
        antigoresText.setOnClickListener(new ProdukToshibaFilterAntigoresListener(this));

        casingText = (TextView) findViewById(R.id.txtCasingProdukToshiba);
        casingText.setOnClickListener(new ProdukToshibaFilterCasingListener(this));


        cctvText = (TextView) findViewById(R.id.txtCctvProdukToshiba);
        // The cctv label is bound to ProductResetClickListener rather than to a class named after
        // the label. Its click behaviour is whatever that class implements.
        cctvText.setOnClickListener(new ProductResetClickListener(this));


        chargerText = (TextView) findViewById(R.id.txtChargerProdukToshiba);
        // The charger, cooler, earphone, flashdisk and headset labels use listener classes with a
        // different naming pattern from their neighbours. The binding works the same way, one
        // listener per label.
        chargerText.setOnClickListener(new ToshibaChargerClickListener(this));

        coolerText = (TextView) findViewById(R.id.txtCoolerProdukToshiba);
        coolerText.setOnClickListener(new ToshibaCoolerClickListener(this));

        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukToshiba);
        earphoneText.setOnClickListener(new ToshibaEarphoneClickListener(this));

        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukToshiba);
        flashdiskText.setOnClickListener(new ToshibaFlashdiskClickListener(this));

        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukToshiba);
        headsetText.setOnClickListener(new ToshibaHeadsetClickListener(this));

        komputerText = (TextView) findViewById(R.id.txtKomputerProdukToshiba);
        // The remaining labels each get one listener, and the order of these calls does not affect
        // behaviour.
        komputerText.setOnClickListener(new ProdukToshibaFilterKomputerListener(this));

        laptopText = (TextView) findViewById(R.id.txtLaptopProdukToshiba);
        laptopText.setOnClickListener(new ProdukToshibaFilterLaptopListener(this));

        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukToshiba);
        microsdText.setOnClickListener(new ProdukToshibaFilterMicrosdListener(this));

        modemText = (TextView) findViewById(R.id.txtModemProdukToshiba);
        modemText.setOnClickListener(new ProdukToshibaFilterModemListener(this));

        monitorText = (TextView) findViewById(R.id.txtMonitorProdukToshiba);
        monitorText.setOnClickListener(new ProdukToshibaFilterMonitorListener(this));

        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukToshiba);
        mousekeyboardText.setOnClickListener(new ProdukToshibaFilterMouseKeyboardListener(this));

        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukToshiba);
        mousepadText.setOnClickListener(new ProdukToshibaFilterMousepadListener(this));

        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukToshiba);
        powerbankText.setOnClickListener(new ProdukToshibaFilterPowerbankListener(this));

        printerText = (TextView) findViewById(R.id.txtPrinterProdukToshiba);
        printerText.setOnClickListener(new ProdukToshibaFilterPrinterListener(this));

        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukToshiba);
        proyektorText.setOnClickListener(new ProdukToshibaFilterProyektorListener(this));

        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukToshiba);
        smartphoneText.setOnClickListener(new ProdukToshibaFilterSmartphoneListener(this));

        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukToshiba);
        speakerText.setOnClickListener(new ProdukToshibaFilterSpeakerListener(this));

        tabletText = (TextView) findViewById(R.id.txtTabletProdukToshiba);
        tabletText.setOnClickListener(new ProdukToshibaFilterTabletListener(this));

        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukToshiba);
        taslaptopText.setOnClickListener(new ProdukToshibaFilterTasLaptopListener(this));

        tintaText = (TextView) findViewById(R.id.txtTintaProdukToshiba);
        tintaText.setOnClickListener(new ProdukToshibaFilterTintaListener(this));
    }

    /**
     * The toolbar's up arrow arrives here as android.R.id.home because onCreate enabled the
     * home-as-up display.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true here consumes the settings item before the up-arrow check is ever
            // reached.
            return true;
        }
        if (android.R.id.home == id) {
            // Ends the activity so the previous screen on the back stack shows again. Execution
            // still continues to the super call below.
            finish();
        }

        // The up arrow, after finish(), and every other item get the result of AppCompatActivity's
        // own handling.
        return super.onOptionsItemSelected(item);
    }
}

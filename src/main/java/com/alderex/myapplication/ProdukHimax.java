/*
 * Shows the Himax product screen with the full set of 23 category labels. onCreate inflates the
 * layout, sets the toolbar as action bar with an up arrow, and gives each of the five navigation
 * buttons a listener built from this activity and the "Email" intent extra. It then sets up the
 * list view and an empty product list, starts a HimaxProductLoader4 with this activity, and binds
 * each category label to a listener holding this activity. Those listeners and the loader work on
 * this activity's fields rather than on data passed to them.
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
 * Keeps the view fields and product list that the loader and listeners reach through the activity
 * reference they are given.
 */
public class ProdukHimax extends AppCompatActivity {
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector connector;
    ListView productList;
    /**
     * Public for access by classes holding this activity; onCreate replaces it with a new empty
     * list on each creation.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    Bitmap bitmap;
    /**
     * Looked up as progressBar54; not shown or hidden anywhere in this class.
     */
    ProgressBar progressBar;
    /**
     * Category labels, each bound to a distinct listener instance in onCreate.
     */
    TextView allView, antigoresView, casingView, chargerView, coolerView, earphoneView, flashdiskView, headsetView,
            komputerView, laptopView, microsdView, modemView, monitorView, mousekeyboardView, mousepadView, powerbankView, printerView,
            proyektorView, smartphoneView, speakerView, tabletView, taslaptopView, tintaView;

    /**
     * Builds a new HimaxProductLoader4 on every call and starts it with one empty-string argument.
     */
    public void loadProducts() {
        HimaxProductLoader4 loader = new HimaxProductLoader4(this);
        loader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Layout has to be set before the findViewById calls that follow.
        setContentView( R.layout.activity_produk_himax );

        //config toolbar nya
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar only becomes the support action bar after this line, which the two
        // getSupportActionBar calls rely on.
        setSupportActionBar(myToolbar);
        //config toolbar nya
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar ().setDisplayShowHomeEnabled ( true );
        // Email from the intent that opened this screen; null when absent, and forwarded unchanged
        // to the navigation listeners.
        String emailLogin = getIntent().getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar54);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation listener receives the activity and the email; the class names here
        // differ from the other brand screens.
        homeButton.setOnClickListener(
                new HomeButtonListener2(ProdukHimax.this, emailLogin)
        );

        categoryButton.setOnClickListener(
                new KategoriButtonListener(ProdukHimax.this, emailLogin)
        );

        brandButton.setOnClickListener(
                new MerkNavListener(ProdukHimax.this, emailLogin)
        );

        cartButton.setOnClickListener(
                new KeranjangNavListener(ProdukHimax.this, emailLogin)
        );

        profileButton.setOnClickListener(
                new AkunNavListener(ProdukHimax.this, emailLogin)
        );
        // The connector and list setup happen before loadProducts so the loader sees initialised
        // fields.
        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukHimax);
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        // Loading is started before any category label is looked up.
        loadProducts();

        // All and antigores use Himax-named listeners, and casing and charger below use FilterTabQ
        // and FilterTabR.
        allView = (TextView) findViewById(R.id.txtAllProdukHimax);
        allView.setOnClickListener(
                new HimaxFilterListener(this)
        );

        antigoresView = (TextView) findViewById(R.id.txtAntigoresProdukHimax);
        antigoresView.setOnClickListener(
                new HimaxAntigoresFilterListener(this)
        );

        casingView = (TextView) findViewById(R.id.txtCasingProdukHimax);
        casingView.setOnClickListener(
                new FilterTabQListener(this)
        );

        chargerView = (TextView) findViewById(R.id.txtChargerProdukHimax);
        chargerView.setOnClickListener(
                new FilterTabRListener(this)
        );

        // Cooler through speaker each get a ProdukHimax listener named for that category.
        coolerView = (TextView) findViewById(R.id.txtCoolerProdukHimax);
        coolerView.setOnClickListener(
                new ProdukHimaxCoolerListener(this)
        );

        earphoneView = (TextView) findViewById(R.id.txtEarphoneProdukHimax);
        earphoneView.setOnClickListener(
                new ProdukHimaxEarphoneListener(this)
        );

        flashdiskView = (TextView) findViewById(R.id.txtFlashdiskProdukHimax);
        flashdiskView.setOnClickListener(
                new ProdukHimaxFlashdiskListener(this)
        );

        headsetView = (TextView) findViewById(R.id.txtHeadsetProdukHimax);
        headsetView.setOnClickListener(
                new ProdukHimaxHeadsetListener(this)
        );

        komputerView = (TextView) findViewById(R.id.txtKomputerProdukHimax);
        komputerView.setOnClickListener(
                new ProdukHimaxKomputerListener(this)
        );

        laptopView = (TextView) findViewById(R.id.txtLaptopProdukHimax);
        laptopView.setOnClickListener(
                new ProdukHimaxLaptopListener(this)
        );

        microsdView = (TextView) findViewById(R.id.txtMicrosdProdukHimax);
        microsdView.setOnClickListener(
                new ProdukHimaxMicrosdListener(this)
        );

        modemView = (TextView) findViewById(R.id.txtModemProdukHimax);
        modemView.setOnClickListener(
                new ProdukHimaxModemListener(this)
        );

        monitorView = (TextView) findViewById(R.id.txtMonitorProdukHimax);
        monitorView.setOnClickListener(
                new ProdukHimaxMonitorListener(this)
        );

        mousekeyboardView = (TextView) findViewById(R.id.txtMousekeyboardProdukHimax);
        mousekeyboardView.setOnClickListener(
                new ProdukHimaxMousekeyboardListener(this)
        );

        mousepadView = (TextView) findViewById(R.id.txtMousepadProdukHimax);
        mousepadView.setOnClickListener(
                new ProdukHimaxMousepadListener(this)
        );

        powerbankView = (TextView) findViewById(R.id.txtPowerbankProdukHimax);
        powerbankView.setOnClickListener(
                new ProdukHimaxPowerbankListener(this)
        );

        printerView = (TextView) findViewById(R.id.txtPrinterProdukHimax);
        printerView.setOnClickListener(
                new ProdukHimaxPrinterListener(this)
        );

        proyektorView = (TextView) findViewById(R.id.txtProyektorProdukHimax);
        proyektorView.setOnClickListener(
                new ProdukHimaxProyektorListener(this)
        );

        smartphoneView = (TextView) findViewById(R.id.txtSmartphoneProdukHimax);
        smartphoneView.setOnClickListener(
                new ProdukHimaxSmartphoneListener(this)
        );

        speakerView = (TextView) findViewById(R.id.txtSpeakerProdukHimax);
        speakerView.setOnClickListener(
                new ProdukHimaxSpeakerListener(this)
        );

        // Tablet, taslaptop and tinta use FilterTabI, FilterTabJ and FilterTabK instead of
        // category-named listeners.
        tabletView = (TextView) findViewById(R.id.txtTabletProdukHimax);
        tabletView.setOnClickListener(
                new FilterTabIListener(this)
        );

        taslaptopView = (TextView) findViewById(R.id.txtTaslaptopProdukHimax);
        taslaptopView.setOnClickListener(
                new FilterTabJListener(this)
        );

        // Final binding; every category label now has a listener.
        tintaView = (TextView) findViewById(R.id.txtTintaProdukHimax);
        tintaView.setOnClickListener(
                new FilterTabKListener(this)
        );

    }

    /**
     * Handles toolbar items for the up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings item so no further handling happens.
            return true;
        }

        // finish activity dan kembali ke previous activity
        if (android.R.id.home == item.getItemId()) { finish(); }
        // After finish for the up arrow, control still reaches this return of the base class
        // result.
        return super.onOptionsItemSelected(item);
    }
}

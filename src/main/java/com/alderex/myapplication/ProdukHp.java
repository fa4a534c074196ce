/*
 * Shows the HP product screen. onCreate inflates its layout, installs the toolbar as action bar
 * with an up arrow, and hands the "Email" intent extra to the five navigation listeners. It then
 * prepares an empty product list, starts a LoadAllHpTask with this activity, and binds all 23
 * category labels to their listeners. The task and the listeners are each given this activity, and
 * through it they can reach its product list and view fields.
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
 * Stores the views and product list that the load task and the filter listeners act on through the
 * activity they hold.
 */
public class ProdukHp extends AppCompatActivity {
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector connector;
    ListView productList;
    /**
     * Public so any class holding this activity can use it; onCreate sets it to an empty list
     * before the load starts.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    Bitmap bitmap;
    ProgressBar progressBar;
    TextView allView, antigoresView, casingView, chargerView, coolerView, earphoneView, flashdiskView, headsetView,
            komputerView, laptopView, microsdView, modemView, monitorView, mousekeyboardView, mousepadView, powerbankView, printerView,
            proyektorView, smartphoneView, speakerView, tabletView, taslaptopView, tintaView;

    /**
     * Makes a new LoadAllHpTask per call and starts it with a single empty-string argument, so
     * repeated calls start separate loads.
     */
    public void loadProducts() {
        LoadAllHpTask task = new LoadAllHpTask(this);
        task.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Must precede findViewById; until the layout is set, lookups find no views.
        setContentView( R.layout.activity_produk_hp );

        //config toolbar nya
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installs the toolbar first, because getSupportActionBar on the following lines returns
        // it only after this.
        setSupportActionBar(myToolbar);
        //config toolbar nya
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar ().setDisplayShowHomeEnabled ( true );
        // Null when the starting intent lacks an "Email" extra; the same value goes to every
        // navigation listener.
        String emailLogin = getIntent().getStringExtra("Email");

        // This screen's progress bar is progressBar55.
        progressBar = (ProgressBar) findViewById(R.id.progressBar55);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Navigation listeners get this activity plus the email; category listeners below get only
        // the activity.
        homeButton.setOnClickListener(
                new HomeButtonListener3(ProdukHp.this, emailLogin)
        );

        categoryButton.setOnClickListener(
                new OpenKategoriListener10(ProdukHp.this, emailLogin)
        );

        brandButton.setOnClickListener(
                new OpenMerkListener12(ProdukHp.this, emailLogin)
        );

        cartButton.setOnClickListener(
                new OpenKeranjangListener11(ProdukHp.this, emailLogin)
        );

        profileButton.setOnClickListener(
                new OpenAkunListener10(ProdukHp.this, emailLogin)
        );

        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukHp);
        // Created before loadProducts so the task, holding this activity, starts with a non-null
        // list.
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        loadProducts();

        // All, antigores, casing and charger use ProdukHpTabO through ProdukHpTabR.
        allView = (TextView) findViewById(R.id.txtAllProdukHp);
        allView.setOnClickListener(
                new ProdukHpTabOListener(this)
        );

        antigoresView = (TextView) findViewById(R.id.txtAntigoresProdukHp);
        antigoresView.setOnClickListener(
                new ProdukHpTabPListener(this)
        );

        casingView = (TextView) findViewById(R.id.txtCasingProdukHp);
        casingView.setOnClickListener(
                new ProdukHpTabQListener(this)
        );

        chargerView = (TextView) findViewById(R.id.txtChargerProdukHp);
        chargerView.setOnClickListener(
                new ProdukHpTabRListener(this)
        );

        // Cooler through monitor use FilterAllButtonListener to FilterNinthButtonListener in label
        // order, so the listener named "All" goes to the cooler label, not to the all label above.
        coolerView = (TextView) findViewById(R.id.txtCoolerProdukHp);
        coolerView.setOnClickListener(
                new FilterAllButtonListener(this)
        );

        earphoneView = (TextView) findViewById(R.id.txtEarphoneProdukHp);
        earphoneView.setOnClickListener(
                new FilterSecondButtonListener(this)
        );

        flashdiskView = (TextView) findViewById(R.id.txtFlashdiskProdukHp);
        flashdiskView.setOnClickListener(
                new FilterThirdButtonListener(this)
        );

        headsetView = (TextView) findViewById(R.id.txtHeadsetProdukHp);
        headsetView.setOnClickListener(
                new FilterFourthButtonListener(this)
        );

        komputerView = (TextView) findViewById(R.id.txtKomputerProdukHp);
        komputerView.setOnClickListener(
                new FilterFifthButtonListener(this)
        );

        laptopView = (TextView) findViewById(R.id.txtLaptopProdukHp);
        laptopView.setOnClickListener(
                new FilterSixthButtonListener(this)
        );

        microsdView = (TextView) findViewById(R.id.txtMicrosdProdukHp);
        microsdView.setOnClickListener(
                new FilterSeventhButtonListener(this)
        );

        modemView = (TextView) findViewById(R.id.txtModemProdukHp);
        modemView.setOnClickListener(
                new FilterEighthButtonListener(this)
        );

        monitorView = (TextView) findViewById(R.id.txtMonitorProdukHp);
        monitorView.setOnClickListener(
                new FilterNinthButtonListener(this)
        );

        // Mousekeyboard through tinta switch back to ProdukHpTab listeners, lettered B to K in
        // label order.
        mousekeyboardView = (TextView) findViewById(R.id.txtMousekeyboardProdukHp);
        mousekeyboardView.setOnClickListener(
                new ProdukHpTabBListener(this)
        );

        mousepadView = (TextView) findViewById(R.id.txtMousepadProdukHp);
        mousepadView.setOnClickListener(
                new ProdukHpTabCListener(this)
        );

        powerbankView = (TextView) findViewById(R.id.txtPowerbankProdukHp);
        powerbankView.setOnClickListener(
                new ProdukHpTabDListener(this)
        );

        printerView = (TextView) findViewById(R.id.txtPrinterProdukHp);
        printerView.setOnClickListener(
                new ProdukHpTabEListener(this)
        );

        proyektorView = (TextView) findViewById(R.id.txtProyektorProdukHp);
        proyektorView.setOnClickListener(
                new ProdukHpTabFListener(this)
        );

        smartphoneView = (TextView) findViewById(R.id.txtSmartphoneProdukHp);
        smartphoneView.setOnClickListener(
                new ProdukHpTabGListener(this)
        );

        speakerView = (TextView) findViewById(R.id.txtSpeakerProdukHp);
        speakerView.setOnClickListener(
                new ProdukHpTabHListener(this)
        );

        tabletView = (TextView) findViewById(R.id.txtTabletProdukHp);
        tabletView.setOnClickListener(
                new ProdukHpTabIListener(this)
        );

        taslaptopView = (TextView) findViewById(R.id.txtTaslaptopProdukHp);
        taslaptopView.setOnClickListener(
                new ProdukHpTabJListener(this)
        );

        // Last label bound; every category now has a listener.
        tintaView = (TextView) findViewById(R.id.txtTintaProdukHp);
        tintaView.setOnClickListener(
                new ProdukHpTabKListener(this)
        );

    }
    /**
     * Reacts to toolbar item selections, including the up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here and never reaches the base class.
            return true;
        }

        // finish activity dan kembali ke previous activity
        if (android.R.id.home == item.getItemId()) { finish(); }
        // The up-arrow case finishes and then falls through, so the base class decides the
        // returned value.
        return super.onOptionsItemSelected(item);
    }
}

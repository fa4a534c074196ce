/*
 * Lists one brand's products and filters them by category. onCreate sets up the toolbar, reads the
 * "Email" extra and gives it to the five bottom navigation buttons. It creates an empty products
 * list, then starts loadProducts, which hands this activity to a ProdukAcerAllAcerProductTask.
 * After that it finds one text view per category and attaches a listener built with this activity.
 * The activity, with its loadingBar, productList, products and dataHelper fields, is the only
 * state the load task and the filters are given. The up arrow closes the screen.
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

public class ProdukAcer extends android.support.v7.app.AppCompatActivity {

    ProgressBar loadingBar;
    ListView productList;
    /**
     * Public, so code holding this activity can fill or clear it; it is created empty in onCreate
     * just before loadProducts runs.
     */
    public ArrayList<ProductItem> products;

    public void loadProducts() {
        // Called from onCreate only after loadingBar, productList, products and dataHelper are
        // assigned, since the task receives this activity and not those values; the array passed
        // holds one empty string.
        ProdukAcerAllAcerProductTask loadAcerAllProductsTask = new ProdukAcerAllAcerProductTask(ProdukAcer.this);
        loadAcerAllProductsTask.execute(new String[]{""});
    }

    DbConnector dataHelper;
    /**
     * Bottom navigation bar; each button's listener gets this activity and the email read in
     * onCreate.
     */
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    byte[] imageBytes;
    Bitmap image;

    /**
     * One clickable text view per product category in the filter row; each gets its own listener
     * in onCreate.
     */
    TextView allView,
            laptopView,
            inkView,
            earphoneView,
            flashdiskView,
            screenProtectorView,
            chargerView,
            headsetView,
            computerView,
            projectorView,
            smartphoneView,
            coolerView,
            laptopBagView,
            casingView,
            speakerView,
            printerView,
            monitorView,
            tabletView,
            mouseKeyboardView,
            modemView,
            powerbankView,
            mousepadView,
            microSdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_acer);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar runs before getSupportActionBar is used below, so the up-navigation
        // settings apply to this toolbar.
        setSupportActionBar(myToolbar);

        // show the toolbar's home/up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null if the launching intent set no "Email" extra; it is handed unchanged to each
        // navigation listener.
        String email = getIntent().getStringExtra("Email");

        loadingBar = (ProgressBar) findViewById(R.id.progressBar45);

        homeButton = (ImageButton)findViewById(R.id.HomeButton);
        categoryButton = (ImageButton)findViewById(R.id.KategoriButton);
        brandButton = (ImageButton)findViewById(R.id.MerekButton);
        cartButton = (ImageButton)findViewById(R.id.CartButton);
        profileButton = (ImageButton)findViewById(R.id.ProfileButton);

        // Each listener is built with this activity and the email, the only state it is given.
        homeButton.setOnClickListener(new ProdukAcerHomeClickListener(ProdukAcer.this, email));
        categoryButton.setOnClickListener(new ProdukAcerKategoriClickListener(ProdukAcer.this, email));
        brandButton.setOnClickListener(new ProdukAcerMerkClickListener(ProdukAcer.this, email));
        cartButton.setOnClickListener(new ProdukAcerKeranjangClickListener(ProdukAcer.this, email));
        profileButton.setOnClickListener(new ProdukAcerAkunClickListener(ProdukAcer.this, email));

        dataHelper = new DbConnector();

        productList  = (ListView)findViewById(R.id.lvProdukAcer);

        // Created empty before loadProducts, so the list is non-null by the time the task that
        // receives this activity is started.
        products = new ArrayList<ProductItem>();

        dataHelper = new DbConnector();
        // Loading starts before any filter text view is found or wired, so no filter listener can
        // be clicked before the first load has been started.
        loadProducts();

        allView = (TextView)findViewById(R.id.txtAllProdukAcer);
        // Filter listeners receive only this activity, unlike the navigation listeners, which also
        // get the email.
        allView.setOnClickListener(new ProdukAcerAllViewListener(ProdukAcer.this));
        screenProtectorView = (TextView)findViewById(R.id.txtAntigoresProdukAcer);
        screenProtectorView.setOnClickListener(new ProdukAcerScreenProtectorListener(ProdukAcer.this));
        casingView = (TextView)findViewById(R.id.txtCasingProdukAcer);
        casingView.setOnClickListener(new ProdukAcerCasingListener(ProdukAcer.this));
        chargerView = (TextView)findViewById(R.id.txtChargerProdukAcer);
        chargerView.setOnClickListener(new ProdukAcerChargerListener(ProdukAcer.this));

        coolerView = (TextView)findViewById(R.id.txtCoolerProdukAcer);
        coolerView.setOnClickListener(new ProdukAcerCoolerClickListener(ProdukAcer.this));
        earphoneView = (TextView)findViewById(R.id.txtEarphoneProdukAcer);
        earphoneView.setOnClickListener(new ProdukAcerEarphoneClickListener(ProdukAcer.this));
        flashdiskView = (TextView)findViewById(R.id.txtFlashdiskProdukAcer);
        flashdiskView.setOnClickListener(new ProdukAcerFlashdiskClickListener(ProdukAcer.this));
        headsetView = (TextView)findViewById(R.id.txtHeadsetProdukAcer);
        headsetView.setOnClickListener(new ProdukAcerHeadsetClickListener(ProdukAcer.this));
        computerView = (TextView)findViewById(R.id.txtKomputerProdukAcer);
        computerView.setOnClickListener(new ProdukAcerKomputerClickListener(ProdukAcer.this));
        laptopView = (TextView)findViewById(R.id.txtLaptopProdukAcer);
        laptopView.setOnClickListener(new ProdukAcerLaptopClickListener(ProdukAcer.this));
        microSdView = (TextView)findViewById(R.id.txtMicrosdProdukAcer);
        microSdView.setOnClickListener(new ProdukAcerMicrosdClickListener(ProdukAcer.this));
        modemView = (TextView)findViewById(R.id.txtModemProdukAcer);
        modemView.setOnClickListener(new ProdukAcerModemClickListener(ProdukAcer.this));
        monitorView = (TextView)findViewById(R.id.txtMonitorProdukAcer);
        monitorView.setOnClickListener(new ProdukAcerMonitorClickListener(ProdukAcer.this));
        mouseKeyboardView = (TextView)findViewById(R.id.txtMousekeyboardProdukAcer);
        mouseKeyboardView.setOnClickListener(new ProdukAcerMouseKeyboardClickListener(ProdukAcer.this));
        mousepadView = (TextView)findViewById(R.id.txtMousepadProdukAcer);
        mousepadView.setOnClickListener(new ProdukAcerMousepadClickListener(ProdukAcer.this));
        powerbankView = (TextView)findViewById(R.id.txtPowerbankProdukAcer);
        powerbankView.setOnClickListener(new ProdukAcerPowerbankClickListener(ProdukAcer.this));
        printerView = (TextView)findViewById(R.id.txtPrinterProdukAcer);
        printerView.setOnClickListener(new ProdukAcerPrinterClickListener(ProdukAcer.this));
        projectorView = (TextView)findViewById(R.id.txtProyektorProdukAcer);
        projectorView.setOnClickListener(new ProdukAcerProjectorClickListener(ProdukAcer.this));
        smartphoneView = (TextView)findViewById(R.id.txtSmartphoneProdukAcer);
        smartphoneView.setOnClickListener(new ProdukAcerSmartphoneClickListener(ProdukAcer.this));
        speakerView = (TextView)findViewById(R.id.txtSpeakerProdukAcer);
        speakerView.setOnClickListener(new ProdukAcerSpeakerClickListener(ProdukAcer.this));
        tabletView = (TextView)findViewById(R.id.txtTabletProdukAcer);
        tabletView.setOnClickListener(new ProdukAcerTabletClickListener(ProdukAcer.this));
        laptopBagView = (TextView)findViewById(R.id.txtTaslaptopProdukAcer);
        laptopBagView.setOnClickListener(new ProdukAcerTasLaptopClickListener(ProdukAcer.this));
        inkView = (TextView)findViewById(R.id.txtTintaProdukAcer);
        inkView.setOnClickListener(new ProdukAcerAllFilterListener(ProdukAcer.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        // The up arrow closes this screen, after which the item still goes to the superclass; the
        // settings item is consumed with true.
        if(android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the Brother product page. onCreate sets up the toolbar with an up arrow, wires the five
 * bottom navigation buttons with the intent's "Email" extra, creates the product list and starts
 * the loader, then attaches a listener to each category tab. The loader and the tab listeners are
 * all built with this activity. Through it they can reach the public products list and the
 * package-visible widgets and scratch image fields. The up arrow finishes the page through
 * onOptionsItemSelected.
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
 * Uses AppCompatActivity so that the support Toolbar from the layout can serve as the action bar.
 */
public class ProdukBrother extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk brother
    DbConnector connector;
    /**
     * Public so that code holding this activity can read it. It is assigned in onCreate right
     * before loadProducts is called.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    /**
     * Declares every category tab widget in one statement. Each one is assigned in onCreate from
     * its matching txt...ProdukBrother id.
     */
    TextView allText, laptopText, tabletText, smartphoneText, mousekeyboardText, mousepadText, speakerText, earphoneText, headsetText, microsdText, flashdiskText, casingText, antigoresText, powerbankText, komputerText, taslaptopText, printerText, proyektorText, tintaText, monitorText, chargerText, coolerText, modemText;
    byte[] imageBytes;
    Bitmap productBitmap;
    // Scratch image fields of SmartphoneProductLoader2, SpeakerProductLoader2, LaptopProductLoader3,
    // InkProductLoader2 and TabletProductLoader.
    byte[] imageArray;
    Bitmap bitmapArray;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    ProgressBar progressBar;
    /**
     * Builds a new loader on every call, hands it this activity, and passes a single empty string
     * as an explicit array. Calling it twice runs two loaders.
     */
    public void loadProducts(){
        BrotherAllProductLoader loader = new BrotherAllProductLoader(ProdukBrother.this);
        loader.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_brother);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow, which onOptionsItemSelected receives as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This is null when the caller sent no "Email" extra, and it is passed on as is to the
        // navigation listeners.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar49);
        btnHome = (ImageButton) findViewById(R.id.HomeButton);
        btnKategori = (ImageButton) findViewById(R.id.KategoriButton);
        btnMerk = (ImageButton) findViewById(R.id.MerekButton);
        btnKeranjang = (ImageButton) findViewById(R.id.CartButton);
        btnAkun = (ImageButton) findViewById(R.id.ProfileButton);

        // ini mewakili fungsi jika salah satu tombol navbar di tekan
        btnHome.setOnClickListener(new BrotherHomeClickListener(this, Email));
        btnKategori.setOnClickListener(new OpenCategoryListener(this, Email));
        btnMerk.setOnClickListener(new OpenBrandListener(this, Email));
        btnKeranjang.setOnClickListener(new OpenCartListener2(this, Email));
        btnAkun.setOnClickListener(new OpenAccountListener2(this, Email));

        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukBrother);
        // The products list is created empty here, before loadProducts, so it already exists when
        // the loader is given the activity.
        products = new ArrayList<>();
        connector = new DbConnector();
        loadProducts();

        // fungsi ini menampung tombol switch list categories
        allText = (TextView) findViewById(R.id.txtAllProdukBrother);
        // Every tab repeats one pattern: look up the TextView by its id, then attach a listener
        // built only with this activity. The listener class names do not follow the tab order, so
        // find each one by the tab it is attached to.
        allText.setOnClickListener(new SelectFirstButtonListener(this));
        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukBrother);
        antigoresText.setOnClickListener(new SelectSecondButtonListener(this));
        casingText = (TextView) findViewById(R.id.txtCasingProdukBrother);
        casingText.setOnClickListener(new SelectThirdButtonListener(this));
        chargerText = (TextView) findViewById(R.id.txtChargerProdukBrother);
        chargerText.setOnClickListener(new SelectFourthButtonListener(this));
        coolerText = (TextView) findViewById(R.id.txtCoolerProdukBrother);
        // From the cooler tab onward, the listener classes use other naming groups. They still
        // take this activity alone.
        coolerText.setOnClickListener(new BrotherTabOneClickListener(this));
        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukBrother);
        earphoneText.setOnClickListener(new BrotherTabTwoClickListener(this));
        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukBrother);
        flashdiskText.setOnClickListener(new BrotherTabThreeClickListener(this));
        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukBrother);
        headsetText.setOnClickListener(new BrotherTabFourClickListener(this));
        komputerText = (TextView) findViewById(R.id.txtKomputerProdukBrother);
        komputerText.setOnClickListener(new BrotherTabFiveClickListener(this));
        laptopText = (TextView) findViewById(R.id.txtLaptopProdukBrother);
        laptopText.setOnClickListener(new SelectButtonTenListener(this));
        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukBrother);
        microsdText.setOnClickListener(new SelectButtonElevenListener(this));
        modemText = (TextView) findViewById(R.id.txtModemProdukBrother);
        modemText.setOnClickListener(new SelectButtonTwelveListener(this));
        monitorText = (TextView) findViewById(R.id.txtMonitorProdukBrother);
        monitorText.setOnClickListener(new SelectButtonThirteenListener(this));
        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukBrother);
        mousekeyboardText.setOnClickListener(new SelectButtonFourteenListener(this));
        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukBrother);
        mousepadText.setOnClickListener(new SelectButtonFifteenListener(this));
        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukBrother);
        powerbankText.setOnClickListener(new SelectButtonSixteenListener(this));
        printerText = (TextView) findViewById(R.id.txtPrinterProdukBrother);
        printerText.setOnClickListener(new SelectButtonSeventeenListener(this));
        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukBrother);
        proyektorText.setOnClickListener(new SelectButtonEighteenListener(this));
        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukBrother);
        smartphoneText.setOnClickListener(new SelectButtonNineteenListener(this));
        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukBrother);
        speakerText.setOnClickListener(new SelectButtonTwentyListener(this));
        tabletText = (TextView) findViewById(R.id.txtTabletProdukBrother);
        tabletText.setOnClickListener(new SelectButtonTwentyOneListener(this));
        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukBrother);
        taslaptopText.setOnClickListener(new SelectButtonTwentyTwoListener(this));
        tintaText = (TextView) findViewById(R.id.txtTintaProdukBrother);
        // The ink tab is the last one wired, and onCreate ends once its listener is attached.
        tintaText.setOnClickListener(new SelectButtonTwentyThreeListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Handles the settings item by returning true, with no other action.
            return true;
        }else if(android.R.id.home == id){
            // Finishes the page on the up arrow. There is no return afterwards, so execution
            // continues to the superclass call.
            this.finish();
        }

        // Covers the up arrow and all other items except settings, and returns whatever the
        // superclass decides.
        return super.onOptionsItemSelected(item);
    }
}

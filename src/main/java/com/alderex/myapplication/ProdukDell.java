/*
 * Shows the Dell product page. onCreate sets up the toolbar and up arrow, hands the intent's
 * "Email" extra to the five navigation listeners, and creates the products list and connector. It
 * then calls loadProducts, whose loader is given this activity, and after that wires a listener
 * built with only the activity to each category tab. The public products list and package-visible
 * widgets are the state those helpers can reach. The up arrow closes the page through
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
 * AppCompatActivity from the support library is needed for setSupportActionBar with the support
 * Toolbar.
 */
public class ProdukDell extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk dell
    DbConnector connector;
    /**
     * Public so that classes holding this activity can read it. It is created empty just before
     * loadProducts is called in onCreate.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    /**
     * Creates a new loader for this activity on every call and passes one empty string in an array
     * to execute. A second call starts a separate loader.
     */
    public void loadProducts(){
        ReloadProdukDellTask loader = new ReloadProdukDellTask(ProdukDell.this);
        loader.execute(new String[]{""});
    }

    /**
     * Declared between the two methods. It is assigned in onCreate before loadProducts, so it is
     * set when the loader starts.
     */
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_dell);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null when no "Email" extra was sent. Every navigation listener receives this same value.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar51);
        btnHome = (ImageButton) findViewById(R.id.HomeButton);
        btnKategori = (ImageButton) findViewById(R.id.KategoriButton);
        btnMerk = (ImageButton) findViewById(R.id.MerekButton);
        btnKeranjang = (ImageButton) findViewById(R.id.CartButton);
        btnAkun = (ImageButton) findViewById(R.id.ProfileButton);

        // ini fungsi yang mewakili navbar
        btnHome.setOnClickListener(new OpenHomeClickListener4(this, Email));
        btnKategori.setOnClickListener(new OpenKategoriClickListener3(this, Email));
        btnMerk.setOnClickListener(new OpenMerkClickListener8(this, Email));
        btnKeranjang.setOnClickListener(new OpenKeranjangClickListener7(this, Email));
        btnAkun.setOnClickListener(new OpenAkunClickListener8(this, Email));

        connector = new DbConnector();
        productList = (ListView)findViewById(R.id.lvProdukDell);
        // The list and the ListView must be assigned before loadProducts, because the loader
        // receives this activity.
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        loadProducts();

        // Fungsi tombol filter categories untuk tiap2 kategori
        allText = (TextView) findViewById(R.id.txtAllProdukDell);
        allText.setOnClickListener(new FilterTabOClickListener(this));
        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukDell);
        antigoresText.setOnClickListener(new FilterTabPClickListener(this));
        casingText = (TextView) findViewById(R.id.txtCasingProdukDell);
        casingText.setOnClickListener(new FilterTabQClickListener(this));
        chargerText = (TextView) findViewById(R.id.txtChargerProdukDell);
        chargerText.setOnClickListener(new FilterTabRClickListener(this));
        coolerText = (TextView) findViewById(R.id.txtCoolerProdukDell);
        coolerText.setOnClickListener(new DellCoolerTabClickListener(this));
        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukDell);
        earphoneText.setOnClickListener(new DellEarphoneTabClickListener(this));
        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukDell);
        flashdiskText.setOnClickListener(new DellFlashdiskTabClickListener(this));
        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukDell);
        headsetText.setOnClickListener(new DellHeadsetTabClickListener(this));
        komputerText = (TextView) findViewById(R.id.txtKomputerProdukDell);
        komputerText.setOnClickListener(new DellKomputerTabClickListener(this));
        laptopText = (TextView) findViewById(R.id.txtLaptopProdukDell);
        laptopText.setOnClickListener(new DellLaptopTabClickListener(this));
        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukDell);
        microsdText.setOnClickListener(new DellMicrosdTabClickListener(this));
        modemText = (TextView) findViewById(R.id.txtModemProdukDell);
        modemText.setOnClickListener(new DellModemTabClickListener(this));
        monitorText = (TextView) findViewById(R.id.txtMonitorProdukDell);
        monitorText.setOnClickListener(new DellMonitorTabClickListener(this));
        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukDell);
        mousekeyboardText.setOnClickListener(new DellMouseKeyboardTabClickListener(this));
        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukDell);
        mousepadText.setOnClickListener(new DellMousePadTabClickListener(this));
        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukDell);
        powerbankText.setOnClickListener(new DellPowerbankTabClickListener(this));
        printerText = (TextView) findViewById(R.id.txtPrinterProdukDell);
        printerText.setOnClickListener(new DellPrinterTabClickListener(this));
        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukDell);
        proyektorText.setOnClickListener(new DellProyektorTabClickListener(this));
        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukDell);
        smartphoneText.setOnClickListener(new DellSmartphoneTabClickListener(this));
        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukDell);
        speakerText.setOnClickListener(new DellSpeakerTabClickListener(this));
        tabletText = (TextView) findViewById(R.id.txtTabletProdukDell);
        // The lettered FilterTab listeners resume here for the tablet, laptop bag and ink tabs.
        tabletText.setOnClickListener(new FilterTabIClickListener(this));
        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukDell);
        taslaptopText.setOnClickListener(new FilterTabJClickListener(this));
        tintaText = (TextView) findViewById(R.id.txtTintaProdukDell);
        tintaText.setOnClickListener(new FilterTabKClickListener(this));
    }

    /**
     * Tab fields are declared after onCreate, split over two statements. allText and printerText
     * are declared on the next line.
     */
    TextView antigoresText, casingText, chargerText, coolerText, earphoneText, flashdiskText, headsetText, komputerText, laptopText, microsdText, modemText, monitorText, mousekeyboardText, mousepadText, powerbankText, proyektorText, smartphoneText, speakerText, tabletText, taslaptopText, tintaText;
    TextView allText, printerText;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is handled by returning true, with nothing else done.
            return true;
        }else if(android.R.id.home == id){
            // Finishes on the up arrow without returning, so the event continues to the superclass
            // call below.
            this.finish();
        }

        // Reached for the up arrow and for every item except settings, and returns the superclass
        // result.
        return super.onOptionsItemSelected(item);
    }
}

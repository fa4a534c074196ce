/*
 * Shows the Canon product page. onCreate first builds the toolbar with an up arrow, then wires the
 * bottom navigation buttons with the intent's "Email" extra. It then creates the empty products
 * list and starts a loader that holds this activity, and finally attaches a listener built with
 * only this activity to each category filter tab. The tab widgets are package-visible fields
 * declared after onCreate. The up arrow finishes the page through onOptionsItemSelected.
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
 * The support AppCompatActivity base class is what allows setSupportActionBar with the support
 * Toolbar.
 */
public class ProdukCanon extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk canon
    DbConnector connector;
    /**
     * Public so that the holder of this activity can reach it. It is created empty in onCreate
     * immediately before loadProducts is called.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    ProgressBar progressBar;
    /**
     * Each call makes a fresh loader with this activity and executes it with a one-element array
     * holding an empty string. Repeated calls are not deduplicated.
     */
    public void loadProducts(){
        LoadCanonAppendProductsTask loader = new LoadCanonAppendProductsTask(ProdukCanon.this);
        loader.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_canon);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the up arrow, which comes back to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // May be null if the intent carries no "Email" extra. The navigation listeners receive it
        // either way.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar50);
        btnHome = (ImageButton) findViewById(R.id.HomeButton);
        btnKategori = (ImageButton) findViewById(R.id.KategoriButton);
        btnMerk = (ImageButton) findViewById(R.id.MerekButton);
        btnKeranjang = (ImageButton) findViewById(R.id.CartButton);
        btnAkun = (ImageButton) findViewById(R.id.ProfileButton);

        // ini fungsi yang mewakili navbar
        btnHome.setOnClickListener(new CanonHomeClickListener(this, Email));
        btnKategori.setOnClickListener(new OpenKategoriListener9(this, Email));
        btnMerk.setOnClickListener(new OpenMerkListener10(this, Email));
        btnKeranjang.setOnClickListener(new OpenKeranjangListener9(this, Email));
        btnAkun.setOnClickListener(new OpenAkunListener8(this, Email));

        connector = new DbConnector();
        productList = (ListView)findViewById(R.id.lvProdukCanon);
        // The list and the ListView are set before loadProducts, so the loader, which gets the
        // activity, starts with both assigned.
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        loadProducts();

        // ini fungsi klik yang ditampung oleh widget tombol filter categories
        allText = (TextView)findViewById(R.id.txtAllProdukCanon);
        allText.setOnClickListener(new FilterCanonAllListener(this));
        antigoresText = (TextView)findViewById(R.id.txtAntigoresProdukCanon);
        antigoresText.setOnClickListener(new FilterAntigoresListener(this));
        casingText = (TextView)findViewById(R.id.txtCasingProdukCanon);
        casingText.setOnClickListener(new FilterCasingListener(this));
        chargerText = (TextView)findViewById(R.id.txtChargerProdukCanon);
        // The charger tab's listener is named differently from the ones around it, and it too
        // takes only this activity.
        chargerText.setOnClickListener(new FilterOtherCategoryListener(this));
        coolerText = (TextView)findViewById(R.id.txtCoolerProdukCanon);
        coolerText.setOnClickListener(new CanonEnableClickListener(this));
        earphoneText = (TextView)findViewById(R.id.txtEarphoneProdukCanon);
        earphoneText.setOnClickListener(new FilterButtonTListener(this));
        flashdiskText = (TextView)findViewById(R.id.txtFlashdiskProdukCanon);
        flashdiskText.setOnClickListener(new FilterButtonUListener(this));
        headsetText = (TextView)findViewById(R.id.txtHeadsetProdukCanon);
        headsetText.setOnClickListener(new FilterButtonVListener(this));
        komputerText = (TextView)findViewById(R.id.txtKomputerProdukCanon);
        komputerText.setOnClickListener(new FilterButtonWListener(this));
        laptopText = (TextView)findViewById(R.id.txtLaptopProdukCanon);
        laptopText.setOnClickListener(new FilterButtonXListener(this));
        microsdText = (TextView)findViewById(R.id.txtMicrosdProdukCanon);
        microsdText.setOnClickListener(new FilterButtonYListener(this));
        modemText = (TextView)findViewById(R.id.txtModemProdukCanon);
        modemText.setOnClickListener(new FilterButtonZListener(this));
        monitorText = (TextView)findViewById(R.id.txtMonitorProdukCanon);
        // From the monitor tab on, the listeners come from one lettered FilterButton series. Their
        // letters do not follow the tab order.
        monitorText.setOnClickListener(new FilterButtonAListener(this));
        mousekeyboardText = (TextView)findViewById(R.id.txtMousekeyboardProdukCanon);
        mousekeyboardText.setOnClickListener(new FilterButtonBListener(this));
        mousepadText = (TextView)findViewById(R.id.txtMousepadProdukCanon);
        mousepadText.setOnClickListener(new FilterButtonCListener(this));
        powerbankText = (TextView)findViewById(R.id.txtPowerbankProdukCanon);
        powerbankText.setOnClickListener(new FilterButtonDListener(this));
        printerText = (TextView)findViewById(R.id.txtPrinterProdukCanon);
        printerText.setOnClickListener(new FilterButtonEListener(this));
        proyektorText = (TextView)findViewById(R.id.txtProyektorProdukCanon);
        proyektorText.setOnClickListener(new FilterButtonFListener(this));
        smartphoneText = (TextView)findViewById(R.id.txtSmartphoneProdukCanon);
        smartphoneText.setOnClickListener(new FilterButtonGListener(this));
        speakerText = (TextView)findViewById(R.id.txtSpeakerProdukCanon);
        speakerText.setOnClickListener(new FilterButtonHListener(this));
        tabletText = (TextView)findViewById(R.id.txtTabletProdukCanon);
        tabletText.setOnClickListener(new FilterButtonIListener(this));
        taslaptopText = (TextView)findViewById(R.id.txtTaslaptopProdukCanon);
        taslaptopText.setOnClickListener(new FilterButtonJListener(this));
        tintaText = (TextView)findViewById(R.id.txtTintaProdukCanon);
        tintaText.setOnClickListener(new FilterButtonKListener(this));
    }

    /**
     * All tab fields are declared here, after onCreate, which Java permits. They are
     * package-visible like the other widgets.
     */
    TextView allText, antigoresText, casingText, chargerText, coolerText, earphoneText, flashdiskText, headsetText, komputerText, laptopText, microsdText, modemText, monitorText, mousekeyboardText, mousepadText, powerbankText, printerText, proyektorText, smartphoneText, speakerText, tabletText, taslaptopText, tintaText;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed by returning true, and nothing else happens.
            return true;
        }else if(android.R.id.home == id){
            // Finishing on the up arrow does not return, so the superclass is still called below.
            this.finish();
        }

        // Handles the up arrow and any other unhandled item by delegating to the superclass.
        return super.onOptionsItemSelected(item);
    }
}

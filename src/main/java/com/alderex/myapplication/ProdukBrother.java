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
 * Product page for Brother items, with its own layout, loader and listener classes for navigation
 * and category labels.
 */
public class ProdukBrother extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk brother
    DbConnector adapter;
    /**
     * Public. onCreate replaces it with a new empty list before the load starts.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    TextView txtAllProduk, txtLaptop, txtTablet, txtSmartphone, txtMousekeyboard, txtMousepad, txtSpeaker, txtEarphone, txtHeadset, txtMicrosd, txtFlashdisk, txtCasing, txtAntigores, txtPowerbank, txtKomputer, txtTaslaptop, txtPrinter, txtProyektor, txtTinta, txtMonitor, txtCharger, txtCooler, txtModem;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    ProgressBar progressBar;
    public void loadProducts(){
        // Each call creates a fresh loader that is handed this activity.
        BrotherAllProductLoader loader = new BrotherAllProductLoader(ProdukBrother.this);
        loader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, because the toolbar and every view lookup below depend on it.
        setContentView(R.layout.activity_produk_brother);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null if the extra is missing, and then null is passed on as is to the navigation
        // listeners.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar49);
        // Ids are looked up in activity_produk_brother. A missing one leaves a null field, and the
        // listener call below throws NullPointerException.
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

        adapter = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukBrother);
        // Set before loadProducts so products and productList are not null if the loader uses them
        // through this activity.
        products = new ArrayList<>();
        adapter = new DbConnector();
        loadProducts();

        // fungsi ini menampung tombol switch list categories
        txtAllProduk = (TextView) findViewById(R.id.txtAllProdukBrother);
        // Each of the 23 category labels gets its own listener instance constructed with this
        // activity.
        txtAllProduk.setOnClickListener(new SelectFirstButtonListener(this));
        txtAntigores = (TextView) findViewById(R.id.txtAntigoresProdukBrother);
        txtAntigores.setOnClickListener(new SelectSecondButtonListener(this));
        txtCasing = (TextView) findViewById(R.id.txtCasingProdukBrother);
        txtCasing.setOnClickListener(new SelectThirdButtonListener(this));
        txtCharger = (TextView) findViewById(R.id.txtChargerProdukBrother);
        txtCharger.setOnClickListener(new SelectFourthButtonListener(this));
        txtCooler = (TextView) findViewById(R.id.txtCoolerProdukBrother);
        txtCooler.setOnClickListener(new BrotherTabOneClickListener(this));
        txtEarphone = (TextView) findViewById(R.id.txtEarphoneProdukBrother);
        txtEarphone.setOnClickListener(new BrotherTabTwoClickListener(this));
        txtFlashdisk = (TextView) findViewById(R.id.txtFlashdiskProdukBrother);
        txtFlashdisk.setOnClickListener(new BrotherTabThreeClickListener(this));
        txtHeadset = (TextView) findViewById(R.id.txtHeadsetProdukBrother);
        txtHeadset.setOnClickListener(new BrotherTabFourClickListener(this));
        txtKomputer = (TextView) findViewById(R.id.txtKomputerProdukBrother);
        txtKomputer.setOnClickListener(new BrotherTabFiveClickListener(this));
        txtLaptop = (TextView) findViewById(R.id.txtLaptopProdukBrother);
        txtLaptop.setOnClickListener(new SelectButtonTenListener(this));
        txtMicrosd = (TextView) findViewById(R.id.txtMicrosdProdukBrother);
        txtMicrosd.setOnClickListener(new SelectButtonElevenListener(this));
        txtModem = (TextView) findViewById(R.id.txtModemProdukBrother);
        txtModem.setOnClickListener(new SelectButtonTwelveListener(this));
        txtMonitor = (TextView) findViewById(R.id.txtMonitorProdukBrother);
        txtMonitor.setOnClickListener(new SelectButtonThirteenListener(this));
        txtMousekeyboard = (TextView) findViewById(R.id.txtMousekeyboardProdukBrother);
        txtMousekeyboard.setOnClickListener(new SelectButtonFourteenListener(this));
        txtMousepad = (TextView) findViewById(R.id.txtMousepadProdukBrother);
        txtMousepad.setOnClickListener(new SelectButtonFifteenListener(this));
        txtPowerbank = (TextView) findViewById(R.id.txtPowerbankProdukBrother);
        txtPowerbank.setOnClickListener(new SelectButtonSixteenListener(this));
        txtPrinter = (TextView) findViewById(R.id.txtPrinterProdukBrother);
        txtPrinter.setOnClickListener(new SelectButtonSeventeenListener(this));
        txtProyektor = (TextView) findViewById(R.id.txtProyektorProdukBrother);
        txtProyektor.setOnClickListener(new SelectButtonEighteenListener(this));
        txtSmartphone = (TextView) findViewById(R.id.txtSmartphoneProdukBrother);
        txtSmartphone.setOnClickListener(new SelectButtonNineteenListener(this));
        txtSpeaker = (TextView) findViewById(R.id.txtSpeakerProdukBrother);
        txtSpeaker.setOnClickListener(new SelectButtonTwentyListener(this));
        txtTablet = (TextView) findViewById(R.id.txtTabletProdukBrother);
        txtTablet.setOnClickListener(new SelectButtonTwentyOneListener(this));
        txtTaslaptop = (TextView) findViewById(R.id.txtTaslaptopProdukBrother);
        txtTaslaptop.setOnClickListener(new SelectButtonTwentyTwoListener(this));
        txtTinta = (TextView) findViewById(R.id.txtTintaProdukBrother);
        txtTinta.setOnClickListener(new SelectButtonTwentyThreeListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings returns true directly, so super is not called for it.
            return true;
        }else if(android.R.id.home == id){
            // Home closes this page, but execution continues to super and its result is what gets
            // returned.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

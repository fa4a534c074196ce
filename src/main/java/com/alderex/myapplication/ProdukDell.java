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
 * Product page for Dell items. onCreate wires navigation, starts the product load and binds a
 * listener to each category label.
 */
public class ProdukDell extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk dell
    DbConnector adapter;
    public ArrayList<ProductItem> products;

    ListView productList;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    public void loadProducts(){
        // Creates a new loader tied to this activity on each call, with no instance kept between
        // calls.
        ReloadProdukDellTask loader = new ReloadProdukDellTask(ProdukDell.this);
        loader.execute("");
    }

    /**
     * Declared after loadProducts, which is fine because field declaration order does not matter
     * for use inside methods.
     */
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before every findViewById below, which returns null while no layout is set.
        setContentView(R.layout.activity_produk_dell);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null when the intent lacks the extra. The same value, null included, goes to every
        // navigation listener.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar51);
        // These ids must be present in activity_produk_dell. A null lookup makes the
        // setOnClickListener below throw NullPointerException.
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

        adapter = new DbConnector();
        productList = (ListView)findViewById(R.id.lvProdukDell);
        // Set before loadProducts so products and productList exist if the loader reaches them
        // through this activity.
        products = new ArrayList<ProductItem>();
        adapter = new DbConnector();
        loadProducts();

        // Fungsi tombol filter categories untuk tiap2 kategori
        txtAllProdukDell = (TextView) findViewById(R.id.txtAllProdukDell);
        // All 23 category labels get separate listener instances built with this activity. No
        // click can be handled until onCreate has returned.
        txtAllProdukDell.setOnClickListener(new FilterTabOClickListener(this));
        txtAntigoresProdukDell = (TextView) findViewById(R.id.txtAntigoresProdukDell);
        txtAntigoresProdukDell.setOnClickListener(new FilterTabPClickListener(this));
        txtCasingProdukDell = (TextView) findViewById(R.id.txtCasingProdukDell);
        txtCasingProdukDell.setOnClickListener(new FilterTabQClickListener(this));
        txtChargerProdukDell = (TextView) findViewById(R.id.txtChargerProdukDell);
        txtChargerProdukDell.setOnClickListener(new FilterTabRClickListener(this));
        txtCoolerProdukDell = (TextView) findViewById(R.id.txtCoolerProdukDell);
        txtCoolerProdukDell.setOnClickListener(new DellDisableSClickListener(this));
        txtEarphoneProdukDell = (TextView) findViewById(R.id.txtEarphoneProdukDell);
        txtEarphoneProdukDell.setOnClickListener(new DellDisableTClickListener(this));
        txtFlashdiskProdukDell = (TextView) findViewById(R.id.txtFlashdiskProdukDell);
        txtFlashdiskProdukDell.setOnClickListener(new DellDisableUClickListener(this));
        txtHeadsetProdukDell = (TextView) findViewById(R.id.txtHeadsetProdukDell);
        txtHeadsetProdukDell.setOnClickListener(new DellDisableVClickListener(this));
        txtKomputerProdukDell = (TextView) findViewById(R.id.txtKomputerProdukDell);
        txtKomputerProdukDell.setOnClickListener(new DellDisableWClickListener(this));
        txtLaptopProdukDell = (TextView) findViewById(R.id.txtLaptopProdukDell);
        txtLaptopProdukDell.setOnClickListener(new DellDisableXClickListener(this));
        txtMicrosdProdukDell = (TextView) findViewById(R.id.txtMicrosdProdukDell);
        txtMicrosdProdukDell.setOnClickListener(new DellDisableYClickListener(this));
        txtModemProdukDell = (TextView) findViewById(R.id.txtModemProdukDell);
        txtModemProdukDell.setOnClickListener(new DellDisableZClickListener(this));
        txtMonitorProdukDell = (TextView) findViewById(R.id.txtMonitorProdukDell);
        txtMonitorProdukDell.setOnClickListener(new DellDisableAClickListener(this));
        txtMousekeyboardProdukDell = (TextView) findViewById(R.id.txtMousekeyboardProdukDell);
        txtMousekeyboardProdukDell.setOnClickListener(new DellDisableBClickListener(this));
        txtMousepadProdukDell = (TextView) findViewById(R.id.txtMousepadProdukDell);
        txtMousepadProdukDell.setOnClickListener(new DellDisableCClickListener(this));
        txtPowerbankProdukDell = (TextView) findViewById(R.id.txtPowerbankProdukDell);
        txtPowerbankProdukDell.setOnClickListener(new DellDisableDClickListener(this));
        txtPrinterProdukDell = (TextView) findViewById(R.id.txtPrinterProdukDell);
        txtPrinterProdukDell.setOnClickListener(new DellDisableEClickListener(this));
        txtProyektorProdukDell = (TextView) findViewById(R.id.txtProyektorProdukDell);
        txtProyektorProdukDell.setOnClickListener(new DellDisableFClickListener(this));
        txtSmartphoneProdukDell = (TextView) findViewById(R.id.txtSmartphoneProdukDell);
        txtSmartphoneProdukDell.setOnClickListener(new DellDisableGClickListener(this));
        txtSpeakerProdukDell = (TextView) findViewById(R.id.txtSpeakerProdukDell);
        txtSpeakerProdukDell.setOnClickListener(new DellDisableHClickListener(this));
        txtTabletProdukDell = (TextView) findViewById(R.id.txtTabletProdukDell);
        txtTabletProdukDell.setOnClickListener(new FilterTabIClickListener(this));
        txtTaslaptopProdukDell = (TextView) findViewById(R.id.txtTaslaptopProdukDell);
        txtTaslaptopProdukDell.setOnClickListener(new FilterTabJClickListener(this));
        txtTintaProdukDell = (TextView) findViewById(R.id.txtTintaProdukDell);
        txtTintaProdukDell.setOnClickListener(new FilterTabKClickListener(this));
    }

    /**
     * Together with the line below, these declare all 23 category labels assigned in onCreate.
     */
    TextView txtAntigoresProdukDell, txtCasingProdukDell, txtChargerProdukDell, txtCoolerProdukDell, txtEarphoneProdukDell, txtFlashdiskProdukDell, txtHeadsetProdukDell, txtKomputerProdukDell, txtLaptopProdukDell, txtMicrosdProdukDell, txtModemProdukDell, txtMonitorProdukDell, txtMousekeyboardProdukDell, txtMousepadProdukDell, txtPowerbankProdukDell, txtProyektorProdukDell, txtSmartphoneProdukDell, txtSpeakerProdukDell, txtTabletProdukDell, txtTaslaptopProdukDell, txtTintaProdukDell;
    TextView txtAllProdukDell, txtPrinterProdukDell;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings returns true here and does not reach super.
            return true;
        }else if(android.R.id.home == id){
            // Home finishes the activity, then still falls through to super, whose return value is
            // used.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

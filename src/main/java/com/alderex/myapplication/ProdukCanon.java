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
 * Product page for Canon items. onCreate sets the layout, wires navigation, starts loading and
 * binds the category filter labels.
 */
public class ProdukCanon extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk canon
    DbConnector adapter;
    /**
     * Public. A new empty list is assigned on each onCreate before the load begins.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    ProgressBar progressBar;
    public void loadProducts(){
        // A new loader is built on every call and given this activity; none is stored for reuse.
        CanonProductLoadTask loader = new CanonProductLoadTask(ProdukCanon.this);
        loader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_produk_canon);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Read once per onCreate. It is null when the extra is absent, and that null reaches all
        // five navigation listeners.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar50);
        // Each id must exist in activity_produk_canon, or the null result makes the
        // setOnClickListener below throw NullPointerException.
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

        adapter = new DbConnector();
        productList = (ListView)findViewById(R.id.lvProdukCanon);
        // Assigned before loadProducts so the list and the ListView are set if the loader reads
        // them from this activity.
        products = new ArrayList<ProductItem>();
        adapter = new DbConnector();
        loadProducts();

        // ini fungsi klik yang ditampung oleh widget tombol filter categories
        txtAllProdukCanon = (TextView)findViewById(R.id.txtAllProdukCanon);
        // Twenty-three labels, each with its own listener holding this activity. Clicks cannot
        // arrive before onCreate returns, since both run on the main thread.
        txtAllProdukCanon.setOnClickListener(new FilterCanonAllListener(this));
        txtAntigoresProdukCanon = (TextView)findViewById(R.id.txtAntigoresProdukCanon);
        txtAntigoresProdukCanon.setOnClickListener(new FilterAntigoresListener(this));
        txtCasingProdukCanon = (TextView)findViewById(R.id.txtCasingProdukCanon);
        txtCasingProdukCanon.setOnClickListener(new FilterCasingListener(this));
        txtChargerProdukCanon = (TextView)findViewById(R.id.txtChargerProdukCanon);
        txtChargerProdukCanon.setOnClickListener(new FilterOtherCategoryListener(this));
        txtCoolerProdukCanon = (TextView)findViewById(R.id.txtCoolerProdukCanon);
        txtCoolerProdukCanon.setOnClickListener(new CanonEnableClickListener(this));
        txtEarphoneProdukCanon = (TextView)findViewById(R.id.txtEarphoneProdukCanon);
        txtEarphoneProdukCanon.setOnClickListener(new FilterButtonTListener(this));
        txtFlashdiskProdukCanon = (TextView)findViewById(R.id.txtFlashdiskProdukCanon);
        txtFlashdiskProdukCanon.setOnClickListener(new FilterButtonUListener(this));
        txtHeadsetProdukCanon = (TextView)findViewById(R.id.txtHeadsetProdukCanon);
        txtHeadsetProdukCanon.setOnClickListener(new FilterButtonVListener(this));
        txtKomputerProdukCanon = (TextView)findViewById(R.id.txtKomputerProdukCanon);
        txtKomputerProdukCanon.setOnClickListener(new FilterButtonWListener(this));
        txtLaptopProdukCanon = (TextView)findViewById(R.id.txtLaptopProdukCanon);
        txtLaptopProdukCanon.setOnClickListener(new FilterButtonXListener(this));
        txtMicrosdProdukCanon = (TextView)findViewById(R.id.txtMicrosdProdukCanon);
        txtMicrosdProdukCanon.setOnClickListener(new FilterButtonYListener(this));
        txtModemProdukCanon = (TextView)findViewById(R.id.txtModemProdukCanon);
        txtModemProdukCanon.setOnClickListener(new FilterButtonZListener(this));
        txtMonitorProdukCanon = (TextView)findViewById(R.id.txtMonitorProdukCanon);
        txtMonitorProdukCanon.setOnClickListener(new FilterButtonAListener(this));
        txtMousekeyboardProdukCanon = (TextView)findViewById(R.id.txtMousekeyboardProdukCanon);
        txtMousekeyboardProdukCanon.setOnClickListener(new FilterButtonBListener(this));
        txtMousepadProdukCanon = (TextView)findViewById(R.id.txtMousepadProdukCanon);
        txtMousepadProdukCanon.setOnClickListener(new FilterButtonCListener(this));
        txtPowerbankProdukCanon = (TextView)findViewById(R.id.txtPowerbankProdukCanon);
        txtPowerbankProdukCanon.setOnClickListener(new FilterButtonDListener(this));
        txtPrinterProdukCanon = (TextView)findViewById(R.id.txtPrinterProdukCanon);
        txtPrinterProdukCanon.setOnClickListener(new FilterButtonEListener(this));
        txtProyektorProdukCanon = (TextView)findViewById(R.id.txtProyektorProdukCanon);
        txtProyektorProdukCanon.setOnClickListener(new FilterButtonFListener(this));
        txtSmartphoneProdukCanon = (TextView)findViewById(R.id.txtSmartphoneProdukCanon);
        txtSmartphoneProdukCanon.setOnClickListener(new FilterButtonGListener(this));
        txtSpeakerProdukCanon = (TextView)findViewById(R.id.txtSpeakerProdukCanon);
        txtSpeakerProdukCanon.setOnClickListener(new FilterButtonHListener(this));
        txtTabletProdukCanon = (TextView)findViewById(R.id.txtTabletProdukCanon);
        txtTabletProdukCanon.setOnClickListener(new FilterButtonIListener(this));
        txtTaslaptopProdukCanon = (TextView)findViewById(R.id.txtTaslaptopProdukCanon);
        txtTaslaptopProdukCanon.setOnClickListener(new FilterButtonJListener(this));
        txtTintaProdukCanon = (TextView)findViewById(R.id.txtTintaProdukCanon);
        txtTintaProdukCanon.setOnClickListener(new FilterButtonKListener(this));
    }

    /**
     * Declared after onCreate but still usable in it, because field declaration order does not
     * affect use inside methods.
     */
    TextView txtAllProdukCanon, txtAntigoresProdukCanon, txtCasingProdukCanon, txtChargerProdukCanon, txtCoolerProdukCanon, txtEarphoneProdukCanon, txtFlashdiskProdukCanon, txtHeadsetProdukCanon, txtKomputerProdukCanon, txtLaptopProdukCanon, txtMicrosdProdukCanon, txtModemProdukCanon, txtMonitorProdukCanon, txtMousekeyboardProdukCanon, txtMousepadProdukCanon, txtPowerbankProdukCanon, txtPrinterProdukCanon, txtProyektorProdukCanon, txtSmartphoneProdukCanon, txtSpeakerProdukCanon, txtTabletProdukCanon, txtTaslaptopProdukCanon, txtTintaProdukCanon;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumed here; super is skipped for settings.
            return true;
        }else if(android.R.id.home == id){
            // After finish the code still falls through to super, and that result is returned for
            // home.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

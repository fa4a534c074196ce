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
 * Product page for Asus items. onCreate wires the bottom navigation, starts the product load and
 * binds one listener per category label.
 */
public class ProdukAsus extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk asus
    DbConnector adapter;
    /**
     * Public, and replaced by a new empty list on every onCreate, so a reference taken earlier
     * still points to the old list.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    TextView txtAllProduk;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    ProgressBar progressBar;
    /**
     * Builds a new loader bound to this activity on every call. No loader instance is kept in a
     * field.
     */
    public void loadProducts(){
        AsusProductLoadTask2 loader = new AsusProductLoadTask2(ProdukAsus.this);
        loader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, which returns null until a layout is
        // set.
        setContentView(R.layout.activity_produk_asus);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null when the starting intent has no "Email" extra. The value is passed unchanged to all
        // five navigation listeners.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar48);
        // These ids must exist in activity_produk_asus. Otherwise findViewById gives null and the
        // setOnClickListener calls below throw NullPointerException.
        btnHome = (ImageButton) findViewById(R.id.HomeButton);
        btnKategori = (ImageButton) findViewById(R.id.KategoriButton);
        btnMerk = (ImageButton) findViewById(R.id.MerekButton);
        btnKeranjang = (ImageButton) findViewById(R.id.CartButton);
        btnAkun = (ImageButton) findViewById(R.id.ProfileButton);

        // ini mewakili fungsi jika salah satu tombol navbar di tekan
        btnHome.setOnClickListener(new AsusHomeClickListener(this, Email));
        // Each listener keeps the Email read once above, so a later setIntent does not reach them.
        btnKategori.setOnClickListener(new AsusKategoriClickListener(this, Email));
        btnMerk.setOnClickListener(new OpenMerkListener9(this, Email));
        btnKeranjang.setOnClickListener(new OpenKeranjangListener8(this, Email));
        btnAkun.setOnClickListener(new OpenAkunListener7(this, Email));

        adapter = new DbConnector();
        productList = (ListView)findViewById(R.id.lvProdukAsus);
        // Assigned before loadProducts so the list and productList are already set if the loader
        // reads them through this activity.
        products = new ArrayList<ProductItem>();
        adapter = new DbConnector();
        loadProducts();

        txtAllProduk = (TextView)findViewById(R.id.txtAllProdukAsus);
        // Listeners are attached after the load starts. Clicks are dispatched on the main thread,
        // so none can arrive before onCreate returns.
        txtAllProduk.setOnClickListener(new DisableButtonOListener2(this));

        txtAntigoresProdukAsus = (TextView)findViewById(R.id.txtAntigoresProdukAsus);
        txtAntigoresProdukAsus.setOnClickListener(new DisableButtonPListener2(this));

        txtCasingProdukAsus = (TextView)findViewById(R.id.txtCasingProdukAsus);
        txtCasingProdukAsus.setOnClickListener(new DisableButtonQListener2(this));

        txtChargerProdukAsus = (TextView)findViewById(R.id.txtChargerProdukAsus);
        txtChargerProdukAsus.setOnClickListener(new DisableButtonRListener2(this));

        txtCoolerProdukAsus = (TextView)findViewById(R.id.txtCoolerProdukAsus);
        txtCoolerProdukAsus.setOnClickListener(new AsusFirstTabClickListener(this));

        txtEarphoneProdukAsus = (TextView)findViewById(R.id.txtEarphoneProdukAsus);
        txtEarphoneProdukAsus.setOnClickListener(new AsusSecondTabClickListener(this));

        txtFlashdiskProdukAsus = (TextView)findViewById(R.id.txtFlashdiskProdukAsus);
        txtFlashdiskProdukAsus.setOnClickListener(new AsusThirdTabClickListener(this));

        txtHeadsetProdukAsus = (TextView)findViewById(R.id.txtHeadsetProdukAsus);
        txtHeadsetProdukAsus.setOnClickListener(new AsusFourthTabClickListener(this));

        txtKomputerProdukAsus = (TextView)findViewById(R.id.txtKomputerProdukAsus);
        txtKomputerProdukAsus.setOnClickListener(new AsusFifthTabClickListener(this));

        txtLaptopProdukAsus = (TextView)findViewById(R.id.txtLaptopProdukAsus);
        txtLaptopProdukAsus.setOnClickListener(new AsusSixthTabClickListener(this));

        txtMicrosdProdukAsus = (TextView)findViewById(R.id.txtMicrosdProdukAsus);
        txtMicrosdProdukAsus.setOnClickListener(new AsusSeventhTabClickListener(this));

        txtModemProdukAsus = (TextView)findViewById(R.id.txtModemProdukAsus);
        txtModemProdukAsus.setOnClickListener(new AsusEighthTabClickListener(this));

        txtMonitorProdukAsus = (TextView)findViewById(R.id.txtMonitorProdukAsus);
        txtMonitorProdukAsus.setOnClickListener(new AsusNinthTabClickListener(this));

        txtMousekeyboardProdukAsus = (TextView)findViewById(R.id.txtMousekeyboardProdukAsus);
        txtMousekeyboardProdukAsus.setOnClickListener(new AsusTenthTabClickListener(this));

        txtMousepadProdukAsus = (TextView)findViewById(R.id.txtMousepadProdukAsus);
        txtMousepadProdukAsus.setOnClickListener(new DisableButtonCListener3(this));

        txtPowerbankProdukAsus = (TextView)findViewById(R.id.txtPowerbankProdukAsus);
        txtPowerbankProdukAsus.setOnClickListener(new DisableButtonDListener3(this));

        txtPrinterProdukAsus = (TextView)findViewById(R.id.txtPrinterProdukAsus);
        txtPrinterProdukAsus.setOnClickListener(new DisableButtonEListener3(this));

        txtProyektorProdukAsus = (TextView)findViewById(R.id.txtProyektorProdukAsus);
        txtProyektorProdukAsus.setOnClickListener(new DisableButtonFListener3(this));

        txtSmartphoneProdukAsus = (TextView)findViewById(R.id.txtSmartphoneProdukAsus);
        txtSmartphoneProdukAsus.setOnClickListener(new DisableButtonGListener3(this));

        txtSmartwatchProdukAsus = (TextView)findViewById(R.id.txtSmartwatchProdukAsus);
        txtSmartwatchProdukAsus.setOnClickListener(new DisableButtonLListener2(this));

        txtSpeakerProdukAsus = (TextView)findViewById(R.id.txtSpeakerProdukAsus);
        txtSpeakerProdukAsus.setOnClickListener(new DisableButtonHListener3(this));

        txtTabletProdukAsus = (TextView)findViewById(R.id.txtTabletProdukAsus);
        txtTabletProdukAsus.setOnClickListener(new DisableButtonIListener3(this));

        txtTaslaptopProdukAsus = (TextView)findViewById(R.id.txtTaslaptopProdukAsus);
        txtTaslaptopProdukAsus.setOnClickListener(new DisableButtonJListener3(this));

        txtTintaProdukAsus = (TextView)findViewById(R.id.txtTintaProdukAsus);
        txtTintaProdukAsus.setOnClickListener(new DisableButtonKListener3(this));
    }

    /**
     * These fields are declared after onCreate but are still usable there, because declaration
     * order does not matter for use inside methods.
     */
    TextView txtAntigoresProdukAsus;TextView txtCasingProdukAsus;TextView txtChargerProdukAsus;TextView txtCoolerProdukAsus;TextView txtEarphoneProdukAsus;TextView txtFlashdiskProdukAsus;TextView txtHeadsetProdukAsus;TextView txtKomputerProdukAsus;TextView txtLaptopProdukAsus;TextView txtMicrosdProdukAsus;TextView txtModemProdukAsus;TextView txtMonitorProdukAsus;TextView txtMousekeyboardProdukAsus;TextView txtMousepadProdukAsus;TextView txtPowerbankProdukAsus;TextView txtPrinterProdukAsus;TextView txtProyektorProdukAsus;TextView txtSmartphoneProdukAsus;TextView txtSmartwatchProdukAsus;TextView txtSpeakerProdukAsus;TextView txtTabletProdukAsus;TextView txtTaslaptopProdukAsus;TextView txtTintaProdukAsus;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here with true and never reaches super.
            return true;
        }else if(android.R.id.home == id){
            // Home finishes the activity and then still falls through to super, whose result is
            // returned.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the Asus product page. onCreate does its work in order: it sets up the toolbar with an up
 * arrow, wires the five bottom navigation buttons, prepares the product list and starts loading
 * it, then attaches a listener to each category tab. The intent's "Email" extra is read once and
 * passed only to the navigation listeners; the category tab listeners get just the activity.
 * loadProducts gives its loader the activity itself, and the public products list and
 * package-visible widgets such as productList and progressBar can be reached from classes in this
 * package. The up arrow closes the page through onOptionsItemSelected.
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
 * Extends the support-library AppCompatActivity so that the support Toolbar can be set as the
 * action bar in onCreate.
 */
public class ProdukAsus extends android.support.v7.app.AppCompatActivity {
    // Class ini untuk ketika pelanggan mengakses halaman produk asus
    DbConnector connector;
    /**
     * Public so that code holding this activity can read it. It is created empty in onCreate just
     * before loadProducts is called.
     */
    public ArrayList<ProductItem> products;

    ListView productList;
    TextView allText;
    byte[] imageBytes;
    Bitmap productBitmap;

    ImageButton btnHome, btnKategori, btnMerk, btnKeranjang, btnAkun;

    ProgressBar progressBar;
    /**
     * Each call builds a new loader with this activity and calls execute with one empty-string
     * argument. A second call starts another loader instead of reusing the first one.
     */
    public void loadProducts(){
        AsusProductLoadTask2 loader = new AsusProductLoadTask2(ProdukAsus.this);
        loader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_asus);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getStringExtra returns null when the launching intent has no "Email" extra. That null is
        // then passed unchanged to every navigation listener below.
        String Email = getIntent().getStringExtra("Email");

        // ini layout pointer untuk semua widget
        progressBar = (ProgressBar) findViewById(R.id.progressBar48);
        btnHome = (ImageButton) findViewById(R.id.HomeButton);
        btnKategori = (ImageButton) findViewById(R.id.KategoriButton);
        btnMerk = (ImageButton) findViewById(R.id.MerekButton);
        btnKeranjang = (ImageButton) findViewById(R.id.CartButton);
        btnAkun = (ImageButton) findViewById(R.id.ProfileButton);

        // ini mewakili fungsi jika salah satu tombol navbar di tekan
        btnHome.setOnClickListener(new AsusHomeClickListener(this, Email));
        btnKategori.setOnClickListener(new OpenKategoriListener(this, Email));
        btnMerk.setOnClickListener(new OpenMerkListener9(this, Email));
        btnKeranjang.setOnClickListener(new OpenKeranjangListener8(this, Email));
        btnAkun.setOnClickListener(new OpenAkunListener7(this, Email));

        connector = new DbConnector();
        productList = (ListView)findViewById(R.id.lvProdukAsus);
        // The list, the ListView and the connector are all assigned before loadProducts. They are
        // therefore in place when the loader, which holds this activity, is started.
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        loadProducts();

        // The category tabs are looked up only after loading has begun. Each tab gets its own
        // listener class built with this activity alone, so changing one tab means touching only
        // that listener.
        allText = (TextView)findViewById(R.id.txtAllProdukAsus);
        allText.setOnClickListener(new DisableButtonOListener2(this));

        antigoresText = (TextView)findViewById(R.id.txtAntigoresProdukAsus);
        antigoresText.setOnClickListener(new DisableButtonPListener2(this));

        casingText = (TextView)findViewById(R.id.txtCasingProdukAsus);
        casingText.setOnClickListener(new DisableButtonQListener2(this));

        chargerText = (TextView)findViewById(R.id.txtChargerProdukAsus);
        chargerText.setOnClickListener(new DisableButtonRListener2(this));

        coolerText = (TextView)findViewById(R.id.txtCoolerProdukAsus);
        coolerText.setOnClickListener(new AsusFirstTabClickListener(this));

        earphoneText = (TextView)findViewById(R.id.txtEarphoneProdukAsus);
        earphoneText.setOnClickListener(new AsusSecondTabClickListener(this));

        flashdiskText = (TextView)findViewById(R.id.txtFlashdiskProdukAsus);
        flashdiskText.setOnClickListener(new AsusThirdTabClickListener(this));

        headsetText = (TextView)findViewById(R.id.txtHeadsetProdukAsus);
        headsetText.setOnClickListener(new AsusFourthTabClickListener(this));

        komputerText = (TextView)findViewById(R.id.txtKomputerProdukAsus);
        komputerText.setOnClickListener(new AsusFifthTabClickListener(this));

        laptopText = (TextView)findViewById(R.id.txtLaptopProdukAsus);
        laptopText.setOnClickListener(new AsusSixthTabClickListener(this));

        microsdText = (TextView)findViewById(R.id.txtMicrosdProdukAsus);
        microsdText.setOnClickListener(new AsusSeventhTabClickListener(this));

        modemText = (TextView)findViewById(R.id.txtModemProdukAsus);
        modemText.setOnClickListener(new AsusEighthTabClickListener(this));

        monitorText = (TextView)findViewById(R.id.txtMonitorProdukAsus);
        monitorText.setOnClickListener(new AsusNinthTabClickListener(this));

        mousekeyboardText = (TextView)findViewById(R.id.txtMousekeyboardProdukAsus);
        mousekeyboardText.setOnClickListener(new AsusTenthTabClickListener(this));

        mousepadText = (TextView)findViewById(R.id.txtMousepadProdukAsus);
        mousepadText.setOnClickListener(new DisableButtonCListener3(this));

        powerbankText = (TextView)findViewById(R.id.txtPowerbankProdukAsus);
        powerbankText.setOnClickListener(new DisableButtonDListener3(this));

        printerText = (TextView)findViewById(R.id.txtPrinterProdukAsus);
        printerText.setOnClickListener(new DisableButtonEListener3(this));

        proyektorText = (TextView)findViewById(R.id.txtProyektorProdukAsus);
        proyektorText.setOnClickListener(new DisableButtonFListener3(this));

        smartphoneText = (TextView)findViewById(R.id.txtSmartphoneProdukAsus);
        smartphoneText.setOnClickListener(new DisableButtonGListener3(this));

        smartwatchText = (TextView)findViewById(R.id.txtSmartwatchProdukAsus);
        // Smartwatch is one of the tabs on this page, alongside the other categories.
        smartwatchText.setOnClickListener(new DisableButtonLListener2(this));

        speakerText = (TextView)findViewById(R.id.txtSpeakerProdukAsus);
        speakerText.setOnClickListener(new DisableButtonHListener3(this));

        tabletText = (TextView)findViewById(R.id.txtTabletProdukAsus);
        tabletText.setOnClickListener(new DisableButtonIListener3(this));

        taslaptopText = (TextView)findViewById(R.id.txtTaslaptopProdukAsus);
        taslaptopText.setOnClickListener(new DisableButtonJListener3(this));

        tintaText = (TextView)findViewById(R.id.txtTintaProdukAsus);
        tintaText.setOnClickListener(new DisableButtonKListener3(this));
    }

    /**
     * These tab fields are declared after onCreate, which Java allows. allText is declared
     * separately near the top of the class.
     */
    TextView antigoresText;TextView casingText;TextView chargerText;TextView coolerText;TextView earphoneText;TextView flashdiskText;TextView headsetText;TextView komputerText;TextView laptopText;TextView microsdText;TextView modemText;TextView monitorText;TextView mousekeyboardText;TextView mousepadText;TextView powerbankText;TextView printerText;TextView proyektorText;TextView smartphoneText;TextView smartwatchText;TextView speakerText;TextView tabletText;TextView taslaptopText;TextView tintaText;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, and nothing else is done for it.
            return true;
        }else if(android.R.id.home == id){
            // Closes this page on the up arrow. There is no return here, so the event still falls
            // through to the superclass call below.
            this.finish();
        }

        // Reached for the up arrow and for every item other than settings. The superclass result
        // is what the framework receives.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Screen whose layout holds a product ListView, a bottom navigation bar and a row of category text
 * filters. onCreate reads the caller's email from the intent and gives it to the five navigation
 * listeners. It then sets up the list view, the product list and the connector before starting a
 * VivoRefreshTask with this activity. Each category TextView gets its own listener that receives
 * only the activity, so those listeners work through the fields declared here. The toolbar's up
 * arrow finishes the activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class ProdukVivo extends android.support.v7.app.AppCompatActivity {

    /**
     * Fields are package-visible so the listeners and the task that are given this activity can
     * reach the views, the list and the connector.
     */
    ProgressBar progressBar;
    byte[] imageBytes;
    Bitmap bitmap;
    /**
     * Created anew in every onCreate, so a recreated activity starts with an empty list.
     */
    public ArrayList<ProductItem> produkList;
    DbConnector connector;
    ImageButton homeButton, kategoriButton, merekButton,cartButton, profileButton;
    ListView listView;
    TextView txtAll,txtAntigores,txtCasing,txtCharger,txtCooler,txtEarphone,txtFlashdisk,txtHeadset,txtKomputer,txtLaptop,txtMicrosd,txtModem,txtMonitor,txtMousekeyboard,txtMousepad,txtPowerbank,txtPrinter,txtProyektor,txtSmartphone,txtSpeaker,txtTablet,txtTaslaptop,txtTinta;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_vivo);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // Null when the launching intent has no "Email" extra; it is passed on unchanged to every
        // navigation listener.
        final String email = intent.getStringExtra("Email");
        progressBar = (ProgressBar)findViewById(R.id.progressBar68);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        homeButton.setOnClickListener(new VivoHomeClickListener(this, email));
        kategoriButton.setOnClickListener(new VivoCategoryClickListener(this, email));
        merekButton.setOnClickListener(new OpenMerkListener16(this, email));
        cartButton.setOnClickListener(new OpenKeranjangListener15(this, email));
        profileButton.setOnClickListener(new OpenAkunListener14(this, email));
        connector = new DbConnector();
        listView = (ListView) findViewById(R.id.lvProdukVivo);
        produkList = new ArrayList<ProductItem>();
        // Reassigns connector; the instance created earlier is dropped, and only this one is
        // reachable through the field.
        connector = new DbConnector();
        // listView, produkList and connector are all assigned before this call hands the activity
        // to the refresh task; the filter TextViews below are bound only afterwards.
        loadProducts();
        txtAll = (TextView) findViewById(R.id.txtAllProdukVivo);
        // Each filter listener receives only the activity, so anything it changes goes through the
        // fields above rather than through arguments given here.
        txtAll.setOnClickListener(new FilterOClickListener3(this));
        txtAntigores = (TextView) findViewById(R.id.txtAntigoresProdukVivo);
        txtAntigores.setOnClickListener(new FilterPClickListener3(this));
        txtCasing = (TextView) findViewById(R.id.txtCasingProdukVivo);
        txtCasing.setOnClickListener(new FilterQClickListener3(this));
        txtCharger = (TextView) findViewById(R.id.txtChargerProdukVivo);
        txtCharger.setOnClickListener(new FilterRClickListener3(this));
        txtCooler = (TextView) findViewById(R.id.txtCoolerProdukVivo);
        txtCooler.setOnClickListener(new VivoToggleSListener(this));
        txtEarphone = (TextView) findViewById(R.id.txtEarphoneProdukVivo);
        txtEarphone.setOnClickListener(new VivoToggleTListener(this));
        txtFlashdisk = (TextView) findViewById(R.id.txtFlashdiskProdukVivo);
        txtFlashdisk.setOnClickListener(new VivoToggleUListener(this));
        txtHeadset = (TextView) findViewById(R.id.txtHeadsetProdukVivo);
        txtHeadset.setOnClickListener(new VivoToggleVListener(this));
        txtKomputer = (TextView) findViewById(R.id.txtKomputerProdukVivo);
        txtKomputer.setOnClickListener(new VivoToggleWListener(this));
        txtLaptop = (TextView) findViewById(R.id.txtLaptopProdukVivo);
        txtLaptop.setOnClickListener(new VivoToggleXListener(this));
        txtMicrosd = (TextView) findViewById(R.id.txtMicrosdProdukVivo);
        txtMicrosd.setOnClickListener(new VivoToggleYListener(this));
        txtModem = (TextView) findViewById(R.id.txtModemProdukVivo);
        txtModem.setOnClickListener(new VivoToggleZListener(this));
        txtMonitor = (TextView) findViewById(R.id.txtMonitorProdukVivo);
        txtMonitor.setOnClickListener(new VivoToggleAListener(this));
        txtMousekeyboard = (TextView) findViewById(R.id.txtMousekeyboardProdukVivo);
        txtMousekeyboard.setOnClickListener(new VivoToggleBListener(this));
        txtMousepad = (TextView) findViewById(R.id.txtMousepadProdukVivo);
        txtMousepad.setOnClickListener(new VivoToggleCListener(this));
        txtPowerbank = (TextView) findViewById(R.id.txtPowerbankProdukVivo);
        txtPowerbank.setOnClickListener(new VivoToggleDListener(this));
        txtPrinter = (TextView) findViewById(R.id.txtPrinterProdukVivo);
        txtPrinter.setOnClickListener(new VivoToggleEListener(this));
        txtProyektor = (TextView) findViewById(R.id.txtProyektorProdukVivo);
        txtProyektor.setOnClickListener(new VivoToggleFListener(this));
        txtSmartphone = (TextView) findViewById(R.id.txtSmartphoneProdukVivo);
        txtSmartphone.setOnClickListener(new VivoToggleGListener(this));
        txtSpeaker = (TextView) findViewById(R.id.txtSpeakerProdukVivo);
        txtSpeaker.setOnClickListener(new VivoToggleHListener(this));
        txtTablet = (TextView) findViewById(R.id.txtTabletProdukVivo);
        txtTablet.setOnClickListener(new FilterIClickListener3(this));
        txtTaslaptop = (TextView) findViewById(R.id.txtTaslaptopProdukVivo);
        txtTaslaptop.setOnClickListener(new FilterJClickListener3(this));
        txtTinta = (TextView) findViewById(R.id.txtTintaProdukVivo);
        txtTinta.setOnClickListener(new FilterKClickListener3(this));
    }

    public void loadProducts() {
        // Every call starts a new task instance whose argument array holds one empty string.
        new VivoRefreshTask(this).execute(new String[]{""});
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and nothing else happens.
            return true;
        } else if (android.R.id.home == id) {
            // The up arrow closes this screen, and the item is then still passed to the superclass
            // handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

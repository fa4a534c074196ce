/*
 * Shows the product screen for activity_produk_nokia. onCreate installs the toolbar with an up
 * arrow and reads the Email extra from the starting Intent. It passes that email to the five
 * bottom navigation listeners. It then creates the products list and calls loadProducts, which
 * starts NokiaProductListLoader with this activity. Last, it gives each of the twenty-six category
 * labels its own click listener, also built from this activity. The loader and all listeners
 * therefore reach this screen only through the fields declared here. The up arrow finishes the
 * activity through onOptionsItemSelected.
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

public class ProdukNokia extends android.support.v7.app.AppCompatActivity {
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;
    /**
     * Public and created empty in onCreate; this class adds nothing to it, so entries come from
     * code holding this activity.
     */
    public ArrayList<ProductItem> products;
    ListView productList;
    DbConnector productHelper;
    Bitmap bitmap;
    Bitmap bitmap2;
    Bitmap imageBitmap;
    Bitmap productBitmap;
    byte[] imageBytes;
    /**
     * Declared first but looked up late in onCreate, between the mousepad and powerbank labels;
     * declaration order has no effect on wiring.
     */
    TextView ponselText;
    TextView bateraiText;
    TextView allText;
    TextView antigoresText;
    TextView casingText;
    TextView chargerText;
    TextView coolerText;
    TextView earphoneText;
    TextView flashdiskText;
    TextView headsetText;
    TextView komputerText;
    TextView laptopText;
    TextView microsdText;
    TextView modemText;
    TextView monitorText;
    TextView mousekeyboardText;
    TextView mousepadText;
    TextView powerbankText;
    TextView printerText;
    TextView proyektorText;
    TextView smartphoneText;
    TextView speakerText;
    TextView tabletText;
    TextView taslaptopText;
    TextView tintaText;
    TextView tongsisText;

    /**
     * Every call constructs a new NokiaProductListLoader for this activity and starts it with a
     * one-element array holding an empty string, so calling again starts another load rather than
     * reusing the old one.
     */
    public void loadProducts() {
        NokiaProductListLoader task=new NokiaProductListLoader(this);
        task.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView so the support activity is ready before any view is looked
        // up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_nokia);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works only because setSupportActionBar ran just above; without it getSupportActionBar
        // returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = this.getIntent();
        // Null when the starting Intent carries no "Email" extra; the value goes unchanged to all
        // five navigation listeners.
        final String customerEmail = intent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar59);
        //Navigation Buttons
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        //Navigation Listeners
        homeButton.setOnClickListener(new NokiaHomeClickListener(ProdukNokia.this, customerEmail));
        categoryButton.setOnClickListener(new OpenKategoriListener11(this,customerEmail));
        brandButton.setOnClickListener(new OpenMerkListener13(this,customerEmail));
        cartButton.setOnClickListener(new OpenKeranjangListener12(this,customerEmail));
        profileButton.setOnClickListener(new OpenAkunListener11(this,customerEmail));

        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukNokia);
        // Has to exist before loadProducts, since the loader receives only this activity and would
        // otherwise find the field null.
        products = new ArrayList<ProductItem>();
        productHelper = new DbConnector();
        // Started once per onCreate and before any filter listener is attached, so the first load
        // happens without a label tap.
        loadProducts();
        //Filter
        allText = (TextView) findViewById(R.id.txtAllProdukNokia);
        // Each of the twenty-six labels is looked up and given its own listener built from this
        // activity alone; if activity_produk_nokia lacks one of these ids, findViewById returns
        // null and the following setOnClickListener throws NullPointerException.
        allText.setOnClickListener(new ProdukNokiaDisableButtonListener15(this));
        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukNokia);
        antigoresText.setOnClickListener(new ProdukNokiaDisableButtonListener16(this));
        bateraiText = (TextView) findViewById(R.id.txtBateraiProdukNokia);
        bateraiText.setOnClickListener(new ProdukNokiaDisableButtonListener17(this));
        casingText = (TextView) findViewById(R.id.txtCasingProdukNokia);
        casingText.setOnClickListener(new ProdukNokiaDisableButtonListener18(this));
        chargerText = (TextView) findViewById(R.id.txtChargerProdukNokia);
        chargerText.setOnClickListener(new NokiaFilterOneClickListener(this));
        coolerText = (TextView) findViewById(R.id.txtCoolerProdukNokia);
        coolerText.setOnClickListener(new NokiaFilterTwoClickListener(this));
        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukNokia);
        earphoneText.setOnClickListener(new NokiaFilterThreeClickListener(this));
        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukNokia);
        flashdiskText.setOnClickListener(new NokiaFilterFourClickListener(this));
        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukNokia);
        headsetText.setOnClickListener(new NokiaFilterFiveClickListener(this));
        komputerText = (TextView) findViewById(R.id.txtKomputerProdukNokia);
        komputerText.setOnClickListener(new NokiaFilterSixClickListener(this));
        laptopText = (TextView) findViewById(R.id.txtLaptopProdukNokia);
        laptopText.setOnClickListener(new NokiaFilterSevenClickListener(this));
        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukNokia);
        microsdText.setOnClickListener(new NokiaFilterEightClickListener(this));
        modemText = (TextView) findViewById(R.id.txtModemProdukNokia);
        modemText.setOnClickListener(new ProdukNokiaDisableButtonListener1(this));
        monitorText = (TextView) findViewById(R.id.txtMonitorProdukNokia);
        monitorText.setOnClickListener(new ProdukNokiaDisableButtonListener2(this));
        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukNokia);
        mousekeyboardText.setOnClickListener(new ProdukNokiaDisableButtonListener3(this));
        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukNokia);
        mousepadText.setOnClickListener(new ProdukNokiaDisableButtonListener4(this));
        // The ponsel label is wired here, after mousepad, even though its field is declared at the
        // top.
        ponselText = (TextView) findViewById(R.id.txtPonselProdukNokia);
        ponselText.setOnClickListener(new ProdukNokiaDisableButtonListener5(this));
        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukNokia);
        powerbankText.setOnClickListener(new ProdukNokiaDisableButtonListener6(this));
        printerText = (TextView) findViewById(R.id.txtPrinterProdukNokia);
        printerText.setOnClickListener(new ProdukNokiaDisableButtonListener7(this));
        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukNokia);
        proyektorText.setOnClickListener(new ProdukNokiaDisableButtonListener8(this));
        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukNokia);
        smartphoneText.setOnClickListener(new ProdukNokiaDisableButtonListener9(this));
        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukNokia);
        speakerText.setOnClickListener(new ProdukNokiaDisableButtonListener10(this));
        tabletText = (TextView) findViewById(R.id.txtTabletProdukNokia);
        tabletText.setOnClickListener(new ProdukNokiaDisableButtonListener11(this));
        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukNokia);
        taslaptopText.setOnClickListener(new ProdukNokiaDisableButtonListener12(this));
        tintaText = (TextView) findViewById(R.id.txtTintaProdukNokia);
        tintaText.setOnClickListener(new ProdukNokiaDisableButtonListener13(this));
        tongsisText = (TextView) findViewById(R.id.txtTongsisProdukNokia);
        // The tongsis label is the last one wired; this screen also has ponsel and baterai labels
        // that the Huawei screen lacks.
        tongsisText.setOnClickListener(new ProdukNokiaDisableButtonListener14(this));
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true consumes the settings item with no further action.
            return true;
        } else if (android.R.id.home == id) {
            // The up arrow reports the platform home id; finish closes the screen, and the method
            // then still returns the superclass result.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

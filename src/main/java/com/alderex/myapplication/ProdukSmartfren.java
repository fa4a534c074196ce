/*
 * Runs a product-list screen on the activity_produk_smartfren layout. onCreate installs the
 * toolbar as the action bar, reads the "Email" intent extra and gives it to the five navigation
 * buttons' listeners. It then fills the fields that the load task can reach and calls
 * loadProducts. After that, it binds each of the 24 category labels, including the ponsel label,
 * to a listener constructed with this activity alone. The up arrow in the toolbar ends the
 * activity through onOptionsItemSelected, while the settings item is consumed without further
 * action.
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
 * This activity is passed as a constructor argument to its load task and to every click listener.
 * Its public products field and loadProducts method are therefore reachable from those objects.
 */
public class ProdukSmartfren extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector productHelper;
    ListView productList;

    /**
     * It is created empty in onCreate before loadProducts is called, so it is non-null when the
     * load task is constructed.
     */
    public ArrayList<ProductItem> products;

    TextView allText, antigoresText, casingText, chargerText, coolerText, headsetText, laptopText, komputerText, flashdiskText, modemText;

    TextView microsdText, powerbankText, earphoneText, mousepadText, mousekeyboardText, smartphoneText, tabletText, proyektorText, tintaText, monitorText;

    /**
     * The ponsel label is declared here and bound in onCreate like the other category labels. The
     * three TextView declarations together hold 24 labels.
     */
    TextView printerText, ponselText, speakerText, taslaptopText;

    Bitmap image;
    byte[] imageBytes;
    /**
     * It is assigned from progressBar65 in onCreate ahead of loadProducts, so it already refers to
     * the view when the task is created.
     */
    ProgressBar progressBar;

    public void loadProducts() { // start the task that loads the product list
        // The task receives this activity, and a fresh instance is built on each call, so repeated
        // calls each start their own load.
        LoadSmartfrenProductsWithoutClearTask loadTask = new LoadSmartfrenProductsWithoutClearTask(this);
        // The single-element array holds one empty string, which is the task's only argument.
        loadTask.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout first is required. Every findViewById below returns null until this
        // has run, which would make the listener calls fail.
        setContentView(R.layout.activity_produk_smartfren);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The action bar only exists after this call, so the getSupportActionBar lines that follow
        // must stay after it.
        setSupportActionBar(toolbar);

        // use up button as back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A missing "Email" extra yields null here, and that null is then passed as is to all five
        // navigation listeners.
        String Email = getIntent().getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar65);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // add onclick listeners to navigation buttons
        homeButton.setOnClickListener(new HomeButtonClickListener2(this ,Email));
        // Like the home listener above, each navigation listener is built with this activity and
        // the Email string read from the intent.
        categoryButton.setOnClickListener(new KategoriIntentListener(this, Email));
        brandButton.setOnClickListener(new OpenMerkListener15(this, Email));
        cartButton.setOnClickListener(new OpenKeranjangListener14(this, Email));
        profileButton.setOnClickListener(new OpenAkunListener13(this, Email));

        // set up the product list
        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukSmartfren);
        // The empty list is in place before loadProducts runs, so the load task never meets a null
        // products field.
        products = new ArrayList<ProductItem>();

        productHelper = new DbConnector();

        // load products when ListView created
        loadProducts();

        // Filter Logic
        allText = (TextView) findViewById(R.id.txtAllProdukSmartfren);
        // From here on, each label gets a listener that is passed only this activity, with no
        // Email value. The click behaviour lives in that listener's class.
        allText.setOnClickListener(new FilterOListener2(this));

        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukSmartfren);
        antigoresText.setOnClickListener(new FilterPListener2(this));

        casingText = (TextView) findViewById(R.id.txtCasingProdukSmartfren);
        casingText.setOnClickListener(new FilterQListener2(this));

        chargerText = (TextView) findViewById(R.id.txtChargerProdukSmartfren);
        chargerText.setOnClickListener(new FilterRListener2(this));

        coolerText = (TextView) findViewById(R.id.txtCoolerProdukSmartfren);
        // Each label is tied to its listener only by this call, so changing what a label does
        // means changing either the class named here or that class itself.
        coolerText.setOnClickListener(new EnableButtonsClickListener3(this));

        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukSmartfren);
        earphoneText.setOnClickListener(new ProdukButtonEarphone(this));

        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukSmartfren);
        flashdiskText.setOnClickListener(new ProdukButtonFlashdisk(this));

        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukSmartfren);
        headsetText.setOnClickListener(new ProdukButtonHeadset(this));

        komputerText = (TextView) findViewById(R.id.txtKomputerProdukSmartfren);
        komputerText.setOnClickListener(new ProdukButtonKomputer(this));

        laptopText = (TextView) findViewById(R.id.txtLaptopProdukSmartfren);
        laptopText.setOnClickListener(new ProdukButtonLaptop(this));

        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukSmartfren);
        microsdText.setOnClickListener(new ProdukButtonMicrosd(this));

        modemText = (TextView) findViewById(R.id.txtModemProdukSmartfren);
        modemText.setOnClickListener(new ProdukButtonModem(this));

        monitorText = (TextView) findViewById(R.id.txtMonitorProdukSmartfren);
        monitorText.setOnClickListener(new ProdukButtonMonitor(this));

        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukSmartfren);
        mousekeyboardText.setOnClickListener(new ProdukButtonMouseKeyboard(this));

        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukSmartfren);
        mousepadText.setOnClickListener(new ProdukButtonMousepad(this));

        ponselText = (TextView) findViewById(R.id.txtPonselProdukSmartfren);
        // The ponsel label follows the same pattern as the rest: one listener, set once.
        ponselText.setOnClickListener(new ProdukButtonPonsel(this));

        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukSmartfren);
        powerbankText.setOnClickListener(new ProdukButtonPowerbank(this));

        printerText = (TextView) findViewById(R.id.txtPrinterProdukSmartfren);
        printerText.setOnClickListener(new ProdukButtonPrinter(this));

        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukSmartfren);
        proyektorText.setOnClickListener(new ProdukButtonProyektor(this));

        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukSmartfren);
        smartphoneText.setOnClickListener(new ProdukButtonSmartphone(this));

        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukSmartfren);
        speakerText.setOnClickListener(new ProdukButtonSpeaker(this));

        tabletText = (TextView) findViewById(R.id.txtTabletProdukSmartfren);
        tabletText.setOnClickListener(new ProdukButtonTablet(this));

        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukSmartfren);
        taslaptopText.setOnClickListener(new FilterJListener2(this));

        tintaText = (TextView) findViewById(R.id.txtTintaProdukSmartfren);
        tintaText.setOnClickListener(new FilterKListener2(this));
    }

    /**
     * The up arrow is delivered here as android.R.id.home, which is enabled by
     * setDisplayHomeAsUpEnabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is swallowed here: the method returns true before the up-arrow
            // check or the super call is reached.
            return true;
        }
        if (android.R.id.home == id) {
            // Finishing pops this screen off the back stack. The method does not return here, so
            // the super call below still runs for the up arrow.
            finish();
        }

        // Any other item, and the up arrow after finish(), gets the result of the
        // AppCompatActivity implementation.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Drives a product-list screen built from the activity_produk_sony layout. onCreate sets the
 * toolbar as the action bar and passes the intent's "Email" extra to the five navigation button
 * listeners. It prepares the products list and progress bar before calling loadProducts, whose
 * task is handed this activity. It then attaches one listener to each of 17 category labels,
 * including baterai, smartwatch and vrglasses. onOptionsItemSelected finishes the activity when
 * the toolbar's up arrow is tapped.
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
 * Listeners and the load task are constructed with this activity, which gives them access to its
 * public products list and loadProducts method.
 */
public class ProdukSony extends android.support.v7.app.AppCompatActivity{

    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector productHelper;
    ListView productList;

    /**
     * It is created empty before loadProducts is called, so the field is never null once the load
     * task exists.
     */
    public ArrayList<ProductItem> products;

    /**
     * This declaration and the two after it hold 17 category labels, and onCreate binds each one
     * once.
     */
    TextView allText, antigoresText, casingText, chargerText, coolerText, laptopText, bateraiText,  komputerText, speakerText, monitorText;

    TextView tabletText, smartphoneText, proyektorText, vrglassesText;

    TextView smartwatchText, ponselText, taslaptopText;

    Bitmap image;
    byte[] imageBytes;
    ProgressBar progressBar;

    public void loadProducts() { // start the task that loads the product list
        // A new task object is made per call and given this activity, so each call to loadProducts
        // starts its own load.
        SonyAllProductsNoResetTask loadTask = new SonyAllProductsNoResetTask(this);
        // The task receives one empty string as its only argument.
        loadTask.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; otherwise they return
        // null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_produk_sony);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This makes the toolbar the support action bar, so it must come before the
        // getSupportActionBar calls that follow.
        setSupportActionBar(toolbar);

        // use up button as back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This is null if the launching intent has no "Email" extra, and it is forwarded in that
        // state to every navigation listener.
        String Email = getIntent().getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar66);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // add onclick listeners to navigation buttons
        homeButton.setOnClickListener(new OpenHomeListener4(this, Email));
        // Every navigation listener is built with this activity and the same Email value.
        categoryButton.setOnClickListener(new OpenKategoriListener12(this, Email));
        brandButton.setOnClickListener(new MerkOnClick(this, Email));
        cartButton.setOnClickListener(new KeranjangOnClick(this, Email));
        profileButton.setOnClickListener(new AkunOnClick(this, Email));

        // set up the product list
        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukSony);
        // The list is in place before the load task is created in loadProducts.
        products = new ArrayList<ProductItem>();

        productHelper = new DbConnector();

        // load products when ListView created
        loadProducts();

        // Filter Logic
        allText = (TextView) findViewById(R.id.txtAllProdukSony);
        // Filter listeners are given only this activity; the effect of each tap is defined in the
        // listener's own class.
        allText.setOnClickListener(new SonyAllProductsFilterOnClick(this));

        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukSony);
        antigoresText.setOnClickListener(new SonyAntigoresFilterOnClick(this));

        bateraiText = (TextView) findViewById(R.id.txtBateraiProdukSony);
        bateraiText.setOnClickListener(new SonyBateraiFilterOnClick(this));

        casingText = (TextView) findViewById(R.id.txtCasingProdukSony);
        casingText.setOnClickListener(new SonyOtherFilterOnClick(this));

        chargerText = (TextView) findViewById(R.id.txtChargerProdukSony);
        chargerText.setOnClickListener(new FirstTabClickListener2(this));

        coolerText = (TextView) findViewById(R.id.txtCoolerProdukSony);
        coolerText.setOnClickListener(new SecondTabClickListener2(this));

        komputerText = (TextView) findViewById(R.id.txtKomputerProdukSony);
        komputerText.setOnClickListener(new ThirdTabClickListener2(this));

        laptopText = (TextView) findViewById(R.id.txtLaptopProdukSony);
        laptopText.setOnClickListener(new FourthTabClickListener2(this));

        monitorText = (TextView) findViewById(R.id.txtMonitorProdukSony);
        monitorText.setOnClickListener(new FifthTabClickListener2(this));

        ponselText = (TextView) findViewById(R.id.txtPonselProdukSony);
        ponselText.setOnClickListener(new SixthTabClickListener2(this));

        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukSony);
        proyektorText.setOnClickListener(new SeventhTabClickListener2(this));

        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukSony);
        smartphoneText.setOnClickListener(new EighthTabClickListener2(this));

        smartwatchText = (TextView) findViewById(R.id.txtSmartwatchProdukSony);
        smartwatchText.setOnClickListener(new NinthTabClickListener2(this));

        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukSony);
        speakerText.setOnClickListener(new TenthTabClickListener(this));

        tabletText = (TextView) findViewById(R.id.txtTabletProdukSony);
        tabletText.setOnClickListener(new EleventhTabClickListener(this));

        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukSony);
        // Which listener a label uses is fixed only by this call, so retargeting a label means
        // editing the line here.
        taslaptopText.setOnClickListener(new SonyAllFilterOnClick(this));

        vrglassesText = (TextView) findViewById(R.id.txtVrglassesProdukSony);
        vrglassesText.setOnClickListener(new SonyBatteryFilterOnClick(this));
    }

    /**
     * Tapping the toolbar's up arrow arrives here as android.R.id.home, because onCreate enabled
     * the home-as-up display.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed by returning true, with no other effect.
            return true;
        }
        if (android.R.id.home == id) {
            // Closes the screen and returns to the previous one on the back stack. The method then
            // continues to the super call.
            finish();
        }

        // All other items, and the up arrow after finish(), get the result of AppCompatActivity's
        // handling.
        return super.onOptionsItemSelected(item);
    }
}

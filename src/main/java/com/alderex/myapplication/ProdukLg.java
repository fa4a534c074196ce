/*
 * Shows the product screen backed by activity_produk_lg. onCreate wires the toolbar with an up
 * arrow and passes the Email extra from the starting Intent to each of the five navigation
 * listeners. It then creates the products list, starts LgAllProductsLoadTask through loadProducts,
 * and attaches one listener to each of the twelve category labels. The task and every listener are
 * built with this activity, so the fields declared here are what they can reach. The up arrow
 * finishes the activity.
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

public class ProdukLg extends android.support.v7.app.AppCompatActivity {
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;
    /**
     * Public and created empty in onCreate; this class only creates it, so its contents come from
     * code given this activity.
     */
    public ArrayList<ProductItem> products;
    ListView productList;
    DbConnector productHelper;
    Bitmap bitmap;
    byte[] imageBytes;
    TextView allText;
    TextView antigoresText;
    TextView bateraiText;
    TextView casingText;
    TextView cctvText;
    TextView chargerText;
    TextView monitorText;
    TextView proyektorText;
    TextView smartphoneText;
    TextView smartwatchText;
    TextView speakerText;
    TextView tabletText;

    /**
     * A new LgAllProductsLoadTask is made per call and started with one empty-string argument;
     * repeated calls start independent loads.
     */
    public void loadProducts() {
        LgAllProductsLoadTask task=new LgAllProductsLoadTask(this);
        task.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_lg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Depends on the toolbar having been installed two lines above; otherwise
        // getSupportActionBar would return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = this.getIntent();
        // Null when no "Email" extra was sent; passed on unchanged to all five navigation
        // listeners.
        final String customerEmail = intent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar58);
        //Navigation Buttons
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        //Navigation Listeners
        homeButton.setOnClickListener(new HomeNavListener3(this,customerEmail));
        categoryButton.setOnClickListener(new OpenCategoryListener2(this,customerEmail));
        brandButton.setOnClickListener(new OpenBrandListener2(this,customerEmail));
        cartButton.setOnClickListener(new OpenCartListener3(this,customerEmail));
        profileButton.setOnClickListener(new OpenAccountListener3(this,customerEmail));

        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukLg);
        // Created before loadProducts so the list exists when the task, holding this activity,
        // runs.
        products = new ArrayList<ProductItem>();
        productHelper = new DbConnector();
        loadProducts();
        //Filter
        allText = (TextView) findViewById(R.id.txtAllProdukLg);
        // This screen has twelve labels, including baterai, cctv and smartwatch ones; each lookup
        // is followed by its own listener, and an id missing from activity_produk_lg would make
        // the next setOnClickListener throw NullPointerException.
        allText.setOnClickListener(new TabButtonNineListener(this));
        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukLg);
        antigoresText.setOnClickListener(new TabButtonTenListener(this));
        bateraiText = (TextView) findViewById(R.id.txtBateraiProdukLg);
        bateraiText.setOnClickListener(new LgBatteryFilterListener(this));
        casingText = (TextView) findViewById(R.id.txtCasingProdukLg);
        casingText.setOnClickListener(new LgOtherFilterListener(this));
        cctvText = (TextView) findViewById(R.id.txtCctvProdukLg);
        cctvText.setOnClickListener(new TabButtonOneListener(this));
        chargerText = (TextView) findViewById(R.id.txtChargerProdukLg);
        chargerText.setOnClickListener(new TabButtonTwoListener(this));
        monitorText = (TextView) findViewById(R.id.txtMonitorProdukLg);
        monitorText.setOnClickListener(new TabButtonThreeListener(this));
        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukLg);
        proyektorText.setOnClickListener(new TabButtonFourListener(this));
        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukLg);
        smartphoneText.setOnClickListener(new TabButtonFiveListener(this));
        smartwatchText = (TextView) findViewById(R.id.txtSmartwatchProdukLg);
        smartwatchText.setOnClickListener(new TabButtonSixListener(this));
        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukLg);
        speakerText.setOnClickListener(new TabButtonSevenListener(this));
        tabletText = (TextView) findViewById(R.id.txtTabletProdukLg);
        tabletText.setOnClickListener(new TabButtonEightListener(this));
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is swallowed: true is returned and nothing else happens.
            return true;
        } else if (android.R.id.home == id) {
            // The home id comes from the up arrow enabled in onCreate; after finish the superclass
            // result is still returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

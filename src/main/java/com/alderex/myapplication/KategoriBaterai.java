/*
 * Shows a product list screen with the same layout pattern as the other category screens. onCreate
 * binds the toolbar and five bottom-bar buttons, giving each one the launching intent's Email
 * extra. It then creates a DbConnector and an empty products list and starts
 * KategoriBateraiLoader, which receives only this activity. After loading starts, 24 brand text
 * views are looked up. Only 5 of them (all, Samsung, Nokia, Sony, LG) get listeners, and each of
 * those is built with the activity alone.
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

public class KategoriBaterai extends android.support.v7.app.AppCompatActivity {

    DbConnector connector;
    /**
     * Public and created empty in onCreate before loadProducts; the loader, holding this activity,
     * can reach it without being passed the list.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    Bitmap productBitmap;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    ListView bateraiListView;
    TextView allBrandView;
    TextView asusBrandView;
    TextView oppoBrandView;
    TextView acerBrandView;
    TextView huaweiBrandView;
    TextView advanBrandView;
    TextView lenovoBrandView;
    TextView samsungBrandView;
    TextView vivoBrandView;
    TextView himaxBrandView;
    TextView appleBrandView;
    TextView brotherBrandView;
    TextView canonBrandView;
    TextView epsonBrandView;
    TextView nokiaBrandView;
    TextView panasonicBrandView;
    TextView sandiskBrandView;
    TextView sharpBrandView;
    TextView toshibaBrandView;
    TextView dellBrandView;
    TextView hpBrandView;
    TextView smartfrenBrandView;
    TextView sonyBrandView;
    TextView lgBrandView;
    /**
     * Assigned before loadProducts, so it is already set when the loader is started.
     */
    ProgressBar bateraiProgressBar;

    /**
     * Starts a fresh KategoriBateraiLoader per call and keeps no reference to it, so this class
     * cannot cancel or track it.
     */
    public void loadProducts() {
        new KategoriBateraiLoader(KategoriBaterai.this).execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_baterai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // Null when the intent lacks an Email extra, and passed unchecked to the bottom-bar
        // listeners.
        final String email = i.getStringExtra("Email");

        bateraiProgressBar = (ProgressBar) findViewById(R.id.progressBar19);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // The home button uses BatteryCategoryClickListener with the email. The numbered
        // BatteryCategoryClickListener classes further down are separate classes that take only
        // the activity.
        homeButton.setOnClickListener(new BatteryCategoryClickListener(KategoriBaterai.this, email));
        kategoriButton.setOnClickListener(new CategoryClickListener(KategoriBaterai.this, email));
        merekButton.setOnClickListener(new MerkOpenClickListener(KategoriBaterai.this, email));
        cartButton.setOnClickListener(new CartClickListener(KategoriBaterai.this, email));
        profileButton.setOnClickListener(new OpenAkunFromKategoriClickListener(KategoriBaterai.this, email));


        connector = new DbConnector();
        bateraiListView = (ListView) findViewById(R.id.lvKategoriBaterai);
        // Reset to an empty list on every onCreate, so a recreated activity starts with no
        // products and reloads.
        products= new ArrayList<ProductItem>();


        connector = new DbConnector();
        // Only the connector, list view, products list and progress bar are set when loading
        // starts. The brand views looked up below are still null at this point.
        loadProducts();


        // Brand text views follow. Each listener attached here gets this activity but no email.
        allBrandView = (TextView) findViewById(R.id.txtAllBaterai);
        allBrandView.setOnClickListener(new BatteryCategoryClickListener3(KategoriBaterai.this));
        asusBrandView = (TextView) findViewById(R.id.txtAsusBaterai);
        oppoBrandView = (TextView) findViewById(R.id.txtOppoBaterai);
        acerBrandView = (TextView) findViewById(R.id.txtAcerBaterai);
        huaweiBrandView = (TextView) findViewById(R.id.txtHuaweiBaterai);
        advanBrandView = (TextView) findViewById(R.id.txtAdvanBaterai);
        lenovoBrandView = (TextView) findViewById(R.id.txtLenovoBaterai);
        samsungBrandView = (TextView) findViewById(R.id.txtSamsungBaterai);
        samsungBrandView.setOnClickListener(new BatteryCategoryClickListener4(KategoriBaterai.this));
        vivoBrandView = (TextView) findViewById(R.id.txtVivoBaterai);
        himaxBrandView = (TextView) findViewById(R.id.txtHimaxBaterai);
        appleBrandView = (TextView) findViewById(R.id.txtAppleBaterai);
        brotherBrandView= (TextView) findViewById(R.id.txtBrotherBaterai);
        canonBrandView = (TextView) findViewById(R.id.txtCanonBaterai);
        epsonBrandView = (TextView) findViewById(R.id.txtEpsonBaterai);
        nokiaBrandView = (TextView) findViewById(R.id.txtNokiaBaterai);
        nokiaBrandView.setOnClickListener(new BatteryCategoryClickListener5(KategoriBaterai.this));
        panasonicBrandView = (TextView) findViewById(R.id.txtPanasonicBaterai);
        sandiskBrandView = (TextView) findViewById(R.id.txtSandiskBaterai);
        sharpBrandView = (TextView) findViewById(R.id.txtSharpBaterai);
        toshibaBrandView = (TextView) findViewById(R.id.txtToshibaBaterai);
        dellBrandView = (TextView) findViewById(R.id.txtDellBaterai);
        hpBrandView = (TextView) findViewById(R.id.txtHpBaterai);
        smartfrenBrandView = (TextView) findViewById(R.id.txtSmartfrenBaterai);
        sonyBrandView = (TextView) findViewById(R.id.txtSonyBaterai);
        sonyBrandView.setOnClickListener(new BatteryCategoryClickListener6(KategoriBaterai.this));
        lgBrandView= (TextView) findViewById(R.id.txtLgBaterai);
        lgBrandView.setOnClickListener(new BatteryCategoryClickListener2(KategoriBaterai.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (android.R.id.home == id) {
            finish();
        }

        // Home has already called finish; the superclass result then decides whether the item is
        // reported as handled.
        return super.onOptionsItemSelected(item);
    }
}

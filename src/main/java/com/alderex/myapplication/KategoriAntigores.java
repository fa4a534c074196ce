/*
 * Shows a product list screen. onCreate binds the toolbar, five bottom-bar buttons and a list
 * view, creates a DbConnector and an empty products list, and then starts AntigoresLoader2. The
 * loader is constructed with only this activity, so whatever it needs must come from this
 * activity's public or package fields. Loading starts before the 25 brand text views are looked
 * up. 16 of those views get filter listeners, and unlike the bottom-bar listeners these receive
 * the activity but not the email.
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

public class KategoriAntigores extends android.support.v7.app.AppCompatActivity {

    DbConnector connector;
    /**
     * Public and recreated empty in onCreate before loadProducts, so it is non-null whenever the
     * loader started from onCreate runs.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    Bitmap productBitmap;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    ListView antigoresListView;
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
    TextView evercossBrandView;
    TextView sonyBrandView;
    TextView lgBrandView;
    /**
     * Assigned before loadProducts is called, unlike the brand text views further down.
     */
    ProgressBar progressBar;

    /**
     * Each call builds a new AntigoresLoader2 task and does not keep a reference to it, so the
     * task cannot be cancelled or queried from this class.
     */
    public void loadProducts() {
        new AntigoresLoader2(KategoriAntigores.this).execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_antigores);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works only because setSupportActionBar ran on the line above; otherwise
        // getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        // Null if the launching intent has no Email extra; the five bottom-bar listeners receive
        // it unchecked.
        final String email = i.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar18);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each bottom-bar listener gets this activity and the email, so any screen it opens can be
        // given the same value.
        homeButton.setOnClickListener(new HomeClickListener(KategoriAntigores.this, email));
        kategoriButton.setOnClickListener(new KategoriAntigoresClickListener(KategoriAntigores.this, email));
        merekButton.setOnClickListener(new KategoriAntigoresClickListener3(KategoriAntigores.this, email));
        cartButton.setOnClickListener(new KeranjangNavigateListener(KategoriAntigores.this, email));
        profileButton.setOnClickListener(new OpenAkunFromAntigoresClickListener(KategoriAntigores.this, email));


        connector = new DbConnector();
        antigoresListView = (ListView) findViewById(R.id.lvKategoriAntigores);
        // A new empty list on every onCreate, so a recreated activity, for example after rotation,
        // starts with no products and loads again.
        products= new ArrayList<ProductItem>();


        connector = new DbConnector();
        // At this call the connector, list view, products list and progress bar are set, but every
        // brand TextView below is still null. Any loader code that runs before onCreate returns
        // must not touch them.
        loadProducts();


        // Brand filters: each listener is built with only this activity, so the email read above
        // is not available to them.
        allBrandView = (TextView) findViewById(R.id.txtAllAntigores);
        allBrandView.setOnClickListener(new CategoryButtonClickListener(KategoriAntigores.this));
        asusBrandView = (TextView) findViewById(R.id.txtAsusAntigores);
        asusBrandView.setOnClickListener(new AntigoresButtonListener(KategoriAntigores.this));
        oppoBrandView = (TextView) findViewById(R.id.txtOppoAntigores);
        oppoBrandView.setOnClickListener(new KategoriResetClickListener(KategoriAntigores.this));
        acerBrandView = (TextView) findViewById(R.id.txtAcerAntigores);
        acerBrandView.setOnClickListener(new AntigoresEnableClickListener(KategoriAntigores.this));
        huaweiBrandView = (TextView) findViewById(R.id.txtHuaweiAntigores);
        huaweiBrandView.setOnClickListener(new EnableButtonsClickListener2(KategoriAntigores.this));
        advanBrandView = (TextView) findViewById(R.id.txtAdvanAntigores);
        advanBrandView.setOnClickListener(new AntigoresFilterClickListener(KategoriAntigores.this));
        lenovoBrandView = (TextView) findViewById(R.id.txtLenovoAntigores);
        lenovoBrandView.setOnClickListener(new AntigoresEnableListener(KategoriAntigores.this));
        samsungBrandView = (TextView) findViewById(R.id.txtSamsungAntigores);
        samsungBrandView.setOnClickListener(new AntigoresTabListener(KategoriAntigores.this));
        vivoBrandView = (TextView) findViewById(R.id.txtVivoAntigores);
        vivoBrandView.setOnClickListener(new ResetButtonClickListener(KategoriAntigores.this));
        himaxBrandView = (TextView) findViewById(R.id.txtHimaxAntigores);
        himaxBrandView.setOnClickListener(new ResetControlsClickListener(KategoriAntigores.this));
        appleBrandView = (TextView) findViewById(R.id.txtAppleAntigores);
        appleBrandView.setOnClickListener(new AntigoresFilterListener(KategoriAntigores.this));
        // The Brother, Canon, Epson, Panasonic, Sandisk, Sharp, Toshiba, Dell and HP views are
        // looked up but get no click listener in this class.
        brotherBrandView= (TextView) findViewById(R.id.txtBrotherAntigores);
        canonBrandView = (TextView) findViewById(R.id.txtCanonAntigores);
        epsonBrandView = (TextView) findViewById(R.id.txtEpsonAntigores);
        nokiaBrandView = (TextView) findViewById(R.id.txtNokiaAntigores);
        nokiaBrandView.setOnClickListener(new EnableAllClickListener(KategoriAntigores.this));
        panasonicBrandView = (TextView) findViewById(R.id.txtPanasonicAntigores);
        sandiskBrandView = (TextView) findViewById(R.id.txtSandiskAntigores);
        sharpBrandView = (TextView) findViewById(R.id.txtSharpAntigores);
        toshibaBrandView = (TextView) findViewById(R.id.txtToshibaAntigores);
        dellBrandView = (TextView) findViewById(R.id.txtDellAntigores);
        hpBrandView = (TextView) findViewById(R.id.txtHpAntigores);
        smartfrenBrandView = (TextView) findViewById(R.id.txtSmartfrenAntigores);
        smartfrenBrandView.setOnClickListener((new EnableViewsClickListener(KategoriAntigores.this)));
        evercossBrandView = (TextView) findViewById(R.id.txtEvercossAntigores);
        evercossBrandView.setOnClickListener(new CategoryResetListener(KategoriAntigores.this));
        sonyBrandView = (TextView) findViewById(R.id.txtSonyAntigores);
        sonyBrandView.setOnClickListener(new KategoriAntigoresSonyClickListener(KategoriAntigores.this));
        lgBrandView= (TextView) findViewById(R.id.txtLgAntigores);
        lgBrandView.setOnClickListener(new KategoriAntigoresLgClickListener(KategoriAntigores.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // Home finishes the activity and still falls through to the superclass; action_settings
        // returns true before reaching this check.
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

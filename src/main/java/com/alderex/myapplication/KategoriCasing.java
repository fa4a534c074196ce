/*
 * Sets up the casing category screen: a toolbar, five bottom navigation buttons, a product list
 * and a row of brand filter labels. onCreate reads the "Email" extra from the launching intent and
 * passes it to each navigation button's listener. It then creates the empty products list, starts
 * loadProducts, and attaches a listener built with this activity to most of the filter labels.
 * loadProducts hands the activity to a new AllCasingTask, so that task and the listeners can reach
 * the public products list and the package-private view fields. The action bar's up arrow closes
 * the activity.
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

public class KategoriCasing extends android.support.v7.app.AppCompatActivity {
    DbConnector connector;
    /**
     * Bound to progressBar20 in onCreate. Like the other view fields it is package-private, so
     * code in this package that holds the activity can reach it.
     */
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    ListView productList;
    /**
     * There are twenty-five labels, each found by its own txt…Casing id in onCreate. Which
     * listener class a label gets is chosen one label at a time there, not by any shared rule.
     */
    TextView allFilter,asusFilter,oppoFilter,acerFilter,huaweiFilter,advanFilter,
            lenovoFilter,samsungFilter,vivoFilter,himaxFilter,appleFilter,brotherFilter,
            canonFilter,epsonFilter,nokiaFilter,panasonicFilter,sandiskFilter,sharpFilter,
            toshibaFilter,dellFilter,hpFilter,smartfrenFilter,evercossFilter,sonyFilter,lgFilter;

    /**
     * Public, so code outside the class can read it. onCreate assigns a fresh empty list just
     * before loadProducts, so the list is already non-null when a load starts.
     */
    public ArrayList<ProductItem> products;
    Bitmap image;
    byte[] imageBytes;

    /**
     * Each call builds a new AllCasingTask around this activity and calls execute with a
     * one-element array holding an empty string. A second call therefore starts a second task
     * rather than reusing the first.
     */
    public void loadProducts() {
        new AllCasingTask(this).execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_casing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before the getSupportActionBar calls
        // below, because those calls act on the bar set here.
        setSupportActionBar(toolbar);

        // Shows the up arrow; tapping it reaches onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent emailintent = getIntent();
        // getStringExtra returns null when the launching intent has no "Email" extra, and that
        // value is passed unchanged to all five navigation listeners.
        final String extraemail = emailintent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar20);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        homeButton.setOnClickListener(new CasingHomeClickListener(KategoriCasing.this,extraemail));
        kategoriButton.setOnClickListener(new KategoriOpenListener(KategoriCasing.this, extraemail));
        merekButton.setOnClickListener(new MerkOpenListener2(KategoriCasing.this, extraemail));
        cartButton.setOnClickListener(new CartOpenClickListener(KategoriCasing.this,extraemail));
        profileButton.setOnClickListener(new AccountOpenClickListener(KategoriCasing.this,extraemail));


        connector = new DbConnector();

        productList = (ListView) findViewById(R.id.lvKategoriCasing);
        products = new ArrayList<>();
        connector = new DbConnector();

        // products must be assigned before this call, and the filter labels below get their
        // listeners only after it returns.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllCasing);
        // Filter listeners receive only the activity, not the email, unlike the navigation
        // listeners above.
        allFilter.setOnClickListener(new AllFilterClickListener(KategoriCasing.this));

        asusFilter = (TextView) findViewById(R.id.txtAsusCasing);
        asusFilter.setOnClickListener(new SecondFilterClickListener(KategoriCasing.this));

        oppoFilter = (TextView) findViewById(R.id.txtOppoCasing);
        oppoFilter.setOnClickListener(new ThirdFilterClickListener(KategoriCasing.this));

        acerFilter = (TextView) findViewById(R.id.txtAcerCasing);
        acerFilter.setOnClickListener(new AcerFilterClickListener4(KategoriCasing.this));

        huaweiFilter = (TextView) findViewById(R.id.txtHuaweiCasing);
        huaweiFilter.setOnClickListener(new CasingEnableClickListener(KategoriCasing.this));

        advanFilter = (TextView) findViewById(R.id.txtAdvanCasing);
        advanFilter.setOnClickListener(new ResetCategoryClickListener(KategoriCasing.this));

        lenovoFilter = (TextView) findViewById(R.id.txtLenovoCasing);
        lenovoFilter.setOnClickListener(new KategoriCasingDisableUListener(KategoriCasing.this));

        samsungFilter = (TextView) findViewById(R.id.txtSamsungCasing);
        samsungFilter.setOnClickListener(new KategoriCasingDisableVListener(KategoriCasing.this));

        vivoFilter = (TextView) findViewById(R.id.txtVivoCasing);
        vivoFilter.setOnClickListener(new KategoriCasingDisableWListener(KategoriCasing.this));

        himaxFilter = (TextView) findViewById(R.id.txtHimaxCasing);
        himaxFilter.setOnClickListener(new KategoriCasingDisableXListener(KategoriCasing.this));

        appleFilter = (TextView) findViewById(R.id.txtAppleCasing);
        appleFilter.setOnClickListener(new KategoriCasingDisableYListener(KategoriCasing.this));

        brotherFilter = (TextView) findViewById(R.id.txtBrotherCasing);

        canonFilter = (TextView) findViewById(R.id.txtCanonCasing);

        epsonFilter = (TextView) findViewById(R.id.txtEpsonCasing);

        nokiaFilter = (TextView) findViewById(R.id.txtNokiaCasing);
        nokiaFilter.setOnClickListener(new KategoriCasingDisableCListener(KategoriCasing.this));

        panasonicFilter = (TextView) findViewById(R.id.txtPanasonicCasing);

        sandiskFilter = (TextView) findViewById(R.id.txtSandiskCasing);

        sharpFilter = (TextView) findViewById(R.id.txtSharpCasing);

        toshibaFilter = (TextView) findViewById(R.id.txtToshibaCasing);

        dellFilter = (TextView) findViewById(R.id.txtDellCasing);

        hpFilter = (TextView) findViewById(R.id.txtHpCasing);

        smartfrenFilter = (TextView) findViewById(R.id.txtSmartfrenCasing);
        smartfrenFilter.setOnClickListener(new KategoriCasingDisableJListener(KategoriCasing.this));

        evercossFilter = (TextView) findViewById(R.id.txtEvercossCasing);
        evercossFilter.setOnClickListener(new KategoriCasingDisableKListener(KategoriCasing.this));

        sonyFilter = (TextView) findViewById(R.id.txtSonyCasing);
        sonyFilter.setOnClickListener(new KategoriCasingDisableLListener(KategoriCasing.this));

        lgFilter = (TextView) findViewById(R.id.txtLgCasing);
        lgFilter.setOnClickListener(new KategoriCasingDisableMListener(KategoriCasing.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Marks the settings item as handled and returns at once, doing nothing else with it.
            return true;
        }
        if (android.R.id.home == id)
        {
            // Closes this activity when the up arrow is tapped. Control then falls through to the
            // superclass call, whose result is returned instead of true.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

/*
 * Sets up the CCTV category screen: a toolbar, five navigation buttons, a product list and
 * twenty-three brand filter labels. onCreate takes the "Email" extra from the starting intent and
 * gives it to the five navigation listeners. It then makes the empty products list and calls
 * loadProducts, which wraps this activity in a new CctvLoadTask. Each filter label then gets its
 * own listener, which is handed only this activity. Through that reference the task and listeners
 * can reach the public products list and the package-private view fields. Tapping the up arrow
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

public class KategoriCctv extends android.support.v7.app.AppCompatActivity {
    DbConnector connector;
    /**
     * Found by the id progressBar21 in onCreate. Each category screen in this package uses a
     * different progress bar id.
     */
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    ListView productList;
    /**
     * Unlike the casing screen, there are no evercoss or sony labels here. Each of these
     * twenty-three fields gets a click listener in onCreate.
     */
    TextView allFilter,asusFilter,oppoFilter,acerFilter,huaweiFilter,advanFilter,
             lenovoFilter,samsungFilter,vivoFilter,himaxFilter,appleFilter,brotherFilter,
             canonFilter,epsonFilter,nokiaFilter,panasonicFilter,sandiskFilter,sharpFilter,
             toshibaFilter,dellFilter,hpFilter,smartfrenFilter,lgFilter;
    /**
     * Starts as an empty list in onCreate and is public, so any holder of the activity can read or
     * change it.
     */
    public ArrayList<ProductItem> products;
    Bitmap image;
    byte[] imageBytes;

    /**
     * execute("") passes a single empty string through varargs, which has the same effect as the
     * explicit one-element arrays used by the other category screens. Every call creates a fresh
     * CctvLoadTask.
     */
    public void loadProducts() {
        new CctvLoadTask(this).execute("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_cctv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the two getSupportActionBar calls below, which configure the bar
        // installed here.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Together with the line above, this shows the home and up affordance. Its clicks arrive
        // in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent emailintent = getIntent();
        // A missing "Email" extra yields null here. Nothing in this method checks it, so the
        // navigation listeners receive whatever the intent carried.
        final String extraemail = emailintent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar21);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // All five navigation listeners take the activity and the same email string, so one value
        // is shared across every destination.
        homeButton.setOnClickListener(new OpenHomeClickListener5(KategoriCctv.this,extraemail));
        kategoriButton.setOnClickListener(new OpenKategoriListener13(KategoriCctv.this, extraemail));
        merekButton.setOnClickListener(new OpenMerkListener17(KategoriCctv.this, extraemail));
        cartButton.setOnClickListener(new OpenKeranjangListener16(KategoriCctv.this,extraemail));
        profileButton.setOnClickListener(new OpenAkunListener15(KategoriCctv.this,extraemail));


        connector = new DbConnector();

        productList = (ListView) findViewById(R.id.lvKategoriCctv);
        products = new ArrayList<>();
        connector = new DbConnector();
        // Called once products exists and the list view has been found. The filter listeners are
        // attached only after this call returns.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllCctv);
        // From here on, each label is looked up and immediately given a listener of its own class.
        // The pairing of label to class is fixed only by these lines.
        allFilter.setOnClickListener(new TabOSelectListener(KategoriCctv.this));

        asusFilter = (TextView) findViewById(R.id.txtAsusCctv);
        asusFilter.setOnClickListener(new TabPSelectListener(KategoriCctv.this));

        oppoFilter = (TextView) findViewById(R.id.txtOppoCctv);
        oppoFilter.setOnClickListener(new TabQSelectListener(KategoriCctv.this));

        acerFilter = (TextView) findViewById(R.id.txtAcerCctv);
        acerFilter.setOnClickListener(new TabRSelectListener(KategoriCctv.this));

        huaweiFilter = (TextView) findViewById(R.id.txtHuaweiCctv);
        huaweiFilter.setOnClickListener(new CctvFilterOneClickListener(KategoriCctv.this));

        advanFilter = (TextView) findViewById(R.id.txtAdvanCctv);
        advanFilter.setOnClickListener(new CctvFilterTwoClickListener(KategoriCctv.this));

        lenovoFilter = (TextView) findViewById(R.id.txtLenovoCctv);
        lenovoFilter.setOnClickListener(new CctvFilterThreeClickListener(KategoriCctv.this));

        samsungFilter = (TextView) findViewById(R.id.txtSamsungCctv);
        samsungFilter.setOnClickListener(new CctvFilterFourClickListener(KategoriCctv.this));

        vivoFilter = (TextView) findViewById(R.id.txtVivoCctv);
        vivoFilter.setOnClickListener(new CctvFilterFiveClickListener(KategoriCctv.this));

        himaxFilter = (TextView) findViewById(R.id.txtHimaxCctv);
        himaxFilter.setOnClickListener(new CctvFilterSixClickListener(KategoriCctv.this));

        appleFilter = (TextView) findViewById(R.id.txtAppleCctv);
        appleFilter.setOnClickListener(new CctvFilterSevenClickListener(KategoriCctv.this));

        brotherFilter = (TextView) findViewById(R.id.txtBrotherCctv);
        brotherFilter.setOnClickListener(new CctvFilterEightClickListener(KategoriCctv.this));

        canonFilter = (TextView) findViewById(R.id.txtCanonCctv);
        canonFilter.setOnClickListener(new CctvFilterNineClickListener(KategoriCctv.this));

        epsonFilter = (TextView) findViewById(R.id.txtEpsonCctv);
        epsonFilter.setOnClickListener(new TabBSelectListener(KategoriCctv.this));

        nokiaFilter = (TextView) findViewById(R.id.txtNokiaCctv);
        nokiaFilter.setOnClickListener(new TabCSelectListener(KategoriCctv.this));

        panasonicFilter = (TextView) findViewById(R.id.txtPanasonicCctv);
        panasonicFilter.setOnClickListener(new TabDSelectListener(KategoriCctv.this));

        sandiskFilter = (TextView) findViewById(R.id.txtSandiskCctv);
        sandiskFilter.setOnClickListener(new TabESelectListener(KategoriCctv.this));

        sharpFilter = (TextView) findViewById(R.id.txtSharpCctv);
        sharpFilter.setOnClickListener(new TabFSelectListener(KategoriCctv.this));

        toshibaFilter = (TextView) findViewById(R.id.txtToshibaCctv);
        toshibaFilter.setOnClickListener(new TabGSelectListener(KategoriCctv.this));

        dellFilter = (TextView) findViewById(R.id.txtDellCctv);
        dellFilter.setOnClickListener(new TabHSelectListener(KategoriCctv.this));

        hpFilter = (TextView) findViewById(R.id.txtHpCctv);
        hpFilter.setOnClickListener(new TabISelectListener(KategoriCctv.this));

        smartfrenFilter = (TextView) findViewById(R.id.txtSmartfrenCctv);
        smartfrenFilter.setOnClickListener(new TabJSelectListener(KategoriCctv.this));

        lgFilter = (TextView) findViewById(R.id.txtLgCctv);
        lgFilter.setOnClickListener(new TabKSelectListener(KategoriCctv.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as consumed and nothing further runs for it.
            return true;
        }
        if (android.R.id.home == id)
        {
            // The up arrow ends this activity. The method does not return here; it continues to
            // the superclass call below and returns its result.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

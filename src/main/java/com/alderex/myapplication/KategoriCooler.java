/*
 * Sets up the cooler category screen: a toolbar, five navigation buttons, a product list and
 * twenty-three brand filter labels. onCreate passes the "Email" extra from the starting intent to
 * each navigation listener. It creates an empty products list before calling loadProducts, which
 * runs a new CoolerLoader wrapped around this activity. Each filter label then gets a listener
 * constructed with the activity only. The loader and listeners can reach the public products list
 * and the package-private view fields through that reference. The up arrow closes the screen.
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

public class KategoriCooler extends android.support.v7.app.AppCompatActivity {
    DbConnector connector;
    /**
     * Bound to progressBar23 in onCreate, and reachable from classes in this package through the
     * activity.
     */
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    ListView productList;

    /**
     * This screen has a sony label but no lg or evercoss label. All twenty-three fields receive a
     * listener in onCreate.
     */
    TextView allFilter,asusFilter,oppoFilter,acerFilter,huaweiFilter,advanFilter,
            lenovoFilter,samsungFilter,vivoFilter,himaxFilter,appleFilter,brotherFilter,
            canonFilter,epsonFilter,nokiaFilter,panasonicFilter,sandiskFilter,sharpFilter,
            toshibaFilter,dellFilter,hpFilter,smartfrenFilter,sonyFilter;

    /**
     * Public list that onCreate sets to a new empty list immediately before loadProducts, so it is
     * never null when the loader is handed this activity.
     */
    public ArrayList<ProductItem> products;
    Bitmap image;
    byte[] imageBytes;

    /**
     * A new CoolerLoader is created on every call and executed with a one-element array holding an
     * empty string. Calling this again does not reuse an earlier loader.
     */
    public void loadProducts() {
        new CoolerLoader(this).execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_cooler);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Has to precede the getSupportActionBar calls, since they configure the action bar
        // installed by this line.
        setSupportActionBar(toolbar);

        // Turns on the up arrow. Tapping it is routed to onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent emailintent = getIntent();
        // getStringExtra gives null if no "Email" extra was supplied. This method never checks it
        // before passing it to the navigation listeners.
        final String extraemail = emailintent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar23);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each of the five navigation listeners is built from this activity and the same email
        // string.
        homeButton.setOnClickListener(new BackToHomeListener(KategoriCooler.this,extraemail));
        kategoriButton.setOnClickListener(new OpenKategoriListener14(KategoriCooler.this, extraemail));
        merekButton.setOnClickListener(new OpenMerkListener18(KategoriCooler.this, extraemail));
        cartButton.setOnClickListener(new OpenKeranjangFromKategoriListener(KategoriCooler.this,extraemail));
        profileButton.setOnClickListener(new OpenAkunListener16(KategoriCooler.this,extraemail));


        connector = new DbConnector();

        productList = (ListView) findViewById(R.id.lvKategoriCooler);
        products = new ArrayList<>();
        connector = new DbConnector();
        // Both productList and products are set before this call. The filter labels are wired only
        // after it returns.
        loadProducts();

        allFilter = (TextView) findViewById(R.id.txtAllCooler);
        // Every filter listener takes just the activity. The pairing of label to listener class is
        // fixed line by line below, not by a common pattern.
        allFilter.setOnClickListener(new ButtonODisableListener(KategoriCooler.this));

        asusFilter = (TextView) findViewById(R.id.txtAsusCooler);
        asusFilter.setOnClickListener(new ButtonPDisableListener(KategoriCooler.this));

        oppoFilter = (TextView) findViewById(R.id.txtOppoCooler);
        oppoFilter.setOnClickListener(new CoolerFilterClickListenerOne(KategoriCooler.this));

        acerFilter = (TextView) findViewById(R.id.txtAcerCooler);
        acerFilter.setOnClickListener(new CoolerFilterClickListenerTwo(KategoriCooler.this));

        huaweiFilter = (TextView) findViewById(R.id.txtHuaweiCooler);
        huaweiFilter.setOnClickListener(new CoolerPresetOneListener(KategoriCooler.this));

        advanFilter = (TextView) findViewById(R.id.txtAdvanCooler);
        advanFilter.setOnClickListener(new CoolerPresetTwoListener(KategoriCooler.this));

        lenovoFilter = (TextView) findViewById(R.id.txtLenovoCooler);
        lenovoFilter.setOnClickListener(new ButtonUDisableListener(KategoriCooler.this));

        samsungFilter = (TextView) findViewById(R.id.txtSamsungCooler);
        samsungFilter.setOnClickListener(new ButtonVDisableListener(KategoriCooler.this));

        vivoFilter = (TextView) findViewById(R.id.txtVivoCooler);
        vivoFilter.setOnClickListener(new ButtonWDisableListener(KategoriCooler.this));

        himaxFilter = (TextView) findViewById(R.id.txtHimaxCooler);
        himaxFilter.setOnClickListener(new ButtonXDisableListener(KategoriCooler.this));

        appleFilter = (TextView) findViewById(R.id.txtAppleCooler);
        appleFilter.setOnClickListener(new ButtonYDisableListener(KategoriCooler.this));

        brotherFilter = (TextView) findViewById(R.id.txtBrotherCooler);
        brotherFilter.setOnClickListener(new ButtonZDisableListener(KategoriCooler.this));

        canonFilter = (TextView) findViewById(R.id.txtCanonCooler);
        canonFilter.setOnClickListener(new ButtonADisableListener(KategoriCooler.this));

        epsonFilter = (TextView) findViewById(R.id.txtEpsonCooler);
        epsonFilter.setOnClickListener(new ButtonBDisableListener(KategoriCooler.this));

        nokiaFilter = (TextView) findViewById(R.id.txtNokiaCooler);
        nokiaFilter.setOnClickListener(new ButtonCDisableListener(KategoriCooler.this));

        panasonicFilter = (TextView) findViewById(R.id.txtPanasonicCooler);
        panasonicFilter.setOnClickListener(new ButtonDDisableListener(KategoriCooler.this));

        sandiskFilter = (TextView) findViewById(R.id.txtSandiskCooler);
        sandiskFilter.setOnClickListener(new ButtonEDisableListener(KategoriCooler.this));

        sharpFilter = (TextView) findViewById(R.id.txtSharpCooler);
        sharpFilter.setOnClickListener(new ButtonFDisableListener(KategoriCooler.this));

        toshibaFilter = (TextView) findViewById(R.id.txtToshibaCooler);
        toshibaFilter.setOnClickListener(new ButtonGDisableListener(KategoriCooler.this));

        dellFilter = (TextView) findViewById(R.id.txtDellCooler);
        dellFilter.setOnClickListener(new ButtonHDisableListener(KategoriCooler.this));

        hpFilter = (TextView) findViewById(R.id.txtHpCooler);
        hpFilter.setOnClickListener(new ButtonIDisableListener(KategoriCooler.this));

        smartfrenFilter = (TextView) findViewById(R.id.txtSmartfrenCooler);
        smartfrenFilter.setOnClickListener(new ButtonJDisableListener(KategoriCooler.this));

        sonyFilter = (TextView) findViewById(R.id.txtSonyCooler);
        sonyFilter.setOnClickListener(new ButtonKDisableListener(KategoriCooler.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is treated as handled, and no other code in this method runs for
            // it.
            return true;
        }
        if (android.R.id.home == id)
        {
            // Ends this activity for the up arrow. The method then still returns the superclass
            // result instead of true.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

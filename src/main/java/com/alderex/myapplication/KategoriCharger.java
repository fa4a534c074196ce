/*
 * Sets up the charger category screen: a toolbar, five navigation buttons, a product list and
 * twenty-five brand filter labels. onCreate first installs the toolbar as the action bar. It then
 * reads the "Email" extra and passes it to the navigation listeners. Next it creates the products
 * list and starts loadProducts, which hands this activity to a new ChargerProgressLoadTask.
 * Finally it finds each filter label and gives it a listener built with the activity alone. The
 * task and listeners share the activity's public products list and its package-private view fields
 * through that reference. The up arrow in the action bar finishes the activity.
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

public class KategoriCharger extends android.support.v7.app.AppCompatActivity {
    DbConnector connector;
    /**
     * Looked up as progressBar22 in onCreate. Because the field is package-private, classes in
     * this package holding the activity can reach it.
     */
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    ListView productList;

    /**
     * Twenty-five labels, one per brand id ending in Charger. Every one of them gets a click
     * listener in onCreate, constructed with only this activity.
     */
    TextView allFilter,asusFilter,oppoFilter,acerFilter,huaweiFilter,advanFilter,
            lenovoFilter,samsungFilter,vivoFilter,himaxFilter,appleFilter,brotherFilter,
            canonFilter,epsonFilter,nokiaFilter,panasonicFilter,sandiskFilter,sharpFilter,
            toshibaFilter,dellFilter,hpFilter,smartfrenFilter,evercossFilter,sonyFilter,lgFilter;

    /**
     * Public list, created empty in onCreate before loadProducts runs, so a task handed this
     * activity finds a list rather than null.
     */
    public ArrayList<ProductItem> products;
    Bitmap image;
    byte[] imageBytes;
    Bitmap bitmap;
    byte[] decode;

    public void loadProducts() {
        // Each call wraps this activity in a new ChargerProgressLoadTask and executes it with a
        // one-element array containing an empty string. Repeated calls start separate tasks.
        new ChargerProgressLoadTask(this).execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup must run before setContentView and the view lookups that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_charger);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The getSupportActionBar calls below act on the bar installed here, so this order must be
        // kept.
        setSupportActionBar(toolbar);

        // Enables the up arrow. Its taps are handled in onOptionsItemSelected under
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent emailintent = getIntent();
        // Null if the starting intent had no "Email" extra. The value is forwarded as is to all
        // five navigation listeners.
        final String extraemail = emailintent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar22);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Navigation listeners receive both the activity and the email. The filter listeners below
        // receive the activity only.
        homeButton.setOnClickListener(new ChargerOpenHomeClickListener(KategoriCharger.this,extraemail));
        kategoriButton.setOnClickListener(new OpenKategoriClickListener5(KategoriCharger.this, extraemail));
        merekButton.setOnClickListener(new OpenMerkClickListener11(KategoriCharger.this, extraemail));
        cartButton.setOnClickListener(new OpenKeranjangClickListener10(KategoriCharger.this,extraemail));
        profileButton.setOnClickListener(new OpenAkunClickListener11(KategoriCharger.this,extraemail));


        connector = new DbConnector();

        productList = (ListView) findViewById(R.id.lvKategoriCharger);
        products = new ArrayList<>();
        connector = new DbConnector();
        // products and productList are both set before this call, so whatever the task reads
        // through the activity is already in place.
        loadProducts();
        allFilter = (TextView) findViewById(R.id.txtAllCharger);
        // The remaining labels are each bound right after lookup. Which listener class goes with
        // which label is decided only by these individual lines.
        allFilter.setOnClickListener(new FilterOClickListener4(KategoriCharger.this));

        asusFilter = (TextView) findViewById(R.id.txtAsusCharger);
        asusFilter.setOnClickListener(new FilterPClickListener4(KategoriCharger.this));

        oppoFilter = (TextView) findViewById(R.id.txtOppoCharger);
        oppoFilter.setOnClickListener(new FilterQClickListener4(KategoriCharger.this));

        acerFilter = (TextView) findViewById(R.id.txtAcerCharger);
        acerFilter.setOnClickListener(new FilterRClickListener4(KategoriCharger.this));

        huaweiFilter = (TextView) findViewById(R.id.txtHuaweiCharger);
        huaweiFilter.setOnClickListener(new ChargerHuaweiFilterClickListener(KategoriCharger.this));

        advanFilter = (TextView) findViewById(R.id.txtAdvanCharger);
        advanFilter.setOnClickListener(new ChargerAdvanFilterClickListener(KategoriCharger.this));

        lenovoFilter = (TextView) findViewById(R.id.txtLenovoCharger);
        lenovoFilter.setOnClickListener(new ChargerLenovoFilterClickListener(KategoriCharger.this));

        samsungFilter = (TextView) findViewById(R.id.txtSamsungCharger);
        samsungFilter.setOnClickListener(new ChargerSamsungFilterClickListener(KategoriCharger.this));

        vivoFilter = (TextView) findViewById(R.id.txtVivoCharger);
        vivoFilter.setOnClickListener(new ChargerVivoFilterClickListener(KategoriCharger.this));

        himaxFilter = (TextView) findViewById(R.id.txtHimaxCharger);
        himaxFilter.setOnClickListener(new ChargerHimaxFilterClickListener(KategoriCharger.this));

        appleFilter = (TextView) findViewById(R.id.txtAppleCharger);
        appleFilter.setOnClickListener(new ChargerAppleFilterClickListener(KategoriCharger.this));

        brotherFilter = (TextView) findViewById(R.id.txtBrotherCharger);
        brotherFilter.setOnClickListener(new ChargerBrotherFilterClickListener(KategoriCharger.this));

        canonFilter = (TextView) findViewById(R.id.txtCanonCharger);
        canonFilter.setOnClickListener(new ChargerCanonFilterClickListener(KategoriCharger.this));

        epsonFilter = (TextView) findViewById(R.id.txtEpsonCharger);
        // From the epson label onward, the listener classes switch to the Filter…ClickListener
        // family. Each label still gets its own instance.
        epsonFilter.setOnClickListener(new FilterBClickListener(KategoriCharger.this));

        nokiaFilter = (TextView) findViewById(R.id.txtNokiaCharger);
        nokiaFilter.setOnClickListener(new FilterCClickListener(KategoriCharger.this));

        panasonicFilter = (TextView) findViewById(R.id.txtPanasonicCharger);
        panasonicFilter.setOnClickListener(new FilterDClickListener2(KategoriCharger.this));

        sandiskFilter = (TextView) findViewById(R.id.txtSandiskCharger);
        sandiskFilter.setOnClickListener(new FilterEClickListener3(KategoriCharger.this));

        sharpFilter = (TextView) findViewById(R.id.txtSharpCharger);
        sharpFilter.setOnClickListener(new FilterFClickListener3(KategoriCharger.this));

        toshibaFilter = (TextView) findViewById(R.id.txtToshibaCharger);
        toshibaFilter.setOnClickListener(new FilterGClickListener3(KategoriCharger.this));

        dellFilter = (TextView) findViewById(R.id.txtDellCharger);
        dellFilter.setOnClickListener(new FilterHClickListener3(KategoriCharger.this));

        hpFilter = (TextView) findViewById(R.id.txtHpCharger);
        hpFilter.setOnClickListener(new FilterIClickListener4(KategoriCharger.this));

        smartfrenFilter = (TextView) findViewById(R.id.txtSmartfrenCharger);
        smartfrenFilter.setOnClickListener(new FilterJClickListener4(KategoriCharger.this));

        evercossFilter = (TextView) findViewById(R.id.txtEvercossCharger);
        evercossFilter.setOnClickListener(new FilterKClickListener4(KategoriCharger.this));

        sonyFilter = (TextView) findViewById(R.id.txtSonyCharger);
        sonyFilter.setOnClickListener(new FilterLClickListener2(KategoriCharger.this));

        lgFilter = (TextView) findViewById(R.id.txtLgCharger);
        lgFilter.setOnClickListener(new FilterMClickListener(KategoriCharger.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Reports the settings item as handled and skips the rest of the method.
            return true;
        }
        if (android.R.id.home == id)
        {
            // The up arrow finishes this activity. Execution then continues to the superclass
            // call, whose return value is used.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

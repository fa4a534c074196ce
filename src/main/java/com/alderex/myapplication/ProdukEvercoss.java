/*
 * Shows the Evercoss product screen with the same setup as the other brand screens, but with only
 * six category labels. onCreate inflates the layout, installs the toolbar with an up arrow, and
 * passes the "Email" intent extra to the five navigation listeners. It then creates the product
 * list and starts an EvercossProductTask with this activity. Finally it binds each category label
 * to a listener that also receives this activity.
 */
package com.alderex.myapplication;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class ProdukEvercoss extends AppCompatActivity {
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector connector;
    ListView productList;
    /**
     * Public so a class holding this activity can reach it; set to an empty list in onCreate
     * before loading starts.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    Bitmap bitmap;
    ProgressBar progressBar;
    TextView allView, antigoresView, casingView, chargerView, smartphoneView, tabletView;

    /**
     * Creates a new EvercossProductTask for this activity on every call and runs execute with one
     * empty-string argument.
     */
    public void loadProducts() {
        EvercossProductTask task = new EvercossProductTask(this);
        task.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Has to precede the findViewById lookups below, which need the inflated layout.
        setContentView( R.layout.activity_produk_evercoss );

        //config toolbar nya
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed here before getSupportActionBar is used on the next lines.
        setSupportActionBar(myToolbar);
        //config toolbar nya
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar ().setDisplayShowHomeEnabled ( true );
        // Null if the intent carries no "Email" extra; passed as is to each navigation listener.
        String emailLogin = getIntent().getStringExtra("Email");

        // Bound to progressBar53 in this layout.
        progressBar = (ProgressBar) findViewById(R.id.progressBar53);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        homeButton.setOnClickListener(
                new EvercossHomeClickListener(ProdukEvercoss.this, emailLogin)
        );

        categoryButton.setOnClickListener(
                new EvercossCategoryClickListener(ProdukEvercoss.this, emailLogin)
        );

        brandButton.setOnClickListener(
                new EvercossBrandClickListener(ProdukEvercoss.this, emailLogin)
        );

        cartButton.setOnClickListener(
                new EvercossCartClickListener(ProdukEvercoss.this, emailLogin)
        );

        profileButton.setOnClickListener(
                new EvercossAccountClickListener(ProdukEvercoss.this, emailLogin)
        );

        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukEvercoss);
        // Created before loadProducts so the task, which gets this activity, finds a non-null
        // list.
        products = new ArrayList<ProductItem>();
        connector = new DbConnector();
        loadProducts();

        // The first two labels use listeners named after their category; casing and charger below
        // use EvercossTabOne and EvercossTabTwo.
        allView = (TextView) findViewById(R.id.txtAllProdukEvercoss);
        allView.setOnClickListener(
                new EvercossAllClickListener(this)
        );

        antigoresView = (TextView) findViewById(R.id.txtAntigoresProdukEvercoss);
        antigoresView.setOnClickListener(
                new EvercossAntigoresClickListener(this)
        );

        casingView = (TextView) findViewById(R.id.txtCasingProdukEvercoss);
        casingView.setOnClickListener(
                new EvercossTabOneClickListener(this)
        );

        chargerView = (TextView) findViewById(R.id.txtChargerProdukEvercoss);
        chargerView.setOnClickListener(
                new EvercossTabTwoClickListener(this)
        );

        // Smartphone and tablet return to listeners named for their category.
        smartphoneView = (TextView) findViewById(R.id.txtSmartphoneProdukEvercoss);
        smartphoneView.setOnClickListener(
                new EvercossSmartphoneClickListener(this)
        );

        tabletView = (TextView) findViewById(R.id.txtTabletProdukEvercoss);
        tabletView.setOnClickListener(
                new EvercossTabletClickListener(this)
        );

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and not passed on.
            return true;
        }

        // finish activity dan kembali ke previous activity
        if (android.R.id.home == item.getItemId()) { finish(); }
        // Reached for the up arrow after finish and for any other item; returns the base class
        // result.
        return super.onOptionsItemSelected(item);
    }
}

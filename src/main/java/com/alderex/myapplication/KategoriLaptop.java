/*
 * Inflates the laptop category layout, makes its toolbar the action bar with an up arrow, and
 * gives click listeners to five navigation buttons and 23 brand labels. The navigation listeners
 * each receive this activity and the "Email" string from the launching intent, and the label
 * listeners receive only this activity. Products are fetched by a separate loader that is also
 * given this activity, started from onCreate once the empty list and the list view exist. The up
 * arrow closes the screen through onOptionsItemSelected.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Its view fields are assigned once, in onCreate, and stay null before that, so code reaching them
 * earlier sees null.
 */
public class KategoriLaptop extends android.support.v7.app.AppCompatActivity {

    /**
     * Bottom navigation buttons, each bound in onCreate to a listener built with this activity and
     * the email extra.
     */
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    /**
     * Created empty in onCreate just before loading starts; no code in this class adds to it, and
     * being public it is reachable from the loader that is handed this activity.
     */
    public ArrayList<ProductItem> products;
    ListView productList;
    DbConnector connector;
    Bitmap image;
    byte[] imageBytes;
    ProgressBar progressBar;

    TextView allLabel;
    TextView asusLabel;
    TextView oppoLabel;
    TextView acerLabel;
    TextView huaweiLabel;
    TextView advanLabel;
    TextView lenovoLabel;
    TextView samsungLabel;
    TextView vivoLabel;
    TextView himaxLabel;
    TextView appleLabel;
    TextView brotherLabel;
    TextView canonLabel;
    TextView epsonLabel;
    TextView nokiaLabel;
    TextView panasonicLabel;
    TextView sandiskLabel;
    TextView sharpLabel;
    TextView toshibaLabel;
    TextView dellLabel;
    TextView hpLabel;
    TextView smartfrenLabel;
    TextView sonyLabel;

    /**
     * Builds a fresh loader on every call, passing this activity, and starts it with one
     * empty-string argument; nothing here waits for it or reads a result.
     */
    public void loadProducts(){
        AllLaptopProgressLoader productLoader = new AllLaptopProgressLoader(this);
        productLoader.execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because findViewById returns null for every id until a
        // content view exists, and most lookups below call methods on their result.
        setContentView(R.layout.activity_kategori_laptop);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Once the toolbar is the support action bar, the getSupportActionBar calls below
        // configure it; before this they could return null.
        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the home-as-up flag above, this shows the back arrow, whose taps reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent mIntent = getIntent();
        // getStringExtra gives null when the intent has no "Email" extra, and that value is passed
        // unchanged to all five navigation listeners.
        String mEmail = mIntent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar28);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Every navigation listener is constructed with this activity and the same email; what a
        // click does is decided inside those classes.
        View.OnClickListener homeStart = new HomeStartListener(this, mEmail);
        View.OnClickListener categoryStart = new KategoriLaptopNavKategoriListener(this, mEmail);
        View.OnClickListener brandStart = new KategoriLaptopNavMerkListener(this, mEmail);
        View.OnClickListener cartStart = new KategoriLaptopNavKeranjangListener(this, mEmail);
        View.OnClickListener profileStart = new KategoriLaptopNavAkunListener(this, mEmail);

        homeButton.setOnClickListener(homeStart);
        categoryButton.setOnClickListener(categoryStart);
        brandButton.setOnClickListener(brandStart);
        cartButton.setOnClickListener(cartStart);
        profileButton.setOnClickListener(profileStart);

        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvKategoriLaptop);
        // The list and list view are set before loadProducts runs, so a loader reading them
        // through the activity finds them assigned.
        products = new ArrayList<>();
        connector = new DbConnector();
        loadProducts();

        // Each of the 23 labels, from all through sony, gets its own new listener instance; no
        // listener object is shared between labels.
        allLabel = (TextView) findViewById(R.id.txtAllLaptop);
        allLabel.setOnClickListener(new KategoriLaptopFilterAllListener(this));
        asusLabel = (TextView) findViewById(R.id.txtAsusLaptop);
        asusLabel.setOnClickListener(new KategoriLaptopFilterAsusListener(this));
        oppoLabel = (TextView) findViewById(R.id.txtOppoLaptop);
        oppoLabel.setOnClickListener(new KategoriLaptopFilterOppoListener(this));
        acerLabel = (TextView) findViewById(R.id.txtAcerLaptop);
        acerLabel.setOnClickListener(new KategoriLaptopFilterAcerListener(this));
        huaweiLabel = (TextView) findViewById(R.id.txtHuaweiLaptop);
        huaweiLabel.setOnClickListener(new HuaweiFilterListener(this));
        advanLabel = (TextView) findViewById(R.id.txtAdvanLaptop);
        advanLabel.setOnClickListener(new AdvanFilterListener(this));
        lenovoLabel = (TextView) findViewById(R.id.txtLenovoLaptop);
        lenovoLabel.setOnClickListener(new LenovoFilterListener(this));
        samsungLabel = (TextView) findViewById(R.id.txtSamsungLaptop);
        samsungLabel.setOnClickListener(new SamsungFilterListener(this));
        vivoLabel = (TextView) findViewById(R.id.txtVivoLaptop);
        vivoLabel.setOnClickListener(new VivoFilterListener(this));
        himaxLabel = (TextView) findViewById(R.id.txtHimaxLaptop);
        himaxLabel.setOnClickListener(new HimaxFilterListener(this));
        appleLabel = (TextView) findViewById(R.id.txtAppleLaptop);
        appleLabel.setOnClickListener(new AppleFilterListener(this));
        brotherLabel = (TextView) findViewById(R.id.txtBrotherLaptop);
        brotherLabel.setOnClickListener(new BrotherFilterListener(this));
        canonLabel = (TextView) findViewById(R.id.txtCanonLaptop);
        canonLabel.setOnClickListener(new CanonFilterListener(this));
        epsonLabel = (TextView) findViewById(R.id.txtEpsonLaptop);
        epsonLabel.setOnClickListener(new KategoriLaptopFilterEpsonListener(this));
        nokiaLabel = (TextView) findViewById(R.id.txtNokiaLaptop);
        nokiaLabel.setOnClickListener(new KategoriLaptopFilterNokiaListener(this));
        panasonicLabel = (TextView) findViewById(R.id.txtPanasonicLaptop);
        panasonicLabel.setOnClickListener(new KategoriLaptopFilterPanasonicListener(this));
        sandiskLabel = (TextView) findViewById(R.id.txtSandiskLaptop);
        sandiskLabel.setOnClickListener(new KategoriLaptopFilterSandiskListener(this));
        sharpLabel = (TextView) findViewById(R.id.txtSharpLaptop);
        sharpLabel.setOnClickListener(new KategoriLaptopFilterSharpListener(this));
        toshibaLabel = (TextView) findViewById(R.id.txtToshibaLaptop);
        toshibaLabel.setOnClickListener(new KategoriLaptopFilterToshibaListener(this));
        dellLabel = (TextView) findViewById(R.id.txtDellLaptop);
        dellLabel.setOnClickListener(new KategoriLaptopFilterDellListener(this));
        hpLabel = (TextView) findViewById(R.id.txtHpLaptop);
        hpLabel.setOnClickListener(new KategoriLaptopFilterHpListener(this));
        smartfrenLabel = (TextView) findViewById(R.id.txtSmartfrenLaptop);
        smartfrenLabel.setOnClickListener(new KategoriLaptopFilterSmartfrenListener(this));
        sonyLabel = (TextView) findViewById(R.id.txtSonyLaptop);
        sonyLabel.setOnClickListener(new KategoriLaptopFilterSonyListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returning true reports the settings item as handled, with no other action taken.
        if (id == R.id.action_settings) {
            return true;
        }

        // finish() does not return from this method, so the superclass call still runs and its
        // result is returned.
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

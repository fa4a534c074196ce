/*
 * Inflates the microSD category layout with a toolbar acting as the action bar and a back arrow,
 * then attaches listeners to five navigation buttons and 22 brand labels. The "Email" extra from
 * the launching intent goes to each navigation listener, while each label listener gets only this
 * activity. onCreate creates an empty product list, finds the list view and then calls
 * loadProducts, which hands this activity to a newly built loader and starts it. Tapping the back
 * arrow ends the activity.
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
 * All view fields are filled in onCreate and are null until it runs.
 */
public class KategoriMicrosd extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    /**
     * Public and initially empty; the class itself never fills it, but the loader constructed in
     * loadProducts receives this activity and can reach it.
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


    /**
     * Each call makes a new loader bound to this activity and executes it with a single empty
     * string.
     */
    public void loadProducts(){
        LoadAllMicrosdProductsTask productLoader = new LoadAllMicrosdProductsTask(this);
        productLoader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById can only find views after this layout is inflated; calling it earlier
        // yields null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_kategori_microsd);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets the next getSupportActionBar
        // calls return an object to configure.
        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent mIntent = getIntent();
        // A missing "Email" extra leaves this null, and the null is forwarded as is to each
        // navigation listener.
        String mEmail = mIntent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar29);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each of the five listeners is created with this activity and the email, so every
        // navigation target gets the same value.
        View.OnClickListener homeStart = new OpenHomeClickListener(this, mEmail);
        View.OnClickListener categoryStart = new OpenKategoriListener(this, mEmail);
        View.OnClickListener brandStart = new OpenMerkListener(this, mEmail);
        View.OnClickListener cartStart = new OpenKeranjangListener(this, mEmail);
        View.OnClickListener profileStart = new OpenAkunListener(this, mEmail);

        homeButton.setOnClickListener(homeStart);
        categoryButton.setOnClickListener(categoryStart);
        brandButton.setOnClickListener(brandStart);
        cartButton.setOnClickListener(cartStart);
        profileButton.setOnClickListener(profileStart);

        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvKategoriMicrosd);
        // Assigned before loadProducts, so the loader handed this activity meets a list that
        // already exists rather than null.
        products = new ArrayList<>();
        connector = new DbConnector();
        loadProducts();

        // Twenty-two labels, all through smartfren, are wired here, each to its own listener built
        // with this activity only.
        allLabel = (TextView) findViewById(R.id.txtAllMicrosd);
        allLabel.setOnClickListener(new DisableOLoadListener(this));
        asusLabel = (TextView) findViewById(R.id.txtAsusMicrosd);
        asusLabel.setOnClickListener(new DisablePLoadListener(this));
        oppoLabel = (TextView) findViewById(R.id.txtOppoMicrosd);
        oppoLabel.setOnClickListener(new DisableQLoadListener(this));
        acerLabel = (TextView) findViewById(R.id.txtAcerMicrosd);
        acerLabel.setOnClickListener(new DisableRLoadListener(this));
        huaweiLabel = (TextView) findViewById(R.id.txtHuaweiMicrosd);
        huaweiLabel.setOnClickListener(new MicrosdFilterAllClickListener(this));
        advanLabel = (TextView) findViewById(R.id.txtAdvanMicrosd);
        advanLabel.setOnClickListener(new MicrosdAdvanClickListener(this));
        lenovoLabel = (TextView) findViewById(R.id.txtLenovoMicrosd);
        lenovoLabel.setOnClickListener(new MicrosdLenovoClickListener(this));
        samsungLabel = (TextView) findViewById(R.id.txtSamsungMicrosd);
        samsungLabel.setOnClickListener(new MicrosdSamsungClickListener(this));
        vivoLabel = (TextView) findViewById(R.id.txtVivoMicrosd);
        vivoLabel.setOnClickListener(new MicrosdVivoClickListener(this));
        himaxLabel = (TextView) findViewById(R.id.txtHimaxMicrosd);
        himaxLabel.setOnClickListener(new MicrosdHimaxClickListener(this));
        appleLabel = (TextView) findViewById(R.id.txtAppleMicrosd);
        appleLabel.setOnClickListener(new DisableYLoadListener(this));
        brotherLabel = (TextView) findViewById(R.id.txtBrotherMicrosd);
        brotherLabel.setOnClickListener(new DisableZLoadListener(this));
        canonLabel = (TextView) findViewById(R.id.txtCanonMicrosd);
        canonLabel.setOnClickListener(new DisableALoadListener(this));
        epsonLabel = (TextView) findViewById(R.id.txtEpsonMicrosd);
        epsonLabel.setOnClickListener(new DisableBLoadListener(this));
        nokiaLabel = (TextView) findViewById(R.id.txtNokiaMicrosd);
        nokiaLabel.setOnClickListener(new DisableCLoadListener(this));
        panasonicLabel = (TextView) findViewById(R.id.txtPanasonicMicrosd);
        panasonicLabel.setOnClickListener(new DisableDLoadListener(this));
        sandiskLabel = (TextView) findViewById(R.id.txtSandiskMicrosd);
        sandiskLabel.setOnClickListener(new DisableELoadListener(this));
        sharpLabel = (TextView) findViewById(R.id.txtSharpMicrosd);
        sharpLabel.setOnClickListener(new DisableFLoadListener(this));
        toshibaLabel = (TextView) findViewById(R.id.txtToshibaMicrosd);
        toshibaLabel.setOnClickListener(new DisableGLoadListener(this));
        dellLabel = (TextView) findViewById(R.id.txtDellMicrosd);
        dellLabel.setOnClickListener(new DisableHLoadListener(this));
        hpLabel = (TextView) findViewById(R.id.txtHpMicrosd);
        hpLabel.setOnClickListener(new DisableILoadListener(this));
        smartfrenLabel = (TextView) findViewById(R.id.txtSmartfrenMicrosd);
        smartfrenLabel.setOnClickListener(new DisableJLoadListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id selects the branch: settings, the home arrow, or anything else.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // The settings item is consumed here without any further work.
            return true;
        }

        if (android.R.id.home == id) {
            // Closing is requested, but execution continues to the superclass call below, whose
            // return value is used.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

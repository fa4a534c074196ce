/*
 * Inflates the modem category layout, sets its toolbar as the action bar with an up arrow, and
 * connects five navigation buttons and 22 brand labels to listeners. Navigation listeners are
 * built with this activity plus the "Email" string read from the starting intent; label listeners
 * take just this activity. The product list is created empty and loadProducts then passes this
 * activity to a new loader and executes it. The up arrow ends the activity in
 * onOptionsItemSelected.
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
 * Holds the views found in onCreate as package-private fields; they remain null before onCreate.
 */
public class KategoriModem extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    /**
     * Starts empty; nothing in this class adds items, and the loader that gets this activity is
     * the only shown code handed access to it.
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
     * A new loader is made per call and started with one empty-string argument; the method returns
     * right after starting it.
     */
    public void loadProducts(){
        ModemProductLoader productLoader = new ModemProductLoader(this);
        productLoader.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required, since each findViewById call below returns null until the
        // content view is set.
        setContentView(R.layout.activity_kategori_modem);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the action bar before getSupportActionBar is used, or those
        // calls could get null.
        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent mIntent = getIntent();
        // Reads the email extra, which is null when the intent lacks it; it is not checked before
        // being passed on.
        String mEmail = mIntent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar30);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // The five navigation listeners all take this activity and the email, so each destination
        // sees the same email value.
        View.OnClickListener homeStart = new HomeNavListener(this, mEmail);
        View.OnClickListener categoryStart = new KategoriNavListener(this, mEmail);
        View.OnClickListener brandStart = new MerkNavClickListener(this, mEmail);
        View.OnClickListener cartStart = new KeranjangNavClickListener(this, mEmail);
        View.OnClickListener profileStart = new AkunNavClickListener(this, mEmail);

        homeButton.setOnClickListener(homeStart);
        categoryButton.setOnClickListener(categoryStart);
        brandButton.setOnClickListener(brandStart);
        cartButton.setOnClickListener(cartStart);
        profileButton.setOnClickListener(profileStart);

        connector = new DbConnector();
        productList = (ListView) findViewById(R.id.lvKategoriModem);
        // The empty list is in place before loadProducts starts the loader that receives this
        // activity.
        products = new ArrayList<>();
        connector = new DbConnector();
        loadProducts();

        // All 22 labels, all through smartfren, receive separate listener objects, each
        // constructed with this activity.
        allLabel = (TextView) findViewById(R.id.txtAllModem);
        allLabel.setOnClickListener(new ModemAllFilterClickListener(this));
        asusLabel = (TextView) findViewById(R.id.txtAsusModem);
        asusLabel.setOnClickListener(new ModemSixthFilterClickListener(this));
        oppoLabel = (TextView) findViewById(R.id.txtOppoModem);
        oppoLabel.setOnClickListener(new ModemSeventhFilterClickListener(this));
        acerLabel = (TextView) findViewById(R.id.txtAcerModem);
        acerLabel.setOnClickListener(new AcerFilterClickListener(this));
        huaweiLabel = (TextView) findViewById(R.id.txtHuaweiModem);
        huaweiLabel.setOnClickListener(new HuaweiModemClickListener(this));
        advanLabel = (TextView) findViewById(R.id.txtAdvanModem);
        advanLabel.setOnClickListener(new AdvanModemClickListener(this));
        lenovoLabel = (TextView) findViewById(R.id.txtLenovoModem);
        lenovoLabel.setOnClickListener(new LenovoModemClickListener(this));
        samsungLabel = (TextView) findViewById(R.id.txtSamsungModem);
        samsungLabel.setOnClickListener(new SamsungModemClickListener(this));
        vivoLabel = (TextView) findViewById(R.id.txtVivoModem);
        vivoLabel.setOnClickListener(new VivoModemClickListener(this));
        himaxLabel = (TextView) findViewById(R.id.txtHimaxModem);
        himaxLabel.setOnClickListener(new HimaxModemClickListener(this));
        appleLabel = (TextView) findViewById(R.id.txtAppleModem);
        appleLabel.setOnClickListener(new AppleModemClickListener(this));
        brotherLabel = (TextView) findViewById(R.id.txtBrotherModem);
        brotherLabel.setOnClickListener(new BrotherModemClickListener(this));
        canonLabel = (TextView) findViewById(R.id.txtCanonModem);
        canonLabel.setOnClickListener(new CanonModemClickListener(this));
        epsonLabel = (TextView) findViewById(R.id.txtEpsonModem);
        epsonLabel.setOnClickListener(new EpsonModemClickListener(this));
        nokiaLabel = (TextView) findViewById(R.id.txtNokiaModem);
        nokiaLabel.setOnClickListener(new NokiaModemClickListener(this));
        panasonicLabel = (TextView) findViewById(R.id.txtPanasonicModem);
        panasonicLabel.setOnClickListener(new PanasonicModemClickListener(this));
        sandiskLabel = (TextView) findViewById(R.id.txtSandiskModem);
        sandiskLabel.setOnClickListener(new SandiskModemClickListener(this));
        sharpLabel = (TextView) findViewById(R.id.txtSharpModem);
        sharpLabel.setOnClickListener(new ModemFilterFirstClickListener(this));
        toshibaLabel = (TextView) findViewById(R.id.txtToshibaModem);
        toshibaLabel.setOnClickListener(new ModemFilterSecondClickListener(this));
        dellLabel = (TextView) findViewById(R.id.txtDellModem);
        dellLabel.setOnClickListener(new ModemFilterThirdClickListener(this));
        hpLabel = (TextView) findViewById(R.id.txtHpModem);
        hpLabel.setOnClickListener(new ModemFilterFourthClickListener(this));
        smartfrenLabel = (TextView) findViewById(R.id.txtSmartfrenModem);
        smartfrenLabel.setOnClickListener(new ModemFilterFifthClickListener(this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // True tells the framework the settings item was handled; nothing else happens for it.
        if (id == R.id.action_settings) {
            return true;
        }

        // After finish() the method still calls the superclass, so its return value, not a fixed
        // true, is returned for the home arrow.
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the VR glasses category screen. onCreate inflates the layout, binds the five bottom
 * navigation buttons and gives each a listener carrying the email from the launching Intent. It
 * prepares the product list view and an empty products list, starts the load, and then binds
 * twenty-two brand labels, each to its own listener. All listeners and the loader receive this
 * activity and reach its package-private fields, so the fields are the shared state. The toolbar's
 * up arrow finishes the activity.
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

public class KategoriVrglasses extends android.support.v7.app.AppCompatActivity {

    DbConnector helper;
    ListView productList;
    /**
     * Public and created empty in onCreate before loadGlasses, so it is non-null whenever the
     * loader starts.
     */
    public ArrayList<ProductItem> products;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    byte[] imageBytes;
    Bitmap bitmap;
    /**
     * Bound to progressBar44 in onCreate. This class never shows or hides it itself.
     */
    ProgressBar progressBar;
    /**
     * Brand labels bound to the txt…Vrglasses views. They are package-private so the listener
     * classes built with this activity can reach them.
     */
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
     * The only label this screen has beyond the Tongsis brand set, bound to txtSonyVrglasses.
     */
    TextView sonyLabel;

    /**
     * Builds a fresh AllProductLoader3 on each call with this activity and starts it with a
     * one-element String array. Repeated calls start separate loaders.
     */
    public void loadGlasses() {
        AllProductLoader3 loadTask = new AllProductLoader3(this);
        loadTask.execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_vrglasses);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        // Works only after setSupportActionBar above has installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // getStringExtra returns null when the "Email" extra is absent. The value is passed as-is
        // to every navigation listener.
        final String email = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar44);
        homeButton= (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton= (ImageButton) findViewById(R.id.KategoriButton);
        merekButton= (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation button gets its own listener class with this activity and the email.
        homeButton.setOnClickListener(new HomeNavigationListener4(this,email));
        kategoriButton.setOnClickListener(new EmailIntentListener(this,email));
        merekButton.setOnClickListener(new MerkIntentListener(this,email));
        cartButton.setOnClickListener(new KeranjangIntentListener(this,email));
        profileButton.setOnClickListener(new AkunIntentListener(this,email));


        helper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvKategoriVrglasses);
        // Created before loadGlasses so the loader never finds products null.
        products = new ArrayList<>();

        // Overwrites the helper assigned a few lines above with a new DbConnector.
        helper = new DbConnector();

        // Runs before the label lookups below, so the label fields are still null when the loader
        // is started.
        loadGlasses();

        allLabel= (TextView) findViewById(R.id.txtAllVrglasses);
        // Each brand label is paired with a distinct listener class. Changing a pairing here
        // changes which filter that label applies.
        allLabel.setOnClickListener(new EnableAllExceptOListener(this));
        asusLabel= (TextView) findViewById(R.id.txtAsusVrglasses);
        asusLabel.setOnClickListener(new EnableAllExceptPListener(this));
        oppoLabel= (TextView) findViewById(R.id.txtOppoVrglasses);
        oppoLabel.setOnClickListener(new EnableAllExceptQListener(this));
        acerLabel= (TextView) findViewById(R.id.txtAcerVrglasses);
        acerLabel.setOnClickListener(new EnableAllExceptRListener(this));
        huaweiLabel= (TextView) findViewById(R.id.txtHuaweiVrglasses);
        huaweiLabel.setOnClickListener(new VrglassesFilterListenerS(this));
        advanLabel= (TextView) findViewById(R.id.txtAdvanVrglasses);
        advanLabel.setOnClickListener(new VrglassesFilterListenerT(this));
        lenovoLabel= (TextView) findViewById(R.id.txtLenovoVrglasses);
        lenovoLabel.setOnClickListener(new VrglassesFilterListenerU(this));
        samsungLabel= (TextView) findViewById(R.id.txtSamsungVrglasses);
        samsungLabel.setOnClickListener(new VrglassesFilterListenerV(this));
        vivoLabel= (TextView) findViewById(R.id.txtVivoVrglasses);
        vivoLabel.setOnClickListener(new VrglassesFilterListenerW(this));
        himaxLabel= (TextView) findViewById(R.id.txtHimaxVrglasses);
        himaxLabel.setOnClickListener(new VrglassesFilterListenerX(this));
        appleLabel= (TextView) findViewById(R.id.txtAppleVrglasses);
        appleLabel.setOnClickListener(new VrglassesFilterListenerY(this));
        brotherLabel= (TextView) findViewById(R.id.txtBrotherVrglasses);
        brotherLabel.setOnClickListener(new VrglassesFilterListenerZ(this));
        canonLabel= (TextView) findViewById(R.id.txtCanonVrglasses);
        canonLabel.setOnClickListener(new EnableAllExceptAListener(this));
        epsonLabel= (TextView) findViewById(R.id.txtEpsonVrglasses);
        epsonLabel.setOnClickListener(new EnableAllExceptBListener(this));
        nokiaLabel= (TextView) findViewById(R.id.txtNokiaVrglasses);
        nokiaLabel.setOnClickListener(new EnableAllExceptCListener(this));
        panasonicLabel= (TextView) findViewById(R.id.txtPanasonicVrglasses);
        panasonicLabel.setOnClickListener(new EnableAllExceptDListener(this));
        sandiskLabel= (TextView) findViewById(R.id.txtSandiskVrglasses);
        sandiskLabel.setOnClickListener(new EnableAllExceptEListener(this));
        sharpLabel= (TextView) findViewById(R.id.txtSharpVrglasses);
        sharpLabel.setOnClickListener(new EnableAllExceptFListener(this));
        toshibaLabel= (TextView) findViewById(R.id.txtToshibaVrglasses);
        toshibaLabel.setOnClickListener(new EnableAllExceptGListener(this));
        dellLabel= (TextView) findViewById(R.id.txtDellVrglasses);
        dellLabel.setOnClickListener(new EnableAllExceptHListener(this));
        hpLabel= (TextView) findViewById(R.id.txtHpVrglasses);
        hpLabel.setOnClickListener(new EnableAllExceptIListener(this));
        smartfrenLabel= (TextView) findViewById(R.id.txtSmartfrenVrglasses);
        smartfrenLabel.setOnClickListener(new EnableAllExceptJListener(this));
        sonyLabel= (TextView) findViewById(R.id.txtSonyVrglasses);
        // The last label wired, bound to txtSonyVrglasses, as the glasses layout carries one more
        // brand than the Tongsis list.
        sonyLabel.setOnClickListener(new EnableAllExceptKListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        boolean currentState = false;

        int id = menuItem.getItemId();

        // The settings item is swallowed by returning true.
        if (id == R.id.action_settings) {
            currentState = true;
            return currentState;

        }

        // Up/home finishes the activity, then still defers to the superclass for the return value.
        if (android.R.id.home==id) {
            finish();
        }
        currentState = super.onOptionsItemSelected(menuItem);
        return currentState;
    }
}

/*
 * Runs the earphone category screen. onCreate inflates the layout, installs the toolbar as an
 * action bar with an up arrow, and reads the email passed in the launching intent. It hands that
 * email, with this activity, to the five bottom navigation listeners. It then sets up the list
 * view and an empty product list and calls loadProducts, which starts a LoadEarphoneProgressTask
 * bound to this activity. Last, the All label and 21 brand labels each get their own listener,
 * built with this activity alone. The up arrow finishes the screen.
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

public class KategoriEarphone extends android.support.v7.app.AppCompatActivity {

    DbConnector connector;
    ListView listView;
    ProgressBar progressBar;
    /**
     * Created empty in onCreate before loading starts; it is public, so code given this activity
     * can reach this same list instance.
     */
    public ArrayList<ProductItem> productList;

    TextView allButton;
    TextView asusButton;
    TextView oppoButton;
    TextView acerButton;
    TextView huaweiButton;
    TextView advanButton;
    TextView lenovoButton;
    TextView samsungButton;
    TextView vivoButton;
    TextView himaxButton;
    TextView appleButton;
    TextView brotherButton;
    TextView canonButton;
    TextView epsonButton;
    TextView nokiaButton;
    TextView panasonicButton;
    TextView sandiskButton;
    TextView sharpButton;
    TextView toshibaButton;
    TextView dellButton;
    TextView hpButton;
    TextView smartfrenButton;

    byte[] imageBytes;
    Bitmap bitmap;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    /**
     * Builds a fresh task on every call and executes it with one empty string argument; it is
     * public so code that holds this activity can start another load.
     */
    public void loadProducts(){
        LoadEarphoneProgressTask loadTask = new LoadEarphoneProgressTask(this);
        loadTask.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before all the findViewById calls below: without the inflated layout they
        // return null and the setOnClickListener calls throw a NullPointerException.
        setContentView(R.layout.activity_kategori_earphone);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar first is what makes getSupportActionBar return a bar on the next
        // two lines; in the reverse order those calls would hit null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // Null when the launching intent carries no Email extra; the value goes to the navigation
        // listeners unchecked.
        final String userEmail = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar24);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        homeButton.setOnClickListener(new EarphoneHomeClickListener(this, userEmail));
        kategoriButton.setOnClickListener(new OpenCategoryListener3(this, userEmail));
        merekButton.setOnClickListener(new OpenBrandListener3(this, userEmail));
        cartButton.setOnClickListener(new OpenCartListener4(this, userEmail));
        profileButton.setOnClickListener(new OpenAccountListener4(this, userEmail));

        connector = new DbConnector();
        // listView and productList are set before loadProducts so the task, which receives this
        // activity, never starts while they are still null.
        listView = (ListView) findViewById(R.id.lvKategoriEarphone);
        productList = new ArrayList<>();

        connector = new DbConnector();
        // Runs once per onCreate, so a recreated activity, for example after a rotation, starts a
        // new load into a new empty list.
        loadProducts();

        // None of these label listeners gets the email, only this activity; what a click does
        // lives in each listener class, so one brand's behaviour is changed in its own class.
        allButton = (TextView) findViewById(R.id.txtAllEarphone);
        allButton.setOnClickListener(new DisableOFilterListener(this));
        asusButton = (TextView) findViewById(R.id.txtAsusEarphone);
        asusButton.setOnClickListener(new DisablePFilterListener2(this));
        oppoButton = (TextView) findViewById(R.id.txtOppoEarphone);
        oppoButton.setOnClickListener(new DisableQFilterListener2(this));
        acerButton = (TextView) findViewById(R.id.txtAcerEarphone);
        acerButton.setOnClickListener(new DisableRFilterListener(this));
        huaweiButton = (TextView) findViewById(R.id.txtHuaweiEarphone);
        huaweiButton.setOnClickListener(new EarphoneFilter1ClickListener(this));
        advanButton = (TextView) findViewById(R.id.txtAdvanEarphone);
        advanButton.setOnClickListener(new EarphoneFilter2ClickListener(this));
        lenovoButton = (TextView) findViewById(R.id.txtLenovoEarphone);
        lenovoButton.setOnClickListener(new EarphoneFilter3ClickListener(this));
        samsungButton = (TextView) findViewById(R.id.txtSamsungEarphone);
        samsungButton.setOnClickListener(new EarphoneFilter4ClickListener(this));
        vivoButton = (TextView) findViewById(R.id.txtVivoEarphone);
        vivoButton.setOnClickListener(new EarphoneFilter5ClickListener(this));
        himaxButton = (TextView) findViewById(R.id.txtHimaxEarphone);
        himaxButton.setOnClickListener(new EarphoneFilter6ClickListener(this));
        appleButton = (TextView) findViewById(R.id.txtAppleEarphone);
        appleButton.setOnClickListener(new DisableYFilterListener2(this));
        brotherButton = (TextView) findViewById(R.id.txtBrotherEarphone);
        brotherButton.setOnClickListener(new DisableZFilterListener2(this));
        canonButton = (TextView) findViewById(R.id.txtCanonEarphone);
        canonButton.setOnClickListener(new DisableAFilterListener2(this));
        epsonButton = (TextView) findViewById(R.id.txtEpsonEarphone);
        epsonButton.setOnClickListener(new DisableBFilterListener(this));
        nokiaButton = (TextView) findViewById(R.id.txtNokiaEarphone);
        nokiaButton.setOnClickListener(new DisableCFilterListener(this));
        panasonicButton = (TextView) findViewById(R.id.txtPanasonicEarphone);
        panasonicButton.setOnClickListener(new DisableDFilterListener(this));
        sandiskButton = (TextView) findViewById(R.id.txtSandiskEarphone);
        sandiskButton.setOnClickListener(new DisableEFilterListener(this));
        sharpButton = (TextView) findViewById(R.id.txtSharpEarphone);
        sharpButton.setOnClickListener(new DisableFFilterListener(this));
        toshibaButton = (TextView) findViewById(R.id.txtToshibaEarphone);
        toshibaButton.setOnClickListener(new DisableGFilterListener(this));
        dellButton = (TextView) findViewById(R.id.txtDellEarphone);
        dellButton.setOnClickListener(new DisableHFilterListener(this));
        hpButton = (TextView) findViewById(R.id.txtHpEarphone);
        hpButton.setOnClickListener(new DisableIFilterListener2(this));
        smartfrenButton = (TextView) findViewById(R.id.txtSmartfrenEarphone);
        smartfrenButton.setOnClickListener(new DisableJFilterListener2(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings is consumed by returning true; the up arrow finishes the activity yet still
        // falls through to the superclass, whose result is returned.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

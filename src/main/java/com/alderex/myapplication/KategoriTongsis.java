/*
 * Shows the Tongsis category screen. onCreate inflates the layout, wires the five bottom
 * navigation buttons with the email from the launching Intent, and prepares the product list view
 * and an empty products list. It then starts the product load and attaches a listener to each
 * brand label. The load task and every listener are built with this activity, so the
 * package-private view fields and the public products list are the state they share. The load
 * starts before the brand labels are looked up, so those label fields are still null at that
 * moment. The toolbar's up arrow finishes the activity.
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

public class KategoriTongsis extends android.support.v7.app.AppCompatActivity {

    DbConnector helper;
    ListView productList;
    /**
     * Public so code holding the activity can reach it. onCreate creates it empty before
     * loadProducts runs, so it is already non-null when the load task starts.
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
     * Bound to progressBar43 in onCreate. This class never changes its visibility itself.
     */
    ProgressBar progressBar;
    /**
     * Brand filter labels, each bound to its txt…Tongsis view in onCreate. They are
     * package-private, so listener classes in this package that hold the activity can reach them.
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
    TextView spareLabelK;
    TextView spareLabelL;
    TextView spareLabelM;

    /**
     * Builds a fresh AllTongsisLoadTask on every call with this activity and starts it with one
     * String argument. No task object is kept or reused.
     */
    public void loadProducts() {
        AllTongsisLoadTask loadTask = new AllTongsisLoadTask(this);
        loadTask.execute("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_tongsis);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        // getSupportActionBar returns the toolbar's bar only because setSupportActionBar ran just
        // above. Swapping those calls could leave no action bar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // getStringExtra yields null if the launching Intent has no "Email" extra. That value,
        // null or not, is handed to every navigation listener below.
        final String email = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar43);
        homeButton= (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton= (ImageButton) findViewById(R.id.KategoriButton);
        merekButton= (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation listener gets this activity and the email, so the email can travel on to
        // the next screen.
        homeButton.setOnClickListener(new HomeClickListener(this,email));
        kategoriButton.setOnClickListener(new OpenKategoriClickListener2(this,email));
        merekButton.setOnClickListener(new OpenMerkClickListener5(this,email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener4(this,email));
        profileButton.setOnClickListener(new OpenAkunClickListener5(this,email));


        helper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvKategoriTongsis);
        // Created before loadProducts so the task never meets a null list.
        products = new ArrayList<>();

        // Replaces the DbConnector created a few lines above, so helper holds this second
        // instance.
        helper = new DbConnector();

        // Called before the label lookups below, so nothing in the load path can rely on the label
        // fields yet.
        loadProducts();

        allLabel= (TextView) findViewById(R.id.txtAllTongsis);
        // Each brand label gets its own listener class built with this activity. The mapping from
        // label to listener class is fixed by these lines, so moving a listener to another label
        // changes which filter that label triggers.
        allLabel.setOnClickListener(new CategoryTab0ClickListener(this));
        asusLabel= (TextView) findViewById(R.id.txtAsusTongsis);
        asusLabel.setOnClickListener(new CategoryTab1ClickListener(this));
        oppoLabel= (TextView) findViewById(R.id.txtOppoTongsis);
        oppoLabel.setOnClickListener(new CategoryTab2ClickListener(this));
        acerLabel= (TextView) findViewById(R.id.txtAcerTongsis);
        acerLabel.setOnClickListener(new CategoryTab3ClickListener(this));
        huaweiLabel= (TextView) findViewById(R.id.txtHuaweiTongsis);
        huaweiLabel.setOnClickListener(new TongsisTabAListener(this));
        advanLabel= (TextView) findViewById(R.id.txtAdvanTongsis);
        advanLabel.setOnClickListener(new TongsisTabBListener(this));
        lenovoLabel= (TextView) findViewById(R.id.txtLenovoTongsis);
        lenovoLabel.setOnClickListener(new TongsisTabCListener(this));
        samsungLabel= (TextView) findViewById(R.id.txtSamsungTongsis);
        samsungLabel.setOnClickListener(new TongsisTabDListener(this));
        vivoLabel= (TextView) findViewById(R.id.txtVivoTongsis);
        vivoLabel.setOnClickListener(new TongsisTabEListener(this));
        himaxLabel= (TextView) findViewById(R.id.txtHimaxTongsis);
        himaxLabel.setOnClickListener(new CategoryTab9ClickListener(this));
        appleLabel= (TextView) findViewById(R.id.txtAppleTongsis);
        appleLabel.setOnClickListener(new CategoryTab10ClickListener(this));
        brotherLabel= (TextView) findViewById(R.id.txtBrotherTongsis);
        brotherLabel.setOnClickListener(new CategoryTab11ClickListener(this));
        canonLabel= (TextView) findViewById(R.id.txtCanonTongsis);
        canonLabel.setOnClickListener(new CategoryTab12ClickListener(this));
        epsonLabel= (TextView) findViewById(R.id.txtEpsonTongsis);
        epsonLabel.setOnClickListener(new CategoryTab13ClickListener(this));
        nokiaLabel= (TextView) findViewById(R.id.txtNokiaTongsis);
        nokiaLabel.setOnClickListener(new CategoryTab14ClickListener(this));
        panasonicLabel= (TextView) findViewById(R.id.txtPanasonicTongsis);
        panasonicLabel.setOnClickListener(new CategoryTab15ClickListener(this));
        sandiskLabel= (TextView) findViewById(R.id.txtSandiskTongsis);
        sandiskLabel.setOnClickListener(new CategoryTab16ClickListener(this));
        sharpLabel= (TextView) findViewById(R.id.txtSharpTongsis);
        sharpLabel.setOnClickListener(new CategoryTab17ClickListener(this));
        toshibaLabel= (TextView) findViewById(R.id.txtToshibaTongsis);
        toshibaLabel.setOnClickListener(new CategoryTab18ClickListener(this));
        dellLabel= (TextView) findViewById(R.id.txtDellTongsis);
        dellLabel.setOnClickListener(new CategoryTab19ClickListener(this));
        hpLabel= (TextView) findViewById(R.id.txtHpTongsis);
        hpLabel.setOnClickListener(new CategoryTab20ClickListener(this));
        smartfrenLabel= (TextView) findViewById(R.id.txtSmartfrenTongsis);
        smartfrenLabel.setOnClickListener(new CategoryTab21ClickListener(this));
        // Every tab listener also enables these three spare labels, which have no view here.
        spareLabelK = new TextView(this);
        // These labels are made only after every listener above is registered, but before onCreate
        // returns, so they exist before any click can be delivered.
        spareLabelL = new TextView(this);
        spareLabelM = new TextView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        boolean currentState = false;

        int id = menuItem.getItemId();

        // The settings item is consumed by returning true with no other action.
        if (id == R.id.action_settings) {
            currentState = true;
            return currentState;

        }

        // The up/home item finishes the activity but still falls through to the superclass, whose
        // result is returned.
        if (android.R.id.home==id) {
            finish();
        }
        currentState = super.onOptionsItemSelected(menuItem);
        return currentState;
    }
}

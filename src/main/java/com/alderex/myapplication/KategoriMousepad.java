/*
 * Activity screen that lists products under a toolbar, with a five-button navigation bar and 22
 * brand-labelled text filters. onCreate inflates the layout, sets the toolbar as action bar with
 * an up arrow, and reads the "Email" extra that every navigation listener receives together with
 * this activity. The list view, an empty items list and a connector are set up before
 * AllMousepadProductsTask is started by loadProducts. Each filter label then gets its own listener
 * class, constructed with only this activity. The up arrow finishes the activity.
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

public class KategoriMousepad extends android.support.v7.app.AppCompatActivity {
    /**
     * Public so that the loading task and click listeners, which hold a reference to this
     * activity, can reach it; it starts empty on every onCreate.
     */
    public ArrayList<ProductItem> items;
    DbConnector connector;
    Bitmap image;
    byte[] imageData;
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    ListView categoryList;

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
     * Each call wraps this activity in a fresh AllMousepadProductsTask and runs it with one
     * empty-string argument.
     */
    public void loadProducts() {
        AllMousepadProductsTask task = new AllMousepadProductsTask(this);
        task.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to precede all the findViewById calls; without it every lookup
        // returns null and the first setOnClickListener throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_mousepad);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called;
        // home-as-up produces the arrow handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent in = getIntent();
        // When the intent has no "Email" extra this is null, and that null goes to all five
        // navigation listeners as is.
        String email = in.getStringExtra("Email");

        // progressBar is only looked up and stored in this class; nothing here shows or hides it.
        progressBar = (ProgressBar) findViewById(R.id.progressBar33);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        // Navigation listeners OpenHomeClickListener3 through OpenAkunListener3 are the only
        // listeners here that receive the email.
        homeButton.setOnClickListener(new OpenHomeClickListener3(this,email));
        kategoriButton.setOnClickListener(new OpenKategoriListener3(this,email));
        merekButton.setOnClickListener(new OpenMerkListener3(this,email));
        cartButton.setOnClickListener(new OpenKeranjangListener3(this,email));
        profileButton.setOnClickListener(new OpenAkunListener3(this,email));

        connector = new DbConnector();
        categoryList = (ListView) findViewById(R.id.lvKategoriMousepad);
        // items, categoryList and connector are assigned before loadProducts, so the task, holding
        // this activity, finds them set when it starts.
        items = new ArrayList<>();
        connector = new DbConnector();
        loadProducts();

        allLabel = (TextView) findViewById(R.id.txtAllMousepad);
        // From here on each label gets a listener built with only this activity; most are
        // MousepadClick classes named after their label, while huaweiLabel and advanLabel use
        // MousepadEnableStateClickListener and MousepadDisableStateClickListener.
        allLabel.setOnClickListener(new MousepadClickAll(this));


        // A label id missing from activity_kategori_mousepad makes findViewById return null and
        // the next call throw NullPointerException.
        asusLabel = (TextView) findViewById(R.id.txtAsusMousepad);
        asusLabel.setOnClickListener(new MousepadClickAsus(this));


        oppoLabel = (TextView) findViewById(R.id.txtOppoMousepad);
        oppoLabel.setOnClickListener(new MousepadClickOppo(this));


        acerLabel = (TextView) findViewById(R.id.txtAcerMousepad);
        acerLabel.setOnClickListener(new MousepadClickAcer(this));


        huaweiLabel = (TextView) findViewById(R.id.txtHuaweiMousepad);
        huaweiLabel.setOnClickListener(new MousepadEnableStateClickListener(this));


        advanLabel = (TextView) findViewById(R.id.txtAdvanMousepad);
        advanLabel.setOnClickListener(new MousepadDisableStateClickListener(this));


        lenovoLabel = (TextView) findViewById(R.id.txtLenovoMousepad);
        lenovoLabel.setOnClickListener(new MousepadClickLenovo(this));


        samsungLabel = (TextView) findViewById(R.id.txtSamsungMousepad);
        samsungLabel.setOnClickListener(new MousepadClickSamsung(this));


        vivoLabel = (TextView) findViewById(R.id.txtVivoMousepad);
        vivoLabel.setOnClickListener(new MousepadClickVivo(this));


        himaxLabel = (TextView) findViewById(R.id.txtHimaxMousepad);
        himaxLabel.setOnClickListener(new MousepadClickHimax(this));


        appleLabel = (TextView) findViewById(R.id.txtAppleMousepad);
        appleLabel.setOnClickListener(new MousepadClickApple(this));


        brotherLabel = (TextView) findViewById(R.id.txtBrotherMousepad);
        brotherLabel.setOnClickListener(new MousepadClickBrother(this));


        canonLabel = (TextView) findViewById(R.id.txtCanonMousepad);
        canonLabel.setOnClickListener(new MousepadClickCanon(this));


        epsonLabel = (TextView) findViewById(R.id.txtEpsonMousepad);
        epsonLabel.setOnClickListener(new MousepadClickEpson(this));


        nokiaLabel = (TextView) findViewById(R.id.txtNokiaMousepad);
        nokiaLabel.setOnClickListener(new MousepadClickNokia(this));


        panasonicLabel = (TextView) findViewById(R.id.txtPanasonicMousepad);
        panasonicLabel.setOnClickListener(new MousepadClickPanasonic(this));


        sandiskLabel = (TextView) findViewById(R.id.txtSandiskMousepad);
        sandiskLabel.setOnClickListener(new MousepadClickSandisk(this));


        sharpLabel = (TextView) findViewById(R.id.txtSharpMousepad);
        sharpLabel.setOnClickListener(new MousepadClickSharp(this));


        toshibaLabel = (TextView) findViewById(R.id.txtToshibaMousepad);
        toshibaLabel.setOnClickListener(new MousepadClickToshiba(this));


        dellLabel = (TextView) findViewById(R.id.txtDellMousepad);
        dellLabel.setOnClickListener(new MousepadClickDell(this));


        hpLabel = (TextView) findViewById(R.id.txtHpMousepad);
        hpLabel.setOnClickListener(new MousepadClickHp(this));


        smartfrenLabel = (TextView) findViewById(R.id.txtSmartfrenMousepad);
        smartfrenLabel.setOnClickListener(new MousepadClickSmartfren(this));

    }


    /**
     * The settings item returns true and stops there; the up arrow calls finish() and then still
     * falls through to the superclass call, whose result is returned, as it is for any other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // finish() removes this screen, revealing the activity below it in the task.
        if (android.R.id.home == id)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

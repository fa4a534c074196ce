/*
 * Activity screen that shows a product list under a toolbar, with a bottom navigation bar and a
 * row of brand-labelled text filters. onCreate inflates the layout, makes the toolbar the action
 * bar with an up arrow, reads the "Email" extra and hands it to each of the five navigation button
 * listeners. It then prepares the list view, an empty items list and a connector, starts
 * AllProductLoader through loadProducts, and finally attaches one listener, built with only this
 * activity, to each of the 22 filter labels. Tapping the up arrow finishes the activity.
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

public class KategoriMousekeyboard extends android.support.v7.app.AppCompatActivity {
    /**
     * Public and created empty in onCreate before the loader starts; the loader and the filter
     * listeners are all given this activity, so they can reach this list and the other
     * package-visible fields.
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
     * Builds a new AllProductLoader around this activity and runs it with a single empty-string
     * argument; each call creates a separate task instance rather than reusing an earlier one.
     */
    public void loadProducts(){
        AllProductLoader task=new AllProductLoader(this);
        task.execute("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, and setContentView must come before every findViewById
        // below, otherwise the lookups return null and the setOnClickListener calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_mousekeyboard);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Once the toolbar is set as the support action bar, getSupportActionBar returns its bar;
        // enabling home-as-up shows the arrow whose taps reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();

        // getStringExtra gives null when the launching intent carries no "Email" extra; that null
        // is passed unchanged to all five navigation listeners.
        String email=i.getStringExtra("Email");

        // Each lookup relies on the id existing in activity_kategori_mousekeyboard; a missing id
        // yields null, and the setOnClickListener call that follows throws NullPointerException.
        progressBar = (ProgressBar)findViewById(R.id.progressBar32);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        // Navigation listeners each receive this activity plus the email, unlike the filter label
        // listeners further down, which receive only the activity.
        homeButton.setOnClickListener(new HomeNavigationListener(this,email));
        kategoriButton.setOnClickListener(new BackToCategoryListener(this,email));
        merekButton.setOnClickListener(new MerkOpenListener(this,email));
        cartButton.setOnClickListener(new KeranjangOpenListener(this,email));
        profileButton.setOnClickListener(new AkunOpenListener(this,email));

        connector=new DbConnector();
        // items, categoryList and connector are all assigned before loadProducts runs, so a task
        // reading them through its activity reference finds them already set.
        categoryList=(ListView)findViewById(R.id.lvKategoriMousekeyboard);
        items=new ArrayList<>();
        connector=new DbConnector();
        loadProducts();


        // Labels are wired after the loader starts, but taps can only be delivered once onCreate
        // has returned; huaweiLabel through dellLabel use FilterOneClickListener to
        // FilterSixteenClickListener in the same order as the labels.
        allLabel = (TextView)findViewById(R.id.txtAllMousekeyboard);
        allLabel.setOnClickListener(new MousekeyboardFilterListener(this));

        asusLabel = (TextView)findViewById(R.id.txtAsusMousekeyboard);
        asusLabel.setOnClickListener(new AsusFilterListener(this));

        oppoLabel = (TextView)findViewById(R.id.txtOppoMousekeyboard);
        oppoLabel.setOnClickListener(new OppoFilterListener(this));

        acerLabel = (TextView)findViewById(R.id.txtAcerMousekeyboard);
        acerLabel.setOnClickListener(new AcerFilterListener(this));

        huaweiLabel = (TextView)findViewById(R.id.txtHuaweiMousekeyboard);
        huaweiLabel.setOnClickListener(new FilterOneClickListener(this));

        advanLabel = (TextView)findViewById(R.id.txtAdvanMousekeyboard);
        advanLabel.setOnClickListener(new FilterTwoClickListener(this));

        lenovoLabel = (TextView)findViewById(R.id.txtLenovoMousekeyboard);
        lenovoLabel.setOnClickListener(new FilterThreeClickListener(this));

        samsungLabel = (TextView)findViewById(R.id.txtSamsungMousekeyboard);
        samsungLabel.setOnClickListener(new FilterFourClickListener(this));

        vivoLabel = (TextView)findViewById(R.id.txtVivoMousekeyboard);
        vivoLabel.setOnClickListener(new FilterFiveClickListener(this));

        himaxLabel = (TextView)findViewById(R.id.txtHimaxMousekeyboard);
        himaxLabel.setOnClickListener(new FilterSixClickListener(this));

        appleLabel = (TextView)findViewById(R.id.txtAppleMousekeyboard);
        appleLabel.setOnClickListener(new FilterSevenClickListener(this));

        brotherLabel = (TextView)findViewById(R.id.txtBrotherMousekeyboard);
        brotherLabel.setOnClickListener(new FilterEightClickListener(this));

        canonLabel = (TextView)findViewById(R.id.txtCanonMousekeyboard);
        canonLabel.setOnClickListener(new FilterNineClickListener(this));

        epsonLabel = (TextView)findViewById(R.id.txtEpsonMousekeyboard);
        epsonLabel.setOnClickListener(new FilterTenClickListener(this));

        nokiaLabel = (TextView)findViewById(R.id.txtNokiaMousekeyboard);
        nokiaLabel.setOnClickListener(new FilterElevenClickListener(this));

        panasonicLabel = (TextView)findViewById(R.id.txtPanasonicMousekeyboard);
        panasonicLabel.setOnClickListener(new FilterTwelveClickListener(this));

        sandiskLabel = (TextView)findViewById(R.id.txtSandiskMousekeyboard);
        sandiskLabel.setOnClickListener(new FilterThirteenClickListener(this));

        sharpLabel = (TextView)findViewById(R.id.txtSharpMousekeyboard);
        sharpLabel.setOnClickListener(new FilterFourteenClickListener(this));

        toshibaLabel = (TextView)findViewById(R.id.txtToshibaMousekeyboard);
        toshibaLabel.setOnClickListener(new FilterFifteenClickListener(this));

        dellLabel = (TextView)findViewById(R.id.txtDellMousekeyboard);
        dellLabel.setOnClickListener(new FilterSixteenClickListener(this));

        hpLabel = (TextView)findViewById(R.id.txtHpMousekeyboard);
        hpLabel.setOnClickListener(new HpFilterListener(this));

        smartfrenLabel = (TextView)findViewById(R.id.txtSmartfrenMousekeyboard);
        smartfrenLabel.setOnClickListener(new SmartfrenFilterListener(this));

    }


    /**
     * The settings item is consumed by returning true; for the up arrow finish() is called and the
     * item is still passed to the superclass, whose result is returned, as it is for every other
     * id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // finish() closes this screen, so the activity beneath it in the task comes back into
        // view.
        if(android.R.id.home==id)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

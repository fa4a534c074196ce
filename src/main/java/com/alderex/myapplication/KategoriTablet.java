/*
 * Builds the tablet category screen. It installs a toolbar with an up arrow, attaches a listener
 * to each of five bottom navigation buttons and finds the product ListView, then starts
 * AllTabletTask and gives each brand label its own listener. The email comes from the "Email"
 * intent extra and reaches only the navigation listeners; the brand listeners get this activity
 * alone. products, tabletList and progressBar are set before the task starts, while the brand
 * label fields are assigned afterwards. Tapping the up arrow finishes the activity.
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

public class KategoriTablet extends android.support.v7.app.AppCompatActivity {
    ListView tabletList;
    DbConnector connector;
    /**
     * Created empty in onCreate before loadTablets is called, so it is non-null once the task
     * holding this activity starts.
     */
    public ArrayList<ProductItem> products;
    /**
     * One TextView per brand label. This screen has an Evercoss label, which the other category
     * screens do not.
     */
    TextView allText;
    TextView asusText;
    TextView oppoText;
    TextView acerText;
    TextView huaweiText;
    TextView advanText;
    TextView lenovoText;
    TextView samsungText;
    TextView vivoText;
    TextView himaxText;
    TextView appleText;
    TextView brotherText;
    TextView canonText;
    TextView epsonText;
    TextView nokiaText;
    TextView panasonicText;
    TextView sandiskText;
    TextView sharpText;
    TextView toshibaText;
    TextView dellText;
    TextView hpText;
    TextView smartfrenText;
    TextView evercossText;
    TextView sonyText;
    TextView lgText;
    /**
     * Assigned by id before loadTablets runs, so the task can already reach it through this
     * activity.
     */
    ProgressBar progressBar;
    byte[] imageBytes;
    Bitmap bitmap;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;

    /**
     * Creates a new AllTabletTask on each call, constructed with this activity.
     */
    public void loadTablets(){
        AllTabletTask task = new AllTabletTask(this);
        // The argument is an explicit one-element array holding an empty string.
        task.execute(new String[]{""});
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_tablet);
        // setSupportActionBar must come before the getSupportActionBar calls below, which act on
        // this toolbar to show the up arrow handled in onOptionsItemSelected.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Ambil Variabel Email
        Intent intent = getIntent();
        // null when the starting intent carries no "Email" extra; it is forwarded as is to every
        // navigation listener.
        final String email = intent.getStringExtra("Email");

        // Looked up by a screen-specific id; the navigation button ids below are shared names.
        progressBar = (ProgressBar) findViewById(R.id.progressBar40);

        //cari Tombol
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        //Button Click Listener
        homeButton.setOnClickListener(new KategoriHomeClickListener(KategoriTablet.this,email));
        // Each navigation listener is built with this activity and the email, one instance per
        // button.
        kategoriButton.setOnClickListener(new TabletKategoriClickListener(KategoriTablet.this,email));
        merekButton.setOnClickListener(new TabletMerekClickListener(KategoriTablet.this,email));
        cartButton.setOnClickListener(new TabletCartClickListener(KategoriTablet.this,email));
        profileButton.setOnClickListener(new TabletProfileClickListener(KategoriTablet.this,email));
        connector = new DbConnector();
        // Assigned before loadTablets so the list view exists when the task starts.
        tabletList = (ListView) findViewById(R.id.lvKategoriTablet);
        products = new ArrayList<>();
        connector = new DbConnector();

        // Starts the load after products, tabletList and progressBar are set; the brand label
        // fields below are still null at this point.
        loadTablets();

        allText = (TextView) findViewById(R.id.txtAllTablet);
        // The All, Asus, Oppo and Acer labels use listener classes named after their brands, built
        // with this activity only.
        allText.setOnClickListener(new TabletAllClickListener(KategoriTablet.this));
        asusText = (TextView) findViewById(R.id.txtAsusTablet);
        asusText.setOnClickListener(new TabletAsusClickListener(KategoriTablet.this));
        oppoText = (TextView) findViewById(R.id.txtOppoTablet);
        oppoText.setOnClickListener(new TabletOppoClickListener(KategoriTablet.this));
        acerText = (TextView) findViewById(R.id.txtAcerTablet);
        acerText.setOnClickListener(new TabletAcerClickListener(KategoriTablet.this));
        huaweiText = (TextView) findViewById(R.id.txtHuaweiTablet);
        // Huawei through Brother use the TabletFilter listener classes, lettered S to Z.
        huaweiText.setOnClickListener(new TabletFilterSListener(KategoriTablet.this));
        advanText = (TextView) findViewById(R.id.txtAdvanTablet);
        advanText.setOnClickListener(new TabletFilterTListener(KategoriTablet.this));
        lenovoText = (TextView) findViewById(R.id.txtLenovoTablet);
        lenovoText.setOnClickListener(new TabletFilterUListener(KategoriTablet.this));
        samsungText = (TextView) findViewById(R.id.txtSamsungTablet);
        samsungText.setOnClickListener(new TabletFilterVListener(KategoriTablet.this));
        vivoText = (TextView) findViewById(R.id.txtVivoTablet);
        vivoText.setOnClickListener(new TabletFilterWListener(KategoriTablet.this));
        himaxText = (TextView) findViewById(R.id.txtHimaxTablet);
        himaxText.setOnClickListener(new TabletFilterXListener(KategoriTablet.this));
        appleText = (TextView) findViewById(R.id.txtAppleTablet);
        appleText.setOnClickListener(new TabletFilterYListener(KategoriTablet.this));
        brotherText = (TextView) findViewById(R.id.txtBrotherTablet);
        brotherText.setOnClickListener(new TabletFilterZListener(KategoriTablet.this));
        canonText = (TextView) findViewById(R.id.txtCanonTablet);
        // From Canon to the end, each label again has a listener class named after its brand.
        canonText.setOnClickListener(new TabletCanonClickListener(KategoriTablet.this));
        epsonText = (TextView) findViewById(R.id.txtEpsonTablet);
        epsonText.setOnClickListener(new TabletEpsonClickListener(KategoriTablet.this));
        nokiaText = (TextView) findViewById(R.id.txtNokiaTablet);
        nokiaText.setOnClickListener(new TabletNokiaClickListener(KategoriTablet.this));
        panasonicText = (TextView) findViewById(R.id.txtPanasonicTablet);
        panasonicText.setOnClickListener(new TabletPanasonicClickListener(KategoriTablet.this));
        sandiskText = (TextView) findViewById(R.id.txtSandiskTablet);
        sandiskText.setOnClickListener(new TabletSandiskClickListener(KategoriTablet.this));
        sharpText = (TextView) findViewById(R.id.txtSharpTablet);
        sharpText.setOnClickListener(new TabletSharpClickListener(KategoriTablet.this));
        toshibaText = (TextView) findViewById(R.id.txtToshibaTablet);
        toshibaText.setOnClickListener(new TabletToshibaClickListener(KategoriTablet.this));
        dellText = (TextView) findViewById(R.id.txtDellTablet);
        dellText.setOnClickListener(new TabletDellClickListener(KategoriTablet.this));
        hpText = (TextView) findViewById(R.id.txtHpTablet);
        hpText.setOnClickListener(new TabletHpClickListener(KategoriTablet.this));
        smartfrenText = (TextView) findViewById(R.id.txtSmartfrenTablet);
        smartfrenText.setOnClickListener(new TabletSmartfrenClickListener(KategoriTablet.this));
        evercossText = (TextView) findViewById(R.id.txtEvercossTablet);
        // Evercoss gets its own listener, so this screen has one more brand label than the speaker
        // screen.
        evercossText.setOnClickListener(new TabletEvercossClickListener(KategoriTablet.this));
        sonyText = (TextView) findViewById(R.id.txtSonyTablet);
        sonyText.setOnClickListener(new TabletSonyClickListener(KategoriTablet.this));
        lgText = (TextView) findViewById(R.id.txtLgTablet);
        lgText.setOnClickListener(new TabletLgClickListener(KategoriTablet.this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }
        else{
            // The up arrow enabled in onCreate arrives as android.R.id.home; finish() closes the
            // screen, and the superclass result is still returned afterwards.
            if(android.R.id.home == id) {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

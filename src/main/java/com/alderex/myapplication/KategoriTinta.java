/*
 * Builds the ink category screen. It installs a toolbar with an up arrow, links five navigation
 * buttons to listeners that receive the "Email" intent extra, and finds the ListView. It then
 * starts TintaProductLoader with this activity and attaches a listener, built from this activity
 * alone, to each brand label from All to Smartfren. products, inkList and progressBar are set
 * before the loader starts, and the up arrow finishes the activity.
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

public class KategoriTinta extends android.support.v7.app.AppCompatActivity {
    ListView inkList;
    DbConnector connector;
    /**
     * Created empty in onCreate before loadInk runs, so it is non-null once the loader holding
     * this activity starts.
     */
    public ArrayList<ProductItem> products;
    /**
     * Brand label fields assigned in onCreate; this screen has no Sony or LG labels, and the list
     * ends at Smartfren.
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
    /**
     * Assigned by id before loadInk, so it is already set when the loader starts.
     */
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    byte[] imageBytes;
    Bitmap bitmap;
    /**
     * Builds a new TintaProductLoader on each call, given this activity and one empty string.
     */
    public void loadInk(){
        TintaProductLoader task = new TintaProductLoader(this);
        task.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_tinta);
        // The two getSupportActionBar calls below act on this toolbar and enable the up arrow
        // handled in onOptionsItemSelected, so they must stay after this line.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Ambil Variabel Email
        Intent intent = getIntent();
        // Null when the intent that opened this screen has no "Email" extra; it is passed as is to
        // every navigation listener.
        final String email = intent.getStringExtra("Email");

        // The progress bar id is unique to this screen, while the button ids below are shared
        // names.
        progressBar = (ProgressBar) findViewById(R.id.progressBar42);

        //cari Tombol
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        //Button Click Listener
        homeButton.setOnClickListener(new HomeNavListener2(KategoriTinta.this,email));
        // Each navigation button has its own listener instance holding this activity and the
        // email.
        kategoriButton.setOnClickListener(new KategoriNavListener2(KategoriTinta.this,email));
        merekButton.setOnClickListener(new OpenMerkClickListener4(KategoriTinta.this,email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener3(KategoriTinta.this,email));
        profileButton.setOnClickListener(new OpenAkunClickListener4(KategoriTinta.this,email));
        connector = new DbConnector();
        // Assigned before loadInk so the list view is set when the loader starts.
        inkList = (ListView) findViewById(R.id.lvKategoriTinta);
        products = new ArrayList<>();
        connector = new DbConnector();

        // Starts loading after products, inkList and progressBar are set; the brand label fields
        // below are still null here.
        loadInk();

        allText = (TextView) findViewById(R.id.txtAllTinta);
        // All, Asus, Oppo and Acer use the ordinal-named TintaFilter listeners, built with this
        // activity only.
        allText.setOnClickListener(new TintaFilterFirstClickListener(KategoriTinta.this));
        asusText = (TextView) findViewById(R.id.txtAsusTinta);
        asusText.setOnClickListener(new TintaFilterSecondClickListener(KategoriTinta.this));
        oppoText = (TextView) findViewById(R.id.txtOppoTinta);
        oppoText.setOnClickListener(new TintaFilterThirdClickListener(KategoriTinta.this));
        acerText = (TextView) findViewById(R.id.txtAcerTinta);
        acerText.setOnClickListener(new TintaFilterFourthClickListener(KategoriTinta.this));
        huaweiText = (TextView) findViewById(R.id.txtHuaweiTinta);
        // Huawei through HP use the lettered TintaTab listeners, S to Z and then A to I.
        huaweiText.setOnClickListener(new TintaTabSListener(KategoriTinta.this));
        advanText = (TextView) findViewById(R.id.txtAdvanTinta);
        advanText.setOnClickListener(new TintaTabTListener(KategoriTinta.this));
        lenovoText = (TextView) findViewById(R.id.txtLenovoTinta);
        lenovoText.setOnClickListener(new TintaTabUListener(KategoriTinta.this));
        samsungText = (TextView) findViewById(R.id.txtSamsungTinta);
        samsungText.setOnClickListener(new TintaTabVListener(KategoriTinta.this));
        vivoText = (TextView) findViewById(R.id.txtVivoTinta);
        vivoText.setOnClickListener(new TintaTabWListener(KategoriTinta.this));
        himaxText = (TextView) findViewById(R.id.txtHimaxTinta);
        himaxText.setOnClickListener(new TintaTabXListener(KategoriTinta.this));
        appleText = (TextView) findViewById(R.id.txtAppleTinta);
        appleText.setOnClickListener(new TintaTabYListener(KategoriTinta.this));
        brotherText = (TextView) findViewById(R.id.txtBrotherTinta);
        brotherText.setOnClickListener(new TintaTabZListener(KategoriTinta.this));
        canonText = (TextView) findViewById(R.id.txtCanonTinta);
        canonText.setOnClickListener(new TintaTabAListener(KategoriTinta.this));
        epsonText = (TextView) findViewById(R.id.txtEpsonTinta);
        epsonText.setOnClickListener(new TintaTabBListener(KategoriTinta.this));
        nokiaText = (TextView) findViewById(R.id.txtNokiaTinta);
        nokiaText.setOnClickListener(new TintaTabCListener(KategoriTinta.this));
        panasonicText = (TextView) findViewById(R.id.txtPanasonicTinta);
        panasonicText.setOnClickListener(new TintaTabDListener(KategoriTinta.this));
        sandiskText = (TextView) findViewById(R.id.txtSandiskTinta);
        sandiskText.setOnClickListener(new TintaTabEListener(KategoriTinta.this));
        sharpText = (TextView) findViewById(R.id.txtSharpTinta);
        sharpText.setOnClickListener(new TintaTabFListener(KategoriTinta.this));
        toshibaText = (TextView) findViewById(R.id.txtToshibaTinta);
        toshibaText.setOnClickListener(new TintaTabGListener(KategoriTinta.this));
        dellText = (TextView) findViewById(R.id.txtDellTinta);
        dellText.setOnClickListener(new TintaTabHListener(KategoriTinta.this));
        hpText = (TextView) findViewById(R.id.txtHpTinta);
        hpText.setOnClickListener(new TintaTabIListener(KategoriTinta.this));
        smartfrenText = (TextView) findViewById(R.id.txtSmartfrenTinta);
        // Smartfren, the last label here, is the only one given TintaResetClickListener.
        smartfrenText.setOnClickListener(new TintaResetClickListener(KategoriTinta.this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action here.
            return true;
        }
        else{
            // The up arrow arrives as android.R.id.home; finish() closes this screen, and the call
            // then falls through to return the superclass result.
            if(android.R.id.home == id) {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one brand's product screen. onCreate inflates the layout, makes the toolbar the action bar
 * with an up arrow, reads the customer email from the starting Intent and hands it to the five
 * bottom navigation listeners. It then creates the public products list and starts
 * HuaweiProductsReloadTask through loadProducts, passing the task this activity. Every category
 * label gets its own click listener that also receives this activity, so the task and those
 * listeners can reach the package-private and public fields declared here. The up arrow closes the
 * screen through onOptionsItemSelected.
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

public class ProdukHuawei extends android.support.v7.app.AppCompatActivity {
    /**
     * Looked up in onCreate and not changed again in this class; its package-private access leaves
     * it reachable from code holding this activity.
     */
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;
    /**
     * Created empty in onCreate before the first load; this class never adds to it, so any entries
     * come from code that is handed this activity.
     */
    public ArrayList<ProductItem> products;
    ListView productList;
    DbConnector productHelper;
    Bitmap bitmap;
    byte[] imageBytes;
    TextView allText;
    TextView antigoresText;
    TextView casingText;
    TextView chargerText;
    TextView coolerText;
    TextView earphoneText;
    TextView flashdiskText;
    TextView headsetText;
    TextView komputerText;
    TextView laptopText;
    TextView microsdText;
    TextView modemText;
    TextView monitorText;
    TextView mousekeyboardText;
    TextView mousepadText;
    TextView powerbankText;
    TextView printerText;
    TextView proyektorText;
    TextView smartphoneText;
    TextView speakerText;
    TextView tabletText;
    TextView taslaptopText;
    TextView tintaText;
    TextView tongsisText;

    /**
     * Each call builds a fresh HuaweiProductsReloadTask bound to this activity and starts it with
     * one empty string as its sole argument, so a second call starts a second load instead of
     * reusing the first task.
     */
    public void loadProducts() {
        HuaweiProductsReloadTask task=new HuaweiProductsReloadTask(this);
        task.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and any view lookup so the support activity is
        // initialised first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_huawei);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar here is what lets the two getSupportActionBar calls below return
        // a bar instead of null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent gotLogin = this.getIntent();
        // getStringExtra gives null when the Intent has no "Email" extra; whatever comes back is
        // passed unchanged to every navigation listener.
        final String customerEmail = gotLogin.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar56);
        //Navigation Buttons
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        //Navigation Listeners
        homeButton.setOnClickListener(new HuaweiHomeClickListener(ProdukHuawei.this,customerEmail));
        categoryButton.setOnClickListener(new KategoriNavListener3(this,customerEmail));
        brandButton.setOnClickListener(new MerkNavListener2(this,customerEmail));
        cartButton.setOnClickListener(new KeranjangNavListener2(this,customerEmail));
        profileButton.setOnClickListener(new AkunNavListener2(this,customerEmail));

        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukHuawei);
        // Created before loadProducts so the task, which only receives this activity, never finds
        // the list field null.
        products = new ArrayList<ProductItem>();
        productHelper = new DbConnector();
        // Called once per onCreate, before the filter labels are wired, so the first load does not
        // wait on any label click.
        loadProducts();
        //Filter
        allText = (TextView) findViewById(R.id.txtAllProdukHuawei);
        // Each label gets a separate listener built from this activity alone, without the email;
        // if an id here is missing from activity_produk_huawei, findViewById returns null and the
        // setOnClickListener call throws NullPointerException.
        allText.setOnClickListener(new FilterAllClickListener(this));
        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukHuawei);
        antigoresText.setOnClickListener(new FilterAntigoresClickListener(this));
        casingText = (TextView) findViewById(R.id.txtCasingProdukHuawei);
        casingText.setOnClickListener(new FilterCasingClickListener(this));
        chargerText = (TextView) findViewById(R.id.txtChargerProdukHuawei);
        chargerText.setOnClickListener(new FilterOtherClickListener(this));
        coolerText = (TextView) findViewById(R.id.txtCoolerProdukHuawei);
        coolerText.setOnClickListener(new CategoryOneClickListener(this));
        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukHuawei);
        earphoneText.setOnClickListener(new CategoryTwoClickListener(this));
        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukHuawei);
        flashdiskText.setOnClickListener(new CategoryThreeClickListener(this));
        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukHuawei);
        headsetText.setOnClickListener(new CategoryFourClickListener(this));
        komputerText = (TextView) findViewById(R.id.txtKomputerProdukHuawei);
        komputerText.setOnClickListener(new ProdukWClickListener(this));
        laptopText = (TextView) findViewById(R.id.txtLaptopProdukHuawei);
        laptopText.setOnClickListener(new ProdukXClickListener(this));
        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukHuawei);
        microsdText.setOnClickListener(new ProdukYClickListener(this));
        modemText = (TextView) findViewById(R.id.txtModemProdukHuawei);
        modemText.setOnClickListener(new ProdukZClickListener(this));
        monitorText = (TextView) findViewById(R.id.txtMonitorProdukHuawei);
        monitorText.setOnClickListener(new ProdukAClickListener(this));
        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukHuawei);
        mousekeyboardText.setOnClickListener(new ProdukBClickListener(this));
        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukHuawei);
        mousepadText.setOnClickListener(new ProdukCClickListener(this));
        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukHuawei);
        powerbankText.setOnClickListener(new ProdukDClickListener(this));
        printerText = (TextView) findViewById(R.id.txtPrinterProdukHuawei);
        printerText.setOnClickListener(new ProdukEClickListener(this));
        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukHuawei);
        proyektorText.setOnClickListener(new ProdukFClickListener(this));
        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukHuawei);
        smartphoneText.setOnClickListener(new ProdukGClickListener(this));
        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukHuawei);
        speakerText.setOnClickListener(new ProdukHClickListener(this));
        tabletText = (TextView) findViewById(R.id.txtTabletProdukHuawei);
        tabletText.setOnClickListener(new ProdukIClickListener(this));
        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukHuawei);
        taslaptopText.setOnClickListener(new ProdukJClickListener(this));
        tintaText = (TextView) findViewById(R.id.txtTintaProdukHuawei);
        tintaText.setOnClickListener(new ProdukKClickListener(this));
        tongsisText = (TextView) findViewById(R.id.txtTongsisProdukHuawei);
        tongsisText.setOnClickListener(new ProdukLClickListener(this));
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled with no action taken.
            return true;
        } else if (android.R.id.home == id) {
            // The up arrow enabled in onCreate arrives with the platform home id; finish closes
            // this screen, and control then still falls through to the superclass call, whose
            // result is returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

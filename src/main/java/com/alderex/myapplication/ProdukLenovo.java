/*
 * Builds a product screen in a fixed order. onCreate sets the layout, then the toolbar with an up
 * arrow. It passes the Email extra from the starting Intent to the five navigation listeners, then
 * creates the products list and runs a single LenovoProductTask5 load. Every category label on the
 * layout gets its own listener constructed with this activity only. Because the task and the
 * listeners all receive this activity, the fields declared here are the state they can share, with
 * products public and the rest package-private. Pressing the up arrow finishes the activity.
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

public class ProdukLenovo extends android.support.v7.app.AppCompatActivity {
    /**
     * Bound to the progressBar57 view in onCreate; reachable from within the package through this
     * activity.
     */
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;
    /**
     * Public and empty after onCreate; nothing in this class adds to it, so entries can only
     * arrive through code that holds this activity.
     */
    public ArrayList<ProductItem> products;
    ListView productList;
    DbConnector productHelper;
    Bitmap bitmap;
    Bitmap productBitmap;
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

    /**
     * Every call creates a new LenovoProductTask5 tied to this activity and starts it with a
     * single empty string, so repeated calls run separate loads.
     */
    public void loadProducts() {
        LenovoProductTask5 task=new LenovoProductTask5(this);
        task.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the activity is set up before the layout and toolbar
        // are touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_lenovo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar relies on the toolbar installed just above; called before
        // setSupportActionBar it would return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = this.getIntent();
        // Null if the starting Intent lacks an "Email" extra; it is handed on to the navigation
        // listeners as is.
        final String customerEmail = intent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar57);
        //Navigation Buttons
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        //Navigation Listeners
        homeButton.setOnClickListener(new HomeButtonListener4(this,customerEmail));
        categoryButton.setOnClickListener(new CategoryButtonListener(this,customerEmail));
        brandButton.setOnClickListener(new MerkClickListener3(this,customerEmail));
        cartButton.setOnClickListener(new KeranjangClickListener3(this,customerEmail));
        profileButton.setOnClickListener(new AkunClickListener4(this,customerEmail));

        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukLenovo);
        // Must be created before loadProducts, because the task is given the activity and the
        // field starts out null.
        products = new ArrayList<ProductItem>();
        productHelper = new DbConnector();
        // The load is started before any filter label is wired, so it does not depend on a filter
        // choice.
        loadProducts();
        //Filter
        allText = (TextView) findViewById(R.id.txtAllProdukLenovo);
        // Every label in this block pairs one lookup with one new listener; a label id absent from
        // activity_produk_lenovo makes findViewById return null and the following
        // setOnClickListener throw NullPointerException.
        allText.setOnClickListener(new FilterOClickListener2(this));
        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukLenovo);
        antigoresText.setOnClickListener(new FilterPClickListener2(this));
        casingText = (TextView) findViewById(R.id.txtCasingProdukLenovo);
        casingText.setOnClickListener(new FilterQClickListener2(this));
        chargerText = (TextView) findViewById(R.id.txtChargerProdukLenovo);
        chargerText.setOnClickListener(new FilterRClickListener2(this));
        coolerText = (TextView) findViewById(R.id.txtCoolerProdukLenovo);
        coolerText.setOnClickListener(new LenovoFilterSListener(this));
        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukLenovo);
        earphoneText.setOnClickListener(new LenovoFilterTListener(this));
        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukLenovo);
        flashdiskText.setOnClickListener(new LenovoFilterUListener(this));
        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukLenovo);
        headsetText.setOnClickListener(new LenovoFilterVListener(this));
        komputerText = (TextView) findViewById(R.id.txtKomputerProdukLenovo);
        komputerText.setOnClickListener(new LenovoFilterWListener(this));
        laptopText = (TextView) findViewById(R.id.txtLaptopProdukLenovo);
        laptopText.setOnClickListener(new LenovoFilterXListener(this));
        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukLenovo);
        microsdText.setOnClickListener(new LenovoFilterYListener(this));
        modemText = (TextView) findViewById(R.id.txtModemProdukLenovo);
        modemText.setOnClickListener(new LenovoFilterZListener(this));
        monitorText = (TextView) findViewById(R.id.txtMonitorProdukLenovo);
        monitorText.setOnClickListener(new LenovoFilterAListener(this));
        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukLenovo);
        mousekeyboardText.setOnClickListener(new LenovoFilterBListener(this));
        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukLenovo);
        mousepadText.setOnClickListener(new LenovoFilterCListener(this));
        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukLenovo);
        powerbankText.setOnClickListener(new LenovoFilterDListener(this));
        printerText = (TextView) findViewById(R.id.txtPrinterProdukLenovo);
        printerText.setOnClickListener(new FilterEClickListener2(this));
        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukLenovo);
        proyektorText.setOnClickListener(new FilterFClickListener2(this));
        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukLenovo);
        smartphoneText.setOnClickListener(new FilterGClickListener2(this));
        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukLenovo);
        speakerText.setOnClickListener(new FilterHClickListener2(this));
        tabletText = (TextView) findViewById(R.id.txtTabletProdukLenovo);
        tabletText.setOnClickListener(new FilterIClickListener2(this));
        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukLenovo);
        taslaptopText.setOnClickListener(new FilterJClickListener2(this));
        tintaText = (TextView) findViewById(R.id.txtTintaProdukLenovo);
        // The list ends at the tinta label; this layout has no tongsis label, unlike the Huawei
        // and Nokia screens.
        tintaText.setOnClickListener(new FilterKClickListener2(this));
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as consumed without doing anything further.
            return true;
        } else if (android.R.id.home == id) {
            // The up arrow sends the home id; finish ends this activity, and the method still goes
            // on to return the superclass result.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

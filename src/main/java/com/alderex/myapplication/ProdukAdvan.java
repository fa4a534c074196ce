/*
 * Lists one brand's products with a row of category filters. onCreate sets up the toolbar and
 * hands the "Email" extra to the five navigation buttons. It creates an empty product list, then
 * copies the progress bar, list view, product list and DbConnector into a second set of fields.
 * Only then does it call loadProducts, which gives this activity to a
 * LoadAdvanProductsNoClearTask. Twenty-four category text views are then found, and each gets a
 * listener built with only this activity. The up arrow closes the screen.
 */
package com.alderex.myapplication;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class ProdukAdvan extends android.support.v7.app.AppCompatActivity {

    ProgressBar loadingBar;
    ListView productList;
    /**
     * Public list shared with code holding this activity; it is created empty in onCreate, and the
     * same object is also stored in akurat.
     */
    public ArrayList<ProductItem> products;

    public void loadProducts() {
        // The task gets only this activity plus an array holding one empty string, so each field
        // it could read through the activity is assigned in onCreate before this call.
        LoadAdvanProductsNoClearTask task = new LoadAdvanProductsNoClearTask(ProdukAdvan.this);
        task.execute(new String[]{""});
    }

    DbConnector dataHelper;
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    byte[] imageBytes;
    Bitmap image;
    // The same objects under the names MonitorLoadTask, MouseKeyboardLoadTask, MousepadLoadTask,
    // PowerbankLoadTask2 and PrinterLoadTask read.
    ProgressBar progressBar;
    /**
     * Each of these four aliases gets the same object as its counterpart above, in onCreate just
     * before loadProducts; reassigning one field later does not update the other.
     */
    ListView productListView;
    ArrayList<ProductItem> akurat;
    DbConnector connectionHelper;
    Bitmap imageBitmap;

    /**
     * One label per product category; each gets its own listener in onCreate.
     */
    TextView allView,
            laptopView,
            inkView,
            earphoneView,
            flashdiskView,
            screenProtectorView,
            chargerView,
            headsetView,
            computerView,
            projectorView,
            smartphoneView,
            coolerView,
            laptopBagView,
            casingView,
            speakerView,
            printerView,
            monitorView,
            tabletView,
            mouseKeyboardView,
            modemView,
            powerbankView,
            mousepadView,
            microSdView,
            selfieStickView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_advan);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar comes first so the getSupportActionBar calls below configure this
        // toolbar.
        setSupportActionBar(myToolbar);

        // show the toolbar's home/up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null if the launching intent set no "Email" extra; passed as is to the five navigation
        // listeners.
        String email = getIntent().getStringExtra("Email");

        loadingBar = (ProgressBar) findViewById(R.id.progressBar46);

        homeButton = (ImageButton)findViewById(R.id.HomeButton);
        categoryButton = (ImageButton)findViewById(R.id.KategoriButton);
        brandButton = (ImageButton)findViewById(R.id.MerekButton);
        cartButton = (ImageButton)findViewById(R.id.CartButton);
        profileButton = (ImageButton)findViewById(R.id.ProfileButton);

        // Navigation listeners receive this activity and the email, whereas the filter listeners
        // below receive only this activity.
        homeButton.setOnClickListener(new HomeNavigateListener(ProdukAdvan.this, email));
        categoryButton.setOnClickListener(new KategoriNavigateListener(ProdukAdvan.this, email));
        brandButton.setOnClickListener(new OpenMerkClickListener6(ProdukAdvan.this, email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener5(ProdukAdvan.this, email));
        profileButton.setOnClickListener(new OpenAkunClickListener6(ProdukAdvan.this, email));

        dataHelper = new DbConnector();

        productList  = (ListView)findViewById(R.id.lvProdukAdvan);

        // Created empty before the aliasing below, so akurat and products refer to the same list.
        products = new ArrayList<ProductItem>();

        dataHelper = new DbConnector();
        // Copied before loadProducts so both names already point to the initialized objects when
        // the task, which receives only this activity, is started; moving these lines after the
        // call would leave the alias fields null at that point.
        progressBar = loadingBar;
        productListView = productList;
        akurat = products;
        connectionHelper = dataHelper;
        // Filter text views are wired only after this call, so no filter can be clicked before the
        // first load is started.
        loadProducts();

        allView = (TextView)findViewById(R.id.txtAllProdukAdvan);
        allView.setOnClickListener(new ProdukAdvanAllClickListener(ProdukAdvan.this));
        screenProtectorView = (TextView)findViewById(R.id.txtAntigoresProdukAdvan);
        screenProtectorView.setOnClickListener(new ProdukAdvanScreenProtectorClickListener(ProdukAdvan.this));
        casingView = (TextView)findViewById(R.id.txtCasingProdukAdvan);
        casingView.setOnClickListener(new ProdukAdvanCasingClickListener(ProdukAdvan.this));
        chargerView = (TextView)findViewById(R.id.txtChargerProdukAdvan);
        chargerView.setOnClickListener(new ProdukAdvanChargerClickListener(ProdukAdvan.this));

        coolerView = (TextView)findViewById(R.id.txtCoolerProdukAdvan);
        coolerView.setOnClickListener(new ProdukAdvanLoadTaskS(ProdukAdvan.this));
        earphoneView = (TextView)findViewById(R.id.txtEarphoneProdukAdvan);
        earphoneView.setOnClickListener(new ProdukAdvanLoadTaskT(ProdukAdvan.this));
        flashdiskView = (TextView)findViewById(R.id.txtFlashdiskProdukAdvan);
        flashdiskView.setOnClickListener(new ProdukAdvanLoadTaskU(ProdukAdvan.this));
        headsetView = (TextView)findViewById(R.id.txtHeadsetProdukAdvan);
        headsetView.setOnClickListener(new ProdukAdvanLoadTaskV(ProdukAdvan.this));
        computerView = (TextView)findViewById(R.id.txtKomputerProdukAdvan);
        computerView.setOnClickListener(new ProdukAdvanLoadTaskW(ProdukAdvan.this));
        laptopView = (TextView)findViewById(R.id.txtLaptopProdukAdvan);
        laptopView.setOnClickListener(new ProdukAdvanLoadTaskX(ProdukAdvan.this));
        microSdView = (TextView)findViewById(R.id.txtMicrosdProdukAdvan);
        microSdView.setOnClickListener(new ProdukAdvanLoadTaskY(ProdukAdvan.this));
        modemView = (TextView)findViewById(R.id.txtModemProdukAdvan);
        modemView.setOnClickListener(new ProdukAdvanLoadTaskZ(ProdukAdvan.this));
        monitorView = (TextView)findViewById(R.id.txtMonitorProdukAdvan);
        monitorView.setOnClickListener(new ProdukAdvanLoadTaskA(ProdukAdvan.this));
        mouseKeyboardView = (TextView)findViewById(R.id.txtMousekeyboardProdukAdvan);
        mouseKeyboardView.setOnClickListener(new ProdukAdvanLoadTaskB(ProdukAdvan.this));
        mousepadView = (TextView)findViewById(R.id.txtMousepadProdukAdvan);
        mousepadView.setOnClickListener(new ProdukAdvanLoadTaskC(ProdukAdvan.this));
        powerbankView = (TextView)findViewById(R.id.txtPowerbankProdukAdvan);
        powerbankView.setOnClickListener(new ProdukAdvanLoadTaskD(ProdukAdvan.this));
        printerView = (TextView)findViewById(R.id.txtPrinterProdukAdvan);
        printerView.setOnClickListener(new ProdukAdvanLoadTaskE(ProdukAdvan.this));
        projectorView = (TextView)findViewById(R.id.txtProyektorProdukAdvan);
        projectorView.setOnClickListener(new ProdukAdvanLoadTaskF(ProdukAdvan.this));
        smartphoneView = (TextView)findViewById(R.id.txtSmartphoneProdukAdvan);
        smartphoneView.setOnClickListener(new ProdukAdvanLoadTaskG(ProdukAdvan.this));
        speakerView = (TextView)findViewById(R.id.txtSpeakerProdukAdvan);
        speakerView.setOnClickListener(new ProdukAdvanLoadTaskH(ProdukAdvan.this));
        tabletView = (TextView)findViewById(R.id.txtTabletProdukAdvan);
        tabletView.setOnClickListener(new ProdukAdvanTabletClickListener(ProdukAdvan.this));
        laptopBagView = (TextView)findViewById(R.id.txtTaslaptopProdukAdvan);
        laptopBagView.setOnClickListener(new ProdukAdvanLaptopBagClickListener(ProdukAdvan.this));
        inkView = (TextView)findViewById(R.id.txtTintaProdukAdvan);
        inkView.setOnClickListener(new ProdukAdvanInkClickListener(ProdukAdvan.this));
        selfieStickView = (TextView)findViewById(R.id.txtTongsisProdukAdvan);
        // This is the last filter wired; its listener, like each filter listener here, is given
        // this activity alone.
        selfieStickView.setOnClickListener(new ProdukAdvanSelfieStickClickListener(ProdukAdvan.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        // The up arrow finishes the activity and still passes the item to the superclass; the
        // settings item is consumed with true and nothing else.
        if(android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

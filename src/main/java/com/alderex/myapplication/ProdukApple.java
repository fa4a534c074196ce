/*
 * Lists one brand's products under a row of category filters. onCreate sets up the toolbar and
 * reads the "Email" extra for the five bottom navigation buttons. It creates an empty products
 * list and calls loadProducts, which hands this activity to an AppleProductLoadTask2. It then
 * finds twenty-four category text views, including a smartwatch entry, and gives each a listener
 * built with this activity alone. The activity, with its loadingBar, productList, products and
 * dataHelper fields, is the only state the filters and the load task are given. The up arrow
 * closes the screen.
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

public class ProdukApple extends android.support.v7.app.AppCompatActivity {

    ProgressBar loadingBar;
    ListView productList;
    /**
     * Public, so code holding this activity can fill or clear it; created empty in onCreate
     * immediately before loadProducts.
     */
    public ArrayList<ProductItem> products;

    public void loadProducts() {
        // The array holds one empty string; everything else the task gets comes through this
        // activity, so onCreate assigns the widgets and list before calling here.
        AppleProductLoadTask2 loadAppleProductsTask = new AppleProductLoadTask2(ProdukApple.this);
        loadAppleProductsTask.execute(new String[]{""});
    }

    DbConnector dataHelper;

    /**
     * Bottom navigation; each button's listener is built with this activity and the email.
     */
    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;

    byte[] imageBytes;
    Bitmap image;

    /**
     * One label per category filter, each wired in onCreate after the first load is started.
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
            smartwatchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_apple);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Comes before getSupportActionBar below so the up-navigation settings apply to this
        // toolbar.
        setSupportActionBar(myToolbar);

        // show the toolbar's home/up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Null if the launching intent set no "Email" extra; passed unchanged to every navigation
        // listener.
        String email = getIntent().getStringExtra("Email");

        // Package-private, so objects in this package that receive this activity can reach it; it
        // is the only progress bar this screen looks up.
        loadingBar = (ProgressBar) findViewById(R.id.progressBar47);

        homeButton = (ImageButton)findViewById(R.id.HomeButton);
        categoryButton = (ImageButton)findViewById(R.id.KategoriButton);
        brandButton = (ImageButton)findViewById(R.id.MerekButton);
        cartButton = (ImageButton)findViewById(R.id.CartButton);
        profileButton = (ImageButton)findViewById(R.id.ProfileButton);

        // Only these five listeners get the email; the category listeners below get this activity
        // alone.
        homeButton.setOnClickListener(new AppleHomeButtonListener(ProdukApple.this, email));
        categoryButton.setOnClickListener(new AppleCategoryButtonListener(ProdukApple.this, email));
        brandButton.setOnClickListener(new OpenMerkClickListener7(ProdukApple.this, email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener6(ProdukApple.this, email));
        profileButton.setOnClickListener(new OpenAkunClickListener7(ProdukApple.this, email));

        dataHelper = new DbConnector();

        productList  = (ListView)findViewById(R.id.lvProdukApple);

        // Created empty so products is non-null when loadProducts starts the task that receives
        // this activity.
        products = new ArrayList<ProductItem>();

        dataHelper = new DbConnector();
        // Started before the filter labels are looked up, so no filter listener exists yet while
        // the first load begins.
        loadProducts();

        allView = (TextView)findViewById(R.id.txtAllProdukApple);
        allView.setOnClickListener(new FilterAllClickListener(ProdukApple.this));
        screenProtectorView = (TextView)findViewById(R.id.txtAntigoresProdukApple);
        screenProtectorView.setOnClickListener(new FilterScreenProtectorClickListener(ProdukApple.this));
        casingView = (TextView)findViewById(R.id.txtCasingProdukApple);
        casingView.setOnClickListener(new FilterCasingClickListener(ProdukApple.this));
        chargerView = (TextView)findViewById(R.id.txtChargerProdukApple);
        chargerView.setOnClickListener(new FilterChargerClickListener(ProdukApple.this));

        coolerView = (TextView)findViewById(R.id.txtCoolerProdukApple);
        // Cooler through mousepad use numbered listener classes, and the rest use Filter-prefixed
        // ones; all take only this activity.
        coolerView.setOnClickListener(new AppleButtonOneListener(ProdukApple.this));
        earphoneView = (TextView)findViewById(R.id.txtEarphoneProdukApple);
        earphoneView.setOnClickListener(new AppleButtonTwoListener(ProdukApple.this));
        flashdiskView = (TextView)findViewById(R.id.txtFlashdiskProdukApple);
        flashdiskView.setOnClickListener(new AppleButtonThreeListener(ProdukApple.this));
        headsetView = (TextView)findViewById(R.id.txtHeadsetProdukApple);
        headsetView.setOnClickListener(new AppleButtonFourListener(ProdukApple.this));
        computerView = (TextView)findViewById(R.id.txtKomputerProdukApple);
        computerView.setOnClickListener(new AppleButtonFiveListener(ProdukApple.this));
        laptopView = (TextView)findViewById(R.id.txtLaptopProdukApple);
        laptopView.setOnClickListener(new AppleButtonSixListener(ProdukApple.this));
        microSdView = (TextView)findViewById(R.id.txtMicrosdProdukApple);
        microSdView.setOnClickListener(new AppleButtonSevenListener(ProdukApple.this));
        modemView = (TextView)findViewById(R.id.txtModemProdukApple);
        modemView.setOnClickListener(new AppleButtonEightListener(ProdukApple.this));
        monitorView = (TextView)findViewById(R.id.txtMonitorProdukApple);
        monitorView.setOnClickListener(new AppleButtonNineListener(ProdukApple.this));
        mouseKeyboardView = (TextView)findViewById(R.id.txtMousekeyboardProdukApple);
        mouseKeyboardView.setOnClickListener(new AppleButtonTenListener(ProdukApple.this));
        mousepadView = (TextView)findViewById(R.id.txtMousepadProdukApple);
        mousepadView.setOnClickListener(new AppleButtonElevenListener(ProdukApple.this));
        powerbankView = (TextView)findViewById(R.id.txtPowerbankProdukApple);
        powerbankView.setOnClickListener(new FilterPowerbankClickListener(ProdukApple.this));
        printerView = (TextView)findViewById(R.id.txtPrinterProdukApple);
        printerView.setOnClickListener(new FilterPrinterClickListener(ProdukApple.this));
        projectorView = (TextView)findViewById(R.id.txtProyektorProdukApple);
        projectorView.setOnClickListener(new FilterProjectorClickListener(ProdukApple.this));
        smartphoneView = (TextView)findViewById(R.id.txtSmartphoneProdukApple);
        smartphoneView.setOnClickListener(new FilterSmartphoneClickListener(ProdukApple.this));
        smartwatchView = (TextView)findViewById(R.id.txtSmartwatchProdukApple);
        smartwatchView.setOnClickListener(new FilterSmartwatchClickListener(ProdukApple.this));
        speakerView = (TextView)findViewById(R.id.txtSpeakerProdukApple);
        speakerView.setOnClickListener(new FilterSpeakerClickListener(ProdukApple.this));
        tabletView = (TextView)findViewById(R.id.txtTabletProdukApple);
        tabletView.setOnClickListener(new FilterTabletClickListener(ProdukApple.this));
        laptopBagView = (TextView)findViewById(R.id.txtTaslaptopProdukApple);
        laptopBagView.setOnClickListener(new FilterLaptopBagClickListener(ProdukApple.this));
        inkView = (TextView)findViewById(R.id.txtTintaProdukApple);
        inkView.setOnClickListener(new FilterInkClickListener(ProdukApple.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        // The up arrow closes this screen and still hands the item to the superclass; the settings
        // item is consumed with true.
        if(android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

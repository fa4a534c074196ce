/*
 * Builds a product-list screen from the activity_produk_sharp layout and wires every control on it
 * in onCreate. The toolbar becomes the action bar, and the "Email" extra from the launching intent
 * is passed to each of the five bottom navigation listeners. Each of the 24 category labels gets
 * its own filter listener, which receives only this activity. The progress bar, ListView and empty
 * products list are assigned before loadProducts starts the load task, so they already hold values
 * when that task is handed this activity. onOptionsItemSelected handles the toolbar's up arrow by
 * finishing the activity.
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

/**
 * Its public products list and loadProducts method can be reached by any listener or task object
 * that is given this activity as a constructor argument.
 */
public class ProdukSharp extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton, categoryButton, brandButton, cartButton, profileButton;
    DbConnector productHelper;
    ListView productList;

    /**
     * It is public and starts empty in onCreate. It is created before loadProducts runs, so it is
     * already non-null when the load task begins.
     */
    public ArrayList<ProductItem> products;

    /**
     * These labels and the two declarations below hold 24 category labels, and onCreate binds each
     * one exactly once. Splitting them across three declarations has no effect on behaviour.
     */
    TextView allText, antigoresText, casingText, chargerText, coolerText, headsetText, laptopText, komputerText, flashdiskText, modemText;

    TextView microsdText, powerbankText, earphoneText, mousepadText, mousekeyboardText, smartphoneText, tabletText, proyektorText, tintaText, monitorText;

    TextView printerText, cctvText, speakerText, taslaptopText;

    Bitmap image;
    byte[] imageBytes;
    /**
     * It is looked up in onCreate before loadProducts is called, so the field is set by the time
     * the load task is created.
     */
    ProgressBar progressBar;

    public void loadProducts() { // start the task that loads the product list
        // The task is constructed with this activity, so it holds a reference to the activity's
        // public fields and methods.
        AllSharpProductLoadTask loadTask = new AllSharpProductLoadTask(this);
        // Passes one empty string as the task's only argument. A new task object is made on every
        // call, so calling loadProducts again starts a separate load instead of reusing an earlier
        // task.
        loadTask.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById call below. Without the inflated layout those
        // lookups return null, and the setOnClickListener calls would then throw.
        setContentView(R.layout.activity_produk_sharp);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar returns this toolbar only after this call, so the two display-option
        // lines below depend on this order.
        setSupportActionBar(toolbar);

        // use up button as back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This is null when the launching intent carries no "Email" extra, and that null is passed
        // unchanged to every navigation listener.
        String Email = getIntent().getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar64);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // add onclick listeners to navigation buttons
        homeButton.setOnClickListener(new HomeClickListener6(this, Email));
        // Each navigation listener gets this activity plus the same Email value, so the value read
        // above is handed on to all five.
        categoryButton.setOnClickListener(new ProdukSharpCategoryListener(this, Email));
        brandButton.setOnClickListener(new ProdukSharpBrandListener(this, Email));
        cartButton.setOnClickListener(new ProdukSharpCartListener(this, Email));
        profileButton.setOnClickListener(new ProdukSharpAccountListener(this, Email));

        // set up the product list
        productHelper = new DbConnector();
        productList = (ListView) findViewById(R.id.lvProdukSharp);
        // It is created before loadProducts so that the list exists when the load task starts.
        products = new ArrayList<ProductItem>();

        productHelper = new DbConnector();

        // load products when ListView created
        loadProducts();

        // Filter Logic
        allText = (TextView) findViewById(R.id.txtAllProdukSharp);
        // Filter listeners take only the activity and not the Email value. What a tap on a label
        // does is decided inside each listener class, not here.
        allText.setOnClickListener(new ProdukSharpTabOListener(this));

        antigoresText = (TextView) findViewById(R.id.txtAntigoresProdukSharp);
        antigoresText.setOnClickListener(new ProdukSharpTabPListener(this));

        casingText = (TextView) findViewById(R.id.txtCasingProdukSharp);
        casingText.setOnClickListener(new ProdukSharpTabQListener(this));

        cctvText = (TextView) findViewById(R.id.txtCctvProdukSharp);
        cctvText.setOnClickListener(new ProdukSharpTabLListener(this));

        chargerText = (TextView) findViewById(R.id.txtChargerProdukSharp);
        // The listener class names switch naming pattern here. Each label still receives exactly
        // one listener, and the order of these calls does not matter.
        chargerText.setOnClickListener(new FirstTabClickListener(this));

        coolerText = (TextView) findViewById(R.id.txtCoolerProdukSharp);
        coolerText.setOnClickListener(new SecondTabClickListener(this));

        earphoneText = (TextView) findViewById(R.id.txtEarphoneProdukSharp);
        earphoneText.setOnClickListener(new ThirdTabClickListener(this));

        flashdiskText = (TextView) findViewById(R.id.txtFlashdiskProdukSharp);
        flashdiskText.setOnClickListener(new FourthTabClickListener(this));

        headsetText = (TextView) findViewById(R.id.txtHeadsetProdukSharp);
        headsetText.setOnClickListener(new FifthTabClickListener(this));

        komputerText = (TextView) findViewById(R.id.txtKomputerProdukSharp);
        komputerText.setOnClickListener(new SixthTabClickListener(this));

        laptopText = (TextView) findViewById(R.id.txtLaptopProdukSharp);
        laptopText.setOnClickListener(new SeventhTabClickListener(this));

        microsdText = (TextView) findViewById(R.id.txtMicrosdProdukSharp);
        microsdText.setOnClickListener(new EighthTabClickListener(this));

        modemText = (TextView) findViewById(R.id.txtModemProdukSharp);
        modemText.setOnClickListener(new NinthTabClickListener(this));

        monitorText = (TextView) findViewById(R.id.txtMonitorProdukSharp);
        monitorText.setOnClickListener(new ProdukSharpTabAListener(this));

        mousekeyboardText = (TextView) findViewById(R.id.txtMousekeyboardProdukSharp);
        mousekeyboardText.setOnClickListener(new ProdukSharpTabBListener(this));

        mousepadText = (TextView) findViewById(R.id.txtMousepadProdukSharp);
        mousepadText.setOnClickListener(new ProdukSharpTabCListener(this));

        powerbankText = (TextView) findViewById(R.id.txtPowerbankProdukSharp);
        powerbankText.setOnClickListener(new ProdukSharpTabDListener(this));

        printerText = (TextView) findViewById(R.id.txtPrinterProdukSharp);
        printerText.setOnClickListener(new ProdukSharpTabEListener(this));

        proyektorText = (TextView) findViewById(R.id.txtProyektorProdukSharp);
        proyektorText.setOnClickListener(new ProdukSharpTabFListener(this));

        smartphoneText = (TextView) findViewById(R.id.txtSmartphoneProdukSharp);
        smartphoneText.setOnClickListener(new ProdukSharpTabGListener(this));

        speakerText = (TextView) findViewById(R.id.txtSpeakerProdukSharp);
        speakerText.setOnClickListener(new ProdukSharpTabHListener(this));

        tabletText = (TextView) findViewById(R.id.txtTabletProdukSharp);
        tabletText.setOnClickListener(new ProdukSharpTabIListener(this));

        taslaptopText = (TextView) findViewById(R.id.txtTaslaptopProdukSharp);
        taslaptopText.setOnClickListener(new ProdukSharpTabJListener(this));

        tintaText = (TextView) findViewById(R.id.txtTintaProdukSharp);
        tintaText.setOnClickListener(new ProdukSharpTabKListener(this));
    }

    /**
     * The up arrow reaches this method under the platform id android.R.id.home because of the
     * display options set in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as consumed and does nothing else.
            return true;
        }
        if (android.R.id.home == id) {
            // Closes this activity, returning to the screen beneath it on the back stack.
            // Execution then still falls through to the super call below.
            finish();
        }

        // For the up arrow and any other item, the result is whatever AppCompatActivity returns.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the printer category screen: it inflates its layout, installs a toolbar with an up arrow,
 * hooks five bottom navigation buttons and twenty-two label filters to listeners, and requests the
 * product list through loadPrinters. The Email extra from the launching intent is handed to every
 * navigation listener, while the loader and each filter listener receive only this activity.
 * Views, the connector and the products list are kept in fields assigned during onCreate, so they
 * stay null until that method has run.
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

public class KategoriPrinter extends android.support.v7.app.AppCompatActivity {

    Bitmap bitmap;
    DbConnector connector;
    /**
     * Public list for loaded products; onCreate assigns it an empty list before loadPrinters runs,
     * so the field is already set when the loader is constructed.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    ListView productListView;
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    TextView allPrinterLabel, asusPrinterLabel, oppoPrinterLabel, acerPrinterLabel, huaweiPrinterLabel,
            advanPrinterLabel, lenovoPrinterLabel, samsungPrinterLabel, vivoPrinterLabel, himaxPrinterLabel,
            applePrinterLabel, brotherPrinterLabel, canonPrinterLabel, epsonPrinterLabel, nokiaPrinterLabel,
            panasonicPrinterLabel, sandiskPrinterLabel, sharpPrinterLabel, toshibaPrinterLabel, dellPrinterLabel,
            hpPrinterLabel,smartfrenPrinterLabel;

    /**
     * Creates a new AllPrinterLoadTask2 for this activity on every call and passes it one empty
     * string, wrapped in an explicit array; the other category screens write execute("") instead,
     * which Java compiles to the same one-element array.
     */
    public void loadPrinters() {
        new AllPrinterLoadTask2(this)
                .execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; looked up earlier, the views
        // would be null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_kategori_printer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran first; the
        // up arrow enabled here sends android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // If the intent carries no Email extra, user is null and that null is passed on unchanged
        // to all five navigation listeners.
        final String user = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar36);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        homeButton.setOnClickListener(new HomeNavigationListener3(this, user));
        kategoriButton.setOnClickListener(new KategoriNavigationListener(this, user));
        merekButton.setOnClickListener(new MerkClickListener(this, user));
        cartButton.setOnClickListener(new KeranjangClickListener(this, user));
        profileButton.setOnClickListener(new AkunClickListener(this, user));
        connector = new DbConnector();
        // The list view and the empty products list are assigned before loadPrinters, so neither
        // field is null when the loader is created.
        productListView = (ListView) findViewById(R.id.lvKategoriPrinter);
        products = new ArrayList<>();
        connector = new DbConnector();
        // The load is requested from onCreate, so it runs again whenever the activity is
        // re-created, for example after a rotation.
        loadPrinters();
        allPrinterLabel = (TextView) findViewById(R.id.txtAllPrinter);
        // The All label and each of the twenty-one brand labels gets its own listener instance,
        // constructed with this activity alone and no email.
        allPrinterLabel.setOnClickListener(new AllPrinterFilterClickListener(this));

        asusPrinterLabel = (TextView) findViewById(R.id.txtAsusPrinter);
        asusPrinterLabel.setOnClickListener(new FilterBrandTwoClickListener(this));

        oppoPrinterLabel = (TextView) findViewById(R.id.txtOppoPrinter);
        oppoPrinterLabel.setOnClickListener(new FilterBrandThreeClickListener(this));

        acerPrinterLabel = (TextView) findViewById(R.id.txtAcerPrinter);
        acerPrinterLabel.setOnClickListener(new AcerFilterClickListener2(this));

        huaweiPrinterLabel = (TextView) findViewById(R.id.txtHuaweiPrinter);
        huaweiPrinterLabel.setOnClickListener(new PrinterButton5Listener(this));

        advanPrinterLabel = (TextView) findViewById(R.id.txtAdvanPrinter);
        advanPrinterLabel.setOnClickListener(new PrinterButton6Listener(this));

        lenovoPrinterLabel = (TextView) findViewById(R.id.txtLenovoPrinter);
        lenovoPrinterLabel.setOnClickListener(new PrinterButton7Listener(this));

        samsungPrinterLabel = (TextView) findViewById(R.id.txtSamsungPrinter);
        samsungPrinterLabel.setOnClickListener(new PrinterButton8Listener(this));

        vivoPrinterLabel = (TextView) findViewById(R.id.txtVivoPrinter);
        vivoPrinterLabel.setOnClickListener(new PrinterButton9Listener(this));

        himaxPrinterLabel = (TextView) findViewById(R.id.txtHimaxPrinter);
        himaxPrinterLabel.setOnClickListener(new PrinterButton10Listener(this));

        applePrinterLabel = (TextView) findViewById(R.id.txtApplePrinter);
        applePrinterLabel.setOnClickListener(new PrinterButton11Listener(this));

        brotherPrinterLabel = (TextView) findViewById(R.id.txtBrotherPrinter);
        brotherPrinterLabel.setOnClickListener(new PrinterButton12Listener(this));

        canonPrinterLabel = (TextView) findViewById(R.id.txtCanonPrinter);
        canonPrinterLabel.setOnClickListener(new PrinterButton13Listener(this));

        epsonPrinterLabel = (TextView) findViewById(R.id.txtEpsonPrinter);
        epsonPrinterLabel.setOnClickListener(new PrinterButton14Listener(this));

        nokiaPrinterLabel = (TextView) findViewById(R.id.txtNokiaPrinter);
        nokiaPrinterLabel.setOnClickListener(new PrinterButton15Listener(this));

        panasonicPrinterLabel = (TextView) findViewById(R.id.txtPanasonicPrinter);
        panasonicPrinterLabel.setOnClickListener(new PrinterButton16Listener(this));

        sandiskPrinterLabel = (TextView) findViewById(R.id.txtSandiskPrinter);
        sandiskPrinterLabel.setOnClickListener(new PrinterButton17Listener(this));

        sharpPrinterLabel = (TextView) findViewById(R.id.txtSharpPrinter);
        sharpPrinterLabel.setOnClickListener(new PrinterButton18Listener(this));

        toshibaPrinterLabel = (TextView) findViewById(R.id.txtToshibaPrinter);
        toshibaPrinterLabel.setOnClickListener(new PrinterButton19Listener(this));

        dellPrinterLabel = (TextView) findViewById(R.id.txtDellPrinter);
        dellPrinterLabel.setOnClickListener(new PrinterButton20Listener(this));

        hpPrinterLabel = (TextView) findViewById(R.id.txtHpPrinter);
        hpPrinterLabel.setOnClickListener(new PrinterButton21Listener(this));

        smartfrenPrinterLabel = (TextView) findViewById(R.id.txtSmartfrenPrinter);
        smartfrenPrinterLabel.setOnClickListener(new ResetFilterClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed by returning true, with no further action.
        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow closes the screen with finish(), and the call still falls through so the
        // result comes from the superclass.
        if (android.R.id.home == id) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

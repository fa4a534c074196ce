/*
 * Builds the smartwatch category screen: it inflates its layout, adopts its toolbar as the action
 * bar with an up arrow, links five bottom navigation buttons and twenty-four label filters to
 * listeners, and requests the product list through loadSmartwatches. The Email extra read from the
 * launching intent travels only to the navigation listeners; the loader and each filter listener
 * receive just this activity. Widget references, the connector and the products list are fields
 * set during onCreate, so they are null until it runs, and onOptionsItemSelected turns the up
 * arrow into finish().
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

public class KategoriSmartwatch extends android.support.v7.app.AppCompatActivity {

    Bitmap bitmap;
    DbConnector connector;
    /**
     * Public product list, set to a new empty list in onCreate before loadSmartwatches is called.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    ListView productListView;
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    TextView allSmartwatchLabel, asusSmartwatchLabel, oppoSmartwatchLabel, acerSmartwatchLabel, huaweiSmartwatchLabel,
            advanSmartwatchLabel, lenovoSmartwatchLabel, samsungSmartwatchLabel, vivoSmartwatchLabel, himaxSmartwatchLabel,
            appleSmartwatchLabel, brotherSmartwatchLabel, canonSmartwatchLabel, epsonSmartwatchLabel, nokiaSmartwatchLabel,
            panasonicSmartwatchLabel, sandiskSmartwatchLabel, sharpSmartwatchLabel, toshibaSmartwatchLabel, dellSmartwatchLabel,
            hpSmartwatchLabel, sonySmartwatchLabel, lgSmartwatchLabel, smartfrenSmartwatchLabel;

    /**
     * Every call creates a new AllProductLoader2 bound to this activity and executes it with a
     * single empty string, the same argument shape the other category screens use.
     */
    public void loadSmartwatches() {
        new AllProductLoader2(this)
                .execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which search the inflated layout; earlier
        // lookups would return null.
        setContentView(R.layout.activity_kategori_smartwatch);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Relies on setSupportActionBar having run; the up arrow turned on here is what produces
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // When no Email extra is present user is null, and all five navigation listeners receive
        // that null.
        final String user = intent.getStringExtra("Email");

        // progressBar38 is this layout's own progress bar id.
        progressBar = (ProgressBar) findViewById(R.id.progressBar38);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        // Navigation listeners take the activity plus the email string; the profile button uses
        // OpenAkunClickListener2.
        homeButton.setOnClickListener(new HomeButtonListener(this, user));
        kategoriButton.setOnClickListener(new OpenKategoriListener7(this, user));
        merekButton.setOnClickListener(new OpenMerkListener7(this, user));
        cartButton.setOnClickListener(new OpenKeranjangListener7(this, user));
        profileButton.setOnClickListener(new OpenAkunClickListener2(this, user));
        connector = new DbConnector();
        // The list view and empty products list are set before loadSmartwatches, so both fields
        // are assigned when the loader is constructed.
        productListView = (ListView) findViewById(R.id.lvKategoriSmartwatch);
        products = new ArrayList<>();
        connector = new DbConnector();
        // Because the load starts in onCreate, it is requested again whenever the activity is
        // re-created, for example on rotation.
        loadSmartwatches();
        allSmartwatchLabel = (TextView) findViewById(R.id.txtAllSmartwatch);
        // From here on each of the twenty-four labels, starting with All, is given a fresh
        // listener constructed with this activity only.
        allSmartwatchLabel.setOnClickListener(new ShowAllSmartwatchClickListener(this));

        asusSmartwatchLabel = (TextView) findViewById(R.id.txtAsusSmartwatch);
        asusSmartwatchLabel.setOnClickListener(new SmartwatchBrandOneClickListener(this));

        oppoSmartwatchLabel = (TextView) findViewById(R.id.txtOppoSmartwatch);
        oppoSmartwatchLabel.setOnClickListener(new SmartwatchBrandTwoClickListener(this));

        acerSmartwatchLabel = (TextView) findViewById(R.id.txtAcerSmartwatch);
        acerSmartwatchLabel.setOnClickListener(new AcerFilterClickListener3(this));

        huaweiSmartwatchLabel = (TextView) findViewById(R.id.txtHuaweiSmartwatch);
        huaweiSmartwatchLabel.setOnClickListener(new EnableButtonsClickListener(this));

        advanSmartwatchLabel = (TextView) findViewById(R.id.txtAdvanSmartwatch);
        advanSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonTListener(this));

        lenovoSmartwatchLabel = (TextView) findViewById(R.id.txtLenovoSmartwatch);
        lenovoSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonUListener(this));

        samsungSmartwatchLabel = (TextView) findViewById(R.id.txtSamsungSmartwatch);
        samsungSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonVListener(this));

        vivoSmartwatchLabel = (TextView) findViewById(R.id.txtVivoSmartwatch);
        vivoSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonWListener(this));

        himaxSmartwatchLabel = (TextView) findViewById(R.id.txtHimaxSmartwatch);
        himaxSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonXListener(this));

        appleSmartwatchLabel = (TextView) findViewById(R.id.txtAppleSmartwatch);
        appleSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonYListener(this));

        brotherSmartwatchLabel = (TextView) findViewById(R.id.txtBrotherSmartwatch);
        brotherSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonZListener(this));

        canonSmartwatchLabel = (TextView) findViewById(R.id.txtCanonSmartwatch);
        canonSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonAListener(this));

        epsonSmartwatchLabel = (TextView) findViewById(R.id.txtEpsonSmartwatch);
        epsonSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonBListener(this));

        nokiaSmartwatchLabel = (TextView) findViewById(R.id.txtNokiaSmartwatch);
        nokiaSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonCListener(this));

        panasonicSmartwatchLabel = (TextView) findViewById(R.id.txtPanasonicSmartwatch);
        panasonicSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonDListener(this));

        sandiskSmartwatchLabel = (TextView) findViewById(R.id.txtSandiskSmartwatch);
        sandiskSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonEListener(this));

        sharpSmartwatchLabel = (TextView) findViewById(R.id.txtSharpSmartwatch);
        sharpSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonFListener(this));

        toshibaSmartwatchLabel = (TextView) findViewById(R.id.txtToshibaSmartwatch);
        toshibaSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonGListener(this));

        dellSmartwatchLabel = (TextView) findViewById(R.id.txtDellSmartwatch);
        dellSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonHListener(this));

        hpSmartwatchLabel = (TextView) findViewById(R.id.txtHpSmartwatch);
        hpSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonIListener(this));

        smartfrenSmartwatchLabel = (TextView) findViewById(R.id.txtSmartfrenSmartwatch);
        smartfrenSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonJListener(this));

        sonySmartwatchLabel = (TextView) findViewById(R.id.txtSonySmartwatch);
        sonySmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonKListener(this));

        // LG is the last label wired; like the others, its listener is created here and bound to
        // this activity instance.
        lgSmartwatchLabel = (TextView) findViewById(R.id.txtLgSmartwatch);
        lgSmartwatchLabel.setOnClickListener(new KategoriSmartwatchButtonLListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed by returning true and triggers nothing else.
        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow calls finish(); the method then falls through, returning the superclass
        // result.
        if (android.R.id.home == id) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

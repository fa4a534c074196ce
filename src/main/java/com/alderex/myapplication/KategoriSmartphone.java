/*
 * Sets up the smartphone category screen: it inflates its layout, makes the toolbar the action bar
 * with an up arrow, attaches five bottom navigation listeners that carry the launching intent's
 * Email extra, and requests the product list through loadSmartphones. Of the twenty-five brand
 * labels it looks up, sixteen, including the All label, are given a filter listener built from
 * this activity alone. The progress bar is held in a field named loadingView here, and like the
 * other view fields it is only assigned during onCreate.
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

public class KategoriSmartphone extends android.support.v7.app.AppCompatActivity {
    Bitmap bitmap;
    DbConnector connector;
    /**
     * Public product list; onCreate assigns a new empty ArrayList of ProductItem before the load
     * is requested.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    ListView productListView;
    ProgressBar loadingView;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    TextView allSmartphoneLabel, asusSmartphoneLabel, oppoSmartphoneLabel, acerSmartphoneLabel, huaweiSmartphoneLabel,
            advanSmartphoneLabel, lenovoSmartphoneLabel, samsungSmartphoneLabel, vivoSmartphoneLabel, himaxSmartphoneLabel,
            appleSmartphoneLabel, brotherSmartphoneLabel, canonSmartphoneLabel, epsonSmartphoneLabel, nokiaSmartphoneLabel,
            panasonicSmartphoneLabel, sandiskSmartphoneLabel, sharpSmartphoneLabel, toshibaSmartphoneLabel, dellSmartphoneLabel,
            hpSmartphoneLabel, sonySmartphoneLabel, lgSmartphoneLabel, smartfrenSmartphoneLabel, evercossSmartphoneLabel;

    /**
     * Builds a new SmartphoneProgressProductLoader for this activity on every call and starts it
     * with one empty string; the varargs call passes a one-element array.
     */
    public void loadSmartphones() {
        new SmartphoneProgressProductLoader(this)
                .execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the lookups below, or findViewById returns null and
        // the listener calls throw.
        setContentView(R.layout.activity_kategori_smartphone);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Valid only after setSupportActionBar; the enabled up arrow reports android.R.id.home to
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // user stays null when the intent has no Email extra, and that value goes to all five
        // navigation listeners unchanged.
        final String user = intent.getStringExtra("Email");

        // This screen's progress bar uses the plain progressBar id and is stored in loadingView
        // rather than a field named progressBar.
        loadingView = (ProgressBar) findViewById(R.id.progressBar);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        homeButton.setOnClickListener(new HomeButtonClickListener(this, user));
        kategoriButton.setOnClickListener(new OpenKategoriListener6(this, user));
        merekButton.setOnClickListener(new OpenMerkListener6(this, user));
        cartButton.setOnClickListener(new OpenKeranjangListener6(this, user));
        profileButton.setOnClickListener(new OpenAkunListener6(this, user));
        connector = new DbConnector();
        // The list view and the products list are assigned before loadSmartphones runs, so the
        // loader is built with both fields set.
        productListView = (ListView) findViewById(R.id.lvKategoriSmartphone);
        products = new ArrayList<ProductItem>();
        // Requested in onCreate, so the load repeats each time the activity is created again, such
        // as after a rotation.
        loadSmartphones();
        allSmartphoneLabel = (TextView) findViewById(R.id.txtAllSmartphone);
        // Each filter listener gets its own instance holding this activity and no email, unlike
        // the navigation listeners above.
        allSmartphoneLabel.setOnClickListener(new FilterLoadListenerO(this));

        asusSmartphoneLabel = (TextView) findViewById(R.id.txtAsusSmartphone);
        asusSmartphoneLabel.setOnClickListener(new FilterLoadListenerP(this));

        oppoSmartphoneLabel = (TextView) findViewById(R.id.txtOppoSmartphone);
        oppoSmartphoneLabel.setOnClickListener(new FilterLoadListenerQ(this));

        acerSmartphoneLabel = (TextView) findViewById(R.id.txtAcerSmartphone);
        acerSmartphoneLabel.setOnClickListener(new FilterLoadListenerR(this));

        huaweiSmartphoneLabel = (TextView) findViewById(R.id.txtHuaweiSmartphone);
        huaweiSmartphoneLabel.setOnClickListener(new SmartphoneAllClickListener(this));

        advanSmartphoneLabel = (TextView) findViewById(R.id.txtAdvanSmartphone);
        advanSmartphoneLabel.setOnClickListener(new SmartphoneFilterClickListener(this));

        lenovoSmartphoneLabel = (TextView) findViewById(R.id.txtLenovoSmartphone);
        lenovoSmartphoneLabel.setOnClickListener(new ShowFilterLoadListener(this));

        samsungSmartphoneLabel = (TextView) findViewById(R.id.txtSamsungSmartphone);
        samsungSmartphoneLabel.setOnClickListener(new FilterLoadListenerV(this));

        vivoSmartphoneLabel = (TextView) findViewById(R.id.txtVivoSmartphone);
        vivoSmartphoneLabel.setOnClickListener(new FilterLoadListenerW(this));

        himaxSmartphoneLabel = (TextView) findViewById(R.id.txtHimaxSmartphone);
        himaxSmartphoneLabel.setOnClickListener(new FilterLoadListenerX(this));

        appleSmartphoneLabel = (TextView) findViewById(R.id.txtAppleSmartphone);
        appleSmartphoneLabel.setOnClickListener(new FilterLoadListenerY(this));

        brotherSmartphoneLabel = (TextView) findViewById(R.id.txtBrotherSmartphone);

        canonSmartphoneLabel = (TextView) findViewById(R.id.txtCanonSmartphone);

        epsonSmartphoneLabel = (TextView) findViewById(R.id.txtEpsonSmartphone);

        nokiaSmartphoneLabel = (TextView) findViewById(R.id.txtNokiaSmartphone);
        nokiaSmartphoneLabel.setOnClickListener(new FilterLoadListenerC(this));

        panasonicSmartphoneLabel = (TextView) findViewById(R.id.txtPanasonicSmartphone);

        sandiskSmartphoneLabel = (TextView) findViewById(R.id.txtSandiskSmartphone);

        sharpSmartphoneLabel = (TextView) findViewById(R.id.txtSharpSmartphone);

        toshibaSmartphoneLabel = (TextView) findViewById(R.id.txtToshibaSmartphone);

        dellSmartphoneLabel = (TextView) findViewById(R.id.txtDellSmartphone);

        hpSmartphoneLabel = (TextView) findViewById(R.id.txtHpSmartphone);

        smartfrenSmartphoneLabel = (TextView) findViewById(R.id.txtSmartfrenSmartphone);
        smartfrenSmartphoneLabel.setOnClickListener(new FilterLoadListenerJ(this));

        evercossSmartphoneLabel = (TextView) findViewById(R.id.txtEvercossSmartphone);
        evercossSmartphoneLabel.setOnClickListener(new FilterLoadListenerK(this));

        sonySmartphoneLabel = (TextView) findViewById(R.id.txtSonySmartphone);
        sonySmartphoneLabel.setOnClickListener(new FilterLoadListenerL(this));

        lgSmartphoneLabel = (TextView) findViewById(R.id.txtLgSmartphone);
        lgSmartphoneLabel.setOnClickListener(new FilterLoadListenerM(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returning true consumes the settings item without doing anything else.
        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow finishes the activity; execution still continues to the superclass call,
        // whose value is returned.
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}

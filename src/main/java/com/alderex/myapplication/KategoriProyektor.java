/*
 * Drives the projector category screen: after inflating its layout and adopting a toolbar with an
 * up arrow, it links five bottom navigation buttons and twenty-four label filters to listeners and
 * asks for the product list through loadProyektors. Each navigation listener gets this activity
 * together with the Email extra from the launching intent, whereas the loader and every filter
 * listener get the activity alone. The view references, the connector and the products list live
 * in fields that onCreate assigns, so code reaching them before onCreate finishes sees null.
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

public class KategoriProyektor extends android.support.v7.app.AppCompatActivity {

    Bitmap bitmap;
    DbConnector connector;
    /**
     * Public product list; it is replaced by a new empty list on each onCreate, before the load is
     * started.
     */
    public ArrayList<ProductItem> products;
    byte[] imageBytes;
    ListView productListView;
    ProgressBar progressBar;
    ImageButton homeButton, kategoriButton, merekButton, cartButton, profileButton;
    TextView allProyektorLabel, asusProyektorLabel, oppoProyektorLabel, acerProyektorLabel, huaweiProyektorLabel,
            advanProyektorLabel, lenovoProyektorLabel, samsungProyektorLabel, vivoProyektorLabel, himaxProyektorLabel,
            appleProyektorLabel, brotherProyektorLabel, canonProyektorLabel, epsonProyektorLabel, nokiaProyektorLabel,
            panasonicProyektorLabel, sandiskProyektorLabel, sharpProyektorLabel, toshibaProyektorLabel, dellProyektorLabel,
            hpProyektorLabel, sonyProyektorLabel, lgProyektorLabel, smartfrenProyektorLabel;

    /**
     * Starts a fresh ProjectorProductTask bound to this activity with a single empty string
     * argument; each call builds a new task object rather than reusing one.
     */
    public void loadProyektors() {
        new ProjectorProductTask(this)
                .execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first because every findViewById below searches the view tree it
        // creates; without it the lookups return null.
        setContentView(R.layout.activity_kategori_proyektor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // These two calls depend on setSupportActionBar having run; enabling home-as-up is what
        // makes the toolbar deliver android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // A missing Email extra gives a null user, which is still passed to all five navigation
        // listeners.
        final String user = intent.getStringExtra("Email");

        // progressBar37 is the id of this layout's progress bar; the printer and smartwatch
        // screens use progressBar36 and progressBar38.
        progressBar = (ProgressBar) findViewById(R.id.progressBar37);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        // Each navigation listener is constructed with both the activity and the email string.
        homeButton.setOnClickListener(new ProyektorToHomeListener(this, user));
        kategoriButton.setOnClickListener(new OpenKategoriClickListener(this, user));
        merekButton.setOnClickListener(new OpenMerkClickListener(this, user));
        cartButton.setOnClickListener(new OpenKeranjangClickListener(this, user));
        profileButton.setOnClickListener(new OpenAkunClickListener(this, user));
        connector = new DbConnector();
        // The list view and an empty products list are in place before loadProyektors runs, so the
        // loader is created with both fields already assigned.
        productListView = (ListView) findViewById(R.id.lvKategoriProyektor);
        products = new ArrayList<>();
        connector = new DbConnector();
        loadProyektors();
        allProyektorLabel = (TextView) findViewById(R.id.txtAllProyektor);
        // The label listeners are attached after the load has been started; each one is a separate
        // object built from this activity alone.
        allProyektorLabel.setOnClickListener(new DisableOClickListener(this));

        asusProyektorLabel = (TextView) findViewById(R.id.txtAsusProyektor);
        asusProyektorLabel.setOnClickListener(new DisablePClickListener(this));

        oppoProyektorLabel = (TextView) findViewById(R.id.txtOppoProyektor);
        oppoProyektorLabel.setOnClickListener(new DisableQClickListener(this));

        acerProyektorLabel = (TextView) findViewById(R.id.txtAcerProyektor);
        acerProyektorLabel.setOnClickListener(new DisableRClickListener(this));

        huaweiProyektorLabel = (TextView) findViewById(R.id.txtHuaweiProyektor);
        huaweiProyektorLabel.setOnClickListener(new ProyektorFilterOneListener(this));

        advanProyektorLabel = (TextView) findViewById(R.id.txtAdvanProyektor);
        advanProyektorLabel.setOnClickListener(new ProyektorFilterTwoListener(this));

        lenovoProyektorLabel = (TextView) findViewById(R.id.txtLenovoProyektor);
        lenovoProyektorLabel.setOnClickListener(new ProyektorFilterThreeListener(this));

        samsungProyektorLabel = (TextView) findViewById(R.id.txtSamsungProyektor);
        samsungProyektorLabel.setOnClickListener(new ProyektorFilterFourListener(this));

        vivoProyektorLabel = (TextView) findViewById(R.id.txtVivoProyektor);
        vivoProyektorLabel.setOnClickListener(new ProyektorFilterFiveListener(this));

        himaxProyektorLabel = (TextView) findViewById(R.id.txtHimaxProyektor);
        himaxProyektorLabel.setOnClickListener(new DisableXClickListener(this));

        appleProyektorLabel = (TextView) findViewById(R.id.txtAppleProyektor);
        appleProyektorLabel.setOnClickListener(new DisableYClickListener(this));

        brotherProyektorLabel = (TextView) findViewById(R.id.txtBrotherProyektor);
        brotherProyektorLabel.setOnClickListener(new DisableZClickListener(this));

        canonProyektorLabel = (TextView) findViewById(R.id.txtCanonProyektor);
        canonProyektorLabel.setOnClickListener(new DisableAClickListener(this));

        epsonProyektorLabel = (TextView) findViewById(R.id.txtEpsonProyektor);
        epsonProyektorLabel.setOnClickListener(new DisableBClickListener(this));

        nokiaProyektorLabel = (TextView) findViewById(R.id.txtNokiaProyektor);
        nokiaProyektorLabel.setOnClickListener(new DisableCClickListener(this));

        panasonicProyektorLabel = (TextView) findViewById(R.id.txtPanasonicProyektor);
        panasonicProyektorLabel.setOnClickListener(new DisableDClickListener(this));

        sandiskProyektorLabel = (TextView) findViewById(R.id.txtSandiskProyektor);
        sandiskProyektorLabel.setOnClickListener(new DisableEClickListener(this));

        sharpProyektorLabel = (TextView) findViewById(R.id.txtSharpProyektor);
        sharpProyektorLabel.setOnClickListener(new DisableFClickListener(this));

        toshibaProyektorLabel = (TextView) findViewById(R.id.txtToshibaProyektor);
        toshibaProyektorLabel.setOnClickListener(new DisableGClickListener(this));

        dellProyektorLabel = (TextView) findViewById(R.id.txtDellProyektor);
        dellProyektorLabel.setOnClickListener(new DisableHClickListener(this));

        hpProyektorLabel = (TextView) findViewById(R.id.txtHpProyektor);
        hpProyektorLabel.setOnClickListener(new DisableIClickListener(this));

        // Smartfren is wired before Sony and LG, which differs from the field declaration order;
        // the order of these setOnClickListener calls has no effect, since each label receives its
        // own listener.
        smartfrenProyektorLabel = (TextView) findViewById(R.id.txtSmartfrenProyektor);
        smartfrenProyektorLabel.setOnClickListener(new DisableJClickListener(this));

        sonyProyektorLabel = (TextView) findViewById(R.id.txtSonyProyektor);
        sonyProyektorLabel.setOnClickListener(new DisableKClickListener(this));

        lgProyektorLabel = (TextView) findViewById(R.id.txtLgProyektor);
        lgProyektorLabel.setOnClickListener(new DisableLClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is swallowed: returning true marks it handled and nothing else
        // happens.
        if (id == R.id.action_settings) {
            return true;
        }
        // Tapping the up arrow finishes this activity; control then continues to the superclass
        // call, whose result is returned.
        if (android.R.id.home == id) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

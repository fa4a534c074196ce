/*
 * Inflates the monitor category layout, installs its toolbar as the action bar with a back arrow,
 * and attaches listeners to five navigation buttons and 24 brand labels, the most of the four
 * screens. The "Email" string from the launching intent is given to each navigation listener,
 * while label listeners are built with only this activity. onCreate sets up the empty product list
 * and list view and then starts product loading through a loader constructed with this activity.
 * Tapping the back arrow finishes the activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * View fields are looked up once in onCreate and hold null until it has run.
 */
public class KategoriMonitor extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton;
    ImageButton categoryButton;
    ImageButton brandButton;
    ImageButton cartButton;
    ImageButton profileButton;

    /**
     * Created empty in onCreate; this class adds nothing to it, but it is public and the loader is
     * given this activity.
     */
    public ArrayList<ProductItem> products;
    ListView productList;
    DbConnector connector;
    Bitmap image;
    byte[] imageBytes;
    ProgressBar progressBar;

    TextView allLabel;
    TextView asusLabel;
    TextView oppoLabel;
    TextView acerLabel;
    TextView huaweiLabel;
    TextView advanLabel;
    TextView lenovoLabel;
    TextView samsungLabel;
    TextView vivoLabel;
    TextView himaxLabel;
    TextView appleLabel;
    TextView brotherLabel;
    TextView canonLabel;
    TextView epsonLabel;
    TextView nokiaLabel;
    TextView panasonicLabel;
    TextView sandiskLabel;
    TextView sharpLabel;
    TextView toshibaLabel;
    TextView dellLabel;
    TextView hpLabel;
    TextView smartfrenLabel;
    TextView sonyLabel;
    TextView lgLabel;

    /**
     * Every call constructs a separate loader with this activity and starts it with a single empty
     * string, without waiting for it.
     */
    public void loadProducts(){
        MonitorProductLoader productLoader = new MonitorProductLoader(this);
        productLoader.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById call, which returns null before a layout is set.
        setContentView(R.layout.activity_kategori_monitor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Setting the toolbar as action bar first keeps the following getSupportActionBar calls
        // from returning null.
        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent mIntent = getIntent();
        // Null if the intent carries no "Email" extra; either way it is handed unchanged to each
        // of the five navigation listeners.
        String mEmail = mIntent.getStringExtra("Email");
        progressBar = (ProgressBar) findViewById(R.id.progressBar31);

        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        categoryButton = (ImageButton) findViewById(R.id.KategoriButton);
        brandButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation listener is built from this activity and the email, so all five share
        // the same value.
        View.OnClickListener homeStart = new OpenHomeClickListener2(this, mEmail);
        View.OnClickListener categoryStart = new OpenKategoriListener2(this, mEmail);
        View.OnClickListener brandStart = new OpenMerkListener2(this, mEmail);
        View.OnClickListener cartStart = new OpenKeranjangListener2(this, mEmail);
        View.OnClickListener profileStart = new OpenAkunListener2(this, mEmail);

        homeButton.setOnClickListener(homeStart);
        categoryButton.setOnClickListener(categoryStart);
        brandButton.setOnClickListener(brandStart);
        cartButton.setOnClickListener(cartStart);
        profileButton.setOnClickListener(profileStart);

        connector = new DbConnector();
        // The list view and the empty list are assigned before loadProducts runs, ready for the
        // loader that receives this activity.
        productList = (ListView) findViewById(R.id.lvKategoriMonitor);
        products = new ArrayList<>();
        connector = new DbConnector();
        loadProducts();

        // Twenty-four labels are wired here, from all through lg, each with its own listener
        // instance built from this activity.
        allLabel = (TextView) findViewById(R.id.txtAllMonitor);
        allLabel.setOnClickListener(new AllFilterClickListener(this));
        asusLabel = (TextView) findViewById(R.id.txtAsusMonitor);
        asusLabel.setOnClickListener(new AsusFilterClickListener(this));
        oppoLabel = (TextView) findViewById(R.id.txtOppoMonitor);
        oppoLabel.setOnClickListener(new OppoFilterClickListener(this));
        acerLabel = (TextView) findViewById(R.id.txtAcerMonitor);
        acerLabel.setOnClickListener(new AcerFilterClickListener(this));
        huaweiLabel = (TextView) findViewById(R.id.txtHuaweiMonitor);
        huaweiLabel.setOnClickListener(new HuaweiFilterClickListener(this));
        advanLabel = (TextView) findViewById(R.id.txtAdvanMonitor);
        advanLabel.setOnClickListener(new AdvanFilterClickListener(this));
        lenovoLabel = (TextView) findViewById(R.id.txtLenovoMonitor);
        lenovoLabel.setOnClickListener(new DisableButtonUListener(this));
        samsungLabel = (TextView) findViewById(R.id.txtSamsungMonitor);
        samsungLabel.setOnClickListener(new DisableButtonVListener(this));
        vivoLabel = (TextView) findViewById(R.id.txtVivoMonitor);
        vivoLabel.setOnClickListener(new DisableButtonWListener(this));
        himaxLabel = (TextView) findViewById(R.id.txtHimaxMonitor);
        himaxLabel.setOnClickListener(new DisableButtonXListener(this));
        appleLabel = (TextView) findViewById(R.id.txtAppleMonitor);
        appleLabel.setOnClickListener(new DisableButtonYListener(this));
        brotherLabel = (TextView) findViewById(R.id.txtBrotherMonitor);
        brotherLabel.setOnClickListener(new DisableButtonZListener(this));
        canonLabel = (TextView) findViewById(R.id.txtCanonMonitor);
        canonLabel.setOnClickListener(new DisableButtonAListener(this));
        epsonLabel = (TextView) findViewById(R.id.txtEpsonMonitor);
        epsonLabel.setOnClickListener(new DisableButtonBListener(this));
        nokiaLabel = (TextView) findViewById(R.id.txtNokiaMonitor);
        nokiaLabel.setOnClickListener(new DisableButtonCListener(this));
        panasonicLabel = (TextView) findViewById(R.id.txtPanasonicMonitor);
        panasonicLabel.setOnClickListener(new DisableButtonDListener(this));
        sandiskLabel = (TextView) findViewById(R.id.txtSandiskMonitor);
        sandiskLabel.setOnClickListener(new DisableButtonEListener(this));
        sharpLabel = (TextView) findViewById(R.id.txtSharpMonitor);
        sharpLabel.setOnClickListener(new DisableButtonFListener(this));
        toshibaLabel = (TextView) findViewById(R.id.txtToshibaMonitor);
        toshibaLabel.setOnClickListener(new DisableButtonGListener(this));
        dellLabel = (TextView) findViewById(R.id.txtDellMonitor);
        dellLabel.setOnClickListener(new DisableButtonHListener(this));
        hpLabel = (TextView) findViewById(R.id.txtHpMonitor);
        hpLabel.setOnClickListener(new DisableButtonIListener(this));
        smartfrenLabel = (TextView) findViewById(R.id.txtSmartfrenMonitor);
        smartfrenLabel.setOnClickListener(new DisableButtonJListener(this));
        sonyLabel = (TextView) findViewById(R.id.txtSonyMonitor);
        sonyLabel.setOnClickListener(new DisableButtonKListener(this));
        // The last label, lg, exists only on this screen; the laptop screen ends at sony and the
        // microSD and modem screens at smartfren.
        lgLabel = (TextView) findViewById(R.id.txtLgMonitor);
        lgLabel.setOnClickListener(new DisableButtonLListener(this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Reports the settings item as handled and returns without further action.
        if (id == R.id.action_settings) {
            return true;
        }

        // Execution continues after finish() to the superclass call, whose result is returned.
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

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

/**
 * Screen for the earphone category. It holds one clickable label per brand filter plus the bottom
 * navigation buttons that all category screens share.
 */
public class KategoriEarphone extends android.support.v7.app.AppCompatActivity {

    DbConnector adapter;
    ListView listView;
    ProgressBar progressBar;
    public ArrayList<ProductItem> productList;

    TextView allView;
    TextView asusView;
    TextView oppoView;
    TextView acerView;
    TextView huaweiView;
    TextView advanView;
    TextView lenovoView;
    TextView samsungView;
    TextView vivoView;
    TextView himaxView;
    TextView appleView;
    TextView brotherView;
    TextView canonView;
    TextView epsonView;
    TextView nokiaView;
    TextView panasonicView;
    TextView sandiskView;
    TextView sharpView;
    TextView toshibaView;
    TextView dellView;
    TextView hpView;
    TextView smartfrenView;

    byte[] imageBytes;
    Bitmap bitmap;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    /**
     * Each call creates a new LoadEarphoneProgressTask and hands it this activity. Any fields the
     * task may read must already be assigned before this method runs.
     */
    public void loadProducts(){
        LoadEarphoneProgressTask loadTask = new LoadEarphoneProgressTask(this);
        loadTask.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below. Otherwise those
        // lookups return null and the later setOnClickListener calls throw.
        setContentView(R.layout.activity_kategori_earphone);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent2 = getIntent();
        // getStringExtra returns null when the caller sent no "Email" extra. That null is passed
        // unchanged to every navigation listener.
        final String userEmail = intent2.getStringExtra("Email");

        // This progress bar id belongs to this layout only; each category screen uses its own
        // numbered id.
        progressBar = (ProgressBar) findViewById(R.id.progressBar24);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        homeButton.setOnClickListener(new EarphoneHomeClickListener(this, userEmail));
        kategoriButton.setOnClickListener(new OpenCategoryListener3(this, userEmail));
        merekButton.setOnClickListener(new OpenBrandListener3(this, userEmail));
        cartButton.setOnClickListener(new OpenCartListener4(this, userEmail));
        profileButton.setOnClickListener(new OpenAccountListener4(this, userEmail));

        adapter = new DbConnector();
        listView = (ListView) findViewById(R.id.lvKategoriEarphone);
        // progressBar, listView and productList are all assigned before loadProducts() starts.
        // This way the task, which receives this activity, never sees them null.
        productList = new ArrayList<>();

        adapter = new DbConnector();
        // Loading starts before the brand labels are wired. This is harmless because clicks cannot
        // be delivered until onCreate returns.
        loadProducts();

        // Each brand label gets its own listener instance holding this activity. The listener
        // class alone decides what a click does, so swapping two listener lines swaps the
        // behaviour of those labels.
        allView = (TextView) findViewById(R.id.txtAllEarphone);
        allView.setOnClickListener(new DisableOFilterListener(this));
        asusView = (TextView) findViewById(R.id.txtAsusEarphone);
        asusView.setOnClickListener(new DisablePFilterListener2(this));
        oppoView = (TextView) findViewById(R.id.txtOppoEarphone);
        oppoView.setOnClickListener(new DisableQFilterListener2(this));
        acerView = (TextView) findViewById(R.id.txtAcerEarphone);
        acerView.setOnClickListener(new DisableRFilterListener(this));
        huaweiView = (TextView) findViewById(R.id.txtHuaweiEarphone);
        huaweiView.setOnClickListener(new EarphoneFilter1ClickListener(this));
        advanView = (TextView) findViewById(R.id.txtAdvanEarphone);
        advanView.setOnClickListener(new EarphoneFilter2ClickListener(this));
        lenovoView = (TextView) findViewById(R.id.txtLenovoEarphone);
        lenovoView.setOnClickListener(new EarphoneFilter3ClickListener(this));
        samsungView = (TextView) findViewById(R.id.txtSamsungEarphone);
        samsungView.setOnClickListener(new EarphoneFilter4ClickListener(this));
        vivoView = (TextView) findViewById(R.id.txtVivoEarphone);
        vivoView.setOnClickListener(new EarphoneFilter5ClickListener(this));
        himaxView = (TextView) findViewById(R.id.txtHimaxEarphone);
        himaxView.setOnClickListener(new EarphoneFilter6ClickListener(this));
        appleView = (TextView) findViewById(R.id.txtAppleEarphone);
        appleView.setOnClickListener(new DisableYFilterListener2(this));
        brotherView = (TextView) findViewById(R.id.txtBrotherEarphone);
        brotherView.setOnClickListener(new DisableZFilterListener2(this));
        canonView = (TextView) findViewById(R.id.txtCanonEarphone);
        canonView.setOnClickListener(new DisableAFilterListener2(this));
        epsonView = (TextView) findViewById(R.id.txtEpsonEarphone);
        epsonView.setOnClickListener(new DisableBFilterListener(this));
        nokiaView = (TextView) findViewById(R.id.txtNokiaEarphone);
        nokiaView.setOnClickListener(new DisableCFilterListener(this));
        panasonicView = (TextView) findViewById(R.id.txtPanasonicEarphone);
        panasonicView.setOnClickListener(new DisableDFilterListener(this));
        sandiskView = (TextView) findViewById(R.id.txtSandiskEarphone);
        sandiskView.setOnClickListener(new DisableEFilterListener(this));
        sharpView = (TextView) findViewById(R.id.txtSharpEarphone);
        sharpView.setOnClickListener(new DisableFFilterListener(this));
        toshibaView = (TextView) findViewById(R.id.txtToshibaEarphone);
        toshibaView.setOnClickListener(new DisableGFilterListener(this));
        dellView = (TextView) findViewById(R.id.txtDellEarphone);
        dellView.setOnClickListener(new DisableHFilterListener(this));
        hpView = (TextView) findViewById(R.id.txtHpEarphone);
        hpView.setOnClickListener(new DisableIFilterListener2(this));
        smartfrenView = (TextView) findViewById(R.id.txtSmartfrenEarphone);
        smartfrenView.setOnClickListener(new DisableJFilterListener2(this));
    }
    /**
     * Only the settings item and the home arrow are handled here; every other item goes straight
     * to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // The toolbar home/up arrow closes this screen and returns to the activity that opened it.
        // It does not return early, so the result still comes from super.
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

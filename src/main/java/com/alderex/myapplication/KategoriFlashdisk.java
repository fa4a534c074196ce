/*
 * Drives the flashdisk category screen along the same path as the other category activities. It
 * sets up the layout and toolbar first, then passes the Email extra from the launching intent,
 * with this activity, to five bottom navigation listeners. Next it binds the list view, creates an
 * empty product list and calls loadProducts, which executes a FlashdiskProductLoadTask bound to
 * this activity. Finally the All label and 21 brand labels each receive a separate listener class
 * constructed with only this activity. Pressing the toolbar's up arrow closes the screen.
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

public class KategoriFlashdisk extends android.support.v7.app.AppCompatActivity {

    DbConnector connector;
    ListView listView;
    ProgressBar progressBar;
    /**
     * Public and created empty in onCreate before the load task starts, so whatever holds this
     * activity sees one shared list instance rather than null.
     */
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
     * Every call creates a new task tied to this activity and executes it with a single empty
     * string as its only argument.
     */
    public void loadProducts(){
        FlashdiskProductLoadTask loadTask = new FlashdiskProductLoadTask(this);
        loadTask.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first matters: every findViewById below would otherwise return null, and the
        // first setOnClickListener on a null view throws.
        setContentView(R.layout.activity_kategori_flashdisk);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar only returns this toolbar after this call, which is why the up-arrow
        // setup comes right after it.
        setSupportActionBar(toolbar);

        // With the up arrow shown, taps on it reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // May be null if the intent was started without an Email extra; it is forwarded as is.
        final String userEmail = intent.getStringExtra("Email");

        // Each category layout uses its own progress bar id, and this screen's is progressBar25,
        // so code copied between screens needs this id changed.
        progressBar = (ProgressBar) findViewById(R.id.progressBar25);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        homeButton.setOnClickListener(new OpenHomeClickListener6(this, userEmail));
        kategoriButton.setOnClickListener(new OpenKategoriClickListener6(this, userEmail));
        merekButton.setOnClickListener(new OpenMerkListener19(this, userEmail));
        cartButton.setOnClickListener(new OpenKeranjangListener17(this, userEmail));
        profileButton.setOnClickListener(new OpenAkunListener17(this, userEmail));

        connector = new DbConnector();
        listView = (ListView) findViewById(R.id.lvKategoriFlashdisk);
        // The list exists before loadProducts runs on the next lines, so the task starts against
        // an initialised list and list view.
        productList = new ArrayList<>();

        connector = new DbConnector();
        loadProducts();

        // Label listeners take only this activity, not the email; each label's click behaviour
        // lives in its own class, so changing one brand does not touch the others.
        allView = (TextView) findViewById(R.id.txtAllFlashdisk);
        allView.setOnClickListener(new SelectionOListener(this));
        asusView = (TextView) findViewById(R.id.txtAsusFlashdisk);
        asusView.setOnClickListener(new SelectionPListener(this));
        oppoView = (TextView) findViewById(R.id.txtOppoFlashdisk);
        oppoView.setOnClickListener(new SelectionQListener(this));
        acerView = (TextView) findViewById(R.id.txtAcerFlashdisk);
        acerView.setOnClickListener(new SelectionRListener(this));
        huaweiView = (TextView) findViewById(R.id.txtHuaweiFlashdisk);
        huaweiView.setOnClickListener(new FlashdiskFilterListener01(this));
        advanView = (TextView) findViewById(R.id.txtAdvanFlashdisk);
        advanView.setOnClickListener(new FlashdiskFilterListener02(this));
        lenovoView = (TextView) findViewById(R.id.txtLenovoFlashdisk);
        lenovoView.setOnClickListener(new FlashdiskFilterListener03(this));
        samsungView = (TextView) findViewById(R.id.txtSamsungFlashdisk);
        samsungView.setOnClickListener(new FlashdiskFilterListener04(this));
        vivoView = (TextView) findViewById(R.id.txtVivoFlashdisk);
        vivoView.setOnClickListener(new FlashdiskFilterListener05(this));
        himaxView = (TextView) findViewById(R.id.txtHimaxFlashdisk);
        himaxView.setOnClickListener(new FlashdiskFilterListener06(this));
        appleView = (TextView) findViewById(R.id.txtAppleFlashdisk);
        appleView.setOnClickListener(new FlashdiskFilterListener07(this));
        brotherView = (TextView) findViewById(R.id.txtBrotherFlashdisk);
        brotherView.setOnClickListener(new FlashdiskFilterListener08(this));
        canonView = (TextView) findViewById(R.id.txtCanonFlashdisk);
        canonView.setOnClickListener(new FlashdiskFilterListener09(this));
        epsonView = (TextView) findViewById(R.id.txtEpsonFlashdisk);
        epsonView.setOnClickListener(new FlashdiskFilterListener10(this));
        nokiaView = (TextView) findViewById(R.id.txtNokiaFlashdisk);
        nokiaView.setOnClickListener(new FlashdiskFilterListener11(this));
        panasonicView = (TextView) findViewById(R.id.txtPanasonicFlashdisk);
        panasonicView.setOnClickListener(new FlashdiskFilterListener12(this));
        sandiskView = (TextView) findViewById(R.id.txtSandiskFlashdisk);
        sandiskView.setOnClickListener(new FlashdiskFilterListener13(this));
        sharpView = (TextView) findViewById(R.id.txtSharpFlashdisk);
        sharpView.setOnClickListener(new SelectionFListener(this));
        toshibaView = (TextView) findViewById(R.id.txtToshibaFlashdisk);
        toshibaView.setOnClickListener(new SelectionGListener(this));
        dellView = (TextView) findViewById(R.id.txtDellFlashdisk);
        dellView.setOnClickListener(new SelectionHListener(this));
        hpView = (TextView) findViewById(R.id.txtHpFlashdisk);
        hpView.setOnClickListener(new SelectionIListener(this));
        smartfrenView = (TextView) findViewById(R.id.txtSmartfrenFlashdisk);
        smartfrenView.setOnClickListener(new SelectionJListener(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the settings item without other work; for the up arrow it calls
        // finish() and then still returns the superclass result.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

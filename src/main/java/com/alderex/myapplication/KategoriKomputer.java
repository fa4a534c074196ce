/*
 * Runs the computer category screen. onCreate inflates the layout, installs the toolbar with an up
 * arrow, and reads the Email extra from the launching intent. It passes that extra, with this
 * activity, to five bottom navigation listeners. It then binds the list view, creates an empty
 * product list and calls loadProducts, which executes a ProgressProductLoadTask bound to this
 * activity. Unlike the other category screens, it binds 22 brand labels besides All, the last
 * being a Sony label. The up arrow on the toolbar finishes the activity.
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

public class KategoriKomputer extends android.support.v7.app.AppCompatActivity {

    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    byte[] imageBytes;
    Bitmap bitmap;
    ListView listView;
    DbConnector connector;
    /**
     * Assigned a new empty list in onCreate before loading begins; it is public, so code holding
     * this activity works on this same instance.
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
    TextView sonyView;
    /**
     * A fresh task for this activity is built on every call; the method is public so code holding
     * the activity can start another load.
     */
    public void loadProducts(){
        ProgressProductLoadTask loadtask = new ProgressProductLoadTask(this);
        // The explicit one-element array is the same argument the other category screens pass as
        // varargs: a single empty string.
        loadtask.execute(new String[]{""});
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, which would otherwise return null and make
        // the setOnClickListener calls throw.
        setContentView(R.layout.activity_kategori_komputer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Only after this call does getSupportActionBar return a bar, so the two display calls
        // have to follow it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // Null when the launching intent has no Email extra; it is handed to the navigation
        // listeners without a check.
        final String userEmail = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar27);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        // Every navigation listener receives this activity and the same email, so they all see the
        // same value, which may be null.
        homeButton.setOnClickListener(new HomeButtonClickListener3(this, userEmail));
        kategoriButton.setOnClickListener(new OpenKategoriListener15(this, userEmail));
        merekButton.setOnClickListener(new OpenMerkListener20(this, userEmail));
        cartButton.setOnClickListener(new OpenKeranjangListener18(this, userEmail));
        profileButton.setOnClickListener(new OpenAkunListener18(this, userEmail));

        connector = new DbConnector();
        listView = (ListView) findViewById(R.id.lvKategoriKomputer);
        // List view and product list are both set before loadProducts on the next lines, so the
        // task never starts with either one still null.
        productList = new ArrayList<>();

        connector = new DbConnector();
        // Called on every onCreate; a recreated activity, for example after rotation, gets a new
        // empty list and a new load.
        loadProducts();

        allView = (TextView) findViewById(R.id.txtAllKomputer);
        // Label listeners are built with this activity alone, without the email; each label's
        // click handling lives in its own class, so one brand can be changed without touching the
        // rest.
        allView.setOnClickListener(new DisableButtonOListener3(this));
        asusView = (TextView) findViewById(R.id.txtAsusKomputer);
        asusView.setOnClickListener(new DisableButtonPListener3(this));
        oppoView = (TextView) findViewById(R.id.txtOppoKomputer);
        oppoView.setOnClickListener(new DisableButtonQListener3(this));
        acerView = (TextView) findViewById(R.id.txtAcerKomputer);
        acerView.setOnClickListener(new DisableButtonRListener3(this));
        huaweiView = (TextView) findViewById(R.id.txtHuaweiKomputer);
        huaweiView.setOnClickListener(new ComputerTabSClickListener(this));
        advanView = (TextView) findViewById(R.id.txtAdvanKomputer);
        advanView.setOnClickListener(new ComputerTabTClickListener(this));
        lenovoView = (TextView) findViewById(R.id.txtLenovoKomputer);
        lenovoView.setOnClickListener(new ComputerTabUClickListener(this));
        samsungView = (TextView) findViewById(R.id.txtSamsungKomputer);
        samsungView.setOnClickListener(new ComputerTabVClickListener(this));
        vivoView = (TextView) findViewById(R.id.txtVivoKomputer);
        vivoView.setOnClickListener(new ComputerTabWClickListener(this));
        himaxView = (TextView) findViewById(R.id.txtHimaxKomputer);
        himaxView.setOnClickListener(new ComputerTabXClickListener(this));
        appleView = (TextView) findViewById(R.id.txtAppleKomputer);
        appleView.setOnClickListener(new ComputerTabYClickListener(this));
        brotherView = (TextView) findViewById(R.id.txtBrotherKomputer);
        brotherView.setOnClickListener(new ComputerTabZClickListener(this));
        canonView = (TextView) findViewById(R.id.txtCanonKomputer);
        canonView.setOnClickListener(new ComputerTabAClickListener(this));
        epsonView = (TextView) findViewById(R.id.txtEpsonKomputer);
        epsonView.setOnClickListener(new DisableButtonBListener3(this));
        nokiaView = (TextView) findViewById(R.id.txtNokiaKomputer);
        nokiaView.setOnClickListener(new DisableButtonCListener4(this));
        panasonicView = (TextView) findViewById(R.id.txtPanasonicKomputer);
        panasonicView.setOnClickListener(new DisableButtonDListener4(this));
        sandiskView = (TextView) findViewById(R.id.txtSandiskKomputer);
        sandiskView.setOnClickListener(new DisableButtonEListener4(this));
        sharpView = (TextView) findViewById(R.id.txtSharpKomputer);
        sharpView.setOnClickListener(new DisableButtonFListener4(this));
        toshibaView = (TextView) findViewById(R.id.txtToshibaKomputer);
        toshibaView.setOnClickListener(new DisableButtonGListener4(this));
        dellView = (TextView) findViewById(R.id.txtDellKomputer);
        dellView.setOnClickListener(new DisableButtonHListener4(this));
        hpView = (TextView) findViewById(R.id.txtHpKomputer);
        hpView.setOnClickListener(new DisableButtonIListener4(this));
        smartfrenView = (TextView) findViewById(R.id.txtSmartfrenKomputer);
        smartfrenView.setOnClickListener(new DisableButtonJListener4(this));
        sonyView = (TextView) findViewById(R.id.txtSonyKomputer);
        sonyView.setOnClickListener(new DisableButtonKListener4(this));


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings is consumed by returning true; the up arrow calls finish() and still falls
        // through to the superclass, whose result is returned.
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

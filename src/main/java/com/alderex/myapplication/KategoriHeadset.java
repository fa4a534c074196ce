/*
 * Presents the headset category screen. During onCreate it inflates the layout, makes the toolbar
 * the action bar with an up arrow, and takes the Email extra from the launching intent. It gives
 * that extra, with this activity, to five bottom navigation listeners. It then binds the list
 * view, makes an empty product list and calls loadProducts, which runs an AllHeadsetLoadTask on
 * this activity. After that the All label and 21 brand labels are bound to their own listeners,
 * built with only this activity. The up arrow ends the screen through finish().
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

public class KategoriHeadset extends android.support.v7.app.AppCompatActivity {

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
     * Made empty in onCreate ahead of loadProducts; being public, it is the list that any code
     * holding this activity reaches.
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
    /**
     * A new AllHeadsetLoadTask is built for this activity on each call and executed with one empty
     * string argument; it is public so code outside the class that holds this activity can trigger
     * another load.
     */
    public void loadProducts(){
        AllHeadsetLoadTask loadTask = new AllHeadsetLoadTask(this);
        loadTask.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs to come before the lookups below, since findViewById before inflation returns null
        // and the listener registration would throw.
        setContentView(R.layout.activity_kategori_headset);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar has to run before getSupportActionBar, or the two display calls
        // below would dereference null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // getStringExtra yields null when the Email extra is absent, and the value is passed on
        // without a check.
        final String userEmail = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar26);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);


        // The five navigation listeners are built with the same activity and email pair, so a null
        // email reaches each of them in the same way.
        homeButton.setOnClickListener(new HomeButtonListener5(this, userEmail));
        kategoriButton.setOnClickListener(new EmailIntentListenerKategori(this, userEmail));
        merekButton.setOnClickListener(new EmailIntentListenerMerk(this, userEmail));
        cartButton.setOnClickListener(new EmailIntentListenerKeranjang(this, userEmail));
        profileButton.setOnClickListener(new EmailIntentListenerAkun(this, userEmail));

        connector = new DbConnector();
        listView = (ListView) findViewById(R.id.lvKategoriHeadset);
        // Both the list view and the product list are assigned before loadProducts below, so the
        // task, handed this activity, starts with neither of them null.
        productList = new ArrayList<>();

        connector = new DbConnector();
        // Runs on every onCreate; when the activity is recreated, for instance on rotation, a
        // fresh list is made and loaded again.
        loadProducts();


        allView = (TextView) findViewById(R.id.txtAllHeadset);
        // Label listeners receive this activity but not the email; each label's click handling
        // sits in its own listener class.
        allView.setOnClickListener(new CategoryToggleLower_O(this));
        asusView = (TextView) findViewById(R.id.txtAsusHeadset);
        asusView.setOnClickListener(new CategoryToggleLower_P(this));
        oppoView = (TextView) findViewById(R.id.txtOppoHeadset);
        oppoView.setOnClickListener(new CategoryToggleLower_Q(this));
        acerView = (TextView) findViewById(R.id.txtAcerHeadset);
        acerView.setOnClickListener(new CategoryToggleLower_R(this));
        huaweiView = (TextView) findViewById(R.id.txtHuaweiHeadset);
        huaweiView.setOnClickListener(new FirstFilterClickListener(this));
        advanView = (TextView) findViewById(R.id.txtAdvanHeadset);
        advanView.setOnClickListener(new SecondFilterClickListener2(this));
        lenovoView = (TextView) findViewById(R.id.txtLenovoHeadset);
        lenovoView.setOnClickListener(new CategoryToggleU(this));
        samsungView = (TextView) findViewById(R.id.txtSamsungHeadset);
        samsungView.setOnClickListener(new CategoryToggleV(this));
        vivoView = (TextView) findViewById(R.id.txtVivoHeadset);
        vivoView.setOnClickListener(new CategoryToggleW(this));
        himaxView = (TextView) findViewById(R.id.txtHimaxHeadset);
        himaxView.setOnClickListener(new CategoryToggleX(this));
        appleView = (TextView) findViewById(R.id.txtAppleHeadset);
        appleView.setOnClickListener(new CategoryToggleY(this));
        brotherView = (TextView) findViewById(R.id.txtBrotherHeadset);
        brotherView.setOnClickListener(new CategoryToggleZ(this));
        canonView = (TextView) findViewById(R.id.txtCanonHeadset);
        canonView.setOnClickListener(new CategoryToggleAUpper(this));
        epsonView = (TextView) findViewById(R.id.txtEpsonHeadset);
        epsonView.setOnClickListener(new CategoryToggleBUpper(this));
        nokiaView = (TextView) findViewById(R.id.txtNokiaHeadset);
        nokiaView.setOnClickListener(new CategoryToggleCUpper(this));
        panasonicView = (TextView) findViewById(R.id.txtPanasonicHeadset);
        panasonicView.setOnClickListener(new CategoryToggleDUpper(this));
        sandiskView = (TextView) findViewById(R.id.txtSandiskHeadset);
        sandiskView.setOnClickListener(new CategoryToggleEUpper(this));
        sharpView = (TextView) findViewById(R.id.txtSharpHeadset);
        sharpView.setOnClickListener(new CategoryToggleFUpper(this));
        toshibaView = (TextView) findViewById(R.id.txtToshibaHeadset);
        toshibaView.setOnClickListener(new CategoryToggleGUpper(this));
        dellView = (TextView) findViewById(R.id.txtDellHeadset);
        dellView.setOnClickListener(new CategoryToggleHUpper(this));
        hpView = (TextView) findViewById(R.id.txtHpHeadset);
        hpView.setOnClickListener(new CategoryToggleIUpper(this));
        smartfrenView = (TextView) findViewById(R.id.txtSmartfrenHeadset);
        smartfrenView.setOnClickListener(new CategoryToggleJUpper(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with true; the up arrow calls finish() but execution
        // continues to the superclass call, whose value is returned.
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

/*
 * Builds the laptop bag category screen. It sets up a toolbar with an up arrow and five navigation
 * buttons whose listeners carry the "Email" intent extra, finds the ListView, then starts
 * LoadAllLaptopTask with this activity. After that, each brand label from All to Sony gets its own
 * listener built with this activity alone. products, laptopList and progressBar are assigned
 * before the task starts. Tapping the up arrow closes the screen.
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

public class KategoriTaslaptop extends android.support.v7.app.AppCompatActivity {
    ListView laptopList;
    DbConnector connector;
    /**
     * Created empty in onCreate before loadLaptops runs, so it is non-null when the task holding
     * this activity starts.
     */
    public ArrayList<ProductItem> products;
    /**
     * Brand label fields, each set in onCreate. This screen has no LG label, and the list ends at
     * Sony.
     */
    TextView allText;
    TextView asusText;
    TextView oppoText;
    TextView acerText;
    TextView huaweiText;
    TextView advanText;
    TextView lenovoText;
    TextView samsungText;
    TextView vivoText;
    TextView himaxText;
    TextView appleText;
    TextView brotherText;
    TextView canonText;
    TextView epsonText;
    TextView nokiaText;
    TextView panasonicText;
    TextView sandiskText;
    TextView sharpText;
    TextView toshibaText;
    TextView dellText;
    TextView hpText;
    TextView smartfrenText;
    TextView sonyText;
    /**
     * Found by id before loadLaptops, so it is already assigned when the task starts.
     */
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    byte[] imageBytes;
    Bitmap bitmap;
    Bitmap imageBitmap;
    /**
     * Each call builds a new LoadAllLaptopTask with this activity and passes one empty string.
     */
    public void loadLaptops(){
        LoadAllLaptopTask task = new LoadAllLaptopTask(this);
        task.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_taslaptop);
        // The getSupportActionBar calls below depend on this toolbar being installed first; they
        // turn on the up arrow that onOptionsItemSelected handles.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Ambil Variabel Email
        Intent intent = getIntent();
        // Null when the starting intent has no "Email" extra; passed unchanged to each navigation
        // listener.
        final String email = intent.getStringExtra("Email");

        // A screen-specific progress bar id, unlike the shared navigation button ids below.
        progressBar = (ProgressBar) findViewById(R.id.progressBar41);

        //cari Tombol
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        //Button Click Listener
        homeButton.setOnClickListener(new HomeNavigationClickListener(KategoriTaslaptop.this,email));
        // One listener instance per navigation button, each given this activity and the same
        // email.
        kategoriButton.setOnClickListener(new CategoryNavigationClickListener(KategoriTaslaptop.this,email));
        merekButton.setOnClickListener(new OpenMerkListener8(KategoriTaslaptop.this,email));
        cartButton.setOnClickListener(new OpenCartListener(KategoriTaslaptop.this,email));
        profileButton.setOnClickListener(new OpenAccountListener(KategoriTaslaptop.this,email));
        connector = new DbConnector();
        // Assigned before the load starts, so the list view is set when the task runs.
        laptopList = (ListView) findViewById(R.id.lvKategoriTaslaptop);
        products = new ArrayList<>();
        connector = new DbConnector();

        // Called after products, laptopList and progressBar are set but before the brand label
        // fields below are assigned, so those are still null here.
        loadLaptops();

        allText = (TextView) findViewById(R.id.txtAllTaslaptop);
        // All, Asus, Oppo and Acer use the Filter listeners lettered O to R, built with this
        // activity only.
        allText.setOnClickListener(new FilterOListener(KategoriTaslaptop.this));
        asusText = (TextView) findViewById(R.id.txtAsusTaslaptop);
        asusText.setOnClickListener(new FilterPListener(KategoriTaslaptop.this));
        oppoText = (TextView) findViewById(R.id.txtOppoTaslaptop);
        oppoText.setOnClickListener(new FilterQListener(KategoriTaslaptop.this));
        acerText = (TextView) findViewById(R.id.txtAcerTaslaptop);
        acerText.setOnClickListener(new FilterRListener(KategoriTaslaptop.this));
        huaweiText = (TextView) findViewById(R.id.txtHuaweiTaslaptop);
        // Huawei through Dell use the numbered FilterTab listeners 01 to 16, one class per label
        // in order.
        huaweiText.setOnClickListener(new FilterTab01ClickListener(KategoriTaslaptop.this));
        advanText = (TextView) findViewById(R.id.txtAdvanTaslaptop);
        advanText.setOnClickListener(new FilterTab02ClickListener(KategoriTaslaptop.this));
        lenovoText = (TextView) findViewById(R.id.txtLenovoTaslaptop);
        lenovoText.setOnClickListener(new FilterTab03ClickListener(KategoriTaslaptop.this));
        samsungText = (TextView) findViewById(R.id.txtSamsungTaslaptop);
        samsungText.setOnClickListener(new FilterTab04ClickListener(KategoriTaslaptop.this));
        vivoText = (TextView) findViewById(R.id.txtVivoTaslaptop);
        vivoText.setOnClickListener(new FilterTab05ClickListener(KategoriTaslaptop.this));
        himaxText = (TextView) findViewById(R.id.txtHimaxTaslaptop);
        himaxText.setOnClickListener(new FilterTab06ClickListener(KategoriTaslaptop.this));
        appleText = (TextView) findViewById(R.id.txtAppleTaslaptop);
        appleText.setOnClickListener(new FilterTab07ClickListener(KategoriTaslaptop.this));
        brotherText = (TextView) findViewById(R.id.txtBrotherTaslaptop);
        brotherText.setOnClickListener(new FilterTab08ClickListener(KategoriTaslaptop.this));
        canonText = (TextView) findViewById(R.id.txtCanonTaslaptop);
        canonText.setOnClickListener(new FilterTab09ClickListener(KategoriTaslaptop.this));
        epsonText = (TextView) findViewById(R.id.txtEpsonTaslaptop);
        epsonText.setOnClickListener(new FilterTab10ClickListener(KategoriTaslaptop.this));
        nokiaText = (TextView) findViewById(R.id.txtNokiaTaslaptop);
        nokiaText.setOnClickListener(new FilterTab11ClickListener(KategoriTaslaptop.this));
        panasonicText = (TextView) findViewById(R.id.txtPanasonicTaslaptop);
        panasonicText.setOnClickListener(new FilterTab12ClickListener(KategoriTaslaptop.this));
        sandiskText = (TextView) findViewById(R.id.txtSandiskTaslaptop);
        sandiskText.setOnClickListener(new FilterTab13ClickListener(KategoriTaslaptop.this));
        sharpText = (TextView) findViewById(R.id.txtSharpTaslaptop);
        sharpText.setOnClickListener(new FilterTab14ClickListener(KategoriTaslaptop.this));
        toshibaText = (TextView) findViewById(R.id.txtToshibaTaslaptop);
        toshibaText.setOnClickListener(new FilterTab15ClickListener(KategoriTaslaptop.this));
        dellText = (TextView) findViewById(R.id.txtDellTaslaptop);
        dellText.setOnClickListener(new FilterTab16ClickListener(KategoriTaslaptop.this));
        hpText = (TextView) findViewById(R.id.txtHpTaslaptop);
        // HP, Smartfren and Sony return to the lettered Filter listeners I, J and K.
        hpText.setOnClickListener(new FilterIListener(KategoriTaslaptop.this));
        smartfrenText = (TextView) findViewById(R.id.txtSmartfrenTaslaptop);
        smartfrenText.setOnClickListener(new FilterJListener(KategoriTaslaptop.this));
        sonyText = (TextView) findViewById(R.id.txtSonyTaslaptop);
        sonyText.setOnClickListener(new FilterKListener(KategoriTaslaptop.this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action here.
            return true;
        }
        else{
            // android.R.id.home is the up arrow; finish() closes this screen, and the superclass
            // result is returned afterwards.
            if(android.R.id.home == id) {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

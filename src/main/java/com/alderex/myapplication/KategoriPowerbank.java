/*
 * Activity screen that lists products under a toolbar, with a five-button navigation bar and 22
 * brand-labelled text filters. onCreate inflates the layout, sets the toolbar as action bar with
 * an up arrow, and reads the "Email" extra that is passed to each navigation listener. The list
 * view, an empty items list and a connector are prepared before loadProducts starts
 * PowerbankProgressLoadTask. Each filter label is then given a listener built with only this
 * activity. Choosing the up arrow finishes the screen.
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

public class KategoriPowerbank extends android.support.v7.app.AppCompatActivity {
    /**
     * Public and recreated empty in onCreate; listeners and the loading task hold this activity,
     * so they can reach this list and the package-visible fields below.
     */
    public ArrayList<ProductItem> items;
    DbConnector connector;
    Bitmap image;
    byte[] imageData;
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    ListView categoryList;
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

    /**
     * Creates a new PowerbankProgressLoadTask for this activity on every call and runs it with a
     * single empty-string argument; the space after the dot is legal Java.
     */
    public void loadProducts(){
        PowerbankProgressLoadTask task=new PowerbankProgressLoadTask(this);
        task. execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before the lookups below; otherwise findViewById returns null
        // and the listener calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_powerbank);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar returns this toolbar's bar only after setSupportActionBar; the
        // resulting up arrow is handled as android.R.id.home further down.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent in = getIntent();
        // getStringExtra yields null if no "Email" extra was supplied, and that null reaches all
        // five navigation listeners.
        String email = in.getStringExtra("Email");

        // Only looked up and kept here; no code in this class shows or hides the progress bar.
        progressBar = (ProgressBar)findViewById(R.id.progressBar35);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        // OpenHomeListener and the four Open...Listener5 classes each take this activity and the
        // email.
        homeButton.setOnClickListener(new OpenHomeListener(this, email));
        kategoriButton.setOnClickListener(new OpenKategoriListener5(this,email));
        merekButton.setOnClickListener(new OpenMerkListener5(this,email));
        cartButton.setOnClickListener(new OpenKeranjangListener5(this,email));
        profileButton.setOnClickListener(new OpenAkunListener5(this,email));

        connector=new DbConnector();
        categoryList=(ListView)findViewById(R.id.lvKategoriPowerbank);
        // items, categoryList and connector are assigned before loadProducts so a task reading
        // them through the activity finds them set.
        items=new ArrayList<>();
        connector=new DbConnector();
        loadProducts();

        allLabel = (TextView)findViewById(R.id.txtAllPowerbank);
        // allLabel, asusLabel, oppoLabel and acerLabel take DisableFilterOListener to
        // DisableFilterRListener in that order; huaweiLabel to canonLabel take
        // PowerbankFirstOptionListener to PowerbankNinthOptionListener.
        allLabel.setOnClickListener(new DisableFilterOListener(this));

        asusLabel = (TextView)findViewById(R.id.txtAsusPowerbank);
        asusLabel.setOnClickListener(new DisableFilterPListener(this));

        oppoLabel = (TextView)findViewById(R.id.txtOppoPowerbank);
        oppoLabel.setOnClickListener(new DisableFilterQListener(this));

        acerLabel = (TextView)findViewById(R.id.txtAcerPowerbank);
        acerLabel.setOnClickListener(new DisableFilterRListener(this));

        huaweiLabel = (TextView)findViewById(R.id.txtHuaweiPowerbank);
        huaweiLabel.setOnClickListener(new PowerbankFirstOptionListener(this));

        advanLabel = (TextView)findViewById(R.id.txtAdvanPowerbank);
        advanLabel.setOnClickListener(new PowerbankSecondOptionListener(this));

        lenovoLabel = (TextView)findViewById(R.id.txtLenovoPowerbank);
        lenovoLabel.setOnClickListener(new PowerbankThirdOptionListener(this));

        samsungLabel = (TextView)findViewById(R.id.txtSamsungPowerbank);
        samsungLabel.setOnClickListener(new PowerbankFourthOptionListener(this));

        vivoLabel = (TextView)findViewById(R.id.txtVivoPowerbank);
        vivoLabel.setOnClickListener(new PowerbankFifthOptionListener(this));

        himaxLabel = (TextView)findViewById(R.id.txtHimaxPowerbank);
        himaxLabel.setOnClickListener(new PowerbankSixthOptionListener(this));

        appleLabel = (TextView)findViewById(R.id.txtApplePowerbank);
        appleLabel.setOnClickListener(new PowerbankSeventhOptionListener(this));

        brotherLabel = (TextView)findViewById(R.id.txtBrotherPowerbank);
        brotherLabel.setOnClickListener(new PowerbankEighthOptionListener(this));

        canonLabel = (TextView)findViewById(R.id.txtCanonPowerbank);
        canonLabel.setOnClickListener(new PowerbankNinthOptionListener(this));

        epsonLabel = (TextView)findViewById(R.id.txtEpsonPowerbank);
        // epsonLabel through smartfrenLabel take DisableFilterBListener to DisableFilterJListener,
        // one letter per label in the order shown.
        epsonLabel.setOnClickListener(new DisableFilterBListener(this));

        nokiaLabel = (TextView)findViewById(R.id.txtNokiaPowerbank);
        nokiaLabel.setOnClickListener(new DisableFilterCListener(this));

        panasonicLabel = (TextView)findViewById(R.id.txtPanasonicPowerbank);
        panasonicLabel.setOnClickListener(new DisableFilterDListener(this));

        sandiskLabel = (TextView)findViewById(R.id.txtSandiskPowerbank);
        sandiskLabel.setOnClickListener(new DisableFilterEListener(this));

        sharpLabel = (TextView)findViewById(R.id.txtSharpPowerbank);
        sharpLabel.setOnClickListener(new DisableFilterFListener(this));

        toshibaLabel = (TextView)findViewById(R.id.txtToshibaPowerbank);
        toshibaLabel.setOnClickListener(new DisableFilterGListener(this));

        dellLabel = (TextView)findViewById(R.id.txtDellPowerbank);
        dellLabel.setOnClickListener(new DisableFilterHListener(this));

        hpLabel = (TextView)findViewById(R.id.txtHpPowerbank);
        hpLabel.setOnClickListener(new DisableFilterIListener(this));

        smartfrenLabel = (TextView)findViewById(R.id.txtSmartfrenPowerbank);
        smartfrenLabel.setOnClickListener(new DisableFilterJListener(this));

    }


    /**
     * The settings item returns true immediately; the up arrow calls finish() and still falls
     * through to the superclass, whose result is returned, as it is for any other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // finish() closes this screen and brings back the activity below it in the task.
        if(android.R.id.home==id)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

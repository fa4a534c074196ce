/*
 * Builds the speaker category screen. It installs a toolbar with an up arrow, wires five bottom
 * navigation buttons, finds the product ListView and starts LoadSpeakerProgressTask, then attaches
 * a click listener to each brand label. The signed-in email comes from the "Email" intent extra
 * and goes to every navigation listener, while each brand listener receives only this activity.
 * The fields the task can reach through the activity (products, speakerList, progressBar) are all
 * set before the task is started. onOptionsItemSelected closes the screen when the up arrow is
 * tapped.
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

public class KategoriSpeaker extends android.support.v7.app.AppCompatActivity {
    ListView speakerList;
    DbConnector connector;
    /**
     * Created empty in onCreate before loadSpeakers runs, so it is non-null by the time the task
     * holding this activity starts.
     */
    public ArrayList<ProductItem> products;
    /**
     * One TextView per brand label, each found by id in onCreate and given its own listener;
     * adding a brand means a field, a layout id and a listener line below.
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
    TextView lgText;
    /**
     * Found by id before loadSpeakers is called, so it is already assigned when the task starts.
     */
    ProgressBar progressBar;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton cartButton;
    ImageButton profileButton;
    byte[] imageBytes;
    Bitmap bitmap;
    /**
     * Builds a new task object on every call rather than reusing one, passing this activity and a
     * single empty string as the argument.
     */
    public void loadSpeakers(){
        LoadSpeakerProgressTask task = new LoadSpeakerProgressTask(this);
        task.execute("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_speaker);
        // The layout must contain a view with id toolbar; the two getSupportActionBar calls below
        // rely on this toolbar having been installed first, and they enable the up arrow handled
        // in onOptionsItemSelected.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Ambil Variabel Email
        Intent intent = getIntent();
        // getStringExtra yields null when the launching intent has no "Email" extra; that value is
        // passed unchanged to all five navigation listeners.
        final String email = intent.getStringExtra("Email");

        // This progress bar id is specific to this screen, while the navigation button ids below
        // are shared names.
        progressBar = (ProgressBar) findViewById(R.id.progressBar39);

        //cari Tombol
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);

        //Button Click Listener
        homeButton.setOnClickListener(new OpenHomeListener3(KategoriSpeaker.this,email));
        // Each navigation button gets its own listener instance holding this activity and the same
        // email read above.
        kategoriButton.setOnClickListener(new OpenKategoriListener8(KategoriSpeaker.this,email));
        merekButton.setOnClickListener(new OpenMerkClickListener3(KategoriSpeaker.this,email));
        cartButton.setOnClickListener(new OpenKeranjangClickListener2(KategoriSpeaker.this,email));
        profileButton.setOnClickListener(new OpenAkunClickListener3(KategoriSpeaker.this,email));

        connector = new DbConnector();
        // The list view is assigned here, before the load starts, so it is set when the task runs.
        speakerList = (ListView) findViewById(R.id.lvKategoriSpeaker);
        products = new ArrayList<>();
        connector = new DbConnector();

        // Runs after products, speakerList and progressBar are assigned but before the brand label
        // fields below, which are still null at this point.
        loadSpeakers();

        allText = (TextView) findViewById(R.id.txtAllSpeaker);
        // Brand listeners are built with this activity only; unlike the navigation listeners, none
        // of them receives the email.
        allText.setOnClickListener(new SpeakerFilterOClickListener(KategoriSpeaker.this));
        asusText = (TextView) findViewById(R.id.txtAsusSpeaker);
        asusText.setOnClickListener(new SpeakerFilterPClickListener(KategoriSpeaker.this));
        oppoText = (TextView) findViewById(R.id.txtOppoSpeaker);
        oppoText.setOnClickListener(new SpeakerFilterQClickListener(KategoriSpeaker.this));
        acerText = (TextView) findViewById(R.id.txtAcerSpeaker);
        acerText.setOnClickListener(new SpeakerFilterRClickListener(KategoriSpeaker.this));
        huaweiText = (TextView) findViewById(R.id.txtHuaweiSpeaker);
        // From Huawei through Toshiba the labels use the SpeakerDisable listener classes, each
        // with a different letter in its name.
        huaweiText.setOnClickListener(new SpeakerDisableSListener(KategoriSpeaker.this));
        advanText = (TextView) findViewById(R.id.txtAdvanSpeaker);
        advanText.setOnClickListener(new SpeakerDisableTListener(KategoriSpeaker.this));
        lenovoText = (TextView) findViewById(R.id.txtLenovoSpeaker);
        lenovoText.setOnClickListener(new SpeakerDisableUListener(KategoriSpeaker.this));
        samsungText = (TextView) findViewById(R.id.txtSamsungSpeaker);
        samsungText.setOnClickListener(new SpeakerDisableVListener(KategoriSpeaker.this));
        vivoText = (TextView) findViewById(R.id.txtVivoSpeaker);
        vivoText.setOnClickListener(new SpeakerDisableWListener(KategoriSpeaker.this));
        himaxText = (TextView) findViewById(R.id.txtHimaxSpeaker);
        himaxText.setOnClickListener(new SpeakerDisableXListener(KategoriSpeaker.this));
        appleText = (TextView) findViewById(R.id.txtAppleSpeaker);
        appleText.setOnClickListener(new SpeakerDisableYListener(KategoriSpeaker.this));
        brotherText = (TextView) findViewById(R.id.txtBrotherSpeaker);
        brotherText.setOnClickListener(new SpeakerDisableZListener(KategoriSpeaker.this));
        canonText = (TextView) findViewById(R.id.txtCanonSpeaker);
        canonText.setOnClickListener(new SpeakerDisableAListener(KategoriSpeaker.this));
        epsonText = (TextView) findViewById(R.id.txtEpsonSpeaker);
        epsonText.setOnClickListener(new SpeakerDisableBListener(KategoriSpeaker.this));
        nokiaText = (TextView) findViewById(R.id.txtNokiaSpeaker);
        nokiaText.setOnClickListener(new SpeakerDisableCListener(KategoriSpeaker.this));
        panasonicText = (TextView) findViewById(R.id.txtPanasonicSpeaker);
        panasonicText.setOnClickListener(new SpeakerDisableDListener(KategoriSpeaker.this));
        sandiskText = (TextView) findViewById(R.id.txtSandiskSpeaker);
        sandiskText.setOnClickListener(new SpeakerDisableEListener(KategoriSpeaker.this));
        sharpText = (TextView) findViewById(R.id.txtSharpSpeaker);
        sharpText.setOnClickListener(new SpeakerDisableFListener(KategoriSpeaker.this));
        toshibaText = (TextView) findViewById(R.id.txtToshibaSpeaker);
        toshibaText.setOnClickListener(new SpeakerDisableGListener(KategoriSpeaker.this));
        dellText = (TextView) findViewById(R.id.txtDellSpeaker);
        // From Dell through LG the labels use the SpeakerFilter listener classes again, with
        // letters H to L.
        dellText.setOnClickListener(new SpeakerFilterHClickListener(KategoriSpeaker.this));
        hpText = (TextView) findViewById(R.id.txtHpSpeaker);
        hpText.setOnClickListener(new SpeakerFilterIClickListener(KategoriSpeaker.this));
        smartfrenText = (TextView) findViewById(R.id.txtSmartfrenSpeaker);
        smartfrenText.setOnClickListener(new SpeakerFilterJClickListener(KategoriSpeaker.this));
        sonyText = (TextView) findViewById(R.id.txtSonySpeaker);
        sonyText.setOnClickListener(new SpeakerFilterKClickListener(KategoriSpeaker.this));
        lgText = (TextView) findViewById(R.id.txtLgSpeaker);
        lgText.setOnClickListener(new SpeakerFilterLClickListener(KategoriSpeaker.this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed by returning true, and no action is taken for it here.
            return true;
        }
        else{
            // android.R.id.home is the up arrow enabled in onCreate; finish() closes this screen,
            // and control still falls through to the superclass call, whose result is returned.
            if(android.R.id.home == id) {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

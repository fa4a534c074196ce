/*
 * Activity screen that shows a product list with a toolbar, a five-button navigation bar and 23
 * brand-labelled text filters, one more than the sibling screens because of sonyLabel. onCreate
 * inflates the layout, sets the toolbar as action bar with an up arrow, and reads the "Email"
 * extra passed to every navigation listener. It prepares the list view, an empty items list and a
 * connector before loadProducts starts PonselProgressProductLoader. Each filter label then gets a
 * listener constructed with only this activity. The up arrow finishes the screen.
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

public class KategoriPonsel extends android.support.v7.app.AppCompatActivity {
    /**
     * Public and reset to a new empty list in onCreate; the loader and listeners receive this
     * activity and so can reach it along with the package-visible views.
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
    TextView sonyLabel;

    /**
     * Wraps this activity in a new PonselProgressProductLoader and starts it; the explicit
     * one-element array is equivalent to passing the empty string as a single vararg.
     */
    public void loadProducts(){
        PonselProgressProductLoader task=new PonselProgressProductLoader(this);
        task.execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or each of them returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_ponsel);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // This works only because setSupportActionBar was called just before; the up arrow it
        // enables arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent in = getIntent();
        // null when the launching intent has no "Email" extra; it is forwarded unchanged to the
        // five navigation listeners.
        String email = in.getStringExtra("Email");

        // Stored only; nothing in this class changes the progress bar's visibility.
        progressBar = (ProgressBar)findViewById(R.id.progressBar34);
        homeButton = (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton = (ImageButton) findViewById(R.id.KategoriButton);
        merekButton = (ImageButton) findViewById(R.id.MerekButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton = (ImageButton) findViewById(R.id.ProfileButton);
        // The five navigation listeners are the only ones given the email; the filter listeners
        // below get only the activity.
        homeButton.setOnClickListener(new HomeNavigationListener2(this, email));
        kategoriButton.setOnClickListener(new OpenKategoriListener4(this, email));
        merekButton.setOnClickListener(new OpenMerkListener4(this, email));
        cartButton.setOnClickListener(new OpenKeranjangListener4(this, email));
        profileButton.setOnClickListener(new OpenAkunListener4(this, email));

        connector=new DbConnector();
        categoryList=(ListView)findViewById(R.id.lvKategoriPonsel);
        // items, categoryList and connector are set before loadProducts, so a task reading them
        // through its activity reference sees them initialised.
        items=new ArrayList<>();
        connector=new DbConnector();
        loadProducts();

        allLabel = (TextView)findViewById(R.id.txtAllPonsel);
        // allLabel, asusLabel, oppoLabel and acerLabel use DisableButtonOListener to
        // DisableButtonRListener in that order; huaweiLabel to canonLabel use
        // PonselFilterOneListener to PonselFilterNineListener.
        allLabel.setOnClickListener(new DisableButtonOListener(this));

        asusLabel = (TextView)findViewById(R.id.txtAsusPonsel);
        asusLabel.setOnClickListener(new DisableButtonPListener(this));

        oppoLabel = (TextView)findViewById(R.id.txtOppoPonsel);
        oppoLabel.setOnClickListener(new DisableButtonQListener(this));

        acerLabel = (TextView)findViewById(R.id.txtAcerPonsel);
        acerLabel.setOnClickListener(new DisableButtonRListener(this));

        huaweiLabel = (TextView)findViewById(R.id.txtHuaweiPonsel);
        huaweiLabel.setOnClickListener(new PonselFilterOneListener(this));

        advanLabel = (TextView)findViewById(R.id.txtAdvanPonsel);
        advanLabel.setOnClickListener(new PonselFilterTwoListener(this));

        lenovoLabel = (TextView)findViewById(R.id.txtLenovoPonsel);
        lenovoLabel.setOnClickListener(new PonselFilterThreeListener(this));

        samsungLabel = (TextView)findViewById(R.id.txtSamsungPonsel);
        samsungLabel.setOnClickListener(new PonselFilterFourListener(this));

        vivoLabel = (TextView)findViewById(R.id.txtVivoPonsel);
        vivoLabel.setOnClickListener(new PonselFilterFiveListener(this));

        himaxLabel = (TextView)findViewById(R.id.txtHimaxPonsel);
        himaxLabel.setOnClickListener(new PonselFilterSixListener(this));

        appleLabel = (TextView)findViewById(R.id.txtApplePonsel);
        appleLabel.setOnClickListener(new PonselFilterSevenListener(this));

        brotherLabel = (TextView)findViewById(R.id.txtBrotherPonsel);
        brotherLabel.setOnClickListener(new PonselFilterEightListener(this));

        canonLabel = (TextView)findViewById(R.id.txtCanonPonsel);
        canonLabel.setOnClickListener(new PonselFilterNineListener(this));

        epsonLabel = (TextView)findViewById(R.id.txtEpsonPonsel);
        // epsonLabel through sonyLabel use DisableButtonBListener2 to DisableButtonKListener2, one
        // letter per label in the order shown.
        epsonLabel.setOnClickListener(new DisableButtonBListener2(this));

        nokiaLabel = (TextView)findViewById(R.id.txtNokiaPonsel);
        nokiaLabel.setOnClickListener(new DisableButtonCListener2(this));

        panasonicLabel = (TextView)findViewById(R.id.txtPanasonicPonsel);
        panasonicLabel.setOnClickListener(new DisableButtonDListener2(this));

        sandiskLabel = (TextView)findViewById(R.id.txtSandiskPonsel);
        sandiskLabel.setOnClickListener(new DisableButtonEListener2(this));

        sharpLabel = (TextView)findViewById(R.id.txtSharpPonsel);
        sharpLabel.setOnClickListener(new DisableButtonFListener2(this));

        toshibaLabel = (TextView)findViewById(R.id.txtToshibaPonsel);
        toshibaLabel.setOnClickListener(new DisableButtonGListener2(this));

        dellLabel = (TextView)findViewById(R.id.txtDellPonsel);
        dellLabel.setOnClickListener(new DisableButtonHListener2(this));

        hpLabel = (TextView)findViewById(R.id.txtHpPonsel);
        hpLabel.setOnClickListener(new DisableButtonIListener2(this));

        smartfrenLabel = (TextView)findViewById(R.id.txtSmartfrenPonsel);
        smartfrenLabel.setOnClickListener(new DisableButtonJListener2(this));
        // sonyLabel exists only on this screen, so activity_kategori_ponsel must define
        // txtSonyPonsel or this call throws NullPointerException.
        sonyLabel = (TextView)findViewById(R.id.txtSonyPonsel);
        sonyLabel.setOnClickListener(new DisableButtonKListener2(this));

    }


    /**
     * Settings is consumed by returning true; the up arrow triggers finish() and then still
     * reaches the superclass call, whose result is returned, as it is for any other id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // finish() ends this activity and the one below it in the task returns to the foreground.
        if(android.R.id.home==id)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

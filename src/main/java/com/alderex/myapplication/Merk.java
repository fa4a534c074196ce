/*
 * Brand picker screen. onCreate binds four navigation buttons and twenty-four brand image buttons,
 * and gives each a listener carrying this activity and the email from the launching Intent.
 * Nothing is loaded here: the brand listeners receive only the activity and the email. Back must
 * be pressed twice before the activity finishes and the device home screen opens. The toolbar's up
 * arrow finishes the activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.Toast;

public class Merk extends android.support.v7.app.AppCompatActivity {

    /**
     * Starts false. The exit branch of onBackPressed runs only while this is true from an earlier
     * press.
     */
    boolean backPressedOnce = false;
    /**
     * One field per brand button, split into two groups that are bound and wired in the same order
     * in onCreate.
     */
    ImageButton vivoButton;
    ImageButton appleButton;
    ImageButton dellButton;
    ImageButton himaxButton;
    ImageButton hpButton;
    ImageButton huaweiButton;
    ImageButton evercossButton;
    ImageButton lgButton;
    ImageButton sonyButton;
    ImageButton smartfrenButton;
    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton cartButton;
    ImageButton profileButton;

    ImageButton acerButton;
    ImageButton advanButton;
    ImageButton asusButton;
    ImageButton brotherButton;
    ImageButton canonButton;
    ImageButton epsonButton;
    ImageButton lenovoButton;
    ImageButton nokiaButton;
    ImageButton oppoButton;
    ImageButton panasonicButton;
    ImageButton samsungButton;
    ImageButton sandiskButton;
    ImageButton sharpButton;
    ImageButton toshibaButton;

    @Override
    public void onBackPressed() {
        // A second press, made while the flag is still set, finishes this activity and starts the
        // home screen in a new task.
        if (backPressedOnce) {
            super.onBackPressed();
            finish();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        // Set on every press, so the first press only arms the exit and shows the toast. The toast
        // also shows on the exiting press.
        this.backPressedOnce = true;
        Toast.makeText(this, "Klik sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();

        // ResetFlagRunnable2 is given this activity and run on this thread's looper 1500 ms later.
        new Handler().postDelayed(new ResetFlagRunnable2(this), 1500);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merk);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        // Needs setSupportActionBar above to have installed the toolbar, otherwise there is no
        // support action bar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // null if the launching Intent has no "Email" extra. The same value goes to every listener
        // below.
        final String email = intent.getStringExtra("Email");


        // Only four navigation buttons are bound, because this screen has no merekButton field.
        homeButton= (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton= (ImageButton) findViewById(R.id.KategoriButton);
        cartButton = (ImageButton) findViewById(R.id.CartButton);
        profileButton= (ImageButton) findViewById(R.id.ProfileButton);

        // Each navigation listener gets this activity and the email.
        homeButton.setOnClickListener(new HomeClickListener3(this,email));
        kategoriButton.setOnClickListener(new MerkKategoriClickListener(this,email));
        cartButton.setOnClickListener(new KeranjangClickListener2(this,email));
        profileButton.setOnClickListener(new AkunClickListener3(this,email));

        // The first group of fourteen brand buttons, bound to their imgbtn… ids. A missing id
        // would leave its field null and fail at setOnClickListener below.
        acerButton=(ImageButton) findViewById(R.id.imgbtnAcer);
        advanButton=(ImageButton) findViewById(R.id.imgbtnAdvan);
        asusButton=(ImageButton) findViewById(R.id.imgbtnAsus);
        brotherButton=(ImageButton) findViewById(R.id.imgbtnBrother);
        canonButton=(ImageButton) findViewById(R.id.imgbtnCanon);
        epsonButton=(ImageButton) findViewById(R.id.imgbtnEpson);
        lenovoButton=(ImageButton) findViewById(R.id.imgbtnLenovo);
        nokiaButton=(ImageButton) findViewById(R.id.imgbtnNokia);
        oppoButton=(ImageButton) findViewById(R.id.imgbtnOppo);
        panasonicButton=(ImageButton) findViewById(R.id.imgbtnPanasonic);
        samsungButton=(ImageButton) findViewById(R.id.imgbtnSamsung);
        sandiskButton=(ImageButton) findViewById(R.id.imgbtnSandisk);
        sharpButton=(ImageButton) findViewById(R.id.imgbtnSharp);
        toshibaButton=(ImageButton) findViewById(R.id.imgbtnToshiba);

        // The second group of ten brand buttons, bound the same way.
        vivoButton=(ImageButton) findViewById(R.id.imgbtnVivo);
        appleButton=(ImageButton) findViewById(R.id.imgbtnApple);
        dellButton=(ImageButton) findViewById(R.id.imgbtnDell);
        himaxButton=(ImageButton) findViewById(R.id.imgbtnHimax);
        hpButton=(ImageButton) findViewById(R.id.imgbtnHp);
        huaweiButton=(ImageButton) findViewById(R.id.imgbtnHuawei);
        evercossButton=(ImageButton) findViewById(R.id.imgbtnEvercoss);
        lgButton=(ImageButton) findViewById(R.id.imgbtnLg);
        sonyButton=(ImageButton) findViewById(R.id.imgbtnSony);
        smartfrenButton=(ImageButton) findViewById(R.id.imgbtnSmartfren);

        // Each brand button gets its own listener class with this activity and the email. Swapping
        // a pairing here changes which brand that button opens.
        acerButton.setOnClickListener(new ProdukAcerClickListener(this,email));
        advanButton.setOnClickListener(new ProdukAdvanClickListener(this,email));
        asusButton.setOnClickListener(new ProdukAsusClickListener(this,email));
        brotherButton.setOnClickListener(new ProdukBrotherClickListener(this,email));
        canonButton.setOnClickListener(new ProdukCanonClickListener(this,email));
        epsonButton.setOnClickListener(new ProdukEpsonClickListener(this,email));
        lenovoButton.setOnClickListener(new ProdukLenovoClickListener(this,email));
        nokiaButton.setOnClickListener(new ProdukNokiaClickListener(this,email));
        oppoButton.setOnClickListener(new ProdukOppoClickListener(this,email));
        panasonicButton.setOnClickListener(new ProdukPanasonicClickListener(this,email));
        samsungButton.setOnClickListener(new ProdukSamsungClickListener(this,email));
        sandiskButton.setOnClickListener(new ProdukSandiskClickListener(this,email));
        sharpButton.setOnClickListener(new ProdukSharpClickListener(this,email));
        toshibaButton.setOnClickListener(new ProdukToshibaClickListener(this,email));

        // Listeners for the second group, matching the bindings above one for one.
        vivoButton.setOnClickListener(new ProdukVivoClickListener(this,email));
        appleButton.setOnClickListener(new ProdukAppleClickListener(this,email));
        dellButton.setOnClickListener(new ProdukDellClickListener(this,email));
        himaxButton.setOnClickListener(new ProdukHimaxClickListener(this,email));
        hpButton.setOnClickListener(new ProdukHpClickListener(this,email));
        huaweiButton.setOnClickListener(new ProdukHuaweiClickListener(this,email));
        evercossButton.setOnClickListener(new ProdukEvercossClickListener(this,email));
        lgButton.setOnClickListener(new ProdukLgClickListener(this,email));
        sonyButton.setOnClickListener(new ProdukSonyClickListener(this,email));
        smartfrenButton.setOnClickListener(new ProdukSmartfrenClickListener(this,email));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // The settings item returns true with no action. Up/home finishes the activity and still
        // returns the superclass result.
        if (id == R.id.action_settings) {
            return true;

        }

        if (android.R.id.home==id) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

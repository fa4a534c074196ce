/*
 * Shows the shopping cart. onCreate binds the navigation buttons, the message text, the total
 * text, the checkout button and the cart list. It then creates an empty cartItems list and a
 * helper, and starts a CartLoadTask with this activity. The checkout listener is attached only
 * after the load has been started. showEmptyMessage swaps the list for the message view. Back must
 * be pressed twice to leave for the device home screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Keranjang extends android.support.v7.app.AppCompatActivity {

    ImageButton homeButton;
    ImageButton kategoriButton;
    ImageButton merekButton;
    ImageButton profileButton;
    ListView cartList;
    ArrayList<CartItem> cartItems;
    DbConnector helper;
    double total;
    Button checkoutButton;
    byte[] imageBytes;
    Bitmap bitmap;
    TextView totalText;
    TextView messageText;
    ProgressBar progressBar;
    float totalPrice = 0;
    boolean backPressedOnce = false;


    /**
     * Builds a new CartLoadTask with this activity on every call and starts it with a one-element
     * String array.
     */
    public void loadCart() {
        CartLoadTask task= new CartLoadTask(this);
        task.execute(new String[]{""});
    }

    /**
     * Depends on onCreate having bound messageText and cartList. GONE also drops the list from
     * layout, so the message can take its space.
     */
    public void showEmptyMessage(){
        messageText.setVisibility(View.VISIBLE);
        cartList.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The exit path is taken only if backPressedOnce is still true from an earlier press. It
        // finishes this activity and launches the home screen in a new task.
        if (backPressedOnce) {
            super.onBackPressed();
            finish();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        // Runs on every press, including one that just took the exit path, so the toast also
        // appears then.
        this.backPressedOnce = true;
        Toast.makeText(this, "Klik sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();

        // Hands this activity to ResetFlagRunnable, run on this thread's looper after 1500 ms.
        new Handler().postDelayed(new ResetFlagRunnable(this), 1500);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keranjang);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        final String email = intent.getStringExtra("Email");


        homeButton= (ImageButton) findViewById(R.id.HomeButton);
        kategoriButton= (ImageButton) findViewById(R.id.KategoriButton);
        merekButton= (ImageButton) findViewById(R.id.MerekButton);
        profileButton= (ImageButton) findViewById(R.id.ProfileButton);

        // Bound before loadCart runs, so showEmptyMessage has its views ready by the time the task
        // starts.
        messageText= (TextView) findViewById(R.id.tulisan);
        progressBar = (ProgressBar) findViewById(R.id.progressBar70);


        homeButton.setOnClickListener(new HomeClickListener2(this,email));

        kategoriButton.setOnClickListener(new KategoriClickListener4(this,email));

        merekButton.setOnClickListener(new MerkClickListener2(this,email));

        profileButton.setOnClickListener(new AkunClickListener2(this,email));

        totalText= (TextView) findViewById(R.id.txtTotalBayar);
        checkoutButton = (Button) findViewById(R.id.btnPembayaran);
        cartList= (ListView) findViewById(R.id.lvKeranjang);
        // Created empty before loadCart so the task never sees a null list.
        cartItems = new ArrayList<CartItem>();
        helper = new DbConnector();

        loadCart();

        // The listener gets the email from the launching Intent, null if the extra was absent.
        checkoutButton.setOnClickListener(new PembelianClickListener(this,email));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // The settings item returns true with no action. Up/home finishes the activity and then
        // still defers to the superclass.
        if (id == R.id.action_settings) {
            return true;

        }

        if (android.R.id.home==id) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

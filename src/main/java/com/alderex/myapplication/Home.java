/*
 * Home screen with a three-slide image banner and bottom navigation to the category, brand, cart
 * and account screens, each listener given this activity and the intent's "Email". onCreate finds
 * the slide views and the ViewFlipper, then starts HomeSlideLoadTask through loadHomeData.
 * Horizontal swipes that reach the activity move the flipper, and back needs two presses within
 * 1500 ms to leave for the device home screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

public class Home extends android.support.v7.app.AppCompatActivity {

    boolean backPressedOnce = false;
    android.widget.ImageButton categoryButton, brandButton, cartButton, profileButton;
    ViewFlipper imageFlipper;
    Animation slideOutAnimation;
    Animation slideInAnimation;
    ProgressBar progressBar;
    DbConnector connector;
    /**
     * X position of the last ACTION_DOWN, compared with the ACTION_UP position to pick the swipe
     * direction.
     */
    private float touchStartX;
    ImageView slideImage1, slideImage2, slideImage3;
    Bitmap slideBitmap1, slideBitmap2, slideBitmap3;
    byte[] slideBytes1, slideBytes2, slideBytes3;

    /**
     * Passes an explicit one-element array, the same as the varargs call execute("").
     */
    public void loadHomeData() {
        new HomeSlideLoadTask(this).execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alderex.myapplication.R.layout.activity_home);

        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(com.alderex.myapplication.R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        String email = intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar69);

        categoryButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.KategoriButton);
        brandButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.MerekButton);
        cartButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.CartButton);
        profileButton = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.ProfileButton);

        categoryButton.setOnClickListener(new OpenKategoriFromHomeListener(this, email));

        brandButton.setOnClickListener(new HomeMerkClickListener(this, email));

        cartButton.setOnClickListener(new KeranjangNavListener(this, email));

        profileButton.setOnClickListener(new HomeAkunNavClickListener(this, email));

        slideImage1 = (ImageView) findViewById(com.alderex.myapplication.R.id.slide1);
        slideImage2 = (ImageView) findViewById(com.alderex.myapplication.R.id.slide2);
        slideImage3 = (ImageView) findViewById(com.alderex.myapplication.R.id.slide3);
        imageFlipper = (ViewFlipper) findViewById(com.alderex.myapplication.R.id.backViewFlipper);

        connector = new DbConnector();
        // Runs last, after the slide image views and the flipper are found.
        loadHomeData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // An activity's onTouchEvent only receives touches that no view beneath it consumed.
        switch (touchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = touchEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                float touchEndX = touchEvent.getX();
                // Finger moved right (start x below end x). Example: down at 100 and up at 300
                // while child 2 shows, so showNext moves on, wrapping to child 0 if child 2 is the
                // last; at child 0 the break leaves the flipper unchanged.
                if (touchStartX < touchEndX) {
                    if (0 == imageFlipper.getDisplayedChild()) break;
                    imageFlipper.setInAnimation(this, com.alderex.myapplication.R.anim.in_from_left);
                    imageFlipper.setOutAnimation(this, com.alderex.myapplication.R.anim.out_to_right);
                    imageFlipper.showNext();
                }

                // Finger moved left: child 1 is left in place and any other child steps back, e.g.
                // down at 300 and up at 100 on child 2 shows child 1. Equal x values match neither
                // branch.
                if (touchStartX > touchEndX) {
                    if (1 == imageFlipper.getDisplayedChild()) { }
                    else {
                        imageFlipper.setInAnimation(this, com.alderex.myapplication.R.anim.in_from_right);
                        imageFlipper.setOutAnimation(this, com.alderex.myapplication.R.anim.out_to_left);
                        imageFlipper.showPrevious();
                    }
                    break;
                }
        }
        // Always reports the event as not consumed.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Second press while the flag is still set: leave the activity and open the launcher in a
        // new task.
        if (backPressedOnce) {
            super.onBackPressed();
            finish();
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory( Intent.CATEGORY_HOME );
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        }

        // Every press re-arms the flag and posts ResetHomeFlagTask on the current thread's Handler
        // to run 1500 ms later.
        backPressedOnce = true;
        Toast.makeText(this, "Klik sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new ResetHomeFlagTask(this), 1500);
    }

}

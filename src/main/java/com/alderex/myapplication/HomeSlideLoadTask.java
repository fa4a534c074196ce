/*
 * Loads up to three slide images for the home screen and shows them in a fading, self-flipping
 * ViewFlipper. onPreExecute shows the progress bar, loadSlides runs on the worker thread and
 * stores the decoded bitmaps in fields of home, and showSlides then runs on the UI thread to put
 * those bitmaps into the three image views and start the flipper. The bitmaps reach the UI only
 * through home's fields, because loadSlides always returns null.
 */
package com.alderex.myapplication;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class HomeSlideLoadTask extends AsyncTask {

    final Home home;
    public HomeSlideLoadTask(Home home){
        this.home=home;
    }

    protected String loadSlides(String... params){
        Connection con = home.connector.connect();
        try {
            Statement stmt = con.createStatement();
            // Only the first row with Kode '1' is read; its Slide1, Slide2 and Slide3 columns each
            // hold one Base64 image.
            String query = "select * from tbSlide where Kode='1'";
            ResultSet rs = stmt.executeQuery(query);

            // With no matching row, every slide field keeps what home held before, and showSlides
            // shows those values.
            if (rs.next()) {
                String slide1 = rs.getString("Slide1");
                // A null column leaves that slide's fields unchanged; a bad Base64 string throws,
                // and the catch below then skips the remaining slides.
                if (slide1 != null) {
                    home.slideBytes1 = android.util.Base64.decode(slide1,Base64.DEFAULT);
                    // decodeByteArray returns null for bytes it cannot read, which leaves that
                    // image view empty.
                    home.slideBitmap1 = BitmapFactory.decodeByteArray(home.slideBytes1,0,home.slideBytes1.length);
                }

                String slide2 = rs.getString("Slide2");
                if (slide2 != null) {
                    home.slideBytes2 = android.util.Base64.decode(slide2,Base64.DEFAULT);
                    home.slideBitmap2 = BitmapFactory.decodeByteArray(home.slideBytes2,0,home.slideBytes2.length);
                }

                String slide3 = rs.getString("Slide3");
                if (slide3 != null) {
                    home.slideBytes3 = android.util.Base64.decode(slide3,Base64.DEFAULT);
                    home.slideBitmap3 = BitmapFactory.decodeByteArray(home.slideBytes3,0,home.slideBytes3.length);
                }
            }

        }catch (Exception e){
            // The error is only printed; onPostExecute still runs showSlides.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showSlides(String result){
        super.onPostExecute(result);
        home.progressBar.setVisibility(View.GONE);
        // A null bitmap clears the image view.
        home.slideImage1.setImageBitmap(home.slideBitmap1);
        home.slideImage2.setImageBitmap(home.slideBitmap2);
        home.slideImage3.setImageBitmap(home.slideBitmap3);
        //Flipper
        home.imageFlipper = (ViewFlipper)home.findViewById(R.id.backViewFlipper);
        home.slideInAnimation = AnimationUtils.loadAnimation(home,android.R.anim.fade_in);
        home.slideOutAnimation = AnimationUtils.loadAnimation(home,android.R.anim.fade_out);
        home.imageFlipper.setInAnimation(home.slideInAnimation);
        home.imageFlipper.setOutAnimation(home.slideOutAnimation);
        home.imageFlipper.setAutoStart(true);
        // 10000 ms, so each slide stays on screen for 10 seconds before the fade.
        home.imageFlipper.setFlipInterval(10000);
        home.imageFlipper.startFlipping();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        home.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadSlides((String[]) params);
    }

    @Override
    protected void onPostExecute(Object output) {
        showSlides((String)output);
    }
}

/*
 * Loads enabled SHARP products of the HEADSET category from the database on a background thread
 * and lists them in ProdukSharp. onPreExecute shows the progress bar. doInBackground queries
 * ViewProduct and, for each row, gets the image from a JPEG cache on external storage or from
 * tbProduct, decodes and caches it, and adds a ProductItem to loaded. onPostExecute hides the bar,
 * replaces the adapter's rows with loaded and sets the headset click listener. The activity's
 * image and imageBytes fields are written from the background thread for each uncached image.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProdukSharpHeadsetLoader extends AsyncTask<String, String, String>
{
    /**
     * Activity whose productHelper, progressBar, productList, products and image fields are read
     * and written here.
     */
    final ProdukSharp activity;
    ProdukAdapter adapter;
    /**
     * Gathered on the background thread and added to activity.products only in onPostExecute, on
     * the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat f;

    public ProdukSharpHeadsetLoader(ProdukSharp activity)
    {
        this.activity = activity;
        // The adapter wraps activity.products, so rows added to that list after loading are
        // what the list view shows.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        // Email from the launching intent, handed to DetailProduct on a tap; null if missing.
        this.email = this.intent.getStringExtra("Email");
        // English grouping inserts commas that the rows turn into dots: 3450000.0 gives
        // "3,450,000" and then "3.450.000". A fraction keeps its dot, so 10.5 stays "10.5".
        this.f = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params){
        File sdCard = Environment.getExternalStorageDirectory();
        // Cache folder for <IdProduct>.jpg images. The mkdirs result is not checked; a missing
        // folder only makes each cache write fail in its catch.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection throws at createStatement; the catch logs it and the list gets no new
        // rows.
        Connection connect = this.activity.productHelper.getConnection();
        try {
            Statement statement = connect.createStatement();
            String queryHeadset = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and KategoriProduct='HEADSET' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(queryHeadset);

            while (resultSet.next()) {
                double hargaToko = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idproduct = resultSet.getString("IdProduct");
                String image = resultSet.getString("IdProduct")+".jpg";
                String file = dir.getPath() + File.separator + image;

                File imgFile = new  File(file);

                // Images are cached on external storage; load from the database only when missing.
                if(!imgFile.exists()){
                    PreparedStatement preparedStatement;
                    ResultSet result;

                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    preparedStatement = connect.prepareStatement(imageQuery);
                    preparedStatement.setString(1, idproduct);
                    result = preparedStatement.executeQuery();
                    // Products without a tbProduct row are left out of the list; a null GambarList
                    // gives a row without an image.
                    if(result.next()){

                        String gambarList = result.getString("GambarList");
                        // Reset each row so the previous product's bitmap is not reused for this
                        // one.
                        this.activity.image = null;
                        if (gambarList != null) {
                            byte[] decodedString = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.imageBytes = decodedString;
                            this.activity.image = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imgFile);
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(this.activity.image, resultSet.getString("NamaProduct"), f.format(hargaToko).replaceAll(",","."), f.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));

                    }
                }
                else{
                    // If the cache file cannot be decoded, the product shows with a null bitmap,
                    // and since the file exists it is not fetched again.
                    Bitmap myImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    loaded.add(new ProductItem(myImage, resultSet.getString("NamaProduct"), f.format(hargaToko).replaceAll(",","."), f.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
            }
        } catch (Exception e) {
            // The first failure ends the loop; rows already collected are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // onPostExecute does not read this result; it uses loaded.
        return null;
    }

    @Override
    protected void onPostExecute(String result){
        this.activity.progressBar.setVisibility(View.GONE);
        // Clearing first, with the adapter over activity.products, keeps rows from an earlier load
        // on this activity out of the new list.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        // Each load sets a new listener holding this task for the activity and email.
        this.activity.productList.setOnItemClickListener(new ProdukSharpHeadsetItemClickListener(this));
    }

    @Override
    protected void onPreExecute(){
        // Runs on the main thread before doInBackground.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... text) {
        // No publishProgress call exists in this class, so this is never reached from here.
        super.onProgressUpdate(text);
    }
}

/*
 * Loads the ADVAN mouse/keyboard list for KategoriMousekeyboard on a worker thread and shows it on
 * the UI thread. onPreExecute shows the progress bar. doInBackground runs loadProducts, which
 * reads ViewProduct rows, takes each image from a cache file or from tbProduct and collects
 * ProductItem rows in loaded. onPostExecute calls showResults to hide the bar, refill
 * activity.items and rebind categoryList with an AdvanItemClickListener4. It shares the activity's
 * connector, image, imageData, items and views, and exposes email and activity to that listener.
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

/**
 * Loads enabled mouse/keyboard products of one brand in the background, then puts them into
 * activity.items, and caches each image as a JPEG file.
 */
public class AdvanProductTask2 extends AsyncTask {

    /**
     * Created on the UI thread; the email comes from the activity's launch intent and is null when
     * that intent has no Email extra.
     */
    public AdvanProductTask2(KategoriMousekeyboard activity) {
        this.activity = activity;
        // The adapter wraps activity.items, so clearing it empties the list that showResults
        // refills.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk, activity.items);
        intent=activity.getIntent();
        email=intent.getStringExtra("Email");
    }

    final KategoriMousekeyboard activity;

    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * Commas from English grouping are later replaced with dots: 2500000.0 becomes 2,500,000 and
     * then 2.500.000.
     */
    final NumberFormat formatter= NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Only the worker thread adds to this list, and showResults reads it only after the background
     * work is done.
     */
    final List<ProductItem> loaded=new ArrayList<ProductItem>();

    /**
     * Runs on the worker thread; params are ignored and the result is always null. An exception
     * stops the scan, but the rows already in loaded are still shown.
     */
    protected String loadProducts(String... params){

        File sdCard= Environment.getExternalStorageDirectory();
        File Dir=new File(sdCard.toString()+"/Android/Data","com.waw.app");
        if (!Dir.exists()){
            Dir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try; the catch logs it and no
        // rows are loaded.
        Connection con=activity.connector.getConnection();

        try {

            // Fixed filter: category MOUSEKEYBOARD, brand ADVAN, enabled rows only.
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEKEYBOARD' and MerekProduct='ADVAN' and Enable='True'";
            Statement stmt=con.createStatement();
            ResultSet productSet=stmt.executeQuery(query);

            while(productSet.next()){
                double hargaToko= productSet.getDouble("HargaOutlet");
                double hargaUser= productSet.getDouble("HargaUser");

                String IdProduct,imagePath;

                IdProduct=productSet.getString("IdProduct");

                // One cache file per product id, for example A7 maps to A7.jpg; an existing file
                // is used instead of the database image.
                String subfile=productSet.getString("IdProduct")+".jpg";
                imagePath=Dir.getPath()+File.separator+subfile;

                File profilePicture=new File(imagePath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (profilePicture.exists()){
                    // A cache file that cannot be decoded gives a null bitmap, and the product is
                    // listed without an image.
                    Bitmap image = BitmapFactory.decodeFile(profilePicture.getAbsolutePath());
                    loaded.add(new ProductItem(image, productSet.getString("NamaProduct"),formatter.format(hargaToko).replaceAll(",","."),formatter.format(hargaUser).replaceAll(",","."), productSet.getString("NamaWarna"),productSet.getString("IdProduct")));
                }
                else{
                    // Reached only for products with no cache file; it fetches the Base64 image
                    // for one id.
                    String query2="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2=con.prepareStatement(query2);
                    stmt2.setString(1,IdProduct);
                    ResultSet rs=stmt2.executeQuery();

                    // If tbProduct has no row for this id, the product is skipped entirely.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Cleared for each product so that a null GambarList does not reuse the
                        // previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws and ends the scan through the outer catch;
                            // undecodable image bytes make decodeByteArray return null.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image=BitmapFactory.decodeByteArray(activity.imageData,0,activity.imageData.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos=new FileOutputStream(profilePicture);
                                // Quality 100 JPEG, so the file content matches its .jpg name
                                // whatever format the database held.
                                activity.image.compress(Bitmap.CompressFormat.JPEG,100,fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not caching worked; the image may be null.
                        loaded.add(new ProductItem(activity.image, productSet.getString("NamaProduct"),formatter.format(hargaToko).replaceAll(",","."),formatter.format(hargaUser).replaceAll(",","."), productSet.getString("NamaWarna"),productSet.getString("IdProduct")));

                    }
                    // Each per-product statement is closed once its row is read, before the next
                    // product.
                    rs.close();
                    stmt2.close();
                }

            }
            // Reached only when the scan ends without an exception; otherwise only the connection
            // is closed, in the finally block.
            productSet.close();
            stmt.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (con!=null) con.close();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * UI thread. The adapter is cleared, the loaded rows are appended to activity.items, and then
     * the adapter and a click listener bound to this task are set on categoryList.
     */
    protected void showResults(String result){
        activity.progressBar.setVisibility(View.GONE);

        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        activity.categoryList.setOnItemClickListener(new AdvanItemClickListener4(this));

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Works because execute(new String[]{""}) arrives as that String[] itself; an array of
        // another type would throw ClassCastException.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResults((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the background work starts, and hidden again in
        // showResults.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

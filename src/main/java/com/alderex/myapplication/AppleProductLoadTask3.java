/*
 * Fetches the enabled APPLE products of category TASLAPTOP from ViewProduct over JDBC and lists
 * them on a ProdukApple screen. onPreExecute shows loadingBar, doInBackground runs loadProducts on
 * a worker thread, and onPostExecute passes control to showProducts on the main thread. A
 * product's picture is read from a JPEG cache file named after its IdProduct. If that file is
 * absent, the picture is decoded from the Base64 GambarList of tbProduct and written to the cache.
 * Results gather in the task's own list and are copied into activity.products only on the main
 * thread.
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
 * Loads enabled APPLE products in category TASLAPTOP on a background thread, then puts them into
 * activity.products and shows them in productList on the main thread.
 */
public class AppleProductLoadTask3 extends AsyncTask<String,String,String> {

    /**
     * Screen whose dataHelper, products, loadingBar and productList this task uses; its image and
     * imageBytes fields are overwritten while each uncached picture is decoded.
     */
    final ProdukApple activity;
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread in loadProducts and read in showProducts after AsyncTask
     * has switched back to the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Comma-grouped English format whose commas loadProducts turns into dots, so 2500000.0 becomes
     * "2,500,000" and then "2.500.000".
     */
    final NumberFormat priceFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Creates the adapter over activity.products, the same list showProducts fills, and reads the
     * Email extra from the intent that launched the activity.
     */
    public AppleProductLoadTask3(ProdukApple activity) {
        this.activity=activity;
        this.adapter=new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent=activity.getIntent();
        this.email=intent.getStringExtra("Email");
    }

    /**
     * Worker-thread body: it does not read its arguments and its result is always null. Items are
     * appended in query order, and an exception ends the loop while keeping what was gathered
     * before it.
     */
    protected String loadProducts(String... strings) {

        File root=Environment.getExternalStorageDirectory();
        // Cache folder under external storage. A folder that cannot be created is not reported
        // here; each later cache write then fails with an IOException that is caught and printed.
        File folder=  new File(root.toString()+"/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A null connection makes createStatement throw inside the try, so nothing is loaded and
        // close is skipped.
        Connection con = this.activity.dataHelper.connect();
        Statement st;
        ResultSet rs;

        try{
            st=con.createStatement();
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct where MerekProduct='APPLE' and KategoriProduct='TASLAPTOP' and Enable='True'";
            rs=st.executeQuery(query);

            while (rs.next()){


                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id=rs.getString("IdProduct");
                // Cache file name is the id plus .jpg, e.g. an IdProduct of A12 maps to A12.jpg.
                String fileName=rs.getString("IdProduct")+".jpg";

                String pathWithName = folder.getPath() + File.separator + fileName;
                File filePath=new File(pathWithName);

                // A cache hit skips the tbProduct query. A file that fails to decode still yields
                // an item, with a null bitmap.
                if(filePath.exists()){
                    Bitmap bitmap=BitmapFactory.decodeFile(filePath.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }

                else {
                    String queryImage="select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement psImage=con.prepareStatement(queryImage);
                    psImage.setString(1, id);
                    ResultSet rsImage=psImage.executeQuery();
                    // Products without a tbProduct row are not added.
                    if(rsImage.next()){
                        String gambarList = rsImage.getString("GambarList");
                        // Cleared for each row because image is a field on the activity. Otherwise
                        // a null GambarList would carry over the previous product's picture into
                        // this item and its cache file.
                        this.activity.image = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image=BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                FileOutputStream fos=new FileOutputStream(filePath);
                                // JPEG at quality 100, so this id is served from the file on the
                                // next load.
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even if the cache write failed, and with a null image when
                        // GambarList was null or undecodable.
                        loaded.add(new ProductItem(this.activity.image, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Ends the pass at the failing row; already gathered items still reach the list.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * On the main thread: hides loadingBar, clears the adapter, copies loaded into
     * activity.products, then sets the adapter and an AppleItemClickListener12 bound to this task
     * on productList.
     */
    protected void showProducts(String string) {
        activity.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        this.activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new AppleItemClickListener12(this));
    }

    /**
     * Only defers to the base class; loadProducts publishes no progress.
     */
    @Override
    protected void onProgressUpdate(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    /**
     * Main thread, before the background work; showProducts hides the bar afterwards.
     */
    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}

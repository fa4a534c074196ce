/*
 * Loads the enabled flashdisk products of the brand fixed in the query and shows them in the
 * activity's list view. onPreExecute shows the progress bar, doInBackground runs loadProducts on a
 * worker thread to fill loaded, and onPostExecute runs showProducts. showProducts hides the bar,
 * moves loaded into activity.productList and sets HuaweiItemClickListener18 on the list. Each
 * image is read from a JPEG named after the product id under external storage. If that file is
 * missing, the image is decoded from Base64 in tbProduct and written there for later loads,
 * passing through the activity's bitmap and imageBytes fields.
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

public class HuaweiProductTask3 extends AsyncTask<String, String, String> {

    final KategoriFlashdisk activity;

    public HuaweiProductTask3(KategoriFlashdisk activity) {
        this.activity = activity;
        // Built over activity.productList, the same list showProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // The Email extra is read once; getStringExtra gives null when the launching intent lacks
        // it, and that null is passed on to DetailProduct as is.
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;


    /**
     * English grouping marks thousands with commas, which the loaders swap for dots: a price of
     * 1500000.0 formats as 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the worker thread and always returns null. A single query lists the products, and
     * any exception ends the loop but keeps the items already in loaded.
     */
    protected String loadProducts(String... strings) {
        File extstore = Environment.getExternalStorageDirectory();
        File myNewFolder = new File(extstore.toString() + "/Android/Data", "com.waw.app");

        // If the folder cannot be created, every file lookup misses and each cache write throws an
        // IOException that is caught, so images keep coming from the database.
        if (!myNewFolder.exists()){
            myNewFolder.mkdirs();
        }

        Connection myConnRequest = activity.connector.getConnection();
        try {
            String myQueryRequest = "select IdProduct," +
                    "NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable from ViewProduct where KategoriProduct='FLASHDISK' and MerekProduct='HUAWEI' and Enable='True'";
            Statement myStR = myConnRequest.createStatement();
            ResultSet myRsR = myStR.executeQuery(myQueryRequest);
            while (myRsR.next()) {
                double hargaOutlet = myRsR.getDouble("HargaOutlet");
                double hargaUser = myRsR.getDouble("HargaUser");


                final String id = myRsR.getString("IdProduct");

                String namaPhoto = myRsR.getString("IdProduct") + ".jpg";
                String path = myNewFolder.getPath() + File.separator + namaPhoto;
                File destinationFile = new File(path);

                // If File Is Exists
                if (destinationFile.exists()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(destinationFile.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, myRsR.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), myRsR.getString("NamaWarna"), myRsR.getString("IdProduct")));
                } else {
                    //If File image itu nda ada maka dia akan melakukan perintah dibawa (Kedua Method itu berbeda)
                    String QueryImages = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement myStR2 = myConnRequest.prepareStatement(QueryImages);
                    myStR2.setString(1, id);
                    ResultSet myRsImage = myStR2.executeQuery();
                    // With no tbProduct row for the id and no cached file, the product is not
                    // added to loaded at all.
                    if (myRsImage.next()) {

                        String gambarList = myRsImage.getString("GambarList");
                        // Reset per row so that a null GambarList gives this item no image instead
                        // of the previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch logs, ending the load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Cached before the item is added, so the next load takes the file branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(destinationFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when activity.bitmap is null, so a product whose image is
                        // absent or undecodable still shows its name and prices.
                        loaded.add(new ProductItem(activity.bitmap, myRsR.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), myRsR.getString("NamaWarna"), myRsR.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // The error is only printed; onPostExecute still runs and shows whatever loaded holds.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (myConnRequest != null) {
                try {
                    myConnRequest.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // Adapter and listener are set on each run; the listener keeps this task to reach activity
        // and email.
        activity.listView.setOnItemClickListener(new HuaweiItemClickListener18(this));

    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}

/*
 * Loads enabled VIVO products of category SPEAKER on a background thread and displays them in the
 * ProdukVivo list. onPreExecute reveals the progress bar, and doInBackground runs loadProducts.
 * loadProducts reads ViewProduct and fetches each picture from a JPEG cache on external storage;
 * when the file is missing, it decodes the picture from Base64 in tbProduct and saves it to the
 * cache. Items collect in loaded. onPostExecute runs showProducts on the UI thread, which hides
 * the bar, adds the items to activity.produkList and sets the adapter plus a
 * SpeakerItemClickListener18. activity.bitmap and activity.imageBytes are used as shared scratch
 * fields for decoding.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoadSpeakerTask4 extends AsyncTask<String, String, String> {
    ProdukAdapter adapter;
    /**
     * loadProducts fills it on the worker thread; showProducts reads it only after doInBackground
     * returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final ProdukVivo activity;
    final Intent intent;
    final String email;
    /**
     * Commas from ENGLISH grouping become dots in both prices, so 1500000.0 turns into 1,500,000
     * and then 1.500.000.
     */
    final NumberFormat numberFormat;

    public LoadSpeakerTask4(ProdukVivo activity) {
        // Wraps activity.produkList, so rows added there in showProducts are what the list
        // shows.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.produkList);
        this.activity = activity;
        this.intent = activity.getIntent();
        // Taken from the activity's launch extras; it is null when Email was not supplied.
        this.email = intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Its arguments are ignored. Each ViewProduct row produces at most one ProductItem, in query
     * order.
     */
    protected String loadProducts(String... strings) {
        File publicSDStorage = Environment.getExternalStorageDirectory();
        File folder = new File(publicSDStorage.toString() + "/Android/Data",
                "com.waw.app");
        if (!folder.exists()){
            folder.mkdirs();
        }

        // When connect() returns null, createStatement throws, the catch logs it and no products
        // are shown.
        Connection connection = activity.connector.connect();

        try {
            ResultSet result = connection.createStatement().executeQuery
                    ("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and KategoriProduct='SPEAKER' and Enable='True'");
            // An exception on any row stops the loop; whatever is already in loaded is still
            // shown.
            while (result.next()) {
                double outlet = result.getDouble("HargaOutlet");
                double user = result.getDouble("HargaUser");
                String id = result.getString("IdProduct");

                // The file name is the id followed by .jpg, e.g. K03 gives K03.jpg under folder.
                String name = result.getString("IdProduct")+".jpg";
                String filePath = folder.getPath()+ File.separator+name;
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    // decodeFile yields null for a file it cannot read, so the product shows
                    // without a picture.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
                            .getAbsolutePath());
                    // The outlet price is passed before the user price.
                    loaded.add(
                            new ProductItem(
                                    myBitmap,result.getString("NamaProduct"),numberFormat.format(outlet).replaceAll(",","."),numberFormat.format(user).replaceAll(",","."),
                                    result.getString("NamaWarna"),result.getString("IdProduct")
                            )
                    );
                } else {
                    // Image not cached yet: load it from the database and save it to the folder
                    String gambarproduk = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = connection.prepareStatement(gambarproduk);
                    statement.setString(1, id);
                    ResultSet gambar = statement.executeQuery();
                    // No tbProduct row for this id means the product is omitted.
                    if (gambar.next()) {
                        String gambarList = gambar.getString("GambarList");
                        // Reset per row so that a null GambarList cannot reuse the image of the
                        // prior row.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imgFile);
                                // JPEG at quality 100; from then on this product takes the cached
                                // file branch.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, result.getString("NamaProduct"),numberFormat.format(outlet).replaceAll(",","."),numberFormat.format(user).replaceAll(",",".")
                                ,result.getString("NamaWarna"), result.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; the result travels through loaded instead.
        return null;
    }

    protected void showProducts(String string) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared first, so only this run's items remain in the list.
        adapter.clear();
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // This task supplies activity and email to the listener.
        activity.listView.setOnItemClickListener(new SpeakerItemClickListener18(this));
    }

    protected void publishProgressUpdate(String... string) {
        // Passes values on to AsyncTask's base onProgressUpdate.
        super.onProgressUpdate(string);
    }

    @Override
    protected String doInBackground(String[] strings) {
        // Runs off the UI thread; execute arguments pass through without being read.
        return loadProducts(strings);
    }

    @Override
    protected void onPreExecute() {
        // Called on the UI thread before background work starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String products) {
        showProducts(products);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        publishProgressUpdate(values);
    }
}

/*
 * Loads enabled SANDISK products of the MODEM category from a database on a background thread and
 * shows them in the activity's list. onPreExecute shows the progress bar, doInBackground builds
 * ProductItem objects into loaded, and onPostExecute, back on the main thread, moves them into
 * activity.productList, attaches the adapter and sets a ModemItemClickListener15. Images are
 * cached as JPEG files named after IdProduct, so only rows without a cached file make a second
 * query. Images fetched from the database pass through the activity's productBitmap and
 * productImageBytes fields.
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

public class SandiskModemLoadTask extends AsyncTask<String, String, String> {
    final ProdukSandisk activity;
    /**
     * Given activity.productList as its data when the task is built.
     */
    ProdukAdapter adapter;
    /**
     * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs after
     * doInBackground returns, so no locking is needed.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once at construction; it is null if the activity's intent had no Email extra, and the
     * click listener forwards it as is.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, which the code later swaps for dots.
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SandiskModemLoadTask (ProdukSandisk activity){
        this.activity=activity;
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.productList);
        intent=activity.getIntent();
        email=intent.getStringExtra("Email");
    }
    @Override
    protected String doInBackground(String... strings) {
        // The cache directory sits under external storage; if it cannot be made, the cache write
        // later throws IOException, which the inner catch logs while the product is still listed.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File myFile = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }
        // If this returns null, createStatement throws a NullPointerException inside the try, the
        // loop never runs, and the list ends up empty.
        Connection connection = this.activity.connector.getConnection();
        try {
            Statement statement1 = connection.createStatement();
            // Only rows whose Enable column is the text 'True' and whose brand and category match
            // are read.
            ResultSet rsProduk = statement1.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and KategoriProduct='MODEM' and Enable='True'");
            while (rsProduk.next()) {
                // Example: HargaOutlet 1500000 formats to "1,500,000", then to "1.500.000" after
                // the replace.
                double harga = rsProduk.getDouble("HargaOutlet");
                double hargauser=rsProduk.getDouble("HargaUser");
                String idProduk = rsProduk.getString("IdProduct");
                // Example: id P01 maps to P01.jpg in the cache directory; the file's existence
                // alone decides whether the database image is fetched.
                String isian = rsProduk.getString("IdProduct") + ".jpg";
                String path = myFile.getPath() + File.separator + isian;
                File file = new File(path);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot read, and the item is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rsProduk.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."),rsProduk.getString("NamaWarna"),rsProduk.getString("IdProduct")));
                } else {
                    // A new PreparedStatement is made for each uncached row and stays open until
                    // the connection closes.
                    String querysoal = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = connection.prepareStatement(querysoal);
                    statement2.setString(1, idProduk);
                    ResultSet imageResult = statement2.executeQuery();
                    // If tbProduct has no row for the id, this product is skipped and never added
                    // to loaded.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset so a null GambarList cannot reuse the previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // GambarList is Base64 text; Base64.decode throws
                            // IllegalArgumentException on bad input, which the outer catch takes,
                            // ending the whole loop, while decodeByteArray returns null for bytes
                            // that are not an image.
                            this.activity.productImageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.productImageBytes, 0, this.activity.productImageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Re-encodes at JPEG quality 100, so the cached file is a fresh
                                // encoding rather than the stored bytes.
                                this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not caching worked, with a null image when GambarList
                        // was null or would not decode.
                        loaded.add(new ProductItem(this.activity.productBitmap,rsProduk.getString("NamaProduct"),numberFormat.format(harga).replaceAll(",","."),numberFormat.format(hargauser).replaceAll(",","."),rsProduk.getString("NamaWarna"),rsProduk.getString("IdProduct")));
                    }
                }
            }

        }catch (Exception e) {
            // Any SQL or runtime error stops the loop, but items already in loaded are still shown
            // by onPostExecute.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try{
                    connection.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // onPostExecute ignores this value and reads loaded instead.
        return null;
    }
    @Override
    protected void onPreExecute () {
        // Runs on the main thread before doInBackground, so the bar is visible during the queries.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onPostExecute (String asyncTaskResult){
        this.activity.progressBar.setVisibility(View.GONE);
        this.adapter.clear();
        // Items join the list the adapter was built with before the adapter is attached to the
        // list view.
        this.activity.productList.addAll(loaded);
        activity.productListView.setAdapter(this.adapter);
        // A new listener is set on each run and reads email from this task.
        activity.productListView.setOnItemClickListener(new ModemItemClickListener15(this));
    }
    @Override
    protected void onProgressUpdate (String... values){
        super.onProgressUpdate(values);
    }
}

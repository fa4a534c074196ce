/*
 * Loads the enabled MICROSD products of brand SANDISK on a background thread and shows them in the
 * activity's product list. doInBackground runs one query against the product view and builds a
 * ProductItem for each row, with two formatted prices. Images come from a JPEG cache on external
 * storage, or, when a product's file is absent, from a Base64 column in tbProduct, and are cached
 * if they decode. Items collect in loaded; onPostExecute hides the progress bar, moves them into
 * activity.products, sets the adapter and installs the click listener that opens the detail
 * screen.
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

public class SandiskMicrosdTask extends AsyncTask<String, Void, String> {

    final KategoriMicrosd activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Only doInBackground adds here, and onPostExecute copies the contents, so activity.products
     * is never written from the background thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping, e.g. 25000.0 gives "25,000", which the replaceAll calls below turn into
     * "25.000".
     */
    final NumberFormat priceFormat =  NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SandiskMicrosdTask(KategoriMicrosd act){

        this.activity = act;
        // The adapter wraps activity.products, which onPostExecute appends to.
        adapter =new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");

    }

    @Override
    protected String doInBackground(String... params) {
        final File externalFilesDir = Environment.getExternalStorageDirectory();
        // If this directory cannot be created, the FileOutputStream below throws an IOException,
        // which is caught, and the item is still listed.
        final File myDir = new File(externalFilesDir.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // If connect returns null, createStatement throws; that exception, like any SQL error,
        // ends the loop in the catch below, and items already collected are still shown.
        Connection con = activity.connector.connect();
        try {
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='MICROSD' and MerekProduct='SANDISK' and Enable='True'";
            Statement st = con.createStatement();
            final ResultSet hasil = st.executeQuery(sql);

            while(hasil.next()){

                double hargaoutlet = hasil.getDouble("HargaOutlet");
                double hargauser = hasil.getDouble("HargaUser");

                String idproduct = hasil.getString("IdProduct");
                // Named after the product id, e.g. P01 maps to P01.jpg in myDir.
                final String BitmapName = ((hasil.getString("IdProduct")) + ".jpg");
                final String CompletePath = myDir.getPath() + File.separator + BitmapName;
                // images are cached on external storage; fetch from the database only when missing
                final File file = new File(CompletePath);
                if(!file.exists()){
                    String sql2 = "select IdProduct,GambarList from tbProduct " +
                            "where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(sql2);
                    st2.setString(1, idproduct);
                    final ResultSet hasil2 = st2.executeQuery();
                    // Products without a tbProduct row are left out of the list.
                    if (hasil2.next()){
                        String gambarList = hasil2.getString("GambarList");
                        // Reset for each product so that a null GambarList gives a null image
                        // instead of the previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Quality 100 JPEG; on later loads this file exists and the
                                // tbProduct query is skipped.
                                activity.image.compress(Bitmap.CompressFormat.JPEG,100,fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Up to three decimals are kept before the swap, e.g. 1234.5 becomes
                        // "1,234.5", then "1.234.5".
                        loaded.add(new ProductItem(activity.image,hasil.getString("NamaProduct"),
                                priceFormat.format(hargaoutlet).replaceAll(",","."),priceFormat.format(hargauser).replaceAll(",","."),
                                hasil.getString("NamaWarna"),hasil.getString("IdProduct")));
                    }
                }
                else{
                    // Returns null for an unreadable file; the item is still listed, and the file
                    // is not fetched again.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,hasil.getString("NamaProduct"),
                            priceFormat.format(hargaoutlet).replaceAll(",","."),priceFormat.format(hargauser).replaceAll(",","."),
                            hasil.getString("NamaWarna"),hasil.getString("IdProduct")));

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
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

        // Not used; onPostExecute reads loaded.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first keeps the rows of an earlier load out of the list the adapter wraps.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener relies only on the tapped row's views.
        activity.productList.setOnItemClickListener(new SandiskItemClickListener3(this));
    }
}

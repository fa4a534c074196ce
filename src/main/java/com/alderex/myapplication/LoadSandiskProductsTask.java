/*
 * Loads the enabled COOLER products of the one brand fixed in the SQL on a background thread and
 * shows them in the KategoriCooler activity's list. onPreExecute shows the progress bar.
 * doInBackground builds ProductItem rows into loaded, taking each image from a JPEG file cache on
 * external storage or, failing that, from the database. onPostExecute moves the rows into
 * cooler.products, binds the adapter and installs the item click listener. The task shares the
 * activity's connector, products list, progress bar, list view and its image and imageBytes
 * fields.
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

public class LoadSandiskProductsTask extends AsyncTask<String, Void, String> {

    ProdukAdapter adapter;
    /**
     * Filled only by doInBackground and read only by onPostExecute, so rows reach the shared
     * products list on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, and each caller swaps them for dots, so
     * 1250000.0 prints as "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriCooler cooler;

    public LoadSandiskProductsTask(KategoriCooler cooler)
    {
        this.cooler = cooler;
        // Built over cooler.products, the same list onPostExecute appends rows to.
        adapter = new ProdukAdapter(cooler, R.layout.posisiproduk, cooler.products);
        intent = cooler.getIntent();
        // Kept so the item click listener can pass the same "Email" extra on to the detail screen.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar stays visible for the whole
        // query.
        cooler.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String[] params) {
        // Never reassigned, so doInBackground returns null and onPostExecute receives null.
        String hasilnya = null;
        File externalStorage = Environment.getExternalStorageDirectory();
        // This is the image cache folder, created before the loop so that each cached file below
        // has a parent folder to be written into.
        File appfolder = new File(externalStorage.toString()+"/Android/Data", "com.waw.app");
        if (!appfolder.exists()) {
            appfolder.mkdirs();
        }
        // If connect returns null, createStatement throws a NullPointerException that the catch
        // below takes, and the list is shown empty.
        Connection con = cooler.connector.connect();

        try {

            Statement st = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,"+
                    "NamaWarna,Enable from ViewProduct where KategoriProduct='COOLER' and MerekProduct='SANDISK' and Enable='True'";
            ResultSet rs = st.executeQuery(query);

            while (rs.next()) {
                // HargaOutlet goes into price and HargaUser into price1, and ProductItem receives
                // them in that order.
                double price = rs.getDouble("HargaOutlet");
                double price1 = rs.getDouble("HargaUser");
                String IdProduct = rs.getString("IdProduct");
                // The cache file is named after the product id, so id A12 maps to A12.jpg in
                // appfolder.
                String filename = rs.getString("IdProduct")+".jpg";
                String path = appfolder.getPath()+File.separator+filename;
                File file = new File(path);
                // use the cached image if present, otherwise load it from the database and cache it
                if(file.exists()) {
                    // decodeFile gives null for an unreadable file, and the row is still added
                    // with that null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),
                            numberFormat.format(price).replaceAll(",", "."),
                            numberFormat.format(price1).replaceAll(",", "."), rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                }else {
                    // One extra query runs on the same connection for each product that has no
                    // cached file.
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st1 = con.prepareStatement(query1);
                    st1.setString(1, IdProduct);
                    ResultSet rs1 = st1.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Reset first, so that a null GambarList cannot reuse the previous row's
                        // bitmap in the shared field.
                        cooler.image = null;
                        if (gambarList != null) {
                            // A malformed Base64 string throws IllegalArgumentException, which
                            // ends the whole loop in the outer catch. decodeByteArray returns null
                            // for bytes it cannot read as an image.
                            cooler.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            cooler.image = BitmapFactory.decodeByteArray(cooler.imageBytes, 0, cooler.imageBytes.length);
                        }
                        // Writing the decoded image here makes the next load take the file branch.
                        // An image that is missing or will not decode is not cached.
                        if (cooler.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // The cached file is a re-encoding at the highest JPEG quality,
                                // not the stored bytes.
                                cooler.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Fields are in the same order as in the cached branch, and cooler.image
                        // may be null here.
                        loaded.add(new ProductItem(cooler.image, rs.getString("NamaProduct"),
                                numberFormat.format(price).replaceAll(",", "."),
                                numberFormat.format(price1).replaceAll(",", "."), rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e) {
            // Any SQL or decode failure ends the loop here, and rows already in loaded are still
            // shown.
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

        return hasilnya;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground, whether or not the load failed.
        cooler.progressBar.setVisibility(View.GONE);
        // clear comes before addAll, so the rows added next are not removed by it.
        adapter.clear();
        cooler.products.addAll(loaded);
        // Setting the adapter again makes the list read the now filled products list.
        cooler.productList.setAdapter(adapter);
        // The listener is given the task itself, so it can reach cooler and email when a row is
        // tapped.
        cooler.productList.setOnItemClickListener(new SandiskItemClickListener18 (this) );
    }
}

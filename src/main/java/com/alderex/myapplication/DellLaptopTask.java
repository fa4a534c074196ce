/*
 * Loads the enabled DELL products in the TASLAPTOP category on a background thread and lists them
 * in the ProdukDell screen. onPreExecute shows the progress bar. doInBackground queries
 * ViewProduct and, for each row, takes the image from a JPEG cache on external storage, or else
 * decodes the Base64 image stored in tbProduct and caches it. Finished items gather in loaded.
 * onPostExecute hides the progress bar, moves the items into activity.products, sets the adapter
 * and attaches a DellLaptopItemClickListener. The activity's productBitmap and imageBytes fields
 * hold each image briefly during the load.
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

public class DellLaptopTask extends AsyncTask<String, String, String> {
    final ProdukDell activity;
    ProdukAdapter adapter;
    /**
     * Written only by doInBackground and read only in onPostExecute, so activity.products is
     * changed on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which the load replaces with dots: 250000.0 becomes "250,000"
     * and then "250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public DellLaptopTask(ProdukDell activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added to that list in onPostExecute
        // appear once the adapter is set there.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Taken once here and handed on by the click listener as the "Email" extra.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... args) {
        return loadProducts(args);
    }

    protected String loadProducts(String... args) {
        File extstore = Environment.getExternalStorageDirectory();
        // Cache folder for product images, created when missing; each file is named by the product
        // id plus ".jpg".
        File myFilesDir = new File(extstore.toString() + "/Android/Data", "com.waw.app");
        if (!myFilesDir.exists()) {
            myFilesDir.mkdirs();
        }

        // A null con makes createStatement throw; the catch logs it and no products are listed.
        Connection con = activity.connector.connect();
        try {
            Statement stmt = con.createStatement();
            // Filters to MerekProduct 'DELL', KategoriProduct 'TASLAPTOP' and Enable 'True'; each
            // column is later read by its name.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='DELL' and KategoriProduct='TASLAPTOP' and Enable='True'");
            while (rs.next()) {
                double HrgOtlet = rs.getDouble("HargaOutlet");
                double HrgUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = myFilesDir.getPath() + File.separator + fileName;

                // Use the cached image if present, otherwise load it from the database and cache it
                File file = new File(path);
                // When the file exists, no tbProduct query is made; if it cannot be decoded,
                // decodeFile returns null and the item has no image.
                if (file.exists() == true) {
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b,
                            rs.getString("NamaProduct"),
                            priceFormat.format(HrgOtlet).replaceAll(",","."),
                            priceFormat.format(HrgUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // The id goes in as a bound parameter, so it is compared as plain text.
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stat1 = con.prepareStatement(query1);
                    stat1.setString(1, idProduct);
                    ResultSet rs1= stat1.executeQuery();
                    // Products without a matching tbProduct row are skipped and never reach the
                    // list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared for every row so the image of a previous product cannot carry
                        // over to this one.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Later loads read this file instead of fetching the image from
                                // the database.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(HrgOtlet).replaceAll(",","."),
                                priceFormat.format(HrgUser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // One failure stops the whole loop; whatever is already in loaded is still displayed.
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
        // Always null; onPostExecute ignores its result.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Emptying the adapter first keeps items from a previous run out of the new list.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Passing this task gives the listener access to the activity and the email.
        activity.productList.setOnItemClickListener(new DellLaptopItemClickListener(this));
    }
}

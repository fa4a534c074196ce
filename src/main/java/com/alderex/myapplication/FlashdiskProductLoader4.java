/*
 * Runs the flashdisk list load as an AsyncTask: onPreExecute shows the progress bar,
 * doInBackground turns each matching row into a ProductItem, and onPostExecute hides the bar,
 * fills the list and binds FlashdiskItemClickListener14. Images come from a JPEG file named by
 * product id, or else from a Base64 column that is then saved to that file. Each uncached image
 * overwrites the activity's productBitmap and imageBytes.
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
 * Loads enabled Samsung flashdisks on a background thread, then appends them to
 * activity.productList, the same list the adapter is built over.
 */
public class FlashdiskProductLoader4 extends AsyncTask<String, String, String> {
    final ProdukSamsung activity;
    ProdukAdapter adapter;
    /**
     * Written only on the background thread and read in showProducts afterwards; AsyncTask makes
     * those writes visible to onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the launching intent, null when the Email extra is absent, and forwarded to
     * the detail screen on a tap.
     */
    final String email;
    /**
     * English grouping uses commas, which are then swapped for dots: 1500000.0 formats as
     * 1,500,000 and shows as 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public FlashdiskProductLoader4(ProdukSamsung activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        // If the directory cannot be made, a later image write throws and is logged, and the
        // product is still listed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so nothing loads and the
        // finally block skips the close.
        Connection Connect = activity.connectionHelper.getConnection();
        try {
            Statement stmt = Connect.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SAMSUNG' and KategoriProduct='FLASHDISK' and Enable='True'");
            while (rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String stringFileName = rs.getString("IdProduct") + ".jpg";
                String stringFile = dir.getPath() + File.separator + stringFileName;
                File f = new File(stringFile);
                // Use the cached image when present, otherwise fetch it from the database and cache it
                if (f.exists()) {
                    // decodeFile returns null for an unreadable file, and the row is then listed
                    // with no image.
                    Bitmap bp = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bp, rs.getString("NamaProduct"), priceFormat.format(hargaToko).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {

                    // Runs once per uncached product on the same connection while the outer result
                    // set is still open.
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = Connect.prepareStatement(query);
                    statement.setString(1, idProduct);
                    ResultSet imageResult = statement.executeQuery();
                    // A product with no tbProduct row is never added to loaded.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset first so a null GambarList cannot reuse the previous product's
                        // bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop with earlier products kept.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);

                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), priceFormat.format(hargaToko).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // Any SQL or decode error ends the loop here; doInBackground still returns normally,
            // so onPostExecute shows what loaded holds.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (Connect != null) {
                try {
                    Connect.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String feed) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        // Binding after the append lets the list view read the filled list; the listener carries
        // this task's email.
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new FlashdiskItemClickListener14(this));
    }

    protected void updateProgress(String... item) {
        super.onProgressUpdate(item);
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs off the UI thread; the params are passed on but loadProducts reads none of them.
        return loadProducts(params);
    }

    @Override
    protected void onProgressUpdate(String... item) {
        updateProgress(item);
    }

    @Override
    protected void onPostExecute(String feed) {
        showProducts(feed);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

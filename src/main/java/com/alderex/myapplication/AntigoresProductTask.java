/*
 * Loads the enabled products of one brand in the ANTIGORES category in the background and shows
 * them in the activity's list. onPreExecute shows the progress bar, doInBackground fills the
 * private loaded list, and onPostExecute hides the bar, moves those rows into activity.products,
 * sets the adapter and installs a click listener that opens product details. Each image is read
 * from a JPEG cache file named after the product id. Failing that, it is decoded from Base64 text
 * in tbProduct and written to that cache, using the activity's bitmap and imageBytes fields as
 * scratch space.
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

//Class cara nampilin Product
public class AntigoresProductTask extends AsyncTask<String, String, String> {
    /**
     * The activity owns the products list, progress bar and list view that this task reads and
     * writes on the UI thread.
     */
    final ProdukEvercoss activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    private final List<ProductItem> loaded = new ArrayList<>();

    //Constructor
    public AntigoresProductTask(ProdukEvercoss activity) {
        this.activity = activity;
        // Bound to activity.products, the same list onPostExecute fills, so the rows appear once
        // onPostExecute sets this adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the starting intent has no Email extra; the click listener passes it on as is.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Creates the cache folder under external storage when it is absent. If that fails, the
        // later file write throws an IOException that the inner catch logs.
        File sdCard = Environment.getExternalStorageDirectory();
        String path = sdCard.toString() + "/Android/Data";
        File folder = new File(path, "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // If this returns null, createStatement throws, the outer catch logs it, and loaded stays
        // empty.
        Connection con = activity.connector.getConnection();

        try {
            Statement st = con.createStatement();

            //Query untuk ngambil datanya di dari ViewProduct
            final String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EVERCOSS' and KategoriProduct='ANTIGORES' and Enable='True'";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                double hrgout = rs.getDouble("HargaOutlet");
                double hrgusr = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // For id A12 the cache file is A12.jpg inside the cache folder.
                String fname = String.format("%s.jpg", rs.getString("IdProduct"));
                String fullpath = folder.getPath() + File.separator + fname;
                File file = new File(fullpath);
                // A cached file skips the second query. If the file no longer decodes, decodeFile
                // returns null and the row is listed without an image.
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The outlet price goes before the user price. 1500000.0 is formatted as
                    // 1,500,000 and then becomes 1.500.000; a SQL NULL price reads as 0.0 and
                    // shows as 0.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hrgout).replaceAll(",", "."), priceFormat.format(hrgusr).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(query2);
                    st2.setString(1, idProduct);
                    ResultSet rs2 = st2.executeQuery();
                    // With no tbProduct row the product is left out of the list; with a null
                    // GambarList it is listed without an image.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a product without image text does not reuse
                        // the previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hrgout).replaceAll(",", "."), priceFormat.format(hrgusr).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, including bad Base64 that makes Base64.decode throw
            // IllegalArgumentException. Rows already in loaded are still shown.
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

        // The result is unused; onPostExecute reads loaded instead.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the list before filling it, so a rerun shows only this category's rows.
        adapter.clear();
        // Runs on the UI thread after doInBackground returns, so loaded is complete here.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Each run installs a new listener holding this task, so clicks reach this task's activity
        // and email.
        activity.productList.setOnItemClickListener(new AntigoresItemClickListener5(this));
    }
}

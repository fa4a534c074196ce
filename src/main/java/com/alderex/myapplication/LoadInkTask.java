/*
 * Background loader that queries enabled ink products of one fixed brand from a database view,
 * builds a ProductItem for each row with its picture and formatted prices, and shows them in the
 * activity's list. onPreExecute shows the progress bar, doInBackground runs loadProducts on a
 * worker thread to fill the loaded list, and onPostExecute calls showProducts on the main thread
 * to move that list into activity.products and attach the adapter and click listener. Pictures are
 * cached as JPEG files named by product id. A missing file is rebuilt from a Base64 column in a
 * second query, using the activity's image and imageBytes fields as scratch space.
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

public class LoadInkTask extends AsyncTask<String, String, String> {
    final ProdukSharp activity;
    /**
     * Built over activity.products, the same list that showProducts clears and refills.
     */
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and read only afterwards in showProducts, so the shown list
     * is not changed while the query runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which the loader replaces with dots: 1250000.0 formats as
     * "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadInkTask(ProdukSharp activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Read once here and forwarded by the click listener. It is null if the activity was
        // started without that extra.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        // Cache directory for product pictures. If it cannot be created, the later JPEG write
        // throws IOException, which is only logged.
        File dir = new File(sdCardDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The finally block below closes this connection, so it cannot be used after the load.
        Connection con = activity.productHelper.getConnection();

        try {
            Statement stmt = con.createStatement();
            // Brand and category are fixed in the query, and only rows whose Enable column is the
            // text 'True' come back.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and KategoriProduct='TINTA' and Enable='True'");

            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");

                String idp = rs.getString("IdProduct");
                // The cache key is the product id plus ".jpg". For example, id P01 is cached as
                // P01.jpg in that directory.
                String fileName = rs.getString("IdProduct") + ".jpg";
                File image = new File(dir.getPath() + File.separator + fileName);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()) {
                    // decodeFile returns null for a file it cannot decode; the item is still
                    // added, with no picture.
                    Bitmap productBitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(productBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String gambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(gambar);
                    stmt2.setString(1, idp);
                    ResultSet rss = stmt2.executeQuery();
                    // If tbProduct has no row for this id, no item is added for the product at
                    // all.
                    if (rss.next()) {
                        String gambarList = rss.getString("GambarList");
                        // Reset so that a picture left from an earlier row is not reused when this
                        // row's column is null.
                        activity.image = null;
                        if (gambarList != null) {
                            // Base64 text that cannot be decoded throws IllegalArgumentException
                            // into the outer catch, which ends the loop; items added before it are
                            // kept.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(image);
                                // Once written, the file is read on later runs instead of querying
                                // the picture column again.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when the picture is null, so a product without a picture
                        // still appears.
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, including a null connection, stops reading rows; showProducts still
            // shows the items collected so far.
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
        // Nothing uses the result, so onPostExecute receives null.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first removes the items of any earlier load before the new rows are added.
        adapter.clear();
        // The items go into activity.products, the list the adapter was built over; setting the
        // adapter next makes the view show them.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Replaces any earlier listener so that taps carry this task's email.
        activity.productList.setOnItemClickListener(new InkItemClickListener8(this));
    }

    protected void updateProgress(String... args) {
        super.onProgressUpdate(args);
    }

    @Override
    protected String doInBackground(String[] parameters) {
        // The parameters are passed through, but loadProducts does not read them.
        return loadProducts(parameters);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the worker starts, so the bar stays up for the whole
        // query.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String[] args) {
        updateProgress(args);
    }
}

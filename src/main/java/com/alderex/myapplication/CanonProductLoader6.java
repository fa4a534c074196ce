/*
 * Loads enabled CANON smartwatch products from the database on a background thread and lists them
 * in the activity. onPreExecute shows the progress bar, and doInBackground runs loadProducts. For
 * each row of the product view, loadProducts reads a per-product JPEG file, or else decodes the
 * Base64 image in tbProduct and writes that file, storing ProductItem rows in loaded.
 * onPostExecute then calls showProducts on the UI thread to hide the bar, replace the list's rows,
 * attach the adapter and set the click listener. Loading writes activity.bitmap and
 * activity.imageBytes.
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

public class CanonProductLoader6 extends AsyncTask<String, String, String>
{
    final KategoriSmartwatch activity;
    ProdukAdapter adapter;
    /**
     * Written only on the background thread and read by showProducts after loading completes.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the launching intent has no Email extra; it is passed on unchanged with each
     * click.
     */
    final String email;
    /**
     * English grouping, so 2750000.0 formats as 2,750,000 and becomes 2.750.000 after replacing
     * commas with dots.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter wraps activity.products itself, so rows added after loading appear once it is
     * attached.
     */
    public CanonProductLoader6(KategoriSmartwatch activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread ahead of doInBackground, so the bar is visible during the load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        // If the folder cannot be created, the FileOutputStream below throws a caught IOException
        // and the product is still listed.
        File folder = new File(sdcard.toString() + "/" + "Android/Data", "com.waw.app");
        if (!folder.exists())
        {
            folder.mkdirs();
        }

        Connection conn;
        // If connect returns null, createStatement throws into the catch, nothing loads and the
        // finally block skips close.
        conn = activity.connector.connect();
        try{

            Statement stmt = conn.createStatement();
            // Filters on category, on brand CANON and on the string True in Enable.
            ResultSet rs2 = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct where KategoriProduct='SMARTWATCH' and MerekProduct='CANON' and Enable='True'");
            while (rs2.next())
            {
                double rp_outlet = rs2.getDouble("HargaOutlet");
                double rp_user = rs2.getDouble("HargaUser");
                String idproduk = rs2.getString("IdProduct");
                // Cache file named after the product id; for example, id A12 maps to A12.jpg.
                String imgname = rs2.getString("IdProduct") + ".jpg";
                String path = folder.getPath() + File.separator + imgname;
                File gambar = new File(path);
                // Use the cached image file if present, otherwise load it from the database and cache it
                if (!gambar.exists())
                {
                    String SelectQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = conn.prepareStatement(SelectQuery);
                    imageStmt.setString(1, idproduk);
                    ResultSet rs3 = imageStmt.executeQuery();
                    // No tbProduct row for the id means no ProductItem, so the product is dropped
                    // from the list.
                    if (rs3.next()) {
                        String gambarList = rs3.getString("GambarList");
                        // Reset so that a null GambarList leaves no bitmap from the previous
                        // product.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException to the outer catch,
                            // which ends the loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Null when the bytes do not decode to an image.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // The file exists from here on, so a failure while writing leaves one that
                        // later runs treat as cached.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(gambar);
                                // Writes a new JPEG at quality 100 from the decoded bitmap rather
                                // than the original bytes.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even if caching failed; the bitmap may be null.
                        loaded.add(new ProductItem(activity.bitmap, rs2.getString("NamaProduct"), numberFormat.format(rp_outlet).replaceAll(",", "."),
                                numberFormat.format(rp_user).replaceAll(",", "."), rs2.getString("NamaWarna"), rs2.getString("IdProduct")));
                    }
                }
                else
                {
                    // Null if the cached file does not decode, for example one that is partly
                    // written; the row is still listed.
                    Bitmap bitmap = BitmapFactory.decodeFile(gambar.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs2.getString("NamaProduct"), numberFormat.format(rp_outlet).replaceAll(",", "."),
                            numberFormat.format(rp_user).replaceAll(",", "."), rs2.getString("NamaWarna"), rs2.getString("IdProduct")));
                }
            }
        }
        catch (Exception ex) {
            // A failure ends the loop; rows already in loaded are still shown.
            ex.printStackTrace();
        }
        finally {
            // Closing the connection also closes its statements and result sets.
            try {
                // Skips close when connect gave null; a failure from close is printed and the
                // method still returns.
                if (conn != null) conn.close();
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
        }

        // Always null; showProducts ignores the argument.
        return null;
    }

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Clear runs before addAll; in the reverse order the fresh rows would be cleared.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        // The listener keeps this loader for its activity and email.
        activity.productListView.setOnItemClickListener(new CanonItemClickListener7(this));
    }
}

/*
 * Work is split across AsyncTask's threads. onPreExecute shows the progress bar. doInBackground
 * queries the database, builds rows into a private list and caches product images as JPEG files on
 * external storage. onPostExecute hides the bar, moves the rows into the activity's product list,
 * and installs the adapter and a row click listener that reads this task's activity and email. The
 * connector, progress bar, list view and scratch image fields all belong to the activity.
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

/**
 * Loads enabled Canon ink products (MerekProduct CANON, KategoriProduct TINTA) off the UI thread,
 * then adds them to activity.products and binds the list in onPostExecute.
 */
public class LoadCanonProductsTask2 extends AsyncTask<String, String, String> {
    ProdukCanon activity;

    ProdukAdapter adapter;
    /**
     * Rows are collected here off the UI thread and copied into activity.products only in
     * onPostExecute, so the list the adapter shows is not changed while the query runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public LoadCanonProductsTask2(ProdukCanon activity) {
        super();
        this.activity = activity;
        // The adapter wraps activity.products, the same list onPostExecute appends to, so rows
        // added there show once the adapter is set.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        // Both finals are assigned here even though they are declared below. The click listener
        // reads email from this task and passes it to the detail screen.
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    final Intent intent;
    final String email;

    @Override
    protected String doInBackground(String... params) {
        // English grouping uses commas, which are swapped for dots below. For example, 1250000.0
        // formats as "1,250,000" and is shown as "1.250.000".
        final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        final File dir = Environment.getExternalStorageDirectory();
        final File folder = new File(dir.toString()+"/Android/Data", "com.waw.app");

        if (!folder.exists())
        {
            // The folder is created before any image is cached, so the JPEG writes below have a
            // directory to go into.
            folder.mkdirs();
        }

        // If connect returns null, createStatement throws and the catch logs it. The finally block
        // then skips closing, and no rows are shown.
        final Connection Con = activity.connector.connect();
        try {
            final ResultSet rs = Con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and KategoriProduct='TINTA' and Enable='True'");
            while (rs.next())
            {
                final double hargaOutlet = rs.getDouble("HargaOutlet");
                final double hargaUser = rs.getDouble("HargaUser");
                final String idProduct = rs.getString("IdProduct");
                // The cache file is named after the product id, so once a file exists the database
                // image for that id is no longer read.
                final String fileName = rs.getString("IdProduct") + ".jpg";
                final String fileLoc = folder.getPath()+ File.separator+fileName;
                final File f = new File(fileLoc);
                if (f.exists())
                {
                    // Use the cached image from external storage
                    final Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // decodeFile returns null for a file it cannot decode; the row is still added,
                    // with a null bitmap.
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",", "."),
                            numberFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    // Fetch the image from the database and cache it as JPEG
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement imageQuery = Con.prepareStatement(query2);
                    imageQuery.setString(1, idProduct);
                    final ResultSet imageResult = imageQuery.executeQuery();
                    // If no tbProduct row matches, this product is left out of the list entirely,
                    // unlike in the cached branch.
                    if (imageResult.next())
                    {
                        String gambarList = imageResult.getString("GambarList");
                        // This is reset for each row so that a product with no stored image does
                        // not reuse the previous row's bitmap left in the activity's shared field.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                final FileOutputStream out = new FileOutputStream(f);
                                // Quality 100 is the highest JPEG setting. Later runs read this
                                // file instead of querying the database.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"),
                                numberFormat.format(hargaOutlet).replaceAll(",", "."),
                                numberFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure ends the loop early. Rows gathered before it stay in loaded and are
            // still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (Con != null) {
                try {
                    Con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String s) {

        activity.progressBar.setVisibility(View.GONE);

        // The adapter is cleared before this run's rows are appended to the list it wraps, so the
        // clear cannot drop them.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new CanonListItemClickListener(this));
    }
}

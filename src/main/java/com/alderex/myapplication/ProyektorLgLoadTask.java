/*
 * Loads the enabled LG projectors from the ViewProduct view on a background thread and lists them
 * in the KategoriProyektor activity. onPreExecute shows the progress bar, doInBackground runs
 * loadProducts to collect rows into loaded, and onPostExecute calls showProducts on the UI thread.
 * A product's image is read from its JPEG file under external storage when that file exists.
 * Otherwise it is decoded from a Base64 column in tbProduct and saved to that file. Taps on rows
 * go to ProyektorLgItemClickListener, which uses the email stored here.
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

public class ProyektorLgLoadTask extends AsyncTask {
    ProdukAdapter adapter;
    /**
     * loadProducts fills this on the background thread, and showProducts reads it on the UI thread
     * once doInBackground is done.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final KategoriProyektor activity;
    final Intent intent;
    final String email;
    /**
     * Gives comma-grouped output that the loader converts to dots: 980000.0 becomes "980,000" and
     * then "980.000".
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProyektorLgLoadTask(KategoriProyektor activity) {
        this.activity = activity;
        // The adapter is built over activity.products, the same list that showProducts fills.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        // Taken once from the launching intent and forwarded to the detail screen; null if the
        // intent lacks the extra.
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null; the rows are passed on through loaded, and params is never read.
     */
    protected String loadProducts(String... params) {
        // Here we collect our rows for the adapter.
        File sdcard = Environment.getExternalStorageDirectory();
        // Cache files live directly in this folder as IdProduct plus ".jpg", one per product id.
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        String filename;
        // Made on first use so the cache files written below have somewhere to go.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Opened outside the try so the finally block can close it after the queries, however they
        // end.
        final Connection connection = activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            // Returns only rows with category PROYEKTOR, brand LG and Enable equal to the text
            // True, in database order.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PROYEKTOR' and MerekProduct='LG' and Enable='True'";
            ResultSet response = statement.executeQuery(query);
            while (response.next()) {
                double hargaOutlet = response.getDouble("HargaOutlet");
                double hargaUser = response.getDouble("HargaUser");
                final String idProduct = response.getString("IdProduct");
                filename = response.getString("IdProduct") + ".jpg";
                File Photo = new File(folder.getPath() + File.separator + filename);
                // Use the cached image if present, otherwise load it from the database and cache it.
                if (Photo.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(Photo.getAbsolutePath());
                    // For a cache file that cannot be decoded, decodeFile returns null and the
                    // product is still listed without an image.
                    loaded.add(new ProductItem(myBitmap, response.getString("NamaProduct"), format.format(hargaOutlet).replaceAll(",", "."), format.format(hargaUser).replaceAll(",", "."), response.getString("NamaWarna"), response.getString("IdProduct")));
                } else {
                    // Runs once for every product with no cache file, reusing the connection and
                    // binding the id as its parameter.
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResponse = imageStatement.executeQuery();
                    // A product missing from tbProduct is skipped and does not appear in the list.
                    if (imageResponse.next()) {
                        String gambarList = imageResponse.getString("GambarList");
                        // The activity's bitmap field is shared across all rows, so it is cleared;
                        // a null GambarList then leaves this product without an image rather than
                        // showing the previous product's.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Once this file is written, the next load takes the cached branch and
                        // skips the query. The image is stored re-encoded as JPEG at quality 100.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(Photo);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The product is listed even when no image decoded or the cache file could
                        // not be saved.
                        loaded.add(new ProductItem(activity.bitmap, response.getString("NamaProduct"), format.format(hargaOutlet).replaceAll(",", "."), format.format(hargaUser).replaceAll(",", "."), response.getString("NamaWarna"), response.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // An error anywhere stops the loop; rows collected up to that point stay in loaded and
            // are still shown.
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
        return null;
    }

    /**
     * Runs on the UI thread. It hides the progress bar, adds the loaded rows to activity.products,
     * then sets the adapter and the click listener; result is not used.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // This replaces any adapter and item listener set by an earlier task on the same list
        // view.
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new ProyektorLgItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Executes on a worker thread, so all database and file work stays off the UI thread.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Since loadProducts returns null, this cast never fails.
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the load begins and hidden by showProducts once it ends.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

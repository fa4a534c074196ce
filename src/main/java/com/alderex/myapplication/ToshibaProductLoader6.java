/*
 * Loads the enabled products for one category and one brand, both fixed in the query, and shows
 * them in the KategoriTongsis activity's list. onPreExecute shows the progress bar, doInBackground
 * runs loadProducts on a worker thread, and onPostExecute passes control to showProducts on the
 * main thread. loadProducts collects ProductItem objects into the loaded list. It takes each image
 * from a JPEG file cache on external storage, or on a cache miss from a Base64 column in
 * tbProduct, which it then writes to that cache. The worker thread also writes the activity's
 * bitmap and imageBytes fields, so those hold the last image fetched.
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

public class ToshibaProductLoader6 extends AsyncTask {
    final KategoriTongsis activity;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread and read by showProducts after it ends,
     * which keeps activity.products untouched until the main thread takes over.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts a comma every three digits, and the add calls swap those for dots, so
     * a price of 1250000 becomes 1,250,000 and then 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Builds the adapter over activity.products and reads the Email extra from the intent that
     * started the activity. The email is null if that extra is absent.
     */
    public ToshibaProductLoader6(KategoriTongsis activity)
    {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String ... params) {
        File extStorage = Environment.getExternalStorageDirectory();
        // The cache is a fixed subfolder under Android/Data at the external storage root, and each
        // product's image is stored there as its IdProduct plus .jpg.
        File cacheImages = new File(extStorage.toString() + "/Android/Data", "com.waw.app");

        // If the folder cannot be created, opening the output stream below throws
        // FileNotFoundException, an IOException. The image is then not cached, but the product is
        // still listed.
        if(!cacheImages.exists())
            cacheImages.mkdirs();

        // If getConnection returns null, createStatement throws NullPointerException, which the
        // catch below takes. The finally block then skips the close, and the list comes up empty.
        Connection connection = activity.helper.getConnection();

        try {
            Statement prodStmt = connection.createStatement();
            // Only rows whose Enable column holds the string True are loaded, for the category and
            // brand literals written in this query.
            String prodSql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TONGSIS' and MerekProduct='TOSHIBA' and Enable='True'";
            ResultSet prodRs = prodStmt.executeQuery(prodSql);

            // A failure partway through ends this loop but keeps the items already added, and
            // showProducts still shows them because the exception is caught below.
            while(prodRs.next()) {
                // getDouble returns 0 for a SQL NULL, so a missing price is shown as 0.
                double Price = prodRs.getDouble("HargaOutlet");
                double UserPrice = prodRs.getDouble("HargaUser");
                String id = prodRs.getString("IdProduct");
                String fileName = prodRs.getString("IdProduct") + ".jpg";
                String path = cacheImages.getPath() + File.separator + fileName;
                File cachedImage = new File(path);
                // A cache hit skips the second query. decodeFile returns null for a file it cannot
                // decode, and the item is then listed without an image.
                if (cachedImage.exists()) {
                    Bitmap bmp;
                    bmp = BitmapFactory.decodeFile(cachedImage.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, prodRs.getString("NamaProduct"), priceFormat.format(Price).replaceAll(",","."), priceFormat.format(UserPrice).replaceAll(",","."), prodRs.getString("NamaWarna"), prodRs.getString("IdProduct")));
                } else {
                    // Image not cached yet: fetch it from the database and store it on disk
                    PreparedStatement stmt = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    // The id is bound as a parameter rather than joined into the SQL. If tbProduct
                    // has no row for it, the product is left out of the list entirely.
                    stmt.setString(1, id);
                    ResultSet rs = stmt.executeQuery();
                    if(rs.next()){
                        String img = rs.getString("GambarList");
                        // Reset first so that a null column does not leave the previous product's
                        // image in activity.bitmap and attach it to this one.
                        activity.bitmap = null;
                        if (img != null) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which ends the whole loop through the outer catch.
                            activity.imageBytes = Base64.decode(img, Base64.DEFAULT);

                            // decodeByteArray returns null for bytes it cannot read as an image.
                            activity.bitmap = BitmapFactory.decodeByteArray(
                                    activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(cachedImage);
                                // Re-encodes the image as JPEG at quality 100, so the cached file
                                // is a new encoding, not the bytes stored in the database.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Uses activity.bitmap, which is null when GambarList was null or could
                        // not be decoded. Such a product gets no cache file, so every later load
                        // queries it again.
                        loaded.add(new ProductItem(activity.bitmap,prodRs.getString("NamaProduct"),priceFormat.format(Price).replaceAll(",","."), priceFormat.format(UserPrice).replaceAll(",","."), prodRs.getString("NamaWarna"), prodRs.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts ignores its argument.
        return null;
    }

    protected void showProducts(String result) {
        // Runs on the main thread after loadProducts. It clears the adapter, then appends the
        // loaded items to activity.products, the list the adapter was built on, and only then
        // attaches the adapter and the row click listener.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener is given this task so it can read activity and email after the task has
        // finished.
        activity.productList.setOnItemClickListener(new ToshibaItemClickListener16(ToshibaProductLoader6.this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The array passed to execute arrives here, and loadProducts does not read its contents.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the bar stays visible for the whole
        // load until showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

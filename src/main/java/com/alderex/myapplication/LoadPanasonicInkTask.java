/*
 * Loads the enabled rows of ViewProduct that match the brand and category fixed in the query, then
 * shows them in the ProdukPanasonic activity's list view. The call order follows AsyncTask.
 * onPreExecute shows the progress bar. doInBackground runs loadProducts on a worker thread and
 * fills the loaded list. onPostExecute runs showProducts on the UI thread, which hides the bar and
 * hands the items to the adapter. Each product image is read from a JPEG file cache on external
 * storage named by IdProduct. When that file is missing, the image comes from the base64
 * GambarList column of tbProduct and is written to the cache.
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

public class LoadPanasonicInkTask extends AsyncTask {
    final ProdukPanasonic activity;

    /**
     * Builds the adapter over activity.productList and reads the email from the intent that
     * launched the activity. ProductItemClickListener19 later forwards that email.
     */
    public LoadPanasonicInkTask(final ProdukPanasonic activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and copied into productList only in showProducts. The
     * adapter's backing list is therefore not changed while rows are still loading.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Formats with English digit grouping, and each price then has its commas turned into dots:
     * 1250000.0 becomes "1,250,000" and then "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Always returns null. Its real output is the loaded list, which showProducts reads after this
     * method returns.
     */
    protected String loadProducts(final String... strings) {

        final File sdCard = Environment.getExternalStorageDirectory();
        // Cache directory for product images under the external storage root; it is created on the
        // first run if absent.
        File path = new File(sdCard.toString() + "/Android/Data", "com.waw.app");

        if(!path.exists()) {
            path.mkdirs();
        }


        // If this returns null, the first query call inside the try throws, the catch logs it, and
        // nothing is listed.
        final Connection con = activity.connector.getConnection();

        try {

            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='PANASONIC' and KategoriProduct='TINTA' and Enable='True'";

            final ResultSet rs = con.createStatement().executeQuery(query);

            // Each row adds at most one item. A row with no cached file and no matching tbProduct
            // row adds nothing.
            while (rs.next()) {
                final double outletHarga = rs.getDouble("HargaOutlet");
                final double userHarga = rs.getDouble("HargaUser");

                final String fileName = rs.getString("IdProduct");

                // The cache file name is the product id plus ".jpg", so id "A12" maps to "A12.jpg"
                // in the cache directory.
                final String productName = rs.getString("IdProduct") + ".jpg";
                final File file = new File(path.getPath() + File.separator + productName);

                // use the cached image if present, otherwise load it from the database and cache it
                if(file.exists()) {
                    // decodeFile returns null for an unreadable file, and the item is then still
                    // listed with a null bitmap.
                    final Bitmap loadedImage = BitmapFactory.decodeFile(file.getAbsolutePath());

                    // Outlet price is passed before user price, and both go through the same
                    // comma-to-dot formatting.
                    loaded.add(new ProductItem(loadedImage, rs.getString("NamaProduct"),
                            priceFormat.format(outletHarga).replaceAll(",", "."),
                            priceFormat.format(userHarga).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                }
                else {
                    String queryImage = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = con.prepareStatement(queryImage);
                    imageStatement.setString(1, fileName);
                    // The id is bound as a parameter, so it is not spliced into the SQL text.
                    ResultSet rsImage = imageStatement.executeQuery();

                    if (rsImage.next()) {
                        // The decoded bytes and bitmap are kept on the
                        // activity fields.
                        String gambarList = rsImage.getString("GambarList");
                        // Reset for each row so that a null GambarList cannot reuse the bitmap
                        // decoded for an earlier product.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Written at JPEG quality 100. The next run finds this file and
                                // takes the cached branch instead of querying tbProduct.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not a bitmap was decoded, so a product without an image
                        // appears with a null bitmap.
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"),
                                priceFormat.format(outletHarga).replaceAll(",", "."),
                                priceFormat.format(userHarga).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }


                }
            }

        } catch (Exception ex) {
            // Any failure stops the loop, but the items already collected stay in the loaded list
            // and are still shown.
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

        return null;
    }

    protected void showProducts(final String s) {
        // This runs on the UI thread through onPostExecute, after the rows have been loaded.
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the new items are added to productList, the list it was
        // built over, so the list shows only this load's results.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The listener is given this task so it can reach both the activity and the email read in
        // the constructor.
        activity.productListView.setOnItemClickListener(new ProductItemClickListener19(LoadPanasonicInkTask.this));
    }

    protected void updateProgress(final String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        // Runs on the worker thread; the result it returns is the null from loadProducts.
        return loadProducts((String[]) strings);
    }

    @Override
    protected void onPostExecute(Object o) {
        // The null result casts to String without error, and showProducts ignores it.
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work, so the bar is visible until
        // showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}

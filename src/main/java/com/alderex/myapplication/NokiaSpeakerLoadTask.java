/*
 * Fetches the enabled NOKIA speaker rows and turns each into a ProductItem with a bitmap and two
 * dot-grouped price strings. The AsyncTask lifecycle sets the order. onPreExecute shows
 * activity.progressBar, doInBackground runs loadProducts off the UI thread to fill loaded, and
 * onPostExecute calls showList. showList hides the bar, appends loaded to activity.products and
 * attaches a NokiaSpeakerItemClickListener. The class shares the ProdukNokia activity's products,
 * productList, progressBar and productHelper, and it uses the activity's imageBytes and
 * imageBitmap fields as scratch space while decoding. The result string is always null and
 * showList ignores it.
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
 * Loads enabled NOKIA speakers for activity.products in the background, then binds the list and
 * its click handler on the UI thread. Images come from a JPEG cache filled from the database.
 */
public class NokiaSpeakerLoadTask extends AsyncTask {
    /**
     * Built over activity.products; showList empties it before the fresh rows are appended to that
     * same list.
     */
    ProdukAdapter adapter;
    /**
     * Filled only inside loadProducts; its rows reach activity.products in showList, which runs
     * from onPostExecute on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the launching intent's "Email" extra (null if absent) and forwarded by the click
     * listener to DetailProduct.
     */
    final String email;
    /**
     * English grouping inserts commas, which loadProducts swaps for dots.
     */
    final NumberFormat numberFormat;
    final ProdukNokia activity;
    public NokiaSpeakerLoadTask(ProdukNokia activity)   {
        // The adapter wraps activity.products itself, so rows added in showList appear once it
        // binds the adapter.
        this.adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast expects execute to have been given String arguments; loadProducts does not read
        // them.
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // o is the null that loadProducts returns.
        showList((String)o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }

    protected void updateProgress(String... values)  {
        // Hands straight to the base AsyncTask handler; loadProducts publishes no progress.
        super.onProgressUpdate(values);
    }

    protected void showList(String result)  {
        activity.progressBar.setVisibility(View.GONE);
        // Runs before the append so the adapter starts from empty on each bind.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this object so that a tap can reach activity and email.
        activity.productList.setOnItemClickListener(new NokiaSpeakerItemClickListener(NokiaSpeakerLoadTask.this));
    }

    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Image cache directory on external storage, one "<IdProduct>.jpg" per product. The mkdirs
        // result is not checked; if it fails, writing a cached image throws and is caught below.
        final File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists())
            dir.mkdirs();

        final String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and KategoriProduct='SPEAKER' and Enable='True'";
        // If getConnection returns null, createStatement throws a NullPointerException. The catch
        // logs it, loaded stays empty and the finally block skips close.
        final Connection conn = activity.productHelper.getConnection();

        try {
            final Statement statement = conn.createStatement();
            final ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                // getDouble yields 0 for a SQL NULL price, which then formats as "0".
                final double hargaToko = resultSet.getDouble("HargaOutlet");
                final double hargaUser = resultSet.getDouble("HargaUser");
                final String IdProduct = resultSet.getString("IdProduct");
                final String fileIdProduct = resultSet.getString("IdProduct") + ".jpg";
                // For example, IdProduct "P01" maps to "<cache dir>/P01.jpg".
                final String imagePath = dir.getPath() + File.separator + fileIdProduct;
                final File archiveFile = new File(imagePath);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (archiveFile.exists())   {
                    // A cached file is never refreshed from the database; if it will not decode,
                    // decodeFile returns null and the item is listed without an image.
                    final Bitmap bitmap = BitmapFactory.decodeFile(archiveFile.getAbsolutePath());

                    // For example, 1500000.0 formats as "1,500,000" and becomes "1.500.000". Up to
                    // three fraction digits survive, so 1234.5 becomes "1.234.5".
                    loaded.add(new ProductItem(
                            bitmap,
                            resultSet.getString("NamaProduct"),
                            numberFormat.format(hargaToko).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                }   else {
                    final String sqlGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement statement2 = conn.prepareStatement(sqlGambar);
                    statement2.setString(1, IdProduct);
                    final ResultSet resultSet2 = statement2.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (resultSet2.next())    {
                        String gambarList = resultSet2.getString("GambarList");
                        // Reset first so a product whose GambarList is null does not inherit the
                        // previous product's bitmap.
                        activity.imageBitmap = null;
                        if (gambarList != null) {
                            // GambarList holds Base64 text. Malformed input throws
                            // IllegalArgumentException, which ends the whole loop through the
                            // outer catch, and an undecodable payload leaves the bitmap null.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.imageBitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.imageBitmap != null) {
                            try {
                                final FileOutputStream fileOutputStream = new FileOutputStream(archiveFile);
                                // Re-encodes as JPEG at quality 100, so later runs read this
                                // re-encoded copy rather than the database bytes.
                                activity.imageBitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The bitmap may be null here, giving an item without an image that will
                        // be fetched again next run.
                        loaded.add(new ProductItem(
                                activity.imageBitmap,
                                resultSet.getString("NamaProduct"),
                                numberFormat.format(hargaToko).replaceAll(",","."),
                                numberFormat.format(hargaUser).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }

            }
        }   catch (Exception e) {
            // Any failure stops the loop, but rows already in loaded stay and are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Results travel through the loaded field, not this return value.
        return null;
    }
}

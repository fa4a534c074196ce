/*
 * Loads the enabled projector-category rows of ViewProduct in the background, attaches an image to
 * each, and then displays them in the activity's list. The order is fixed by AsyncTask:
 * onPreExecute shows the progress bar, doInBackground builds the loaded list off the UI thread,
 * and onPostExecute hides the bar, copies the rows into activity.productList, sets the adapter and
 * adds ProjectorItemClickListener8. Images are read from a JPEG cache keyed by IdProduct. If the
 * cached file is missing, the image is decoded from the Base64 GambarList of tbProduct and saved
 * to the cache. The background work uses activity.productBitmap and activity.imageBytes as scratch
 * space.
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
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProjectorLoadTask5 extends AsyncTask<String, String, String> {
    final ProdukPanasonic activity;
    ProdukAdapter adapter;
    /**
     * Written only on the background thread and handed to productList in onPostExecute, after
     * doInBackground has finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the launching intent's Email extra when the task is created (null if that extra
     * is absent) and passed on by the click listener.
     */
    final String Email;
    /**
     * Formats with comma grouping that the rows then replace with dots: 2500000 becomes
     * "2,500,000" and is stored as "2.500.000".
     */
    final NumberFormat formatter;

    public ProjectorLoadTask5(ProdukPanasonic produk) {
        activity = produk;
        // Wraps activity.productList itself, so rows added there appear once this
        // adapter is attached in onPostExecute.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        Email = intent.getStringExtra("Email");
        formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        String path = Environment.getExternalStorageDirectory().toString();
        // Images are cached as IdProduct plus .jpg inside Android/Data/com.waw.app on external
        // storage.
        File file = new File(path + File.separator + "Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }

        // A null connection makes createStatement throw inside the try, so the load ends logged
        // and empty, and the finally does not call close.
        Connection connect = activity.connector.connect();
        try {
            Statement statement = connect.createStatement();
            // A fixed query for one brand, category PROYEKTOR, and rows whose Enable is the text
            // 'True'.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='PANASONIC' and KategoriProduct='PROYEKTOR' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                double harga = resultSet.getDouble("HargaOutlet");
                double hargauser = resultSet.getDouble("HargaUser");
                String IdProduct = resultSet.getString("IdProduct");
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path2 = file.getPath() + File.separator + fileName;
                File imageFile = new File(path2);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // A cache file that fails to decode yields a null bitmap, and the row is still
                    // added.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, resultSet.getString("NamaProduct"),
                            formatter.format(harga).replaceAll(",", "."),
                            formatter.format(hargauser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                } else {
                    // Issued once for each row without a cache file, with IdProduct bound as a
                    // parameter.
                    PreparedStatement stmt2 = connect.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt2.setString(1, IdProduct);
                    ResultSet resultSet2 = stmt2.executeQuery();
                    // With no tbProduct match the product is not added at all.
                    if (resultSet2.next()) {
                        String gambarList = resultSet2.getString("GambarList");
                        // Cleared for each product so that a null GambarList cannot reuse the
                        // bitmap decoded for an earlier row.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                OutputStream outStream = new FileOutputStream(imageFile);
                                // Saved as JPEG at quality 100, so later loads read this id from
                                // the cache file instead of the database.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when caching failed or no bitmap decoded, in which case the
                        // image is null.
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"),
                                formatter.format(harga).replaceAll(",", "."),
                                formatter.format(hargauser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure in the middle of the loop stops it, while the rows collected so far are
            // kept and displayed.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The return value is ignored, because the rows travel through the loaded field.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing happens before the new rows are appended, so the rows just loaded survive it.
        adapter.clear();
        activity.productList.addAll(loaded);
        // Attaches the adapter created over productList in the constructor.
        activity.productListView.setAdapter(adapter);
        // The listener reaches the activity and Email through this task.
        activity.productListView.setOnItemClickListener(new ProjectorItemClickListener8(this));
    }
}

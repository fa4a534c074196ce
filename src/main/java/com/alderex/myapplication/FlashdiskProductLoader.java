/*
 * Fills one ProdukApple screen's list as an AsyncTask. onPreExecute shows the loading bar, and
 * doInBackground runs loadProducts on a worker thread to fill loaded. onPostExecute then calls
 * showProducts on the UI thread to move those rows into the activity's products list and set the
 * row click handler. Each image is read from a JPEG cached under the product id. On a miss it is
 * decoded from a Base64 database column and written to that file, using the activity's image and
 * imageBytes fields as scratch space.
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
 * Loads enabled APPLE flashdisk products off the UI thread for the activity's list, caching each
 * product image as a JPEG on external storage.
 */
public class FlashdiskProductLoader extends AsyncTask {


    final ProdukApple activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Commas from English grouping are swapped for dots below: 1250000.0 formats as "1,250,000"
     * and is shown as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter is built over the activity's own products list, the same list showProducts
     * fills. email is null when the opening intent lacks that extra.
     */
    public FlashdiskProductLoader(ProdukApple receiverActivity) {
        activity = receiverActivity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");

    }

    /**
     * Ignores its arguments and returns null. Its output is the rows added to loaded: one per
     * queried product, minus cache misses that have no tbProduct row.
     */
    protected String loadProducts(String... args) {

        File extStore = Environment.getExternalStorageDirectory();
        File directory = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        // The folder is made on first run so that image writes have somewhere to go. If that
        // fails, each write throws an IOException that is caught per image.
        if (!directory.exists()) {
            directory.mkdirs();

        }

        // A null connection makes createStatement throw, which the catch below logs, so the list
        // comes up empty.
        Connection conn = activity.dataHelper.connect();

        try {
            Statement stmt2 = conn.createStatement();
            String sql2 = "select IdProduct,NamaProduct,KategoriProduct," +
                    "MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where MerekProduct='APPLE' " +
                    "and KategoriProduct='FLASHDISK' and Enable='True'";

            ResultSet rs = stmt2.executeQuery(sql2);
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String idproduk = rs.getString("IdProduct");
                String fname = rs.getString("IdProduct") + ".jpg";
                String pathOfImage;
                pathOfImage = directory.getPath() + File.separator + fname;
                File f = new File(pathOfImage);
                // On a hit the file is used as is, so a changed database image is not seen while
                // the file exists. A file that will not decode gives a null bitmap.
                if (f.exists()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());

                    String harga = priceFormat.format(hargaOutlet).replaceAll(",", ".");
                    String userharga = priceFormat.format(hargauser).replaceAll(",", ".");

                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), harga, userharga, rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {

                    String sql3 = "select IdProduct,GambarList " +
                            "from tbProduct where IdProduct=?";

                    PreparedStatement stmt3 = conn.prepareStatement(sql3);
                    stmt3.setString(1, idproduk);
                    ResultSet rs3 = stmt3.executeQuery();

                    if (rs3.next()) {

                        String gambarList = rs3.getString("GambarList");
                        // Reset on each miss so that a null column or a failed decode cannot carry
                        // the previous product's image into this row.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which jumps to the
                            // outer catch and ends the loop with only the earlier rows kept.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out2 = new FileOutputStream(f);
                                // Re-encodes the decoded bitmap at quality 100 instead of copying
                                // the stored bytes, so the file is a JPEG whatever format the
                                // column held.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out2);

                                out2.flush();
                                out2.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        String harga = priceFormat.format(hargaOutlet).replaceAll(",", ".");
                        String userharga = priceFormat.format(hargauser).replaceAll(",", ".");

                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), harga, userharga, rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }

                }

            }

        } catch (Exception ex) {
            // Any failure stops the whole loop here; rows already in loaded are still shown by
            // showProducts.
            ex.printStackTrace();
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

        return null;

    }

    // When the product has been laded, then show it on the screen

    protected void showProducts(String result) {

        // Runs on the UI thread through onPostExecute and does not read its result. The adapter is
        // cleared before the loaded rows are added to the list it was built over.
        activity.loadingBar.setVisibility(View.GONE);

        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // OnClickListener that takes us to the product's info activity

        activity.productList.setOnItemClickListener(new FlashdiskItemClickListener3(this)
        );


    }

    protected void reportProgress(String... values) {

        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Worker thread. The raw array is cast to String[] only to match the signature of
        // loadProducts.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }

}

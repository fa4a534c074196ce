/*
 * Loads the enabled ASUS powerbanks from ViewProduct on a worker thread and lists them in
 * KategoriPowerbank's category list. The AsyncTask steps run in order: onPreExecute shows the
 * progress bar, doInBackground calls loadProducts to fill loaded, and onPostExecute calls
 * showProducts on the UI thread. Images are read from an IdProduct.jpg cache on external storage,
 * or else decoded from Base64 in tbProduct and cached. The activity's image and imageData fields
 * are used as scratch space for each fetch.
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

public class AsusPowerbankLoadTask extends AsyncTask{
    /**
     * Formats with commas, which are then swapped for dots, so 250000.0 becomes "250,000" and then
     * "250.000".
     */
    final NumberFormat formatDollar = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriPowerbank activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read only after it ends, in showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the screen was started without an Email extra.
     */
    final String email;
    public AsusPowerbankLoadTask(KategoriPowerbank activity) {
        this.activity = activity;
        // these depend on the activity, so they are set after it
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null always, and the results go to loaded. Any exception stops the scan, while the
     * rows already added stay and are shown. A null connection fails at createStatement and so
     * yields an empty list.
     */
    protected String loadProducts(String... strings) {
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // The cache path is the external storage root plus Android/Data/com.waw.app, so the image
        // for product A7 is stored as A7.jpg inside it.
        File myDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if(!myDir.exists()) {
            myDir.mkdirs();
        }

        Connection connection = activity.connector.getConnection();
        try {
            // The brand filter ASUS and the category are part of the query text, and Enable must
            // equal the string True.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK'" +
                    " and MerekProduct='ASUS' and Enable='True'");
            while(resultSet.next()) {
                double harga = resultSet.getDouble("HargaOutlet");
                double hargauser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");

                String fname = resultSet.getString("IdProduct") + ".jpg";

                File file = new File (myDir.getPath() + File.separator + fname);

                // use the cached image if present, else fetch it from the database and cache it
                if(file.exists ()) {
                    // A cache file that cannot be decoded gives a null bitmap, so the row is
                    // listed without a picture and the image is not refetched.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),
                            formatDollar.format(harga).replaceAll(",","."), formatDollar.format(hargauser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));

                } else {
                    String cariGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt = connection.prepareStatement(cariGambar);
                    stmt.setString(1, idProduct);
                    ResultSet rs = stmt.executeQuery();
                    // A product with no tbProduct row is skipped. A product with a null GambarList
                    // is listed with no image.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Cleared for each product because the field is shared across iterations.
                        // Otherwise a missing image would show the previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws, and the outer catch ends the
                            // load.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),
                                formatDollar.format(harga).replaceAll(",", "."), formatDollar.format(hargauser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                    // The per-product statement and its result set are closed inside the loop, so
                    // they do not pile up over a long list. They are not reached if an exception
                    // is thrown earlier.
                    rs.close();
                    stmt.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();


        } finally {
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

    protected void showProducts(String result) {
        // Runs on the UI thread after loadProducts has returned.
        activity.progressBar.setVisibility(View.GONE);
        // Reset first so repeated runs do not duplicate rows.
        adapter.clear();
        // activity.items is the list that the adapter was constructed with.
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener keeps this task, so taps use its activity and email.
        activity.categoryList.setOnItemClickListener(new AsusPowerbankItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Worker thread; the cast needs every execute argument to be a String.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Made visible before the worker starts, and showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

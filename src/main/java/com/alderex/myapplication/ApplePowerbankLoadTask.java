/*
 * Loads the enabled APPLE powerbanks on a worker thread and shows them in KategoriPowerbank's
 * category list. onPreExecute shows the progress bar, and doInBackground runs loadProducts, which
 * builds ProductItem rows into the loaded list. onPostExecute then gives that list to showProducts
 * on the UI thread. Each image comes from an IdProduct.jpg cache on external storage, or from
 * Base64 text in tbProduct, which is then written to that cache. The activity's image and
 * imageData fields hold each fetched image in turn.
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

public class ApplePowerbankLoadTask extends AsyncTask{
    /**
     * Groups thousands with commas, and each price is then rewritten with dots, so 1500000.0
     * becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat formatDollar = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriPowerbank activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts after that thread
     * finishes, so the two threads never use it at the same time.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the starting intent has no Email extra; it is handed to every detail screen opened
     * from the list.
     */
    final String email;
    public ApplePowerbankLoadTask(KategoriPowerbank activity) {
        this.activity = activity;
        // these depend on the activity, so they are set after it
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null in every case, and the rows travel through loaded instead. An exception ends
     * the scan, but the rows added before it stay in loaded and are still shown. A null connection
     * throws at createStatement, is caught, and leaves the list empty.
     */
    protected String loadProducts(String... strings) {
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // The cache folder is the external storage root plus Android/Data/com.waw.app, and each
        // image is named after its product, so an id of P01 maps to P01.jpg there.
        File myDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if(!myDir.exists()) {
            myDir.mkdirs();
        }

        Connection connection = activity.connector.getConnection();
        try {
            // The category and brand are fixed in the query text, and only rows whose Enable
            // column equals the string True are returned.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK'" +
                    " and MerekProduct='APPLE' and Enable='True'");
            while(resultSet.next()) {
                double harga = resultSet.getDouble("HargaOutlet");
                double hargauser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");

                String fname = resultSet.getString("IdProduct") + ".jpg";

                File file = new File (myDir.getPath() + File.separator + fname);

                // use the cached image if present, else fetch it from the database and cache it
                if(file.exists ()) {
                    // decodeFile returns null for a file it cannot decode, so a damaged cache file
                    // gives a row with no picture, and the image is not fetched again.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),
                            formatDollar.format(harga).replaceAll(",","."), formatDollar.format(hargauser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));

                } else {
                    String cariGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt = connection.prepareStatement(cariGambar);
                    stmt.setString(1, idProduct);
                    ResultSet rs = stmt.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely. A product
                    // whose GambarList is null is still listed, with a null image.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // This activity field is reused for every product, so it is cleared first.
                        // Without this, a product with no image data would carry the previous
                        // product's picture.
                        activity.image = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws here, and the outer catch then
                            // ends the whole load.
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
                }
            }

        } catch (Exception e) {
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

    protected void showProducts(String result) {
        // Runs on the UI thread through onPostExecute, after loadProducts has finished filling
        // loaded.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // activity.items is the list that the adapter was given when it was built.
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // A new listener tied to this task is set, so taps carry this task's email and start
        // screens from its activity.
        activity.categoryList.setOnItemClickListener(new ApplePowerbankItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Runs on the worker thread, and the cast needs every execute argument to be a String.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the worker starts, and showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

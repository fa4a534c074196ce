/*
 * Loads the enabled SHARP chargers from the database and fills the charger screen's list with
 * them. onPreExecute shows the progress bar. doInBackground queries ViewProduct and builds a
 * ProductItem per row into loaded, fetching an image from tbProduct only when no cached JPEG
 * exists. onPostExecute then hides the bar, moves loaded into the activity's products list, binds
 * the adapter and attaches a SharpItemClickListener18. The activity's image and imageBytes fields
 * serve as per-product scratch space during the load.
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

public class ProductLoaderSharp extends AsyncTask<String, String, String> {
    final ProdukAdapter adapter;
    /**
     * Filled on the background thread and read by the UI thread only in onPostExecute, after
     * doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Read once from the activity's launch intent; the item click listener passes it on.
     */
    final String email;
    /**
     * English grouping uses commas, which the price strings later turn into dots: 150000.0 formats
     * as "150,000" and becomes "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final Intent intent;
    final KategoriCharger activity;

    public ProductLoaderSharp(KategoriCharger charger) {
        this.activity = charger;
        // The adapter wraps the activity's own products list, so items added to that list in
        // onPostExecute are the ones it shows.
        this.adapter = new ProdukAdapter(charger, R.layout.posisiproduk, charger.products);
        this.intent = charger.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts; onPostExecute hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String doInBackground(String... params) {
        String pathSumber;
        File pathLokal = Environment.getExternalStorageDirectory();
        // The image cache folder on external storage uses the same path as the other charger
        // loaders here, so their cached files are keyed only by product id.
        File folder = new File(pathLokal.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so the catch logs it, the
        // finally skips closing, and the list stays empty.
        Connection connection = activity.connector.connect();
        try {
            Statement st = connection.createStatement();
            // Only rows with category CHARGER, brand SHARP and Enable 'True' are listed, in the
            // order the database returns them.
            ResultSet rslist = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CHARGER' and MerekProduct='SHARP' and Enable='True'");
            while (rslist.next()) {
                double hrgoutlet = rslist.getDouble("HargaOutlet");
                double hrguser = rslist.getDouble("HargaUser");
                String idProduct = rslist.getString("IdProduct");
                pathSumber = rslist.getString("IdProduct");
                // The cache name is the id plus ".jpg", so id P001 maps to P001.jpg in the cache
                // folder.
                pathSumber = pathSumber + ".jpg";
                String direktori = folder.getPath() + File.separator + pathSumber;
                File file = new File(direktori);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (!file.exists()) {
                    // The id is bound as a parameter instead of being pasted into the SQL text.
                    PreparedStatement picStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    picStatement.setString(1, idProduct);
                    ResultSet rsbrgpic = picStatement.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list.
                    if (rsbrgpic.next()) {
                        String gambarList = rsbrgpic.getString("GambarList");
                        // Reset so a product with a null GambarList gets no image instead of the
                        // previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            // GambarList holds the image as Base64 text, and decodeByteArray
                            // returns null when the bytes are not a known image format.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(file);
                                // Re-encoded as JPEG at quality 100, so later loads read this file
                                // instead of querying tbProduct.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // An item can be added here with a null image when GambarList was null or
                        // would not decode.
                        loaded.add(new ProductItem(activity.image, rslist.getString("NamaProduct"), priceFormat.format(hrgoutlet).replaceAll(",", "."), priceFormat.format(hrguser).replaceAll(",", "."), rslist.getString("NamaWarna"), rslist.getString("IdProduct")));
                    }
                } else {
                    // decodeFile returns null for a file it cannot read, and the item is then
                    // listed without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rslist.getString("NamaProduct"), priceFormat.format(hrgoutlet).replaceAll(",", "."), priceFormat.format(hrguser).replaceAll(",", "."), rslist.getString("NamaWarna"), rslist.getString("IdProduct")));

                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, but items gathered before it stay in loaded and are still
            // shown.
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
        // The result is unused; onPostExecute reads loaded instead.
        return null;
    }

    protected void onPostExecute(String hasil) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Clearing the adapter empties the products list it wraps, so this brand's items replace
        // an earlier load instead of being appended to it.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // The listener keeps this loader to reach the activity and the email.
        this.activity.productList.setOnItemClickListener(new SharpItemClickListener18(this));
    }
}

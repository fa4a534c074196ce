/*
 * Loads the enabled SAMSUNG products in the CCTV category and lists them on the KategoriCctv
 * screen. onPreExecute shows the progress bar. doInBackground runs a ViewProduct query off the UI
 * thread and builds a ProductItem for each row. onPostExecute hides the bar, adds those items to
 * activity.products, sets the adapter and installs a CctvSamsungClickListener. A product's image
 * is read from its cached <IdProduct>.jpg on external storage when present. Otherwise it is
 * decoded from tbProduct's Base64 GambarList column and written to that file.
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

public class CctvSamsungLoader extends AsyncTask<String, Void, String> {
    final KategoriCctv activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Collected on the background thread; activity.products is only changed with these rows in
     * onPostExecute, on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * With Locale.ENGLISH, 980000.0 formats as 980,000, which the row code changes to 980.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter is built over activity.products, so rows added in onPostExecute show once it is
     * attached there. Email is null when the starting intent lacks it.
     */
    public CctvSamsungLoader(KategoriCctv activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,
                activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... arg0) {
        File extStorageDir = Environment.getExternalStorageDirectory();
        final File directoryApp = new File(extStorageDir.toString() + "/Android/Data", "com.waw.app");
        // mkdirs also creates missing parents; if it fails, saving an image later throws an
        // IOException, which is logged, and the row is still listed.
        if (!directoryApp.exists()) {
            directoryApp.mkdirs();
        }
        // If connect returns null, the NullPointerException from createStatement is caught below
        // and no rows are loaded.
        Connection connection = activity.connector.connect();

        try {
            Statement st = connection.createStatement();
            String sql1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CCTV' and MerekProduct='SAMSUNG' and Enable='True'";

            ResultSet res = st.executeQuery(sql1);

            // Any exception inside the loop stops it, but rows already collected are still shown
            // by onPostExecute.
            while (res.next()) {
                double harga = res.getDouble("HargaOutlet");
                double harga1 = res.getDouble("HargaUser");
                String imgname2 = res.getString("IdProduct");
                String ImagePath = res.getString("IdProduct") + ".jpg";
                String pathtofile = directoryApp.getPath() + File.separator + ImagePath;
                File lokasifile = new File(pathtofile);

                // A cached file avoids the tbProduct query; decodeFile returns null for unreadable
                // data, and the row is still added with that null image.
                if (lokasifile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(lokasifile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, res.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(harga1).replaceAll(",", "."), res.getString("NamaWarna"), res.getString("IdProduct")));
                } else {
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement st2 = connection.prepareStatement(sql2);
                    st2.setString(1, imgname2);

                    ResultSet res2 = st2.executeQuery();

                    // Only the first tbProduct match is used; a product with no match is not added
                    // to the list.
                    if (res2.next()) {
                        String gambarList = res2.getString("GambarList");
                        // Reset per row so a null GambarList does not carry over the previous
                        // product's bitmap in the shared activity field.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException and ends the loop
                            // through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Once the image is saved, later runs take the cached-file branch for this
                        // product.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(lokasifile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap is null when GambarList was null or did not decode; the
                        // product is still listed.
                        loaded.add(new ProductItem(activity.image, res.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(harga1).replaceAll(",", "."), res.getString("NamaWarna"), res.getString("IdProduct")));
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

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // The listener reads the activity and email back from this loader when a row is tapped.
        activity.productList.setOnItemClickListener(new CctvSamsungClickListener(this));
    }
}

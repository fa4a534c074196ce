/*
 * Loads the enabled CCTV products of one brand for the KategoriCctv screen and shows them in its
 * list. The worker step queries ViewProduct. For each row it reads the product's JPEG from a cache
 * on external storage, or, if that file is absent, decodes the Base64 image from tbProduct and
 * caches it, and it collects ProductItems in a private list. The UI step then moves that list into
 * the activity's products, attaches the adapter and wires a row click listener that reads this
 * task's activity and email.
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

public class LoadVivoProductsTask4 extends AsyncTask<String, String, String> {

    final KategoriCctv activity;
    /**
     * The email comes from the intent that started the activity and is null if no "Email" extra
     * was put.
     */
    public LoadVivoProductsTask4(KategoriCctv activity)
    {
        this.activity=activity;
        // Backed by activity.products, the list that showProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email=intent.getStringExtra("Email");
    }
    ProdukAdapter adapter;
    /**
     * Only the worker step adds here; activity.products is changed only later, in showProducts on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * ENGLISH groups digits with commas, which get swapped for dots: 1250000.0 formats as
     * "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        File dir = new File(sdcard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw; the catch reports it and the list stays
        // empty.
        Connection connection = activity.connector.getConnection();


        try {

            Statement statement = connection.createStatement();
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CCTV' and MerekProduct='VIVO' and Enable='True'");
            while(rs.next())
            {
                double hrgOutletF= rs.getDouble("HargaOutlet");
                double hrgUserF = rs.getDouble("HargaUser");
                String idPro = rs.getString("IdProduct");
                // Product id "A1" maps to A1.jpg in dir; tbProduct is read again for that product
                // until the file exists.
                String file = rs.getString("IdProduct")+".jpg";
                String path = dir.getPath()+File.separator+file;
                File f = new File(path);
                if (f.exists()){
                    // A cached file that fails to decode gives a null bitmap, and the item is
                    // listed without an image.
                    Bitmap image = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(image, rs.getString("NamaProduct"), priceFormat.format(hrgOutletF).replaceAll(",","."), priceFormat.format(hrgUserF).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {
                    // not cached yet: fetch the image from the database and store it
                    String qu = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement state = connection.prepareStatement(qu);
                    state.setString(1, idPro);
                    ResultSet result = state.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (result.next()) {
                        // GambarList holds Base64 text.
                        String gambarList = result.getString("GambarList");
                        // Reset for each product so that a null GambarList cannot reuse the
                        // previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // The image is re-encoded as JPEG at quality 100, so the cache holds a
                        // JPEG whatever format was stored.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"),priceFormat.format(hrgOutletF).replaceAll(",","."),priceFormat.format(hrgUserF).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex)
        {
            // Any failure ends the loop; products already collected are still shown.
            ex.printStackTrace();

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
    protected void onPreExecute() {
        // Runs on the UI thread before the worker step, so the progress bar is visible during the
        // query.
        activity.progressBar.setVisibility(View.VISIBLE);

    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before the loaded items are added to activity.products, which the adapter wraps.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new VivoItemClickListener15(this));
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}

/*
 * onPreExecute shows the progress bar, and doInBackground runs loadProducts on a worker thread to
 * fill loaded. onPostExecute then runs showProducts on the UI thread to move those rows into
 * activity.products, bind the adapter and set the click listener. A picture comes from its cached
 * JPEG when one exists; otherwise it comes from the Base64 GambarList column of tbProduct and is
 * then cached. The task shares activity.connector, activity.image, activity.imageBytes and the
 * activity's views.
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
 * Loads enabled EPSON CCTV products in the background for activity.products, caching each picture
 * on external storage as IdProduct.jpg.
 */
public class EpsonProductTask3 extends AsyncTask<String, String, String> {
    final KategoriCctv activity;

    ProdukAdapter adapter;
    /**
     * Touched only by the worker until loadProducts returns, so activity.products is changed only
     * on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the launching Intent has no Email extra; the click listener forwards it unchanged.
     */
    final String email;
    /**
     * English grouping uses commas, which loadProducts swaps for dots: 1500000.0 formats as
     * "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * The adapter wraps activity.products, so the loaded rows appear once it is set on the list.
     */
    public EpsonProductTask3(KategoriCctv activity)
    {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args)
    {
        File sd = Environment.getExternalStorageDirectory();
        File imgDir = new File(sd.toString() + "/Android/Data", "com.waw.app");

        // The folder must exist before a file is opened in it.
        if (!imgDir.exists())
            imgDir.mkdirs();

        // A null connection makes createStatement throw; the catch absorbs it and the list stays
        // empty.
        Connection conApp = activity.connector.getConnection();

        try {
            Statement st = conApp.createStatement();
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='CCTV' and MerekProduct='EPSON' and Enable='True'");

            while (rs.next()) {

                double HrgOutlet= rs.getDouble("HargaOutlet");
                double HrgUser= rs.getDouble("HargaUser");
                String IdProduk= rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct");
                String fileNameNow= fileName + ".jpg";
                String path = imgDir.getPath() + File.separator + fileNameNow;

                File imageFile= new File(path);

                // A cached file skips tbProduct; if it fails to decode, bm is null and the product
                // is listed without a picture.
                if (imageFile.exists()){
                    Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bm, rs.getString("NamaProduct"), priceFormat.format(HrgOutlet).replaceAll(",","."),
                            priceFormat.format(HrgUser).replaceAll(",","."),rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {

                    String selectQueryLocal = "select IdProduct,GambarList from " +
                            "tbProduct where IdProduct=?";
                    PreparedStatement st2 = conApp.prepareStatement(selectQueryLocal);
                    st2.setString(1, IdProduk);
                    ResultSet rs2 = st2.executeQuery();

                    // With no tbProduct row the product is left out of the list, while a null
                    // GambarList still lists it without a picture.
                    if (rs2.next() != false) {
                        String gambarList = rs2.getString("GambarList");
                        // activity.image persists across rows, so it is reset here; otherwise a
                        // null GambarList would reuse and cache the previous product's picture.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which ends the
                            // loop in the outer catch; products already in loaded are still shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Saving the file lets later runs skip this query and the Base64 decode.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), priceFormat.format(HrgOutlet).replaceAll(",","."),
                                priceFormat.format(HrgUser).replaceAll(",","."),rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }


            }

        }
        catch (Exception e) {
            // A failure stops at the current row and keeps the earlier ones; showProducts runs
            // anyway.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conApp != null) {
                try {
                    conApp.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result)
    {
        // Hidden even after a failed load, leaving an empty or partial list instead of a spinning
        // bar.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Runs after the worker is done with loaded; the list is bound to the adapter only once
        // the rows are in place.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task to reach activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new EpsonItemClickListener13(this));
    }

    @Override
    protected String doInBackground(String... args)
    {
        // Keeps the database queries and file I/O of loadProducts off the UI thread.
        return loadProducts(args);
    }

    @Override
    protected void onPostExecute(String result)
    {
        showProducts(result);
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

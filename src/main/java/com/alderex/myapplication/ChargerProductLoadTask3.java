/*
 * Loads enabled SHARP products in the CHARGER category without blocking the UI and lists them.
 * onPreExecute makes the progress bar visible, and doInBackground calls loadProducts on a worker
 * thread to fill loaded. onPostExecute calls showProducts on the UI thread, which clears the
 * adapter, adds loaded to activity.products, binds the adapter and attaches
 * ChargerItemClickListener13. Each picture is read from a cached <IdProduct>.jpg if present;
 * otherwise it is fetched from tbProduct and cached once it decodes.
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
 * Loads enabled SHARP CHARGER products in the background, then puts them into activity.products and
 * binds them to the product list.
 */
public class ChargerProductLoadTask3 extends AsyncTask{
    final ProdukSharp activity;
    ProdukAdapter adapter = null;
    /**
     * Filled only inside loadProducts on the worker thread. showProducts copies it into
     * activity.products on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the launching intent's "Email" extra, and null when that extra is missing.
     * ChargerItemClickListener13 passes it to DetailProduct.
     */
    final String email;
    /**
     * The English grouping separator is a comma, which every item turns into a dot. For example,
     * 45000.0 formats as "45,000" and is stored as "45.000".
     */
    final NumberFormat priceFormat;

    public ChargerProductLoadTask3(ProdukSharp produksharp) {
        super();
        activity = produksharp;

        // The adapter wraps the activity's shared products list, so items added after loading show
        // once the adapter is set.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... params)
    {
        File storagePath = Environment.getExternalStorageDirectory();
        // Cache location: Android/Data/com.waw.app on external storage, with one <IdProduct>.jpg
        // per product.
        File myDir = new File(storagePath.toString() + "/Android/Data","com.waw.app");
        if(!myDir.exists())
        {
            // A failure here surfaces later as an IOException from each cache write, which is
            // logged, and the product is still listed.
            myDir.mkdirs();
        }

        // If connect() gives null, createStatement throws, the outer catch logs it and loaded
        // stays empty.
        Connection conn = activity.productHelper.connect();
        try {
            Statement statement = conn.createStatement();
            // Selects rows whose brand is SHARP, whose category is CHARGER and whose Enable column
            // is the text 'True'.
            String querySelect = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and KategoriProduct='CHARGER' and Enable='True'";
            ResultSet rs = statement.executeQuery(querySelect);
            while (rs.next())
            {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProd = rs.getString("IdProduct");
                String fname = rs.getString("IdProduct") + ".jpg";
                String path = myDir.getPath() + File.separator + fname;

                File myFile2 = new File(path);

                // Existing cache files skip the tbProduct lookup. decodeFile yields null for a
                // file it cannot read, giving an item with no picture.
                if (myFile2.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(myFile2.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap,
                            rs.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));

                }else{
                    // Runs only when no cached file exists, binding the product id as the
                    // parameter.
                    PreparedStatement st = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    st.setString(1, idProd);
                    ResultSet rs2 = st.executeQuery();
                    // No tbProduct row for the id means the product is skipped and never shown.
                    if(rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Set back to null for each product so that a null GambarList shows no
                        // picture instead of the previous one. This activity field is written on
                        // the worker thread.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(myFile2);
                                // Writes a quality 100 JPEG, which the exists() check picks up on
                                // later loads.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(
                                activity.image,
                                rs.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")
                        ));
                    }

                }


            }
        } catch (Exception e) {
            // Any exception stops the remaining rows. Items added so far are still shown.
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

        return null;
    }

    /**
     * Runs on the UI thread from onPostExecute. It clears the adapter, then adds loaded to the
     * list it wraps and binds it.
     */
    protected void showProducts(String result)
    {
        // Menghilangkan progress bar
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // Memasukkan adapter ke listview
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ChargerItemClickListener13(this));
    }

    protected void updateProgress(String... values)
    {
        super.onProgressUpdate(values);
    }

    /**
     * Executes on a worker thread. Its return value goes to onPostExecute on the UI thread.
     */
    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showProducts((String)result);
    }
    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before doInBackground. showProducts hides the bar when loading
        // ends.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        updateProgress((String[])values);
    }
}

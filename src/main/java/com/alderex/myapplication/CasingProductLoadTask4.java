/*
 * Fetches enabled SHARP products in the CASING category on a worker thread and lists them.
 * onPreExecute shows the progress bar, then doInBackground calls loadProducts to fill loaded from
 * the database and the image cache. onPostExecute calls showProducts on the UI thread, which
 * clears the adapter, adds loaded to activity.products, sets the adapter and attaches
 * CasingItemClickListener13. A product's picture comes from <IdProduct>.jpg when cached; otherwise
 * it comes from tbProduct and is written to the cache when it decodes.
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
import java.util.Locale;

/**
 * Loads enabled SHARP CASING products in the background, then puts them into activity.products and
 * shows them in the product list.
 */
public class CasingProductLoadTask4 extends AsyncTask{
    final ProdukSharp activity;
    ProdukAdapter adapter = null;
    final Intent intent;
    /**
     * null when the launching intent has no "Email" extra. It is read by CasingItemClickListener13
     * when a row is tapped.
     */
    final String email;
    /**
     * English formatting uses commas for grouping, and each item replaces them with dots. For
     * example, 99000.0 gives "99,000" and then "99.000".
     */
    final NumberFormat priceFormat;
    /**
     * Written only by loadProducts on the worker thread and copied into activity.products in
     * showProducts, so the adapter's list is touched only on the UI thread.
     */
    final ArrayList<ProductItem> loaded = new ArrayList<ProductItem>();

    public CasingProductLoadTask4(ProdukSharp produksharp) {
        super();
        activity = produksharp;

        // The adapter wraps the activity's shared products list, so the loaded items
        // appear once it is set on the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
    protected String loadProducts(String... params)
    {
        File storagePath = Environment.getExternalStorageDirectory();
        // Pictures are stored here as <IdProduct>.jpg, under Android/Data/com.waw.app on external
        // storage.
        File myDir = new File(storagePath.toString() + "/Android/Data","com.waw.app");
        if(!myDir.exists())
        {
            myDir.mkdirs();
        }

        // A null connection makes createStatement throw. The outer catch logs it, loaded stays
        // empty and the finally skips closing.
        Connection conn = activity.productHelper.connect();
        try {
            Statement statement = conn.createStatement();
            // Only rows with brand SHARP, category CASING and the text 'True' in Enable are
            // returned.
            String querySelect = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and KategoriProduct='CASING' and Enable='True'";
            ResultSet rs = statement.executeQuery(querySelect);
            while (rs.next())
            {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProd = rs.getString("IdProduct");
                String fname = rs.getString("IdProduct") + ".jpg";
                String path = myDir.getPath() + File.separator + fname;

                File myFile2 = new File(path);

                // With a cached file, tbProduct is not queried. decodeFile returns null for an
                // unreadable file, and the item is then listed without a picture.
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
                    // Fallback path, taken only when no cached file exists: one extra query per
                    // product, reusing the open connection.
                    PreparedStatement st = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    st.setString(1, idProd);
                    ResultSet rs2 = st.executeQuery();
                    // If tbProduct has no row for this id, nothing is added and the product does
                    // not appear.
                    if(rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each product so that a null GambarList leaves no picture from
                        // an earlier row. The field belongs to the activity and is set here from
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
                                // The bitmap is re-encoded as a quality 100 JPEG, and the next
                                // load finds it through the exists() check.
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
            // Any exception ends the loop. Products added before it are still shown.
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
     * Invoked on the UI thread after loading. The adapter is cleared before loaded is added to
     * activity.products and the adapter is bound.
     */
    protected void showProducts(String result)
    {
        // Menghilangkan progress bar
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // Memasukkan adapter ke listview
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new CasingItemClickListener13(this));
    }

    protected void updateProgress(String... values)
    {
        super.onProgressUpdate(values);
    }

    /**
     * Executes on a worker thread. Whatever loadProducts returns reaches onPostExecute on the UI
     * thread.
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
        // Runs on the UI thread before the worker starts. showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        updateProgress((String[])values);
    }
}

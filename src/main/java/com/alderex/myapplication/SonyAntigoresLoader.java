/*
 * Loads enabled SONY products in the ANTIGORES category into the KategoriAntigores list on a
 * background thread. onPreExecute shows the progress bar, then loadProducts queries ViewProduct.
 * For each row, the image comes from the shared JPEG cache or is decoded from the Base64
 * GambarList column of tbProduct and cached, and the ProductItem is added to loaded. onPostExecute
 * hides the bar, refills activity.products from loaded, attaches the adapter to antigoresListView
 * and sets a MonitorItemClickListener13 built from this loader.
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
 * Loads the enabled Sony ANTIGORES products from the database into the product list
 */
public class SonyAntigoresLoader extends AsyncTask<Object, Object, Object>
{
    ProdukAdapter adapter;
    /**
     * Filled only in loadProducts on the worker thread and read by showProducts afterwards.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping, whose commas loadProducts converts to dots.
     */
    final NumberFormat priceFormat;

    final KategoriAntigores activity;

    /**
     * The adapter is bound to activity.products, so items added there show once it is
     * attached. Email is read once and is null if the extra is missing.
     */
    public SonyAntigoresLoader(KategoriAntigores activity)
    {
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

        this.activity = activity;
    }

    /**
     * params is not read and null is always returned. Rows read before an exception stay in loaded
     * and are still displayed.
     */
    protected String loadProducts(String... params)
    {
        //cek directory android/data/com.waw.app
        File extassetStorage = Environment.getExternalStorageDirectory();
        String extassetDirectoryPath = extassetStorage.toString()
                + "/Android/Data";
        File dir;
        dir = new File(extassetDirectoryPath, "com.waw.app");
        // The same folder as the Nokia loaders, so their cached images are reused. If it cannot be
        // created, saving throws an IOException, which is caught, and the item is listed uncached.
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        String sql;
        // This loader takes its connection from activity.connector.
        Connection con = activity.connector.connect();

        try
        {
            Statement stmt;
            ResultSet rs;

            stmt = con.createStatement();

            // Enable must equal the text 'True'; brand and category are fixed in the query.
            sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='SONY' and Enable='True'";
            rs = stmt.executeQuery(sql);

            while (rs.next())
            {
                // getDouble yields 0 when the price is NULL.
                double price = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");

                // For example, IdProduct S5 is cached as S5.jpg.
                String imagefilename = rs.getString("IdProduct") + ".jpg";
                String imagepath = dir.getPath() + File.separator + imagefilename;
                File file = new File(imagepath);

                Bitmap b;

                if (file.exists())
                {
                    // A cached file that will not decode gives a null image, and the item is still
                    // listed.
                    b = BitmapFactory.decodeFile(file.getAbsolutePath());

                    // For example, 30000.0 formats as 30,000 and is stored as 30.000.
                    ProductItem p = new ProductItem(b, rs.getString("NamaProduct"),
                                    priceFormat.format(price).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."),
                                    rs.getString("NamaWarna"), rs.getString("IdProduct"));

                    loaded.add(p);
                }
                else
                {
                    // not cached yet: load the image from the database and save it
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st = con.prepareStatement(query);
                    st.setString(1, idProduct);
                    ResultSet resultSet = st.executeQuery();

                    // Products with no tbProduct row are not listed.
                    if (resultSet.next())
                    {
                        String gambarList = resultSet.getString("GambarList");
                        // productBitmap is one field on the activity reused for every row.
                        // Clearing it stops a null GambarList from inheriting the previous image.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        ProductItem p = new ProductItem(activity.productBitmap, rs.getString("NamaProduct"),
                                    priceFormat.format(price).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."),
                                    rs.getString("NamaWarna"), rs.getString("IdProduct"));

                        loaded.add(p);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // A null connection or failed query lands here and is only logged; rows read so far
            // remain.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result)
    {
        // Runs on the UI thread after loading; the null result is unused.
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is emptied before the loaded rows are added and it is attached.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.antigoresListView.setAdapter(adapter);
        activity.antigoresListView.setOnItemClickListener(new MonitorItemClickListener13(this));
    }

    /**
     * The cast works only if execute was given an actual String[]; the values are ignored.
     */
    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.loadProducts((String[]) params);
    }

    /**
     * result is always null since loadProducts returns null.
     */
    @Override
    protected void onPostExecute(Object result)
    {
        this.showProducts((String) result);
    }

    /**
     * Runs on the UI thread before the query, so the bar shows while it runs.
     */
    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

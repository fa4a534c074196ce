/*
 * Loads enabled NOKIA products in the BATERAI category into the ProdukNokia list through an
 * AsyncTask. The progress bar is shown on the UI thread, and loadProducts runs the query on a
 * worker thread, building ProductItem objects into loaded. Each image comes from a JPEG cached
 * under external storage, or is decoded from the Base64 GambarList column of tbProduct and then
 * cached. When the work ends, showProducts hides the bar, replaces the adapter contents with
 * loaded, and binds a NokiaBatteryClickListener to the list view.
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
 * Loads the enabled Nokia BATERAI products from the database into the product list
 */
public class NokiaBatteryLoader extends AsyncTask<Object, Object, Object>
{
    final ProdukNokia activity;
    /**
     * English format groups with commas, which are swapped for dots when prices are stored.
     */
    final NumberFormat priceFormat;
    /**
     * Handed to each DetailProduct started from this list by NokiaBatteryClickListener.
     */
    final String email;

    /**
     * Wraps activity.products; it is emptied and reattached in showProducts.
     */
    ProdukAdapter adapter;
    /**
     * Written on the worker thread only, then read on the UI thread after loading ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;

    public NokiaBatteryLoader(ProdukNokia activity)
    {
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

        this.activity = activity;
    }

    /**
     * Ignores parameters and always returns null. Rows read before any exception remain in loaded
     * and are displayed.
     */
    protected String loadProducts(String... parameters)
    {
        //cek directory android/data/com.waw.app
        File extassetStorage = Environment.getExternalStorageDirectory();
        String extassetDirectoryPath = extassetStorage.toString()
                + "/Android/Data";
        File dir;
        dir = new File(extassetDirectoryPath, "com.waw.app");
        // If mkdirs fails, opening the cache file later throws an IOException, which is caught.
        // The product is still added, just not cached.
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        String sql;
        // If connect yields null, the next call throws, the catch logs it, and nothing is listed.
        Connection con = activity.productHelper.connect();

        try
        {
            Statement stmt;
            ResultSet rs;
            stmt = con.createStatement();

            // Enable is compared with the string 'True'; brand and category are literals in the
            // query.
            sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and KategoriProduct='BATERAI' and Enable='True'";
            rs = stmt.executeQuery(sql);
            while (rs.next())
            {
                // getDouble returns 0 for a NULL price, which then displays as 0.
                double price = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");

                // For example, IdProduct B7 is cached as B7.jpg in the shared com.waw.app folder.
                String imagefilename = rs.getString("IdProduct") + ".jpg";
                String imagepath = dir.getPath() + File.separator + imagefilename;
                File file = new File(imagepath);

                Bitmap b;

                if (file.exists())
                {
                    // A cached file that will not decode gives a null bitmap, and the item is
                    // listed without a picture.
                    b = BitmapFactory.decodeFile(file.getAbsolutePath());

                    // For example, price 25000.0 formats to 25,000, which becomes 25.000.
                    ProductItem p = new ProductItem(b, rs.getString("NamaProduct"),
                            priceFormat.format(price).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."), rs.getString("NamaWarna"),
                                    rs.getString("IdProduct"));

                    loaded.add(p);
                }
                else
                {
                    // not cached yet: load the image from the database and save it
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st = con.prepareStatement(query);
                    st.setString(1, idProduct);
                    ResultSet resultSet = st.executeQuery();

                    // Products missing from tbProduct are left out of the list.
                    if (resultSet.next())
                    {
                        String gambarList = resultSet.getString("GambarList");
                        // activity.bitmap is shared by all rows. Clearing it first stops a null
                        // GambarList from reusing the previous row's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        ProductItem p = new ProductItem(activity.bitmap, rs.getString("NamaProduct"),
                                priceFormat.format(price).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."), rs.getString("NamaWarna"),
                                rs.getString("IdProduct"));

                        loaded.add(p);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Only logged; showProducts still displays whatever loaded holds.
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
        // Runs on the UI thread after loadProducts returns; the null result is not used.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this loader so taps can read its activity and email.
        activity.productList.setOnItemClickListener(new NokiaBatteryClickListener(this));
    }

    /**
     * Hands the values to the base AsyncTask onProgressUpdate.
     */
    protected void updateProgress(String... progress)
    {
        super.onProgressUpdate(progress);
    }

    /**
     * execute must be given a real String[] or this cast throws; loadProducts never reads the
     * values.
     */
    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.showProducts((String) result);
    }

    /**
     * Called on the UI thread before the background work starts.
     */
    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The progress values must be a String[] for this cast to succeed.
     */
    @Override
    protected void onProgressUpdate(Object[] progress)
    {
        this.updateProgress((String[]) progress);
    }
}

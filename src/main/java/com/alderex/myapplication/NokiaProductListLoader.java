/*
 * Loads every enabled NOKIA product, in any category, into the ProdukNokia list on a background
 * thread. onPreExecute shows the progress bar and loadProducts queries ViewProduct. For each row,
 * the image is read from the shared JPEG cache or decoded from tbProduct's Base64 GambarList and
 * cached, and the ProductItem is added to loaded. onPostExecute hides the bar, appends loaded to
 * activity.products, attaches the adapter and sets a NokiaProductListClickListener.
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
 * Loads the enabled Nokia products from the database into the product list
 */
public class NokiaProductListLoader extends AsyncTask<Object, Object, Object>
{
    final ProdukNokia activity;
    /**
     * English grouping, whose commas are replaced by dots in loadProducts.
     */
    final NumberFormat priceFormat;
    /**
     * Passed on to DetailProduct by NokiaProductListClickListener.
     */
    final String email;

    /**
     * Backed by activity.products, so the rows appended in showProducts are what it shows.
     */
    ProdukAdapter adapter;
    /**
     * Only loadProducts writes here, on the worker thread; showProducts reads it afterwards.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;

    public NokiaProductListLoader(ProdukNokia activity)
    {
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

        this.activity = activity;
    }

    /**
     * The parameters are not read and null is always returned. An exception stops the loop but
     * keeps the rows already collected.
     */
    protected String loadProducts(String... parameters)
    {
        //cek directory android/data/com.waw.app
        File extassetStorage = Environment.getExternalStorageDirectory();
        String extassetDirectoryPath = extassetStorage.toString()
                + "/Android/Data";
        File dir;
        dir = new File(extassetDirectoryPath, "com.waw.app");
        // The cache folder is shared with the other loaders. If it cannot be created, saving an
        // image throws an IOException, which is caught, and the row is still listed.
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        String sql;
        // A null connection throws on createStatement, the catch logs it, and the list stays
        // empty.
        Connection con = activity.productHelper.connect();

        try
        {
            Statement stmt;
            ResultSet rs;
            stmt = con.createStatement();

            // There is no category filter, so every enabled NOKIA product is listed; Enable must
            // equal the string 'True'.
            sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and Enable='True'";
            rs = stmt.executeQuery(sql);
            while (rs.next())
            {
                // A NULL price reads as 0 through getDouble.
                double price = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");

                // For example, IdProduct N9 is cached as N9.jpg.
                String imagefilename = rs.getString("IdProduct") + ".jpg";
                String imagepath = dir.getPath() + File.separator + imagefilename;
                File file = new File(imagepath);

                Bitmap b;

                if (file.exists())
                {
                    // If the cached file will not decode, the item is listed with a null image.
                    b = BitmapFactory.decodeFile(file.getAbsolutePath());

                    // For example, 1200000.0 formats as 1,200,000 and is stored as 1.200.000.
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

                    // A product with no tbProduct row is not added.
                    if (resultSet.next())
                    {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset per row because activity.bitmap is shared. Otherwise a null
                        // GambarList would carry over the previous image.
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
            // Only logged; the rows already in loaded are still shown.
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
        activity.progressBar.setVisibility(View.GONE);
        // No clear happens here, so the loaded rows are appended after whatever activity.products
        // already holds.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Built from this loader so a tap can reach its activity and email.
        activity.productList.setOnItemClickListener(new NokiaProductListClickListener(this));
    }

    /**
     * Forwards to the base AsyncTask onProgressUpdate.
     */
    protected void updateProgress(String... progress)
    {
        super.onProgressUpdate(progress);
    }

    /**
     * Throws unless execute was passed an actual String[]; the contents are unused.
     */
    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.loadProducts((String[]) params);
    }

    /**
     * The result is always null because loadProducts returns null.
     */
    @Override
    protected void onPostExecute(Object result)
    {
        this.showProducts((String) result);
    }

    /**
     * Runs on the UI thread before the background query begins.
     */
    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Published progress must be a String[] for this cast.
     */
    @Override
    protected void onProgressUpdate(Object[] progress)
    {
        this.updateProgress((String[]) progress);
    }
}

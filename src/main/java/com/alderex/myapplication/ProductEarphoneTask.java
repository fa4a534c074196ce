/*
 * Runs as an AsyncTask. onPreExecute shows the progress bar, doInBackground calls loadProducts on
 * a worker thread to fill loaded from ViewProduct, and onPostExecute hands over to showProducts on
 * the UI thread, which refills activity.products and attaches the adapter and
 * EarphoneItemClickListener9. Each image is read from a file named after the product id when that
 * file exists; otherwise it is decoded from tbProduct's Base64 GambarList and written to that
 * file. The worker uses activity.bitmap and activity.imageBytes as scratch fields, so it shares
 * that state with the activity while the load runs.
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
 * Loads enabled NOKIA earphone products for the owning activity's list on a background thread,
 * caching each product image as a JPEG file.
 */
public class ProductEarphoneTask extends AsyncTask {

    /**
     * Formats with comma grouping, which loadProducts turns into dots: 15000.0 gives "15,000" and
     * then "15.000", and 1234.5 gives "1,234.5" and then "1.234.5".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final  ProdukNokia activity;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the worker thread and read by showProducts only after it ends, so
     * the adapter's list is not touched while the worker runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Handed to DetailProduct by the click listener; it is null when the launching intent has no
     * "Email" extra.
     */
    final String email;

    public ProductEarphoneTask(ProdukNokia activity) {

        this.activity = activity;
        // The adapter wraps activity.products, so rows added there appear once
        // showProducts attaches it.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");

    }

    /**
     * Returns null on every path; results reach the UI only through loaded. An exception anywhere
     * in the loop ends it, and the rows already added are kept.
     */
    protected String loadProducts(String... params) {

        File folder = Environment.getExternalStorageDirectory();
        File dstfolder = new File(folder.toString()+ "/Android/Data","com.waw.app");
        if(!dstfolder.exists())
        {
            // If mkdirs fails, opening a cache file later throws FileNotFoundException, which the
            // inner catch logs, and the row is still listed.
            dstfolder.mkdirs();
        }
        // If this returns null, createStatement throws, the outer catch logs it and the list stays
        // empty.
        Connection c = activity.productHelper.getConnection();

        try {
            Statement st = c.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and KategoriProduct='EARPHONE' and Enable='True'";
            ResultSet rs =st.executeQuery(query);

            while (rs.next()) {

                final double price = rs.getDouble("HargaOutlet");
                final double tokoprice = rs.getDouble("HargaUser");
                final String idproduk = rs.getString("IdProduct");

                // The cache file is keyed only by product id; for example, id P01 maps to P01.jpg
                // in dstfolder.
                final String img = rs.getString("IdProduct") + ".jpg";
                final String srcImg = dstfolder.getPath() + File.separator + img;

                File image = new File(srcImg);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()) {

                    // decodeFile gives null for a file that will not decode, and the row is then
                    // listed without an image.
                    final Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(price).replaceAll(",", "."), priceFormat.format(tokoprice).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));


                } else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = c.prepareStatement(query2);
                    st2.setString(1, idproduk);
                    ResultSet rs2 = st2.executeQuery();
                    // A product with no tbProduct row for its id is left out of the list.
                    if (rs2.next()) {

                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a null GambarList does not reuse the previous
                        // product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Saving the decoded image lets later loads read the file instead of
                        // querying GambarList again.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(image);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(price).replaceAll(",", "."), priceFormat.format(tokoprice).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }




        return null;


    }

    /**
     * Runs on the UI thread; clear and then addAll replace whatever the list held with this load's
     * rows before the adapter is attached.
     */
    protected void showProducts(String result) {

        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new EarphoneItemClickListener9(ProductEarphoneTask.this));


    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the bar stays visible for the
        // whole load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);

    }
}

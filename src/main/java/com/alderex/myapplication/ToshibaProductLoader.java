/*
 * Each row comes from ViewProduct. Its image comes from a JPEG cache on external storage or, on a
 * cache miss, from the Base64 GambarList column of tbProduct, which is then written to the cache.
 * onPreExecute shows the progress bar, doInBackground delegates to loadProducts, and onPostExecute
 * hands the result to showProducts, which hides the bar, adds the rows and installs a
 * ToshibaItemClickListener. The decode step writes into the activity's shared bitmap and
 * imageBytes fields.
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
 * Fills activity.productList with enabled TOSHIBA products of category KOMPUTER loaded on a
 * background thread, then binds them to the activity's list view.
 */
public class ToshibaProductLoader extends AsyncTask
{
    final KategoriKomputer activity;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the background thread and read only by showProducts afterwards, so
     * productList is not touched while the query runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra of the launching intent, forwarded by ToshibaItemClickListener to
     * DetailProduct; null if the intent carries none.
     */
    final String email;
    /**
     * Groups digits with commas, which loadProducts then turns into dots: 2750000.0 becomes
     * "2,750,000" and then "2.750.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public ToshibaProductLoader(KategoriKomputer activity){
        this.activity=activity;
        // The adapter wraps the activity's own list, so rows added to productList appear
        // once the adapter is set on the list view.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the background thread; params are not read and the result is always null.
     */
    protected String loadProducts(String... params){
        File root = Environment.getExternalStorageDirectory();
        File mFile1 = new File(root.toString() + "/Android/Data", "com.waw.app");
        // The cache directory must exist before images are written into it below.
        if (!mFile1.exists()) {
            mFile1.mkdirs();
        }

        // If getConnection returns null, createStatement throws and the catch logs it, the finally
        // skips close, and an empty list is shown.
        Connection connection = activity.connector.getConnection();
        try {
            Statement stmt = connection.createStatement();
            // Only rows with category KOMPUTER, brand TOSHIBA and Enable equal to the text 'True'
            // are read.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='TOSHIBA' and Enable='True'");
            while (rs.next()) {
                double price2 = rs.getDouble("HargaOutlet");
                double price1 = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                // The cache file is named by product id, so id P001 is cached as P001.jpg in the
                // directory above.
                String gambar = rs.getString("IdProduct") + ".jpg";

                // Use the cached image if present, otherwise load it from the database and cache it
                String mFile = mFile1.getPath() + File.separator + gambar;
                File file = new File(mFile);
                // A cached file is decoded without touching tbProduct; if decoding fails,
                // decodeFile yields null and the row is listed without an image.
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),priceFormat.format(price2).replaceAll(",", "."),priceFormat.format(price1).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = connection.prepareStatement(query);
                    stmt2.setString(1, id);
                    ResultSet rs2 = stmt2.executeQuery();
                    // If tbProduct has no row for this id, the product is skipped and does not
                    // appear in the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a product with a null GambarList gets a null
                        // image instead of the previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Written as JPEG at quality 100, so the next load of this product
                                // takes the cache branch above.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null.
                        loaded.add(new ProductItem(activity.bitmap,rs.getString("NamaProduct"),priceFormat.format(price2).replaceAll(",", "."),priceFormat.format(price1).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception ex)
        {
            // Any failure ends the loop, but rows already in loaded are still shown by
            // showProducts.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try{
                    connection.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result){
        activity.progressBar.setVisibility(View.GONE);

        // Runs on the UI thread after loading; setting the adapter again makes the list view show
        // productList with the rows just added.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);

        // The listener reads this loader's activity and email when a row is tapped.
        activity.listView.setOnItemClickListener(new ToshibaItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    /**
     * Runs on the UI thread with the value doInBackground returned, which is always null here.
     */
    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    /**
     * Runs on the UI thread before doInBackground, so the progress bar is visible while the query
     * runs.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

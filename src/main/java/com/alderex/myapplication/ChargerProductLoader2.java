/*
 * An AsyncTask that shows the activity's progress bar, then on a worker thread queries ViewProduct
 * and takes each row's image from a cached file or from tbProduct, collecting rows in loaded. Back
 * on the UI thread, showResults hides the bar, moves loaded into activity.products, binds the
 * adapter and installs ChargerItemClickListener10, which reads activity and email from this
 * object. The activity's products list must exist before construction, and progressBar before
 * execute.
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
 * Loads enabled LG CHARGER products off the UI thread, caching each image as <IdProduct>.jpg, then
 * puts them into activity.products and binds the list.
 */
public class ChargerProductLoader2 extends AsyncTask<String,String,String> {

    /**
     * The owning screen; its progressBar, productList, products, productHelper, bitmap and
     * imageBytes are all used here.
     */
    final ProdukLg activity;
    final ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and read only in showResults on the UI thread, so the
     * shared products list is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent ;
    /**
     * The launching intent's Email extra, null when absent; the click listener passes it to each
     * DetailProduct intent.
     */
    final String email;
    /**
     * English grouping uses commas, which the loop swaps for dots: 1500000.0 formats as 1,500,000
     * and is shown as 1.500.000.
     */
    final NumberFormat priceFormat;

    public ChargerProductLoader2(ProdukLg activity)
    {
        this.activity = activity;
        // Wraps activity.products directly, so rows added in showResults show once showResults
        // sets this adapter.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        email =intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on a worker thread; its null result goes unchanged to onPostExecute.
        return loadProducts(params);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String result) {
        showResults(result);
    }

    protected String loadProducts(String[] params)
    {
        // If the folder cannot be made, each later FileOutputStream throws an IOException that is
        // caught, and the product is still listed.
        File folderPath = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!folderPath.exists()) {
            folderPath.mkdirs();
        }

        // If this returns null, createStatement throws, the catch below logs it, and an empty list
        // is shown.
        Connection con = activity.productHelper.getConnection();
        try
        {
            ResultSet rs;
            Statement st = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LG' and KategoriProduct='CHARGER' and Enable='True'";
            rs = st.executeQuery(query);

            while (rs.next()) {

                // getDouble reads SQL NULL as 0, which is shown as 0.
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaToko = rs.getDouble("HargaUser");

                String idPro = rs.getString("IdProduct");


                // The cache file is named only by product id, so every loader in this folder
                // reuses the same image.
                String imageFileName = rs.getString("IdProduct")+".jpg";
                String destFile = folderPath.getPath()+File.separator+imageFileName;
                File fileCheck = new File(destFile);
                if(fileCheck.exists())
                {
                    // A cached file that fails to decode gives a null bitmap; the product is still
                    // listed.
                    Bitmap bitmap = BitmapFactory.decodeFile(fileCheck.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaToko).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    ResultSet rs2;
                    // Reached only when no cached file exists; it runs on the same connection
                    // while rs is still open.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(query2);
                    st2.setString(1, idPro);
                    rs2 = st2.executeQuery();
                    // A product with no tbProduct row is skipped and never listed.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset per row so an earlier product's image is not reused when
                        // GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which ends the loop
                            // at the outer catch; rows already loaded are still shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Once written, later runs take the exists branch instead of querying
                        // tbProduct.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileCheck);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even with a null bitmap, so the product appears without an image.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaToko).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // The result is always null; showResults ignores it.
        return null;
    }

    protected void showResults(String result)
    {
        // Runs on the UI thread after loadProducts, even when it failed, unless the task was
        // cancelled.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Rows reach the list only here, after the whole background load has ended.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ChargerItemClickListener10(this));
    }

    protected void updateProgress(String... progress)
    {
        // AsyncTask's own onProgressUpdate does nothing, so progress values have no visible
        // effect.
        super.onProgressUpdate(progress);
    }
}

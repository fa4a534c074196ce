/*
 * Loads the enabled HUAWEI laptop products from a SQL database off the UI thread and lists them in
 * the activity. doInBackground runs loadProducts, which builds one item per row. Each item's image
 * comes from a cached JPEG on external storage, or else from Base64 data in the database, which is
 * then written to that cache. onPostExecute runs showProducts on the UI thread, which moves the
 * items into the activity's list and attaches the click listener.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LaptopProductTask4 extends AsyncTask<String, String, String> {
    final ProdukHuawei activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, and they are turned into dots before
     * display.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter is built on activity.products, so whatever showProducts adds there is what it
     * displays; email is null when the starting intent has no Email extra.
     */
    public LaptopProductTask4(ProdukHuawei produkHuawei) {
        activity = produkHuawei;
        adapter = new ProdukAdapter(
                activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the worker thread; the arguments are not used and the result is always null.
     */
    protected String loadProducts(String... args) {
        File directory = Environment.getExternalStorageDirectory();
        // Images are cached in this folder on external storage as files named by product id.
        File directory2 = new File(directory.toString() + "/Android/Data", "com.waw.app");
        if (!directory2.exists()) {
            directory2.mkdirs();
        }
        // If this returns null, createStatement below throws, the catch logs it and no items are
        // loaded.
        Connection con = activity.productHelper.getConnection();
        try {
            // Columns are read by position: 1 id, 2 name, 5 user price, 6 outlet price, 7 color
            // name.
            ResultSet rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct" +
                    ",HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HUAWEI' and KategoriProduct='LAPTOP' and Enable='True'");
            while (rs.next()) {
                double outletVal = rs.getDouble(6);
                double userVal = rs.getDouble(5);
                // For example 1250000.0 formats as 1,250,000 and is shown as 1.250.000 after the
                // replace.
                String outletPrice = priceFormat.format(outletVal);
                String userPrice = priceFormat.format(userVal);
                final String idProduct = rs.getString(1);
                final String fileName = rs.getString(1) + ".jpg";
                final String path = directory2.getPath() + File.separator + fileName;
                File file = new File(path);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // decodeFile gives null for an unreadable file, and the item is still listed
                    // without an image.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString(2), outletPrice.replaceAll(",", ".")
                            , userPrice.replaceAll(",", "."), rs.getString(7), rs.getString(1)));
                } else {
                    // A product with no tbProduct row adds no item, since the item is only added
                    // inside the rs2.next() branch.
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = con.prepareStatement(sql);
                    statement.setString(1, idProduct);
                    ResultSet rs2 = statement.executeQuery();
                    if (rs2.next()) {
                        String gambarList = rs2.getString(2);
                        // Reset first so that a row whose image is null does not reuse the
                        // previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString(2), outletPrice.replaceAll(",", ".")
                                , userPrice.replaceAll(",", "."), rs.getString(7), rs.getString(1)));
                    }
                }
            }
        }
        catch (Exception ex){
            // Any failure ends the loop; items collected before it stay in loaded and are still
            // shown.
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

    protected void showProducts(String str) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is emptied before the new items are appended to the list it was built on.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new LaptopItemClickListener15(LaptopProductTask4.this));
    }

    protected void updateProgress(String... progress)
    {
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... str)
    {
        return loadProducts(str);
    }

    @Override
    protected void onProgressUpdate(String... progress)
    {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(String str)
    {
        showProducts(str);
    }

    @Override
    protected void onPreExecute()
    {
        // Shown before the work starts and hidden again in showProducts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

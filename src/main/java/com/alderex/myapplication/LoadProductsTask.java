/*
 * Fills the activity's product list with enabled HP computers in the background, caching each
 * product image as a JPEG on external storage. The constructor builds a ProdukAdapter over the
 * activity's productList and reads the caller's email from the launching intent. doInBackground
 * runs loadProducts, which collects ProductItem objects in loaded. onPostExecute runs showProducts
 * on the UI thread, which moves those items into productList, attaches the adapter and installs a
 * ProductItemClickListener that reads this task's activity and email. onPreExecute shows the
 * progress bar that showProducts hides again.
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

public class LoadProductsTask extends AsyncTask {

    /**
     * Formats prices with English grouping commas, which are then swapped for dots.
     */
    final NumberFormat priceFormat;
    final KategoriKomputer activity;
    ProdukAdapter adapter;
    /**
     * Items built on the background thread; they reach the shared productList only in
     * showProducts, on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    public LoadProductsTask(KategoriKomputer activity) {
        super();
        this.activity = activity;
        // The adapter is backed by activity.productList itself, so whatever that list holds is
        // what the ListView shows.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... strings) {
        File extStore = Environment.getExternalStorageDirectory();
        // Image cache folder; each image is kept in it as IdProduct plus ".jpg".
        File FlDir = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        if (!FlDir.exists()) {
            FlDir.mkdirs();
        }
        // If getConnection returns null, createStatement below throws, the catch prints it, the
        // finally skips close, and the list ends up empty.
        Connection con = activity.connector.getConnection();
        try {
            String query;
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='HP' and Enable='True'";
            Statement ps = con.createStatement();
            ResultSet rs = ps.executeQuery(query);
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String id = rs.getString("IdProduct") + ".jpg";
                String str = FlDir.getPath() + File.separator + id;
                File f = new File(str);
                if (f.exists()) {
                    Bitmap imgFor = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // Prices are formatted and then regrouped with dots, e.g. 1500000.0 becomes
                    // "1,500,000" and then "1.500.000".
                    loaded.add(new ProductItem(imgFor, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // no cached image yet: load it from the database and store it on external storage
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement psOne = con.prepareStatement(query);
                    psOne.setString(1, idProduct);
                    ResultSet rsOne = psOne.executeQuery();
                    // A product with no matching tbProduct row is left out of the list.
                    if (rsOne.next()) {
                        String gambarList = rsOne.getString("GambarList");
                        // Reset for each product so a previous product's bitmap is never reused
                        // when this product's GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null, so the row still appears, just
                        // without an image.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        // The result is not used; showProducts ignores its argument.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing through the adapter empties productList before the new items are added, so rows
        // are never doubled.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new ProductItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        // The cast succeeds only when execute was given an actual String[], e.g. new
        // String[]{...}; a plain varargs call on this raw type builds an Object[] and throws
        // ClassCastException.
        return loadProducts((String[]) strings);
    }

    @Override
    protected void onPostExecute(Object object) {
        showProducts((String) object);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

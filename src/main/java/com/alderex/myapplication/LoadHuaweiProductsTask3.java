/*
 * Queries the database on a worker thread for the enabled phones of one brand, builds a
 * ProductItem per row with its image and two formatted prices, and shows them in the activity's
 * category list. onPreExecute shows the progress bar, doInBackground calls loadProducts, and
 * onPostExecute calls showProducts back on the UI thread. Images are cached as JPEG files named by
 * product id on external storage, so only uncached products need a second query. While loading,
 * the task writes the activity's shared image and imageData fields, and the click listener it
 * installs reads this task's activity and email.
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
 * Loads the enabled HUAWEI phones on a background thread, then adds them to the activity's shared
 * item list and binds that list to the category view.
 */
public class LoadHuaweiProductsTask3 extends AsyncTask {
    final KategoriPonsel activity;
    final NumberFormat numberFormat;
    /**
     * Comes from the launching intent's "Email" extra and is null if that extra is absent; the
     * click listener forwards it.
     */
    final String email;

    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and moved into activity.items only in showProducts, so the bound
     * list changes on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    public LoadHuaweiProductsTask3(KategoriPonsel activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Returns null and ignores params. An exception in the loop is logged and stops it, keeping
     * items already added; close is attempted on any connection that was obtained.
     */
    protected String loadProducts(String... params)
    {
        File sdCard = Environment.getExternalStorageDirectory();
        File folder = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection makes createStatement throw; the catch logs it, finally skips close
        // and nothing is loaded.
        Connection conn = activity.connector.getConnection();
        try {
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='HUAWEI' and Enable='True'");

            while (rs.next()) {
               double priceToko = rs.getDouble("HargaOutlet");
               double priceUser = rs.getDouble("HargaUser");
               String idProducts = rs.getString("IdProduct");

                String name = rs.getString("IdProduct") + ".jpg";
                String filePath = folder.getPath() + File.separator + name;
                File file = new File(filePath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Commas from Locale.ENGLISH grouping become dots: 1500000.0 formats as
                    // "1,500,000" and is stored as "1.500.000". A null bitmap from an undecodable
                    // file is still listed.
                    loaded.add(
                            new ProductItem(
                                    bitmap,
                                    rs.getString("NamaProduct"),
                                    (numberFormat.format(priceToko)).replaceAll(",", "."),
                                    (numberFormat.format(priceUser)).replaceAll(",", "."),
                                    rs.getString("NamaWarna"),
                                    rs.getString("IdProduct")
                            )
                    );
                }
                else {
                    // The Base64 image is fetched by id with a bound parameter. A product with no
                    // tbProduct row is not listed at all.
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = conn.prepareStatement(sql2);
                    st2.setString(1, idProducts);
                    ResultSet rsForKey = st2.executeQuery();
                    if (rsForKey.next()) {
                        String gambarList = rsForKey.getString("GambarList");
                        // Reset so that a null GambarList does not reuse, cache or list the
                        // previous product's image.
                        activity.image = null;
                        if (gambarList != null) {
                            // Bad Base64 throws IllegalArgumentException into the outer catch,
                            // ending the loop; bytes that are not an image give a null bitmap.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData , 0, activity.imageData.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Uses the shared activity.image, which is null when GambarList was null
                        // or undecodable.
                        loaded.add(
                                new ProductItem(
                                        activity.image,
                                        rs.getString("NamaProduct"),
                                        (numberFormat.format(priceToko)).replaceAll(",", "."),
                                        (numberFormat.format(priceUser)).replaceAll(",", "."),
                                        rs.getString("NamaWarna"),
                                        rs.getString("IdProduct")
                                )
                        );
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();} finally {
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

    protected void showProducts(String result)
    {
        activity.progressBar.setVisibility(View.GONE);
        // Runs before the loaded items are appended to activity.items, the list the adapter was
        // built over.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        activity.categoryList.setOnItemClickListener(new HuaweiItemClickListener7(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {activity.progressBar.setVisibility(View.VISIBLE);
    }
}

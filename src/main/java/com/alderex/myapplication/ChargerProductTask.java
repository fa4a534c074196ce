/*
 * Loads enabled Canon chargers from the database on a worker thread and lists them in the
 * activity. onPreExecute shows the progress bar, doInBackground runs loadProducts to fill loaded,
 * and onPostExecute calls showProducts on the UI thread to move loaded into activity.products and
 * attach the adapter and click listener. Images come from JPEG files cached on external storage
 * or, when a file is absent, from a Base64 column fetched per product and then cached.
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

public class ChargerProductTask extends AsyncTask<String,String,String> {
    /**
     * Owning screen: supplies the connector, the products list and both list widgets, and holds
     * the productBitmap and imageBytes fields that loadProducts writes while decoding.
     */
    final ProdukCanon activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and passed to activity.products only in showProducts, on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which loadProducts swaps for dots: 1500000.0 formats as
     * 1,500,000 and is stored as 1.500.000.
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * If the launching intent lacks an Email extra, email is null and is forwarded as such to the
     * detail screen.
     */
    public ChargerProductTask(ProdukCanon activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... n) {
        File file = Environment.getExternalStorageDirectory();
        File dir = new File(file.toString()+"/Android/Data","com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw, which the catch below logs, leaving the
        // list empty.
        Connection con=activity.connector.getConnection();
        try {
            Statement st = con.createStatement();
            ResultSet r = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and KategoriProduct='CHARGER' and Enable='True'");
            while (r.next()) {
                double hargaOutlet = r.getDouble("HargaOutlet");
                double hargaUser = r.getDouble("HargaUser");
                String idProduct=r.getString("IdProduct");
                String img = r.getString("IdProduct") + ".jpg";
                // The cache file is named after the product id, so id C01 maps to C01.jpg inside
                // the cache folder.
                String productFileName = dir.getPath() + File.separator + img;
                File productFile = new File(productFileName);
                // A cached file skips the second query; if it will not decode, decodeFile returns
                // null and the item is listed without an image.
                if (productFile.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(productFile.getAbsolutePath());
                    loaded.add(new ProductItem(bm, r.getString("NamaProduct"),
                            nf.format(hargaOutlet).replaceAll(",", "."), nf.format(hargaUser).replaceAll(",", "."),
                            r.getString("NamaWarna"),r.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st1 = con.prepareStatement(query);
                    st1.setString(1, idProduct);
                    ResultSet r2 = st1.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (r2.next()) {
                        String gambarList = r2.getString("GambarList");
                        // Cleared per product so a null GambarList yields no image instead of the
                        // previous product's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }


                        // Writing the file means the next load takes the cached branch for this
                        // product.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(productFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        loaded.add(new ProductItem(activity.productBitmap, r.getString("NamaProduct"),
                                nf.format(hargaOutlet).replaceAll(",", "."), nf.format(hargaUser).replaceAll(",", "."),
                                r.getString("NamaWarna"), r.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e) {
            // Any exception ends the loop; items added before it are still shown.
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
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter was built over activity.products, so the items added next are what it
        // displays once set on productList.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ChargerItemClickListener5(this));

    }

    protected void updateProgress(String... n) {
        super.onProgressUpdate(n);
    }

    @Override
    protected String doInBackground(String[] params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String string) {
        showProducts(string);
    }

    /**
     * Runs on the UI thread before doInBackground, so the bar is visible while loading.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String[] progress) {
        updateProgress(progress);
    }
}

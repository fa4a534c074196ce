/*
 * Loads the products of category PONSEL and brand VIVO whose Enable is 'True' from ViewProduct and
 * lists them, each with an image. onPreExecute shows the progress bar. loadProducts then runs
 * through doInBackground on a worker thread and gathers rows in loaded. showProducts runs through
 * onPostExecute on the UI thread; it hides the bar, puts the rows into ponsel.items, and attaches
 * the adapter and VivoItemClickListener7. An image is read from a product-id-named JPEG on
 * external storage if one exists. Otherwise it is decoded from tbProduct's Base64 GambarList via
 * the shared ponsel.image and ponsel.imageData, then saved to that file.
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

public class LoadVivoProductsTask2 extends AsyncTask {
    final KategoriPonsel ponsel;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread; only showProducts, on the UI thread, copies these rows into
     * ponsel.items.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The launching intent's "Email" extra, which VivoItemClickListener7 passes to DetailProduct.
     */
    final String email;
    /**
     * Prices are shown with dots as group separators: 799000.0 formats as "799,000", and the comma
     * is then replaced to give "799.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadVivoProductsTask2(KategoriPonsel ponsel) {
        this.ponsel = ponsel;
        // The adapter uses ponsel.items directly, so rows added after loading appear once
        // showProducts attaches it.
        adapter = new ProdukAdapter(ponsel, R.layout.posisiproduk, ponsel.items);
        intent = ponsel.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null in every case, and args is unused. An exception in the query loop stops it;
     * rows already collected are still displayed.
     */
    protected String loadProducts(String... args) {
        File sdcard = Environment.getExternalStorageDirectory();
        File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            // Whether mkdirs succeeds is not checked; a missing directory makes the image write
            // throw an IOException that is caught, and the product is listed anyway.
            dir.mkdirs();
        }
        Connection con = ponsel.connector.connect();
        try {

            String Query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='VIVO' and Enable='True'";
            Statement statement = con.createStatement();
            ResultSet rs = statement.executeQuery(Query);

            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");
                // For id V7 the cache file is V7.jpg in dir.
                String path = (rs.getString("IdProduct") + ".jpg");
                String fullPath = dir.getPath() + File.separator + path;
                File file = new File(fullPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // If decoding the cached file fails, b is null and the product is listed with
                    // no image.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"), nf.format(hargatoko).replaceAll(",", "."), nf.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st = con.prepareStatement(imageQuery);
                    st.setString(1, idproduct);
                    ResultSet rsc = st.executeQuery();
                    // Products missing from tbProduct are not added at all.
                    if (rsc.next()) {
                        String gambarList = rsc.getString("GambarList");
                        // Cleared on each row so that a null GambarList cannot carry over the
                        // bitmap of the previous product.
                        ponsel.image = null;
                        if (gambarList != null) {
                            ponsel.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            ponsel.image = BitmapFactory.decodeByteArray(ponsel.imageData, 0, ponsel.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (ponsel.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                ponsel.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Passes image (may be null), name, formatted outlet price, formatted user
                        // price, colour name and id, in that order.
                        loaded.add(new ProductItem(ponsel.image, rs.getString("NamaProduct"), nf.format(hargatoko).replaceAll(",", "."), nf.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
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

    protected void showProducts(String result) {
        ponsel.progressBar.setVisibility(View.GONE);
        // Clearing first keeps earlier rows out, so ponsel.items ends up holding only this load's
        // rows.
        adapter.clear();
        ponsel.items.addAll(loaded);
        ponsel.categoryList.setAdapter(adapter);
        ponsel.categoryList.setOnItemClickListener(new VivoItemClickListener7(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        ponsel.progressBar.setVisibility(View.VISIBLE);
    }
}

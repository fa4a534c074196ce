/*
 * Fetches the enabled smartwatch products of the brand fixed in the query on a background thread
 * and shows them in the screen's product list. loadProducts builds ProductItem objects into
 * loaded, using a cached JPEG per product id when present and otherwise the Base64 image column
 * from tbProduct, which it then caches. showProducts, reached through onPostExecute, moves those
 * items into screen.products and attaches the adapter with a click listener tied to this task. The
 * screen's bitmap and imageBytes fields act as scratch space during the database image step.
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

public class AdvanProductsLoadTask extends AsyncTask {

    final KategoriSmartwatch screen;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * Commas from English grouping become dots: 349000.0 becomes 349,000, then 349.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Kept apart from screen.products so the background thread never touches the displayed list.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AdvanProductsLoadTask(KategoriSmartwatch context) {
        screen = context;
        // This adapter is backed by screen.products, so the list filled in showProducts is the one
        // displayed.
        adapter = new ProdukAdapter(screen, R.layout.posisiproduk, screen.products);
        intent = screen.getIntent();
        // Read once at construction; a missing extra leaves it null, and it is forwarded to the
        // detail screen as is.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts (String... args) {
        File sdCard = Environment.getExternalStorageDirectory();
        // The cache file for each product is named after its IdProduct plus .jpg inside this
        // folder.
        File dir = new File (sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so no rows load and the
        // list ends up empty.
        Connection con = screen.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String query1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTWATCH' and MerekProduct='ADVAN' and Enable='True'";
            ResultSet res = stmt.executeQuery(query1);
            while (res.next()) {

                double hargaToko = res.getDouble("HargaOutlet");
                double hargaUser = res.getDouble("HargaUser");

                String id = res.getString("IdProduct");
                String fileName = res.getString("IdProduct") + ".jpg";
                String des = dir.getPath()+ File.separator +fileName;
                File f = new File(des);
                // A hit decodes straight from disk without a second query; if decoding fails the
                // item carries a null image.
                if (f.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, res.getString("NamaProduct"),
                            numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), res.getString("NamaWarna"),res.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(query);
                    imageStmt.setString(1, id);
                    ResultSet res2 = imageStmt.executeQuery();
                    // Products without a tbProduct row are dropped from the list entirely.
                    if (res2.next()){
                        String gambarList = res2.getString("GambarList");
                        // Cleared first so a previous product's picture never carries over to this
                        // one.
                        screen.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which the outer
                            // catch takes, stopping the loop with the items loaded so far.
                            screen.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            screen.bitmap = BitmapFactory.decodeByteArray(screen.imageBytes,0,screen.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (screen.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                screen.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item is added even when screen.bitmap is null, so products without a
                        // usable image still appear.
                        loaded.add(new ProductItem(screen.bitmap, res.getString("NamaProduct"),
                                numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), res.getString("NamaWarna"), res.getString("IdProduct")));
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

    /**
     * Called from onPostExecute on the UI thread. result is always null and is not used.
     */
    protected void showProducts(String result) {
        // The bar is hidden whether or not loading failed, since exceptions end in the catch and
        // onPostExecute still runs.
        screen.progressBar.setVisibility(View.GONE);
        // Clears the shared list after the query, so switching filters never stacks old and new
        // rows.
        adapter.clear();
        screen.products.addAll(loaded);
        screen.productListView.setAdapter(adapter);
        // The new listener holds this task, so row taps pass this task's email.
        screen.productListView.setOnItemClickListener(new AdvanProductClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // This succeeds only when the caller passed a String array, as the filter listeners do.
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }

    @Override
    protected void onPreExecute() {
        screen.progressBar.setVisibility(View.VISIBLE);
    }
}

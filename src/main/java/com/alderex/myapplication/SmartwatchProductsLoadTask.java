/*
 * Loads every enabled smartwatch product of any brand on a background thread and shows them in the
 * screen's list. onPreExecute shows the progress bar, and doInBackground runs loadProducts, which
 * fills loaded with ProductItem objects. Each item's image comes from a cached JPEG named after
 * its id, or else from the Base64 GambarList column, which is then cached. onPostExecute calls
 * showProducts on the UI thread to move the items into screen.products and attach the adapter and
 * a row click listener.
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

public class SmartwatchProductsLoadTask extends AsyncTask {

    final KategoriSmartwatch screen;
    ProdukAdapter adapter;
    /**
     * Only the background thread adds to it, and only showProducts reads it, keeping
     * screen.products off the background thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * The English format groups with commas, which are then swapped for dots: 2500000.0 becomes
     * 2,500,000, then 2.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SmartwatchProductsLoadTask(KategoriSmartwatch context) {
        screen = context;
        // The adapter shares screen.products, so rows added there appear once it is
        // attached.
        adapter = new ProdukAdapter(screen, R.layout.posisiproduk, screen.products);
        intent = screen.getIntent();
        // Null when the screen was started without an Email extra; the value is forwarded to
        // DetailProduct as is.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts (String... args) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File (sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If this is null, createStatement throws inside the try, the error is logged, close is
        // skipped, and no products are shown.
        Connection con = screen.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            // Unlike the per-brand loaders, this query has no MerekProduct condition, so every
            // brand in the category is returned.
            String query1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTWATCH' and Enable='True'";
            ResultSet res = stmt.executeQuery(query1);
            while (res.next()) {

                double hargaToko = res.getDouble("HargaOutlet");
                double hargaUser = res.getDouble("HargaUser");

                String id = res.getString("IdProduct");
                String fileName = res.getString("IdProduct") + ".jpg";
                String des = dir.getPath()+ File.separator +fileName;
                File f = new File(des);
                // A cached file is decoded from disk and skips the image query; a file that will
                // not decode gives a null image but the item is still listed.
                if (f.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, res.getString("NamaProduct"),
                            numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), res.getString("NamaWarna"),res.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(query);
                    imageStmt.setString(1, id);
                    ResultSet res2 = imageStmt.executeQuery();
                    // With no row for this id in tbProduct, nothing is added for the product.
                    if (res2.next()){
                        String gambarList = res2.getString("GambarList");
                        // Reset so the picture of an earlier product cannot be attached to this
                        // one.
                        screen.bitmap = null;
                        if (gambarList != null) {
                            // A malformed Base64 value throws IllegalArgumentException, ending the
                            // loop at the outer catch; items added before it are kept and shown.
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
                        // Arguments follow the same order as in the cache-hit branch: image, name,
                        // formatted outlet price, formatted user price, NamaWarna, IdProduct.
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

    protected void showProducts(String result) {
        screen.progressBar.setVisibility(View.GONE);
        // The old rows are cleared before the new ones are copied in, and the list shows only what
        // this load produced, or nothing if it failed early.
        adapter.clear();
        screen.products.addAll(loaded);
        screen.productListView.setAdapter(adapter);
        // The listener keeps a reference to this task so taps forward its email.
        screen.productListView.setOnItemClickListener(new SmartwatchProductClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The click listener passes an explicit String array, so this cast succeeds; a bare string
        // argument would reach here inside an Object array and fail.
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

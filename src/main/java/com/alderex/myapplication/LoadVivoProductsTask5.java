/*
 * Loads the enabled Vivo earphone products for the earphone category screen and lists them there.
 * The progress bar is shown in onPreExecute. doInBackground reads matching ViewProduct rows over
 * the activity's connection into loaded. onPostExecute hides the bar, adds the rows to productList
 * and sets the item click listener. Each image is taken from a cached JPEG on external storage.
 * Failing that, it is decoded from tbProduct's base64 GambarList and then cached under the product
 * id.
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

public class LoadVivoProductsTask5 extends AsyncTask<String,Void,String> {
    /**
     * Provides the connection, views and productList. The loop also writes its bitmap and
     * imageBytes fields as scratch space for each image it decodes.
     */
    final KategoriEarphone earphoneActivity;
    ProdukAdapter adapter;
    /**
     * Written only in doInBackground and consumed in showProducts on the UI thread after the
     * background work completes.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Comes from the activity intent's "Email" extra and is passed on by VivoItemClickListener18
     * when a product is opened.
     */
    final String email;
    /**
     * Groups thousands with commas that the loop turns into dots. For example, a price of 250000
     * becomes "250,000", which is displayed as "250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadVivoProductsTask5(KategoriEarphone activity) {
        earphoneActivity = activity;
        // Backed by the activity's productList, so items added there in showProducts are what the
        // list displays.
        adapter = new ProdukAdapter(earphoneActivity, R.layout.posisiproduk, earphoneActivity.productList);
        intent = earphoneActivity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    protected String loadProducts(String... strings) {
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()){
            // mkdirs may fail silently. A later cache write then throws an IOException that the
            // inner catch logs, and the product stays in the list.
            dir.mkdirs();
        }
        // If no connection is returned, the first use throws within the try. The error is logged,
        // closing is skipped, and the list ends up with no products.
        Connection con = earphoneActivity.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='EARPHONE' and MerekProduct='VIVO' and Enable='True'";
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {
                double Toko = rs.getDouble("HargaOutlet");
                double User = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // Products are cached by id, so for example id V10 maps to the file V10.jpg in
                // dir.
                String name = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() +File.separator + name;
                File f = new File(path);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (f.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // An unreadable cache file gives a null bitmap, and the product is added
                    // without a picture.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(Toko).replaceAll(",", "."), numberFormat.format(User).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(query2);
                    stmt2.setString(1, idProduct);
                    ResultSet rs2 = stmt2.executeQuery();
                    // When tbProduct has no row for the id, nothing is added for this product.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared so that a null GambarList leaves this product without an image,
                        // instead of reusing the bitmap decoded for an earlier row.
                        earphoneActivity.bitmap = null;
                        if (gambarList != null) {
                            earphoneActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            earphoneActivity.bitmap = BitmapFactory.decodeByteArray(earphoneActivity.imageBytes, 0, earphoneActivity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (earphoneActivity.bitmap != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(f);
                                earphoneActivity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(earphoneActivity.bitmap, rs.getString("NamaProduct"), numberFormat.format(Toko).replaceAll(",", "."), numberFormat.format(User).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e) {
            // An exception stops the loop at that row. Whatever was added to loaded before it is
            // still displayed.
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
        // The task always returns null, and showProducts does not use the result.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        earphoneActivity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void showProducts(String result){
        earphoneActivity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before this run's items are appended to the productList behind
        // it.
        adapter.clear();
        earphoneActivity.productList.addAll(loaded);
        earphoneActivity.listView.setAdapter(adapter);
        // The listener is given this task so it can reach the activity and the email.
        earphoneActivity.listView.setOnItemClickListener(new VivoItemClickListener18(this));
    }
}

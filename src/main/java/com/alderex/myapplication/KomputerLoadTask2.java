/*
 * Loads enabled HIMAX KOMPUTER-category products from a SQL database on a background thread and
 * shows them in the activity's product list. onPreExecute shows the progress bar on the UI thread.
 * doInBackground runs loadProducts on a worker thread, which fills the loaded list. onPostExecute
 * then calls showProducts on the UI thread, which hides the bar, moves the rows into
 * activity.products and installs the adapter and click listener. Each image is read from a
 * per-product JPEG file on external storage; if that file is missing, the image comes from a
 * Base64 database column and is then written to that file.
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

public class KomputerLoadTask2 extends AsyncTask {

    final ProdukHimax activity;
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread and read only in showProducts after the background work
     * ends, so activity.products itself is never touched off the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * English grouping uses commas, and every comma is later turned into a dot: 15000.0 formats as
     * "15,000" and is shown as "15.000", while 15000.5 becomes "15.000.5".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public KomputerLoadTask2(ProdukHimax activity) {
        this.activity = activity;
        // Built over activity.products, the same list the loaded rows are appended to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    protected String loadProducts(String... args) {
        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException that the catch
        // below takes, and the list comes up empty.
        Connection connection = activity.connector.connect();
        try {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HIMAX' and KategoriProduct='KOMPUTER' and Enable='True'";
            Statement st = connection.createStatement();
            ResultSet rs = st.executeQuery(query);

            while (rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");

                // The cache key is the product id plus ".jpg", so the id P001 maps to P001.jpg
                // inside the folder.
                String imgPNG = rs.getString("IdProduct") + ".jpg";
                String file_path = folder.getPath() + File.separator + imgPNG;

                File file = new File(file_path);

                if(file.exists()){
                    // decodeFile returns null for an unreadable file; the row is still added, just
                    // without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,
                            rs.getString("NamaProduct"),priceFormat.format(hargaToko).replaceAll(",", "."),priceFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else{
                    // Runs only on a cache miss, so a first run costs one extra query per product
                    // and later runs none for cached ones.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = connection.prepareStatement(query2);
                    st2.setString(1, idProduct);
                    ResultSet rs2 = st2.executeQuery();

                    // With no matching tbProduct row the product is skipped and never reaches the
                    // list.
                    if(rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // activity.bitmap is shared state on the activity; resetting it here stops
                        // a product with a null GambarList from reusing the previous product's
                        // image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws IllegalArgumentException, which
                            // the outer catch takes, ending the loop over the remaining rows.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Saved at JPEG quality 100 so later runs take the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap,
                                rs.getString("NamaProduct"),priceFormat.format(hargaToko).replaceAll(",", "."),priceFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception ex) {
            // Any failure stops the row loop, but rows already in loaded are kept and still shown
            // by showProducts.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts does not use its argument.
        return null;
    }

    // menampilkan list di activity
    protected void showProducts(String string) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener reads this task's email field, so the task stays referenced while the
        // listener is set.
        activity.productList.setOnItemClickListener(new KomputerItemClickListener8(this));
    }

    // update progress
    protected void updateProgress(String... progress) {
        // loadProducts never calls publishProgress, and the base onProgressUpdate does nothing.
        super.onProgressUpdate(progress);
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
        // Runs on the UI thread before doInBackground, so the bar stays visible for the whole
        // load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        updateProgress((String[]) progress);
    }
}

/*
 * Each row's image comes from a JPEG cached on external storage under the product id. When no such
 * file exists, a second query fetches the image as Base64 text from tbProduct, which is decoded
 * and written to that cache. The task shares state with ProdukDell: it reads its connector, writes
 * its productBitmap and imageBytes fields while decoding, and updates its progress bar, products
 * list and list view. onPreExecute shows the progress bar, doInBackground runs loadProducts, and
 * onPostExecute runs showProducts, which attaches a listener that opens the detail screen.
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
 * Loads enabled DELL products in the KOMPUTER category on a background thread, then adds them to
 * the activity's product list and binds them to the activity's list view.
 */
public class KomputerProductLoader2 extends AsyncTask {

    final ProdukDell activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and handed to activity.products in showProducts, so the
     * shown list is not changed while loading.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the activity's launch intent; the click listener forwards it as the Email
     * extra, null if the intent had none.
     */
    final String email;

    /**
     * ENGLISH grouping uses commas, which are then replaced with dots: 1500000.0 formats as
     * 1,500,000 and becomes 1.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public KomputerProductLoader2(ProdukDell activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows added to that list are the rows it shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {
        File root = Environment.getExternalStorageDirectory();
        File nApp = new File(root.toString()+"/Android/Data", "com.waw.app");

        // Creating the folder first lets the FileOutputStream below create image files in it.
        if (!nApp.exists()) {
            nApp.mkdirs();
        }

        // If this returns null, createStatement throws, the catch logs it and the list is shown
        // empty.
        Connection connect = activity.connector.getConnection();

        try {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='DELL' and KategoriProduct='KOMPUTER' and Enable='True'";
            Statement stmt = connect.createStatement();
            ResultSet rs = stmt.executeQuery(query);

            while (rs.next()) {
                double hrgtoko = rs.getDouble("HargaOutlet");
                double hrguser = rs.getDouble("HargaUser");
                String idpro = rs.getString("IdProduct");

                // The cache file is named after the product id, so id P01 maps to P01.jpg in that
                // folder.
                String mFileName = rs.getString("IdProduct") + ".jpg";
                String    mFilePath = nApp.getPath() + File.separator + mFileName;
                File f = new File(mFilePath);
                if (f.exists()) {
                    Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"), numberFormat.format(hrgtoko).replaceAll(",", "."), numberFormat.format(hrguser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = connect.prepareStatement(query2);
                    stmt2.setString(1, idpro);
                    ResultSet rs2 = stmt2.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so a null GambarList yields a null image, not the
                        // previous product's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Saving the image lets the next load of this product take the cached
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), numberFormat.format(hrgtoko).replaceAll(",", "."), numberFormat.format(hrguser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception e) {
            // Any failure ends the loop; products built before it stay in loaded and are still
            // shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts does not read its argument.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first drops rows left in activity.products by an earlier load, so none is
        // listed twice.
        adapter.clear();
        activity.products.addAll(loaded);
        // Binding after addAll lets the view read the already filled list.
        activity.productList.setAdapter(adapter);
        // The listener gets this task so it can reach the activity and the email.
        activity.productList.setOnItemClickListener(new KomputerItemClickListener6(this));
    }

    protected void updateProgress(String... p) {
        super.onProgressUpdate(p);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The arguments are passed along, but loadProducts does not read them.
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}

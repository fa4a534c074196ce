/*
 * Loads the enabled LENOVO coolers off the UI thread and lists them in the activity. Each
 * ViewProduct row is turned into a ProductItem whose image is taken from a cached JPEG named after
 * IdProduct. When that file is absent, the image comes from tbProduct's Base64 GambarList and is
 * saved as the file for later loads. The items wait in loaded until onPostExecute hands them to
 * bindList, which fills activity.products, binds the adapter and installs
 * CoolerItemClickListener8.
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

public class CoolerProductTask2 extends AsyncTask<String, String, String> {

    /**
     * Shared state: doInBackground uses productHelper and replaces bitmap and imageBytes, while
     * onPreExecute and bindList drive progressBar, products and productList.
     */
    final ProdukLenovo activity;
    final Intent intent;
    final NumberFormat priceFormat;
    final String email;
    ProdukAdapter adapter;
    /**
     * Only doInBackground adds to it; bindList copies it into activity.products after the work
     * finishes.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public CoolerProductTask2(ProdukLenovo activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the list bindList appends to.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Read once when the task is built, then sent as the Email extra by
        // CoolerItemClickListener8.
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        File dir = Environment.getExternalStorageDirectory();
        File folder, target;
        Bitmap bitmap;
        folder = new File(dir.toString() + "/Android/Data", "com.waw.app");
        // If mkdirs fails, opening the cache file later throws an IOException that the inner catch
        // absorbs, and the cooler is still listed.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection fails at createStatement inside the try, so the task finishes with an
        // empty list.
        Connection con = activity.productHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            // Only rows whose Enable column holds the text 'True' are read, in whatever order the
            // database returns them.
            ResultSet rsProduk = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LENOVO' and KategoriProduct='COOLER' and Enable='True'");
            while (rsProduk.next()) {
                double hargaOutlet = rsProduk.getDouble("HargaOutlet");
                double hargaUser = rsProduk.getDouble("HargaUser");
                String id = rsProduk.getString("IdProduct");

                String fileName = rsProduk.getString("IdProduct") + ".jpg";
                target = new File(folder.getPath() + File.separator + fileName);
                // A cache hit depends only on the file existing; the database copy of the image is
                // not consulted again.
                if (target.exists()) {
                    bitmap = BitmapFactory.decodeFile(target.getAbsolutePath());
                    // Example: 1250000.0 formats as "1,250,000" and is stored as "1.250.000".
                    loaded.add(new ProductItem(bitmap, rsProduk.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rsProduk.getString("NamaWarna"), rsProduk.getString("IdProduct")));
                } else {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sttGambar = con.prepareStatement(sql);
                    sttGambar.setString(1, id);
                    ResultSet rsGambar = sttGambar.executeQuery();
                    // With no tbProduct row for this id, no item is added for the cooler.
                    if (rsGambar.next()) {
                        String gambarList = rsGambar.getString("GambarList");
                        // Cleared per product so that a null GambarList gives a null picture
                        // instead of the previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which ends the
                            // whole loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(target);

                                // Re-encoded as JPEG at quality 100, so the cached file holds new
                                // bytes, not those stored in the database.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rsProduk.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rsProduk.getString("NamaWarna"), rsProduk.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // The loop stops here on any error, yet onPostExecute still binds whatever loaded
            // holds.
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
        // The null result carries nothing; the rows reach the UI thread through loaded.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        bindList(s);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    protected void bindList(String s) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // The adapter is bound only after addAll, so the first draw already shows each loaded
        // cooler.
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new CoolerItemClickListener8(this));
    }
}

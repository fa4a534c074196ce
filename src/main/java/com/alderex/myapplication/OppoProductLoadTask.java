/*
 * Loads the enabled OPPO projector products from a SQL database and lists them in a
 * KategoriProyektor activity. onPreExecute shows the progress bar, doInBackground queries the
 * product view on a worker thread and gathers ProductItems into loaded, and onPostExecute calls
 * showProducts, which moves them into the activity's products list and attaches the adapter and a
 * click listener. Each image is read from a JPEG cache on external storage when present; otherwise
 * it is decoded from a Base64 database column and written to that cache. While it runs, the task
 * writes the activity's bitmap and imageBytes fields.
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

public class OppoProductLoadTask extends AsyncTask<String, Void, String>{

    /**
     * The activity this task fills; it supplies the database connector, the progress bar, the list
     * view and the products list.
     */
    final KategoriProyektor projector;
    final Intent intent;
    final String email;

    public OppoProductLoadTask(KategoriProyektor kategoriProyektor) {
        projector = kategoriProyektor;
        // The adapter wraps projector.products itself, so rows added in showProducts show up
        // through it.
        adapter = new ProdukAdapter(projector, R.layout.posisiproduk, projector.products);
        intent = projector.getIntent();
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    /**
     * Rows built on the worker thread; they reach projector.products only in showProducts, which
     * runs on the UI thread, so the adapter-backed list is never changed from the worker thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas, which the price strings built below then turn into dots.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected String doInBackground(String... params) {
        // The cache folder is <external storage>/Android/Data/com.waw.app, created on the first
        // run if it is absent.
        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd.toString() + "/Android/Data", "com.waw.app");
        if (!dest.exists()) dest.mkdirs();

        // Any failure from here on, including a null connection, lands in the catch below and ends
        // the loop; items already in loaded are still shown.
        Connection c = projector.connector.connect();
        try {
            Statement statement;
            statement = c.createStatement();
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PROYEKTOR' and MerekProduct='OPPO' and Enable='True'");
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProdukku = rs.getString("IdProduct");

                // Product images are cached on external storage as <IdProduct>.jpg
                String file_name = rs.getString("IdProduct") + ".jpg";
                String fullPath = dest.getPath() + File.separator + file_name;
                File myFile = new File(fullPath);
                if (myFile.exists()) {
                    // A cached file that fails to decode gives a null bitmap, and the row is still
                    // added with it.
                    Bitmap bitmap = BitmapFactory.decodeFile(myFile.getAbsolutePath());
                    // For a price of 1500000.0 the formatter gives "1,500,000" and the replace
                    // turns it into "1.500.000"; the outlet price is passed before the user price.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // Cache miss: the image is fetched from tbProduct by this product's IdProduct.
                    String photosQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement psPhotos = c.prepareStatement(photosQuery);
                    psPhotos.setString(1, idProdukku);
                    ResultSet rsPhotos = psPhotos.executeQuery();
                    // A product with no tbProduct row gets no ProductItem and is left out of the
                    // list.
                    if (rsPhotos.next()) {
                        String gambarList = rsPhotos.getString("GambarList");
                        // Reset for each product, so a null GambarList gives a null image rather
                        // than the previous product's bitmap.
                        projector.bitmap = null;
                        if (gambarList != null) {
                            projector.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            projector.bitmap = BitmapFactory.decodeByteArray(projector.imageBytes, 0, projector.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (projector.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(myFile);
                                // Quality 100 keeps re-encoding loss as low as JPEG allows; the
                                // next run finds this file and skips the database image query.
                                projector.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed with the decoded image, or with null when the column is null or
                        // does not decode.
                        loaded.add(new ProductItem(projector.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; the results travel through loaded, and showProducts does not read its
        // argument.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground has returned, so loaded is complete here.
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        projector.progressBar.setVisibility(View.VISIBLE);
    }

    protected void showProducts(String result) {
        projector.progressBar.setVisibility(View.GONE);
        // Emptying the adapter before adding loaded keeps a repeat run from listing products
        // twice.
        this.adapter.clear();
        projector.products.addAll(loaded);
        projector.productListView.setAdapter(this.adapter);
        // The listener is given this task so it can reach its fields.
        projector.productListView.setOnItemClickListener(new OppoItemClickListener(this));
    }
}

/*
 * Shows the enabled products that match the KategoriProduct and MerekProduct values in the query
 * in a KategoriTongsis list, each with an image read from a JPEG cache or decoded from the
 * database. The constructor makes a ProdukAdapter over activity.products and reads the Email
 * extra. onPreExecute shows the progress bar. doInBackground gathers rows into loaded on a worker
 * thread. onPostExecute, back on the UI thread, hides the bar, clears the adapter, appends loaded
 * and installs the adapter and an EpsonClickListener. Uncached images pass through the activity's
 * shared bitmap and imageBytes fields.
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

public class EpsonLoadTask extends AsyncTask<String, String, String> {
    final KategoriTongsis activity;
    final Intent intent;
    final String email;
    final NumberFormat convertRp;
    ProdukAdapter adapter;
    /**
     * Filled off the UI thread and moved into activity.products only in onPostExecute, so the
     * adapter's list is never changed from the worker.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    public EpsonLoadTask(KategoriTongsis activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Null when no Email extra was sent; the click listener passes it on unchanged.
        email = intent.getStringExtra("Email");
        // For instance, 1250000.0 is formatted as "1,250,000", and after the comma swap it reads
        // "1.250.000".
        this.convertRp = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Cache directory. A failed mkdirs is not noticed; the later write fails with an
        // IOException that is caught, and the row is listed without a cached file.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If getConnection returns null, createStatement throws a NullPointerException that is
        // caught and logged, the finally does not close anything, and no rows load.
        Connection conn = this.activity.helper.getConnection();
        String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TONGSIS' and MerekProduct='EPSON' and Enable='True'";

        ResultSet rs;
        try {
            Statement sta = conn.createStatement();
            rs = sta.executeQuery(query);

            while (rs.next()) {

                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");
                String QueryIDPro = rs.getString("IdProduct");
                // The file name uses IdProduct alone, so an image is fetched from tbProduct only
                // until its file has been written.
                String namaImageFile = rs.getString("IdProduct") + ".jpg";
                String fileImage = dir.getPath() + File.separator + namaImageFile;
                File imageProduct = new File(fileImage);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageProduct.exists()) {
                    // For a file it cannot decode, decodeFile gives null; the row is still listed,
                    // without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageProduct.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), convertRp.format(HargaOutlet).replaceAll(",", "."), convertRp.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    String gambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement staGambar = conn.prepareStatement(gambar);
                    staGambar.setString(1, QueryIDPro);
                    ResultSet rsGambar = staGambar.executeQuery();
                    // When tbProduct has no row for the product, it never reaches the list.
                    if (rsGambar.next()) {
                        String gambarList = rsGambar.getString("GambarList");
                        // Reset per row so that a null GambarList gives a null image instead of
                        // the previous product's bitmap; the ProductItem keeps its own reference,
                        // so later writes to the field do not alter it.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageProduct);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(this.activity.bitmap, rs.getString("NamaProduct"), convertRp.format(HargaOutlet).replaceAll(",", "."), convertRp.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }

                }

            }
        } catch (Exception e) {
            // A failure ends the loop, and the rows gathered so far are still displayed.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Not used; onPostExecute takes its rows from loaded.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Unlike AllTongsisLoadTask, this task clears the adapter before the new rows are appended
        // to activity.products.
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // The listener reads email from this task each time a row is tapped.
        this.activity.productList.setOnItemClickListener(new EpsonClickListener(this));
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}

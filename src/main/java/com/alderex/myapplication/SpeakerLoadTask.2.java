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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Loads enabled DELL speakers into activity.products off the UI thread, caching each image as a
 * JPEG, then binds the list once done.
 */
public class SpeakerLoadTask extends AsyncTask<String, String, String> {

    final ProdukDell activity;
    final Intent intent;
    ProdukAdapter adapter;
    final NumberFormat priceFormat;
    final String email;

    public SpeakerLoadTask(ProdukDell activity) {
        this.activity = activity;
        // This wraps activity.products, the list loadProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // This is null when the opening intent has no "Email" extra. It is forwarded unchanged on
        // each tap.
        email = intent.getStringExtra("Email");
        // Fixed English grouping keeps the comma swap below independent of the device locale.
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        reportProgress(progress);
    }

    protected String loadProducts(String... params) {
        adapter.clear();
        File directory = Environment.getExternalStorageDirectory();
        final File file = new File(directory.toString() + "/Android/Data", "com.waw.app");
        // The directory must exist before a new image file can be opened for writing.
        if (!file.exists()) {
            file.mkdirs();
        }

        final Connection conn = activity.adapter.getConnection();
        try {
            final Statement statement = conn.createStatement();
            final String loadProq = "select IdProduct,NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable from ViewProduct where MerekProduct='DELL' and KategoriProduct='SPEAKER' and Enable='True'";
            final ResultSet rs = statement.executeQuery(loadProq);
            while (rs.next()) {

                final float hargaOutlet = rs.getFloat("HargaOutlet");
                final float hargaUser = rs.getFloat("HargaUser");
                final String idProduct = rs.getString("IdProduct");
                // Cache files are keyed only by IdProduct in a directory all load tasks share, so
                // one image serves that ID everywhere.
                final String gambarProduk = rs.getString("IdProduct") + ".jpg";
                final String localPath = file.getPath() + File.separator + gambarProduk;
                final File localFile = new File(localPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (localFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    // For example, 1250000 becomes "1,250,000" and then "1.250.000".
                    activity.products.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    final String loadGambarList = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement g = conn.prepareStatement(loadGambarList);
                    g.setString(1, idProduct);
                    final ResultSet rsg = g.executeQuery();
                    // With no tbProduct row for this ID, the product is not listed.
                    if (rsg.next()) {

                        // The decoded image is written back as a JPEG at quality 100, so later
                        // loads read the file.
                        activity.imageBytes = Base64.decode(rsg.getString("GambarList"), Base64.DEFAULT);
                        activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);

                        FileOutputStream stream = new FileOutputStream(localFile);
                        activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();

                        activity.products.add(new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception stops the loop. Products added before it still appear.
            ex.printStackTrace();
        }

        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new SpeakerItemClickListener(this));
    }

    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }
}

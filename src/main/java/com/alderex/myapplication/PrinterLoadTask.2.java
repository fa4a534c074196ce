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
 * Loads enabled DELL printers into activity.products in the background, caching each image as a
 * JPEG file, then binds the list on the UI thread.
 */
public class PrinterLoadTask extends AsyncTask<String, String, String> {

    final ProdukDell activity;
    final Intent intent;
    ProdukAdapter adapter;
    final NumberFormat priceFormat;
    final String email;

    public PrinterLoadTask(ProdukDell activity) {
        this.activity = activity;
        // The adapter is built over activity.products, the same list loadProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // This is null if the launching intent has no "Email" extra. It is passed on unchanged to
        // the detail screen.
        email = intent.getStringExtra("Email");
        // Fixed English grouping makes the comma-to-dot swap below work the same whatever the
        // device locale.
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
        // The directory must exist before FileOutputStream can create an image file in it.
        if (!file.exists()) {
            file.mkdirs();
        }

        final Connection conn = activity.adapter.getConnection();
        try {
            Statement statement = conn.createStatement();
            String loadProq = "select IdProduct,NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable from ViewProduct " +
                    "where " +
                    "MerekProduct='DELL' " +
                    "and KategoriProduct='PRINTER' " +
                    "and Enable='True'";
            ResultSet rs = statement.executeQuery(loadProq);
            while (rs.next()) {

                float hargaOutlet = rs.getFloat("HargaOutlet");
                float hargaUser = rs.getFloat("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // The file is named by IdProduct alone, and every load task uses the same
                // directory, so one cached image serves that ID in every category.
                String gambarProduk = rs.getString("IdProduct") + ".jpg";
                String localPath = file.getPath() + File.separator + gambarProduk;
                File localFile = new File(localPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (localFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    // For example, 1250000 formats as "1,250,000" and is shown as "1.250.000".
                    activity.products.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    String loadGambarList = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement g = conn.prepareStatement(loadGambarList);
                    g.setString(1, idProduct);
                    ResultSet rsg = g.executeQuery();
                    // A product with no tbProduct row for its ID is left out of the list.
                    if (rsg.next()) {

                        // The Base64 image is saved again as a JPEG at quality 100, so the next
                        // load takes the cached branch.
                        activity.imageBytes = Base64.decode(rsg.getString("GambarList"), Base64.DEFAULT);
                        activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);

                        FileOutputStream stream = new FileOutputStream(localFile);
                        activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();

                        activity.products.add(new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"),
                                priceFormat
                                        .format(hargaOutlet)
                                        .replaceAll(",", "."),
                                priceFormat
                                        .format(hargaUser)
                                        .replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure ends the loop. Rows added before it stay and are still shown.
            ex.printStackTrace();
        }

        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new PrinterItemClickListener(this));
    }

    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }
}

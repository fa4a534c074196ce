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
 * Loads every enabled EPSON product from ViewProduct on a background thread, then adds them to
 * activity.products on the UI thread. Each image is cached as a JPEG named after its IdProduct.
 */
public class EpsonProductLoader7
        extends AsyncTask<String, String, String> {
    final Intent intent;
    final String email;
    final NumberFormat priceFormat;
    final ProdukEpson activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    public EpsonProductLoader7(ProdukEpson activity) {
        this.activity = activity;
        // The adapter is built over activity.products, so the loaded rows are shown once
        // showProducts attaches it.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");

        // The English locale groups thousands with commas, which are then swapped for dots. For
        // example, 1500000 becomes "1,500,000" and is displayed as "1.500.000".
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String doInBackground(String... params) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();

        // Images found in this directory skip the database lookup on later loads.
        File imageDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // This call sits outside the try, so an exception thrown by connect() is not handled by
        // the catch below.
        Connection cnn = this.activity.connector.connect();
        try {
            Statement stmt = cnn.createStatement();
            ResultSet rst = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and Enable='True'");
            while (rst.next()) {
                double priceOut = rst.getDouble("HargaOutlet");
                double priceUser = rst.getDouble("HargaUser");

                final String IDPro = rst.getString("IdProduct");

                String fileName = rst.getString("IdProduct") + ".jpg";
                String fileSource = imageDir.getPath() + File.separator + fileName;

                File imageFile = new File(fileSource);
                if (imageFile.exists()) {
                    Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    ProductItem product = new ProductItem(image, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                            this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                    loaded.add(product);
                } else {

                    // Image not cached yet: load it from the database and store it as a file
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = cnn.prepareStatement(sql2);
                    stmt2.setString(1, IDPro);
                    ResultSet rst2 = stmt2.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list
                    // entirely.
                    if (rst2.next()) {
                        // GambarList holds the image as Base64 text. The decoded bytes and bitmap
                        // are kept in fields on the activity.
                        String gambarList = rst2.getString("GambarList");
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // Once this file is written, the next load for this id takes the cached
                        // branch above.
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        ProductItem product = new ProductItem(this.activity.bitmap, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                                this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                        loaded.add(product);
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops the loop. Products already added stay in the list, and showProducts
            // still runs.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (cnn != null) {
                try {
                    cnn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is ignored. The work is the rows left in loaded.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        showProgress(values);
    }

    /**
     * Runs on the UI thread. It hides the progress bar, attaches the adapter and lets taps open
     * the detail screen.
     */
    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        this.activity.productList.setOnItemClickListener(new EpsonProductClickListener(this));
    }

    protected void showProgress(String... values) {
        super.onProgressUpdate(values);
    }
}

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
 * Loads enabled EPSON products in the CASING category into activity.products in the background,
 * caching each image as IdProduct.jpg on external storage.
 */
public class CasingProductLoader extends AsyncTask<String, String, String> {
    final Intent intent;
    final String email;
    final NumberFormat priceFormat;
    final ProdukEpson activity;
    ProdukAdapter adapter;

    public CasingProductLoader(ProdukEpson activity) {
        this.activity = activity;
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");

        // Prices are formatted with English grouping, then commas become dots. For example, 250000
        // is formatted as "250,000" and shown as "250.000".
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String doInBackground(String... params) {
        // This runs before the query, so rows from an earlier load are not kept alongside the
        // casing rows.
        this.adapter.clear();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File imageDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");

        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // This call is outside the try, so an exception thrown by connect() escapes the catch
        // below.
        Connection cnn = this.activity.adapter.connect();
        try {
            Statement stmt = cnn.createStatement();
            ResultSet rst = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='CASING' and Enable='True'");
            while (rst.next()) {
                float priceOut = rst.getFloat("HargaOutlet");
                float priceUser = rst.getFloat("HargaUser");

                String IDPro = rst.getString("IdProduct");

                String fileName = rst.getString("IdProduct") + ".jpg";
                String fileSource = imageDir.getPath() + File.separator + fileName;

                File imageFile = new File(fileSource);
                // A cached file means no second query for this product.
                if (imageFile.exists()) {
                    Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    ProductItem product = new ProductItem(image, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                            this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                    this.activity.products.add(product);
                } else {

                    // Image not cached yet: load it from the database and store it as a file
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = cnn.prepareStatement(sql2);
                    stmt2.setString(1, IDPro);
                    ResultSet rst2 = stmt2.executeQuery();
                    // A product whose id has no tbProduct row gets no entry in the list.
                    if (rst2.next()) {
                        // The image is stored as Base64 text in GambarList.
                        this.activity.imageBytes = Base64.decode(rst2.getString("GambarList"), Base64.DEFAULT);
                        this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);

                        // Writing the file makes the next load of this product read from disk
                        // instead.
                        FileOutputStream out = new FileOutputStream(imageFile);
                        this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();

                        ProductItem product = new ProductItem(this.activity.bitmap, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                                this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                        this.activity.products.add(product);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure ends the loop. Rows added so far are still shown by onPostExecute.
            e.printStackTrace();
        }
        return null;
    }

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
     * Runs on the UI thread after loading. It hides the progress bar, sets the adapter and
     * installs the casing click handler.
     */
    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.productList.setAdapter(this.adapter);
        this.activity.productList.setOnItemClickListener(new CasingProductClickListener(this));
    }

    protected void showProgress(String... values) {
        super.onProgressUpdate(values);
    }
}

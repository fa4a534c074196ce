/*
 * Loads the enabled ACER modems into the KategoriModem product list. onPreExecute shows the
 * progress bar, and loadProducts runs off the UI thread and collects rows into loaded.
 * onPostExecute then hands over to showProducts, which hides the bar, refills modem.products and
 * binds the list. A product's picture comes from a JPEG cached on external storage under its
 * IdProduct, or, when that file is absent, from Base64 text in tbProduct that is then written to
 * the cache.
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

public class AcerModemLoadTask extends AsyncTask {
    final KategoriModem modem;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas, which the price code swaps for dots: 1500000.0 formats as
     * 1,500,000 and is shown as 1.500.000, and 1234.5 becomes 1.234.5.
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AcerModemLoadTask(KategoriModem modem) {
        this.modem = modem;
        // The adapter wraps modem.products, which is the same list the loaded rows are copied into.
        adapter = new ProdukAdapter(modem, R.layout.posisiproduk, modem.products);
        intent = modem.getIntent();
        // Read once here so the row click listener can pass on the Email extra this screen was
        // started with.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {

        File sdCard = Environment.getExternalStorageDirectory();
        // Cache folder for pictures; if mkdirs fails to create it, writing a cache file later
        // throws IOException, which only skips caching.
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists())
            dir.mkdirs();
        // If this returns null, createStatement throws, the catch logs it, and the list ends up
        // empty.
        Connection connection = modem.connector.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and MerekProduct='ACER' and Enable='True'");
            while (resultSet.next()) {
                // get info from database and place into items object
                double hargaToko = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idproduk = resultSet.getString("IdProduct");
                String fname = resultSet.getString("IdProduct") + ".jpg";
                String pathwps = dir.getPath() + File.separator + fname;
                File file = new File(pathwps);
                // A cached file is used without querying tbProduct; if it will not decode,
                // decodeFile gives null and the row is still listed, without a picture.
                if (file.exists()) {
                    Bitmap bMap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    // put into litview object
                    loaded.add(new ProductItem(bMap, resultSet.getString("NamaProduct"), format.format(hargaToko).replaceAll(",", "."), format.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else{
                    String queryo = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(queryo);
                    imageStatement.setString(1, idproduk);
                    ResultSet resultSete = imageStatement.executeQuery();

                    // A product with no tbProduct row is left out of the list.
                    if(resultSete.next()) {
                        String gambarList = resultSete.getString("GambarList");
                        // Reset for each product so a null GambarList cannot reuse the previous
                        // product's picture.
                        modem.image = null;
                        if (gambarList != null) {
                            modem.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            modem.image = BitmapFactory.decodeByteArray(modem.imageBytes, 0, modem.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (modem.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                modem.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // put into litview object
                        loaded.add(new ProductItem(modem.image, resultSet.getString("NamaProduct"), format.format(hargaToko).replaceAll(",", "."), format.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, yet rows already in loaded are still shown.
            e.printStackTrace();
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
        return null;
    }

    protected void showProducts(String string) {

        modem.progressBar.setVisibility(View.GONE);

        // Clearing comes first so the list holds only this run's rows, not those of an earlier
        // filter.
        adapter.clear();
        modem.products.addAll(loaded);
        modem.productList.setAdapter(adapter);
        // The listener keeps this task so it can reach modem and email when a row is tapped.
        modem.productList.setOnItemClickListener(new AcerProductItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        modem.progressBar.setVisibility(View.VISIBLE);
    }
}

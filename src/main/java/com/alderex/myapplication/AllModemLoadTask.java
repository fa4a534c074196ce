/*
 * Fills the KategoriModem product list with every enabled modem, whatever its brand. onPreExecute
 * shows the progress bar, and loadProducts reads the database off the UI thread into loaded.
 * onPostExecute then calls showProducts, which hides the bar, refills modem.products and binds the
 * list. A product's picture is decoded from a JPEG cached on external storage under its IdProduct,
 * or, if that file is absent, from Base64 text in tbProduct, which is then saved to the cache.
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

public class AllModemLoadTask extends AsyncTask {
    final KategoriModem modem;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas that the price code turns into dots, so 75000.0 is shown as
     * 75.000 and 1250000.0 as 1.250.000.
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AllModemLoadTask(KategoriModem modem) {
        this.modem = modem;
        // Wraps modem.products, which is also the list the loop's rows are copied into.
        adapter = new ProdukAdapter(modem, R.layout.posisiproduk, modem.products);
        intent = modem.getIntent();
        // Read once so AllProductItemClickListener can forward the Email extra this screen was
        // started with.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {

        File sdCard = Environment.getExternalStorageDirectory();
        // Picture cache folder; if mkdirs cannot create it, writing a cache file throws
        // IOException and only caching is skipped.
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists())
            dir.mkdirs();
        // Should this return null, createStatement throws, the catch logs it, and the list comes
        // up empty.
        Connection connection = modem.connector.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and Enable='True'");
            while (resultSet.next()) {
                // get info from database and place into items object
                double hargaToko = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idproduk = resultSet.getString("IdProduct");
                String fname = resultSet.getString("IdProduct") + ".jpg";
                String pathwps = dir.getPath() + File.separator + fname;
                File file = new File(pathwps);
                // A cached file means tbProduct is not queried; one that fails to decode gives a
                // null bitmap, and the row is listed without a picture.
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

                    // A product without a tbProduct row is dropped from the list.
                    if(resultSete.next()) {
                        String gambarList = resultSete.getString("GambarList");
                        // Reset for each product so a null GambarList never shows the previous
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
            // Any exception ends the loop; rows already in loaded are still shown.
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

        // Cleared before the append so the list holds this run's rows only, not those left by a
        // brand filter.
        adapter.clear();
        modem.products.addAll(loaded);
        modem.productList.setAdapter(adapter);
        // Holds this task so a row tap can reach modem and email.
        modem.productList.setOnItemClickListener(new AllProductItemClickListener(this));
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

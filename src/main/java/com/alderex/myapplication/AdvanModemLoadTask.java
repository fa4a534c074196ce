/*
 * Fills the KategoriModem product list with the enabled ADVAN modems. onPreExecute shows the
 * progress bar, and loadProducts queries the database off the UI thread and gathers rows in
 * loaded. onPostExecute then hands over to showProducts, which hides the bar, refills
 * modem.products and binds the list. Each picture is read from a JPEG cached on external storage
 * under the IdProduct, or, when no such file exists, decoded from Base64 text in tbProduct and
 * written to that cache.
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
import java.util.Locale;

public class AdvanModemLoadTask extends AsyncTask {
    final KategoriModem modem;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * Formats prices with comma grouping, which is later turned into dots: 250000.0 becomes
     * 250,000 and then 250.000, while a fraction such as 99.5 stays as 99.5.
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final ArrayList<ProductItem> loaded = new ArrayList<>();

    public AdvanModemLoadTask(KategoriModem modem) {
        this.modem = modem;
        // Built over modem.products, the list that showProducts fills with the loaded rows.
        adapter = new ProdukAdapter(modem, R.layout.posisiproduk, modem.products);
        intent = modem.getIntent();
        // Taken once from the launching intent so AdvanProductItemClickListener can pass the same
        // Email extra to DetailProduct.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {

        File sdCard = Environment.getExternalStorageDirectory();
        // Picture cache folder; should mkdirs fail, opening a cache file later throws IOException
        // and only the caching step is skipped.
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists())
            dir.mkdirs();
        // A null connection makes createStatement throw; the catch logs it, the finally skips
        // close, and an empty list is shown.
        Connection connection = modem.connector.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and MerekProduct='ADVAN' and Enable='True'");
            while (resultSet.next()) {
                // get info from database and place into items object
                double hargaToko = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idproduk = resultSet.getString("IdProduct");
                String fname = resultSet.getString("IdProduct") + ".jpg";
                String pathwps = dir.getPath() + File.separator + fname;
                File file = new File(pathwps);
                // When a cached file is present, tbProduct is not queried; a file that will not
                // decode yields a null bitmap, and the row is listed without a picture.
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

                    // No tbProduct row means the product is not listed at all.
                    if(resultSete.next()) {
                        String gambarList = resultSete.getString("GambarList");
                        // Cleared for each product so a null GambarList cannot carry over the last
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
                    // One prepared statement is made per uncached product, so each is closed
                    // before the next row.
                    imageStatement.close();
                }
            }
        } catch (Exception e) {
            // An exception stops the loop; rows gathered before it are still displayed.
            e.printStackTrace();
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void showProducts(String string) {

        modem.progressBar.setVisibility(View.GONE);

        // Cleared first so the list shows only this run's rows, not those of a previous filter.
        adapter.clear();
        modem.products.addAll(loaded);

        modem.productList.setAdapter(adapter);
        // Holds this task so a row tap can reach modem and email.
        modem.productList.setOnItemClickListener(new AdvanProductItemClickListener(this));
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

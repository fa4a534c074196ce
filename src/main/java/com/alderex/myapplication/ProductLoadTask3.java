/*
 * Loads the enabled products of one fixed category and MerekProduct from ViewProduct on a
 * background thread and shows them in the KategoriPowerbank list. Each product image is read from
 * a JPEG cached under external storage and named by IdProduct. When that file is absent, the
 * Base64 GambarList column of tbProduct is decoded and written to the file. Rows collect in a
 * private list and reach the activity's items only in onPostExecute, which then installs a
 * ProductItemClickListener6 that reads this task's email.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductLoadTask3 extends AsyncTask<String, String, String> {

    /**
     * The screen this task fills. Its progressBar, connector, items, categoryList, image and
     * imageData fields are read or written here.
     */
    final KategoriPowerbank powerbank;

    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and handed to powerbank.items only on the UI thread, so the
     * visible list is not changed while loading.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * ENGLISH grouping uses commas, which the loop swaps for dots: 1250000.0 formats as
     * "1,250,000" and becomes "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductLoadTask3(KategoriPowerbank powerbank) {
        this.powerbank = powerbank;
        adapter = new ProdukAdapter(powerbank, R.layout.posisiproduk, powerbank.items);
        intent = powerbank.getIntent();
        // Read once at construction and later sent by ProductItemClickListener6 to DetailProduct
        // as the "Email" extra.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. onPostExecute hides the bar again, even
        // after a failed load.
        powerbank.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {

        File extStorageDirectory = Environment.getExternalStorageDirectory();
        // The cache folder is created on first use. If mkdirs fails, opening the JPEG for writing
        // later throws an IOException, which the inner catch logs.
        File folder = new File(extStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        Connection connection = powerbank.connector.connect();

        try {

            // The filter values are literals in the query text, so this task always lists the same
            // category and MerekProduct, and only rows with Enable='True'.
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                "where KategoriProduct='POWERBANK' and MerekProduct='VIVO' and Enable='True'";
            ResultSet resultSet = connection.createStatement().executeQuery(sql);

            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                // The cache file name is the product id plus ".jpg", so once written, the image is
                // reused on later runs without querying tbProduct.
                String filePath = folder.getPath() + File.separator + resultSet.getString("IdProduct") + ".jpg";
                File file = new File(filePath);
                if (file.exists()) {
                    // A cached file is trusted as it is. decodeFile returns null for an unreadable
                    // file, and the item is then added with a null image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                } else {
                    // image not cached yet: fetch it from the database and store it on disk
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = connection.prepareStatement(sql2);
                    statement2.setString(1, resultSet.getString("IdProduct"));
                    ResultSet resultSet2 = statement2.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list
                    // entirely.
                    if (resultSet2.next()) {
                        String gambarList = resultSet2.getString("GambarList");
                        // Reset for each row so that a null GambarList does not carry over the
                        // previous product's bitmap.
                        powerbank.image = null;
                        if (gambarList != null) {
                            powerbank.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            powerbank.image = BitmapFactory.decodeByteArray(powerbank.imageData, 0, powerbank.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (powerbank.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                powerbank.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when image is null, so a product with no decodable image
                        // still appears. The bitmap in memory is listed, not the file just
                        // written.
                        loaded.add(new ProductItem(powerbank.image,
                                resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }

        }   catch (Exception e) {
            // Any exception ends the loop, including a failed connect or query. Products
            // added up to that point are still shown by onPostExecute.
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

    @Override
    protected void onPostExecute(String s) {

        powerbank.progressBar.setVisibility(View.GONE);

        // Clears the adapter before the loaded rows go into powerbank.items, the list passed to
        // its constructor.
        adapter.clear();
        powerbank.items.addAll(loaded);
        powerbank.categoryList.setAdapter(adapter);
        // The listener keeps this task so it can reach its email and activity when a row is
        // tapped.
        powerbank.categoryList.setOnItemClickListener(new ProductItemClickListener6(this));

    }

}

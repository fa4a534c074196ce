/*
 * Loads the enabled Samsung casing products from a SQL database in the background and shows them
 * in the KategoriCasing screen's list. onPreExecute shows the progress bar, doInBackground runs
 * loadProducts on a worker thread to fill the loaded list, and onPostExecute calls showResults,
 * which copies the items into casing.products, attaches the adapter and sets the Samsung click
 * listener. A product's picture comes from a JPEG cache on external storage if one exists;
 * otherwise it is decoded from a Base64 column of tbProduct and written to that cache. The
 * screen's image and imageBytes fields are overwritten for each uncached row.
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

public class SamsungCasingLoader extends AsyncTask {

    final KategoriCasing casing;

    /**
     * English grouping puts commas between thousands, which loadProducts then turns into dots, so
     * 125000.0 is shown as "125.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    final Intent intent;

    /**
     * Read once from the "Email" extra of the screen's intent when the loader is built.
     */
    final String email;

    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread; showResults copies it into casing.products on the UI
     * thread, so the shared list is changed only there.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public SamsungCasingLoader(KategoriCasing casing) {
        this.casing = casing;
        // The adapter is built over casing.products, so rows added there appear once it is
        // attached.
        adapter = new ProdukAdapter(casing, R.layout.posisiproduk, casing.products);
        intent = casing.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null; the useful output is what it adds to loaded. The args are not read.
     */
    protected String loadProducts(String... args) {
            // product images are cached as <IdProduct>.jpg on external storage
            File ekstern = Environment.getExternalStorageDirectory();
            File dir = new File(ekstern.toString() + "/Android/Data","com.waw.app");

            if(!dir.exists()) {
                dir.mkdirs();
            }

            Connection connection = casing.connector.connect();
            try {
                Statement statement = connection.createStatement();
                // Only rows with category CASING, brand SAMSUNG and an Enable value of the text
                // 'True' are read.
                ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct," +
                        "MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CASING' and " +
                        "MerekProduct='SAMSUNG' and Enable='True'");


                while (resultSet.next()) {
                    final double hrgoutlet = resultSet.getDouble("HargaOutlet");
                    final double hrguser = resultSet.getDouble("HargaUser");
                    final String id = resultSet.getString("IdProduct");
                    final String imagefile = resultSet.getString("IdProduct") + ".jpg";
                    final String fullPath = dir.getPath() + File.separator + imagefile;
                    final File source = new File(fullPath);
                    // If a cached file exists, tbProduct is not queried again for this product.
                    if(source.exists()) {
                        final Bitmap myBitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
                        // The outlet price is passed before the user price, each already as text,
                        // for example 125000.0 becomes "125,000" and then "125.000".
                        loaded.add(new ProductItem(myBitmap, resultSet.getString("NamaProduct"), priceFormat.format(hrgoutlet).replaceAll(",","."), priceFormat.format(hrguser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    } else {
                        final String sql="select IdProduct,GambarList from tbProduct where IdProduct=?";
                        PreparedStatement statement2 = connection.prepareStatement(sql);
                        statement2.setString(1, id);
                        ResultSet resultSet2 = statement2.executeQuery();

                        // If tbProduct has no row for this id, the product does not appear in the
                        // list.
                        if(resultSet2.next()){
                            String gambarList = resultSet2.getString("GambarList");
                            // Reset per row so that a previous product's image is not reused when
                            // GambarList is null.
                            casing.image = null;
                            if (gambarList != null) {
                                // GambarList holds the picture as Base64 text, and decodeByteArray
                                // yields null for bytes that are not an image.
                                casing.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                casing.image = BitmapFactory.decodeByteArray(casing.imageBytes, 0, casing.imageBytes.length);
                            }

                            // Saving <IdProduct>.jpg lets later runs use the cached branch; it
                            // needs the directory made above.
                            // An image that is missing or will not decode is not cached.
                            if (casing.image != null) {
                                try {
                                    FileOutputStream fos = new FileOutputStream(source);
                                    casing.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }

                            // The item is added even without a bitmap, so its image may be null.
                            loaded.add(new ProductItem(casing.image, resultSet.getString("NamaProduct"), priceFormat.format(hrgoutlet).replaceAll(",","."), priceFormat.format(hrguser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                        }
                    }
                }

            }catch (final Exception e) {
                // Any exception, including a failed query, stops the loop, while the items already
                // in loaded are still shown.
                e.printStackTrace();
            }finally{
                // Closing the connection also closes its statements and result sets.
                if (connection != null){
                    try{
                        connection.close();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

        return null;
    }

    /**
     * Runs on the UI thread after loading; result is always null.
     */
    protected void showResults(String result) {
        this.casing.progressBar.setVisibility(View.GONE);
                        adapter.clear();
                        casing.products.addAll(loaded);
                        this.casing.productList.setAdapter(adapter);

                        // The listener is given this loader rather than the screen.
                        this.casing.productList.setOnItemClickListener(new SamsungItemClickListener(this));
                    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread, so showResults may change views.
        showResults((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        casing.progressBar.setVisibility(View.VISIBLE);
    }
}

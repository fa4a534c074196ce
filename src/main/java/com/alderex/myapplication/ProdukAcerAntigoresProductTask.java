/*
 * Loads enabled ACER products in the ANTIGORES category from ViewProduct on a background thread
 * and lists them on the ProdukAcer screen. onPreExecute shows the loading bar, and doInBackground
 * runs loadProducts to fill the private loaded list. onPostExecute calls showProducts on the UI
 * thread, which puts those rows into acer.products and attaches the adapter and row listener.
 * Images come from a per-product JPEG cache on external storage, or are decoded from Base64 in
 * tbProduct and written to that cache. acer.image, acer.imageBytes, acer.products and the list
 * views are shared with ProdukAcer.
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

public class ProdukAcerAntigoresProductTask extends AsyncTask{
    /**
     * Called from doInBackground off the UI thread. The strings are ignored and null is returned,
     * so output flows only through loaded.
     */
    protected String loadProducts(String... strings) {
        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            // Should creation fail, each later cache write throws an IOException that is caught,
            // and the product is still listed.
            folder.mkdirs();
        }

        // With a null connection, createStatement throws inside the try. The exception is caught,
        // nothing is loaded, and the close is skipped.
        Connection connection = acer.dataHelper.getConnection();

        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='ANTIGORES' and Enable='True'";
            ResultSet data = statement.executeQuery(query);
            while(data.next()){
                double hargaOutlet = data.getDouble("HargaOutlet");
                double hargaUser = data.getDouble("HargaUser");

                //cari file image di sdcard berdasarkan IdProduct
                String idProduct = data.getString("IdProduct");
                // The cache file is keyed by product id, e.g. id C3 is stored as C3.jpg in the
                // folder.
                String fileName = data.getString("IdProduct") + ".jpg";
                String filePath = folder.getPath() + File.separator + fileName;
                File file = new File(filePath);

                //kalau file tidak ditemukan, file diunduh dari database
                if(file.exists()){
                    // A cache hit avoids the database entirely. An undecodable file still adds the
                    // row with a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Commas from the English formatter are replaced with dots. For example,
                    // 75000.0 formats as "75,000" and becomes "75.000".
                    loaded.add(new ProductItem(bitmap,
                            data.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."),
                            data.getString("NamaWarna"),
                            data.getString("IdProduct")));
                }
                else {
                    String download = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(download);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageData = imageStatement.executeQuery();
                    // Adding happens only inside this branch, so a product with no tbProduct row
                    // is omitted.
                    if(imageData.next()){
                        String gambarList = imageData.getString("GambarList");
                        // Reset for each product so a missing GambarList cannot reuse the previous
                        // row's bitmap.
                        acer.image = null;
                        if (gambarList != null) {
                            acer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            acer.image = BitmapFactory.decodeByteArray(acer.imageBytes,0,acer.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (acer.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // Once written, this file makes later loads take the cache branch
                                // for this product.
                                acer.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Rows are added even with a null image, so products lacking a picture
                        // remain visible.
                        loaded.add(new ProductItem(acer.image,
                                data.getString("NamaProduct"),
                                numberFormat.format(hargaOutlet).replaceAll(",","."),
                                numberFormat.format(hargaUser).replaceAll(",","."),
                                data.getString("NamaWarna"),
                                data.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception ex){
            // An exception ends the loop, but rows already in loaded are still passed to
            // showProducts.
            ex.printStackTrace();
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
    final ProdukAcer acer;
    ProdukAdapter adapter;
    /**
     * Filled in the background and only copied into acer.products by showProducts, so the
     * adapter's list changes on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra from ProdukAcer's launching intent, sent on to DetailProduct. It is null if
     * missing.
     */
    final String email;
    final NumberFormat numberFormat;

    public ProdukAcerAntigoresProductTask(ProdukAcer acer){
        // The adapter is backed by acer.products, so rows added there show once it is
        // attached.
        adapter = new ProdukAdapter(acer,R.layout.posisiproduk,acer.products);
        this.acer = acer;
        intent = acer.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on the UI thread after loading, ignoring its null argument. It clears the adapter,
     * appends the loaded rows to acer.products, then sets the adapter and a click listener tied to
     * this task.
     */
    protected void showProducts(String s) {
        acer.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        acer.products.addAll(loaded);
        acer.productList.setAdapter(adapter);
        acer.productList.setOnItemClickListener(new ProdukAcerAntigoresItemClickListener(this));
    }

    /**
     * loadProducts never publishes progress, so this merely calls the base implementation.
     */
    protected void updateProgress(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Works only because execute receives one String array. Passing separate non-String values
        // would fail the cast.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object s) {
        showProducts((String)s);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before loading starts and hidden in showProducts.
        acer.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] objects) {
        updateProgress((String[]) objects);
    }
}

/*
 * Loads every enabled ACER product from ViewProduct on a background thread and lists it on the
 * ProdukAcer screen. onPreExecute shows the loading bar, and doInBackground runs loadProducts,
 * which fills the private loaded list. onPostExecute then calls showProducts on the UI thread,
 * which moves the rows into acer.products and attaches the adapter and row listener. Each product
 * image is read from a JPEG cached under external storage, or fetched as Base64 from tbProduct and
 * written there for later loads. The task shares acer.image, acer.imageBytes, acer.products and
 * the list views with its ProdukAcer screen.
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

public class ProdukAcerAcerProductTask extends AsyncTask{
    /**
     * Runs off the UI thread. The strings argument is ignored and null is returned, so results
     * travel only through the loaded list.
     */
    protected String loadProducts(String... strings) {
        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            // If the folder cannot be created, each later image write throws an IOException that
            // is caught per image, and the row is still listed.
            folder.mkdirs();
        }

        // If the connection is null, createStatement throws inside the try. That exception is
        // caught, loaded stays empty, and the finally block skips the close.
        Connection connection = acer.dataHelper.getConnection();

        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and Enable='True'";
            ResultSet data = statement.executeQuery(query);
            while(data.next()){
                double hargaOutlet = data.getDouble("HargaOutlet");
                double hargaUser = data.getDouble("HargaUser");

                //cari file image di sdcard berdasarkan IdProduct
                String idProduct = data.getString("IdProduct");
                // The cache key is the product id itself, e.g. an id of A12 maps to A12.jpg inside
                // the folder.
                String fileName = data.getString("IdProduct") + ".jpg";
                String filePath = folder.getPath() + File.separator + fileName;
                File file = new File(filePath);

                //kalau file tidak ditemukan, file diunduh dari database
                if(file.exists()){
                    // A cached file is decoded without touching the database. If decoding fails,
                    // the row is still added with a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The English formatter groups digits with commas, which are then swapped for
                    // dots. For example, 1500000.0 becomes "1,500,000" and then "1.500.000".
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
                    // The add below sits inside this branch, so a product with no tbProduct row is
                    // left out of the list.
                    if(imageData.next()){
                        String gambarList = imageData.getString("GambarList");
                        // acer.image is reset for each row so that a bitmap from an earlier
                        // product is not reused when GambarList is null.
                        acer.image = null;
                        if (gambarList != null) {
                            acer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            acer.image = BitmapFactory.decodeByteArray(acer.imageBytes,0,acer.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (acer.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // Once this file exists, the next load takes the file.exists
                                // branch instead of querying tbProduct for this product.
                                acer.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // A null image still yields a row, so a product without a decodable
                        // picture stays listed.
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
            // Any database failure ends the loop early. Rows already collected in loaded are still
            // shown by showProducts.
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
     * Filled on the background thread and copied into acer.products only in showProducts, so the
     * adapter's backing list is changed on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra of the intent that opened ProdukAcer, handed to DetailProduct by the row
     * listener. It is null if that extra was not set.
     */
    final String email;
    final NumberFormat numberFormat;

    public ProdukAcerAcerProductTask(ProdukAcer acer){
        // The adapter wraps acer.products, so rows added there appear once it is set on
        // the list.
        adapter = new ProdukAdapter(acer,R.layout.posisiproduk,acer.products);
        this.acer = acer;
        intent = acer.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on the UI thread after loadProducts, and its null argument is unused. The adapter is
     * cleared before the loaded rows are appended, then set on the list with a click listener
     * bound to this task.
     */
    protected void showProducts(String s) {
        acer.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        acer.products.addAll(loaded);
        acer.productList.setAdapter(adapter);
        acer.productList.setOnItemClickListener(new ProdukAcerAcerItemClickListener(this));
    }

    /**
     * loadProducts publishes no progress, so this only forwards to the base implementation.
     */
    protected void updateProgress(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast holds because callers pass one String array to execute. Separate non-String
        // arguments would throw ClassCastException here.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object s) {
        showProducts((String)s);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before loading begins and hidden again in showProducts.
        acer.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] objects) {
        updateProgress((String[]) objects);
    }
}

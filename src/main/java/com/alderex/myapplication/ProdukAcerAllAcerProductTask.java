/*
 * Fetches enabled ACER products from ViewProduct in the background and shows them in the
 * ProdukAcer list. doInBackground calls loadProducts, which collects rows into the private loaded
 * list. onPostExecute calls showProducts on the UI thread to move those rows into acer.products
 * and attach the adapter with a ProdukAcerAcerAllItemClickListener. Images come from a per-product
 * JPEG cache on external storage, or are pulled as Base64 from tbProduct and saved there on first
 * use. acer.image, acer.imageBytes, acer.products and the list views are shared with the
 * ProdukAcer screen.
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

public class ProdukAcerAllAcerProductTask extends AsyncTask{
    /**
     * Executes on the background thread. Its parameters are not read, and it returns null, leaving
     * the loaded list as the only output.
     */
    protected String loadProducts(String... strings) {
        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            // A folder that cannot be made causes each later image write to fail with a caught
            // IOException, and the product is listed anyway.
            folder.mkdirs();
        }

        // A null connection throws at createStatement inside the try, so nothing is loaded and the
        // finally block's null check skips closing.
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
                // Each cached image is named by product id, so an id of B7 is stored as B7.jpg in
                // the folder.
                String fileName = data.getString("IdProduct") + ".jpg";
                String filePath = folder.getPath() + File.separator + fileName;
                File file = new File(filePath);

                //kalau file tidak ditemukan, file diunduh dari database
                if(file.exists()){
                    // The database is not queried when the cache file exists. A file that will not
                    // decode gives a null bitmap, but the row is still added.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Prices pass through the English grouping formatter and have commas replaced
                    // by dots. For example, 250000.0 gives "250,000" and then "250.000".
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
                    // The row is added only within this branch, so a product missing from
                    // tbProduct does not appear in the list.
                    if(imageData.next()){
                        String gambarList = imageData.getString("GambarList");
                        // Cleared for every row so a null GambarList does not carry over the
                        // previous product's bitmap.
                        acer.image = null;
                        if (gambarList != null) {
                            acer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            acer.image = BitmapFactory.decodeByteArray(acer.imageBytes,0,acer.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (acer.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // The saved JPEG lets a later load find the file and skip the
                                // tbProduct query for this product.
                                acer.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The row is added even when acer.image is null, keeping products without
                        // a usable image in the list.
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
            // An exception stops the loop. Products gathered before it are still displayed by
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
     * Written on the background thread and merged into acer.products only in showProducts, so the
     * adapter's list is touched on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the Email extra of the intent that launched ProdukAcer and passed on to
     * DetailProduct. It is null when absent.
     */
    final String email;
    final NumberFormat numberFormat;

    public ProdukAcerAllAcerProductTask(ProdukAcer acer){
        // The adapter wraps acer.products, so rows added there appear once it is set on
        // the list.
        adapter = new ProdukAdapter(acer,R.layout.posisiproduk,acer.products);
        this.acer = acer;
        intent = acer.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on the UI thread with an unused null argument. It appends loaded to acer.products as it
     * stands, then sets the adapter and a row listener bound to this task.
     */
    protected void showProducts(String s) {
        acer.loadingBar.setVisibility(View.GONE);
        acer.products.addAll(loaded);
        acer.productList.setAdapter(adapter);
        acer.productList.setOnItemClickListener(new ProdukAcerAcerAllItemClickListener(this));
    }

    /**
     * No progress is published by loadProducts, so this just delegates to the base class.
     */
    protected void updateProgress(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast relies on execute receiving one String array. Individual non-String arguments
        // would throw ClassCastException.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object s) {
        showProducts((String)s);
    }

    @Override
    protected void onPreExecute() {
        // Made visible on the UI thread before loading and hidden in showProducts.
        acer.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] objects) {
        updateProgress((String[]) objects);
    }
}

/*
 * Lists the enabled Nokia laptops from ViewProduct on a KategoriLaptop screen as an AsyncTask.
 * onPreExecute shows the progress bar, loadLaptopImages fills the loaded list on a worker thread,
 * and bindAdapter then runs on the UI thread to hide the bar, move the items into laptop.products
 * and attach the adapter and a NokiaItemClickListener2. Images come from a JPEG cache file per
 * IdProduct, or on a miss from the Base64 GambarList column of tbProduct, which is then written to
 * that file.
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

public class NokiaLaptopLoader extends AsyncTask<String,String,String> {
    final KategoriLaptop laptop;
    final Intent intent;
    final String email;
    /**
     * English grouping formats 1500000.0 as "1,500,000"; the code below swaps the commas for dots,
     * giving "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read only in bindAdapter, after doInBackground returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public NokiaLaptopLoader(KategoriLaptop laptop) {
        this.laptop = laptop;
        intent = laptop.getIntent();
        email = intent.getStringExtra("Email");
        adapter = new ProdukAdapter(laptop, R.layout.posisiproduk,laptop.products);
    }

    protected String loadLaptopImages(String... strings){
        File mediaStorage = Environment.getExternalStorageDirectory();
        File mediaStorageDir = new File(mediaStorage.toString()+"/Android/Data","com.waw.app");
        if (! mediaStorageDir.exists()){
            // Create the storage directory if it does not exist
            mediaStorageDir.mkdirs();
        }
        // One connection serves the listing query and every image lookup in the loop; the finally
        // block closes it.
        Connection connection =  laptop.connector.connect();
        try {
            Statement statement = connection.createStatement();
            String query1 = "select " +
                    "IdProduct," +
                    "NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable " +
                    "from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='NOKIA' and Enable='True'";
            // Any exception ends the loop and jumps to the catch below, but items already in
            // loaded are still shown.
            ResultSet resultSet = statement.executeQuery(query1);
            while (resultSet.next()){
                double harga = resultSet.getDouble("HargaOutlet");
                double harga1= resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // The cache key is the product id plus ".jpg", so an id of P01 maps to P01.jpg in
                // the cache folder.
                String resName = resultSet.getString("IdProduct")+".jpg";
                String filePath = mediaStorageDir.getPath() + File.separator + resName;
                File resImage = new File(filePath);
                // A cache hit needs no second query: the file is decoded and listed directly.
                if(resImage.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(resImage.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap,
                            resultSet.getString("NamaProduct"),
                            numberFormat.format(harga).replaceAll(",","."),
                            numberFormat.format(harga1).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                }
                else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement preparedStatement = connection.prepareStatement(query2);
                    preparedStatement.setString(1, idProduct);
                    ResultSet resultSet1 = preparedStatement.executeQuery();
                    // With no tbProduct row for the id nothing is added, so the product is left
                    // out of the list.
                    if (resultSet1.next()) {
                        // The bytes and bitmap are kept in fields on
                        // laptop, and each miss overwrites them.
                        String gambarList = resultSet1.getString("GambarList");
                        // Reset so that a product whose GambarList is null gets no image rather
                        // than the bitmap left by the previous miss.
                        laptop.image = null;
                        if (gambarList != null) {
                            laptop.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            laptop.image = BitmapFactory.decodeByteArray(laptop.imageBytes, 0, laptop.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (laptop.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(resImage);
                                // Once written at JPEG quality 100, the file sends the next load
                                // of this id down the cache branch.
                                laptop.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item is listed even when laptop.image is null, and such an image is
                        // queried again on the next load.
                        loaded.add(new ProductItem(
                                laptop.image,
                                resultSet.getString("NamaProduct"),
                                numberFormat.format(harga).replaceAll(",","."),
                                numberFormat.format(harga1).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e){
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

    protected void bindAdapter(String s){
        laptop.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded items are appended to laptop.products, the list
        // it was built over.
        adapter.clear();
        laptop.products.addAll(loaded);
        laptop.productList.setAdapter(adapter);
        // The listener gets this task so a click can reach laptop and email.
        laptop.productList.setOnItemClickListener(new NokiaItemClickListener2(this));
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadLaptopImages(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        bindAdapter(s);
    }

    @Override
    protected void onPreExecute() {
        laptop.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Builds the list of enabled SMARTFREN smartphone products for a ProdukSmartfren screen in the
 * background, then shows it. During doInBackground, loadProducts reads database rows into loaded.
 * onPostExecute calls showProducts, which hides the progress bar, appends the items to
 * activity.products and sets the adapter and SmartphoneItemClickListener18. Pictures are cached on
 * external storage as <IdProduct>.jpg and queried only when absent. The activity's image,
 * imageBytes and products fields are written here as well as by the other ProdukSmartfren loaders.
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

public class SmartphoneProductLoader3 extends AsyncTask{
    ProdukAdapter productAdapter;
    /**
     * Written by loadProducts on the worker thread and read by showProducts on the UI thread once
     * that work is done.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * loadProducts turns this format's thousands commas into dots, so 3100000.0 becomes 3,100,000
     * and then 3.100.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final ProdukSmartfren activity;

    public SmartphoneProductLoader3(ProdukSmartfren activity){
        this.activity = activity;
        // The adapter is given activity.products, the same list showProducts fills.
        this.productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Returns null on every path; params go unread. On any exception the loop stops, and items
     * gathered so far are still displayed.
     */
    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Cached pictures are saved here by product id. mkdirs also makes missing parent
        // directories.
        File wawDir = new File(sdCard.toString()+ "/Android/Data", "com.waw.app");
        if(!wawDir.exists()){
            wawDir.mkdirs();
        }

        // A null connection leads to a NullPointerException at createStatement, which the catch
        // logs, leaving an empty list.
        Connection connection = activity.productHelper.connect();
        try {
            Statement statement = connection.createStatement();

            // Only rows with the text True in Enable are returned.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SMARTFREN' and KategoriProduct='SMARTPHONE' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String IDP = resultSet.getString("IdProduct");


                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path = wawDir.getPath() + File.separator + fileName;
                File productFile = new File(path);

                // When the file exists, no second query is made. An undecodable file yields a null
                // bitmap, and the item is listed without a picture.
                if(productFile.exists()){
                    Bitmap fileImage = BitmapFactory.decodeFile(productFile.getAbsolutePath());
                    loaded.add(new ProductItem(fileImage, resultSet.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }else{
                    // Reads the Base64 picture for this id only. With no tbProduct row, the
                    // product is not listed.
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, IDP);
                    ResultSet imageResult = imageStatement.executeQuery();
                    if(imageResult.next()){
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for every row so that a bitmap from an earlier product cannot be
                        // attached here when GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(productFile);
                                // Saved as a JPEG at quality 100, so later runs use the cached
                                // branch for this id.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }

                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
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

    /**
     * Executes on the UI thread and disregards the null result. The adapter is cleared and the
     * loaded items appended, then the adapter and a new listener are set on each call.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        productAdapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(productAdapter);
        activity.productList.setOnItemClickListener(new SmartphoneItemClickListener18(this));
    }

    /**
     * Routes progress values to AsyncTask's own onProgressUpdate. The override below calls it with
     * a String[] cast.
     */
    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void onProgressUpdate(Object[] objects) {
        updateProgress((String[]) objects);
    }
}

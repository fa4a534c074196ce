/*
 * Loads the enabled NOKIA battery products for the KategoriBaterai screen and then lists them.
 * onPreExecute shows the progress bar. doInBackground runs loadProducts, which queries the
 * database and builds ProductItem objects into the private loaded list. onPostExecute hands over
 * to showProducts, which hides the bar, moves the items into activity.products and binds the
 * adapter and click listener. Product pictures are cached as JPEG files on external storage, and
 * the database is asked for a picture only when its file is absent.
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

public class BatteryProductLoader extends AsyncTask{
    ProdukAdapter productAdapter;
    final Intent intent;
    final String email;
    /**
     * English number format groups thousands with commas, and loadProducts then swaps those commas
     * for dots, so 1500000.0 becomes 1,500,000 and then 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriBaterai activity;
    /**
     * loadProducts fills this list on the background thread, and showProducts reads it only after
     * doInBackground has returned.
     */
    private final List<ProductItem> loaded = new ArrayList<>();

    public BatteryProductLoader(KategoriBaterai activity){
        this.activity = activity;
        // The adapter is given activity.products, the same list showProducts fills.
        this.productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Returns null on every path and never reads params. Any exception ends the row loop, and
     * items already added to loaded are still shown.
     */
    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Pictures are stored here as <IdProduct>.jpg. mkdirs also creates any missing parent
        // directories.
        File wawDir = new File(sdCard.toString()+ "/Android/Data", "com.waw.app");
        if(!wawDir.exists()){
            wawDir.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException, the catch below
        // logs it, and the list stays empty.
        Connection connection = activity.connector.connect();
        try {
            Statement statement = connection.createStatement();

            // Only rows whose Enable column holds the text True are selected.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='BATERAI' and MerekProduct='NOKIA' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String IDP = resultSet.getString("IdProduct");


                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path = wawDir.getPath() + File.separator + fileName;
                File productFile = new File(path);

                // A cached file is decoded without a second query. If the file cannot be decoded,
                // decodeFile gives null and the item is listed with no picture.
                if(productFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(productFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }else{
                    // Looks up the Base64 picture for this one id. If tbProduct has no such row,
                    // the product is left out of loaded entirely.
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement batteryStatement = connection.prepareStatement(query);
                    batteryStatement.setString(1, IDP);
                    ResultSet batteryResult = batteryStatement.executeQuery();
                    if(batteryResult.next()){
                        String gambarList = batteryResult.getString("GambarList");
                        // Reset on every row so that a bitmap from an earlier product is not
                        // attached to this one when GambarList is null.
                        activity.productBitmap = null;
                        if(gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if(activity.productBitmap != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(productFile);
                                // The picture is written as a JPEG at quality 100. Once this file
                                // exists, later loads take the cached branch above.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }

            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String result) {
        // Runs on the UI thread and ignores its null argument. The adapter is cleared before the
        // loaded items are appended, and the adapter and a new click listener are set on every
        // call.
        activity.bateraiProgressBar.setVisibility(View.GONE);
        productAdapter.clear();
        activity.products.addAll(loaded);
        activity.bateraiListView.setAdapter(productAdapter);
        activity.bateraiListView.setOnItemClickListener(new ProductItemOnClick(this));
    }

    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    protected void onPreExecute() {
        activity.bateraiProgressBar.setVisibility(View.VISIBLE);
    }
}

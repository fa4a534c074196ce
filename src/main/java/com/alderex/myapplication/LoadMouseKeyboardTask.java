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

/**
 * Loads the enabled BROTHER products of category MOUSEKEYBOARD for the activity's product list on
 * a worker thread, then shows them. Each product image is cached on external storage as one jpg
 * per product id.
 */
public class LoadMouseKeyboardTask extends AsyncTask {
    final ProdukBrother activity;
    final String email;
    final Intent intent;
    final NumberFormat priceFormat;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    public LoadMouseKeyboardTask(ProdukBrother activity){
        super();
        this.activity = activity;
        // The adapter wraps activity.products, the same list showProducts appends to, so rows
        // loaded in the background appear once the adapter is bound.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        // Kept only to hand on to DetailProduct when an item is clicked. It is null if the
        // launching intent had no "Email" extra.
        this.email = intent.getStringExtra("Email");
        // English grouping uses commas, which are later swapped for dots: 1500000 becomes
        // "1,500,000" and then "1.500.000".
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }


    protected String loadProducts(String... params) {
        File storageDirectory = Environment.getExternalStorageDirectory();
        // Every load task uses this same folder, so the cache is keyed by product id alone.
        File directory = new File (storageDirectory.toString()+"/Android/Data", "com.waw.app");
        if(!directory.exists())
            directory.mkdirs();

        Connection connection = activity.connector.getConnection();
        Statement statement;
        ResultSet resultSet;
        try {
            statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='BROTHER' and KategoriProduct='MOUSEKEYBOARD' and Enable='True'";
            resultSet = statement.executeQuery(query);

            while (resultSet.next()){
                double trueHargaOutlet = resultSet.getDouble("HargaOutlet");
                double trueHargaUser = resultSet.getDouble("HargaUser");
                String IdProduct = "";
                IdProduct = resultSet.getString("IdProduct");
                // Once this file exists it is always used, and the database image for that id is
                // never read again.
                String targetFilename = resultSet.getString("IdProduct")+".jpg";
                String targetPath = directory.getPath()+ File.separator+targetFilename;
                File file = new File(targetPath);
                if(file.exists()){
                    Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bm, resultSet.getString("NamaProduct"), priceFormat.format(trueHargaOutlet).replaceAll(",","."),priceFormat.format(trueHargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }else{
                    // image not cached yet: fetch it from the database and store it as jpg
                    PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, IdProduct);
                    ResultSet rs2 = imageStatement.executeQuery();

                    // A product with no tbProduct row gets no list entry at all.
                    if(rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList,Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // Stored at quality 100; the decoded bitmap itself goes into the list, not
                                // the re-read file.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"), priceFormat.format(trueHargaOutlet).replaceAll(",","."),priceFormat.format(trueHargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // Any failure ends the loop. Products added so far stay in the list and are
            // still shown.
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

        // Always null, so showProducts receives a null result, which it does not use.
        return null;
    }

    /**
     * Runs on the UI thread after loading: it hides the progress bar, binds the filled adapter and
     * routes clicks to the detail screen.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility((View.GONE));
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new MouseKeyboardItemClickListener3(LoadMouseKeyboardTask.this));
    }

    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params must really be a String[]; an array of any other runtime type makes this cast
        // throw.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}

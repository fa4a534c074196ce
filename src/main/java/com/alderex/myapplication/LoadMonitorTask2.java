/*
 * Lists the enabled LENOVO MONITOR rows of ViewProduct on a ProdukLenovo screen. onPreExecute
 * shows the progress bar. loadProducts then runs on the worker thread and fills loaded, taking
 * each image from a JPEG in the app directory or, failing that, from the Base64 GambarList column
 * of tbProduct. showProducts runs on the UI thread afterwards: it moves loaded into
 * activity.products, attaches the adapter and installs a click listener.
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

/**
 * Loads enabled LENOVO MONITOR products for activity.products in the background, caching each
 * image on external storage as <IdProduct>.jpg.
 */
public class LoadMonitorTask2 extends AsyncTask<String,String, String> {

    /**
     * Holds the state this task reads and writes: progressBar, productHelper, products,
     * productList, and the bitmap and imageBytes scratch fields used while decoding.
     */
    final ProdukLenovo activity;
    final Intent intent;
    /**
     * Email extra of the launching intent, null when absent; the click listener forwards it to the
     * detail screen.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, which the loop swaps for dots, so 3100000.0
     * becomes "3,100,000" and then "3.100.000".
     */
    final NumberFormat numberFormat;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and copied into activity.products only in showProducts, on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();


    public LoadMonitorTask2 (ProdukLenovo activity){
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        this.activity = activity;
        // The adapter wraps activity.products, so rows added after loading show once it is
        // attached.
        adapter = new ProdukAdapter( activity, R.layout.posisiproduk, this.activity.products);
    }


    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on the worker thread; the value returned, always null here, is what onPostExecute
        // receives.
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }

    protected String loadProducts(String... params){
        File appDirectory = new File( Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if( !appDirectory.exists() ) appDirectory.mkdirs();


        // If this is null, the first call on it throws, the catch below logs it and nothing is
        // loaded.
        Connection connection = activity.productHelper.getConnection();

        try {
            String query;
            Statement statement;
            ResultSet resultSet;

            // Filters by brand, category and the text value 'True' in Enable; the brand and
            // category decide which products this task lists.
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LENOVO' and KategoriProduct='MONITOR' and Enable='True'";
            statement = connection.createStatement();
            resultSet = statement.executeQuery(query);

            // Adds at most one ProductItem per row; a row whose image lookup finds no tbProduct
            // row is left out.
            while( resultSet.next() ){
                double outlet;
                double harga;
                String img;

                outlet = resultSet.getDouble("HargaOutlet");
                harga = resultSet.getDouble("HargaUser");
                img = resultSet.getString("IdProduct");

                // The file name is the product id plus .jpg, so an id of N12 maps to
                // com.waw.app/N12.jpg.
                String path = resultSet.getString("IdProduct") + ".jpg";
                String file = appDirectory.getPath() + File.separator + path;
                File image = new File(file);


                // use the image cached on storage when it is there
                if( image.exists() ){
                    // decodeFile gives null for an unreadable file; the item is still added, with
                    // a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile( image.getAbsolutePath() );
                    loaded.add( new ProductItem( bitmap
                            ,resultSet.getString("NamaProduct")
                            ,numberFormat.format(outlet).replaceAll(",",".")
                            ,numberFormat.format(harga).replaceAll(",",".")
                            ,resultSet.getString("NamaWarna")
                            ,resultSet.getString("IdProduct")));
                    continue;
                }


                query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                PreparedStatement imageStatement = connection.prepareStatement(query);
                imageStatement.setString(1, img);
                ResultSet imageResult = imageStatement.executeQuery();

                if( imageResult.next() ){
                    String gambarList = imageResult.getString("GambarList");
                    // Cleared first so that a null or undecodable GambarList does not carry the
                    // previous product's image over.
                    activity.bitmap = null;
                    if (gambarList != null) {
                        // GambarList holds Base64 text; decodeByteArray returns null when the
                        // bytes are not an image.
                        activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                        activity.bitmap = BitmapFactory.decodeByteArray( activity.imageBytes, 0, activity.imageBytes.length );
                    }

                    // Writing <IdProduct>.jpg here makes the next load take the cached branch for
                    // this product.
                    // An image that is missing or will not decode is not cached.
                    if (activity.bitmap != null) {
                        try {
                            FileOutputStream out = new FileOutputStream(image);
                            // Written at JPEG quality 100, the top of the 0 to 100 range.
                            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            // An image that cannot be cached is still listed.
                            e.printStackTrace();
                        }
                    }

                    loaded.add( new ProductItem( activity.bitmap
                            ,resultSet.getString("NamaProduct")
                            ,numberFormat.format(outlet).replaceAll(",",".")
                            ,numberFormat.format(harga).replaceAll(",",".")
                            ,resultSet.getString("NamaWarna")
                            ,resultSet.getString("IdProduct")));
                }
            }

        }
        catch (Exception e){
            // Any database failure ends the loop; items already in loaded are still shown by
            // showProducts.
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

    protected void showProducts(String s){
        this.activity.progressBar.setVisibility(View.GONE);
        // Empties the adapter's rows before this run's items go in.
        adapter.clear();
        activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);

        // Passes this task so the listener can reach activity and email.
        activity.productList.setOnItemClickListener(new MonitorItemClickListener11(LoadMonitorTask2.this));
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

}

/*
 * Fetches the enabled ADVAN phones over JDBC and builds a ProductItem per row, taking each picture
 * from a JPEG cache on external storage or, on a miss, from Base64 data in tbProduct that is then
 * cached. AsyncTask fixes the order: onPreExecute shows the progress bar, loadProducts runs off
 * the UI thread, and showProducts then fills activity.items and installs AdvanItemClickListener6.
 * While loading, activity.image and activity.imageData are overwritten for each row.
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
 * Loads every enabled ADVAN phone from ViewProduct on a worker thread, then moves the rows into
 * activity.items and binds the list on the UI thread. The adapter wraps activity.items, so each
 * row moved there becomes a visible row.
 */
public class AdvanProductLoader2 extends AsyncTask {
        final Intent intent;
        final String email;
        final KategoriPonsel activity;
        /**
         * English grouping puts commas between thousands, and loadProducts replaces them with
         * dots: 2500000.0 formats as 2,500,000 and is listed as 2.500.000.
         */
        final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        ProdukAdapter adapter;
        /**
         * Written only by loadProducts on the worker thread and read by showProducts afterwards,
         * so the loading loop does not touch activity.items.
         */
        final List<ProductItem> loaded = new ArrayList<ProductItem>();


        /**
         * The email extra is read once from the activity's launching intent. It is null when that
         * extra is absent, and the click listener passes it on unchanged.
         */
        public AdvanProductLoader2(KategoriPonsel activity){
            this.activity = activity;
            adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
            intent = activity.getIntent();
            email = intent.getStringExtra("Email");
        }

        protected String loadProducts(String... strings){
            File sdCard = Environment.getExternalStorageDirectory();
            // If this directory cannot be made, writing a cache file later throws an IOException,
            // which is caught for that row alone.
            File dir = new File (sdCard.toString()+"/Android/Data", "com.waw.app");
            if(!dir.exists()){
                dir.mkdirs();
            }
            // A null connection makes createStatement throw, which the catch below absorbs, so the
            // list ends up empty.
            final Connection connection = activity.connector.getConnection();
            try{
                Statement statement = connection.createStatement();
                String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='ADVAN' and Enable='True'";
                ResultSet resultSet = statement.executeQuery(query);
                while (resultSet.next()){
                    double HargaOutlet = resultSet.getDouble("HargaOutlet");
                    double HargaUser = resultSet.getDouble("HargaUser");
                    final String IdProduk = resultSet.getString("IdProduct");
                    // use the cached image if present, otherwise load it from the database and cache it
                    String fileImg = resultSet.getString("IdProduct")+".jpg";
                    // One file per product id, e.g. id A10 maps to A10.jpg in the cache directory,
                    // so every later load reuses it.
                    String path = dir.getPath()+ File.separator+fileImg;
                    File file = new File(path);
                    if(file.exists()){
                        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        loaded.add(new ProductItem(myBitmap, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", "."),priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    } else {
                        // Reached only on a cache miss. When tbProduct has no row for the id,
                        // nothing is added and the product is missing from the list.
                        String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                        PreparedStatement statement1 = connection.prepareStatement(imageQuery);
                        statement1.setString(1, IdProduk);
                        ResultSet resultSet1 = statement1.executeQuery();
                        if(resultSet1.next()){
                            String gambarList = resultSet1.getString("GambarList");
                            // Reset for each row so a bitmap left from an earlier product is
                            // neither cached nor listed for a row whose GambarList is null.
                            activity.image = null;
                            if(gambarList != null){
                                // Malformed Base64 makes decode throw IllegalArgumentException,
                                // which ends the whole loop through the outer catch.
                                activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                                activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                            }
                            // An image that is missing or will not decode is not cached.
                            if(activity.image != null){
                                try {
                                    FileOutputStream fos = new FileOutputStream(file);
                                    // Re-encoded as JPEG at quality 100. Later loads decode this
                                    // file instead of querying tbProduct.
                                    activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                            // The image is null here when GambarList was null or did not decode,
                            // and the row is listed either way.
                            loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", "."),priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                        }
                    }
                }
            }catch (Exception ex){
                // Rows added to loaded before the failure are still shown by showProducts.
                ex.printStackTrace();
            }finally{
                // Closing the connection also closes its statements and result sets.
                if(connection != null){
                    try{
                        connection.close();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        protected void showProducts(String s){
            activity.progressBar.setVisibility(View.GONE);
            // Cleared first so that rows already in activity.items are not listed a second time.
            adapter.clear();
            activity.items.addAll(loaded);
            activity.categoryList.setAdapter(adapter);
            // The listener holds this loader to reach its activity and email when a row is tapped.
            activity.categoryList.setOnItemClickListener(new AdvanItemClickListener6(this));
        }

        protected Object doInBackground(Object[] objects){
            return loadProducts((String[]) objects);
        }

        protected void onPostExecute(Object o){
            showProducts((String) o);
        }

        protected void onPreExecute(){
            activity.progressBar.setVisibility(View.VISIBLE);
        }
}

/*
 * onPreExecute shows the activity's progress bar, doInBackground runs loadProducts on a worker
 * thread to fill loaded, and onPostExecute runs showProducts on the UI thread to move those items
 * into the activity's products list and attach the adapter and click handler. Images come from the
 * cache folder when a file for the id exists, otherwise from tbProduct.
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
 * Loads the enabled TOSHIBA MODEM products off the UI thread, then puts them into the activity's
 * product list. Each product image is cached on external storage as a JPEG named by its product id.
 */
public class ModemProductTask4 extends AsyncTask {

    /**
     * Supplies the connection helper, progress bar, list view and products list; its image fields
     * are overwritten while decoding.
     */
    final ProdukToshiba toshibaActivity;

    /**
     * Built over the activity's products list, the same list showProducts fills.
     */
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts; items gathered before an exception are still shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the launching intent has no Email extra; handed on to the detail screen.
     */
    final String email;
    /**
     * ENGLISH groups thousands with commas, which the load loop turns into dots.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ModemProductTask4(ProdukToshiba toshibaActivity){
        this.toshibaActivity = toshibaActivity;
        adapter = new ProdukAdapter(toshibaActivity, R.layout.posisiproduk, toshibaActivity.products);
        intent = toshibaActivity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * If getConnection returns null, createStatement throws, the catch prints it and the list is
     * shown empty.
     */
    protected String loadProducts(String... params){

        File folder;
        File sdCard = Environment.getExternalStorageDirectory();
        folder = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()){
            folder.mkdirs();
        }

        String imageFilename;

        Connection con1 = toshibaActivity.productHelper.getConnection();
        try{
            Statement stmt = con1.createStatement();
            // Only rows matching these literal brand, category and Enable values are listed.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='MODEM' and Enable='True'";
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {

                // getDouble gives 0 for a SQL NULL, which formats as 0.
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String imageId = rs.getString("IdProduct");
                imageFilename = rs.getString("IdProduct") + ".jpg";
                String filepath = folder.getPath()+ File.separator + imageFilename;
                File f = new File(filepath);
                // A cached file skips tbProduct; if it will not decode, the item still gets a null
                // bitmap.
                if(f.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // Example: HargaOutlet 1250000.0 formats as 1,250,000, then the swap gives
                    // 1.250.000.
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else{
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con1.prepareStatement(query2);
                    stmt2.setString(1, imageId);
                    ResultSet rs2 = stmt2.executeQuery();
                    // With no tbProduct row for this id, the product is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so a null or undecodable GambarList cannot reuse the previous
                        // product's bitmap.
                        toshibaActivity.image = null;
                        if(gambarList != null){
                            toshibaActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT); // image column is a BASE64 TEXT format from the database
                            toshibaActivity.image = BitmapFactory.decodeByteArray(toshibaActivity.imageBytes, 0, toshibaActivity.imageBytes.length); // byte[] to Bitmap
                        }
                        // An image that is missing or will not decode is not cached.
                        if(toshibaActivity.image != null){
                            try {
                                // Once this file is written, later runs take the cached branch for
                                // this id.
                                FileOutputStream out = new FileOutputStream(f);
                                toshibaActivity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(toshibaActivity.image, rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }

        }catch(Exception e){e.printStackTrace();}finally{
            // Closing the connection also closes its statements and result sets.
            if(con1 != null){
                try{
                    con1.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    protected void showProducts(String result){

        toshibaActivity.progressBar.setVisibility(View.GONE);
        // Cleared before addAll, so the items just loaded are not removed.
        adapter.clear();
        toshibaActivity.products.addAll(loaded);
        toshibaActivity.productList.setAdapter(adapter);

        // Taps open the detail screen using this task's activity and email.
        toshibaActivity.productList.setOnItemClickListener(new ModemItemClickListener17(ModemProductTask4.this));
    }
    protected void reportProgress(String... strings){

        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Runs on a worker thread, so the database and file work stays off the UI thread.
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the UI thread; the cast holds because loadProducts returns null.
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Shown before loading starts; showProducts hides it.
        toshibaActivity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[])values);
    }

}

/*
 * Loads the enabled HIMAX monitors from the database on a background thread and shows them in the
 * monitor screen's list. onPreExecute shows the progress bar. doInBackground builds one
 * ProductItem per row into loaded, taking each picture from a JPEG cache on external storage or
 * from the base64 GambarList column. onPostExecute then calls showProducts on the UI thread. While
 * decoding, the task uses monitor.image and monitor.imageBytes as scratch fields, and rows tapped
 * later are handled by HimaxItemClickListener5.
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

public class HimaxProductLoader extends AsyncTask<String,String,String> {
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final KategoriMonitor monitor;
    final Intent intent;
    final String email;
    /**
     * This format groups thousands with commas, and the rows swap the commas for dots, so a price
     * of 1500000.0 shows as 1.500.000.
     */
    final NumberFormat priceFormat= NumberFormat.getNumberInstance(Locale.ENGLISH);
    public HimaxProductLoader(KategoriMonitor monitor){
        super();
        this.monitor =monitor;
        adapter=new ProdukAdapter(monitor,R.layout.posisiproduk,monitor.products);
        intent=monitor.getIntent();
        email=intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File root = Environment.getExternalStorageDirectory();
        File f=new File(root.toString()+"/Android/Data", "com.waw.app");
        if(!f.exists()){
            f.mkdirs();
        }
        // connect is called outside the try, so an exception it throws leaves this method. A null
        // result makes createStatement throw inside the try, which is logged and leaves loaded
        // empty.
        final Connection connection=monitor.connector.connect();
        try {
            Statement stat = connection.createStatement();
            ResultSet rs = stat.executeQuery(
                    "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MONITOR' and MerekProduct='HIMAX' and Enable='True'");

            while (rs.next()) {
                final double HargaOutlet = rs.getDouble("HargaOutlet");
                final double HargaUser=rs.getDouble("HargaUser");
                String idproduct=rs.getString("IdProduct");
                // The cache file name is the product id plus .jpg, so id A1 is cached as A1.jpg in
                // the com.waw.app folder.
                String IdProduct = rs.getString("IdProduct") + ".jpg";

                // use the cached image file if present, otherwise load it from the database and cache it
                File file = new File(f.getPath() + File.separator + IdProduct);
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot decode. The row is still listed
                    // without a picture, and the file is not rewritten.
                    Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(image, rs.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", ".") , priceFormat.format(HargaUser).replaceAll(",", "."),rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stat3 = connection.prepareStatement(sql);
                    stat3.setString(1, idproduct);
                    ResultSet rs2 = stat3.executeQuery();

                    // A product with no tbProduct row is skipped and never added to loaded.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // This is reset for each product so that a picture decoded for an earlier
                        // row is not listed again for this one.
                        monitor.image = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text. The
                            // outer catch then ends the whole loop, so only the rows added before
                            // it are shown.
                            monitor.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            monitor.image = BitmapFactory.decodeByteArray(monitor.imageBytes, 0, monitor.imageBytes.length);
                        }


                        // An image that is missing or will not decode is not cached.
                        if (monitor.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                monitor.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The product is listed whether or not caching worked, with a null picture
                        // when GambarList was null or not an image.
                        loaded.add(new ProductItem(monitor.image, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", ".") , priceFormat.format(HargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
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

        return null;
    }
    protected void showProducts(String result)  {
        monitor.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded rows go into monitor.products, the list it was
        // built on, and before it is attached to the list view.
        adapter.clear();
        monitor.products.addAll(loaded);
        monitor.productList.setAdapter(adapter);
        monitor.productList.setOnItemClickListener(new HimaxItemClickListener5(this));
    }
    protected void onPreExecute(){
        monitor.progressBar.setVisibility(View.VISIBLE);
    }
    protected void onPostExecute(String result){
        showProducts(result);
    }

}

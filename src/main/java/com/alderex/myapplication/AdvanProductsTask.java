/*
 * Loads the enabled ADVAN speaker products in the background and shows them in the KategoriSpeaker
 * list. The AsyncTask steps run in order: onPreExecute shows the progress bar, doInBackground
 * calls loadProducts on a worker thread, and onPostExecute calls showProducts on the UI thread.
 * loadProducts gathers items into loaded, reading each image from a per-product JPEG file on
 * external storage, or else decoding it from tbProduct and saving it there. showProducts hides the
 * bar, adds the items to the activity's products list and installs AdvanProductClickListener2.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdvanProductsTask extends AsyncTask {

    ProdukAdapter adapter;
    final Intent intent;
    final String email;

    final KategoriSpeaker speaker;
    /**
     * Prices are formatted with comma grouping and then have each comma replaced by a dot, so
     * 250000.0 becomes "250,000" and then "250.000".
     */
    final NumberFormat numberFormat= NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Filled on the worker thread, then read by showProducts once doInBackground has returned,
     * which AsyncTask guarantees before onPostExecute runs.
     */
    final List<ProductItem> loaded=new ArrayList<ProductItem>();

    public AdvanProductsTask(KategoriSpeaker activity){
        speaker=activity;
        // The adapter wraps the activity's products list, which is where showProducts later places
        // the loaded items.
        adapter =new ProdukAdapter(speaker,R.layout.posisiproduk,speaker.products);
        intent=speaker.getIntent();
        email=intent.getStringExtra("Email");
    }

    protected String loadProducts(String... param) {
        File extr= Environment.getExternalStorageDirectory();
        File folder=new File(extr.toString()+"/Android/Data","com.waw.app");
        if(!folder.exists()){
            folder.mkdirs();
        }

        // A null connection makes createStatement throw inside the try; the catch prints the error
        // and finally skips close because of its null check.
        Connection connection=speaker.connector.connect();
        try {
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SPEAKER' and MerekProduct='ADVAN' and Enable='True'";
            ResultSet rs=connection.createStatement().executeQuery(query);
            // An exception on any row stops the loop; rows added before it are still shown by
            // showProducts.
            while (rs.next()){
                double hargaOutlet=rs.getDouble("HargaOutlet");
                double hargaUser=rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // The cache file name is the product id plus .jpg, so an id of A7 is stored as
                // A7.jpg.
                String filename=rs.getString("IdProduct")+".jpg";
                String path=folder.getPath()+File.separator+filename;
                File file=new File(path);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()){
                    // decodeFile gives null for a file it cannot decode, and the item is still
                    // added with that null image.
                    Bitmap bitmap= BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), (numberFormat.format(hargaOutlet)).replaceAll(",","."), (numberFormat.format(hargaUser)).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else{
                    String query2="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2=connection.prepareStatement(query2);
                    statement2.setString(1,idProduct);
                    ResultSet rs2=statement2.executeQuery();
                    // Without a matching tbProduct row the product gets no entry in loaded.
                    if (rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Cleared first so that a null GambarList does not leave the previous
                        // product's bitmap in place for this one.
                        speaker.bitmap = null;
                        if (gambarList != null) {
                            speaker.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            speaker.bitmap=BitmapFactory.decodeByteArray(speaker.imageBytes, 0, speaker.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (speaker.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream=new FileOutputStream(file);
                                // Written at quality 100; from then on this product's image is
                                // read from the file instead of from tbProduct.
                                speaker.bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);

                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(speaker.bitmap, rs.getString("NamaProduct"), (numberFormat.format(hargaOutlet)).replaceAll(",","."), (numberFormat.format(hargaUser)).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception e) {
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

        // Always null; the results travel to showProducts through loaded, not through this return
        // value.
        return null;
    }

    protected void showProducts(String param){
        speaker.progressBar.setVisibility(View.GONE);

        adapter.clear();
        speaker.products.addAll(loaded);
        speaker.speakerList.setAdapter(adapter);
        speaker.speakerList.setOnItemClickListener(new AdvanProductClickListener2(this));
    }

    protected void onPreExecute() {
        speaker.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // When execute is given a String[] such as new String[]{""}, objects is that array and the
        // cast succeeds; any other array type would throw ClassCastException here.
        return loadProducts((String[]) objects);
    }

    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}

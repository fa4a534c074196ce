/*
 * Runs a query for enabled VIVO speakers from the product view on a worker thread and makes one
 * ProductItem per row, with outlet and user prices and a picture. A picture is read from the JPEG
 * named after the product id on external storage if present, or else decoded from the base64
 * GambarList column of tbProduct and written to that file. loaded is filled in the background and
 * copied by onPostExecute into the activity's products list, which is then bound along with
 * VivoSpeakerItemClickListener. Decoding uses the activity's bitmap and imageBytes fields as
 * scratch space.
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
 * Loads enabled VIVO speakers for the KategoriSpeaker list off the UI thread.
 */
public class VivoSpeakerLoader extends AsyncTask{
    /**
     * Supplies the connector, progress bar, list view and products list, and is the context that
     * starts DetailProduct on a tap.
     */
    final KategoriSpeaker speaker;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * ENGLISH grouping uses commas, which are then swapped for dots: 3200000.0 formats to
     * "3,200,000" and is shown as "3.200.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public VivoSpeakerLoader(KategoriSpeaker speaker) {
        this.speaker = speaker;
        this.adapter = new ProdukAdapter(speaker,R.layout.posisiproduk,speaker.products);
        this.intent = speaker.getIntent();
        // Read once here so the item click listener can forward it when a row is tapped.
        this.email = intent.getStringExtra("Email");
    }
    protected String loadProducts(String...strings) {
        // Images are cached as IdProduct plus ".jpg" in this directory; if it cannot be made, the
        // file write below throws and is only logged, so the product still lists.
        File rootDir = Environment.getExternalStorageDirectory();
        File imageDir = new File(rootDir.toString()+"/Android/Data", "com.waw.app");
        if(!imageDir.exists()){ imageDir.mkdirs();}
        Connection connection = this.speaker.connector.getConnection();
        // A null connection makes createStatement throw a NullPointerException, which the catch
        // below logs, leaving loaded empty and the list blank.
        try{Statement stmt = connection.createStatement();
            ResultSet resultSet = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SPEAKER' and MerekProduct='VIVO' and Enable='True'");
            while(resultSet.next()){
                double price = resultSet.getDouble("HargaOutlet");
                double price1 = resultSet.getDouble("HargaUser");
                String IdPro = resultSet.getString("IdProduct");
                String imageName = resultSet.getString("IdProduct")+".jpg";
                String pathName = imageDir.getPath() + File.separator + imageName;
                File cekImage = new File(pathName);
                // Use the cached image when present, otherwise load it from the database and cache it
                if(cekImage.exists()){
                    // decodeFile returns null for a file it cannot decode, and the item is then
                    // added with a null picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(cekImage.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"),priceFormat.format(price).replaceAll(",","."),
                            priceFormat.format(price1).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }
                else{
                    // One extra query per uncached product, on the same connection, fetching only
                    // the image column.
                    String strstmt1 ="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement s2 = connection.prepareStatement(strstmt1);
                    s2.setString(1, IdPro);
                    ResultSet r2 = s2.executeQuery();
                    // When tbProduct has no row for this id, nothing is added and the product is
                    // left out of the list.
                    if(r2.next()){
                        String gambarList = r2.getString("GambarList");
                        // Reset first so a picture decoded for an earlier product is not reused
                        // when this product's GambarList is null.
                        this.speaker.bitmap = null;
                        if(gambarList != null) {
                            this.speaker.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.speaker.bitmap =BitmapFactory.decodeByteArray(this.speaker.imageBytes, 0, this.speaker.imageBytes.length);
                        }
                        // Once this file is saved, later runs take the cached branch above.
                        // An image that is missing or will not decode is not cached.
                        if(this.speaker.bitmap != null) {
                            try {
                                FileOutputStream outputStream=new FileOutputStream(cekImage);
                                this.speaker.bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null, so a product without a usable
                        // picture still appears.
                        loaded.add(new ProductItem(this.speaker.bitmap,resultSet.getString("NamaProduct"),
                                priceFormat.format(price).replaceAll(",","."),priceFormat.format(price1).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception e){
            // Any failure ends the loop early; rows already collected in loaded are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is unused: onPostExecute passes this null on to showProducts.
        return null;
    }
    @Override
    protected void onPreExecute() {
        this.speaker.progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Runs on the UI thread from onPostExecute, after loadProducts has finished filling loaded.
     */
    protected void showProducts(String result) {
        this.speaker.progressBar.setVisibility(View.GONE);
        // Cleared before the loaded rows are appended to speaker.products, which is the list this
        // adapter was built over.
        adapter.clear();
        this.speaker.products.addAll(loaded);
        // Rebinding with setAdapter makes the list view redraw from the refilled products list.
        this.speaker.speakerList.setAdapter(adapter);
        this.speaker.speakerList.setOnItemClickListener(new VivoSpeakerItemClickListener(this));
    }
    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs execute to have been given a String[], such as new String[]{""}; a plain
        // Object[] would throw ClassCastException here.
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }
}

/*
 * Loads the enabled Nokia smartwatch products for a KategoriSmartwatch screen and lists them.
 * onPreExecute shows the progress bar, doInBackground runs loadProducts off the UI thread to fill
 * loaded, and onPostExecute passes control to showProducts on the UI thread, which moves loaded
 * into activity.products and sets NokiaItemClickListener11 for taps. Each product image is read
 * from a JPEG cache file named after its id, or else decoded from the database and written to that
 * file. The background step writes the activity's bitmap and imageBytes fields.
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

public class NokiaProductTask3 extends AsyncTask
{
    final KategoriSmartwatch activity;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts in the background and read by showProducts afterwards; an AsyncTask
     * runs once, so each load starts with an empty list.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping separates thousands with commas, which loadProducts swaps for dots:
     * 1250000.0 formats as "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat numberFormat;

    public NokiaProductTask3(KategoriSmartwatch kategoriSmartwatch){
        super();
        this.activity=kategoriSmartwatch;
        // The adapter wraps activity.products itself, so the rows that showProducts adds to that
        // list are what the list view shows.
        this.adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        this.intent=activity.getIntent();
        this.email=intent.getStringExtra("Email");
        this.numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);
    }


    /**
     * The arguments are unused and the result is always null; the output is the loaded list. An
     * exception stops the loop, but rows added before it are kept and shown.
     */
    protected String loadProducts(String... strings) {
        File ext= Environment.getExternalStorageDirectory();
        File folder=new File(ext.toString()+"/Android/Data","com.waw.app");
        if (!folder.exists()){
            folder.mkdirs();
        }

        // If this returns null, createStatement throws inside the try, so nothing loads and the
        // finally block skips close.
        Connection con=activity.connector.connect();
        String sql="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTWATCH' and MerekProduct='NOKIA' and Enable='True'";
        try
        {
            Statement statement=con.createStatement();
            ResultSet resultSet=statement.executeQuery(sql);
            while (resultSet.next())
            {
                double hargaOutlet=resultSet.getDouble("HargaOutlet");
                double hargaUser=resultSet.getDouble("HargaUser");
                String IdProduct=resultSet.getString("IdProduct");
                // For id "A12" this gives the cache file name "A12.jpg".
                String gambar=resultSet.getString("IdProduct")+".jpg";

                // Use the cached image if present, otherwise load it from the database and cache it
                String path=folder.getPath()+ File.separator+gambar;
                File f= new File(path);
                if(f.exists()){
                    // A cached file that fails to decode gives a null bitmap, and the product is
                    // still listed.
                    Bitmap bitmap=BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"),numberFormat.format(hargaOutlet).replaceAll(",","."),numberFormat.format(hargaUser).replaceAll(",","."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }
                else {
                    String query="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st=con.prepareStatement(query);
                    st.setString(1, IdProduct);
                    ResultSet rs=st.executeQuery();
                    // A product with no tbProduct row gets no ProductItem, so it is left out of
                    // the list.
                    if (rs.next()){
                            String gambarList = rs.getString("GambarList");
                            // Reset for each product so one with no GambarList neither shows nor
                            // caches the previous product's bitmap under its own id.
                            activity.bitmap = null;
                            if (gambarList != null) {
                                activity.imageBytes= Base64.decode(gambarList, Base64.DEFAULT);
                                activity.bitmap=BitmapFactory.decodeByteArray(activity.imageBytes, 0,activity.imageBytes.length);
                            }
                            // An image that is missing or will not decode is not cached.
                            if (activity.bitmap != null) {
                                try {
                                    FileOutputStream fileOutputStream=new FileOutputStream(f);
                                    // The next load finds this file and skips the GambarList query
                                    // for this product.
                                    activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                        loaded.add(new ProductItem(activity.bitmap,resultSet.getString("NamaProduct"),numberFormat.format(hargaOutlet).replaceAll(",","."),numberFormat.format(hargaUser).replaceAll(",","."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));

                    }

                }

            }
        }
        catch (Exception e){
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(final String result)
    {
        this.activity.progressBar.setVisibility(View.GONE);
        // Clearing first keeps a second load from appending its rows to the ones already shown.
        this.adapter.clear();
        activity.products.addAll(loaded);
        this.activity.productListView.setAdapter(this.adapter);
        this.activity.productListView.setOnItemClickListener(new NokiaItemClickListener11(this));
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.showProducts((String)result);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.loadProducts((String[])params);
    }

    @Override
    protected void onPreExecute()
    {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}

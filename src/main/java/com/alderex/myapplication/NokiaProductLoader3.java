/*
 * Builds one brand's ink list in three AsyncTask steps: onPreExecute shows the progress bar,
 * doInBackground runs loadProducts on a worker thread, and onPostExecute hands its result to
 * showProducts on the UI thread. loadProducts reads rows through activity.connector and takes each
 * image from the jpg cache or, failing that, from the database, collecting ProductItem objects in
 * loaded. showProducts moves them into activity.products, which backs the adapter, and attaches
 * NokiaItemClickListener14. activity.bitmap and activity.imageBytes serve as shared scratch space
 * while images are decoded.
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
 * Loads the enabled TINTA products of brand NOKIA off the UI thread. Each product image is cached
 * as a jpg on external storage, then the rows are put into activity.products and the list is bound.
 */
public class NokiaProductLoader3 extends AsyncTask {
    final KategoriTinta activity;

    ProdukAdapter adapter;
    /**
     * Only loadProducts fills this list, on the worker thread, and only showProducts reads it
     * afterwards, so activity.products changes just once, on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping inserts commas, and each price then has its commas replaced by dots, so
     * 15000.0 becomes "15,000" and then "15.000".
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    public NokiaProductLoader3(KategoriTinta activity) {
        this.activity = activity;
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent=activity.getIntent();
        email=intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings){
        File sdCard= Environment.getExternalStorageDirectory();
        // Image cache folder, holding one file per product named IdProduct plus ".jpg". mkdirs is
        // attempted only when the folder is absent.
        File dir=new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists()){
            dir.mkdirs();
        }
        // If this returns null, createStatement throws, the catch logs the error, the finally
        // skips close, and loaded stays empty.
        Connection cn=activity.connector.getConnection();
        try{
            Statement st= cn.createStatement();
            ResultSet rs=st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TINTA' and MerekProduct='NOKIA' and Enable='True'");
            while (rs.next()){
                double HargaOut=rs.getDouble("HargaOutlet");
                double HargaUser=rs.getDouble("HargaUser");
                String namafoto=rs.getString("IdProduct")+".jpg";
                String path=dir.getPath()+ File.separator+namafoto;
                String i= rs.getString("IdProduct");
                File file=new File(path);
                // A cached file skips the tbProduct query. If the file will not decode,
                // BitmapFactory returns null and the item is listed without an image.
                if (file.exists()){
                    Bitmap b= BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b,rs.getString("NamaProduct"),numberFormat.format(HargaOut).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else {
                    // image not cached yet: load it from the database and store it as a jpg
                    PreparedStatement stt=cn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stt.setString(1, i);
                    ResultSet rss = stt.executeQuery();
                    // A product with no tbProduct row is left out of loaded entirely, unlike one
                    // whose GambarList is null.
                    if (rss.next()) {
                        String gambarList = rss.getString("GambarList");
                        // Reset here so a previous row's image is not carried over when this row's
                        // GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch handles, ending the loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            Bitmap bm = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            activity.bitmap = bm;
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item is added even when the image is null, but no file is written in
                        // that case, so the next load queries tbProduct for it again.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOut).replaceAll(",", "."), numberFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                    }
            }
        }catch (Exception err){
            // Any exception stops the loop, but rows already collected in loaded are still shown
            // by showProducts.
            err.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (cn != null){
                try{
                    cn.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is always null, and showProducts never reads it.
        return null;
    }


    protected void showProducts(String result){
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the new rows go into activity.products, the list the
        // adapter was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.inkList.setAdapter(adapter);
        // The listener receives this task so it can reach the activity and the email it forwards
        // to DetailProduct.
        activity.inkList.setOnItemClickListener(new NokiaItemClickListener14(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

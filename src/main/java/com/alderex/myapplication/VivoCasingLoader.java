/*
 * Shows the enabled VIVO casings from ViewProduct in the activity's product list, with the
 * querying done on a background thread. The progress bar appears in onPreExecute, and loadProducts
 * fills loaded during doInBackground. showProducts then hides the bar, moves loaded into
 * activity.products, sets the adapter and registers VivoItemClickListener14. Images are taken from
 * IdProduct-named JPEGs in an external storage folder, or else decoded from base64 in tbProduct
 * and saved there for later loads. Background work also writes the activity's image and imageBytes
 * fields.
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

public class VivoCasingLoader extends AsyncTask {
    final KategoriCasing activity;
    ProdukAdapter adapter;
    /**
     * Only the worker thread adds to this list, and only showProducts reads it afterwards, on the
     * main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * With Locale.ENGLISH the thousands separator is a comma, which is replaced by a dot below:
     * 3500000.0 is shown as 3.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public VivoCasingLoader(KategoriCasing activity){
        this.activity = activity;
        // Backed by activity.products, so items added there appear once showProducts
        // attaches the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when no Email extra was passed; it is later handed on by VivoItemClickListener14.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected Object doInBackground(Object[] params){
        // The cast requires execute to be given a String[] array; the values are ignored and the
        // result is always null.
        return  (loadProducts((String[]) params));
    }

    @Override
    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String ...params){

        File file = Environment.getExternalStorageDirectory();
        File dir = new File(file.toString()+"/Android/Data", "com.waw.app");
        // If the directory cannot be made, writing an image file later throws an IOException that
        // the inner catch logs, and the item is still listed.
        if(!dir.exists()){
            dir.mkdirs();
        }
        String pathHalfResImage =null;
        // If this is null, createStatement fails inside the try, the catch logs it and nothing is
        // listed.
        Connection con = activity.connector.getConnection();
        try {
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='CASING' and MerekProduct='VIVO' and Enable='True'";
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery(sql);

            while (rs.next()) {
                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");
                pathHalfResImage = rs.getString("IdProduct");
                String filename = rs.getString("IdProduct")+".jpg";
                // For example, an IdProduct of P7 gives P7.jpg in dir.
                File f = new File(dir.getPath() + File.separator + filename);

                if(f.exists()){

                    // Returns null for a file that cannot be decoded, leaving the product without
                    // an image.
                    Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,rs.getString("NamaProduct"),numberFormat.format(HargaOutlet).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else{
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(sql2);
                    st2.setString(1, pathHalfResImage);
                    ResultSet rs2 = st2.executeQuery();

                    // Products with no tbProduct row are not listed.
                    if(rs2.next()){
                        //Logic to get images from database
                        String encodedImage = rs2.getString("GambarList");
                        // Reset per row so that a previous product's bitmap is not carried over.
                        activity.image = null;
                        if (encodedImage != null) {
                            // Bad base64 input throws IllegalArgumentException, which the outer
                            // catch handles by ending the loop.
                            activity.imageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes , 0, activity.imageBytes .length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(f);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image,rs.getString("NamaProduct"),
                                numberFormat.format(HargaOutlet).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."),
                                rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the loop, but the rows gathered so far still reach showProducts.
            e.printStackTrace(); } finally {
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

    @Override
    protected void onPostExecute(Object loadResult){
        showProducts((String) loadResult);
    }

    protected void showProducts(String unused){

        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        this.activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new VivoItemClickListener14(VivoCasingLoader.this));
    }
}

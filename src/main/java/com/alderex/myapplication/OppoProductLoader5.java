/*
 * Fills the Oppo ink list as an AsyncTask. onPreExecute shows the progress bar; doInBackground
 * calls loadProducts off the UI thread; onPostExecute passes the result to showProducts on the UI
 * thread. loadProducts queries activity.connector's database, takes each image from a jpg cache or
 * from tbProduct, and builds ProductItem objects in loaded. showProducts then copies them into
 * activity.products and binds the adapter and OppoItemClickListener14. Image decoding goes through
 * the activity's shared bitmap and imageBytes fields.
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
 * Loads the enabled TINTA products of brand OPPO off the UI thread. Each product image is cached as
 * a jpg on external storage, then the rows are put into activity.products and the list is bound.
 */
public class OppoProductLoader5 extends AsyncTask {
    final KategoriTinta activity;

    ProdukAdapter adapter;
    /**
     * Written only on the worker thread by loadProducts and read only by showProducts after it, so
     * activity.products is updated once, on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Commas from English grouping are later replaced with dots; for example, 2500.0 formats as
     * "2,500" and is shown as "2.500".
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    public OppoProductLoader5(KategoriTinta activity) {
        this.activity = activity;
        // The adapter is built over activity.products, so whatever showProducts adds to that list
        // is what gets displayed.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent=activity.getIntent();
        // getStringExtra yields null when the launching intent carries no "Email" extra, and that
        // null is forwarded by the click listener.
        email=intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings){
        File sdCard= Environment.getExternalStorageDirectory();
        // Per-product jpg cache; files are named after IdProduct. The folder is created with
        // mkdirs if it does not exist.
        File dir=new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists()){
            dir.mkdirs();
        }
        // A null connection makes createStatement throw; the catch logs it, close is skipped, and
        // no rows are loaded.
        Connection cn=activity.connector.getConnection();
        try{
            Statement st= cn.createStatement();
            ResultSet rs=st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TINTA' and MerekProduct='OPPO' and Enable='True'");
            while (rs.next()){
                double HargaOut=rs.getDouble("HargaOutlet");
                double HargaUser=rs.getDouble("HargaUser");
                String namafoto=rs.getString("IdProduct")+".jpg";
                String idProduct=rs.getString("IdProduct");
                String path=dir.getPath()+File.separator+namafoto;
                File file=new File(path);
                // A cached file means tbProduct is not queried; an undecodable file gives a null
                // bitmap, and the item is still listed.
                if (file.exists()){
                    Bitmap b=BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b,rs.getString("NamaProduct"),numberFormat.format(HargaOut).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else{
                    // image not cached yet: load it from the database and store it as a jpg
                    PreparedStatement stt=cn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stt.setString(1, idProduct);
                    ResultSet rss = stt.executeQuery();
                    // No matching tbProduct row means the product is skipped entirely, whereas a
                    // null GambarList still yields a listed item.
                    if (rss.next()) {
                        String gambarList = rss.getString("GambarList");
                        // Cleared first so the bitmap from an earlier row cannot leak into this
                        // one when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which reaches the
                            // outer catch and ends the loop.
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
                        // The item is listed even with a null image; because no file was saved,
                        // the next run fetches this image from tbProduct again.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOut).replaceAll(",", "."), numberFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                }
            }
        }catch (Exception err){
            // A failure on any row ends the loop, but items gathered so far remain in loaded and
            // are displayed.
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
        // Always null; showProducts ignores its argument.
        return null;
    }


    protected void showProducts(String result){
        activity.progressBar.setVisibility(View.GONE);
        // Runs before activity.products receives the loaded rows; the adapter was constructed over
        // that same list.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.inkList.setAdapter(adapter);
        // Passing this lets the listener reach the activity and email it forwards to
        // DetailProduct.
        activity.inkList.setOnItemClickListener(new OppoItemClickListener14(this));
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
        // Shown on the UI thread before loading starts; showProducts hides it once loading is
        // done.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

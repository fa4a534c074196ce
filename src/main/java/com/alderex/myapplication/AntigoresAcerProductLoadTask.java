/*
 * Fetches the enabled ACER products of category ANTIGORES from ViewProduct over JDBC and lists
 * them on a KategoriAntigores screen. onPreExecute shows the progress bar, doInBackground runs
 * loadProducts on a worker thread, and onPostExecute hands the result to showProducts on the main
 * thread. Each product's picture comes from a JPEG cache file named after its IdProduct. When that
 * file is absent, the picture comes from the Base64 GambarList column of tbProduct and is then
 * written to the cache. Rows collect in the task's own list and reach activity.products only in
 * showProducts, so the background pass never touches the list the adapter shows.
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
 * Loads enabled ACER products in category ANTIGORES on a background thread, then puts them into
 * activity.products and shows them in antigoresListView on the main thread.
 */
public class AntigoresAcerProductLoadTask extends AsyncTask<String,String,String> {

    /**
     * Screen this task reads and writes: its connector, product list, progress bar and list view,
     * plus productBitmap and imageBytes, which serve as scratch space while a picture is decoded.
     */
    final KategoriAntigores activity;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread. AsyncTask makes these writes visible to
     * onPostExecute, where showProducts copies them into activity.products.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas, which loadProducts swaps for dots: 1250000.0 formats as
     * "1,250,000" and is stored as "1.250.000".
     */
    final NumberFormat priceFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Builds the adapter over the same activity.products list that showProducts later fills. It
     * also reads the Email extra once from the intent that started the activity.
     */
    public AntigoresAcerProductLoadTask(KategoriAntigores activity) {
        this.activity=activity;
        this.adapter=new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent=activity.getIntent();
        this.email=intent.getStringExtra("Email");
    }

    /**
     * Runs on the worker thread, ignores its arguments and always returns null. Rows are added to
     * loaded in query order; a failure ends the pass but keeps what was already collected.
     */
    protected String loadProducts(String... strings) {

        File f=Environment.getExternalStorageDirectory();
        // Cache folder on external storage. mkdirs is tried only when the folder is absent, and
        // its result is not checked; if the folder is missing, each cache write throws an
        // IOException that the inner catch absorbs.
        File dir=new File(f.toString()+"/Android/Data","com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException that the outer
        // catch absorbs, leaving loaded empty, and the finally block skips close.
        Connection con = this.activity.connector.connect();
        Statement st;
        ResultSet rs;

        try{
            st=con.createStatement();
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='ACER' and Enable='True'";
            rs=st.executeQuery(query);

            while (rs.next()){

                double HargaOutlet=rs.getDouble("HargaOutlet");
                double HargaUser=rs.getDouble("HargaUser");

                String id=rs.getString("IdProduct");
                // The cache file is the id plus .jpg, so an IdProduct of P01 maps to P01.jpg
                // inside the cache folder.
                String fileName=rs.getString("IdProduct")+".jpg";

                String fullPath=dir.getPath()+File.separator+fileName;
                File filePath=new File(fullPath);

                // A cached file is decoded without a second query. If the file exists but will not
                // decode, the product is still listed with a null bitmap.
                if(filePath.exists()){
                    Bitmap bitmap=BitmapFactory.decodeFile(filePath.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",","."), priceFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }

                else{
                    String queryImage="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement psImage=con.prepareStatement(queryImage);
                    psImage.setString(1, id);
                    ResultSet rsImage=psImage.executeQuery();

                    // A product with no matching tbProduct row is left out of the list entirely.
                    if(rsImage.next()){
                        String gambarList = rsImage.getString("GambarList");
                        // Reset for every row because productBitmap lives on the activity. Without
                        // this, a null GambarList would keep the previous product's picture, which
                        // would then be cached and shown under this id.
                        this.activity.productBitmap = null;
                        if(gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.productBitmap=BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if(this.activity.productBitmap != null) {
                            try {
                                FileOutputStream fos=new FileOutputStream(filePath);
                                // Re-encoded as JPEG at quality 100 so that the next load of this
                                // id takes the cached-file branch above.
                                this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(this.activity.productBitmap, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",","."), priceFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // Any SQL or decoding error stops the loop at the current row, and items already in
            // loaded are still shown.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Main thread, after the background pass: hides the progress bar, clears the adapter, appends
     * the collected items to activity.products, then attaches the adapter and a
     * ProductItemClickListener11 bound to this task.
     */
    protected void showProducts(String s) {
        this.activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.antigoresListView.setAdapter(adapter);
        this.activity.antigoresListView.setOnItemClickListener(new ProductItemClickListener11(this));
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground; showProducts hides the bar again.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}

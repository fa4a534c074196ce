/*
 * Loads the enabled VIVO mousepads from ViewProduct on a worker thread and lists them in the
 * ProdukVivo activity that created this task. onPreExecute shows the progress bar, and
 * doInBackground fills the private loaded list through loadProducts. onPostExecute then gives that
 * list to showProducts on the UI thread. Each image comes from a JPEG cache named by IdProduct, or
 * else is decoded from Base64 text in tbProduct and written to that cache.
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

public class LoadMousepadTask6 extends AsyncTask<String, String, String> {

    /**
     * English formatting puts commas between thousands, which each row turns into dots: 750000.0
     * becomes "750,000" and is shown as "750.000".
     */
    final java.text.NumberFormat formatHarga;
    final Intent intent;
    final ProdukVivo activity;
    /**
     * Taken from the launching Intent's "Email" extra, null when the extra is absent; the click
     * listener passes it on to DetailProduct.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Only loadProducts adds to it, on the worker thread; showProducts copies it into
     * activity.produkList, so that list is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public LoadMousepadTask6(ProdukVivo activity){

        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.produkList);
        intent = activity.getIntent();
        this.email=intent.getStringExtra("Email");
        formatHarga = NumberFormat.getNumberInstance(Locale.ENGLISH);
        this.activity = activity;

    }

    /**
     * The result is always null. Every exception is caught, so a failure cuts the loop short and
     * the rows already loaded are still shown.
     */
    protected String loadProducts(String... strings) {

        File file = Environment.getExternalStorageDirectory();

        File dir = new File(file.toString()+"/Android/Data","com.waw.app");
        // When the folder cannot be made, nothing is found in the cache and each save throws an
        // IOException caught inside, so products still load.
        if(!dir.exists()){

            dir.mkdirs();
        }

        // If getConnection returns null, createStatement throws into the outer catch, the finally
        // block skips close, and the list stays empty.
        Connection conn = activity.connector.getConnection();
        Statement stmt;
        ResultSet rs;
        PreparedStatement psGambar;
        ResultSet rsGambar;
        Double hargaOutlet;
        Double hargaPasang;
        String query;
        String dirImage;
        File fileGambar;
        String strIdProductGambar;

        try{

            stmt = conn.createStatement();
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and KategoriProduct='MOUSEPAD' and Enable='True'";
            rs = stmt.executeQuery(query);
            while(rs.next()){

                hargaOutlet=rs.getDouble("HargaOutlet");
                // getDouble reads a NULL price as 0, so it shows as "0".
                hargaPasang=rs.getDouble("HargaUser");
                strIdProductGambar = rs.getString("IdProduct");
                dirImage = rs.getString("IdProduct")+".jpg";
                fileGambar = new File(dir.getPath()+File.separator+dirImage);
                // A cached file means no tbProduct query; if decoding fails, decodeFile returns
                // null and the row has no image.
                if(fileGambar.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(fileGambar.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),formatHarga.format(hargaOutlet).replaceAll(",","."),formatHarga.format(hargaPasang).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    psGambar = conn.prepareStatement(query);
                    psGambar.setString(1, strIdProductGambar);
                    rsGambar = psGambar.executeQuery();
                    // A product without a tbProduct row is dropped from the list, not listed
                    // without an image.
                    if(rsGambar.next()){
                        String gambarList = rsGambar.getString("GambarList");
                        // Cleared for each row so that a null GambarList does not carry over the
                        // previous image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException to the outer catch,
                            // which ends the loop.
                            activity.imageBytes = android.util.Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream oStream = new FileOutputStream(fileGambar);
                                // Stored as a quality-100 JPEG named IdProduct.jpg, so the next
                                // run reads it from the cache.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                                oStream.flush();
                                oStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap,rs.getString("NamaProduct"),formatHarga.format(hargaOutlet).replaceAll(",","."),formatHarga.format(hargaPasang).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }



            }

        }catch (Exception e){

            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (conn != null){
                try{
                    conn.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result) {

        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded rows go into activity.produkList, the list it
        // was built over.
        adapter.clear();
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new MousepadItemClickListener11(LoadMousepadTask6.this));
    }

    protected void reportProgress(String... progress) {
        // Called only through publishProgress, which this class never uses; it forwards to
        // AsyncTask's empty default.
        super.onProgressUpdate(progress);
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
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }

}

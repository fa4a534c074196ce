/*
 * Loads the enabled LENOVO products of the MOUSEKEYBOARD category in the background and shows them
 * in the activity's list. onPreExecute shows the progress bar. doInBackground then queries
 * ViewProduct and builds one ProductItem per row into loaded. Each picture comes from a local JPEG
 * cache or, failing that, from the Base64 GambarList column of tbProduct. onPostExecute moves
 * loaded into activity.items and attaches the adapter and a LenovoItemClickListener5. The worker
 * thread writes only to loaded and the activity's image fields, and leaves the shared item list to
 * the UI thread.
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

public class LoadLenovoProducts extends AsyncTask {

    final KategoriMousekeyboard activity;
    /**
     * English formatting groups digits with ','. doInBackground swaps each ',' for '.', so
     * 1500000.0 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat priceFormat;
    final Intent intent;
    /**
     * Read once from the launching intent and handed on to the detail screen by
     * LenovoItemClickListener5. It is null when that intent carried no "Email" extra.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into activity.items only in onPostExecute, on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * The adapter wraps activity.items, so the loaded rows show once onPostExecute attaches it.
     */
    public LoadLenovoProducts(KategoriMousekeyboard activity){
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(Object[] objects) {
        String result = null;
        String[] args = (String[]) objects;
        File dir = Environment.getExternalStorageDirectory();
        // Pictures are cached as <IdProduct>.jpg in this folder on external storage. The folder is
        // created on first use.
        File parentDir = new File(dir.toString()+"/Android/Data", "com.waw.app");
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        // If connect() yields null, createStatement throws a NullPointerException. The catch below
        // logs it, loaded stays empty, and the list is shown with no rows.
        Connection con = activity.connector.connect();

        try{
            Statement stmt = con.createStatement();
            String kat = "LENOVO";
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEKEYBOARD' and MerekProduct='"+kat+"' and Enable='True'");
            while(rs.next()) {
                String id=rs.getString("IdProduct");
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String imgName = rs.getString("IdProduct")+".jpg";
                String absoluteName = parentDir.getPath()+File.separator+imgName;
                File aFile = new File(absoluteName);
                // A cached file skips the second query. If the file will not decode, decodeFile
                // returns null and the product is still listed, without a picture.
                if(aFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(aFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else{
                    // Image not cached yet: load it from the database and save it as a local file
                    String GambarList = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtGambar = con.prepareStatement(GambarList);
                    stmtGambar.setString(1, id);
                    ResultSet rsGambarList = stmtGambar.executeQuery();
                    // A product with no matching tbProduct row is left out of the list.
                    if(rsGambarList.next()) {
                        String gambarList = rsGambarList.getString("GambarList");
                        // Reset for each product, so a picture decoded for an earlier row is never
                        // attached to this one. The field lives on the activity and is written by
                        // each of its loaders.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }
                        // Saved as JPEG at quality 100, so the next load of this product takes the
                        // file branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(aFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}finally{
            // Closing the connection also closes its statements and result sets.
            if (con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before doInBackground starts, so the bar stays visible for the
        // whole query.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Object result){
        activity.progressBar.setVisibility(View.GONE);
        // Emptying through the adapter drops rows from an earlier load before the new ones are
        // added.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener keeps this loader so it can reach the activity and the email.
        activity.categoryList.setOnItemClickListener(new LenovoItemClickListener5(this));
    }
}

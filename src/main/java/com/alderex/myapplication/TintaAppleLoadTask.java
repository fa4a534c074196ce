/*
 * Works in three AsyncTask steps: onPreExecute shows tinta.progressBar, doInBackground runs
 * loadProducts on a worker thread, and onPostExecute runs showProducts on the UI thread.
 * loadProducts reads the APPLE rows of ViewProduct over the activity's JDBC connection into the
 * task's loaded list. It caches each picture as <IdProduct>.jpg in external storage and fills a
 * missing file from the Base64 GambarList column of tbProduct. While it runs it writes
 * tinta.bitmap and tinta.imageBytes, fields of the activity.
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
 * Loads enabled TINTA products of brand APPLE for tinta.products on a background thread, then
 * shows them in inkList.
 */
public class TintaAppleLoadTask extends AsyncTask {

    final KategoriTinta tinta;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into tinta.products only by showProducts, so the
     * activity's list changes on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra of the intent that started the activity, or null if it has none.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, and the loop turns them into dots: 125000.0
     * formats as "125,000" and is shown as "125.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public TintaAppleLoadTask(KategoriTinta kat) {
        tinta = kat;
        adapter = new ProdukAdapter(tinta, R.layout.posisiproduk, tinta.products);
        intent = tinta.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        tinta.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because callers pass a String array such as new String[]{""};
        // loadProducts does not use the values.
        return this.loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showProducts((String) result);
    }

    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // If getConnection returns null, createStatement throws NullPointerException, the outer
        // catch logs it, and the load adds no rows.
        Connection con = tinta.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String QueryString = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='TINTA' and MerekProduct='APPLE' and Enable='True'";
            ResultSet rs = stmt.executeQuery(QueryString);
            // An SQL error on any row jumps to the outer catch and ends the loop; rows already in
            // loaded are still shown.
            while (rs.next()) {
                final double hargaoutlet = rs.getDouble("HargaOutlet");
                final double hargauser = rs.getDouble("HargaUser");
                final String id = rs.getString("IdProduct");
                final String imgname = rs.getString("IdProduct") + ".jpg";
                final String imgpath =  folder.getPath() + File.separator + imgname;
                File imgfile = new File(imgpath);
                if (imgfile.exists()) {
                    Bitmap b = BitmapFactory.decodeFile(imgfile.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"), numberFormat.format(hargaoutlet).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else {
                    // Image not cached yet: read it from the database and store it locally
                    final String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imgstmt = con.prepareStatement(sql);
                    imgstmt.setString(1, id);
                    ResultSet imgrs = imgstmt.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list.
                    if(imgrs.next()){
                        String gambarList = imgrs.getString("GambarList");
                        // Reset first, so a row whose GambarList is null or will not decode does
                        // not reuse the previous row's bitmap.
                        tinta.bitmap = null;
                        if (gambarList != null) {
                            tinta.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            tinta.bitmap = BitmapFactory.decodeByteArray(tinta.imageBytes, 0, tinta.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (tinta.bitmap != null) {
                            try {
                                // If the folder could not be created, this throws
                                // FileNotFoundException, an IOException, so the catch below takes
                                // it.
                                FileOutputStream out = new FileOutputStream(imgfile);
                                tinta.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(tinta.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaoutlet).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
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

    /**
     * Called from onPostExecute on the UI thread. The adapter is cleared and this load's rows go
     * into tinta.products, the list it was built over; row taps then go to a
     * KategoriItemClickListener given this task.
     */
    protected void showProducts(String result) {
        tinta.progressBar.setVisibility(View.GONE);
        adapter.clear();
        tinta.products.addAll(loaded);
        tinta.inkList.setAdapter(adapter);
        tinta.inkList.setOnItemClickListener(new KategoriItemClickListener(this));
    }
}

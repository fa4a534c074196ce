/*
 * Loads the enabled KOMPUTER products of brand SHARP for a KategoriKomputer screen and shows them
 * in its list. onPreExecute shows the progress bar on the UI thread. doInBackground then reads the
 * rows over JDBC on a background thread and collects them in loaded. onPostExecute passes them to
 * showProducts, which appends them to activity.productList, attaches the adapter and sets a
 * SharpItemClickListener. Each image is read from a JPEG cache on external storage named after
 * IdProduct; otherwise it is decoded from the Base64 GambarList column and written to that cache,
 * with the activity's bitmap and imageBytes fields used as scratch space.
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

public class SharpProductLoader extends AsyncTask<String, String, String> {
    ProdukAdapter adapter;
    /**
     * Written only on the background thread and read only in onPostExecute, which AsyncTask runs
     * after doInBackground returns. An AsyncTask instance runs once, so this list starts empty for
     * each load.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, which the price strings turn into dots. For
     * example, 3450000.0 formats as 3,450,000 and is shown as 3.450.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriKomputer activity;
    public SharpProductLoader(final KategoriKomputer activity) {
        this.activity = activity;
        // The adapter is built over the screen's productList, the same list that showProducts
        // appends the loaded products to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // Read once here and read again by SharpItemClickListener at each tap; it is null if the
        // extra is absent.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String ... strings) {
        File root = Environment.getExternalStorageDirectory();
        // The cache folder is <external storage>/Android/Data/com.waw.app, holding one
        // <IdProduct>.jpg per product; every loader here uses the same folder.
        File photoDirectory = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!photoDirectory.exists()) {
            // The mkdirs result is not checked. If the folder is still missing, opening the cache
            // file throws an IOException, the inner catch logs it and the product is still listed.
            photoDirectory.mkdirs();
        }
        Connection con = null;
        // This call is outside the try. If it returns null, createStatement throws inside the try,
        // the catch logs it and an empty list is shown.
        con = activity.connector.getConnection();
        try
        {
            Statement stmt = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='SHARP' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next() ){
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String photoFileName = rs.getString("IdProduct")+".jpg";
                String photoPath = photoDirectory.getPath() + File.separator + photoFileName;
                File photoFile = new File(photoPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if(photoFile.exists()){
                    // decodeFile returns null for a file it cannot decode, and the product is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else{
                    // A product with no tbProduct row leaves rs2 empty and is left out of the
                    // list.
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(sql2);
                    stmt2.setString(1, id);
                    ResultSet rs2 = stmt2.executeQuery();

                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for every uncached product so that, when GambarList is null, the
                        // previous row's image is not reused.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Once this file exists, later runs take the cached branch and the
                        // database image is not read again.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(photoFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any failure ends the loop. Products already in loaded are still shown, because
            // onPostExecute runs with the null result either way.
            e.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The products reach the UI thread through the loaded field, not through this result.
        return null;
    }

    /**
     * Called from onPostExecute on the UI thread, and s is always null. The progress bar shown in
     * onPreExecute is hidden before the list is filled.
     */
    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Products keep the order in which the query returned them.
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new SharpItemClickListener(this));
    }

    @Override
    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }
}

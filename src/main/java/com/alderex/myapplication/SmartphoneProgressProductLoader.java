/*
 * Loads every enabled SMARTPHONE product from ViewProduct on a worker thread, with no brand
 * filter. doInBackground takes each image from the shared external-storage JPEG cache, or decodes
 * tbProduct's Base64 GambarList and writes it to the cache when the file is missing. It stores
 * each decoded image in the activity's bitmap and imageBytes fields along the way. onPreExecute
 * shows the loading view. onPostExecute hides it, appends the rows to activity.products, attaches
 * the adapter and installs SmartphoneProgressItemClickListener.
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
 * Loads all enabled SMARTPHONE rows for activity.products on a background thread, then binds the
 * list and its item handler.
 */
public class SmartphoneProgressProductLoader extends AsyncTask<String, String,String> {
    final KategoriSmartphone activity;
    ProdukAdapter adapter;
    /**
     * Filled only by doInBackground and copied into activity.products on the UI thread in
     * onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Commas from grouping are swapped for dots below, so 899000.0 formats as "899,000" and is
     * listed as "899.000".
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SmartphoneProgressProductLoader(KategoriSmartphone activity) {
        this.activity= activity;
        // Backed by activity.products, the list onPostExecute appends to before it attaches the
        // adapter.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent= activity.getIntent();
        // Null when the launching intent lacks an Email extra; it is handed to DetailProduct
        // unchanged.
        email=intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File rootData = Environment.getExternalStorageDirectory();
        // Same cache directory and IdProduct file names as the other loaders, so cached images are
        // shared between the lists.
        File dir = new File(rootData.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw in the try below, leaving nothing loaded.
        Connection con = activity.connector.getConnection();
        String query = "select IdProduct,NamaProduct,KategoriProduct," +
                "MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct" +
                " where KategoriProduct='SMARTPHONE' and Enable='True'";

        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);

            while (rs.next()) {
                double Harga = rs.getDouble("HargaOutlet");
                // getDouble reads a NULL price as 0, which is listed as "0".
                double HargaMember = rs.getDouble("HargaUser");
                String IDPro = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String fullPath=dir.getPath()+File.separator+fileName;
                File file = new File(fullPath);
                // Product images are cached on external storage; load from the database only when missing
                if (file.exists()) {
                    // If the cached file will not decode, the product is listed with a null image
                    // and the file is left unchanged.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"),
                            numberFormat.format(Harga).replaceAll(",","."), numberFormat.format(HargaMember).replaceAll(",","."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // One query for each product without a cached file; a product missing from
                    // tbProduct is not added at all.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(imageQuery);
                    stmt2.setString(1, IDPro);
                    ResultSet imageRs = stmt2.executeQuery();
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset for each row because activity.bitmap outlives the row; a null
                        // GambarList would otherwise reuse the previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // A null bitmap from undecodable data leaves the product without an
                            // image.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                // Re-encoded as full-quality JPEG so later loads read the file
                                // rather than query GambarList again.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(Harga).replaceAll(",","."), numberFormat.format(HargaMember).replaceAll(",","."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch(Exception ex){
            // Loading stops at the first exception; earlier products remain in loaded and are
            // shown.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(con != null){
                try{
                    con.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Always null; onPostExecute works from loaded and ignores this result.
        return null;
    }
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        // Called on the UI thread before doInBackground runs and undone in onPostExecute.
        activity.loadingView.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onPostExecute(String s) {
        activity.loadingView.setVisibility(View.GONE);
        // No clear() runs here, so the loaded rows are appended to whatever activity.products
        // already holds.
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        // The listener reads activity and email through this loader when a row is tapped.
        activity.productListView.setOnItemClickListener(new SmartphoneProgressItemClickListener(SmartphoneProgressProductLoader.this));
    }

}

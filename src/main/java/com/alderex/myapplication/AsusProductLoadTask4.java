/*
 * Fetches the enabled ASUS products of the KOMPUTER category on a worker thread and lists them in
 * the activity. onPreExecute shows the progress bar, doInBackground runs loadProducts to build
 * ProductItems from ViewProduct, and onPostExecute calls showProducts on the UI thread to hide the
 * bar, fill productList and install AsusItemClickListener16. Product images are read from a JPEG
 * file per id on external storage when present. Otherwise the Base64 GambarList column of
 * tbProduct is decoded and cached there for the next load.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AsusProductLoadTask4 extends AsyncTask{
    final KategoriKomputer activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and handed to productList only after loading ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Formats 2500000.0 as "2,500,000", and the replaceAll below turns that into "2.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AsusProductLoadTask4(KategoriKomputer activity){
        super();
        this.activity = activity;
        // The adapter receives the activity's productList, and showProducts appends to that list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File external = Environment.getExternalStorageDirectory();
        File dir = new File(external.toString() + "/Android/Data", "com.waw.app");
        ResultSet rs, rs2;
        Connection con;
        // When mkdirs fails, the cache write below throws an IOException that is caught, so
        // products still appear but nothing is cached.
        if(!dir.exists()){
            dir.mkdirs();
        }

        con = activity.connector.getConnection();
        try {
            // Only ASUS rows are returned, so the cache directory shared with the other loaders is
            // only read and written for ASUS ids here.
            rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='ASUS' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String fNew = rs.getString("IdProduct") + ".jpg";
                String dirPash = dir.getPath() + File.separator + fNew;
                File file = new File(dirPash);
                // A cached file skips the tbProduct query. A file that does not decode gives a
                // null bm, and the row is listed anyway.
                if (file.exists()) {
                    final Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bm, rs.getString("NamaProduct")
                            ,numberFormat.format(hargatoko).replaceAll(",", ".")
                            ,numberFormat.format(hargauser).replaceAll(",", ".")
                            , rs.getString("NamaWarna")
                            , rs.getString("IdProduct")));
                } else {
                    String queryString = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = con.prepareStatement(queryString);
                    ps.setString(1, id);
                    rs2 = ps.executeQuery();
                    // Products with no tbProduct row are not added to loaded.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared for each row so that a null GambarList leaves this product
                        // without an image instead of carrying over the last one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct")
                                ,numberFormat.format(hargatoko).replaceAll(",", ".")
                                ,numberFormat.format(hargauser).replaceAll(",", ".")
                                , rs.getString("NamaWarna")
                                , rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e){
            // An exception stops the loop, and whatever was added to loaded before it is still
            // displayed.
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

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs before the new rows are added to productList.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new AsusItemClickListener16(this));
    }

    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before the background load begins.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground (Object[] params){
        // Runs off the UI thread, so loadProducts only touches data, never views.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}

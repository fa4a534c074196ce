/*
 * Loads every enabled product in the KOMPUTER category on a worker thread and shows them in the
 * activity's list. onPreExecute shows the progress bar. doInBackground runs loadProducts, which
 * queries ViewProduct and builds ProductItems, taking each image from a per-id JPEG cache on
 * external storage or, when uncached, from tbProduct's Base64 GambarList before caching it.
 * onPostExecute runs showProducts on the UI thread to hide the bar, append the rows and attach
 * ProgressItemClickListener2. Progress updates are routed through showProgress to AsyncTask's base
 * handler.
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

public class ProgressProductLoadTask extends AsyncTask{
    final KategoriKomputer activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Written by loadProducts in the background and copied into productList by showProducts
     * afterwards.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * For example, 750000.0 formats as "750,000", and the replaceAll below stores it as "750.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProgressProductLoadTask(KategoriKomputer activity){
        super();
        this.activity = activity;
        // The adapter gets the activity's productList, which showProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File external = Environment.getExternalStorageDirectory();
        File dir = new File(external.toString() + "/Android/Data", "com.waw.app");
        ResultSet rs, rs2;
        Connection con;
        // If mkdirs fails, the cache write below throws a caught IOException, so images are
        // fetched each time but still shown.
        if(!dir.exists()){
            dir.mkdirs();
        }

        // A null connection makes the query throw inside the try, and the list is then shown
        // empty.
        con = activity.connector.getConnection();
        try {
            rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String fNew = rs.getString("IdProduct") + ".jpg";
                String dirPash = dir.getPath() + File.separator + fNew;
                File file = new File(dirPash);
                // The cached file is used without any query. A file that will not decode leaves bm
                // null, but the product is still listed.
                if (file.exists()) {
                    final Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bm, rs.getString("NamaProduct"),
                            numberFormat.format(hargatoko).replaceAll(",", ".")
                            ,numberFormat.format(hargauser).replaceAll(",", ".")
                            , rs.getString("NamaWarna")
                            , rs.getString("IdProduct")));
                } else {
                    String queryString = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = con.prepareStatement(queryString);
                    ps.setString(1, id);
                    rs2 = ps.executeQuery();
                    // Products with no tbProduct row are dropped from the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared per row so that a null GambarList cannot leave the previous
                        // product's bitmap on this one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // The JPEG written here is reused by the file.exists() branch next time.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(hargatoko).replaceAll(",", ".")
                                ,numberFormat.format(hargauser).replaceAll(",", ".")
                                , rs.getString("NamaWarna")
                                , rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e){
            // The first exception ends the loop, and the rows loaded before it are still shown.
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
        // Nothing clears productList here, so the new rows follow whatever the list already holds.
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new ProgressItemClickListener2(this));
    }

    protected void showProgress(String... strings){
        // Calls AsyncTask's own onProgressUpdate, which does nothing, rather than this class's
        // override, so there is no loop back into onProgressUpdate.
        super.onProgressUpdate(strings);
    }

    @Override
    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground (Object[] params){
        return loadProducts((String[]) params);
    }

    @Override
    protected void onProgressUpdate(Object[] values){
        // Runs on the UI thread for each publishProgress call, and the values are cast to String[]
        // before being forwarded.
        showProgress((String[])values);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Called on the UI thread with the null that loadProducts returns.
        showProducts((String) result);
    }
}

/*
 * Loads the enabled APPLE products of the KOMPUTER category on a worker thread and displays them
 * in the activity's list. onPreExecute makes the progress bar visible, doInBackground calls
 * loadProducts to query ViewProduct and collect ProductItems, and onPostExecute calls showProducts
 * on the UI thread to hide the bar, append the rows and attach AppleItemClickListener17. Images
 * are taken from a per-id JPEG cache on external storage, and a product not yet cached has its
 * Base64 GambarList fetched from tbProduct, decoded and written there.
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

public class ComputerTabYLoader extends AsyncTask {
    final KategoriKomputer activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Collected on the worker thread and moved into productList by showProducts on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * 3499000.0 becomes "3,499,000" here, and the replaceAll below turns it into "3.499.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ComputerTabYLoader(KategoriKomputer activity){
        super();
        this.activity = activity;
        // The activity's productList is handed to the adapter and filled by showProducts.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File external = Environment.getExternalStorageDirectory();
        File dir = new File(external.toString() + "/Android/Data", "com.waw.app");
        ResultSet rs, rs2;
        Connection con;
        // A failed mkdirs means no cache file is found and the write below fails with a caught
        // IOException, so products still load with downloaded images.
        if(!dir.exists()){
            dir.mkdirs();
        }

        // If this returns null, the query inside the try throws and the list ends up empty.
        con = activity.connector.getConnection();
        try {
            // Returns only APPLE rows, and the ids they map to share one cache directory with the
            // other brand loaders.
            rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='APPLE' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String fNew = rs.getString("IdProduct") + ".jpg";
                String dirPash = dir.getPath() + File.separator + fNew;
                File file = new File(dirPash);
                // Cached images skip tbProduct. An unreadable cache file gives a null bm, but the
                // row is still added.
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
                    // No matching tbProduct row means the product is not listed.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so that a row with a null GambarList gets no image rather than the
                        // previous row's bitmap.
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

                        loaded.add(new ProductItem(activity.bitmap
                                , rs.getString("NamaProduct")
                                ,numberFormat.format(hargatoko).replaceAll(",", ".")
                                ,numberFormat.format(hargauser).replaceAll(",", ".")
                                , rs.getString("NamaWarna")
                                , rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e){
            // An exception ends the whole loop, but rows collected so far are still displayed.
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
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // The new listener takes the activity and email from this loader when a row is tapped.
        activity.listView.setOnItemClickListener(new AppleItemClickListener17(this));
    }

    @Override
    protected void onPreExecute(){
        // Called on the UI thread before the worker starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground (Object[] params){
        // Runs off the UI thread, so loadProducts works only on data, never on views.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}

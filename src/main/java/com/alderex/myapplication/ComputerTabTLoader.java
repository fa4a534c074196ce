/*
 * Loads the enabled ADVAN products of the KOMPUTER category in the background and puts them in the
 * activity's list view. The AsyncTask calls go in order: onPreExecute shows the progress bar, then
 * doInBackground runs loadProducts against ViewProduct, then onPostExecute runs showProducts on
 * the UI thread to hide the bar, append the rows and set AdvanItemClickListener15. Each product's
 * image comes from a cached "<id>.jpg" on external storage or, when that file is absent, from
 * tbProduct's Base64 GambarList, which is then written to the cache.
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

public class ComputerTabTLoader extends AsyncTask {
    final KategoriKomputer activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Only loadProducts adds to this list, and showProducts copies it into productList once
     * loading is done.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * With grouping set to commas, 1200000.0 gives "1,200,000", which the replaceAll below turns
     * into "1.200.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ComputerTabTLoader(KategoriKomputer activity){
        super();
        this.activity = activity;
        // The adapter is given the activity's productList, which showProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File external = Environment.getExternalStorageDirectory();
        File dir = new File(external.toString() + "/Android/Data", "com.waw.app");
        ResultSet rs, rs2;
        Connection con;
        // If creation fails, no cached file exists and the later write throws an IOException that
        // is caught, so images are still downloaded and shown.
        if(!dir.exists()){
            dir.mkdirs();
        }

        // A null connection makes the query below throw inside the try, so the error is logged and
        // no rows are listed.
        con = activity.connector.getConnection();
        try {
            // Filters on MerekProduct='ADVAN', and the cache directory is shared with loaders that
            // use other filters.
            rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='ADVAN' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String fNew = rs.getString("IdProduct") + ".jpg";
                String dirPash = dir.getPath() + File.separator + fNew;
                File file = new File(dirPash);
                // An existing cache file avoids the second query. If that file fails to decode, bm
                // is null and the product is still listed.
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
                    // A product without a tbProduct row is skipped entirely.
                    if (rs2.next()) {
                        // The bytes and bitmap are stored on the
                        // activity and overwritten by every downloaded product.
                        String gambarList = rs2.getString("GambarList");
                        // Needed per row because a null GambarList skips the assignment below and
                        // would otherwise leave the previous product's image in place.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray yields null for bytes that are not an image, which
                            // also prevents caching.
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
            // The first exception ends the loop, but products added before it remain in loaded and
            // are shown.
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
        // The listener reads email and activity from this loader when a row is tapped.
        activity.listView.setOnItemClickListener(new AdvanItemClickListener15(this));
    }

    @Override
    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground (Object[] params){
        // Executed on a worker thread, so nothing in loadProducts may touch views.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}

/*
 * Loads every enabled product of the KOMPUTER category from the database on a worker thread and
 * shows the results in the activity's list. onPreExecute shows the progress bar. doInBackground
 * runs loadProducts, which builds one ProductItem per ViewProduct row. onPostExecute then runs
 * showProducts on the UI thread, which hides the bar, fills productList and attaches
 * AllItemClickListener13. Each image comes from a per-product JPEG cache on external storage, or,
 * when none is cached, from a Base64 column that is then written into that cache.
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

public class AllProductLoadTask extends AsyncTask{
    /**
     * Supplies the connector, progress bar, list view and productList, and its bitmap and
     * imageBytes fields serve as scratch space while images are downloaded.
     */
    final KategoriKomputer activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts after it
     * finishes. Rows appear in the order the query returns them.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Groups digits with commas, which are then turned into dots, so 1500000.0 formats as
     * "1,500,000" and is stored as "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AllProductLoadTask(KategoriKomputer activity){
        super();
        this.activity = activity;
        // The adapter is built over the activity's productList, which showProducts adds to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File external = Environment.getExternalStorageDirectory();
        File dir = new File(external.toString() + "/Android/Data", "com.waw.app");
        ResultSet rs, rs2;
        Connection con;
        // If the directory cannot be made, no cached file is found, and the FileOutputStream below
        // throws an IOException that is caught. Images are then still fetched and listed.
        if(!dir.exists()){
            dir.mkdirs();
        }

        // If this returns null, the first query throws inside the try, the catch logs it, and the
        // list is shown empty.
        con = activity.connector.getConnection();
        try {
            rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                // The cache is keyed by product id, so id P01 maps to P01.jpg inside dir.
                String fNew = rs.getString("IdProduct") + ".jpg";
                String dirPash = dir.getPath() + File.separator + fNew;
                File file = new File(dirPash);
                // A cached image is used without querying tbProduct. If the file will not decode,
                // bm is null and the row is still listed without an image.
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
                    // A product with no matching tbProduct row is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a product whose GambarList is null does not
                        // reuse the previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // The JPEG file written here is found by file.exists() on later runs, which
                                // skips the query.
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
            // Any SQL or Base64 exception ends the loop, but rows already in loaded are still
            // shown by showProducts.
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
        // showProducts receives this null and does not read it.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        // Set on the UI thread after doInBackground has loaded the rows.
        activity.listView.setAdapter(adapter);
        // The listener holds this task for its activity and email, and replaces any listener set
        // earlier.
        activity.listView.setOnItemClickListener(new AllItemClickListener13(this));
    }

    @Override
    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground (Object[] params){
        // Runs on a worker thread, so loadProducts must not touch views. It only fills loaded and
        // the activity's scratch fields.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}

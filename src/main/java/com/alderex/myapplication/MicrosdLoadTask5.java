/*
 * Loads enabled SMARTFREN MICROSD products from a database on a worker thread and lists them in
 * the activity. onPreExecute shows the progress bar. loadProducts reads the product rows, getting
 * each image from the local JPEG cache or, on a miss, from a Base64 column that it then saves to
 * the cache, and adds the items to loaded. showProducts hides the bar, fills activity.products
 * from loaded and installs MicrosdItemClickListener13. The load overwrites the activity's shared
 * image and imageBytes fields.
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

public class MicrosdLoadTask5 extends AsyncTask<String, String, String> {
    final ProdukSmartfren activity;
    ProdukAdapter adapter;
    /**
     * Only loadProducts writes this, on the worker thread, and only showProducts reads it, after
     * doInBackground returns, so there is no locking.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the "Email" extra of the intent that opened the activity, and null if absent; the
     * listener sends it on to DetailProduct.
     */
    final String email;
    /**
     * The English format separates thousands with commas, which become dots at the call sites, so
     * 125000.0 turns into "125,000" and then "125.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public MicrosdLoadTask5(ProdukSmartfren activity){
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    @Override
    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    protected String loadProducts(String... args) {
        File path = Environment.getExternalStorageDirectory();
        // A product's image is cached here as its IdProduct plus ".jpg", for example M7.jpg for id
        // M7. The mkdirs result is ignored, so a missing folder surfaces only as a caught write
        // failure.
        File dir = new File(path.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }
        // A null connection makes createStatement throw a NullPointerException, which the catch
        // swallows; the finally then skips close and no products are shown.
        Connection con = activity.productHelper.getConnection();
        try
        {
            Statement st = con.createStatement();

            String query;
            ResultSet rs  = st.executeQuery(
                    "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                            "where MerekProduct='SMARTFREN' and KategoriProduct='MICROSD' and Enable='True'");
            // An exception on one row aborts the rest, but the items already in loaded are still
            // displayed.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idproduk = rs.getString("IdProduct");
                String photoname = rs.getString("IdProduct")+".jpg";
                String filePath = dir.getPath() + File.separator + photoname;
                File file = new File(filePath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if(file.exists()){
                    // An undecodable cache file gives a null bitmap, and the item is listed
                    // without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",","."),
                            nf.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = con.prepareStatement(query);
                    ps.setString(1, idproduk);
                    ResultSet rs2 = ps.executeQuery();
                    // If tbProduct has no row for this id, the product does not appear in the
                    // list.
                    if (rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row, because otherwise a product with a null GambarList
                        // would show the previous product's bitmap from the shared field.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList,Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",","."),
                                nf.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception e) { e.printStackTrace();} finally {
            // Closing the connection also closes its statements and result sets.
            if(con != null) {
                try {
                    con.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // activity.products is the list the adapter was built over; the adapter is cleared before
        // loaded is added to it.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task to read activity and email when a row is clicked.
        activity.productList.setOnItemClickListener(new MicrosdItemClickListener13(this));
    }

    protected void updateProgress(String...values){
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Worker-thread entry point; views are left alone here and updated later in showProducts.
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}

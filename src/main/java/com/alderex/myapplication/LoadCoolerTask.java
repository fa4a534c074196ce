/*
 * Loads the enabled ACER cooler products from the database on a background thread and shows them
 * in the activity's list. Each picture comes from a JPEG cached under external storage. On a cache
 * miss it comes from Base64 data in tbProduct and is then written to that cache. Rows gather in
 * loaded, and onPostExecute passes them to showProducts. That method fills activity.products,
 * attaches the adapter and sets CoolerItemClickListener.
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

public class LoadCoolerTask extends AsyncTask<String, String, String> {

    public LoadCoolerTask (ProdukAcer act){
        this.activity = act;
        // Wraps activity.products itself, so the loaded rows show once the adapter is attached.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    final ProdukAcer activity;
    ProdukAdapter adapter;
    /**
     * Filled only in loadProducts on the worker thread, and copied into activity.products later on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra of the activity's launching intent, null if it was not set; the click
     * listener forwards it to DetailProduct.
     */
    final String email;
    /**
     * English grouping uses commas, which each row swaps for dots: a price of 250000 formats as
     * 250,000 and is stored as 250.000.
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);


    protected String loadProducts(String... params) {

        // Chek For Path
        File sdcard = Environment.getExternalStorageDirectory();
        // The cache folder is Android/Data/com.waw.app under the external storage root; mkdirs
        // runs only when the folder is missing.
        File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        Connection con = activity.dataHelper.connect();

        try {
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='COOLER' and Enable='True'");
            while (rs.next()){

                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                String idproduct = rs.getString("IdProduct");

                // The cache file is named after the product id, e.g. id P01 maps to
                // com.waw.app/P01.jpg.
                String stringPath = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + stringPath;

                File f = new File(path);

                // decodeFile yields null for a file it cannot decode; the product is still listed,
                // with no image.
                if (f.exists()){
                    Bitmap image = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(image, rs.getString("NamaProduct"),
                            nf.format(HargaOutlet).replaceAll(",","."), nf.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {
                    // Only reached on a cache miss; if tbProduct has no row for the id, this
                    // product is left out of the list.
                    String searchQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st1 = con.prepareStatement(searchQuery);
                    st1.setString(1, idproduct);
                    ResultSet rs1 = st1.executeQuery();
                    if (rs1.next()){
                        String gambarList = rs1.getString("GambarList");
                        // Reset for each row, so a product without GambarList data gets a null
                        // image instead of the previous row's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(f);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"),
                                nf.format(HargaOutlet).replaceAll(",","."), nf.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e){
            // Any failure ends the loop early; rows already in loaded are still shown by
            // showProducts.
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
        // The result is always null, and showProducts does not read it.
        return null;
    }

    protected void showProducts(String result) {
        activity.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        // Runs on the UI thread from onPostExecute, so activity.products, which the adapter wraps,
        // changes only there.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task so it can reach its activity and email when a row is
        // tapped.
        activity.productList.setOnItemClickListener(new CoolerItemClickListener (this));
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts; showProducts hides the bar again.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }
}

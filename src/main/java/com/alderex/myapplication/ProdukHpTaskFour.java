/*
 * Loads the enabled ViewProduct rows with brand HP and category HEADSET off the UI thread and
 * shows them in the activity's product list. onPreExecute shows the progress bar, and
 * doInBackground runs loadProducts, which collects rows into loaded. onPostExecute calls
 * showProducts on the UI thread, which moves them into activity.products, sets the adapter and
 * attaches HeadsetItemClickListener10. Each image comes from a JPEG cache named by IdProduct, or
 * is fetched as Base64 from tbProduct, decoded and cached. activity.bitmap and activity.imageBytes
 * hold the current product's image while it is processed.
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

public class ProdukHpTaskFour extends AsyncTask<String, String, String> {
    /**
     * Activity whose connector, progress bar, list view, product list and image scratch fields
     * this task reads and writes.
     */
    final ProdukHp activity;

    public ProdukHpTaskFour(ProdukHp activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added there appear once
        // showProducts sets the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // HeadsetItemClickListener10 reads this to pass the email to DetailProduct; it is null
        // when the launching intent has no Email extra.
        email = intent.getStringExtra("Email");
    }

    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread and read only by showProducts after that
     * work has finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping commas are later swapped for periods, so 25000.0 formats as "25,000" and is
     * shown as "25.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before loadProducts starts; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    protected String loadProducts(String... Args) {
        File extStore = Environment.getExternalStorageDirectory();
        // Image cache directory under external storage. If it cannot be created, the later
        // FileOutputStream throws, the error is only logged and the row is still listed.
        File WawImages = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        if(!WawImages.exists()) {
            WawImages.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so nothing is loaded and
        // the finally skips close.
        Connection con = activity.connector.getConnection();
        try{
            Statement st = con.createStatement();
            // Each matching product yields at most one list row, in the order the database returns
            // them.
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HP' and KategoriProduct='HEADSET' and Enable='True'");
            while (rs.next()){
                double HargaToko = rs.getDouble("HargaOutlet");
                double HargaFrc = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String ImgName = rs.getString("IdProduct")+".jpg";
                // The cache file is the product id plus .jpg, so id P01 maps to P01.jpg in the
                // cache directory.
                String ProductPath = WawImages.getPath()+ File.separator+ImgName;
                File file = new File(ProductPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()){
                    // decodeFile returns null for a file that does not decode, and the row is
                    // still listed with no image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),numberFormat.format(HargaToko).replaceAll(",", "."),
                            numberFormat.format(HargaFrc).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else{
                    String imageQuery ="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // The image lookup uses a parameter for this one product id and runs on the
                    // same connection while rs is still open.
                    PreparedStatement st2 = con.prepareStatement(imageQuery);
                    st2.setString(1, idProduct);
                    ResultSet rs2 = st2.executeQuery();
                    // A product with no tbProduct row is skipped entirely and never reaches
                    // loaded.
                    if (rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Reset so that a bitmap left from the previous product cannot be cached
                        // or listed for this one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList holds the image as Base64 text; decodeByteArray returns
                            // null for bytes that are not an image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Writing the image as a JPEG at maximum quality lets the next
                                // load take the file branch for this product.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The row is added whether or not caching worked, possibly with a null
                        // bitmap.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(HargaToko).replaceAll(",", "."),
                                numberFormat.format(HargaFrc).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // Any SQL or decoding failure ends the loop; rows already in loaded are kept and
            // shown.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is not used, because showProducts reads loaded instead.
        return null;
    }

    protected void showProducts(String args) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first removes rows from an earlier load, so they are not repeated before the
        // new ones are added.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener receives this task, so it reads task.activity and task.email from here.
        activity.productList.setOnItemClickListener(new HeadsetItemClickListener10(this));
    }

    protected void updateProgress(String... values) {
        // Passes the values to AsyncTask's own onProgressUpdate.
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Runs on a worker thread; loadProducts touches only files, the database and activity
        // fields, never views.
        return loadProducts(strings);
    }
    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground returns, which is why every view update lives
        // in showProducts.
        showProducts(result);
    }
}

/*
 * Loads the enabled SONY rows of category TABLET from ViewProduct over JDBC on a background thread
 * and shows them as ProductItems in the activity's list. onPreExecute shows the progress bar and
 * doInBackground runs loadProducts. onPostExecute then calls showProducts, which hides the bar,
 * binds the adapter and installs SonyTabletItemClickListener. Row images come from a JPEG cache on
 * external storage named by product id, and are fetched as Base64 from tbProduct only when that
 * file is absent. The activity's image and imageBytes fields serve as scratch space during
 * decoding.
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

public class SonyTabletLoader extends AsyncTask<String, String, String> {
    final ProdukSony activity;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread, and copied into activity.products by
     * showProducts after doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the launch intent's "Email" extra; null if the activity was started without
     * it, and passed unchanged to the detail screen.
     */
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which loadProducts turns into dots: 1500000.0
     * formats as "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SonyTabletLoader(ProdukSony produkSony){
        this.activity = produkSony;
        // Built over activity.products, the same list showProducts appends to.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Runs on a worker thread; the result is null because loadProducts returns null on every path
     * that returns.
     */
    @Override
    protected String doInBackground(String... params) {
        String state = loadProducts(params);
        return state;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String s) {
        // Runs on the UI thread after loadProducts ends, whether it loaded every row, stopped
        // early on an exception or loaded nothing.
        showProducts(s);
    }

    protected String loadProducts(String... params){
        // The cache lives in <external storage>/Android/Data/com.waw.app; if the directory cannot
        // be made, the later cache writes fail and are handled where they happen.
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString()+"/Android/Data","com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }

        // If getConnection returns null, createStatement throws inside the try, nothing is loaded
        // and the finally block skips close.
        Connection conn = activity.productHelper.getConnection();
        double hargaProduk, hargaOutlet;
        String idProduk, namaProduk, idGambar, sqlGambar;

        try {
            Statement st = conn.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SONY' and KategoriProduct='TABLET' and Enable='True'";
            ResultSet rs = st.executeQuery(query);
            // Any exception in the loop ends it; rows already in loaded stay and are still shown.
            while (rs.next()) {
                hargaOutlet = rs.getDouble("HargaOutlet");
                hargaProduk = rs.getDouble("HargaUser");
                idProduk = rs.getString("IdProduct");
                idGambar = rs.getString("IdProduct");

                // Example: IdProduct "A12" maps to .../com.waw.app/A12.jpg, with the id used
                // verbatim as the file name.
                String nameImage = idGambar+".jpg";
                String image = dir.getPath() + File.separator+nameImage;
                File fileImg = new File(image);
                if(fileImg.exists()){
                    // decodeFile returns null for a file it cannot decode, and the item is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(fileImg.getAbsolutePath());
                    // The outlet price is passed before the user price, the same order the
                    // uncached branch uses.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).toString().replaceAll(",","."), priceFormat.format(hargaProduk).toString().replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else {
                    // One extra query runs per product whose image is not cached yet, with the id
                    // bound as a parameter.
                    sqlGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st1 = conn.prepareStatement(sqlGambar);
                    st1.setString(1, idProduk);
                    ResultSet rs1 = st1.executeQuery();
                    // When tbProduct has no row for the id, this product is skipped and never
                    // reaches loaded.
                    if(rs1.next()){
                        namaProduk = rs1.getString("GambarList");
                        // Reset for each row so a bitmap decoded for an earlier product is not
                        // attached to this one when GambarList is null.
                        activity.image = null;
                        if (namaProduk != null) {
                            // Base64.decode throws on malformed text, which ends the loop through
                            // the outer catch; decodeByteArray returns null for bytes that are not
                            // an image.
                            activity.imageBytes = android.util.Base64.decode(namaProduk, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileImg);
                                // The cache holds a re-encoded JPEG at quality 100 rather than the
                                // stored bytes, and later runs read it with decodeFile instead of
                                // querying tbProduct.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when activity.image is null, so a product with no stored
                        // image is listed without a picture.
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).toString().replaceAll(",","."), priceFormat.format(hargaProduk).toString().replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        }catch (Exception e) {
            // Errors are only printed; the caller still receives null and shows what was loaded
            // before the failure.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (conn != null){
                try{
                    conn.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String state){
        // Runs on the UI thread, so touching the views is allowed here; state is not used.
        activity.progressBar.setVisibility(View.GONE);
        // Cleared first, then activity.products receives this run's items, and setAdapter redraws
        // productList from that list.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // A new listener holding this loader is installed on each run, so clicks forward this
        // loader's email.
        activity.productList.setOnItemClickListener(new SonyTabletItemClickListener(this));
    }

    protected void updateProgress(String... values){
        // Delegates to AsyncTask's own onProgressUpdate, which does nothing.
        super.onProgressUpdate(values);
    }
}

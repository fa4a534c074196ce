/*
 * Loads the enabled SANDISK products in the PROYEKTOR category into the product screen's list,
 * each with an image, and makes a tap on a row open DetailProduct. onPreExecute shows the progress
 * bar, and doInBackground reads the rows on a worker thread into loaded. onPostExecute hides the
 * bar, moves the rows into activity.productList and binds the adapter and a
 * ProyektorItemClickListener6. Images are cached as JPEG files named by product id on external
 * storage, so only uncached products need a second query.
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

public class ProyektorProductLoadTask extends AsyncTask<String, String,String> {

    /**
     * Supplies the connector, progress bar, list view and product list, and the productBitmap and
     * imageBytes fields that doInBackground overwrites for every uncached row.
     */
    final ProdukSandisk activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread; onPostExecute copies it into the activity's list on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra of the starting intent, or null when absent; ProyektorItemClickListener6
     * forwards it to DetailProduct.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, which every row then swaps for dots:
     * 1250000.0 formats as "1,250,000" and is stored as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public ProyektorProductLoadTask(ProdukSandisk act){
        activity=act;
        // The adapter wraps activity.productList, so the rows added there are what it
        // shows once onPostExecute binds it.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... param) {
        // The cache folder is Android/Data/com.waw.app under external storage. The result of
        // mkdirs is not checked, so if the folder can't be made, each cache write below fails, is
        // caught, and the row is still listed.
        File direktori = Environment.getExternalStorageDirectory();
        File dir = new File(direktori.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If getConnection returns null, createStatement throws inside the try, the catch logs it,
        // close is skipped, and the list ends up empty.
        Connection con = activity.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            // Reads only rows whose brand is SANDISK, whose category is PROYEKTOR and whose Enable
            // column is the text 'True'.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and KategoriProduct='PROYEKTOR' and Enable='True'");
            while (rs.next()) {
                double valOutlet = rs.getDouble("HargaOutlet");
                double valUser=rs.getDouble("HargaUser");
                String IdPro= rs.getString("IdProduct");
                // The cache file is named by product id, e.g. id P01 gives P01.jpg. Once that file
                // exists, the database image is never read again for that id.
                String fileName =  rs.getString("IdProduct") + ".jpg";
                String filePath = dir.getPath() + File.separator + fileName;
                File imageFile = new File(filePath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // decodeFile returns null for a file it can't read; the row is then listed
                    // with a null image rather than refetched.
                    Bitmap tempProductImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(tempProductImage,rs.getString("NamaProduct"), priceFormat.format(valOutlet).replaceAll(",","."),priceFormat.format(valUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else{
                    String q = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement state = con.prepareStatement(q);
                    state.setString(1, IdPro);
                    ResultSet r = state.executeQuery();
                    // When tbProduct has no row for the id, nothing is added and the product is
                    // left out of the list.
                    if (r.next()) {
                        String gambarList = r.getString("GambarList");
                        // The field is reset for each row so a null GambarList yields no image
                        // instead of the previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text, and
                            // the outer catch then ends the whole loop with only the rows gathered
                            // so far.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fout = new FileOutputStream(imageFile);
                                // Re-encodes at full JPEG quality whatever format the stored image
                                // had; later runs read this file through the cached branch.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG,100,fout);
                                fout.flush();
                                fout.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not a bitmap was decoded or cached, so the product
                        // still appears, with a null image in the worst case.
                        loaded.add(new ProductItem(activity.productBitmap,rs.getString("NamaProduct"), priceFormat.format(valOutlet).replaceAll(",","."),priceFormat.format(valUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception ex) {
            // Any exception ends the loop, but onPostExecute still runs and shows what loaded
            // already holds.
            ex.printStackTrace();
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

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded rows are appended to the list it wraps, so the
        // view shows only this run's rows.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The listener gets the whole task so it can reach the activity and the stored email.
        activity.productListView.setOnItemClickListener(new ProyektorItemClickListener6(ProyektorProductLoadTask.this));
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
}

/*
 * Loads every enabled product of one fixed brand and category from a database on a background
 * thread and shows them in the host activity's list. Each row's image comes from a JPEG file cache
 * on external storage; on a miss, the encoded image is queried, decoded and written to that cache.
 * Items gather in a private list off the main thread. onPostExecute then hides the progress bar,
 * swaps them into the shared product list, attaches the adapter and installs a tap listener that
 * opens the detail screen. The filter click listener creates a new instance per tap.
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

public class LenovoAntigoresProductLoadTask extends AsyncTask {

    final ProdukLenovo activity;
    final Intent intent;
    /**
     * Taken from the intent that launched the host activity and handed on by the row tap listener.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled only inside doInBackground and copied to the shared list on the main thread, so the
     * adapter's list is not changed while loading.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas, which are then swapped for dots: 1500000 becomes "1,500,000"
     * and then "1.500.000".
     */
    final NumberFormat priceFormat;

    public LenovoAntigoresProductLoadTask(ProdukLenovo activity) {
        this.activity = activity;
        // The adapter wraps activity.products. clear() and addAll both act on that shared list,
        // which also serves the other loaders.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String... params) {
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // The cache folder is created when absent; if that fails, the image write below throws and
        // is caught, and the product is still listed.
        File yourDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if (!yourDir.exists()) {
            yourDir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try; the outer catch handles
        // it, so the list ends up empty.
        Connection con = this.activity.productHelper.getConnection();
        try{
            ResultSet rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct" +
                    " where MerekProduct='LENOVO' and KategoriProduct='ANTIGORES' and Enable='True'");
            while(rs.next()){
                // getDouble yields 0 for a SQL NULL, so a missing price is shown as "0".
                double hargaOutlet=rs.getDouble("HargaOutlet");
                double hargaUser=rs.getDouble("HargaUser");
                String idProduct=rs.getString("IdProduct");

                // Use the cached image if present, otherwise fetch it from the database and cache it
                File path = new File(yourDir.getPath() + File.separator + rs.getString("IdProduct")+".jpg");
                if(path.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(path.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else {
                    PreparedStatement imageQuery = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageQuery.setString(1, idProduct);
                    ResultSet rsp = imageQuery.executeQuery();
                    // When tbProduct has no matching row, the product is skipped and never added
                    // to the list.
                    if (rsp.next()) {
                        String gambarList = rsp.getString("GambarList");
                        // Reset first so that a null GambarList does not carry over the previous
                        // product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws and ends the whole loop through the outer
                            // catch; products gathered before it are still shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream os = new FileOutputStream(path);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                os.flush();
                                os.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap,rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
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
        // The result is always null; showProducts does not use it.
        return null;
    }

    protected void showProducts(String result){
        // Update the UI with the new data
        activity.progressBar.setVisibility(View.GONE);
        // Clearing before adding removes the rows of whichever filter ran last.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Replacing the item listener routes row taps through this task's email.
        activity.productList.setOnItemClickListener(new AntigoresItemClickListener8(this));
    }

    protected void updateProgress(String... values){
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast holds because callers pass a String array to execute, and that array becomes
        // the varargs array itself.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}

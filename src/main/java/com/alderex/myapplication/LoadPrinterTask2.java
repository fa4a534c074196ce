/*
 * Fetches the enabled printers of one fixed brand on a worker thread and binds them to the
 * activity's productList. The flow is onPreExecute, which shows the progress bar, then
 * doInBackground, which calls loadProducts to fill loaded. onPostExecute then calls showResults on
 * the UI thread to copy loaded into activity.products and attach the adapter and click listener.
 * Images are read from per-product JPEG files on external storage. When a file is absent, the
 * image is decoded from Base64 in tbProduct and saved as that file, using activity.bitmap and
 * activity.imageBytes as shared scratch fields.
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

/**
 * Loads enabled EPSON printers for activity.products on a background thread. Each product image
 * is cached as a JPEG on external storage, then the list is bound.
 */
public class LoadPrinterTask2 extends AsyncTask  {
/**
 * Source of the connector, views and products list; its bitmap and imageBytes fields are
 * overwritten for every cache miss.
 */
final ProdukEpson activity;
ProdukAdapter adapter;
/**
 * Written only during loadProducts and read only in showResults, which runs after the worker
 * thread is done.
 */
final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    public LoadPrinterTask2(ProdukEpson activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the list showResults appends to, so showResults
        // displays exactly what loadProducts collected.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk, activity.products );
        intent = activity.getIntent();
        // Read once here; PrinterItemClickListener6 forwards it to the detail screen. Null when
        // the extra is absent.
        email = intent.getStringExtra("Email");
    }
    /**
     * Prices are formatted with comma grouping and then given dots; e.g. 3499000.0 becomes
     * "3,499,000" and then "3.499.000".
     */
    final NumberFormat formatku = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The return value is always null. A failure on any row stops the whole loop, but items added
     * before it stay in loaded and are still shown.
     */
    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        File dir = new File(sdcard.toString()+"/Android/Data", "com.waw.app");

        // mkdirs is not checked; if the folder cannot be made, saving fails with an IOException
        // caught per item, and the item is still listed.
        if(!dir.exists())
            dir.mkdirs();

        Connection con = activity.connector.connect();
        try {
            Statement stmt = con.createStatement();
            // Lists only rows whose Enable column holds the text 'True'.
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='PRINTER' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                double hrgout = rs.getDouble("HargaOutlet");
                double hrgus = rs.getDouble("HargaUser");
                String idpro = rs.getString("IdProduct");
                String picid = rs.getString("IdProduct");
                String fileName = picid + ".jpg";
                // E.g. IdProduct "E100" is cached as .../Android/Data/com.waw.app/E100.jpg, shared
                // with the other load tasks.
                String path = dir.getPath() + File.separator + fileName;
                File file = new File(path);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    String picpath = file.getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(picpath);
                    loaded.add( new ProductItem(bitmap,
                            rs.getString("NamaProduct"), formatku.format(hrgout).replaceAll(",","."),
                            formatku.format(hrgus).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    // Queried only on a cache miss, so cached products skip fetching the image
                    // column.
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(sql1);
                    stmt1.setString(1, idpro);
                    ResultSet rs3 = stmt1.executeQuery();
                    // With no matching tbProduct row, the product is not added at all.
                    if (rs3.next()) {
                        String gambarList = rs3.getString("GambarList");
                        // Cleared so a null GambarList cannot carry over the previous product's
                        // image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Full JPEG quality; later runs take the file branch instead of
                                // querying tbProduct.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add( new ProductItem(activity.bitmap,
                                rs.getString("NamaProduct"), formatku.format(hrgout).replaceAll(",","."),
                                formatku.format(hrgus).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }

                }
            }
        }catch (Exception e) {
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
    return null;
}
    /**
     * Hands progress values to AsyncTask's own onProgressUpdate.
     */
    protected void updateProgress(String... params) {
        super.onProgressUpdate(params);
    }

    protected void showResults(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Done before appending so that, with the adapter backed by activity.products, a second
        // load does not repeat rows.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new PrinterItemClickListener6(LoadPrinterTask2.this));
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on a worker thread; its null result becomes onPostExecute's argument.
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResults((String)result);
    }

    /**
     * Called on the UI thread for values given to publishProgress.
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}

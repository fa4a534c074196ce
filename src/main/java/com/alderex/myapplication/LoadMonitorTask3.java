/*
 * Loads the enabled monitor products of one fixed brand from a JDBC database off the UI thread and
 * shows them in the activity's product list. onPreExecute shows the progress bar. doInBackground
 * runs loadProducts, which fills loaded. onPostExecute runs showProducts, which moves loaded into
 * activity.products, binds the adapter and sets a click listener that reads this task's activity
 * and email. Each product's image comes from a JPEG file cache on external storage, or on a cache
 * miss from a Base64 column in the database, and is then written to the cache.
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

public class LoadMonitorTask3 extends AsyncTask<String, String, String>{
    final ProdukNokia activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts afterwards;
     * AsyncTask runs onPostExecute after doInBackground has returned, so no locking is needed.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public LoadMonitorTask3(ProdukNokia activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    final Intent intent;
    final String email;
    /**
     * English grouping puts a comma every three digits, which loadProducts turns into dots: a
     * price of 1500000.0 formats as 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Returns only null, and its parameters are not read; its output is the loaded list. One
     * connection serves the product query and every per-row image query.
     */
    protected String loadProducts(String... param) {
        File sdCardState = Environment.getExternalStorageDirectory();
        File rootDirectoryParent = new File(sdCardState.toString() + "/Android/Data");
        File packageDirectory = new File(rootDirectoryParent, "com.waw.app");
        if(!packageDirectory.exists())
        {
            packageDirectory.mkdirs();
        }
        // If connect returns null, createStatement throws a NullPointerException that the outer
        // catch logs, the finally block skips the close, and loaded stays empty.
        Connection con = activity.productHelper.connect();
        ResultSet rs;
        try {
            Statement stmt = con.createStatement();
            String CMD = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and KategoriProduct='MONITOR' and Enable='True'";
            rs = stmt.executeQuery(CMD);

            while(rs.next()){
                String NamaProduct = rs.getString("NamaProduct");

                String HargaOutlet = priceFormat.format(rs.getDouble("HargaOutlet")).replaceAll(",", ".");
                String IdProduct = rs.getString("IdProduct");

                String HargaUser = priceFormat.format(rs.getDouble("HargaUser")).replaceAll(",", ".");
                String NamaWarna = rs.getString("NamaWarna");

                final String IMAGE_FILE_NAME = rs.getString("IdProduct") + ".jpg";
                String rootPath = packageDirectory.getPath() + File.separator;
                String completePath = rootPath + IMAGE_FILE_NAME;
                File imageFile = new File(completePath);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if(imageFile.exists())
                {
                    Bitmap imageBmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(imageBmp, NamaProduct, HargaOutlet, HargaUser, NamaWarna, IdProduct));
                }
                else
                {
                    String imageSQL = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    ResultSet rsImage;
                    PreparedStatement stmtImage = con.prepareStatement(imageSQL);
                    stmtImage.setString(1, IdProduct);
                    rsImage = stmtImage.executeQuery();
                    if (rsImage.next())
                    {
                        String gambarList = rsImage.getString("GambarList");
                        // bitmap2 and imageBytes are activity fields shared by every row;
                        // resetting bitmap2 keeps a null GambarList from reusing the previous
                        // row's image.
                        activity.bitmap2 = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // the outer catch takes, ending the whole load at this row.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap2 = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap2 != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                activity.bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when bitmap2 is null, so the product is listed without a
                        // picture; a product with no tbProduct row is not listed at all.
                        loaded.add(new ProductItem(activity.bitmap2, NamaProduct, HargaOutlet, HargaUser, NamaWarna, IdProduct));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure ends the loop, but items already in loaded are still shown by
            // showProducts.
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

    protected void showProducts(String result) {

        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before loaded is appended to activity.products, the list the
        // constructor built the adapter on.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new MonitorItemClickListener14(LoadMonitorTask3.this) );
    }

    /**
     * Reached only through onProgressUpdate and runs the base AsyncTask version, which does
     * nothing; loadProducts never calls publishProgress.
     */
    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... arg0) {
        return loadProducts(arg0);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}

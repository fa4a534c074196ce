/*
 * Fetches enabled charger rows of one brand from ViewProduct on an AsyncTask worker thread and
 * shows them in the activity's list. onPreExecute shows the progress bar, doInBackground calls
 * loadProducts to collect ProductItem objects in loaded, and onPostExecute passes them to
 * showProducts on the UI thread. A product image is read from a JPEG named after its id when that
 * file exists. Otherwise the base64 GambarList of tbProduct is decoded and saved under that name.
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
 * Loads enabled SANDISK rows in the CHARGER category from ViewProduct on a worker thread, caches
 * each image as a JPEG, then fills activity.productList. An AsyncTask executes once, so each load
 * needs a new instance.
 */
public class SandiskChargerLoader extends AsyncTask<String, String, String> {
    final ProdukSandisk activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread by loadProducts and read by showProducts only after
     * doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the activity's starting intent and passed on by the tap listener; it is null
     * if that intent lacks an Email extra.
     */
    final String email;
    /**
     * Formats with comma grouping, which the replaceAll below turns into dots: 25000.0 gives
     * 25,000, then 25.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public SandiskChargerLoader(ProdukSandisk activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * The arguments go unread. Any exception in the try is printed and stops the loop, and items
     * already built stay in loaded.
     */
    protected String loadProducts(String... parametro) {
        File SDCardRoot = Environment.getExternalStorageDirectory();
        File dir = new File(SDCardRoot.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try; the finally then skips
        // close and nothing is listed.
        Connection conn = activity.connector.connect();
        try {
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and KategoriProduct='CHARGER' and Enable='True'";
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {
                double hargaOutlet=rs.getDouble("HargaOutlet");
                double hargaUser=rs.getDouble("HargaUser");
                String idProduct=rs.getString("IdProduct");
                // The id alone decides the branch: id P01 means P01.jpg in dir, which is read when
                // present and fetched and saved when absent.
                String fname = rs.getString("IdProduct")+".jpg";
                String fullFileName=dir.getPath()+File.separator+fname;
                File file = new File(fullFileName);
                if(file.exists()){
                    // decodeFile returns null for a file it cannot decode; that item is still
                    // listed and the file is left in place.
                    Bitmap bmp= BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),
                            priceFormat.format(hargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else {
                    String query2="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2=conn.prepareStatement(query2);
                    stmt2.setString(1, idProduct);
                    ResultSet rs2 = stmt2.executeQuery();
                    // When tbProduct has no row for this id, the product is skipped entirely.
                    if (rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Cleared for every uncached row, so a null GambarList leaves a null image
                        // instead of the previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Malformed base64 makes Base64.decode throw IllegalArgumentException,
                            // caught by the outer catch, which ends the load here.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap=BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }

                        // The image is saved before the item is added, so later loads of this id
                        // hit the cache.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG,100,fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap,rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),
                                priceFormat.format(hargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before this load's items are added to activity.productList, the list the adapter
        // was built on.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The listener holds this loader to read activity and email when a row is tapped.
        activity.productListView.setOnItemClickListener(new SandiskChargerClickListener(SandiskChargerLoader.this));
    }

    /**
     * Reached only through publishProgress, which loadProducts never calls.
     */
    protected void reportProgress(String... unidadesProgreso) {
        super.onProgressUpdate(unidadesProgreso);
    }

    protected String doInBackground(String... parametros) {
        return loadProducts(parametros);
    }

    protected void onPostExecute(String result) {
        showProducts(result);
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void onProgressUpdate(String... unidadesProgreso) {
        reportProgress(unidadesProgreso);
    }
}

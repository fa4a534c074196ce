/*
 * AsyncTask runs onPreExecute, which shows the progress bar, then loadProducts on a worker thread,
 * then showProducts on the UI thread. loadProducts turns each LENOVO row of ViewProduct into a
 * ProductItem in loaded, taking its image from a JPEG cache on external storage or else from a
 * Base64 column of tbProduct, which it then caches. showProducts moves loaded into
 * activity.products, attaches the adapter and installs a ChargerLenovoItemClickListener.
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
 * Loads enabled LENOVO chargers on a background thread, then puts them into activity.products and
 * shows them in the activity's product list.
 */
public class LoadChargerLenovoTask extends AsyncTask {

    /**
     * English grouping puts commas between thousands, which the item code swaps for dots:
     * 1500000.0 formats as "1,500,000" and becomes "1.500.000", while 1234.5 gives "1,234.5" and
     * then "1.234.5".
     */
    final NumberFormat f = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriCharger activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and read only by showProducts on the UI thread, so
     * activity.products is not touched in the background.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;


    public LoadChargerLenovoTask(KategoriCharger activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so items copied in after loading appear once it is
        // attached to the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the starting intent has no Email extra; the click listener hands it on
        // unchanged.
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null in every case; a failure is printed and leaves loaded holding the rows added
     * before it.
     */
    protected String loadProducts(String... params) {
        File externalStorageDir = Environment.getExternalStorageDirectory();
        File dataFolder = new File(externalStorageDir.toString()+"/Android/Data", "com.waw.app");
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }
        // If this gives null, createStatement throws inside the try, the catch prints it, the
        // finally skips closing and the list is shown empty.
        Connection con = activity.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String selectSql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CHARGER' and MerekProduct='LENOVO' and Enable='True'";
            ResultSet rs = stmt.executeQuery(selectSql);
            while (rs.next()){
                // getDouble gives 0 for a NULL price, so the list shows "0".
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String idImage = rs.getString("IdProduct")+".jpg";
                String fullName = dataFolder.getPath() + File.separator + idImage;
                File imageFile = new File(fullName);
                // Use the cached imageFile if present, otherwise load it from the database and cache it
                if (imageFile.exists()){
                    // decodeFile returns null for a file it cannot decode; the item is still
                    // added, without a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),f.format(hargaOutlet).replaceAll(",", "."),f.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else{
                    PreparedStatement stmt1 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt1.setString(1, id);
                    ResultSet rs1 = stmt1.executeQuery();
                    // A product with no tbProduct row is left out of the list, whereas a cached
                    // one is listed without this query.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Reset first so a bitmap from an earlier row does not carry over when
                        // GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // the outer catch takes, ending the loop with earlier items kept.
                            byte[] imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Each fetched imageFile overwrites the activity's decode and bitmap fields.
                            activity.decode = imageBytes;
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.decode,0,activity.decode.length);
                        }
                        // An imageFile that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fo = new FileOutputStream(imageFile);
                                // Written at quality 100, so a later load takes the cached branch
                                // for this id.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                                fo.flush();
                                fo.close();
                            } catch (IOException e) {
                                // An imageFile that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // activity.bitmap is null here when there was no image or it would not
                        // decode, giving an item without a picture.
                        loaded.add(new ProductItem(activity.bitmap,rs.getString("NamaProduct"),f.format(hargaOutlet).replaceAll(",", "."),f.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();;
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
        return null ;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // clear runs before addAll, so it cannot remove the items just loaded.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task so it can reach activity and email when a row is clicked.
        activity.productList.setOnItemClickListener(new ChargerLenovoItemClickListener(LoadChargerLenovoTask.this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

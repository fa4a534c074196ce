/*
 * Loads the enabled EPSON antigores products for the ProdukEpson screen on a worker thread and
 * shows them in its product list. onPreExecute shows the progress bar, and doInBackground calls
 * loadProducts, which fills loaded from ViewProduct. Each image is taken from a JPEG cache file
 * under external storage, or on a miss from the Base64 GambarList column of tbProduct, which is
 * then written to that file. onPostExecute calls showProducts to swap the rows into the screen's
 * list. The screen's bitmap and imageBytes fields hold each decoded image while it is cached.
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

public class EpsonAntigoresProductLoader extends AsyncTask<String, String, String> {

    final ProdukEpson activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read on the UI thread only after doInBackground returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * Whole prices come out with comma grouping, for example 250000.0 as 250,000, which
     * loadProducts turns into 250.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public EpsonAntigoresProductLoader(ProdukEpson activity) {
        this.activity = activity;
        // Built over activity.products, the same list showProducts clears and refills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        // cek apakah sudah ada folder di SD Card
        File extstore = Environment.getExternalStorageDirectory();
        File myFile = new File(extstore.toString()+"/Android/Data" , "com.waw.app");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so the error is logged and
        // nothing is listed.
        Connection con = activity.connector.connect();

        try  {
            Statement sta = con.createStatement();
            // Enable is compared as the text 'True'; the query has no parameters.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='ANTIGORES' and Enable='True'";

            ResultSet rs = sta.executeQuery(query);
            while (rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct=rs.getString("IdProduct");
                // Product id plus .jpg names the cache file, so id E7 maps to E7.jpg in myFile.
                String gambar = rs.getString("IdProduct") + ".jpg";
                String path_file = myFile.getPath() + File.separator + gambar;
                File imageFile = new File(path_file);
                // A cache hit skips the image query; a file that will not decode gives a null
                // bitmap, and the item is still listed.
                if (imageFile.exists()) {
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sta2 = con.prepareStatement(imageQuery);
                    sta2.setString(1, idProduct);
                    ResultSet rs2 = sta2.executeQuery();

                    // An id with no tbProduct row is left out of the list entirely.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so a null GambarList does not reuse the previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // write the bytes in file
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                // Written as JPEG at quality 100, so later runs find the file and
                                // skip the query for this id.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when the image is null or could not be written.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // Errors are only logged; rows gathered before the error are still shown.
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

    /**
     * Runs on the UI thread from onPostExecute; it clears the list, appends loaded, attaches this
     * task's adapter and sets a PosisiProductClickListener given this task.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new PosisiProductClickListener(this));
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    /**
     * Passes progress values on to the base AsyncTask handler.
     */
    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }

}

/*
 * Queries ViewProduct on a background thread for enabled POWERBANK rows with MerekProduct ACER and
 * shows them in the activity's categoryList. Each row's image comes from a JPEG cache file when
 * one exists, otherwise from the Base64 GambarList in tbProduct, which is decoded and written to
 * the cache. Rows collect in the private loaded list during doInBackground; onPostExecute hides
 * the progress bar shown by onPreExecute, moves the rows into activity.items and installs a
 * ProductItemClickListener5 that opens DetailProduct.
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

public class LoadAcerTask extends AsyncTask<String, Void, String> {
    final KategoriPowerbank activity;
    ProdukAdapter adapter;
    /**
     * Filled only in doInBackground and read only in showProducts, which runs on the UI thread
     * after loading finishes, so activity.items is not changed while the query runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the activity's "Email" extra; ProductItemClickListener5 forwards it to
     * DetailProduct.
     */
    final String email;
    final NumberFormat numberFormat;

    public LoadAcerTask(KategoriPowerbank activity) {
        this.activity = activity;
        // The adapter is built over activity.items, the same list the loaded rows are appended to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        // ENGLISH grouping uses commas, which the loader swaps for dots: 150000.0 formats as
        // "150,000" and becomes "150.000".
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... params) {
        File extStore = Environment.getExternalStorageDirectory();
        // Cache files live in <external storage>/Android/Data/com.waw.app and are named after
        // IdProduct, e.g. id "P01" maps to P01.jpg there.
        File myDataDir = new File(extStore.toString()+"/Android/Data", "com.waw.app");
        if (!myDataDir.exists()) {
            myDataDir.mkdirs();
        }

        Connection connection;
        // If getConnection returns null, createStatement below throws a NullPointerException that
        // the catch swallows, leaving the list empty.
        connection = activity.connector.getConnection();

        try {
            Statement st = connection.createStatement();

            ResultSet resultSet = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK' and MerekProduct='ACER' and Enable='True'");

            while (resultSet.next()){
                double hargaToko = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String id = resultSet.getString("IdProduct");
                String imageName = resultSet.getString("IdProduct") + ".jpg";
                String imageLoc =  myDataDir.getPath() + File.separator + imageName;
                File imageFile = new File(imageLoc);

                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                }
                else  {
                        String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                        PreparedStatement ps = connection.prepareStatement(query);
                        ps.setString(1, id);
                        ResultSet resultSet1 = ps.executeQuery();

                        // With no tbProduct row for the id, the product is left out of the list.
                        if (resultSet1.next()) {
                            String gambarList = resultSet1.getString("GambarList");
                            // Reset first so a row with a null GambarList does not reuse the
                            // previous row's bitmap from this shared activity field.
                            activity.image = null;
                            if (gambarList != null) {
                                activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                                activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                            }

                            // The image is re-encoded as JPEG at quality 100, so the next load
                            // takes the cached branch for this id.
                            // An image that is missing or will not decode is not cached.
                            if (activity.image != null) {
                                try {
                                    FileOutputStream out = new FileOutputStream(imageFile);
                                    activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }

                            // The item may carry a null bitmap when GambarList was null or did not
                            // decode.
                            loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"),
                                    resultSet.getString("IdProduct")));
                        }
                    }
            }
        }

        catch (Exception e) {
            // Any SQL error ends the loop; rows added before it are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is always null; showProducts does not use it.
        return null;
    }

    protected void showProducts(String data) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener holds this task to reach its activity and email.
        activity.categoryList.setOnItemClickListener(new ProductItemClickListener5(this));
    }

    /**
     * Runs on a worker thread; views are only touched in onPreExecute and onPostExecute, which
     * AsyncTask runs on the UI thread.
     */
    @Override
    protected String doInBackground(String... params){
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String data) {
        showProducts(data);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

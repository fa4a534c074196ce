/*
 * Loads every enabled product whose brand is SAMSUNG into the ProdukSamsung list. doInBackground
 * builds a ProductItem per row, using a cached or freshly decoded image, and onPostExecute moves
 * the items into the activity's productList and list view. onPreExecute shows the progress bar and
 * showProducts hides it, so the bar covers the whole load. Rows collect in the task's own loaded
 * list off the UI thread and reach the shared productList only on the UI thread. While it runs,
 * the task also writes the activity's productBitmap and imageBytes fields.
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

public class ProdukSamsungLoadTask extends AsyncTask {
    /**
     * The owning screen, which supplies the connection helper, progress bar, list view and the
     * shared productList.
     */
    final ProdukSamsung activity;
    ProdukAdapter adapter;
    /**
     * Filled only in loadProducts and copied to productList in showProducts. Rows gathered before
     * an exception are kept and still shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the activity's starting intent; getStringExtra gives null when the extra is
     * absent.
     */
    final String email;
    /**
     * ENGLISH grouping puts commas between thousands, which are then replaced by dots. For
     * example, 1250000.0 formats as 1,250,000 and becomes 1.250.000.
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProdukSamsungLoadTask(ProdukSamsung produkSamsung) {
        activity=produkSamsung;
        // The adapter wraps the activity's shared productList, so rows added after the load
        // appear through this adapter.
        adapter =new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent =activity.getIntent();
        email=intent.getStringExtra("Email");
    }


    /**
     * Ignores params and always returns null. Each product row gets its image from one of two
     * places: the JPEG cached on external storage, or tbProduct.GambarList, which is
     * Base64-decoded, cached and then used.
     */
    protected String loadProducts(String... params) {

        final File extstor = Environment.getExternalStorageDirectory();

        // Images are cached as <IdProduct>.jpg inside <external storage>/Android/Data/com.waw.app.
        File DIRKU = new File(extstor.toString() + "/Android/Data", "com.waw.app");
        if (!DIRKU.exists()) {
            DIRKU.mkdirs();
        }
        // If getConnection returns null, createStatement throws and the catch logs it. The finally
        // block then skips close, and loaded stays empty.
        Connection connection= activity.connectionHelper.getConnection();
        ResultSet resultSet;
        try
        {

            resultSet=connection.createStatement().executeQuery(
                    "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SAMSUNG' and Enable='True'");

            while (resultSet.next()) {
                double hargaOffline = resultSet.getDouble("HargaOutlet");
                double hargaOnline = resultSet.getDouble("HargaUser");
                final String id=resultSet.getString("IdProduct");
                String imageName = resultSet.getString("IdProduct")+".jpg";
                String file_sementara=DIRKU.getPath()+ File.separator+imageName;
                final File f=new File(file_sementara);
                // On a cache hit the bitmap comes straight from the file, with no second query.
                if (f.exists()) {
                    Bitmap bitmap= BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), formatter.format(hargaOffline).replaceAll(",", "."), formatter.format(hargaOnline).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    String soal="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement=connection.prepareStatement(soal);
                    statement.setString(1, id);
                    ResultSet rsku=statement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (rsku.next()) {
                        String gambarList = rsku.getString("GambarList");
                        // Reset first so that a previous product's bitmap is never reused. When
                        // GambarList is null or fails to decode, the product is listed with a null
                        // bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory
                                    .decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"), formatter.format(hargaOffline).replaceAll(",", "."), formatter.format(hargaOnline).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception sqlEx)
        {
            // Any failure ends the loop early; products added before it still reach the list.
            sqlEx.printStackTrace();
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
        return null;
    }

    /**
     * Runs on the UI thread with the null result of loadProducts. Clearing through the adapter
     * first means a reload replaces the earlier rows instead of appending to them.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);

        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The item click listener is re-attached on every load and receives this task.
        activity.productListView.setOnItemClickListener(new ProdukItemClickOwnerListener(this));

    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        showProgress((String[]) values);

    }

    protected void showProgress(String... values) {
        super.onProgressUpdate(values);
    }



    @Override
    protected Object doInBackground(Object[] params) {
        // execute(new String[]{""}) passes a String[] as the varargs array, so this cast succeeds.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result is always null here, because loadProducts returns null on every path.
        showProducts((String) result);

    }

    @Override
    protected void onPreExecute() {

        activity.progressBar.setVisibility(View.VISIBLE);

    }

}

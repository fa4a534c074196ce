/*
 * Gets one brand's speakers in a raw AsyncTask. onPreExecute shows the progress bar,
 * doInBackground delegates to loadProducts, which queries the database and fills loaded on the
 * worker thread, and onPostExecute calls showList on the UI thread. State shared with
 * KategoriSpeaker is progressBar, connector, products, speakerList, bitmap and imageBytes. The
 * click listener installed at the end reads activity and email back from this task.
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
 * Loads the enabled Sandisk speakers for the activity's product list off the UI thread, then
 * shows them in speakerList. Images are cached on external storage as one JPEG per product id.
 */
public class SandiskProductLoader3 extends AsyncTask {

    /**
     * The adapter wraps activity.products, so the rows showList appends there are what the list
     * shows. The email is the extra that launched the activity.
     */
    public SandiskProductLoader3(KategoriSpeaker kategoriSpeaker){
        activity = kategoriSpeaker;
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    final KategoriSpeaker activity;

    ProdukAdapter adapter;
    /**
     * Filled by loadProducts and read by showList after loadProducts completes.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String... params) {
        File root = android.os.Environment.getExternalStorageDirectory();

        File dir = new File (root.toString() + "/Android/Data","com.waw.app");
        if (dir.exists()==false) {
            dir.mkdirs();
        }

        // When connect() gives null, createStatement throws, the catch prints it and the list
        // comes out empty.
        Connection connection = activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            // Selects only enabled speaker rows of this brand, without image data, which is read
            // from tbProduct by id when not yet cached.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct where KategoriProduct='SPEAKER' and MerekProduct='SANDISK' and Enable='True'" ;
            ResultSet resultSet = statement.executeQuery(query);

            while (resultSet.next()) {

                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");

                // The file name is the product id, so an image cached on an earlier run is reused
                // directly.
                String path = dir.getPath() +  File.separator + resultSet.getString("IdProduct") + ".jpg";
                File f = new File(path);

                if (f.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // Prices use English grouping with commas replaced by dots; for example,
                    // 1250000 becomes "1,250,000" and then "1.250.000".
                    loaded.add(new ProductItem(myBitmap, resultSet.getString("NamaProduct"),
                            priceFormat.format(HargaOutlet).replaceAll(",","."),
                            priceFormat.format(HargaUser).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }else{
                    // Image not cached yet: load it from the database and store it on disk
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = connection.prepareStatement(query2);
                    statement2.setString(1, idProduct);
                    ResultSet resultSet2 = statement2.executeQuery();
                    // With no tbProduct row for this id, the product is skipped.
                    if (resultSet2.next()) {
                        String gambarList = resultSet2.getString("GambarList");
                        // Reset per row so that a product with a NULL GambarList does not inherit
                        // the previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(f);
                                // After this write, the next run finds the file and does not query
                                // tbProduct for this id.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even if activity.bitmap is null, so the product is not lost from
                        // the list.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"),
                                priceFormat.format(HargaOutlet).replaceAll(",","."),
                                priceFormat.format(HargaUser).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception exception) {
            // Products added to loaded before the error are still displayed.
            exception.printStackTrace();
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
        // Null is returned on every path; showList ignores it.
        return null;

    }

    @Override
    protected void onPostExecute(Object result) {
        showList((String)result);
    }

    protected void showList(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared first, then loaded is appended to activity.products, the list
        // that backs the adapter.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.speakerList.setAdapter(adapter);
        // The listener keeps this task to get at the activity and the email.
        activity.speakerList.setOnItemClickListener(new SandiskItemClickListener12(this));
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return loadProducts((String[]) objects);
    }
}

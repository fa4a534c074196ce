/*
 * Loads the enabled phone products of the brand fixed in the query into a KategoriPonsel list.
 * onPreExecute shows the progress bar. doInBackground reads the rows over the activity's JDBC
 * connection and fills loaded, taking each picture from a JPEG cache on external storage or, on a
 * miss, from Base64 text in tbProduct, which it then caches. onPostExecute hides the bar, moves
 * loaded into activity.items behind the adapter and installs PanasonicItemClickListener6, which
 * reads email from this task. The activity's image and imageData fields serve as shared scratch
 * space.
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

public class PanasonicLoadTask extends AsyncTask<String, Void, String> {

    public PanasonicLoadTask(KategoriPonsel activity) {

        this.activity = activity;
        // The adapter is built over activity.items, which is the same list onPostExecute appends
        // rows to.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.items);

        intent = this.activity.getIntent();
        // This is null when the launching intent carries no Email extra, and the click listener
        // forwards it as is.
        email = intent.getStringExtra("Email");
        // English grouping puts commas into prices, which the row builder swaps for dots, so
        // 1500000.0 formats as 1,500,000 and is shown as 1.500.000.
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    }

    final KategoriPonsel activity;

    ProdukAdapter adapter;
    /**
     * The background thread fills this list, and onPostExecute only copies it into activity.items,
     * so the shown list changes on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;

    final String email;

    final NumberFormat priceFormat;


    @Override
    protected String doInBackground(String... params) {

        /*Subfolder for image*/
        File picDir = Environment.getExternalStorageDirectory();
        File subPicDir = new File(picDir.toString()+"/Android/Data", "com.waw.app");
        if (!subPicDir.exists()) {
            subPicDir.mkdirs();
        }



        // If this returns null, createStatement throws inside the try, the catch logs it and no
        // rows are loaded.
        Connection conn = activity.connector.getConnection();
        try {
            Statement statement = conn.createStatement();
            String query= "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='PANASONIC' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                double HargaOutlet=resultSet.getDouble("HargaOutlet");
                double HargaUser=resultSet.getDouble("HargaUser");

                String name = resultSet.getString("IdProduct");
                String IdProduct = resultSet.getString("IdProduct") + ".jpg";


                String filePath = subPicDir.getPath() + File.separator + IdProduct;
                File imageFile = new File(filePath);

                // A cache hit needs no second query. A file that fails to decode still yields a
                // row, with a null bitmap.
                if (imageFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaUser).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }else{
                    String imageQuery= "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(imageQuery);
                    imageStatement.setString(1, name);
                    ResultSet rs = imageStatement.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (rs.next()) {

                        String gambarList = rs.getString("GambarList");
                        // This is reset for each row so that a product with no GambarList does not
                        // pick up the previous row's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                // The image is written at full JPEG quality, so the next load
                                // takes the exists branch for this product.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaUser).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                    }

                }

            }
        } catch (Exception ex) { ex.printStackTrace(); } finally {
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

    @Override
    protected void onPostExecute(String result) {

        activity.progressBar.setVisibility(View.GONE);
        // Clearing runs before the append, so nothing it removes can include this load's rows.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // This is installed after the adapter, and it keeps this task so it can read email.
        activity.categoryList.setOnItemClickListener(new PanasonicItemClickListener6(this));

    }

    @Override
    protected void onPreExecute() {

        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

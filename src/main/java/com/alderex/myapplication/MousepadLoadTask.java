/*
 * Loads the enabled mousepad products of one brand into the ProdukAdvan screen's list.
 * onPreExecute shows the progress bar. doInBackground queries the product view and builds a
 * ProductItem per row into loaded, reading the image from the external-storage JPEG cache or,
 * failing that, decoding the base64 data from tbProduct and caching it. onPostExecute hides the
 * bar on the UI thread, fills akurat from loaded, and attaches the adapter and a
 * MousepadItemClickListener to the list view.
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

public class MousepadLoadTask extends AsyncTask<String,String,String> {

    /**
     * Prices are formatted with English comma grouping, then the commas become dots: 3500.0 gives
     * "3,500" and then "3.500".
     */
    final NumberFormat numberFormat;
    final ProdukAdvan activity;
    /**
     * The Email extra of the activity's launching intent, or null if it has none; DetailProduct
     * receives it through the click listener.
     */
    final String Email;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Written by doInBackground and read by onPostExecute, which AsyncTask runs in that order.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public MousepadLoadTask(ProdukAdvan activity) {
        this.activity = activity;
        // Built over the activity's akurat list, so what onPostExecute adds there is what the list
        // view shows.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.akurat);
        this.intent = this.activity.getIntent();
        this.Email = this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        // The image cache folder is created if it is not there yet.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // When connect gives null, the query call throws inside the try, the catch logs it, and no
        // products are listed.
        Connection connection = this.activity.connectionHelper.connect();
        try {
            // Reads only enabled rows of one fixed brand and category from the product view.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and KategoriProduct='MOUSEPAD' and Enable='True'");
            while (resultSet.next()) {
                // A cached image is looked up by IdProduct, so a product's image is fetched from
                // the database only until its file exists.
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path = file.getPath() + File.separator + fileName;
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    loaded.add(new ProductItem(BitmapFactory.decodeFile(imageFile.getAbsolutePath()), resultSet.getString("NamaProduct"), this.numberFormat.format(resultSet.getDouble("HargaOutlet")).replaceAll(",", "."), this.numberFormat.format(resultSet.getDouble("HargaUser")).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Image not cached yet: load it from the database and store it as a JPEG
                    PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, resultSet.getString("IdProduct"));
                    ResultSet imageResult = imageStatement.executeQuery();
                    // If tbProduct has no row for the product, it is not listed; a null GambarList
                    // still lists it without an image.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset per product so an earlier bitmap does not stick to a product
                        // without image data.
                        this.activity.imageBitmap = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.imageBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.imageBitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                this.activity.imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(this.activity.imageBitmap, resultSet.getString("NamaProduct"), this.numberFormat.format(resultSet.getDouble("HargaOutlet")).replaceAll(",", "."), this.numberFormat.format(resultSet.getDouble("HargaUser")).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops reading further rows; already collected items still reach the list.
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
        // Returned on success and failure alike; onPostExecute does not use it.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected void onPreExecute() {
        // Called on the UI thread before the load begins.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String string) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Removes earlier rows before adding, so repeated loads do not stack duplicates.
        this.adapter.clear();
        this.activity.akurat.addAll(loaded);
        this.activity.productListView.setAdapter(this.adapter);
        // The listener uses this task's activity and Email when a row is tapped.
        this.activity.productListView.setOnItemClickListener(new MousepadItemClickListener(this));
    }
}

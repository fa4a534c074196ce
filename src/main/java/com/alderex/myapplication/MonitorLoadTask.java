/*
 * Loads the enabled monitor products of one brand from the database into the ProdukAdvan screen's
 * list. onPreExecute shows the progress bar. doInBackground then reads the product rows on a
 * worker thread and collects one ProductItem per row into loaded. It takes each image from a JPEG
 * cache on external storage, or else decodes the base64 image held in tbProduct and writes it to
 * that cache. onPostExecute runs on the UI thread: it hides the bar, moves loaded into the
 * activity's akurat list, and binds the adapter and a MonitorItemClickListener2 to the list view.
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

public class MonitorLoadTask extends AsyncTask<String,String,String>{

    /**
     * Formats prices with comma thousands grouping, which the loop then turns into dots: 1500000.0
     * becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat numberFormat;
    final ProdukAdvan activity;
    /**
     * Email extra from the intent that launched the activity, passed on to DetailProduct by the
     * click listener; it is null if the intent carries none.
     */
    final String Email;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and handed to akurat only in onPostExecute, so the list view's
     * data is not changed while the load runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public MonitorLoadTask(ProdukAdvan activity) {
        this.activity = activity;
        // The adapter wraps activity.akurat, so rows added to that list in onPostExecute are the
        // rows the list view shows.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.akurat);
        this.intent = this.activity.getIntent();
        this.Email = this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        // The image cache folder is created on the first load that finds it missing.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // If connect returns null, the query inside the try throws, the catch logs it, and the
        // list is shown empty.
        Connection connection = this.activity.connectionHelper.connect();
        try {
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and KategoriProduct='MONITOR' and Enable='True'");
            while (resultSet.next()) {
                // Cache files are named by IdProduct, so once a product's image is stored, every
                // later load reads it from disk instead of the database.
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
                    // A product with no tbProduct row is left out of the list; one whose
                    // GambarList is null is still listed, with a null image.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each product so a bitmap from an earlier product cannot carry
                        // over to one without image data. The activity's fields end up holding the
                        // last image decoded from the database.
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
            // The result is null on every path; onPostExecute receives it but does not read it.
            return null;
        } catch (Exception e) {
            // An error ends the loop but keeps the items collected so far, and onPostExecute still
            // shows them.
            e.printStackTrace();
            return null;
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
    }

    @Override
    protected void onProgressUpdate(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the bar is visible for the whole
        // load.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String string) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Clearing first removes rows from an earlier load, so the list shows only this load's
        // items.
        this.adapter.clear();
        this.activity.akurat.addAll(loaded);
        this.activity.productListView.setAdapter(this.adapter);
        // The listener keeps a reference to this task to reach its activity and Email.
        this.activity.productListView.setOnItemClickListener(new MonitorItemClickListener2(this));
    }
}

/*
 * Loads enabled Apple flashdisk products into KategoriFlashdisk's list without blocking the main
 * thread. onPreExecute shows the progress bar. doInBackground builds ProductItems into the private
 * loaded list, fetching an image from the database only when no cached JPEG exists on external
 * storage. onPostExecute then hides the bar, fills the activity's list and binds the adapter and
 * AppleItemClickListener16. Decoding passes through the activity's bitmap and imageBytes fields,
 * which the other load tasks also write.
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

public class AppleProductLoadTask4 extends AsyncTask<String, String, String> {

    final KategoriFlashdisk activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and handed to activity.productList in onPostExecute, so the
     * list behind the adapter changes only on the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * English grouping inserts a comma every three digits, which the rows below turn into dots:
     * 1500000.0 formats as 1,500,000 and is stored as 1.500.000.
     */
    final NumberFormat numberFormat;

    public AppleProductLoadTask4(KategoriFlashdisk activity) {
        this.activity = activity;

        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);

        intent = activity.getIntent();
        email = intent.getStringExtra("Email");

        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() { activity.progressBar.setVisibility(View.VISIBLE); }

    @Override
    protected String doInBackground(String... params)
    {
        File extStore = Environment.getExternalStorageDirectory();

        File storagePath = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        // If the folder cannot be made, opening a cache file later throws IOException, which the
        // inner catch absorbs, so products are still listed but not cached.
        if (!storagePath.exists()) { storagePath.mkdirs(); }

        // A failed connect returns null; createStatement then throws NullPointerException, the
        // outer catch absorbs it, and an empty list is shown.
        Connection connection = activity.connector.getConnection();

        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='FLASHDISK' and MerekProduct='APPLE' and Enable='True'");

            while(resultSet.next()) {

                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");

                String IDPProduct = resultSet.getString("IdProduct");
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path = storagePath.getPath() + File.separator + fileName;

                File imagesFile = new File(path);

                // Use the cached image when present, otherwise load it from the database and cache it
                if(imagesFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagesFile.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap,
                            resultSet.getString("NamaProduct"),
                            numberFormat.format(HargaOutlet).replaceAll(",", "."),
                            numberFormat.format(HargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));

                } else {
                    String sqlGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statementGambar = connection.prepareStatement(sqlGambar);
                    statementGambar.setString(1, IDPProduct);
                    ResultSet resultSetGambar = statementGambar.executeQuery();

                    // A product with no matching tbProduct row is skipped and never listed.
                    if(resultSetGambar.next()) {
                        String gambarList = resultSetGambar.getString("GambarList");
                        // Reset for each row so a null GambarList cannot carry over the previous
                        // product's image; such a product is listed with a null bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which ends the
                            // whole loop through the outer catch; bytes that are not an image make
                            // decodeByteArray return null.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(imagesFile);
                                // Re-encodes the decoded image as JPEG at full quality, whatever
                                // format it was stored in, so the content matches the .jpg name.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap,
                                resultSet.getString("NamaProduct"),
                                numberFormat.format(HargaOutlet).replaceAll(",", "."),
                                numberFormat.format(HargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // A failure mid-loop stops the remaining rows, but items already in loaded are still
            // shown, since doInBackground returns normally and onPostExecute runs.
            ex.printStackTrace();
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

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the new items are appended to activity.productList, the
        // list it was built over in the constructor.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);

        // Set again on every load, replacing any earlier listener, so taps carry this task's
        // email.
        activity.listView.setOnItemClickListener(new AppleItemClickListener16(this));
    }
}

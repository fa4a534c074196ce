/*
 * Retrieves the enabled power bank products of one brand and places them in the ProdukAdvan
 * screen's list. The bar is shown in onPreExecute. The rows are then read on a worker thread,
 * where each becomes a ProductItem in loaded. A cached JPEG on external storage supplies the image
 * if present; otherwise the base64 image from tbProduct is decoded and stored to that cache. On
 * the UI thread, onPostExecute hides the bar, adds loaded to akurat, and sets the adapter and a
 * PowerbankItemClickListener2 on the list view.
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

public class PowerbankLoadTask2 extends AsyncTask<String,String,String> {

    /**
     * English formatting inserts commas every three digits, which are then swapped for dots:
     * 99000.0 becomes "99,000" and then "99.000".
     */
    final NumberFormat numberFormat;
    final ProdukAdvan activity;
    /**
     * Read from the launching intent of the activity; null without an Email extra. Passed along
     * when a row is tapped.
     */
    final String Email;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Built up in doInBackground and moved into akurat by onPostExecute on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public PowerbankLoadTask2(ProdukAdvan activity) {
        this.activity = activity;
        // The adapter is backed by activity.akurat, so items added there after loading become the
        // visible rows.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.akurat);
        this.intent = this.activity.getIntent();
        this.Email = this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        // The cache folder is created the first time it is found missing.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // With a null connection, the statement call throws in the try, gets logged, and the list
        // stays empty.
        Connection connection = this.activity.connectionHelper.connect();
        try {
            // Selects enabled products for one fixed brand and category.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and KategoriProduct='POWERBANK' and Enable='True'");
            while (resultSet.next()) {
                // Cached images are stored per IdProduct, so a product's image is reused from disk
                // on later loads.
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
                    // No tbProduct row means the product is skipped; a null GambarList gives an
                    // item with a null image.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Cleared for every product so the bitmap of a previous product is not
                        // reused.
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
            // Loading stops at the first error; whatever loaded already holds is still shown.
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
        // Null on both success and failure; onPostExecute ignores it.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected void onPreExecute() {
        // Executes on the UI thread before the worker thread starts.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String string) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Old rows are removed before the new items are added to akurat.
        this.adapter.clear();
        this.activity.akurat.addAll(loaded);
        this.activity.productListView.setAdapter(this.adapter);
        // The listener refers back to this task for its activity and Email.
        this.activity.productListView.setOnItemClickListener(new PowerbankItemClickListener2(this));
    }
}

/*
 * Fetches the enabled TOSHIBA products of category CHARGER on a background thread and shows them
 * in the activity's list. onPreExecute shows the progress bar. doInBackground gathers rows into
 * loaded, taking each picture from a cached .jpg file, or else from base64 text in tbProduct,
 * which it then caches. onPostExecute moves loaded into activity.products and installs
 * ChargerItemClickListener16.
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

//--------------------------------Charger----------------------------------------------------------
    public class ProductChargerTask2 extends AsyncTask<String, String, String> {
    final ProdukToshiba activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread; the shown list changes only in onPostExecute, on the
     * UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the activity's starting Intent when the task is built, null if that Intent
     * had no Email extra, and passed on by the click listener.
     */
    final String email;
    /**
     * English grouping uses commas, which the loop swaps for dots: 1500000.0 becomes "1,500,000"
     * and then "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductChargerTask2(ProdukToshiba activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,
                this.activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... arg0) {
        // The cache folder is Android/Data/com.waw.app under external storage, with one file per
        // product named IdProduct plus .jpg, e.g. P01.jpg for product P01.
        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd.toString() + "/Android/Data", "com.waw.app");
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // If this returns null, createStatement throws, the catch logs it, the finally skips
        // close, and the list is shown empty.
        Connection conn = activity.productHelper.getConnection();

        try {
            Statement statement = conn.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='CHARGER' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            // An exception on any row ends the loop; rows already in loaded are still shown.
            while (rs.next()) {
                double priceDetail = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String nameOfFile = rs.getString("IdProduct") + ".jpg";
                String Gambar = dest.getPath() + File.separator + nameOfFile;
                File imageFile = new File(Gambar);
                if (imageFile.exists()){
                    // decodeFile gives null for a file it cannot read as an image, and the row is
                    // then listed without a picture.
                    Bitmap imageSaved = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(imageSaved,
                            rs.getString("NamaProduct"), priceFormat.format(priceDetail).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else{
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // A product with no tbProduct row is left out of the list; one with a null
                    // GambarList is listed with a null picture.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // image and imageBytes are activity fields reused for every row, so image
                        // is reset here; otherwise a null GambarList would list the previous row's
                        // picture.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // The image is saved as JPEG at quality 100 so that the next load takes
                        // the file branch.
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
                        loaded.add(new ProductItem(activity.image,
                                rs.getString("NamaProduct"), priceFormat.format(priceDetail).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is unused; onPostExecute works from loaded.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter and click listener are attached only after loading ends, on the UI thread.
        // This empties activity.products, which drops the rows of whichever category was shown
        // before.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // A new listener bound to this task replaces any listener set by another category's task,
        // so clicks carry this task's email.
        activity.productList.setOnItemClickListener(new ChargerItemClickListener16(this));

    }
}

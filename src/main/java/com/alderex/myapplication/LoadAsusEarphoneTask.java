/*
 * Queries the product view for one brand, attaches an image to each row from a per-product JPEG
 * file or from the database, and hands the rows to a KategoriEarphone screen. onPreExecute shows
 * the progress bar, doInBackground fills the private loaded list, and onPostExecute hides the bar,
 * moves loaded into activity.productList, binds the adapter and installs AsusItemClickListener14.
 * The task reads and writes the activity's connector, bitmap, imageBytes, productList, listView
 * and progressBar. The email from the launching intent is kept only for the click listener.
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
 * Loads enabled ASUS earphones on a background thread for the activity's product list and shows
 * them in its list view once loading ends.
 */
public class LoadAsusEarphoneTask extends AsyncTask<String, Integer, String> {
    final KategoriEarphone activity;
    ProdukAdapter adapter;
    /**
     * Rows gather here during doInBackground and reach activity.productList only in onPostExecute,
     * which AsyncTask runs on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The "Email" extra of the activity's launching intent, read once at construction;
     * AsusItemClickListener14 forwards it to DetailProduct.
     */
    final String email;
    /**
     * Groups digits with commas; each use swaps those commas for dots, so 1250000.0 becomes
     * "1,250,000" and then "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    public LoadAsusEarphoneTask(KategoriEarphone activity) {
        this.activity = activity;
        // The adapter is handed activity.productList, the same list onPostExecute fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        String folder = "/Android/Data";
        String fileName = "com.waw.app";
        // Image cache folder under external storage at Android/Data/com.waw.app, created if
        // absent; each product's image is kept there as its IdProduct plus ".jpg".
        File myDir = new File(sdcard.toString() + folder, fileName);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException, the catch below
        // logs it, and the task ends with an empty list.
        Connection con = activity.connector.connect();
        try {
            Statement stmt = con.createStatement();
            // Only rows whose KategoriProduct is EARPHONE, MerekProduct is ASUS and Enable is the
            // text True come back; no match leaves loaded empty.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='EARPHONE' and MerekProduct='ASUS' and Enable='True'");
            while (rs.next()) {
                // getDouble returns 0 for a SQL NULL, so a missing price is listed as "0".
                double hOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String IdProduct = rs.getString("IdProduct");
                String imageFileName = rs.getString("IdProduct") + ".jpg";
                String mSelectedImagePath = myDir.getPath() + File.separator + imageFileName;
                File mFile = new File(mSelectedImagePath);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (mFile.exists()) {
                    // decodeFile gives null for a file it cannot decode; the row is then listed
                    // without an image, and the file is kept rather than fetched again.
                    Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(hOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // One extra query per uncached product, on the same connection, fetches its
                    // image as Base64 text.
                    PreparedStatement stmt1 = con.prepareStatement(query1);
                    stmt1.setString(1, IdProduct);
                    ResultSet rs1 = stmt1.executeQuery();
                    // With no tbProduct row for this IdProduct, the product is left out of the
                    // list entirely.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // activity.bitmap is reused for every row, so it is reset first; otherwise
                        // a row with a null GambarList would take the previous row's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Once written, this file is used on every later load instead of the
                        // database copy.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(mFile);
                                // Always re-encoded as JPEG at quality 100, whatever format the
                                // stored bytes had, to match the .jpg file name.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(hOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop; rows gathered before it stay in loaded and are still
            // shown by onPostExecute.
            e.printStackTrace();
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
        // The result is ignored, since onPostExecute does not read its argument.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String string) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before the loaded rows are added, so this load's rows are not appended after an
        // earlier load's.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // The listener keeps this task to reach its activity and email.
        activity.listView.setOnItemClickListener(new AsusItemClickListener14(this));
    }
}

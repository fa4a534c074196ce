/*
 * Reads the enabled TOSHIBA headset rows from ViewProduct on a background thread and shows them in
 * the KategoriHeadset list view. Each row's picture comes from a JPEG cache on external storage
 * or, when not cached, from tbProduct's Base64 GambarList column, and a picture decoded that way
 * is written to the cache. onPreExecute shows the progress bar, doInBackground fills loaded, and
 * onPostExecute hides the bar, moves loaded into activity.productList and attaches
 * ToshibaItemClickListener25.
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

// mengambil data dari database
public class ToshibaProductLoader9 extends AsyncTask<String, String, String> {
    /**
     * Built over activity.productList, so rows added to that list in onPostExecute are the rows
     * the list view shows. Email is null when the starting intent has no "Email" extra.
     */
    final KategoriHeadset activity;
    ProdukAdapter adapter;
    /**
     * Filled off the UI thread and copied into activity.productList only in onPostExecute; items
     * added before a failure stay here and are still shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping puts a comma every three digits, and each price then swaps those commas for
     * dots.
     */
    final NumberFormat numberFormat;
    final Intent intent;
    final String email;

    public ToshibaProductLoader9(KategoriHeadset productActivity) {
        this.activity = productActivity;
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        //untuk format harga
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        //cara nyimpen image
        File root= Environment.getExternalStorageDirectory();
        // One cache file per IdProduct lives here; if the folder cannot be made, the
        // FileOutputStream below throws an IOException that the inner catch logs, and the product
        // is still listed.
        File fileDirectory = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!fileDirectory.exists()){
            fileDirectory.mkdirs();
        }

        //mengambil data dari database
        Connection conn = activity.connector.getConnection();
        // If getConnection returns null, createStatement throws a NullPointerException that the
        // outer catch logs, close is skipped and loaded stays empty.
        try {
            Statement st = conn.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='HEADSET' and MerekProduct='TOSHIBA' and Enable='True'";
            ResultSet rs = st.executeQuery(query);

            // Both branches format prices the same way, for example 1500000.0 gives 1,500,000 and
            // then 1.500.000.
            while (rs.next()) {
                double hargaOutlet=rs.getDouble("HargaOutlet");
                double hargaUser=rs.getDouble("HargaUser");
                String idProduct=rs.getString("IdProduct");
                String namaFile= rs.getString("IdProduct") + ".jpg";
                String path=fileDirectory.getPath() + File.separator + namaFile;
                File file=new File(path);
                if (file.exists()){
                    // decodeFile yields null for a file it cannot decode, and the item is then
                    // listed without a picture.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                }else {
                    // One extra query per uncached product; a product with no tbProduct row is
                    // left out of the list.
                    String ab="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sd = conn.prepareStatement(ab);
                    sd.setString(1, idProduct);
                    ResultSet rd = sd.executeQuery();
                    if (rd.next()){
                        String gambarList = rd.getString("GambarList");
                        // activity.bitmap and activity.imageBytes are activity fields written from
                        // this background thread; resetting here keeps an earlier product's
                        // picture from being reused when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which ends the whole
                            // loop in the outer catch.
                            activity.imageBytes= Base64.decode(gambarList,Base64.DEFAULT);
                            activity.bitmap=BitmapFactory. decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Saves the decoded image as a quality-100 JPEG, so the next load reads it
                        // from the cache.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed with a null picture when GambarList is null or will not decode.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(hargaOutlet).replaceAll(",","."),
                                numberFormat.format(hargaUser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        return null;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String data) {
        activity.progressBar.setVisibility(View.GONE);
        // Drops what an earlier load left before the new items are added to the list the adapter
        // reads.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // The listener reads activity and email back from this loader.
        activity.listView.setOnItemClickListener(new ToshibaItemClickListener25(this));
    }
}

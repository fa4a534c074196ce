/*
 * Loads the enabled TOSHIBA products of category MOUSEKEYBOARD from a database and shows them in a
 * ProdukToshiba screen's list. onPreExecute shows the progress bar. doInBackground builds
 * ProductItem objects on a worker thread, taking each picture from a local JPEG cache or, if it is
 * missing, from a Base64 column that is then written to that cache. onPostExecute copies the
 * results into the screen's list and installs MouseKeyboardItemClickListener15. The background
 * step also writes the screen's image and imageBytes fields.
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

public class MouseKeyboardProductTask extends AsyncTask<String, String, String> {

    /**
     * Built over activity.products, the same list onPostExecute fills, and attached to the list
     * view only after loading ends.
     */
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and kept apart from activity.products until onPostExecute copies
     * it on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final ProdukToshiba activity;

    final Intent intent;
    /**
     * Read once from the "Email" extra of the intent that started the screen, and null if that
     * extra is absent; the click listener forwards it.
     */
    final String email;

    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public MouseKeyboardProductTask (ProdukToshiba activity) {

        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {

        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {

        File root = Environment.getExternalStorageDirectory();
        // Cache folder under the external storage root; each picture is stored as IdProduct plus
        // ".jpg", so id A12 maps to A12.jpg.
        File dir = new File(root.toString()+"/Android/Data","com.waw.app");

        if (!dir.exists()) {

            dir.mkdirs();
        }

        // Both queries in the loop use this one connection, which the finally block closes however
        // the method ends.
        Connection conn = activity.productHelper.getConnection();

        try {

            Statement stmt = conn.createStatement();
            // There is no ORDER BY, so the list shows rows in the order the database returns them.
            ResultSet viewProdukTokoMouseKeyboard = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='MOUSEKEYBOARD' and Enable='True'");
            // An exception on any row ends the loop, but the items already in loaded are still
            // shown by onPostExecute.
            while (viewProdukTokoMouseKeyboard.next()) {

                double harga = viewProdukTokoMouseKeyboard.getDouble("HargaOutlet");
                double HargaUser = viewProdukTokoMouseKeyboard.getDouble("HargaUser");
                String IdProduct = viewProdukTokoMouseKeyboard.getString("IdProduct");

                String filename = viewProdukTokoMouseKeyboard.getString("IdProduct")+".jpg";
                String filepath = dir.getPath()+ File.separator + filename;
                File file = new File(filepath);

                // A cached file means this product needs no second query.
                if (file.exists()) {

                    Bitmap myBitmap = BitmapFactory. decodeFile(file.getAbsolutePath());

                    // With English grouping, 250000.0 formats as "250,000" and is shown as
                    // "250.000".
                    loaded.add(new ProductItem(myBitmap,
                            viewProdukTokoMouseKeyboard.getString("NamaProduct"),
                            // dots as grouping separator
                            numberFormat.format(harga).replaceAll(",","."),
                            numberFormat.format(HargaUser).replaceAll(",","."),
                            viewProdukTokoMouseKeyboard.getString("NamaWarna"),
                            viewProdukTokoMouseKeyboard.getString("IdProduct")));

                } else {

                    // One extra query runs for each product that has no cached file yet.
                    String sqlDownload = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement downloadStmt = conn.prepareStatement(sqlDownload);
                    downloadStmt.setString(1, IdProduct);
                    ResultSet fotoList = downloadStmt.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list.
                    if (fotoList.next()) {

                        String gambarList = fotoList.getString("GambarList");
                        // Reset for every row so that a null GambarList cannot reuse the previous
                        // product's picture, which would then be cached and listed under this id.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop.
                            activity.imageBytes = Base64.decode(gambarList,Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Re-encoded as JPEG at quality 100, so the cached file is JPEG
                                // whatever the stored format was, and the next run takes the
                                // cached branch.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The picture may be null here.
                        loaded.add(new ProductItem(activity.image,
                                viewProdukTokoMouseKeyboard.getString("NamaProduct"),
                                // dots as grouping separator
                                numberFormat.format(harga).replaceAll(",","."),
                                numberFormat.format(HargaUser).replaceAll(",","."),
                                viewProdukTokoMouseKeyboard.getString("NamaWarna"),
                                viewProdukTokoMouseKeyboard.getString("IdProduct")));
                    }

                }

            }

        } catch(Exception e) {

            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(conn != null) {
                try {
                    conn.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {

        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {

        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before loaded is appended to activity.products, the list it was
        // built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task, so each click sends the email this task read.
        activity.productList.setOnItemClickListener(new MouseKeyboardItemClickListener15(this));
    }

}

/*
 * Loads enabled headset products on a background thread and shows them in the activity's list.
 * onPreExecute shows the progress bar. doInBackground queries the product view. For each row it
 * takes the image from a JPEG cache folder on external storage, or fetches it as Base64 from the
 * product table and writes it to that cache, collecting items in a private list. onPostExecute
 * runs on the UI thread: it hides the bar, copies the items into the activity's product list,
 * attaches the adapter and installs the row click listener.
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

public class AllHeadsetLoadTask extends AsyncTask<String, String, String> {
    /**
     * This is the activity that owns the list, progress bar and connector. Its bitmap and
     * imageBytes fields also serve as scratch space while each image is decoded.
     */
    final KategoriHeadset headset;
    final Intent intent;
    /**
     * Read once from the launching intent's "Email" extra, and null if that extra is absent.
     */
    final String email;

    ProdukAdapter adapter;
    /**
     * Filled only on the background thread, then copied into the activity's list in onPostExecute,
     * so that list changes only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * English grouping puts commas between thousands, which are then swapped for dots. For
     * example, 1500000.0 formats as "1,500,000" and becomes "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AllHeadsetLoadTask(KategoriHeadset headset) {
        this.headset = headset;
        // The adapter wraps headset.productList itself, so rows added in onPostExecute appear
        // once the adapter is attached there.
        adapter = new ProdukAdapter(headset, R.layout.posisiproduk, headset.productList);
        intent = headset.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        headset.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {

        // If the folder cannot be created, the cache write below throws FileNotFoundException. The
        // inner catch logs it and the product is still listed.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection makes createStatement throw. The outer catch logs it, the finally
        // block skips close, and the list comes out empty.
        Connection con = headset.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where KategoriProduct='HEADSET' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);

            while (rs.next()) {
                double hargatok =  rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String idProduk = rs.getString("IdProduct");
                String namaFoto = rs.getString("IdProduct")+".jpg";
                String path = folder.getPath() + File.separator + namaFoto;
                File file = new File(path);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {

                    // decodeFile returns null for a cached file it cannot read, and the product is
                    // then listed without an image.
                    Bitmap bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap1, rs.getString("NamaProduct"),
                            numberFormat.format(hargatok).replaceAll(",", "."),
                            numberFormat.format(hargauser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {

                    PreparedStatement stmtProduk = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmtProduk.setString(1, idProduk);
                    ResultSet rsProduk = stmtProduk.executeQuery();
                    // A product with no row in tbProduct is left out of the list entirely.
                    if (rsProduk.next()) {

                        String gambarList = rsProduk.getString("GambarList");
                        // Cleared first, so a null GambarList cannot reuse the bitmap decoded for
                        // an earlier product.
                        headset.bitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws IllegalArgumentException. The
                            // outer catch takes it, which ends the whole loop.
                            headset.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            headset.bitmap = BitmapFactory.decodeByteArray(headset.imageBytes, 0, headset.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (headset.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // The image is re-encoded as JPEG at quality 100 whatever format
                                // it was stored in, matching the .jpg name the cache check looks
                                // for.
                                headset.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        // Added even when the bitmap is null, so the row shows without an image.
                        loaded.add(new ProductItem(headset.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(hargatok).replaceAll(",", "."),
                                numberFormat.format(hargauser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                    rsProduk.close();
                    stmtProduk.close();
                }
            }
        }

        catch (Exception ex) {
            // Any SQL or decode failure stops the loop here. onPostExecute still runs and shows
            // the items collected before the failure.
            ex.printStackTrace();
        }
        finally {
            if (con != null) {
                try {
                    con.close();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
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
        headset.progressBar.setVisibility(View.GONE);
        headset.productList.addAll(loaded);
        headset.listView.setAdapter(adapter);
        // The listener keeps this task so it can reach the activity and the email when a row is
        // tapped.
        headset.listView.setOnItemClickListener(new AllHeadsetClickListener2(this));
    }
}

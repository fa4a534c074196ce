/*
 * Loads enabled headset products whose brand is CANON in the background and fills the activity's
 * list with them. doInBackground runs one query for the product rows. For each row it takes the
 * image from a local JPEG cache or, on a miss, fetches the Base64 image from the product table and
 * saves it to the cache. Items collect in a private list that onPostExecute, on the UI thread,
 * copies into the activity's list before attaching the adapter and the row click listener.
 * onPreExecute and onPostExecute show and hide the activity's progress bar around the load.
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

public class CanonLoadTask2 extends AsyncTask<String, String, String> {
    /**
     * Its connector, views and product list are used throughout, and its bitmap and imageBytes
     * fields are scratch space for the image being decoded.
     */
    final KategoriHeadset headset;
    final Intent intent;
    /**
     * Read from the launching intent's "Email" extra in the constructor, and null when absent.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Only the background thread adds to this list. The UI-thread list is touched only in
     * onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * The English format groups thousands with commas, which the loop replaces with dots. For
     * example, 750000.0 gives "750,000" and then "750.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public CanonLoadTask2(KategoriHeadset headset) {
        this.headset = headset;
        // The adapter wraps headset.productList, so rows copied into it by onPostExecute appear
        // once onPostExecute attaches it.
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


        File dirExternalStorage = Environment.getExternalStorageDirectory();

        // Folder creation is not confirmed. If it fails, the cache write later throws
        // FileNotFoundException, which is logged while the product is still listed.
        File folder = new File(dirExternalStorage.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection fails at createStatement, and the outer catch leaves the list empty.
        Connection con = headset.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where KategoriProduct='HEADSET' and MerekProduct='CANON' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);

            while (rs.next()) {
                double hargatok =  rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String idProduk = rs.getString("IdProduct");
                // One cache file per product id, e.g. id "C3" maps to C3.jpg.
                String namaFoto = rs.getString("IdProduct")+".jpg";
                String path = folder.getPath() + File.separator + namaFoto;
                File file = new File(path);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {

                    // If the cached file cannot be decoded, bitmap1 is null and the row has no
                    // image.
                    Bitmap bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap1, rs.getString("NamaProduct"),
                            numberFormat.format(hargatok).replaceAll(",", "."),
                            numberFormat.format(hargauser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {

                    // This extra query runs only for products whose image is not yet cached.
                    PreparedStatement stmtProduk = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmtProduk.setString(1, idProduk);
                    ResultSet rsProduk = stmtProduk.executeQuery();
                    // If tbProduct has no row for this id, the product is not listed.
                    if (rsProduk.next()) {

                        String gambarList = rsProduk.getString("GambarList");
                        // Cleared so a missing GambarList leaves null here instead of the last
                        // product's image.
                        headset.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException. The outer catch
                            // takes it, so the loop stops at this product.
                            headset.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            headset.bitmap = BitmapFactory.decodeByteArray(headset.imageBytes, 0, headset.imageBytes.length);
                        }
                        // An image that is missing or cannot be decoded is not cached, and the
                        // product is listed without it.
                        if (headset.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Always written as JPEG at quality 100, so the cache check finds
                                // it by its .jpg name next time.
                                headset.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        loaded.add(new ProductItem(headset.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(hargatok).replaceAll(",", "."),
                                numberFormat.format(hargauser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                    // These are closed only on the normal path. A failure jumps to the outer
                    // catch, and closing the connection follows.
                    rsProduk.close();
                    stmtProduk.close();
                }
            }
        }

        catch (Exception ex) {
            // Products gathered before a failure are kept, because onPostExecute still runs.
            ex.printStackTrace();
        }
        finally {
            if (con != null) {
                try {
                    con.close();
                } catch (Exception closeEx) {
                    closeEx.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        headset.progressBar.setVisibility(View.GONE);
        // The list is refilled and the adapter is attached on the UI thread only after loading finishes.
        adapter.clear();
        headset.productList.addAll(loaded);
        headset.listView.setAdapter(adapter);
        // The listener holds this task to reach the activity and the email.
        headset.listView.setOnItemClickListener(new CanonClickListener2(this));
    }
}

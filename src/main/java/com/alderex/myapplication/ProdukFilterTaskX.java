/*
 * Runs as an AsyncTask. onPreExecute shows the activity's progress bar, and doInBackground hands
 * off to loadProducts, which reads product rows from the database on a worker thread and collects
 * them in loaded. onPostExecute, back on the UI thread, hides the bar, moves loaded into
 * activity.products, binds the adapter and installs LaptopItemClickListener9. Because loadProducts
 * adds only to loaded, activity.products is changed only on the UI thread.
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

/**
 * Loads the enabled CANON products in category LAPTOP for activity.products in the background.
 * Each image is cached as IdProduct.jpg in Android/Data/com.waw.app on external storage, a folder
 * shared by every category task.
 */
public class ProdukFilterTaskX extends AsyncTask {
    final ProdukCanon activity;
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, which the item lines swap for dots; for
     * example 1500000.0 formats as 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat formatAngka= NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    public ProdukFilterTaskX(ProdukCanon activity){
        this.activity=activity;
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk, activity.products);
        intent=activity.getIntent();
        // Read once here, and null when the starting intent has no Email extra; the click listener
        // forwards it as it is.
        email=intent.getStringExtra("Email");
    }
    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }
    /**
     * Ignores args and returns null; the rows reach the screen only through loaded.
     */
    protected String loadProducts(String... args){
        final File folder = Environment.getExternalStorageDirectory();
        final File file = new File(folder.toString() + "/Android/Data", "com.waw.app");
        // If the folder cannot be made, opening an image file later throws an IOException that the
        // inner catch logs, and that item is still listed.
        if (!file.exists()) {
            file.mkdirs();
        }
        // If this is null, createStatement throws a NullPointerException that the outer catch
        // logs, so loaded stays empty and an empty list is shown.
        Connection connection=activity.connector.getConnection();
        String kueri="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and KategoriProduct='LAPTOP' and Enable='True'";
        ResultSet reader=null,hasil=null;
        try {
            reader=connection.createStatement().executeQuery(kueri);
            while (reader.next()) {
                double hargaOutlet = reader.getDouble("HargaOutlet");
                double hargaUser = reader.getDouble("HargaUser");
                String idProduk = reader.getString("IdProduct");

                String name1 = reader.getString("IdProduct") + ".jpg";
                final String finalPath = file.getPath() + File.separator + name1;
                File f = new File(finalPath);

                // An id that already has a cached file skips the second query; only ids without
                // one are fetched from tbProduct.
                if (f.exists() == false) {
                    // BELUM ADA FILE TERSEBUT
                    kueri = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement perintah = connection.prepareStatement(kueri);
                    perintah.setString(1, idProduk);
                    hasil = perintah.executeQuery();
                    // An id with no tbProduct row is skipped and does not appear in the list.
                    if (hasil.next() != false) {

                        String gambarList = hasil.getString("GambarList");
                        // Reset for each row so that a null GambarList gives a null image instead
                        // of reusing the previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which ends the
                            // whole loop in the outer catch, though rows loaded before it are
                            // still shown. decodeByteArray returns null for bytes that are not an
                            // image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(f);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when the bitmap is null, so the product still appears without
                        // an image.
                        loaded.add(new ProductItem(activity.productBitmap, reader.getString("NamaProduct"), formatAngka.format(hargaOutlet).replaceAll(",","."), formatAngka.format(hargaUser).replaceAll(",","."),reader.getString("NamaWarna"),reader.getString("IdProduct")));
                    }
                } else {
                    // gambar sudah tersimpan di penyimpanan
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // decodeFile returns null for an unreadable file; the item is still added, and
                    // because the file exists the database image is not fetched again.
                    loaded.add(new ProductItem(bitmap, reader.getString("NamaProduct"), formatAngka.format(hargaOutlet).replaceAll(",","."), formatAngka.format(hargaUser).replaceAll(",","."),reader.getString("NamaWarna"),reader.getString("IdProduct")));
                }
            }

        }catch(Exception ex){
            // Any failure ends the loop; items already in loaded are kept and shown.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(connection != null){
                try{
                    connection.close();
                }catch(Exception e){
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
    protected void onPostExecute(Object o) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first keeps rows from an earlier load from staying beside the new ones; the new
        // rows go into activity.products, the list the adapter was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new LaptopItemClickListener9(this));
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }
}

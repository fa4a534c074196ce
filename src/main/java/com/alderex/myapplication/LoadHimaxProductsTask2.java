/*
 * Loads enabled HIMAX products of the MOUSEKEYBOARD category from the database off the UI thread
 * and shows them in the activity's list. onPreExecute shows the progress bar, doInBackground runs
 * loadProducts to build ProductItem entries, and onPostExecute runs showProducts to hide the bar,
 * add the entries to activity.items and attach HimaxItemClickListener6. Each image is read from a
 * cached JPEG on external storage when present, otherwise fetched as Base64 text from tbProduct,
 * decoded and written to that file. The task shares the activity's connector, list, progress bar
 * and image fields.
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

public class LoadHimaxProductsTask2 extends AsyncTask<String, Void, String> {
    final KategoriMousekeyboard activity;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread and read by showProducts after it finishes,
     * so the UI list is never touched mid-load.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String userEmail;
    /**
     * With the English locale, grouping uses commas, which are then swapped for dots: 1500000.0
     * formats as "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH); //inisialisasi format Number

    public LoadHimaxProductsTask2(KategoriMousekeyboard activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,
                activity.items);
        intent = activity.getIntent();
        // Taken from the intent that started the activity; it is null if that intent had no Email
        // extra, and it is passed on unchanged by the click listener.
        userEmail = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File root = Environment.getExternalStorageDirectory();
        File myDir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists())    //jika folder belum pernah dibuat,jalankan perintah mkdirs()
        {
            myDir.mkdirs();
        }
        // If this returns null, createStatement throws a NullPointerException, the catch below
        // prints it, the finally skips closing, and the list stays empty.
        Connection conn = activity.connector.getConnection();
        try {

            Statement stmt = conn.createStatement();
            ResultSet rst2 = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEKEYBOARD' and MerekProduct='HIMAX' and Enable='True'");
            while (rst2.next()) {
                final double hargaOutlet = rst2.getDouble("HargaOutlet");
                final double jual = rst2.getDouble("HargaUser");
                final String id = rst2.getString("IdProduct");
                // The cache file is keyed only by IdProduct, so the other load tasks writing to
                // the same folder reuse an image saved here for the same id.
                final String fname = rst2.getString("IdProduct") + ".jpg";
                final String file = myDir.getPath() + File.separator +fname;

                File imageFile = new File(file);


                if (imageFile.exists()) { //jika gambar produk sudah tersimpan di folder, ambil dari file
                    final File imgFile = new File(file);
                    // decodeFile returns null for a file it cannot decode; the product is still
                    // listed, just with a null image.
                    Bitmap image  = BitmapFactory.decodeFile(imgFile.getAbsolutePath());       //bitmapkan gambar produk

                    loaded.add(new ProductItem(image, rst2.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(jual).replaceAll(",","."), rst2.getString("NamaWarna"),rst2.getString("IdProduct")));


                } else { //ambil gambar dari database lalu simpan ke folder
                    final String query="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(query);
                    imageStatement.setString(1, id);
                    ResultSet imgs = imageStatement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely,
                    // since the item is only added inside this branch.
                    if (imgs.next()) {
                        String gambarList = imgs.getString("GambarList");
                        // activity.image is shared across products, so it is reset here to keep
                        // the previous product's bitmap from being saved or listed for one whose
                        // GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT); //convert String ke byte
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length); //convert byte ke bitmap
                        }
                        // The image is saved as <IdProduct>.jpg at quality 100, the same path the
                        // check above looks for.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                final FileOutputStream out = new FileOutputStream(imageFile);
                                (activity.image ).compress(Bitmap.CompressFormat.JPEG , 100, out);      //jadikan/simpan bitmap ke dalam folder yg dituju
                                out.flush();  //flush stream penulisan
                                out.close();  //tutup stream penulisan
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rst2.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(jual).replaceAll(",","."), rst2.getString("NamaWarna"),rst2.getString("IdProduct")));

                    }
                }
            }

        }
        catch (Exception e)
        {
            // Any failure ends the loop early; products already added to loaded are still shown by
            // showProducts.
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
        // The result is always null; showProducts ignores it.
        return null;
    }

    /**
     * Runs on the UI thread after loading. The adapter was built over activity.items, so clearing
     * it and then appending loaded refreshes what the list shows before the adapter is set.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener keeps this task to reach the activity and userEmail when a row is tapped.
        activity.categoryList.setOnItemClickListener(new HimaxItemClickListener6(LoadHimaxProductsTask2.this));
    }
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    protected String doInBackground(String... params) {
        // Runs on a worker thread, so the database and file work in loadProducts stays off the UI
        // thread.
        return loadProducts( params);
    }
    @Override
    protected void onPostExecute(String result) {
        showProducts( result);
    }
}

/*
 * Loads the enabled PONSEL products of brand CANON from ViewProduct on a background thread. Each
 * product's image comes from a JPEG cache file on external storage, or on a miss is decoded from
 * Base64 in tbProduct and then written to that cache. onPreExecute shows the progress bar and
 * doInBackground collects rows into loaded. onPostExecute then runs on the UI thread: it hides the
 * bar, moves the rows into the activity's items, sets the adapter on categoryList and installs
 * CanonItemClickListener4, which reads this task's activity and email. Decoded database images
 * pass through the activity's shared image and imageData fields.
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

public class CanonProductLoader5 extends AsyncTask<String, Void, String> {
    final KategoriPonsel activity;
    ProdukAdapter adapter;
    /**
     * Rows built on the background thread, kept apart from activity.items, which is only filled in
     * onPostExecute on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which the price code below turns into dots, so 1250000.0
     * formats as "1,250,000" and is listed as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public CanonProductLoader5(KategoriPonsel activity) {
        this.activity = activity;
        // Built over activity.items, the same list that onPostExecute appends the loaded rows to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        // Null when the launching intent has no Email extra; the click listener passes it on to
        // each detail screen.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        //Mengambil sd card
        File sdcard = Environment.getExternalStorageDirectory();

        //Membuat folder
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");

        // The mkdirs result is not checked. If the folder is still missing, every cache lookup
        // misses, images come from the database, and writing the cache file throws an IOException
        // that is caught while the product is still listed.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // If connect returns null, createStatement throws, the catch below logs it, and the list
        // comes out empty.
        Connection conn = activity.connector.connect();
        try {
            Statement st = conn.createStatement();
            ResultSet rsCat = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                    "KategoriProduct='PONSEL' and MerekProduct='CANON' and Enable='True'");

            // An exception anywhere in this loop ends it; rows already in loaded are still shown.
            while (rsCat.next()){
                double hrgoutlet = (rsCat.getDouble("HargaOutlet"));
                double hrguser   = (rsCat.getDouble("HargaUser"));
                String idProduct = rsCat.getString("IdProduct");
                // The cache file is named after the product id, so id P01 maps to P01.jpg inside
                // the folder above.
                String id = rsCat.getString("IdProduct") + ".jpg";
                String path = folder.getPath() +File.separator+ id;

                File externalFolder = new File(path);

                if (externalFolder.exists()){
                    // decodeFile gives null for a file it cannot decode, and the product is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(externalFolder.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, rsCat.getString("NamaProduct") ,
                            priceFormat.format(hrgoutlet).replaceAll(",", ".") ,
                            priceFormat.format(hrguser).replaceAll(",", "."),
                            rsCat.getString("NamaWarna"),
                            rsCat.getString("IdProduct")));
                }
                 else // Jika tidak ada di memory external, baca dari database
                {
                    String sqlGbr = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // The id is bound as a parameter, not concatenated into the SQL.
                    PreparedStatement stGbr = conn.prepareStatement(sqlGbr);
                    stGbr.setString(1, idProduct);
                    ResultSet rsGambar = stGbr.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (rsGambar.next()){ //Jika terdapat hasil
                        String gambarList = rsGambar.getString("GambarList");
                        // Reset for each row so that a null GambarList never reuses the previous
                        // product's image.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // ends the whole loop through the outer catch.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }

                        // Saved as a quality-100 JPEG so the next load takes the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(externalFolder);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        //tambah ke container data hasil dari database
                        loaded.add(new ProductItem(activity.image, rsCat.getString("NamaProduct") ,
                                priceFormat.format(hrgoutlet).replaceAll(",", ".") ,
                                priceFormat.format(hrguser).replaceAll(",", "."),
                                rsCat.getString("NamaWarna"),
                                rsCat.getString("IdProduct")));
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
        // The result is unused; onPostExecute reads loaded instead.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before the loaded rows are appended to activity.items, the list the adapter was
        // built over.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter); //Menampilkan hasil textdata ke layar

        //klik item listview untuk membuka detail produk
        activity.categoryList.setOnItemClickListener(new CanonItemClickListener4(this));
    }
}

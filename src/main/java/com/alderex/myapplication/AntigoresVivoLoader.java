/*
 * Loads the enabled products with brand VIVO and category ANTIGORES into the KategoriAntigores
 * list. onPreExecute shows the progress bar, doInBackground runs loadProducts on a worker thread,
 * and onPostExecute passes control to showProducts on the UI thread. For each ViewProduct row,
 * loadProducts takes the picture from a JPEG cached on external storage, or else decodes the
 * Base64 GambarList from tbProduct and caches it, and appends a ProductItem to loaded.
 * showProducts then copies loaded into activity.products and attaches the adapter and an
 * AntigoresVivoItemClickListener. Rows use the activity's productBitmap and imageBytes fields as
 * shared scratch space.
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

public class AntigoresVivoLoader extends AsyncTask {

    final KategoriAntigores activity;
    ProdukAdapter adapter;
    /**
     * Only loadProducts fills this, on the worker thread, and only showProducts reads it, on the
     * UI thread, so the list the view shows is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which are then turned into dots: 25000.0
     * formats as 25,000 and is shown as 25.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AntigoresVivoLoader(KategoriAntigores activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added in showProducts appear once
        // showProducts attaches the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,
                activity.products);
        intent = activity.getIntent();
        // This is read once from the launching intent and is null if that intent has no Email
        // extra.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        // set folder
        File root = Environment.getExternalStorageDirectory();
        // The cache folder is Android/Data/com.waw.app under the external storage root. If mkdirs
        // fails, the later cache write throws an IOException that is caught for that row alone.
        File fileLocation = new File(root.toString()+"/Android/Data", "com.waw.app");
        if(!fileLocation.exists())
        {
            fileLocation.mkdirs();
        }

        double hargaOutlet, hargaUser;
        String stringPrice;
        // The connection comes from activity.connector, not from productHelper as in the
        // other loaders.
        Connection conn4 = activity.connector.getConnection();
        try {
            // If getConnection returned null, this call throws, the catch below logs it, and the
            // list stays empty.
            Statement stmt5 = conn4.createStatement();
            ResultSet rs5 = stmt5.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='VIVO' and Enable='True'");

            while (rs5.next()) {

                hargaOutlet = rs5.getDouble("HargaOutlet");
                hargaUser = rs5.getDouble("HargaUser");
                stringPrice = rs5.getString("IdProduct");

                // Each product has one cache file named from its IdProduct, so a product with ID
                // AB1 is cached as AB1.jpg.
                String fileName = rs5.getString("IdProduct") + ".jpg";
                String picturePath = fileLocation.getPath()+ File.separator +fileName;
                File thumbnailFile = new File(picturePath);


                if (thumbnailFile.exists()) {
                    // use photo on phone
                    Bitmap bm = BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath());
                    // decodeFile returns null for a file it cannot read as an image, and the row
                    // is then listed with a null picture.
                    loaded.add(new ProductItem(
                            bm,
                            rs5.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",", "."),
                            numberFormat.format(hargaUser).replaceAll(",", "."),
                            rs5.getString("NamaWarna"),
                            rs5.getString("IdProduct")
                    ));
                } else {
                    // use photo from server
                    String query4 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt4 = conn4.prepareStatement(query4);
                    stmt4.setString(1, stringPrice);
                    // This extra query runs once for each product whose picture is not cached yet.
                    ResultSet rs4 = stmt4.executeQuery();

                    // save photo to phone
                    if (rs4.next()) {
                        // A product with no tbProduct row is never added, because the add below
                        // sits inside this branch.
                        String gambarList = rs4.getString("GambarList");
                        // productBitmap is shared across rows, so it is reset here. Without the
                        // reset, a null GambarList would reuse the previous product's picture.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws IllegalArgumentException, which
                            // ends the whole loop at the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // The image is saved as JPEG at quality 100, so later loads of this
                        // product take the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(thumbnailFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close(); //close stream
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(
                                activity.productBitmap,
                                rs5.getString("NamaProduct"),
                                numberFormat.format(hargaOutlet).replaceAll(",", "."),
                                numberFormat.format(hargaUser).replaceAll(",", "."),
                                rs5.getString("NamaWarna"),
                                rs5.getString("IdProduct")
                        ));

                    }
                }
            }
        }catch (Exception ex) {
            // Items added before a failure stay in loaded, so a partial list is still shown.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (conn4 != null){
                try{
                    conn4.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is always null, because the products reach the UI through loaded.
        return null;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // This runs on a worker thread, which keeps the database and file work in loadProducts off
        // the UI thread.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first drops the rows of an earlier load before the new ones are added.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.antigoresListView.setAdapter(adapter);
        // The listener gets this loader so that it can reach the activity and the email when a row
        // is tapped.
        activity.antigoresListView.setOnItemClickListener(new AntigoresVivoItemClickListener(this));
    }

}

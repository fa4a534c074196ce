/*
 * Lists the enabled ACER projectors in KategoriProyektor's list view. onPreExecute shows the
 * progress bar, doInBackground builds ProductItems into loaded off the UI thread, and
 * onPostExecute copies them into activity.products, sets the adapter and adds a click listener
 * that opens the product detail. Images are cached on external storage as one JPEG per product id,
 * so the image column is queried only for products with no cached file.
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

public class AcerProjectorLoadTask extends AsyncTask<String, Void, String> {
    final KategoriProyektor activity;
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which the loop turns into dots: 1250000.0 formats as
     * "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Written only in doInBackground and read only in onPostExecute, so the background thread
     * never touches activity.products.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AcerProjectorLoadTask(KategoriProyektor activity) {
        this.activity = activity;
        // Wraps activity.products, the list the loop's items are copied into, so they appear once
        // the adapter is set.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk, activity.products);
        // The Email extra is captured once here; it is null when the launching intent lacks it,
        // and that null is passed on to the detail screen.
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();

        // ProjectorLoadTask builds the same folder and file names, so an image cached here is
        // reused when it lists the same product.
        File appFolder = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!appFolder.exists()){
            appFolder.mkdirs();
        }

        Connection con = activity.connector.getConnection();

        try {
            Statement st = con.createStatement();
            ResultSet rsHarga = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PROYEKTOR' and MerekProduct='ACER' and Enable='True'");
            // A product is added only if its cache file exists or tbProduct has a row for it;
            // otherwise it is left out without any message.
            while (rsHarga.next()) {
                 double hargaOutlet = rsHarga.getDouble("HargaOutlet");
                 double hargaUser = rsHarga.getDouble("HargaUser");
                 String iProduct = rsHarga.getString("IdProduct");
                 String outletHargaS = priceFormat.format(hargaOutlet);
                 String userHargaS = priceFormat.format(hargaUser);

                String fileName =  rsHarga.getString("IdProduct") + ".jpg";
                String pathFile =  appFolder.getPath()  + File.separator + fileName;
                File imgFile = new  File(pathFile);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imgFile.exists()) {
                    // decodeFile returns null for a file it cannot decode; the item is still
                    // added, with a null image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rsHarga.getString("NamaProduct"), outletHargaS.replaceAll(",", "."), userHargaS.replaceAll(",", "."), rsHarga.getString("NamaWarna"),rsHarga.getString("IdProduct")));

                }

                else {

                    String SQL = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st3 = con.prepareStatement(SQL);
                    st3.setString(1, iProduct);
                    ResultSet rs3 = st3.executeQuery();
                    if (rs3.next()) {
                        String gambarList = rs3.getString("GambarList");
                        // activity.bitmap is shared by all rows, so it is reset first; otherwise a
                        // product with a null GambarList would carry the previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch handles, ending the whole loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                // Once this file is written, later runs take the imgFile.exists()
                                // branch and skip the tbProduct query for this product.
                                FileOutputStream out = new FileOutputStream(imgFile);
                                // Use the compress method on the BitMap object to write image to the OutputStream
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rsHarga.getString("NamaProduct"), outletHargaS.replaceAll(",", "."),userHargaS.replaceAll(",", "."), rsHarga.getString("NamaWarna"),rsHarga.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e){
            // Any failure, including a null connection from getConnection, ends the loop here;
            // items added to loaded before it are still shown.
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

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // The copy happens here on the UI thread, after clear, so the list the adapter wraps is
        // changed only on that thread.
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        // The listener keeps this task to reach the activity and the email captured in the
        // constructor.
        activity.productListView.setOnItemClickListener(new AcerItemClickListener5(this));
    }
}

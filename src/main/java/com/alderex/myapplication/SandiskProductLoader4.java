/*
 * Loads the enabled SANDISK tablet products from the database in the background and lists them in
 * the tablet activity. onPreExecute shows the progress bar. doInBackground then runs loadProducts
 * off the UI thread to fill the loaded list. onPostExecute calls showProducts on the UI thread,
 * which copies those items into activity.products, binds the adapter and sets the row click
 * listener. Each product image is read from a JPEG cache file named after its IdProduct; failing
 * that, it is fetched as Base64 from tbProduct, decoded and written to that cache.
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

public class SandiskProductLoader4 extends AsyncTask {

    /**
     * Built in the constructor over activity.products, the same list that showProducts later
     * fills.
     */
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread by loadProducts. It is read on the UI thread by
     * showProducts, which AsyncTask runs after doInBackground returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final KategoriTablet activity;
    final Intent intent;
    /**
     * Read from the "Email" extra of the activity's launching intent, null if absent, and
     * forwarded to DetailProduct by the click listener.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, and loadProducts turns those commas into
     * dots.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SandiskProductLoader4(KategoriTablet tablet) {
        adapter = new ProdukAdapter(tablet, R.layout.posisiproduk, tablet.products);
        activity = tablet;
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {
        File sdCard = Environment.getExternalStorageDirectory();
        String PhotoPath = sdCard.toString() + "/Android/Data";
        File dir = new File(PhotoPath, "com.waw.app");
        // The cache directory is created on the first load, and later loads find their images
        // already stored there.
        if (!dir.exists())
            dir.mkdirs();



        // If connect returns null, createStatement throws inside the try and the load ends with an
        // empty list.
        Connection con = activity.connector.connect();

        try {
            Statement st = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct where KategoriProduct='TABLET' " +
                    "and MerekProduct='SANDISK' and Enable='True'";

            ResultSet rs = st.executeQuery(query);

            // An exception on any row ends the loop. Products added before it stay in loaded and
            // are still shown.
            while(rs.next()){

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double harga = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                // For example, IdProduct P01 maps to P01.jpg inside the cache directory.
                String filename = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + filename;

                // use the cached image if present, otherwise fetch it from the database and cache it
                File file = new File(path);
                if(file.exists()){
                    // A cached file that will not decode gives a null bitmap, and the product is
                    // still listed.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // For example, HargaOutlet 2500000.0 formats as "2,500,000" and is stored as
                    // "2.500.000". HargaUser goes through the same steps.
                    loaded.add(
                            new ProductItem(bitmap,
                                    rs.getString("NamaProduct"),
                                    priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                    priceFormat.format(harga).replaceAll(",", "."),
                                    rs.getString("NamaWarna"), rs.getString("IdProduct"))
                    );
                }
                else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    // The id is bound as a parameter rather than joined into the SQL text.
                    PreparedStatement stat = con.prepareStatement(query2);
                    stat.setString(1, id);
                    ResultSet rs2 = stat.executeQuery();

                    // When tbProduct has no row for this id, the product is left out of the list
                    // entirely.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Resetting the activity's bitmap stops the previous product's image from
                        // being reused when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // activity.imageBytes and activity.bitmap are written from the worker
                            // thread and keep the last fetched image after the load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }


                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);

                                // The next load decodes this file instead of querying tbProduct
                                // for the image again.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // save bitmap in external storage

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // This also runs when the bitmap is null, so a product with a missing or
                        // undecodable image is listed without one.
                        loaded.add(
                                new ProductItem(activity.bitmap,
                                        rs.getString("NamaProduct"),
                                        priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                        priceFormat.format(harga).replaceAll(",", "."),
                                        rs.getString("NamaWarna"), rs.getString("IdProduct"))
                        );

                    }
                }
            }

        }
        catch(Exception e){
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(con != null) {
                try {
                    con.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is always null, and showProducts never reads it.
        return null;
    }
    protected void showProducts(String response) {

        activity.progressBar.setVisibility(View.GONE);

        // The adapter is emptied before the loaded items are appended to activity.products, the
        // list it was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.tabletList.setAdapter(adapter);

        // Row taps go to SandiskItemClickListener13, which reads this loader's activity and email.
        activity.tabletList.setOnItemClickListener(new SandiskItemClickListener13(this));

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // loadProducts does not read its arguments.
        return loadProducts((String[]) params);
    }
    @Override
    protected void onPostExecute(Object response) {
        showProducts((String) response);
    }
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar stays visible for the whole load
        // until showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

/*
 * Loads the enabled ACER headset rows from ViewProduct on a background thread and shows them in
 * the ProdukAcer list. onPreExecute shows the loading bar, doInBackground runs loadProducts to
 * fill the private loaded list, and onPostExecute runs showProducts, which hides the bar, copies
 * loaded into activity.products and installs the adapter and a HeadsetItemClickListener. Each
 * image comes from a JPEG cache on external storage named after IdProduct. On a miss it is decoded
 * from tbProduct's Base64 GambarList column, through the activity's shared image and imageBytes
 * fields, and written to that cache.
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

public class AcerHeadsetProductTask extends AsyncTask {
    ProdukAdapter adapter;
    final ProdukAcer activity;
    final Intent intent;
    final String email;

    public AcerHeadsetProductTask( ProdukAcer activity) {
        super();
        this.activity = activity;
        // These depend on the activity, so they are set once it is known
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Read once here, then handed by the click listener to DetailProduct as its "Email" extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * Used only inside loadProducts. With Locale.ENGLISH, 1250000.0 formats as "1,250,000", which
     * the later replaceAll turns into "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    // Rows read in the background; copied into activity.products on the UI thread.
    private final List<ProductItem> loaded = new ArrayList<ProductItem>();

    protected String loadProducts(String... args) {
        File rootdirectory = Environment.getExternalStorageDirectory();
        // The cache directory is <external storage>/Android/Data/com.waw.app. If mkdirs fails, the
        // later cache write throws an IOException, which is caught, and the product is still
        // listed.
        File folder = new File(rootdirectory.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // If getConnection returns null, createStatement throws a NullPointerException that the
        // catch below takes. No products load, and the finally block skips the close.
        Connection connection = activity.dataHelper.getConnection();
        try {
            ResultSet rs = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='HEADSET' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");

                String IDProduk = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = folder.getPath() + File.separator + fileName;
                File imageFile = new File(path);
                // A cached file that exists but will not decode gives a null bitmap, and the
                // product is still added without an image.
                if (imageFile.exists()) {
                    Bitmap bmpImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmpImage, rs.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = connection.prepareStatement(imageQuery);
                    ps.setString(1, IDProduk);
                    ResultSet rs2  = ps.executeQuery();
                    // With no tbProduct row for this IdProduct, nothing is added, so the product
                    // is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so that a bitmap left by an earlier row is not reused when
                        // GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw an IllegalArgumentException,
                            // which ends the whole loop through the outer catch; rows already in
                            // loaded are still shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Once this file is written, the next load takes the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result passed on to showProducts is null on every path, and showProducts does not
        // read it.
        return null;
    }

    protected void showProducts(String result) {

        activity.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        // The adapter was given activity.products when it was built, so the rows copied in here
        // are what it lists once it is set on productList.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new HeadsetItemClickListener(this));

    }

    protected void updateProgress(String... args) {
        super.onProgressUpdate(args);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The argument array must be a String[] at runtime, or this cast throws a
        // ClassCastException.
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}

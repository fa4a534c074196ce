/*
 * Loads the enabled ASUS products in the MONITOR category from ViewProduct in the background,
 * producing one ProductItem per row, then shows them in the ProdukAsus list with a tap handler.
 * Images come from a JPEG cache file named after the product id when it exists. Otherwise the
 * Base64 image is fetched from tbProduct, decoded and saved back to the cache. Results gather in
 * the loaded list off the UI thread and are copied into activity.products only after the
 * background work ends. The activity's productBitmap and imageBytes fields serve as scratch space
 * for each image that is not cached.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.widget.ListView;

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

public class MonitorProductLoader2 extends AsyncTask {
    /**
     * Provides the connector, progress bar, product list and image scratch fields, and is the
     * context the detail screen is started from.
     */
    final ProdukAsus activity;
    Intent intent;
    /**
     * Read from the launching intent's Email extra, null if it is missing, and handed on by the
     * click listener.
     */
    String email;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the worker thread and consumed once by populateList on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Commas from the English grouping are replaced with dots: 2500000.0 becomes 2,500,000 and
     * then 2.500.000.
     */
    NumberFormat numberFormat;

    public MonitorProductLoader2(ProdukAsus activity) {
        this.activity = activity;
        // Wraps activity.products, so rows added after loading are what the list shows once this
        // adapter is attached.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(Object[] objects) {
        // The arguments are passed through unused, and the returned result is always null.
        return this.loadProducts((String[]) objects);
    }

    protected String loadProducts(String... params) {
        // Should the folder not be created, the later FileOutputStream throws an IOException,
        // which is caught, and the product is still listed.
        File sdcard = Environment.getExternalStorageDirectory();
        File myDir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try; the catch logs it and an
        // empty list is shown.
        Connection connection = this.activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and KategoriProduct='MONITOR' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            // An exception anywhere in the loop stops it, yet products gathered so far are still
            // displayed by populateList.
            while (rs.next()) {
                double HrgOutlet = rs.getDouble("HargaOutlet");
                double HrgKonsumen = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // The cache name is the product id with .jpg appended, so id P001 becomes
                // P001.jpg.
                String namafile = rs.getString("IdProduct") + ".jpg";
                String absolutepath = myDir.getPath() + File.separator + namafile;
                File imagefile = new File(absolutepath);
                // From the cache: an undecodable file makes decodeFile return null, and the
                // product is listed without an image.
                if (imagefile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(HrgOutlet).replaceAll(",", "."),
                            numberFormat.format(HrgKonsumen).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    // Not cached: only this product's image column is queried, binding the id as a
                    // parameter on the same connection.
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(query1);
                    statement1.setString(1, idProduct);
                    ResultSet rs1 = statement1.executeQuery();
                    // A product with no tbProduct row is skipped and never added to the list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared so that a null GambarList cannot leave the previous product's
                        // image in place.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // decodeByteArray gives null if the Base64-decoded bytes do not form a
                            // supported image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Written back at quality 100 so the next run reads it from the cache.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imagefile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even with a null image. The order is image, name, outlet price,
                        // user price, colour and id.
                        loaded.add(new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"),
                                numberFormat.format(HrgOutlet).replaceAll(",", "."),
                                numberFormat.format(HrgKonsumen).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }


        } catch (Exception ex) {
            // Logging instead of rethrowing lets doInBackground complete, so onPostExecute still
            // hides the progress bar.
            ex.printStackTrace();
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

        return null;
    }

    /**
     * Called on the UI thread before the background work begins.
     */
    protected void onPreExecute() {
        // Show a progress bar
        this.activity.progressBar.setVisibility(ListView.VISIBLE);
    }

    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        this.reportProgress((String[]) progress);
    }

    @Override
    protected void onPostExecute(Object result) {
        // result is always null; populateList does not read it.
        this.populateList((String) result);
    }

    protected void populateList(String result) {
        // Hide progress bar and display loaded images
        this.activity.progressBar.setVisibility(ListView.GONE);

        // This runs on the UI thread, so activity.products is only ever modified here, after the
        // worker has finished.
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // Any earlier listener is replaced; tapping a row opens DetailProduct with that row's data
        // and this loader's email.
        this.activity.productList.setOnItemClickListener(new MonitorItemClickListener3(this));
    }
}

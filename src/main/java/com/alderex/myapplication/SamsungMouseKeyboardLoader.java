/*
 * Runs as an AsyncTask in three steps. onPreExecute shows the progress bar; doInBackground calls
 * loadProducts, which queries the category and fills the loaded list; onPostExecute calls
 * showProducts, which moves that list into activity.productList and binds the list view. Each
 * image is read from a JPEG file named by product id in external storage when present. Otherwise
 * it is fetched as Base64 from tbProduct, decoded and written to that file, so later loads read it
 * from disk. The email from the launching intent travels to MouseKeyboardClickListener, which
 * opens DetailProduct for the tapped row.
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
 * Loads enabled SAMSUNG MOUSEKEYBOARD products in the background, then adds them to
 * activity.productList and binds them to activity.productListView.
 */
public class SamsungMouseKeyboardLoader extends AsyncTask<String, String, String> {

    /**
     * The owning screen supplies the database connector, the product list and view, and the
     * progress bar. It also holds the productBitmap and imageBytes fields that loadProducts
     * overwrites for each image it fetches.
     */
    final ProdukSamsung activity;

    /**
     * The adapter is built over activity.productList, so its rows are whatever that list holds
     * when showProducts sets it on the view.
     */
    ProdukAdapter adapter;
    /**
     * The list is filled only on the worker thread by loadProducts and read by showProducts
     * afterwards. AsyncTask runs onPostExecute after doInBackground returns, so the list is
     * complete when it is read.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * This is the Email extra of the intent that started the activity, or null if there was none.
     * The click listener passes it on to DetailProduct.
     */
    final String email;

    /**
     * The locale is fixed to English so the grouping separator is always a comma, whatever the
     * device locale; the replaceAll calls below depend on that.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SamsungMouseKeyboardLoader(ProdukSamsung activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the worker thread and returns null on every path; results reach the UI through the
     * loaded list. An exception while querying or reading stops the loop, and the rows added
     * before it are still shown.
     */
    protected String loadProducts(String... args) {

        //Get Android storage media
        File sdCard = Environment.getExternalStorageDirectory();

        //Full Path Global
        final File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");

        //Membuat directory baru jika directory tidak ada
        if (!dir.exists()) {
            // If the directory cannot be created, the later FileOutputStream throws an
            // IOException. That exception is caught per image, so the product is still listed.
            dir.mkdirs();
        }

        //Koneksi ke database
        Connection connection = activity.dbConnector.connect();

        //Memilih spesifikasi produk yang dibutuhkan dari database berhubungan dengan enable
        String mousekeyboardquery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SAMSUNG' and KategoriProduct='MOUSEKEYBOARD' and Enable='True'";

        //Pengambilan spesifikasi product dan foto product dari database
        try {
            // Only SAMSUNG MOUSEKEYBOARD rows whose Enable column is 'True' are returned. If
            // connect() gave null, this throws a NullPointerException that the outer catch prints,
            // and nothing is loaded.
            ResultSet result = connection.createStatement().executeQuery(mousekeyboardquery);

            while (result.next()) {
                // HargaOutlet is taken as the wholesale price and HargaUser as the retail price; a
                // SQL NULL reads as 0.0.
                double priceWholeSale = result.getDouble("HargaOutlet");
                double priceRetail = result.getDouble("HargaUser");

                String idPro = result.getString("IdProduct");

                // The cache file is named by product id, so id A12 maps to A12.jpg in the cache
                // directory.
                String imageFile = result.getString("IdProduct") + ".jpg";

                String fullImagePath = dir.getPath() + File.separator + imageFile;

                File file_path = new File(fullImagePath);

                // On a cache hit the image is decoded from disk and no second query runs.
                // decodeFile returns null for an unreadable file, and the item is then listed
                // without an image.
                if (file_path.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file_path.getAbsolutePath());

                    // Each price is formatted with English grouping and the commas are then
                    // replaced by dots, so 1500000.0 becomes 1,500,000 and then 1.500.000. The
                    // arguments are the bitmap, NamaProduct, the wholesale price, the retail
                    // price, NamaWarna and IdProduct.
                    loaded.add(new ProductItem (bitmap, result.getString("NamaProduct"),
                            priceFormat.format(priceWholeSale).replaceAll(",","."),
                            priceFormat.format(priceRetail).replaceAll(",","."),
                            result.getString("NamaWarna"),
                            result.getString("IdProduct")));
                }
                else {
                    // On a cache miss, the stored image is looked up for this one product, with
                    // the id bound as a parameter.
                    PreparedStatement imageQuery = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageQuery.setString(1, idPro);

                    ResultSet resultGambar = imageQuery.executeQuery();

                    // A product with no tbProduct row is skipped and does not appear in the list.
                    if (resultGambar.next()) {
                        String gambarList = resultGambar.getString("GambarList");
                        // The field is reset first so that a bitmap from an earlier row is not
                        // reused when GambarList is null.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // GambarList holds the image as Base64 text. Malformed input makes
                            // Base64.decode throw IllegalArgumentException, which ends the whole
                            // loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            // decodeByteArray returns null when the bytes are not an image format
                            // it can read.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file_path);

                                // The image is written as JPEG at quality 100 to the path checked
                                // above, so the next run takes the cache-hit branch for this
                                // product.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The product is listed even when productBitmap is null, that is, when
                        // GambarList was null or did not decode.
                        loaded.add(new ProductItem (activity.productBitmap, result.getString("NamaProduct"),
                                priceFormat.format(priceWholeSale).replaceAll(",","."),
                                priceFormat.format(priceRetail).replaceAll(",","."),
                                result.getString("NamaWarna"),
                                result.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // The error is only printed. The task still completes, and onPostExecute shows
            // whatever was added before the failure.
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

    protected void showProducts(String args) {
        // Runs on the UI thread after loadProducts finishes, which is why views are touched only
        // here and in onPreExecute.
        activity.progressBar.setVisibility(View.GONE);
        //clear MouseKeyboard bila sudah pernah digunakan
        adapter.clear();
        // productList is the list the adapter wraps, so these items become the rows once the
        // adapter is set below.
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // Each run installs a new listener that holds this loader, so taps use this run's email.
        activity.productListView.setOnItemClickListener(new MouseKeyboardClickListener(this));
    }

    protected void updateProgress(String... args) {
        // Forwards to AsyncTask's base onProgressUpdate, which does nothing with the values.
        super.onProgressUpdate(args);
    }

    @Override
    protected String doInBackground(String[] objects) {
        // Executes off the UI thread; the null that loadProducts returns is what onPostExecute
        // receives.
        return loadProducts(objects);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before doInBackground starts; showProducts hides it again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String[] values) {
        updateProgress(values);
    }
}

/*
 * Loads the enabled BROTHER products in category KOMPUTER from the database on a background thread
 * and shows them in the activity's product list. Each product's image comes from a JPEG cache file
 * on external storage when one exists. Otherwise it is decoded from Base64 text in tbProduct and
 * written to that file. Rows gather in a private list and reach activity.products only in
 * onPostExecute, which then attaches the adapter and a click listener that opens the detail
 * screen. The background work also writes the activity's productBitmap and imageBytes fields.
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

public class BrotherLoaderFive extends AsyncTask<String, String, String> {

    final ProdukBrother activity;
    /**
     * Locale.ENGLISH groups digits with commas, which each row turns into dots: a price of
     * 1250000.0 formats as 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Rows collect here on the background thread and are copied into activity.products on the UI
     * thread, so the list the adapter shows does not change while loading runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * The adapter wraps activity.products, so rows added there after loading are what it shows
     * once attached. Email comes from the launching intent and is passed on to the detail screen.
     */
    public BrotherLoaderFive(ProdukBrother activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(
                activity,
                R.layout.posisiproduk,
                activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before loading starts; onPostExecute hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... args) {
        return loadProducts(args);
    }

    protected String loadProducts(String... args) {
        // Images are cached in Android/Data/com.waw.app under the external storage root, and
        // mkdirs also creates any missing parent folders.
        File root = Environment.getExternalStorageDirectory();
        File dir;
        dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If this yields null, createStatement throws inside the try and the catch absorbs it. The
        // finally then skips the close, and the list comes up empty.
        Connection connect = activity.connector.getConnection();
        try {
            Statement stmt = connect.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='BROTHER' and KategoriProduct='KOMPUTER' and Enable='True'";
            ResultSet productrs = stmt.executeQuery(sql);
            String idProduct;
            while (productrs.next()) {
                // JDBC getDouble returns 0 for a NULL price, so such a price is shown as 0.
                double produkhargao = productrs.getDouble("HargaOutlet");
                double produkharga = productrs.getDouble("HargaUser");
                idProduct = productrs.getString("IdProduct");

                // The cache file is named after the product id, so product P01 maps to
                // com.waw.app/P01.jpg in both branches below.
                String fileName = productrs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + fileName;

                File imageFile = new File(path);

                if (imageFile.exists()){
                    // A cache file that does not decode gives a null bitmap; the product is still
                    // listed, without an image.
                    Bitmap bit = BitmapFactory.decodeFile(imageFile.getAbsolutePath()); // decode path to bitmap

                    loaded.add(new ProductItem(
                            bit,
                            productrs.getString("NamaProduct"),
                            priceFormat.format(produkhargao).replaceAll(",", "."),
                            priceFormat.format(produkharga).replaceAll(",", "."),
                            productrs.getString("NamaWarna"),
                            productrs.getString("IdProduct")
                    ));
                }else{
                    String sqlP = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement psP = connect.prepareStatement(sqlP);
                    psP.setString(1, idProduct);
                    ResultSet rsP = psP.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (rsP.next()){
                        String gambarList = rsP.getString("GambarList");
                        // This is reset for each row, so a NULL GambarList lists the product
                        // without an image rather than with the previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // Writing the decoded image back as JPEG lets the next load take the
                        // cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(imageFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG,100,outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(
                                activity.productBitmap,
                                productrs.getString("NamaProduct"),
                                priceFormat.format(produkhargao).replaceAll(",", "."),
                                priceFormat.format(produkharga).replaceAll(",", "."),
                                productrs.getString("NamaWarna"),
                                productrs.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception e){
            // Any failure ends the whole loop. Products read before it stay in loaded and are
            // still shown by onPostExecute.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing before addAll keeps rows from an earlier load out of the list, and the adapter
        // is attached only once the new rows are in.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task, so a click can reach its activity and the email read in
        // the constructor.
        activity.productList.setOnItemClickListener(new KomputerItemClickListener5(this));
    }
}

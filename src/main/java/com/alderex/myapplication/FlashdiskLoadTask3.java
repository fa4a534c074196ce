/*
 * Loads the enabled products of one fixed brand in the FLASHDISK category from the database off
 * the UI thread and shows them in the activity's product list. The constructor captures the
 * activity, its Email extra and an adapter over activity.products. doInBackground fills the
 * private loaded list, and onPostExecute moves those rows into activity.products, installs the
 * adapter and sets a click listener that opens the detail screen. Product images are cached as
 * JPEG files on external storage named by product id, so only uncached products need a second
 * query. While it runs, the task writes activity.productBitmap and activity.imageBytes.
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

public class FlashdiskLoadTask3 extends AsyncTask<String, String, String> {

    final ProdukBrother activity;
    /**
     * Read from the activity's launching intent; it is null if that extra was absent, and is
     * handed on unchanged to the detail screen by the click listener.
     */
    final String email;
    final NumberFormat numberFormat;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and read only in showProducts after loading ends, so
     * activity.products is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public FlashdiskLoadTask3(ProdukBrother activity) {
        // The English locale groups thousands with commas, which loadProducts then turns into
        // dots.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        this.activity = activity;
        // The adapter wraps activity.products, the same list showProducts adds the loaded rows to.
        adapter = new ProdukAdapter(
                this.activity, R.layout.posisiproduk, this.activity.products
        );

        intent = this.activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null; its result is the rows left in loaded. Any exception ends the loop, but
     * rows added before it stay in loaded and are still shown.
     */
    protected String loadProducts(String... params) {
        File gambar_dir = Environment.getExternalStorageDirectory();
        // Cache folder is the external storage root plus /Android/Data and a fixed subfolder; a
        // product with id P01 is cached as P01.jpg there.
        File image_dir = new File(gambar_dir.toString()+"/Android/Data", "com.waw.app");
        if (!image_dir.exists()) {
            image_dir.mkdirs();
        }

        // If getConnection returns null, createStatement throws, the catch logs it, the close is
        // skipped and loaded stays empty.
        Connection con = activity.connector.getConnection();
        Statement st;
        PreparedStatement ps;
        ResultSet rs, rs1;

        try {
            st = con.createStatement();
            rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='BROTHER' and KategoriProduct='FLASHDISK' and Enable='True'");
            while (rs.next()) {
                // Prices go double to string to Float before formatting: 15000.0 formats as 15,000
                // and becomes 15.000 after the comma swap.
                String HrgOutlet = rs.getDouble("HargaOutlet") + "";
                String HrgUser = rs.getDouble("HargaUser") + "";
                String IdPro = rs.getString("IdProduct");

                //Select Gambar

                String namaIdProduct = rs.getString("IdProduct") + ".jpg";
                String absolutePath = image_dir.getPath() + File.separator + namaIdProduct;

                File file = new File(absolutePath);

                // A cached file is used as is; if it no longer decodes, decodeFile gives null and
                // the row is listed without an image.
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    loaded.add(new ProductItem(
                            bitmap,
                            rs.getString("NamaProduct"), numberFormat.format(Float.valueOf(HrgOutlet)).replaceAll(",", "."),
                            numberFormat.format(Float.valueOf(HrgUser)).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")
                    ));
                } else {
                    // not cached yet: load the image from the database and save it as JPEG
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    ps = con.prepareStatement(imageQuery);
                    ps.setString(1, IdPro);
                    rs1 = ps.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Reset so a bitmap decoded for an earlier product is not reused when this
                        // product has no image.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        //Buat File
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added with a null bitmap when GambarList is null or its bytes do not
                        // decode.
                        loaded.add(new ProductItem(
                                activity.productBitmap,
                                rs.getString("NamaProduct"), numberFormat.format(Float.valueOf(HrgOutlet)).replaceAll(",", "."),
                                numberFormat.format(Float.valueOf(HrgUser)).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")
                        ));
                    }

                }

            }
        } catch (Exception e) {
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

    /**
     * Runs on the UI thread after loadProducts; result is always null and is not read.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing happens before the loaded rows are appended, and the adapter is set only after
        // both steps.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task so it can reach the activity and the email.
        activity.productList.setOnItemClickListener(new FlashdiskItemClickListener5(FlashdiskLoadTask3.this));
    }

    protected void reportProgress(String... params) {
        super.onProgressUpdate(params);
    }

    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    protected void onPostExecute(String result) {
        showProducts(result);
    }

    /**
     * Shows the spinner on the UI thread before loading starts; showProducts hides it again.
     */
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void onProgressUpdate(String... params) {
        reportProgress(params);
    }
}

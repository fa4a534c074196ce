/*
 * Lists the enabled ASUS POWERBANK products. onPreExecute shows the progress bar, loadProducts
 * builds ProductItem rows into loaded on a worker thread, and showProducts hands them to the
 * activity's products list on the UI thread and wires clicks to PowerbankItemClickListener3.
 * Images are read from a JPEG file cache on external storage, filled from the base64 GambarList
 * column when a file is missing. The ProdukAsus fields productBitmap and imageBytes hold the
 * current row's image while it is built.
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

public class AsusPowerbankLoadTask2 extends AsyncTask {

    final ProdukAsus activity;
    /**
     * The commas that English grouping adds are swapped for dots later: 250000.0 is shown as
     * "250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final Intent intent;
    /**
     * Read from the launching intent's Email extra; PowerbankItemClickListener3 forwards it to
     * DetailProduct.
     */
    final String email;

    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read by showProducts only after loading has finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AsusPowerbankLoadTask2(ProdukAsus activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows appended there in showProducts become its
        // data.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null. A failure keeps the rows gathered so far and stops the remaining ones.
     */
    protected String loadProducts(String... strings) {

        File sdCard = Environment.getExternalStorageDirectory();
        // Product images are cached under <external storage>/Android/Data/com.waw.app as
        // <IdProduct>.jpg.
        File folder = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A null connection makes createStatement throw, and the catch logs it; nothing is listed
        // in that case.
        Connection con = activity.connector.connect();
        try {
            // Filters on brand, category and the literal Enable value 'True'.
            ResultSet rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and KategoriProduct='POWERBANK' and Enable='True'");
            while (rs.next()) {

                double HrgOutlet= rs.getDouble("HargaOutlet");
                // Holds the HargaUser column. ProductItem receives the outlet price first and this
                // price second.
                double HrgToko= rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = folder.getPath() + File.separator + fileName;
                File file = new File(path);

                // An existing file is used as is, even if it will not decode; the product is then
                // listed with a null image.
                if (file.exists()) {

                    Bitmap Gambar = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(Gambar, rs.getString("NamaProduct"), String.valueOf(priceFormat.format(HrgOutlet).replaceAll(",",".")), String.valueOf(priceFormat.format(HrgToko).replaceAll(",",".")), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    // Runs only on a cache miss, one query per uncached product.
                    String query ="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = con.prepareStatement(query);
                    ps.setString(1, idProduct);
                    ResultSet rs2 = ps.executeQuery();
                    // Without a tbProduct row the product is dropped from the list.
                    if (rs2.next()) {

                        String gambarList = rs2.getString("GambarList");
                        // Cleared on every miss so that a null GambarList does not reuse the last
                        // row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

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

                        // Added even when no image could be decoded or cached.
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), String.valueOf(priceFormat.format(HrgOutlet).replaceAll(",",".")), String.valueOf(priceFormat.format(HrgToko).replaceAll(",",".")), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, SQL or file, ends the loop at this point.
            ex.printStackTrace();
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
     * Runs on the UI thread after loading; str is always null.
     */
    protected void showProducts(String str) {
        activity.progressBar.setVisibility(View.GONE);
        // Clears the adapter, then appends the loaded rows to the list the adapter was built on.
        adapter.clear();
        activity.products.addAll(loaded);
        // Attaching the adapter after the list is filled makes the ListView draw the full result.
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new PowerbankItemClickListener3(this));
    }

    /**
     * Casts the progress values to String[] and routes them through reportProgress.
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }

    /**
     * Passes the values to AsyncTask's own onProgressUpdate.
     */
    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Runs on the worker thread; its null result reaches onPostExecute.
     */
    @Override
    protected Object doInBackground(Object[] values) {
        return loadProducts((String[]) values);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    /**
     * Shown on the UI thread before loading starts and hidden in showProducts.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

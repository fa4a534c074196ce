/*
 * Queries the enabled HP smartwatches from ViewProduct on a background thread, pairs each row with
 * an image and fills the KategoriSmartwatch product list. onPreExecute shows the progress bar, and
 * doInBackground runs loadProducts to fill loaded. onPostExecute then calls showProducts on the UI
 * thread, which moves those items into activity.products and attaches the adapter and a row-click
 * listener. Images come from a per-product JPEG under external storage, or are decoded from
 * tbProduct's Base64 column and saved there for later loads.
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

public class HpProductLoadTask extends AsyncTask {

    final KategoriSmartwatch activity;

    ProdukAdapter adapter;
    /**
     * AsyncTask runs an instance only once, so this holds the items of a single load; only
     * loadProducts adds to it.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the launching intent has no Email extra; the click listener passes it on unchanged
     * to DetailProduct.
     */
    final String email;
    // Untuk menambahkan titik pada harga di listview daftarproduk
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public HpProductLoadTask(KategoriSmartwatch activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so the loaded items appear once showProducts
        // attaches it.
        adapter = new ProdukAdapter(activity,
                R.layout.posisiproduk, activity.products);
        // Inisialisasi
        intent = activity.getIntent();
        // Ambil string dari email
        email = intent.getStringExtra("Email");
    }

    /**
     * Ignores params and always returns null. Any exception ends the loop but keeps the items
     * added so far, and the finally block closes the connection either way.
     */
    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data",
                "com.waw.app");
        // If mkdirs fails, later cache writes throw FileNotFoundException, which the IOException
        // catch absorbs, so listing still works without caching.
        if (!dir.exists())
            dir.mkdirs();

        // A null connection makes createStatement throw, the outer catch takes it, and the list
        // shows empty; finally skips close for null.
        final Connection con = activity.connector.connect();

        try {
            Statement st = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable"
                    + " from ViewProduct" + " where KategoriProduct='SMARTWATCH' and MerekProduct='HP' and Enable='True'";

            ResultSet rs = st.executeQuery(query);
            // Akan melakukan looping di resultset untuk pengecekan
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargaonline = rs.getDouble("HargaUser");
                String idproduk = rs.getString("IdProduct");
                String namafile = rs.getString("IdProduct") + ".jpg";
                String finalPath = dir.getPath() + File.separator + namafile;
                File imgFile = new File(finalPath);

                // A cached file avoids the second query; if it fails to decode, decodeFile returns
                // null and the item is listed without a picture.
                if (imgFile.exists()) {
                    String imagePath = imgFile.getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                    // Prices use English grouping and then commas become dots: 1250000.0 formats
                    // as "1,250,000" and is shown as "1.250.000".
                    loaded
                            .add(new ProductItem(
                                    bitmap, rs
                                    .getString("NamaProduct"),
                                    priceFormat.format(
                                            hargatoko)
                                            .replaceAll(",", "."),
                                    priceFormat.format(hargaonline)
                                            .replaceAll(",", "."), rs
                                    .getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String res2 = "select IdProduct,GambarList from tbProduct "
                            + "where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(res2);
                    st2.setString(1, idproduk);

                    // With no tbProduct row for this id the product is not added at all, unlike
                    // the cached branch.
                    ResultSet rs2 = st2.executeQuery();
                    // Mengecek variable rs2, kalau ada data gambar disimpan
                    if (rs2.next()) {
                        // Decode string ke byte
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so a null GambarList does not reuse the previous row's
                        // bitmap left in the shared activity field.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which ends the
                            // whole loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Undecodable bytes give a null bitmap.
                            activity.bitmap = BitmapFactory.decodeByteArray(
                                    activity.imageBytes, 0,
                                    activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                // Overwrites the cache path, so the next load of this product
                                // takes the file branch instead of querying tbProduct.
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                activity.bitmap.compress(
                                        Bitmap.CompressFormat.JPEG, 100,
                                        fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even with a null bitmap, so a product without a stored image still
                        // appears.
                        loaded.add(new ProductItem(
                                activity.bitmap, rs.getString("NamaProduct"),
                                priceFormat.format(hargatoko).replaceAll(",", "."),
                                priceFormat.format(hargaonline).replaceAll(",", "."), rs
                                .getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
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

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);

        // Membersihkan data list produk
        adapter.clear();
        // Items go into the list the adapter wraps before the adapter is attached, so the list
        // view shows them at once.
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new HpItemClickListener9(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    /**
     * Runs on the UI thread before doInBackground, so the bar stays visible for the whole query.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

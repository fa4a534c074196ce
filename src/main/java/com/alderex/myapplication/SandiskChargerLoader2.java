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
 * Loads enabled SANDISK chargers for activity.products off the main thread, then attaches the
 * adapter and a click listener to the list.
 */
public class SandiskChargerLoader2 extends AsyncTask {
    final KategoriCharger activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;
    /**
     * English grouping commas are swapped for dots, e.g. 150000 formats as "150,000" and is shown
     * as "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The email is read once from the launching intent and handed to the detail screen on each
     * click; it is null if the extra is missing.
     */
    public SandiskChargerLoader2(KategoriCharger activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity,
                R.layout.posisiproduk,
                activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Arguments are not read and the result is always null.
     */
    protected String loadProducts(String... strings) {
        //cek dan buat folder untuk simpan gambar it
        File extStorDir = Environment.getExternalStorageDirectory();
        // Every charger loader shares this folder, so a picture cached under a product ID by one
        // is reused by the others.
        File dir = new File(extStorDir.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // open connection
        Connection con =
                activity.connector.connect();
        try {
            ResultSet rs = con
                    .createStatement()
                    .executeQuery(
                            "select IdProduct,NamaProduct," +
                                    "KategoriProduct,MerekProduct," +
                                    "HargaUser,HargaOutlet," +
                                    "NamaWarna,Enable from ViewProduct " +
                                    "where KategoriProduct='CHARGER' " +
                                    "and MerekProduct='SANDISK' and Enable='True'");
            while (rs.next()) {

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");

                String IDProduk = rs.getString("IdProduct");

                // A cached IdProduct.jpg is used as is; tbProduct is queried only when that file
                // does not exist yet.
                String pictureName = rs.getString("IdProduct");

                //jadiin string jpg
                pictureName = pictureName + ".jpg";
                //set filepath
                String f = dir.getPath() + File.separator + pictureName;
                //ambil file dari sdcard
                File picture = new File(f);

                // check picture if exists or not
                if (picture.exists()) {
                    // decoding
                    Bitmap bmp = BitmapFactory.decodeFile(picture.getAbsolutePath());
                    // add item to product item property
                    loaded.add(
                            new ProductItem(bmp,
                                    rs.getString("NamaProduct"),
                                    priceFormat
                                            .format(hargaOutlet)
                                            .replaceAll(",", "."),
                                    priceFormat
                                            .format(hargaUser)
                                            .replaceAll(",", "."),
                                    rs.getString("NamaWarna"),
                                    rs.getString("IdProduct")
                            )
                    );
                } else {
                    // set select query to take picture from database
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement pictureStatement = con.prepareStatement(sql);
                    pictureStatement.setString(1, IDProduk);
                    // take one row (only 1 row) of picture data selected above
                    ResultSet rsPicture = pictureStatement.executeQuery();
                    // With no tbProduct row for this ID, the product is left out of the list.
                    if (rsPicture.next()) {
                        // get image in byte format from database
                        String gambarList = rsPicture.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // convert bytes to image format
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // save image to phone
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(picture);
                                // Once written, later loads of this product take the file branch and skip
                                // the query.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // add item to product item property
                        loaded.add(
                                new ProductItem(activity.image,
                                        rs.getString("NamaProduct"),
                                        priceFormat
                                                .format(hargaOutlet)
                                                .replaceAll(",", "."),
                                        priceFormat
                                                .format(hargaUser)
                                                .replaceAll(",", "."),
                                        rs.getString("NamaWarna"),
                                        rs.getString("IdProduct")
                                )
                        );
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the load; products added before it stay and are still shown.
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
     * Runs on the UI thread after loading, so the adapter is attached once the list is full; s is
     * not read.
     */
    protected void displayProducts(String s) {
        //stop progress bar
        activity.progressBar.setVisibility(View.GONE);
        // untuk menghilangkan list sebelumnya agar
        // tidak terduplikat
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // listen item click
        activity.productList.setOnItemClickListener(new SandiskChargerItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        displayProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        //run progressbar
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

package com.alderex.myapplication;

import android.annotation.SuppressLint;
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

/**
 * Loads the enabled TONGSIS products of one brand from ViewProduct for activity.products on a
 * background thread. Each image is cached as IdProduct.jpg on external storage.
 */
public class SamsungProductTask5 extends AsyncTask {
    public SamsungProductTask5(final KategoriTongsis activity) {

        super();
        this.activity = activity;
        // The adapter wraps activity.products, so rows added there appear once the
        // adapter is attached in displayProducts.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    final KategoriTongsis activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * English grouping puts commas between thousands, and the commas are then swapped for dots:
     * 150000 becomes "150,000", then "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    protected String loadProducts(final String... params) {


        String name;

        File sdCard = Environment.getExternalStorageDirectory(); //Mendefinisikan file bernama sdCard yang akses ke folder external storage phone

        @SuppressLint("SdCardPath") File newDir = new File( sdCard.toString()+"/Android/Data"); //Mendefinisikan newDir adalah folder Android/Data di external storage

        // Every brand task uses this one folder, and files are named only by IdProduct.
        File dir = new File(newDir, "com.waw.app"); //Men-definisikan dir yaitu subfolder baru dengan nama com.waw.app dalam folder Android/Data

        if(!dir.exists()) //jika folder dir (com.waw.app) belum terbentuk
        {
            dir.mkdirs();// lakukan maka buat folder
        }

        final Connection con = activity.helper.getConnection();


        String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TONGSIS' and MerekProduct='SAMSUNG' and Enable='True'";

        try {
            final Statement stmt = con.createStatement();
            final ResultSet rs = stmt.executeQuery(sql); //melakukan proses sql diatas

            while (rs.next()) { //menulis data kedalam tampilan aplikasi

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");

                // While this file exists it is always used as is, and tbProduct is not read again
                // for that product.
                String newFile = rs.getString("IdProduct") + ".jpg";

                name = dir.getPath() + File.separator + newFile;
                File file;
                file = new File(name);


                if (file.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bm, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {

                    // The image is fetched only for a product missing from the cache, with a
                    // separate query for each such row.
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";


                    final PreparedStatement stmt2 = con.prepareStatement(sql2);
                    stmt2.setString(1, idProduct);
                    final ResultSet rs2 = stmt2.executeQuery();
                    // With no matching tbProduct row, the product is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);

                                // The decoded bitmap goes into the list directly; the written file only
                                // serves later runs.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));


                    }
                }
            }
        } catch (final Exception ex) {
            // Any exception ends the loop, and rows added before it stay in the list.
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
     * Runs on the UI thread after loading. The result is always null and is not used.
     */
    protected void displayProducts(final String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new SamsungItemClickListener16(this));
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        displayProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

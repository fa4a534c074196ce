/*
 * Queries ViewProduct for enabled MICROSD products of brand ASUS and wraps each row in a
 * ProductItem, with the image read from a per-id JPEG cache under external storage or, on a miss,
 * decoded from tbProduct's Base64 GambarList and written back to the cache. doInBackground only
 * fills loaded; onPostExecute then, on the UI thread, copies loaded into activity.products,
 * attaches the adapter and sets AsusItemClickListener2.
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

public class LoadAsusProductsTask extends AsyncTask<String, String, String> {
    final KategoriMicrosd activity;

    /**
     * Uses activity.products as its backing list, so the view reflects that list once setAdapter
     * runs.
     */
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat priceFormat;

    public LoadAsusProductsTask(KategoriMicrosd activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null if the intent lacks an Email extra; the listener passes it to DetailProduct as is.
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }


    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String ... strings)
    {
        File extstore = Environment.getExternalStorageDirectory();
        File myDir = new File(extstore.toString() + "/Android/Data", "com.waw.app");

        // If the folder is not created, no file ever exists, so all images come from the database
        // and every write ends in the IOException handler while the products are still listed.
        if (!myDir.exists()) { myDir.mkdirs(); }

        double price_outlet, price_user;
        String gambarName;
        Bitmap bmp_awal;
        String pathName;
        String IdProductGambar = null;

        // A null connection leads to an exception at createStatement, which is logged; close is
        // skipped and nothing is listed.
        Connection conn = activity.connector.connect();
        try
        {
            Statement st = conn.createStatement();

            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct" +
                    " where KategoriProduct='MICROSD' and MerekProduct='ASUS' and Enable='True'");

            while (rs.next())
            {
                price_outlet = rs.getDouble("HargaOutlet");
                price_user = rs.getDouble("HargaUser");
                IdProductGambar = rs.getString("IdProduct");
                gambarName = rs.getString("IdProduct");
                gambarName = gambarName+".jpg";
                pathName = myDir.getPath() + File.separator+gambarName;

                File file = new File(pathName);

                // The cache file, e.g. P01.jpg for id P01, takes priority over the database once
                // written; an unreadable file decodes to null and the row is listed without an
                // image.
                if(file.exists()){
                    bmp_awal = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The English format groups thousands with commas, then replaceAll swaps them
                    // for dots: 150000.0 gives 150,000 and then 150.000.
                    loaded.add(new ProductItem(
                            bmp_awal,
                            rs.getString("NamaProduct"),
                            priceFormat.format(price_outlet).replaceAll(",","."),
                            priceFormat.format(price_user).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));
                }
                else
                {
                    String SQL = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = conn.prepareStatement(SQL);
                    ps.setString(1, IdProductGambar);
                    ResultSet rs2 = ps.executeQuery();

                    // Without a tbProduct row for the id the product is not listed; a null
                    // GambarList still lists it with no image.
                    if (rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        // The image fields are on the activity and survive between loop passes, so
                        // clearing here prevents a product without an image from inheriting the
                        // previous bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Returns null when the decoded bytes are not a readable image, which
                            // also prevents caching.
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // The image is written to the cache before the row is added, so the next
                        // load reads it from disk.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(
                                activity.image,
                                rs.getString("NamaProduct"),
                                priceFormat.format(price_outlet).replaceAll(",","."),
                                priceFormat.format(price_user).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception ex) {
            // Any error halts the loop, and the rows gathered before it are still shown.
            ex.printStackTrace();

        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts takes no information from it.
        return null;
    }

    protected void showProducts(String data){
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener is given this task to read activity and email on each tap.
        activity.productList.setOnItemClickListener(new AsusItemClickListener2(this));

    }
}

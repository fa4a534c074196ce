/*
 * Loads one brand's enabled cooler products from the database on a background thread and fills the
 * KategoriCooler product list with them. onPreExecute shows the progress bar, and doInBackground
 * runs loadProducts. loadProducts queries ViewProduct, takes each product's image from a file
 * cache on external storage or else from tbProduct, and collects the rows in loaded. onPostExecute
 * then runs showProducts on the UI thread, which publishes those rows and installs
 * SmartfrenItemClickListener23. The loader writes the activity's products, image and imageBytes
 * fields, and as an AsyncTask each instance can be executed once.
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

public class SmartfrenCoolerLoader extends AsyncTask {

    final KategoriCooler cooler;

    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread and copied into cooler.products by
     * showProducts afterwards; the background code never touches cooler.products directly.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * English grouping uses commas, which loadProducts swaps for dots. For example, 1250000.0
     * formats as "1,250,000" and is shown as "1.250.000", while 1500.5 becomes "1,500.5" and then
     * "1.500.5".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    public SmartfrenCoolerLoader(KategoriCooler cooler) {
        this.cooler = cooler;
        // The adapter wraps cooler.products itself, so rows added there appear once it
        // is set on the list.
        adapter = new ProdukAdapter(cooler, R.layout.posisiproduk, cooler.products);
        intent = cooler.getIntent();
        // Read once at construction from the intent that launched the activity; it is null if the
        // extra is absent, and it is forwarded unchanged by the item listener.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {
        File extStore = Environment.getExternalStorageDirectory();

        // Image cache directory; each product's image is kept there as its IdProduct plus ".jpg",
        // so an id P01 maps to com.waw.app/P01.jpg under <external storage>/Android/Data.
        File myFile = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }

        // Obtained outside the try. If it is null, createStatement throws NullPointerException,
        // the catch prints it, close is skipped, and showProducts shows an empty list.
        Connection con = cooler.connector.getConnection();

        String idproduk;
        String files;
        String filepath;
        File f_path;
        PreparedStatement ps;
        ResultSet rs;
        ResultSet imageRs;

        try {
            Statement stmt = con.createStatement();
            // Only rows with category COOLER, this loader's brand and Enable 'True' are listed;
            // the brand literal is the only difference from the sibling loaders' queries.
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='COOLER' and MerekProduct='SMARTFREN' and Enable='True'";
            rs = stmt.executeQuery(sql);

            while (rs.next()) {
                // getDouble gives 0 for a NULL column, so a missing price shows as "0".
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");

                idproduk =rs.getString("IdProduct");
                files = rs.getString("IdProduct")+".jpg";

                filepath=myFile.getPath()+File.separator + files;
                f_path = new File(filepath);

                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (f_path.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(f_path.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                }else {

                    String sqla = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    ps = con.prepareStatement(sqla);
                    ps.setString(1, idproduk);
                    imageRs = ps.executeQuery();

                    // A product with no tbProduct row gets no list entry; only cached images or
                    // found tbProduct rows produce rows.
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset for each row so that a product whose GambarList is null is listed
                        // with no image rather than with the previous row's bitmap.
                        cooler.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // ends the whole loop through the outer catch; rows added before that
                            // point are kept.
                            cooler.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            cooler.image = BitmapFactory.decodeByteArray(cooler.imageBytes, 0, cooler.imageBytes.length);
                        }

                        // Saving the image here makes later runs take the cached branch and skip
                        // this query.
                        // An image that is missing or will not decode is not cached.
                        if (cooler.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f_path);
                                cooler.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(cooler.image, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops loading; rows already in loaded are still shown by showProducts.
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
        // Always null: the rows reach the UI through loaded, not through the task result.
        return null;
    }

    protected void showProducts(String s) {
        cooler.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Because the adapter wraps cooler.products, clearing first and then adding means the list
        // holds only this load's rows; swapping the two steps would wipe out the new rows.
        cooler.products.addAll(loaded);
        cooler.productList.setAdapter(adapter);
        cooler.productList.setOnItemClickListener(new SmartfrenItemClickListener23(this));
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // Runs on the worker thread. The cast needs the caller to pass a String array, and
        // loadProducts ignores its contents.
        return loadProducts((String[])args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }

    @Override
    protected void onPreExecute() {
        cooler.progressBar.setVisibility(View.VISIBLE);
    }
}

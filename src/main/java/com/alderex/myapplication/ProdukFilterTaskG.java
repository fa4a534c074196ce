/*
 * Loads the enabled products of one brand in the SMARTPHONE category from a SQL database on a
 * background thread and lists them in the owning activity. Each product's image comes from a JPEG
 * cache on external storage. On a cache miss it comes from a Base64 column of tbProduct and is
 * then cached. AsyncTask sets the order: onPreExecute shows the progress bar, doInBackground fills
 * loaded, and onPostExecute lists the items and installs SmartphoneClickListener.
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

public class ProdukFilterTaskG extends AsyncTask {
    final ProdukCanon produkCanon;

    /**
     * The adapter wraps the activity's products list, which showProducts refills. The email is the
     * "Email" extra of the intent that started the activity, or null if that extra was not given.
     */
    public ProdukFilterTaskG(ProdukCanon produkCanon) {
        this.produkCanon = produkCanon;
        adapter = new ProdukAdapter(produkCanon, R.layout.posisiproduk, produkCanon.products);
        intent = produkCanon.getIntent();
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, and each row swaps them for dots: for example 2750000.0
     * formats as 2,750,000 and is shown as 2.750.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    protected String loadProducts(String... params) {
       File dir = Environment.getExternalStorageDirectory();
       // Images are cached as one JPEG per product id in a fixed folder under Android/Data, so
       // later runs skip the image query for that product.
       File myDir = new File(dir.toString() + "/Android/Data", "com.waw.app");

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        Connection conn = produkCanon.connector.getConnection();
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and KategoriProduct='SMARTPHONE' and Enable='True'");

            while (rs.next()) {
                final double HargaOutlet = rs.getDouble("HargaOutlet");
                final double HargaUser = rs.getDouble("HargaUser");
                String IDPro = rs.getString("IdProduct");

                String imageName = rs.getString("IdProduct")+".jpg";
                String path = myDir.getPath() + File.separator + imageName;
                File imageFile = new File(path);

                // use the cached image if it was saved before
                if(imageFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",","."), priceFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {

                    // A cache miss costs one extra query on the same connection. If no tbProduct
                    // row matches the id, the product is left out of the list entirely.
                    String qry = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement ps = conn.prepareStatement(qry);
                    ps.setString(1, IDPro);
                    ResultSet rss = ps.executeQuery();

                    if (rss.next()) {
                        String gambarList = rss.getString("GambarList");
                        // The image is held in fields of the activity, so it is reset for each row
                        // to keep an earlier product's picture from being reused.
                        produkCanon.productBitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws, and the outer catch turns that into the end
                            // of the whole load, while products gathered before it are still
                            // shown.
                            produkCanon.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkCanon.productBitmap = BitmapFactory.decodeByteArray(produkCanon.imageBytes, 0, produkCanon.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (produkCanon.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                produkCanon.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(produkCanon.productBitmap, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e) {
            // Any failure, including a lost connection, ends the loop but not the task: loaded
            // keeps what was read and onPostExecute still runs.
            e.printStackTrace();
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
        return null;
    }

    /**
     * Runs on the UI thread after loadProducts. It hides the progress bar, clears the adapter,
     * adds the loaded items to the activity's products list and binds a listener that reads this
     * task's email.
     */
    protected void showProducts(String data) {

        produkCanon.progressBar.setVisibility(View.GONE);
        adapter.clear();
        produkCanon.products.addAll(loaded);
        produkCanon.productList.setAdapter(adapter);
        produkCanon.productList.setOnItemClickListener(new SmartphoneClickListener(this));
    }


    protected void reportProgress(final String... msg) {
        super.onProgressUpdate(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        produkCanon.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }
}

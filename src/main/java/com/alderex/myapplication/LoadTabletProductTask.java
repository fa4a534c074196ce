/*
 * Loads the enabled HP products of category TABLET into the ProdukHp product list. onPreExecute
 * shows the progress bar. doInBackground runs loadProducts, which queries the rows and builds
 * ProductItems whose images come from a file cache or from the database. onPostExecute then runs
 * showProducts, which fills the list and installs TabletItemClickListener6. The loaded list
 * carries the items from the background thread, where loadProducts fills it, to the UI thread,
 * where showProducts reads it after the background step finishes.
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

public class LoadTabletProductTask extends AsyncTask {
    final ProdukHp activity;
    final Intent intent;
    /**
     * This is the Email extra of the intent that launched the activity. TabletItemClickListener6
     * passes it on when a row is tapped.
     */
    final String email;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * The English locale separates thousands with commas, and the loop swaps those commas for
     * dots.
     */
    final NumberFormat priceFormat;

    public LoadTabletProductTask(ProdukHp activity) {
        this.activity = activity;
        // Since the adapter is backed by activity.products, the items added to that list are the
        // rows it shows.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on the background thread and always returns null; the results are left in loaded. An
     * exception from the queries or the row loop is logged and stops the loop, and the items added
     * before it remain.
     */
    protected String loadProducts(String... params) {
        // Product images are cached on external storage; missing ones are fetched from the database
        File extStore = Environment.getExternalStorageDirectory();
        File myFolder = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        if (!myFolder.exists())
            myFolder.mkdirs();
        // A null connection makes createStatement throw. The catch logs it, and the list shows
        // empty.
        Connection con = activity.connector.connect();
        try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HP' " +
                    "and KategoriProduct='TABLET' and Enable='True'");
            while (rs.next()) {
                double priceOutlet = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");
                String idProd = rs.getString("IdProduct");
                // Cache files are keyed by product id plus .jpg, so repeated loads of an id hit
                // the same file.
                String fileName = rs.getString("IdProduct") + ".jpg";
                String filePath = myFolder.getPath() + File.separator + fileName;
                File theFile = new File(filePath);
                // A cached file skips the image query for this row.
                if (theFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(theFile.getAbsolutePath());
                    // Price example: 3999000.0 formats as 3,999,000, and the replacement turns it
                    // into 3.999.000.
                    loaded.add(new ProductItem(bmp, rs.getString("NamaProduct"), priceFormat.format(priceOutlet).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(imageQuery);
                    stmt1.setString(1, idProd);
                    ResultSet rs1 = stmt1.executeQuery();
                    // If tbProduct returns no row for the id, the product is left out of the list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // The bitmap field on the activity is reused for every row. Nulling it
                        // here keeps an earlier product's image off a product that has no image
                        // data.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                // Once this JPEG is written at quality 100, the cached-file branch
                                // serves this id on later runs.
                                FileOutputStream out = new FileOutputStream(theFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap is null when GambarList is null or its bytes do not decode,
                        // and the item is added anyway.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(priceOutlet).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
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
     * Runs on the UI thread after loadProducts and receives its null result as param.
     */
    protected void showProducts(String param) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Adding to the adapter's backing list is what supplies the rows.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener is handed this task so it can read activity and email on a tap.
        activity.productList.setOnItemClickListener(new TabletItemClickListener6(LoadTabletProductTask.this));
    }

    /**
     * Forwards to AsyncTask's default onProgressUpdate, which does nothing.
     */
    protected void reportProgress(String... params) {
        super.onProgressUpdate(params);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast requires execute to have been given a String array; any other array type throws
        // ClassCastException.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object param) {
        showProducts((String) param);
    }

    @Override
    protected void onPreExecute() {
        // Made visible on the UI thread before doInBackground runs, and hidden again in
        // showProducts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }
}

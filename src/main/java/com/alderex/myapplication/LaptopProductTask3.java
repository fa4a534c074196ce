/*
 * Loads the enabled EPSON products in the LAPTOP category from the database and shows them in the
 * activity's list. onPreExecute shows the progress bar, doInBackground runs loadProducts on a
 * worker thread to fill loaded, and onPostExecute runs showList on the main thread to hide the
 * bar, move loaded into activity.products and attach the adapter with a LaptopItemClickListener11.
 * Images come from a JPEG cache on external storage keyed by product id and shared with the other
 * category tasks. tbProduct is read for a Base64 image only when no cached file exists.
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

public class LaptopProductTask3 extends AsyncTask {

    /**
     * Supplies the connector, products list, list view and progress bar, plus the bitmap and
     * imageBytes fields used as scratch space while loading.
     */
    final ProdukEpson activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read only in showList after it
     * finishes, so activity.products is changed only on the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * A fixed English locale groups with commas on every device, and loadProducts swaps those for
     * dots: 1500000.0 formats as 1,500,000 and is listed as 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LaptopProductTask3(ProdukEpson activity) {
        this.activity = activity;
        // Built over activity.products, so the loaded rows appear once showList attaches it.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (dir.exists() == false) {
            dir.mkdirs();
        }
        // If connect returns null, createStatement below throws, the catch logs it and no products
        // are shown.
        Connection con = activity.connector.connect();
        try {
            String queryPro = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct where MerekProduct='EPSON' " +
                    "and KategoriProduct='LAPTOP' and Enable='True'";
            Statement sttPro = con.createStatement();
            ResultSet rsPro = sttPro.executeQuery(queryPro);
            while (rsPro.next()) {
                // HargaOutlet goes into hargaOutlet and HargaUser into hargaUser, and
                // ProductItem takes them in that order.
                double hargaOutlet =  rsPro.getDouble("HargaOutlet");
                double hargaUser =  rsPro.getDouble("HargaUser");

                final String IdProduct = rsPro.getString("IdProduct");
                // Product P01 is cached as P01.jpg in dir, whichever category task stored it.
                String filename = rsPro.getString("IdProduct") + ".jpg";
                String path=dir.getPath() + File.separator + filename;
                File file = new File(path);

                if (file.exists()) {
                    // Use the cached product image
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rsPro.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."),rsPro.getString("NamaWarna"),rsPro.getString("IdProduct")));
                } else {
                    final String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement imageStatement = con.prepareStatement(imageQuery);
                    imageStatement.setString(1, IdProduct);
                    final ResultSet imageResult = imageStatement.executeQuery();
                    // When tbProduct has no row for this id, nothing is added and the product is
                    // not listed.
                    if (imageResult.next()){

                        String gambarList = imageResult.getString("GambarList");
                        // Reset first so that a null GambarList yields no image instead of the
                        // previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // activity.bitmap may still be null here, and the product is then listed
                        // without an image.
                        loaded.add(new ProductItem(activity.bitmap,rsPro.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."),rsPro.getString("NamaWarna"),rsPro.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, whether connecting, querying or reading a row, ends the loop; products
            // already in loaded are still shown.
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
     * Runs on the main thread via onPostExecute, so the views are only touched here; result is
     * always null and is not read.
     */
    protected void showList(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new LaptopItemClickListener11(this));
    }

    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * Runs on a worker thread; params are cast to String[] for loadProducts, which does not read
     * them.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showList((String) result);
    }

    /**
     * Runs on the main thread before loading starts; showList hides the bar again once loading
     * ends.
     */
    @Override
    protected void onPreExecute() {
         activity.progressBar.setVisibility(View.VISIBLE);}

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}

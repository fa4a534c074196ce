/*
 * Loads enabled EPSON products in category TABLET on a background thread and shows them in the
 * activity's product list. onPreExecute shows the progress bar, doInBackground runs loadProducts,
 * which fills loaded, and onPostExecute runs showProducts, which hides the bar, moves loaded into
 * activity.products and binds the adapter and EpsonTabletItemClickListener2. Images come from a
 * JPEG cache keyed by product id, or from Base64 text in tbProduct when no cached file exists yet.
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

public class LoadEpsonTabletTask extends AsyncTask {
    final ProdukEpson activity;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread only; activity.products gets these rows only when
     * showProducts copies them on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat numberFormat;

    public LoadEpsonTabletTask(ProdukEpson produkEpson) {
        activity = produkEpson;
        // Built on activity.products, the same list showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no Email extra; the item listener passes it on
        // unchanged.
        email = this.intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * result is always null. The adapter and click listener are set only once loading has ended.
     */
    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // The clear runs before loaded is added to activity.products, so rows from an earlier load
        // are not kept next to the new ones.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        this.activity.productList.setOnItemClickListener(new EpsonTabletItemClickListener2(this));
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    // Loads the product list, caching product images on external storage
    protected String loadProducts(String... strings) {
        // The cache folder is Android/Data/com.waw.app under external storage; mkdirs creates
        // missing parents, and if it fails the image write below fails and is caught.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // If connect returns null, createStatement throws, the catch logs it and loaded stays
        // empty; the finally block then skips close.
        Connection connection = this.activity.connector.connect();
        try {
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='TABLET' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // For example, id P01 maps to P01.jpg; the other load tasks share this folder, so
                // one cached image serves every task that lists that id.
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                File imageFile = new File(file.getPath() + File.separator + fileName);
                // A cached file avoids the tbProduct query; if it cannot be decoded, the item is
                // still added, with a null bitmap.
                if (imageFile.exists()) {
                    // ProductItem takes image, NamaProduct, HargaOutlet, HargaUser, NamaWarna and
                    // IdProduct in that order; a price of 3200000.0 formats as 3,200,000 and
                    // becomes 3.200.000.
                    loaded.add(new ProductItem(BitmapFactory.decodeFile(imageFile.getAbsolutePath()), resultSet.getString("NamaProduct"), this.numberFormat.format(hargaOutlet).replaceAll(",", "."), this.numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, idProduct);
                    ResultSet imageSet = imageStatement.executeQuery();
                    // When tbProduct has no row for this id, the product is not listed at all.
                    if (imageSet.next()) {
                        String gambarList = imageSet.getString("GambarList");
                        // Reset for each row so that a null GambarList yields no image instead of
                        // the previous product's bitmap.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 makes decode throw
                            // IllegalArgumentException; the outer catch takes it, ending the load
                            // early.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not a bitmap was decoded, so the product is listed,
                        // with a null image if none was decoded.
                        loaded.add(new ProductItem(this.activity.bitmap, resultSet.getString("NamaProduct"), this.numberFormat.format(hargaOutlet).replaceAll(",", "."), this.numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
            return null;
        } catch (Exception e) {
            // Rows added before the failure stay in loaded, and onPostExecute still runs, so a
            // partial list is shown.
            e.printStackTrace();
            return null;
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs execute to receive a String[], such as new String[]{""}; an Object[]
        // would throw ClassCastException here.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work starts, so the bar is visible
        // throughout the load.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}

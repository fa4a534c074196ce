/*
 * Works in three steps of one AsyncTask. onPreExecute shows the activity's progress bar,
 * doInBackground queries the product view for TABLET rows and builds ProductItems into a private
 * list, and onPostExecute moves that list into the activity's products, sets the adapter and hides
 * the bar. Product images are cached as JPEG files named by product id in a folder on external
 * storage. On a cache miss, the Base64 GambarList column is fetched, decoded and written to that
 * folder. The worker thread also uses the activity's image and imageBytes fields as scratch space
 * for each decode.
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

/**
 * Fills the activity's shared product list with enabled SMARTFREN tablets loaded on a worker
 * thread, then binds the list and its click handler on the UI thread.
 */
public class TabletProductLoader3 extends AsyncTask<String, String, String> {
    final ProdukSmartfren activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and copied into activity.products in onPostExecute, so the
     * list on screen is not touched while loading.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the activity's launching intent and forwarded to DetailProduct by the item click
     * listener; it is null if that extra was not set.
     */
    final String email;
    /**
     * English grouping separates thousands with commas, which the formatting calls then swap for
     * dots: 1500000.0 formats as 1,500,000 and becomes 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public TabletProductLoader3(ProdukSmartfren context) {
        this.activity = context;
        // The adapter is built over context.products itself, so rows added in onPostExecute are
        // what it shows once it is set on the list.
        adapter = new ProdukAdapter(context, R.layout.posisiproduk, context.products);
        intent = context.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()){
            dir.mkdirs();
        }
        // If this returns null, the query call below throws inside the try, the catch logs it and
        // the list comes out empty.
        final Connection connection = activity.productHelper.getConnection();
        try {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SMARTFREN' and KategoriProduct='TABLET' and Enable='True'";
            final ResultSet resultSet = connection.createStatement().executeQuery(query);
            while (resultSet.next())
            {
                final double hargaToko = resultSet.getDouble("HargaOutlet");
                final double hargaUser = resultSet.getDouble("HargaUser");
                final String idProduct = resultSet.getString("IdProduct");
                // The cache file name is the product id plus .jpg; for example, id A12 gives
                // A12.jpg in the cache folder.
                final String fname =  resultSet.getString("IdProduct") +".jpg";
                final String fullPath = dir.getPath() + File.separator + fname;
                final File file = new File ( fullPath );
                // On a cache hit the image comes from disk and no second query is made.
                if (file.exists()){
                    final Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaToko).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    // On a cache miss, one extra query per product fetches its picture column by
                    // id.
                    final String pictureUrl = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement pictureStatement = connection.prepareStatement(pictureUrl);
                    pictureStatement.setString(1, idProduct);
                    final ResultSet pictureResult = pictureStatement.executeQuery();

                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (pictureResult.next()){
                        String gambarList = pictureResult.getString("GambarList");
                        // Reset first, so that a product with a null GambarList does not reuse the
                        // previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                final FileOutputStream out = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The product is added even when image is null.
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaToko).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure ends the loop, but products already in loaded are still handed over by
            // onPostExecute.
            e.printStackTrace();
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
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Clears the rows of any earlier load before this load's rows are added.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task so it can reach the task's activity and email.
        activity.productList.setOnItemClickListener(new TabletItemClickListener14(this));
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

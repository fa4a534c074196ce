/*
 * Loads the enabled HIMAX products of category SMARTPHONE from the database and shows them in the
 * ProdukHimax list. onPreExecute shows the progress bar, and doInBackground runs loadProducts on a
 * worker thread, which builds one ProductItem per row in loaded. onPostExecute calls showProducts
 * on the UI thread, which moves the rows into the activity's products, sets the adapter and
 * installs SmartphoneItemClickListener9. Images come from a JPEG cache on external storage, and
 * images missing there are fetched from the database and cached.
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

public class ProdukHimaxGTask extends AsyncTask<String, String, String> {
    final ProdukHimax activity;
    /**
     * Wraps the activity's products list; showProducts fills it and then attaches this adapter to
     * productList.
     */
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread by loadProducts and handed to the activity only in showProducts
     * on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * From the activity's starting intent, null if there is no Email extra;
     * SmartphoneItemClickListener9 forwards it to DetailProduct.
     */
    final String email;
    /**
     * English grouping gives e.g. "3,150,000" for 3150000.0, turned into "3.150.000" by the comma
     * replacement in loadProducts.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProdukHimaxGTask(ProdukHimax activity) {
        this.activity = activity;
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    protected String loadProducts( final String ... format){
        // Cache folder com.waw.app under Android/Data on external storage, holding <IdProduct>.jpg
        // files. If it is missing, the later cache write throws an IOException that the inner
        // catch absorbs.
        final File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Any exception after this point stops the loop and is only printed; the rows loaded so
        // far still reach the list.
        final Connection connection = this.activity.connector.connect();
        try
        {
            final Statement statement = connection.createStatement();
            // Enable must hold the exact text 'True' for a row to be listed.
            final ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HIMAX' and KategoriProduct='SMARTPHONE' and Enable='True'");
            while (resultSet.next()) {

                // getDouble returns 0 for a SQL NULL, so an absent price shows as "0".
                final double hargaOutlet = resultSet.getDouble("HargaOutlet");
                final double hargaUser = resultSet.getDouble("HargaUser");
                final String IDProduct = resultSet.getString("IdProduct");

                // The product id names the cache file, e.g. id G20 maps to G20.jpg.
                final String imgName = resultSet.getString("IdProduct") + ".jpg";
                final String ownImgFilePath = folder.getPath() + File.separator + imgName;
                final File imageFile = new File(ownImgFilePath);
                // A cached file avoids the query. If it cannot be decoded, the bitmap is null and
                // the row is listed without a picture.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // ProductItem receives image, name, outlet price, user price, colour name and
                    // id, in that order.
                    loaded.add(new ProductItem(bitmap,
                            resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                }
                else {
                    // no cached image yet: load it from the database and store it as JPEG
                    final String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // Issued for each uncached row on the same connection, while the outer result
                    // set is still open.
                    final PreparedStatement statement2 = connection.prepareStatement(imageQuery);
                    statement2.setString(1, IDProduct);
                    final ResultSet resultSet2 = statement2.executeQuery();
                    // If tbProduct has no row for this id, the product does not appear in the
                    // list.
                    if (resultSet2.next()) {
                        // These activity fields are overwritten on every
                        // row and end up holding the last image fetched.
                        String gambarList = resultSet2.getString("GambarList");
                        // Set to null first so that a null GambarList cannot carry over the
                        // previous row's image.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws here; the outer catch then ends the loop for
                            // the remaining rows.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Null when the bytes cannot be decoded as an image.
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                // After this write, later runs load this id from the cache.
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not caching worked; a null bitmap gives a row without a
                        // picture.
                        loaded.add(new ProductItem(this.activity.bitmap, resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e) {
            // The task still finishes, so the rows loaded before the failure are shown.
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
        // Always null; loaded carries the results.
        return null;
    }

    protected void showProducts( final String jsonString ){
        // Runs on the UI thread after loadProducts has finished.
        this.activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the products list it wraps receives the loaded rows.
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // The listener gets this task to reach the activity and email when a row is tapped.
        this.activity.productList.setOnItemClickListener(new SmartphoneItemClickListener9(this));
    }
    
    @Override protected void onPreExecute(){
        // Shown before the worker runs and hidden again in showProducts.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override protected void onProgressUpdate(String ... value){
        // Only defers to AsyncTask; nothing here calls publishProgress.
        super.onProgressUpdate(value);
    }

    @Override protected String doInBackground( String ... format ){
        // format is forwarded but loadProducts does not read it.
        return this.loadProducts(format);
    }

    @Override protected void onPostExecute( final String jsonString ){
        // jsonString is always null, because loadProducts returns null.
        this.showProducts(jsonString);
    }

}

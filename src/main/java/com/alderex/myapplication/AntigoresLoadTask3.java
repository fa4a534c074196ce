/*
 * Loads the enabled LG products of category ANTIGORES from the database and shows them in the
 * activity's list. onPreExecute shows the progress bar, and doInBackground runs loadProducts on a
 * worker thread, which fills loaded with one ProductItem per row. onPostExecute then passes
 * control to showProducts on the UI thread. Product images come from a JPEG cache on external
 * storage; an image missing there is fetched from the database and written to the cache. The task
 * reads and writes fields of the KategoriAntigores it is built with, so that activity's views and
 * connector must exist before the task executes.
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

public class AntigoresLoadTask3 extends AsyncTask<String, String, String> {
    final KategoriAntigores activity;
    /**
     * Constructed over the activity's products list; showProducts fills that list and then
     * attaches this adapter to the list view.
     */
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread by loadProducts, and copied into the activity's products
     * only in showProducts, so the list behind the view changes on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the intent that started the activity; getStringExtra gives null when there is
     * no Email extra.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, e.g. 1500000.0 formats as "1,500,000", which
     * loadProducts turns into "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AntigoresLoadTask3(KategoriAntigores activity) {
        this.activity = activity;
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    protected String loadProducts( final String ... format){
        // Image cache folder: com.waw.app under Android/Data on external storage, with one
        // <IdProduct>.jpg per product. If the folder cannot be created, the later cache write
        // throws an IOException that the inner catch handles.
        final File ownImage = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!ownImage.exists()) {
            ownImage.mkdirs();
        }

        // From here on, any exception ends the row loop and is only printed; rows already in
        // loaded are kept and still shown.
        final Connection connection = this.activity.connector.connect();
        try
        {
            final Statement statement = connection.createStatement();
            // Enable is compared with the string 'True', so only rows holding exactly that text
            // are listed.
            final ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='LG' and Enable='True'");

            while (resultSet.next()) {

                // JDBC getDouble returns 0 for a SQL NULL, so a missing price shows as "0".
                final double hargaOutlet = resultSet.getDouble("HargaOutlet");
                final double hargaUser = resultSet.getDouble("HargaUser");
                final String IDProduct = resultSet.getString("IdProduct");

                // The product id names the cache file, e.g. id A12 maps to A12.jpg in the cache
                // folder.
                final String imgName = resultSet.getString("IdProduct") + ".jpg";
                final String ownImgFilePath = ownImage.getPath() + File.separator + imgName;
                final File ownImgLocation = new File(ownImgFilePath);

                // A cached image is decoded from disk with no second query. If the file does not
                // decode, decodeFile returns null and the product is listed without a picture.
                if (ownImgLocation.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(ownImgLocation.getAbsolutePath());
                    // ProductItem receives the image, name, outlet price, user price, colour name
                    // and id in that order.
                    loaded.add(new ProductItem(bitmap,
                            resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                }
                else {
                    // no cached image yet: load it from the database and store it as JPEG
                    final String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // Runs once per uncached row on the same connection, while the outer result
                    // set is still open.
                    final PreparedStatement statement2 = connection.prepareStatement(query);
                    statement2.setString(1, IDProduct);
                    final ResultSet resultSet2 = statement2.executeQuery();
                    // When tbProduct has no row for this id, the product is left out of the list
                    // altogether.
                    if (resultSet2.next()) {
                        // These activity fields are overwritten on every
                        // row and end up holding the last image fetched.
                        String gambarList = resultSet2.getString("GambarList");
                        // Reset first so that a null GambarList leaves null here instead of the
                        // previous row's image.
                        this.activity.productBitmap = null;
                        if (gambarList != null) {
                            // GambarList holds the image as Base64 text; malformed text makes
                            // decode throw, and the outer catch then stops the whole loop.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not in an image
                            // format it can read.
                            this.activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(ownImgLocation);
                                // Once written, the next run takes the cached branch for this id.
                                this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not caching succeeded; a null bitmap lists the product
                        // without a picture.
                        loaded.add(new ProductItem(this.activity.productBitmap,
                             resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e) {
            // The task still completes, so onPostExecute shows whatever was loaded before the
            // failure.
            e.printStackTrace();
        }
        finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Always null: the rows travel in loaded, and showProducts does not read its argument.
        return null;
    }

    protected void showProducts( final String result ){
        // Runs on the UI thread, only after loadProducts has returned.
        this.activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the products list it was built on receives the loaded
        // rows.
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.antigoresListView.setAdapter(adapter);
        // The listener is given this task so that it can reach the activity and the email.
        this.activity.antigoresListView.setOnItemClickListener(new AntigoresItemClickListener(this));
    }

    @Override protected void onPreExecute(){
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override protected String doInBackground( String ... format ){
        // format is passed through, but loadProducts never reads it.
        return this.loadProducts(format);
    }

    @Override protected void onPostExecute( final String result ){
        // Receives doInBackground's return value, which is always null.
        this.showProducts(result);
    }

}

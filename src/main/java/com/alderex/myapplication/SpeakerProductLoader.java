/*
 * Loads the enabled ASUS products of category SPEAKER for the ProdukAsus screen in the background.
 * The progress bar is shown first, the worker thread builds ProductItems into loaded, and the
 * UI-thread completion step puts them into activity.products, the adapter's backing list, then
 * sets the adapter and the row click handler. Product images come from a JPEG cache on external
 * storage named by IdProduct; a miss fetches the base64 GambarList, decodes it through the
 * activity's productBitmap and imageBytes fields, and writes the cache file.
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

public class SpeakerProductLoader extends AsyncTask {

    final ProdukAsus activity;
    ProdukAdapter adapter;
    /**
     * Only the worker thread adds to this list; showProducts reads it after doInBackground has
     * finished, as AsyncTask guarantees.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Commas from English grouping are swapped for dots: 45000.0 becomes "45,000", then "45.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SpeakerProductLoader(ProdukAsus asus) {
        this.activity = asus;
        // Holds activity.products as its data, so the list view reflects what showProducts adds
        // there.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // Null if the launching intent lacks an "Email" extra.
        this.email = this.intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        // Runs on the worker thread. Returns null on every path.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File appDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        // The mkdirs result is ignored; if the directory cannot be made, the cache write fails
        // with a caught IOException and the item is still listed.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A null connection causes the first query to throw; the outer catch absorbs it and the
        // list ends up empty.
        Connection connection = this.activity.connector.connect();
        try {

            //select product sesuai merk dan kategori speaker
            ResultSet products = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and KategoriProduct='SPEAKER' and Enable='True'");

            // An exception ends the loop, yet items added before it are still shown.
            while(products.next()){
                // SQL NULL prices read as 0 through getDouble and are listed as "0".
                double hargaProduktmp = products.getDouble("HargaOutlet");
                double hargaTokotmp = products.getDouble("HargaUser");

                final String IDPro = products.getString("IdProduct");
                final String fileName = products.getString("IdProduct") + ".jpg";
                // The file name depends only on IdProduct, so P01 is cached as P01.jpg in appDir.
                final String path = appDir.getPath() + File.separator + fileName;
                final File f = new File(path);

                if(f.exists()){
                    // An undecodable file gives a null bitmap, and the item is shown without an
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            products.getString("NamaProduct"),
                            priceFormat.format(hargaProduktmp).replaceAll(",", "."),
                            priceFormat.format(hargaTokotmp).replaceAll(",", "."),
                            products.getString("NamaWarna"),
                            products.getString("IdProduct")
                    ));
                }

                else{
                    PreparedStatement stmt = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt.setString(1, IDPro);
                    ResultSet rs = stmt.executeQuery();

                    // No tbProduct row means this product is skipped.
                    if(rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Cleared so that a null GambarList leaves no image rather than the
                        // previous product's.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Bad base64 throws IllegalArgumentException, caught outside the loop,
                            // so loading stops at this product.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }


                        // Written at JPEG quality 100 so the next load takes the cached-file
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The item is added even when no bitmap could be produced.
                        loaded.add(new ProductItem(activity.productBitmap,
                                products.getString("NamaProduct"),
                                priceFormat.format(hargaProduktmp).replaceAll(",", "."),
                                priceFormat.format(hargaTokotmp).replaceAll(",", "."),
                                products.getString("NamaWarna"),
                                products.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception e) {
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

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing the shared list first keeps a repeated load from stacking duplicate rows.
        this.adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(this.adapter);
        // This loader is handed to the click handler for its activity and email.
        activity.productList.setOnItemClickListener(new SpeakerItemClickListener4(this));
    }

    protected void updateProgress(String... strings) {
        // Uses AsyncTask's base method; calling onProgressUpdate would re-enter the override and
        // recurse.
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The raw AsyncTask delivers Object[]; the cast needs execute to have been given a
        // String[].
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        showProducts((String)object);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] objects) {
        updateProgress((String[])objects);
    }
}

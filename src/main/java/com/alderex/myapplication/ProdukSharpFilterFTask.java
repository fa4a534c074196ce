/*
 * Loads the enabled SHARP products in the PROYEKTOR category off the UI thread and shows them in
 * the activity's product list. onPreExecute shows the progress bar and doInBackground runs
 * loadProducts to fill loaded. onPostExecute then passes control to showProducts, which appends
 * loaded to activity.products, binds the adapter and installs a ProyektorItemClickListener7. Each
 * image is read from a JPEG file cached per product id on external storage; on a miss it is
 * fetched from the database and cached.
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

public class ProdukSharpFilterFTask extends AsyncTask {
    final ProdukSharp activity;
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, and each price then swaps them for dots: 1250000.0 formats as
     * 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat priceFormat;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read only by showProducts, once the background work is done.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public ProdukSharpFilterFTask(ProdukSharp activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the same list showProducts appends to.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Builds one ProductItem per row from its name, outlet and user price, colour and id. It
     * always returns null, and params is never read.
     */
    protected String loadProducts(String... params) {
        final File directory = Environment.getExternalStorageDirectory();
        final File folder = new File(directory.toString()+"/Android/Data", "com.waw.app");
        if(!folder.exists()){ folder.mkdirs(); }
        // If this is null, createStatement throws, the catch absorbs the exception and nothing is
        // loaded.
        Connection con = activity.productHelper.getConnection();
        try
        {
            Statement stmt = con.createStatement();
            ResultSet rs2 = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and KategoriProduct='PROYEKTOR' and Enable='True'");

            while (rs2.next()) {
                double hargaOutlet = rs2.getDouble("HargaOutlet");
                double Harga = rs2.getDouble("HargaUser");
                String itemToCheck = rs2.getString("IdProduct");

                // The cache is keyed by product id: id A12 maps to A12.jpg in the folder above.
                String finalName = rs2.getString("IdProduct")+ ".jpg";

                String imageSD= folder.getPath() + File.separator + finalName;
                File image = new File(imageSD);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()) {
                    // decodeFile yields null for an unreadable file, and the item is then listed
                    // without a bitmap.
                    final Bitmap bitmaps = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(bitmaps, rs2.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(Harga).replaceAll(",","."), rs2.getString("NamaWarna"), rs2.getString("IdProduct")));

                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = con.prepareStatement(imageQuery);
                    imageStatement.setString(1, itemToCheck);
                    ResultSet imageResult = imageStatement.executeQuery();

                    // A product with no tbProduct row is skipped and never listed.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each row so that an earlier product's bitmap is not carried
                        // over.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(image);
                                // Written as a full-quality JPEG, so the next load of this id
                                // takes the cache branch.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        // Listed even when the image stayed null because GambarList was null or
                        // would not decode.
                        loaded.add(new ProductItem(activity.image, rs2.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(Harga).replaceAll(",","."), rs2.getString("NamaWarna"), rs2.getString("IdProduct")));
                    }

                }

            }
        }
        catch(Exception ex)
        {
            // Any failure ends the loop, but the items already in loaded are still shown.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(con != null) {
                try {
                    con.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    /**
     * Runs on the UI thread after the background work; the response argument is not used.
     */
    protected void showProducts(String response) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ProyektorItemClickListener7(this));
    }

    @Override
    protected void onPostExecute(Object o) {
        // o is null here, because loadProducts always returns null.
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    protected void reportProgress(String... v) {
        super.onProgressUpdate(v);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // Forwards to the base AsyncTask implementation, which does nothing.
        reportProgress((String[]) values);
    }
}

/*
 * Reads the enabled ink products of one brand from the database on a worker thread and shows them
 * in the activity's list. loadProducts walks the product rows and pairs each with a picture. The
 * picture is either decoded from a JPEG cached under external storage or decoded from Base64 text
 * in tbProduct and then written to that cache. Items collect in loaded and are moved into
 * activity.products by onProductsLoaded. That method also hides the progress bar shown in
 * onPreExecute, attaches the adapter and sets CanonItemClickListener8 on the list. The AsyncTask
 * callback order keeps the worker's writes to loaded ahead of the UI thread's read.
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
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CanonProductLoader7 extends AsyncTask<String, String, String> {

    ProdukAdapter adapter;
    /**
     * Private to this run until onProductsLoaded. Since an AsyncTask executes only once, the list
     * starts empty every time.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final KategoriTinta activity;

    final Intent intent;

    final String email;

    /**
     * Formats prices with comma grouping, which the item lines turn into dot grouping: 7500.0
     * gives "7,500" and then "7.500".
     */
    final NumberFormat priceFormat;


    public CanonProductLoader7(final KategoriTinta activity)
    {
        super();

        // The adapter is built here over activity.products, so items added after loading show up
        // once it is attached in onProductsLoaded.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        this.activity = activity;

        this.intent = activity.getIntent();

        this.email = intent.getStringExtra("Email");

        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    }

    @Override
    protected void onPreExecute()
    {

        activity.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected String doInBackground(String... params) {

        // loadProducts ignores the params it receives, so the task loads the same rows however it
        // is executed.
        return loadProducts(params);
    }

    protected String loadProducts(String... params) {

        File sdcard = Environment.getExternalStorageDirectory();

        File mFolder = new File(sdcard.toString()+"/Android/Data","com.waw.app");

        if(!mFolder.exists()){

            mFolder.mkdirs();

        }

        // If connect returns null, the first call on it inside the try throws. The exception is
        // printed and an empty list is shown.
        Connection con = this.activity.connector.connect();

        try
        {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct where KategoriProduct='TINTA' and MerekProduct='CANON' and Enable='True'";

            Statement stmt = con.createStatement();

            ResultSet rs = stmt.executeQuery(query);

            double PUser;
            double POutlet;

            while(rs.next()) {

                POutlet = rs.getDouble("HargaOutlet");

                PUser = rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");

                String NFile = rs.getString("IdProduct")+".jpg";

                String nFile = mFolder.getPath() + File.separator + NFile;

                File file = new File(nFile);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // A cached file that does not decode yields null. The product is still listed
                    // without a picture, and the file stays as it is.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(POutlet).replaceAll(",", "."), priceFormat.format(PUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {

                    String querys = "select IdProduct,GambarList from tbProduct where " +
                            "IdProduct=?";

                    // Only products without a cache file cost this second query, which reuses the
                    // open connection while rs is still being read.
                    PreparedStatement stmts = con.prepareStatement(querys);

                    stmts.setString(1, idProduct);

                    ResultSet rss = stmts.executeQuery();

                    if (rss.next()) {

                        String gambarList = rss.getString("GambarList");
                        // Reset per row; otherwise a product whose GambarList is null would show
                        // the previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            OutputStream out;

                            try {
                                out = new FileOutputStream(file);

                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                out.flush();

                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when activity.bitmap is null, so an absent or undecodable
                        // stored image leaves the product listed without a picture. A missing
                        // tbProduct row, by contrast, drops the product.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(POutlet).replaceAll(",", "."), priceFormat.format(PUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }

                }

            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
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

    @Override
    protected void onPostExecute(String result) {

        // Skipped only when the task is cancelled. A failed load still reaches onProductsLoaded
        // and hides the progress bar.
        onProductsLoaded(result);
    }

    protected void onProductsLoaded(String result){

        activity.progressBar.setVisibility(View.GONE);

        adapter.clear();
        activity.products.addAll(loaded);
        activity.inkList.setAdapter(adapter);

        activity.inkList.setOnItemClickListener(new CanonItemClickListener8(this));
    }

}

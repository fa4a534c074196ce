/*
 * Fetches the enabled products of the KOMPUTER category and HIMAX brand through the activity's
 * connector, then lists them. onPreExecute shows the progress bar, and doInBackground runs
 * loadProducts on a worker thread to fill loaded. onPostExecute then calls showProducts on the UI
 * thread, which hides the bar, moves loaded into activity.productList and installs the adapter and
 * click listener. Images are cached as JPEG files named after the product id, so later runs read
 * the file instead of querying tbProduct.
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

/**
 * Loads enabled HIMAX computer products on a worker thread, then adds them to the activity's
 * product list and binds them to the list view on the UI thread.
 */
public class HimaxProductTask extends AsyncTask {
    /**
     * Supplies the connector, progress bar, list view and productList. Its bitmap and imageBytes
     * fields are overwritten while images are decoded.
     */
    final KategoriKomputer activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts afterwards.
     * AsyncTask makes the worker's writes visible to onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the launching intent's Email extra, and null when that extra is absent. It is
     * handed to DetailProduct on each click.
     */
    final String email;
    /**
     * Groups thousands with commas, which loadProducts then turns into dots. For example,
     * 1500000.0 formats as "1,500,000" and ends as "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public HimaxProductTask(KategoriKomputer activity) {
        this.activity = activity;
        // Built over activity.productList, the same list that showProducts later fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * For each row of the brand query, builds a ProductItem whose image comes from the cache file
     * when one exists, or else from tbProduct.GambarList. Any exception ends the loop, and the
     * items collected before it are still shown. The method returns null.
     */
    protected String loadProducts(String... strings) {
        File externalDir = Environment.getExternalStorageDirectory();
        // Cache directory for product images, created if it does not exist yet.
        File myDir = new File(externalDir.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        Statement stH;
        PreparedStatement stC;
        ResultSet rsH,rsC;

        Connection con = activity.connector.getConnection();
        try
        {
            stH=con.createStatement();
            rsH=stH.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='HIMAX' and Enable='True'");
            while (rsH.next())
            {
                double HargaOutlet=rsH.getDouble("HargaOutlet");
                double HargaUser=rsH.getDouble("HargaUser");
                String idProduct=rsH.getString("IdProduct");
                String namaprodukgambar=rsH.getString("IdProduct")+".jpg";
                // For an id of P01 this gives <cache dir>/P01.jpg. The same path is used both to
                // test for the cached image and to write it.
                String checkfile = myDir.getPath() + File.separator +namaprodukgambar;
                File refile = new File(checkfile);


                // Use the cached image if present, otherwise load it from the database and cache it
                if ( refile.exists() ) {
                    // decodeFile gives null for a file it cannot decode, and the item is then
                    // listed without an image.
                    Bitmap b = BitmapFactory.decodeFile(refile.getAbsolutePath());
                    loaded.add(new ProductItem(b, rsH.getString("NamaProduct"),numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."),rsH.getString("NamaWarna"), rsH.getString("IdProduct")));
                }else
                {
                    // Runs once per product, and only when there is no cache file, so a fully
                    // cached list never reads GambarList.
                    String SQLa="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    stC=con.prepareStatement(SQLa);
                    stC.setString(1, idProduct);
                    rsC=stC.executeQuery();
                    // With no tbProduct row for this id, nothing is added and the product is left
                    // out of the list.
                    if (rsC.next())
                    {
                        String encodedString;
                        encodedString = rsC.getString("GambarList");
                        // The decoded image also stays in the activity's
                        // imageBytes and bitmap fields.
                        activity.bitmap = null;
                        // The null set just above keeps a product with no GambarList from showing
                        // the previous product's image.
                        if (encodedString != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException. The
                            // outer catch handles it by ending the whole loop.
                            activity.imageBytes = Base64.decode(encodedString, Base64.DEFAULT);
                            activity.bitmap  = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            File pictureFile = new File(checkfile);

                            try {
                                FileOutputStream fos = new FileOutputStream(pictureFile);
                                // Re-encoded as JPEG at quality 100. This file is what later runs
                                // decode in place of the database query.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when activity.bitmap is null, which gives a listed product
                        // with no image.
                        loaded.add(new ProductItem(activity.bitmap, rsH.getString("NamaProduct"),numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."),rsH.getString("NamaWarna"), rsH.getString("IdProduct")));
                    }

                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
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

    /**
     * Runs on the UI thread once loadProducts has finished. The s it receives is the null returned
     * there.
     */
    protected void showProducts(String s)
    {

        activity.progressBar.setVisibility(View.GONE);
        // Clearing happens before addAll, so it cannot remove the items loaded here.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);

        // A new listener is installed on each run. It reads the activity and email from this task
        // at click time.
        activity.listView.setOnItemClickListener(new HimaxItemClickListener(this));
    }
    @Override
    protected Object doInBackground(Object... objects) {
        // The execute arguments pass straight through to loadProducts.
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Shown before the worker starts and hidden again in showProducts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

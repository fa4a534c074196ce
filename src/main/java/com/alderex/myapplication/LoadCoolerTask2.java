/*
 * Loads enabled HP products in the COOLER category and displays them in the activity's list. On
 * the worker thread, loadProducts queries ViewProduct and takes each image from a JPEG cache on
 * external storage. On a cache miss it downloads the image Base64-encoded from tbProduct and
 * stores it in that cache. The results gather in loaded until onPostExecute runs showProducts on
 * the UI thread, which hides the progress bar, refreshes the adapter's rows and sets
 * CoolerItemClickListener6. The activity's connector is shared with every other loader, and its
 * bitmap and imageBytes fields are written from the worker thread.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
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

public class LoadCoolerTask2 extends AsyncTask<String, String, String> {
    final ProdukHp activity;
    ProdukAdapter adapter;
    /**
     * Filled by the worker thread; showProducts reads it only once loading is complete.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Thousands separators come out as commas and are then replaced by dots: 300000.0 becomes
     * "300,000" and shows as "300.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter is created over activity.products, and email is taken from the launching intent,
     * null when it has no "Email" extra.
     */
    public LoadCoolerTask2(ProdukHp activity){
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }



    protected String loadProducts(String...params) {
        // One <IdProduct>.jpg per product is cached in a fixed folder under external storage,
        // which is created when missing.
        File root = Environment.getExternalStorageDirectory();
        File myPath = new File(root.toString()+"/Android/Data", "com.waw.app");
        if (!myPath.exists()) {
            myPath.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so the failure is logged
        // and nothing is listed.
        Connection con = activity.connector.connect();
        try {
            Statement statement = con.createStatement();
            ResultSet rsT = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='HP' and KategoriProduct='COOLER' and Enable='True'");
            while (rsT.next()){
                double HargaOutlet = rsT.getDouble("HargaOutlet");
                double HargaUser = rsT.getDouble("HargaUser");
                String IdProduct = rsT.getString("IdProduct");
                String fname = rsT.getString("IdProduct") + ".jpg";
                String outputFilePath = myPath.getPath() + File.separator + fname;
                File outputfile = new File(outputFilePath);
                // Found in the cache, so no database image query runs; an unreadable file still
                // lists the product, with a null bitmap.
                if (outputfile.exists()){
                    Bitmap b = BitmapFactory.decodeFile(outputfile.getAbsolutePath());
                    loaded.add(new ProductItem( b, rsT.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."),rsT.getString("NamaWarna"), rsT.getString("IdProduct")));
                }else {
                    // Not in the cache: the image is queried by id on the same connection, and a
                    // product with no tbProduct row is not listed.
                    String querySelectGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtImage1 = con.prepareStatement(querySelectGambar);
                    stmtImage1.setString(1, IdProduct);
                    ResultSet rsT1 = stmtImage1.executeQuery();
                    if (rsT1.next()){
                        // The activity's imageBytes and bitmap fields
                        // are replaced on every download.
                        String gambarList = rsT1.getString("GambarList");
                        // Set to null first so a row with a missing or undecodable image does not
                        // show the previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch handles by ending the loop.
                            activity.imageBytes = android.util.Base64.decode(gambarList, android.util.Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(outputfile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem( activity.bitmap, rsT.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."),rsT.getString("NamaWarna"), rsT.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e) {
            // The loop stops at the first error; rows already in loaded are still shown.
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

    protected void showProducts(String result) {

        activity.progressBar.setVisibility(View.GONE);
        // Cleared before loaded is appended to activity.products, the list this adapter was built
        // over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The new listener replaces any earlier one and reads activity and email through this
        // task.
        activity.productList.setOnItemClickListener(new CoolerItemClickListener6(this));

    }

    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }


    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String[] values) {
        updateProgress(values);
    }

}

/*
 * Shows the enabled SANDISK flashdisk products in the KategoriFlashdisk list. onPreExecute shows
 * the progress bar. doInBackground reads the matching rows and builds ProductItem entries in the
 * task's own loaded list. onPostExecute then moves those entries into activity.productList,
 * attaches the adapter and installs SandiskItemClickListener20. While decoding, the task uses the
 * activity's bitmap and imageBytes fields as scratch space, so those fields change under this
 * task.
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
 * Loads enabled SANDISK flashdisk products for activity.productList off the UI thread, caching
 * each product image as a JPEG named after its IdProduct.
 */
public class SandiskProductLoader8 extends AsyncTask<String, String, String> {

    final Intent intent;
    /**
     * The launching intent's "Email" extra, read once at construction; getStringExtra gives null
     * when the extra is absent. The item listener forwards it to DetailProduct.
     */
    final String email;

    /**
     * Locale.ENGLISH groups thousands with commas, which each price then swaps for dots. For
     * example, 1250000.0 formats as "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and copied into activity.productList in onPostExecute,
     * so the shown list changes only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final KategoriFlashdisk activity;

    public SandiskProductLoader8(KategoriFlashdisk activity) {
        this.activity = activity;
        // The adapter wraps activity.productList itself, so rows added there appear
        // once onPostExecute attaches it to the list view.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... strings) {

        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File hiddenImageFolder = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        // The folder is made up front so FileOutputStream can create image files in it. The mkdirs
        // result is not checked; if the folder is missing, the later write throws IOException,
        // which is caught for that row.
        if(!hiddenImageFolder.exists()) {
            hiddenImageFolder.mkdirs();
        }

        // If this returns null, the first call on con inside the try throws and is caught, which
        // leaves loaded empty.
        Connection con = activity.connector.getConnection();

        try {
            String queryx1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='FLASHDISK' and MerekProduct='SANDISK' and Enable='True'";
            Statement statementx1 = con.createStatement();
            ResultSet rsx1 = statementx1.executeQuery(queryx1);

            while (rsx1.next()) {

                double price = rsx1.getDouble("HargaOutlet");
                double userprice = rsx1.getDouble("HargaUser");
                String IdProduct = rsx1.getString("IdProduct");
                // Each cache file is named after its IdProduct; for example, id P001 maps to
                // P001.jpg inside the folder.
                String filename = rsx1.getString("IdProduct") + ".jpg";
                String pathx = hiddenImageFolder.getPath() + File.separator + filename;

                File img_pathx = new File(pathx);

                // A cached file avoids the second query. decodeFile gives null for an unreadable
                // file, and the product is then listed without an image.
                if(img_pathx.exists()) {

                    Bitmap imagex = BitmapFactory.decodeFile(img_pathx.getAbsolutePath());

                    loaded.add(new ProductItem(imagex, rsx1.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(userprice).replaceAll(",", "."), rsx1.getString("NamaWarna"), rsx1.getString("IdProduct")));

                } else {

                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // Prepared once for each uncached product, on the same connection as the outer
                    // query.
                    PreparedStatement imageStatement = con.prepareStatement(sql1);
                    imageStatement.setString(1, IdProduct);
                    ResultSet rs1 = imageStatement.executeQuery();

                    // When tbProduct has no row for the id, the product is left out of the list
                    // entirely.
                    if (rs1.next()) {

                        String gambarList = rs1.getString("GambarList");
                        // Reset first so a bitmap decoded for an earlier product is never attached
                        // to this one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut1 = new FileOutputStream(img_pathx);

                                // Written at full JPEG quality. On a later run the file exists, so
                                // that run takes the decodeFile branch above.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut1);
                                fOut1.flush();
                                fOut1.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not an image was decoded, so a product without an image
                        // gets a null bitmap.
                        loaded.add(new ProductItem(activity.bitmap, rsx1.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(userprice).replaceAll(",", "."), rsx1.getString("NamaWarna"), rsx1.getString("IdProduct")));

                    }
                }

            }

        } catch (Exception ef){

            // Any SQL or runtime error ends the loop. The rows already in loaded are still shown,
            // because onPostExecute runs once this method returns.
            ef.printStackTrace();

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

        // The result is never read; onPostExecute takes its data from loaded instead.
        return null;
    }

    @Override
    protected void onPreExecute() {

        // Runs on the UI thread before doInBackground starts, and is hidden again in
        // onPostExecute.
        activity.progressBar.setVisibility(View.VISIBLE);

    }

    protected void onPostExecute(String result) {

        activity.progressBar.setVisibility(View.GONE);

        // Clearing before adding leaves only this run's rows, with none left over from a
        // previously chosen brand.
        adapter.clear();
        activity.productList.addAll(loaded);
        // update data
        activity.listView.setAdapter(adapter);

        // Set after each load, replacing any earlier listener on the list, so taps open
        // DetailProduct with this loader's email.
        activity.listView.setOnItemClickListener(new SandiskItemClickListener20(SandiskProductLoader8.this));

    }

}

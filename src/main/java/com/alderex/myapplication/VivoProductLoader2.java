/*
 * Background loader that fills a KategoriMicrosd product list with enabled MICROSD products of
 * brand VIVO. The constructor binds a ProdukAdapter to activity.products and reads the "Email"
 * extra. onPreExecute shows the progress bar, and doInBackground gathers ProductItems into loaded.
 * On the UI thread, onPostExecute hides the bar, moves the items into activity.products, sets the
 * adapter and installs VivoItemClickListener3. Images are cached on external storage as
 * <IdProduct>.jpg, and activity.image and activity.imageBytes hold each decoded image during the
 * background step.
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

public class VivoProductLoader2 extends AsyncTask<String, String, String> {

    final KategoriMicrosd activity;

    ProdukAdapter adapter;
    /**
     * Only doInBackground adds to this list, and only onPostExecute reads it, so the adapter's
     * backing list is changed solely on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Read once from the activity's intent and later used by VivoItemClickListener3. It is null
     * when no "Email" extra is present.
     */
    final String email;
    /**
     * Formats prices with comma grouping, which is then replaced by dots. For example, 250000.0
     * gives "250,000", then "250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public VivoProductLoader2(KategoriMicrosd activity)
    {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {

        File folder = Environment.getExternalStorageDirectory();
        File root = new File(folder.toString() + "/Android/Data", "com.waw.app");
        if (!root.exists()) {
            root.mkdirs();
        }
        // Fetched before the try block. A null connection makes createStatement throw inside the
        // try, the error is printed, and the list comes out empty.
        Connection con = activity.connector.getConnection();

        try {
            Statement statement = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct where KategoriProduct='MICROSD' and MerekProduct='VIVO' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next())
            {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String pIDProduk = resultSet.getString("IdProduct");

                String fileName;
                String path;
                fileName = resultSet.getString("IdProduct") + ".jpg";
                path = root.getPath() + File.separator + fileName;
                File sd = new File(path);

                // An existing cache file is decoded as is. If it does not decode, the item is
                // listed with a null bitmap.
                if (sd.exists())
                {
                    Bitmap bMap = BitmapFactory.decodeFile(sd.getAbsolutePath());
                    loaded.add(new ProductItem(bMap, resultSet.getString("NamaProduct"),
                            priceFormat.format(HargaOutlet).replaceAll(",", "."),
                            priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));

                }
                else
                {
                    // No cached image yet: load it from the database and store it as a JPEG
                    PreparedStatement sta = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    sta.setString(1, pIDProduk);
                    ResultSet rs = sta.executeQuery();
                    // A product with no tbProduct row is skipped and never added.
                    if (rs.next())
                    {
                        String gambarList = rs.getString("GambarList");
                        // Cleared for every row so a previous product's image cannot leak into
                        // this item.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(sd);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when no image could be obtained, in which case the bitmap is
                        // null.
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),
                                priceFormat.format(HargaOutlet).replaceAll(",", "."),
                                priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }

                }
            }

        } catch (Exception ex) {
            // An exception stops the loop, but items already in loaded are still displayed.
            ex.printStackTrace();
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

        // The returned value is unused by onPostExecute.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared, then the loaded items are appended to activity.products, the
        // list it wraps, and the adapter is attached to productList.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener reads activity and email back through this task, keeping the task
        // referenced after it completes.
        activity.productList.setOnItemClickListener(new VivoItemClickListener3(VivoProductLoader2.this));

    }

}

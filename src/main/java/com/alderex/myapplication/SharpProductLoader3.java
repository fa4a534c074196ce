/*
 * Builds list items on a background thread for every enabled SHARP projector in ViewProduct, then
 * shows them on the UI thread. onPreExecute shows the progress bar, loadProducts fills loaded, and
 * showProducts hides the bar, moves loaded into activity.products and binds the adapter and a
 * SharpItemClickListener10. Each image is read from a cached JPEG named after the product id; when
 * that file is missing, it is decoded from tbProduct and written to that file for later runs.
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
 * Loads enabled SHARP projectors for the activity's list in the background, caching each product
 * image as a JPEG file.
 */
public class SharpProductLoader3 extends AsyncTask {
    final KategoriProyektor activity;

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;

    final String email;

    /**
     * English grouping puts commas between thousands, and the loader turns them into dots:
     * 1500000.0 formats as "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SharpProductLoader3(KategoriProyektor activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    protected String loadProducts(String... params) {
        File storageDir = Environment.getExternalStorageDirectory();
        File file = new File(storageDir.toString() + "/Android/Data", "com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }

        // One connection per run, closed in the finally block. If connect returns null,
        // createStatement throws, the catch prints the error, close is skipped and the list stays
        // empty.
        Connection connection = activity.connector.connect();

        try {
            Statement statement = connection.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct where KategoriProduct='PROYEKTOR' and MerekProduct='SHARP' and Enable='True'";
            final ResultSet rsSharp = statement.executeQuery(sql);
            while (rsSharp.next()) {
                double hargaOutlet = rsSharp.getDouble("HargaOutlet");
                double hargaUser = rsSharp.getDouble("HargaUser");
                String IdProductImg = rsSharp.getString("IdProduct");

                // One cache file per product id, for example id P01 maps to P01.jpg in the
                // directory created above.
                String namaFile = rsSharp.getString("IdProduct") + ".jpg";
                String fileLocation = file.getPath() + File.separator + namaFile;

                File imgFile = new File(fileLocation);
                // A cached file avoids the second query; decodeFile returns null for a file it
                // cannot decode, and that null becomes the item's image.
                if (imgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, rsSharp.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."),
                            rsSharp.getString("NamaWarna"), rsSharp.getString("IdProduct")));
                } else {
                    PreparedStatement statement2 = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    statement2.setString(1, IdProductImg);
                    final ResultSet rsSharpImg = statement2.executeQuery();
                    // A product whose id has no tbProduct row is never added to loaded, so it does
                    // not appear in the list.
                    if (rsSharpImg.next()) {

                        String gambarList = rsSharpImg.getString("GambarList");
                        // These fields live on the activity and are reused for every row;
                        // resetting to null keeps a null GambarList from showing the previous
                        // product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream output = new FileOutputStream(imgFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                output.flush();
                                output.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not caching succeeded, with the decoded bitmap or null
                        // as its image.
                        loaded.add(new ProductItem(activity.bitmap, rsSharp.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."),
                                rsSharp.getString("NamaWarna"), rsSharp.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL or decoding failure ends the loop, but items already in loaded are still
            // shown by showProducts.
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

        // Always null; showProducts receives it and ignores it.
        return null;
    }

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs before loaded is added to activity.products, the list the adapter was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new SharpItemClickListener10(this));
    }

    @Override
    protected void onPostExecute(Object o) {
      // AsyncTask calls this on the UI thread only after doInBackground returns, which is why
      // loaded can be read here without further coordination.
      showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Loads the enabled VIVO cooler products into the ProdukVivo list view and caches each product
 * image as a JPEG on external storage. onPreExecute shows the progress bar, and doInBackground
 * queries the database on a worker thread and builds ProductItem rows into loaded. onPostExecute
 * then hides the bar, refills the activity's produkList from loaded, and binds the adapter and a
 * row click listener. A cached file named after IdProduct supplies the image when it exists;
 * otherwise the image comes from the Base64 GambarList column of tbProduct.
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

public class LoadCoolerTask3 extends AsyncTask<String, String, String> {
    /**
     * The screen whose connector, progress bar, list view, produkList, bitmap and imageBytes this
     * task uses.
     */
    final ProdukVivo activity;

    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and read only in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Read once from the "Email" extra of the screen's launching intent, or null if that extra is
     * absent, and passed on by the row click listener.
     */
    final String email;

    /**
     * English formatting groups thousands with commas, and the callers turn those into dots, so
     * 150000.0 becomes "150,000" and then "150.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadCoolerTask3(ProdukVivo act) {
        activity = act;
        // The adapter is built over activity.produkList, so the items added to that list are the
        // rows the list view shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.produkList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // The cache folder is <external storage>/Android/Data/com.waw.app. If mkdirs fails,
        // opening an image file later throws FileNotFoundException, which the inner IOException
        // handler logs.
        final File extStore = Environment.getExternalStorageDirectory();
        final String path = extStore.toString() + "/Android/Data";
        final File myFile = new File(path, "com.waw.app");

        if (!myFile.exists())
            myFile.mkdirs();

        // A null connection makes createStatement throw inside the try, so nothing is loaded and
        // onPostExecute shows an empty list.
        Connection connection = activity.connector.getConnection();
        final String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and KategoriProduct='COOLER' and Enable='True'";
        ResultSet rs;
        try {
            Statement statement = connection.createStatement();
            rs = statement.executeQuery(query);
            while (rs.next()) {
                // getDouble returns 0 for a SQL NULL, so a missing price is shown as "0".
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idP = rs.getString("IdProduct");
                // Keyed by IdProduct, so product P01 is cached as com.waw.app/P01.jpg, and later
                // runs read that file instead of the database.
                final String fileName = rs.getString("IdProduct") + ".jpg";
                final String pathName = myFile.getPath() + File.separator + fileName;
                File file1 = new File(pathName);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file1.exists()) {
                    // decodeFile yields null for an unreadable file; the row is still listed
                    // without an image, and the file is not fetched again.
                    Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    final String que = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement psGambar = connection.prepareStatement(que);
                    psGambar.setString(1, idP);
                    ResultSet rsGambar = psGambar.executeQuery();
                    // With no matching tbProduct row, the product is not added at all.
                    if (rsGambar.next()) {
                        // Malformed text throws into the catch below,
                        // and all remaining rows are skipped.
                        String gambarList = rsGambar.getString("GambarList");
                        // Reset for each row so that an earlier product's image is not reused when
                        // GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(file1);
                                // Written as a quality 100 JPEG; once written, later runs take the
                                // file1.exists() branch for this product.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when activity.bitmap is null, giving a row without an image.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }

        } catch (Exception e) {
            // Rows added before the failure stay in loaded and are still shown.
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

    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);

        // Drops earlier results before this query's rows fill the shared list again.
        adapter.clear();
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // Replaces any earlier listener, so a tap opens the detail screen with this task's email.
        activity.listView.setOnItemClickListener(new CoolerItemClickListener15(this));


    }
}

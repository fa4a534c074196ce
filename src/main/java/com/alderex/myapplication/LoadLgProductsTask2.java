/*
 * Loads the enabled CCTV products of brand LG for the KategoriCctv screen on a background thread
 * and shows them in its product list. doInBackground runs one query over ViewProduct and, for each
 * row, takes the picture from a JPEG named after the product id in a folder on external storage.
 * If that file is absent, it fetches the Base64 GambarList column from tbProduct, decodes it and
 * writes the file so later loads find it. Rows gather in loaded, which showResult, on the UI
 * thread, copies into activity.products. onPreExecute shows the progress bar; showResult hides it,
 * sets the adapter and installs LgItemClickListener6.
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

public class LoadLgProductsTask2 extends AsyncTask<String, Void, String> {

    /**
     * The activity's launching intent, read in the constructor for its Email extra.
     */
    final Intent intent;
    /**
     * Null when the intent carries no Email extra; the item click listener forwards it to
     * DetailProduct.
     */
    final String email;
    /**
     * English-locale formatter that groups thousands with commas, which are then swapped for dots
     * when prices become text.
     */
    final NumberFormat numberFormat;
    /**
     * Screen that supplies the connector, progress bar, list view, products list and the image
     * scratch fields this task writes.
     */
    final KategoriCctv activity;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread and kept apart from activity.products until showResult runs
     * on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * Reads what it needs from the activity up front; doInBackground later touches only the
     * activity's connector and image fields.
     */
    public LoadLgProductsTask2(KategoriCctv currentActivity) {
        activity = currentActivity;
        // Built over activity.products, the list showResult fills.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Returns null in every case, since results travel through loaded. If getConnection gives
     * null, createStatement throws, the catch logs it and the list comes up empty.
     */
    @Override
    protected String doInBackground(String... strings) {

        // Cache folder is the external storage root plus /Android/Data/com.waw.app, and each
        // product image is kept there as IdProduct plus .jpg.
        String filestore_path = "/Android/Data";
        String filestore_name = "com.waw.app";

        /**
         * Untuk mencari lokasi SD Card
         */
        File extStore = Environment.getExternalStorageDirectory();

        // Lokasi tempat File disimpan
        File foldernya = new File(extStore.toString() + filestore_path, filestore_name);

        // Lokasi tidak ada tinggal buat
        if (!foldernya.exists()) {
            // If the folder cannot be made, cached files are never found, each write lands in the
            // IOException catch, and images come from the database on every load.
            foldernya.mkdirs();

        }

        Statement statement = null;
        ResultSet resultSet = null;

        // Only enabled CCTV products of brand LG are selected.
        String select = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CCTV' and MerekProduct='LG' and Enable='True'";

        Bitmap bitmap = null;
        String fileName = null;
        File file = null;
        String path = null;
        double hargaOutlet = 0;
        double hargaUser = 0;
        String idproduk = null;

        // Opened outside the try so that finally can close it after every row and per-row lookup
        // is done.
        Connection conn = activity.connector.getConnection();
        try {
            statement = conn.createStatement();
            resultSet = statement.executeQuery(select);

            // Each row adds at most one ProductItem; a row with no cached file and no tbProduct
            // match adds nothing.
            while (resultSet.next()) {

                hargaOutlet = resultSet.getDouble("HargaOutlet");
                hargaUser = resultSet.getDouble("HargaUser");
                idproduk = resultSet.getString("IdProduct");
                // For example, IdProduct P01 gives the path of folder plus separator plus P01.jpg.
                fileName = resultSet.getString("IdProduct") + ".jpg";
                path = foldernya.getPath() + File.separator + fileName;
                file = new File(path);

                // A cached file is used as it is; if decodeFile cannot read it, the item gets a
                // null bitmap and the database is not asked.
                if (file.exists()) {

                    path = file.getAbsolutePath();
                    bitmap = BitmapFactory.decodeFile(path);
                    // Outlet price goes before user price. For example, 1500000 formats as
                    // 1,500,000 and then becomes 1.500.000.
                    loaded.add(new ProductItem(bitmap,
                            resultSet.getString("NamaProduct"),
                            String.valueOf(numberFormat.format(hargaOutlet).replaceAll(",", ".")),
                            String.valueOf(numberFormat.format(hargaUser).replaceAll(",", ".")),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")
                    ));
                }
                else {
                    // Reached only when no cached file exists: fetch the Base64 image text for
                    // this one product id.
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement preparedStatement = conn.prepareStatement(query);
                    preparedStatement.setString(1, idproduk);
                    ResultSet rs = preparedStatement.executeQuery();

                    if (rs.next()) {

                        // Set Temporari Blob Byte array
                        String gambarList = rs.getString("GambarList");
                        // Reset so that, when GambarList is null, the image decoded for an earlier
                        // row is not attached to this product.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Null if the bytes are not an image.
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when activity.image is null, so the product is still listed,
                        // with no picture.
                        loaded.add(new ProductItem(activity.image,
                                resultSet.getString("NamaProduct"),
                                String.valueOf(numberFormat.format(hargaOutlet).replaceAll(",", ".")),
                                String.valueOf(numberFormat.format(hargaUser).replaceAll(",", ".")),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct") )
                        );

                    }
                }
            }
        }
        catch (Exception e)
        {
            // Logged only; onPostExecute still runs, and showResult shows whatever rows were added
            // before the failure.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // onPostExecute passes this on to showResult, which does not read it.
        return null;
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        showResult(s);
    }

    /**
     * Runs on the UI thread once doInBackground has returned, so it may touch views and
     * activity.products.
     */
    protected void showResult(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before loaded is appended to activity.products, the list the
        // adapter was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Replaces any earlier item click handler, so taps open DetailProduct with this task's
        // email.
        activity.productList.setOnItemClickListener(new LgItemClickListener6(this));
    }

}

/*
 * Loads every enabled product of category TASLAPTOP from the database on a worker thread and shows
 * them in the activity's list. onPreExecute shows the progress bar. doInBackground queries
 * ViewProduct and takes each image from a local JPEG cache or from tbProduct's Base64 column,
 * collecting ProductItem rows in loaded. onPostExecute runs on the main thread: it hides the bar,
 * appends loaded to activity.products, attaches the adapter and installs
 * AllLaptopItemClickListener2. The activity's imageBitmap and imageBytes fields hold each
 * downloaded image while it is decoded and cached.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * loaded is written only in doInBackground and read only in showProducts, after the worker has
 * finished, so the two threads never touch it at the same time.
 */
public class LoadAllLaptopTask extends AsyncTask<String, String, String> {
    final KategoriTaslaptop activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final String email;
    /**
     * English grouping puts in commas, and each format call then turns them into dots. For
     * example, 1250000.0 gives "1,250,000" and then "1.250.000", while 1250.5 gives "1,250.5" and
     * then "1.250.5".
     */
    final NumberFormat priceFormat;

    final Intent intent;

    public LoadAllLaptopTask(KategoriTaslaptop activity) {
        this.activity = activity;
        // The adapter is built over activity.products, the same list that showProducts later
        // fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        intent = activity.getIntent();
        // Kept so the click listener can forward it to DetailProduct; it is null if the launching
        // Intent had no Email extra.
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Passes progress values on to AsyncTask's default handling through updateProgress.
        updateProgress(values);
    }

    @Override
    protected String doInBackground(String... params) {

        File external = Environment.getExternalStorageDirectory();
        // The cache folder is <external storage>/Android/Data/com.waw.app. If it cannot be
        // created, each cache write below fails with an IOException that is only logged.
        File myDir = new File(external.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // If connect() returns null, the first query throws a NullPointerException, which the
        // catch below logs, and an empty result is shown. The finally block's null check covers
        // this case.
        Connection con = activity.connector.connect();
        try {

            {
                // Only rows with Enable='True' are read, and they are listed in the order the
                // database returns them, since the query has no ORDER BY.
                ResultSet rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TASLAPTOP' and Enable='True'");
                while (rs.next()) {
                    double hargaOutlet = rs.getDouble("HargaOutlet");
                    double hargaUser = rs.getDouble("HargaUser");
                    String id = rs.getString("IdProduct");
                    String idProduct = rs.getString("IdProduct");
                    // Product images are cached locally as <IdProduct>.jpg
                    String fileName = idProduct + ".jpg";
                    String path = myDir.getPath() + File.separator + fileName;
                    File newFile = new File(path);
                    // A cached file is used without querying tbProduct. If the file will not
                    // decode, decodeFile gives null and the item is listed without an image.
                    if (newFile.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                        loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    } else {
                        // On a cache miss, one more query per product fetches its Base64 image. If
                        // tbProduct has no row for that ID, the product is left out of the list
                        // entirely.
                        PreparedStatement imageQuery = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        imageQuery.setString(1, id);
                        ResultSet rs2 = imageQuery.executeQuery();
                        if (rs2.next()) {
                            String gambarList = rs2.getString("GambarList");
                            // Reset first so a previous product's bitmap cannot carry over when
                            // this row's GambarList is null.
                            activity.imageBitmap = null;
                            if (gambarList != null) {
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input. The outer catch then ends the whole loop, keeping only
                                // the rows added so far.
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                activity.imageBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }

                            // An image that is missing or will not decode is not cached.
                            if (activity.imageBitmap != null) {
                                OutputStream fOutput = null;
                                try {
                                    fOutput = new FileOutputStream(newFile);
                                    // Written as a JPEG at quality 100 so later runs find the file
                                    // and skip the database query for this product.
                                    activity.imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutput);

                                    fOutput.flush();
                                    fOutput.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                            // Added even when imageBitmap is null, so a product without a usable
                            // image still appears.
                            loaded.add(new ProductItem(activity.imageBitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                        }

                    }


                }
            }
        } catch (Exception e)


        {
            // Any failure inside the loop stops it, but doInBackground still returns normally, so
            // onPostExecute shows whatever loaded holds at that point.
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


        // showProducts ignores this result.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    protected void showProducts(String s) {
        // Runs on the main thread; attaching the adapter here shows every row loaded in the
        // background.
        activity.progressBar.setVisibility(View.GONE);
        // No clear runs first, so any rows already in activity.products stay and the loaded rows
        // are appended after them.
        activity.products.addAll(loaded);
        activity.laptopList.setAdapter(adapter);
        // A new listener is installed on each run, replacing any earlier one; it takes its email
        // from this task.
        activity.laptopList.setOnItemClickListener(new AllLaptopItemClickListener2(this));


    }

    protected void updateProgress(String... s) {
        super.onProgressUpdate(s);
    }

    @Override
    protected void onPreExecute() {
        // Shown before the worker starts and hidden again only in showProducts.
        activity.progressBar.setVisibility(View.VISIBLE);

    }

}

/*
 * Fetches one brand's enabled monitor products in the background and fills the KategoriMonitor
 * list with them. onPreExecute shows the progress bar. doInBackground queries product rows over
 * JDBC and gives each one a bitmap, read from a cached JPEG when present or else decoded from a
 * Base64 column of a second query, which is then written to the cache. onPostExecute hands the
 * collected rows to monitor.products, attaches the adapter and sets a click listener that starts
 * the detail screen. monitor.image and monitor.imageBytes serve as per-row scratch fields during
 * the load.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NokiaProductLoader extends AsyncTask<String, Object, String> {
        ProdukAdapter adapter;
        /**
         * Built up on the worker thread only; its contents reach monitor.products in onPostExecute
         * on the UI thread.
         */
        final List<ProductItem> loaded = new ArrayList<>();
        final Intent intent;
        /**
         * Formats with comma grouping, which the loop turns into dots: 2500000.0 gives "2,500,000"
         * and then "2.500.000".
         */
        final NumberFormat priceFormat;
        final String email;
        final KategoriMonitor monitor;

        public NokiaProductLoader(KategoriMonitor monitor) {
            // The adapter wraps monitor.products itself, so rows added in onPostExecute show up
            // once the adapter is attached.
            this.adapter = new ProdukAdapter(monitor, R.layout.posisiproduk, monitor.products);
            this.intent = monitor.getIntent();
            // May be null if the screen was started without an Email extra; it is forwarded to the
            // detail screen as is.
            this.email = intent.getStringExtra("Email");
            this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
            this.monitor = monitor;
        }

        @Override
        protected void onPreExecute() {
            monitor.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            File externalDir = Environment.getExternalStorageDirectory();
            // Images are cached here as IdProduct plus ".jpg"; a failed mkdirs surfaces later as
            // an IOException on write, which is caught so the product is still listed.
            final File imageStorageDir = new File(externalDir.toString() +"/Android/Data", "com.waw.app");
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            // A null connection causes createStatement to throw inside the try, so the catch
            // returns and an empty list is shown.
            Connection connection = monitor.connector.connect();
            try {
                // The brand and category are fixed in this SQL, and only rows whose Enable is
                // 'True' are read.
                ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MONITOR' and MerekProduct='NOKIA' and Enable='True'");
                while (resultSet.next()) {
                    double toko = resultSet.getDouble("HargaOutlet");
                    double user = resultSet.getDouble("HargaUser");
                    String id = resultSet.getString("IdProduct");
                    String fileName = resultSet.getString("IdProduct") + ".jpg";
                    String filePath = imageStorageDir.getPath() + File.separator + fileName;
                    File imageFile = new File(filePath);
                    // An existing file avoids the second query; if it cannot be decoded,
                    // decodeFile yields null and the row has no image.
                    if (imageFile.exists()) {
                        Bitmap imageFileBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        loaded.add(new ProductItem(imageFileBitmap, resultSet.getString("NamaProduct"), priceFormat.format(toko).replaceAll(",", "."),
                                priceFormat.format(user).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    } else {
                        // Issued once for every product without a cached file; a product missing
                        // from tbProduct gets no row in the list.
                        String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                        PreparedStatement statement = connection.prepareStatement(query);
                        statement.setString(1, id);
                        ResultSet imageResultSet = statement.executeQuery();
                        if (imageResultSet.next()) {
                            String gambarList = imageResultSet.getString("GambarList");
                            // Cleared for each row so that an earlier product's bitmap does not
                            // carry over when GambarList is null.
                            monitor.image = null;
                            if (gambarList != null) {
                                monitor.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                monitor.image = BitmapFactory.decodeByteArray(monitor.imageBytes, 0, monitor.imageBytes.length);
                            }
                            // The image is written at JPEG quality 100 so that the next load reads
                            // the file instead of querying again.
                            // An image that is missing or will not decode is not cached.
                            if (monitor.image != null) {
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                    monitor.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                            // Listed even when no bitmap was decoded, in which case the row
                            // carries a null image.
                            loaded.add(new ProductItem(monitor.image, resultSet.getString("NamaProduct"),
                                    priceFormat.format(toko).replaceAll(",", "."), priceFormat.format(user).replaceAll(",", "."),
                                    resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                        }
                    }
                }
                // The returned value is not used; failures are only printed, and any rows gathered
                // before the exception are still displayed.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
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
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread once the background work ends, so the list shared with the
            // screen is only modified here.
            monitor.progressBar.setVisibility(View.GONE);
            // The adapter wraps monitor.products, so clearing before addAll stops an earlier
            // load's rows from being shown again.
            adapter.clear();
            monitor.products.addAll(loaded);
            monitor.productList.setAdapter(adapter);
            // The listener holds this task to reach monitor and email when a row is tapped.
            monitor.productList.setOnItemClickListener(new NokiaItemClickListener3(this));
        }

}

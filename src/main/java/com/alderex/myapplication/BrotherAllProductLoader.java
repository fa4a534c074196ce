/*
 * Loads every enabled product of brand BROTHER on a worker thread and shows them in the list of a
 * ProdukBrother screen. onPreExecute shows the progress bar, and doInBackground runs loadProducts.
 * For each row, loadProducts reads the image from a JPEG cache on external storage. If the image
 * is not cached, it decodes it from a Base64 database column, stores it in the cache, and adds the
 * row to loaded. onPostExecute hides the bar and appends loaded to activity.products, the list
 * under the adapter, with image state passed through the activity's productBitmap and imageBytes
 * fields while the task runs.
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

public class BrotherAllProductLoader extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // The cast assumes the task was started with String arguments, and the null that
            // loadProducts returns is handed on to onPostExecute.
            return loadProducts((String[]) params);
        }

        final ProdukBrother activity;

        /**
         * Built over activity.products, so rows added to that list are the rows this adapter
         * shows.
         */
        ProdukAdapter adapter;
        /**
         * Written only by loadProducts on the worker thread, and read once by showProducts on the
         * UI thread after loading ends.
         */
        final List<ProductItem> loaded = new ArrayList<>();
        final Intent intent;
        final String email;
        /**
         * Comma grouping of the ENGLISH locale is turned into dots later, so 2500000.0 is shown as
         * "2.500.000".
         */
        final NumberFormat priceFormat;

        public BrotherAllProductLoader(ProdukBrother activity)
        {
            this.activity = activity;
            adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
            intent = activity.getIntent();
            // Null if the Intent that opened the activity has no Email extra; the click listener
            // passes this value on unchanged.
            email = intent.getStringExtra("Email");
            priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        }
        protected String loadProducts(String... params)
        {
            File fileDir = Environment.getExternalStorageDirectory();
            // Images are cached under <external storage>/Android/Data/com.waw.app as
            // <IdProduct>.jpg, and a file's presence decides which branch the loop takes.
            File folder = new File(fileDir.toString() + "/Android/Data", "com.waw.app");
            if(!folder.exists())
            {
                // When creation fails, exists() stays false for every file and each cache write
                // throws an IOException that is caught, so every image is fetched from the
                // database.
                folder.mkdirs();
            }
            // If getConnection gives null, the first call in the try throws, is caught below, and
            // no rows are loaded.
            Connection con = activity.connector.getConnection();
            try {
                Statement st = con.createStatement();
                // Only enabled BROTHER products are read, and with no ORDER BY the database
                // decides their order.
                ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='BROTHER' and Enable='True'");
                while(rs.next())
                {
                    // A SQL NULL price reads as 0 through getDouble and is shown as "0".
                    double toko = rs.getDouble("HargaOutlet");
                    double user = rs.getDouble("HargaUser");
                    String Id = rs.getString("IdProduct");
                    String img = rs.getString("IdProduct") + ".jpg";
                    File listFile = new File(folder.getPath() + File.separator + img);
                    // On a cache hit the bitmap comes straight from disk, and an unreadable file
                    // yields null while the row is still listed.
                    if(listFile.exists())
                    {
                        Bitmap myBitmap = BitmapFactory.decodeFile(listFile.getAbsolutePath());
                        loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), priceFormat.format(toko).replaceAll(",","."), priceFormat.format(user).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                    else
                    {
                        // On a cache miss, a product with no matching tbProduct row is skipped and
                        // does not appear.
                        PreparedStatement statement2 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        statement2.setString(1, Id);
                        ResultSet result2 = statement2.executeQuery();
                        if (result2.next())
                        {
                            String gambarList = result2.getString("GambarList");
                            // Cleared on every miss, so a NULL GambarList gives this product no
                            // image rather than the one decoded for the row before.
                            activity.productBitmap = null;
                            if (gambarList != null)
                            {
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                // decodeByteArray returns null for bytes that are not an image,
                                // and that row is then listed without a picture and not cached.
                                activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }
                            // The image is written at quality 100 so the next run finds it in the
                            // cache.
                            // An image that is missing or will not decode is not cached.
                            if (activity.productBitmap != null)
                            {
                                try
                                {
                                    FileOutputStream fileOutputStream =new FileOutputStream(listFile);
                                    activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                }
                                catch (IOException e)
                                {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                            loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), priceFormat.format(toko).replaceAll(",","."), priceFormat.format(user).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct"))); // Add product to list
                        }
                    }

                }
            } catch (Exception e) {
                // An exception at any row ends the loop, and whatever was already in loaded is
                // still shown.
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

        protected void showProducts(String s) {
            activity.progressBar.setVisibility(View.GONE); // Hide do load list
            // Nothing is cleared first, so the loaded rows are appended after whatever
            // activity.products already holds.
            activity.products.addAll(loaded);
            // Attached after the rows are added, so the first draw already includes them.
            activity.productList.setAdapter(adapter); // Set Adapter pada listview
            activity.productList.setOnItemClickListener(new BrotherAllProductClickListener(this));
        }

        protected void updateProgress(String... strings) {
            // Passes values on to AsyncTask's own onProgressUpdate.
            super.onProgressUpdate(strings);
        }

        @Override
        protected void onPostExecute(Object o) {
            showProducts((String) o);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work begins.
            activity.progressBar.setVisibility(View.VISIBLE); // Tampilkan progressbar ketika load list
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((String[]) values);
        }
    }

/*
 * Loads enabled BROTHER products in the ANTIGORES category on a worker thread and fills the list
 * of a ProdukBrother screen. The progress bar is shown in onPreExecute, and then loadProducts runs
 * in doInBackground. For each row, loadProducts takes the image from a JPEG cache on external
 * storage, or on a miss decodes a Base64 column from the database and writes it to the cache. Each
 * row is collected in loaded. onPostExecute hides the bar and moves loaded into activity.products,
 * the adapter's list, while the activity's productBitmap and imageBytes fields hold per-row image
 * state during loading.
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

public class BrotherAntigoresLoader extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // loadProducts returns only null, so onPostExecute and showProducts get no result
            // value.
            return loadProducts((String[]) params);
        }

        final ProdukBrother activity;

        ProdukAdapter adapter;
        final Intent intent;
        final String email;
        /**
         * ENGLISH formatting groups with commas, which are later swapped for dots, so 75000.0
         * becomes "75.000".
         */
        final NumberFormat priceFormat;
        /**
         * Built on the worker thread and handed to the UI list only in showProducts, so nothing on
         * screen changes mid-query.
         */
        final List<ProductItem> loaded = new ArrayList<>();

        public BrotherAntigoresLoader(ProdukBrother activity)
        {
            this.activity = activity;
            // The adapter wraps activity.products, so whatever showProducts copies into that list
            // is what gets displayed.
            adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
            intent = activity.getIntent();
            // Null when the launching Intent has no Email extra, and it is passed to the detail
            // screen as it is.
            email = intent.getStringExtra("Email");
            priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        }
        protected String loadProducts(String... params)
        {
            File fileDir = Environment.getExternalStorageDirectory();
            // Each product's image is cached in this folder as <IdProduct>.jpg; for example, ID A7
            // is stored at .../Android/Data/com.waw.app/A7.jpg.
            File folder = new File(fileDir.toString() + "/Android/Data", "com.waw.app");
            if(!folder.exists())
            {
                // If the directory cannot be created, no cached file is ever found and every write
                // below fails with a caught IOException, so images come from the database on each
                // run.
                folder.mkdirs();
            }
            // A null connection makes createStatement throw in the try, and the catch below leaves
            // the list empty.
            Connection con = activity.connector.getConnection();
            try {
                Statement st = con.createStatement();
                // Rows must match brand, category and Enable='True' together, and without ORDER BY
                // they arrive in the database's order.
                ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='BROTHER' and KategoriProduct='ANTIGORES' and Enable='True'");
                while(rs.next())
                {
                    // A SQL NULL in either price column reads as 0.
                    double toko = rs.getDouble("HargaOutlet");
                    double user = rs.getDouble("HargaUser");
                    String Id = rs.getString("IdProduct");
                    String img = rs.getString("IdProduct") + ".jpg";
                    File listFile = new File(folder.getPath() + File.separator + img);
                    // A cached file skips the database image query, and if it cannot be decoded
                    // the row is still added with a null bitmap.
                    if(listFile.exists())
                    {
                        Bitmap myBitmap = BitmapFactory.decodeFile(listFile.getAbsolutePath());
                        loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), priceFormat.format(toko).replaceAll(",","."), priceFormat.format(user).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                    else
                    {
                        // Runs once per uncached product, and a product with no matching tbProduct
                        // row is not listed at all.
                        PreparedStatement statement2 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        statement2.setString(1, Id);
                        ResultSet result2 = statement2.executeQuery();
                        if (result2.next())
                        {
                            String gambarList = result2.getString("GambarList");
                            // Reset before each decode so a NULL GambarList cannot reuse the
                            // previous row's bitmap.
                            activity.productBitmap = null;
                            if (gambarList != null)
                            {
                                // A string that is not valid Base64 throws
                                // IllegalArgumentException, which aborts the rest of the loop
                                // through the outer catch.
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                // Bytes that do not form an image give null here, so the row is
                                // listed without a picture and nothing is cached.
                                activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }
                            // Saves the decoded image so the next load reads it from disk instead
                            // of the database.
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
                // Rows added before the failure stay in loaded and are still shown.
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
            // The clear has to come before addAll: because the adapter shares activity.products,
            // clearing afterwards could remove the new rows.
            adapter.clear();
            activity.products.addAll(loaded);
            // The adapter is set after the rows are in place, so the first draw shows all of them.
            activity.productList.setAdapter(adapter); // Set Adapter pada listview
            // The listener keeps this loader to reach its activity and email.
            activity.productList.setOnItemClickListener(new BrotherAntigoresClickListener(this));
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
            // Runs on the UI thread before doInBackground, so the bar shows for the whole load.
            activity.progressBar.setVisibility(View.VISIBLE); // Tampilkan progressbar ketika load list
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((String[]) values);
        }
    }

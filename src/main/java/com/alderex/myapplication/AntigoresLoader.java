/*
 * Loads enabled products in the ANTIGORES category on a worker thread and shows them in the list
 * of a KategoriAntigores screen. onPreExecute shows the progress bar, and doInBackground runs
 * loadProducts. For each product row, loadProducts takes the image from a JPEG cache on external
 * storage. On a cache miss it decodes a Base64 column from the database and writes the result to
 * the cache, then collects the row in loaded. onPostExecute hides the bar and copies loaded into
 * activity.products, which backs the adapter, while per-row image state lives in the activity's
 * productBitmap and imageBytes fields.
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

public class AntigoresLoader extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // loadProducts returns only null, so onPostExecute receives null and showProducts
            // never uses its argument.
            return loadProducts((String[]) params);
        }

        /**
         * The screen this task fills: its products list, progress bar, list view, connector and
         * image fields are all read or written here.
         */
        final KategoriAntigores activity;

        ProdukAdapter adapter;
        /**
         * Filled on the worker thread and copied into activity.products only in showProducts on
         * the UI thread, so the visible list does not change while the query runs.
         */
        final List<ProductItem> loaded = new ArrayList<>();
        final Intent intent;
        final String email;
        /**
         * ENGLISH grouping uses commas, which the loader then turns into dots, so a price of
         * 15000.0 is shown as "15.000".
         */
        final NumberFormat priceFormat;

        public AntigoresLoader(KategoriAntigores activity)
        {
            this.activity = activity;
            adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
            intent = activity.getIntent();
            // The Email extra of the Intent that started the activity, or null if that Intent did
            // not carry one.
            email = intent.getStringExtra("Email");
            priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        }

        protected String loadProducts(String... params) {
            File fileDir = Environment.getExternalStorageDirectory();
            // Cache folder is <external storage>/Android/Data/com.waw.app, and each image is
            // stored there as <IdProduct>.jpg; for example, ID P01 becomes P01.jpg.
            File folder = new File(fileDir.toString() + "/Android/Data", "com.waw.app");
            if(!folder.exists())
            {
                // If the folder cannot be made, no cached file ever exists and each write below
                // fails with a caught IOException, so images come from the database on every run.
                folder.mkdirs();
            }
            // Unlike the Brother loaders, the connection comes from activity.connector.
            Connection con = activity.connector.getConnection();
            // A null connection makes createStatement throw inside this try, where the exception
            // is caught and printed, leaving the list empty.
            try {
                Statement st = con.createStatement();
                // The query has no ORDER BY, so rows appear in whatever order the database returns
                // them.
                ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and Enable='True'");
                while(rs.next())
                {
                    // getDouble gives 0 for a SQL NULL, so a missing price is shown as "0".
                    double toko = rs.getDouble("HargaOutlet");
                    double user = rs.getDouble("HargaUser");
                    String Id = rs.getString("IdProduct");
                    String img = rs.getString("IdProduct") + ".jpg";
                    File listFile = new File(folder.getPath() + File.separator + img);
                    // On a cache hit no second query is made, and a file that will not decode
                    // gives a null bitmap while the row is still added.
                    if(listFile.exists())
                    {
                        Bitmap myBitmap = BitmapFactory.decodeFile(listFile.getAbsolutePath());
                        loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), priceFormat.format(toko).replaceAll(",","."), priceFormat.format(user).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                    else
                    {
                        // On a cache miss, if no tbProduct row matches this ID, the product is
                        // left out of the list entirely.
                        PreparedStatement statement2 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        statement2.setString(1, Id);
                        ResultSet result2 = statement2.executeQuery();
                        if (result2.next())
                        {
                            String gambarList = result2.getString("GambarList");
                            // Reset for each row so that a product whose GambarList is NULL gets
                            // no image instead of the previous product's bitmap.
                            activity.productBitmap = null;
                            if (gambarList != null)
                            {
                                // A malformed Base64 string throws IllegalArgumentException, which
                                // leaves the loop through the outer catch and keeps only the rows
                                // added before it.
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }
                            // Writes the image to the cache so later runs skip the database fetch.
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
                // A failure at any row stops the loop here, but rows already in loaded are still
                // shown because onPostExecute runs anyway.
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
            // Clearing comes before the copy: the adapter was built over activity.products, so
            // clearing after addAll could drop the new rows.
            adapter.clear();
            activity.products.addAll(loaded);
            // The adapter is attached after the copy, so the list first draws with every loaded
            // row in place.
            activity.antigoresListView.setAdapter(adapter); // Set Adapter pada listview
            // Taps on rows go to a listener that is handed this loader.
            activity.antigoresListView.setOnItemClickListener(new BrotherProductItemClickListener(this));
        }

        @Override
        protected void onPostExecute(Object o) {
            showProducts((String) o);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts, so the bar stays visible for the
            // whole query.
            activity.progressBar.setVisibility(View.VISIBLE); // Tampilkan progressbar ketika load list
        }
    }

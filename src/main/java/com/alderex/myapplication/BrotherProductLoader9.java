/*
 * Loads every enabled BROTHER product on a worker thread and shows them in the list of a
 * ProdukBrother screen. The progress bar appears in onPreExecute, and loadProducts runs in
 * doInBackground. For each row, loadProducts reads the image from a JPEG cache on external
 * storage. On a miss it decodes the image from a Base64 database column and caches it, then
 * gathers the row into loaded. onPostExecute hides the bar, clears the adapter and copies loaded
 * into activity.products, while image state is held in the activity's productBitmap and imageBytes
 * fields.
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

public class BrotherProductLoader9 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // loadProducts returns only null, which becomes the unused argument of showProducts.
            return loadProducts((String[]) params);
        }

        final ProdukBrother activity;

        ProdukAdapter adapter;
        /**
         * Filled by the worker thread and read once on the UI thread after loading ends.
         */
        final List<ProductItem> loaded = new ArrayList<>();
        final Intent intent;
        final String email;
        /**
         * ENGLISH grouping commas are swapped for dots later, so 300000.0 is shown as "300.000".
         */
        final NumberFormat priceFormat;

        public BrotherProductLoader9(ProdukBrother activity)
        {
            this.activity = activity;
            // The adapter wraps activity.products, so the rows added to that list in showProducts
            // are what the list view shows.
            adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
            intent = activity.getIntent();
            // Null when the launching Intent has no Email extra, and it is passed on unchanged
            // when a row is tapped.
            email = intent.getStringExtra("Email");
            priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        }

        protected String loadProducts(String... params) {
            File fileDir = Environment.getExternalStorageDirectory();
            // Images are cached here as <IdProduct>.jpg, so ID B12 maps to
            // .../Android/Data/com.waw.app/B12.jpg.
            File folder = new File(fileDir.toString() + "/Android/Data", "com.waw.app");
            if(!folder.exists())
            {
                // If the folder cannot be made, every exists() check is false and every cache
                // write fails with a caught IOException, so images always come from the database.
                folder.mkdirs();
            }
            // A null connection causes an exception inside the try that the catch below absorbs,
            // leaving no rows.
            Connection con = activity.connector.getConnection();
            try {
                Statement st = con.createStatement();
                // Reads enabled BROTHER products of every category, in the order the database
                // returns them.
                ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='BROTHER' and Enable='True'");
                while(rs.next())
                {
                    // A SQL NULL price is read as 0.
                    double toko = rs.getDouble("HargaOutlet");
                    double user = rs.getDouble("HargaUser");
                    String Id = rs.getString("IdProduct");
                    String img = rs.getString("IdProduct") + ".jpg";
                    File listFile = new File(folder.getPath() + File.separator + img);
                    // A cached file avoids the image query, and a file that will not decode still
                    // produces a row with a null bitmap.
                    if(listFile.exists())
                    {
                        Bitmap myBitmap = BitmapFactory.decodeFile(listFile.getAbsolutePath());
                        loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), priceFormat.format(toko).replaceAll(",","."), priceFormat.format(user).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                    else
                    {
                        // Only reached when nothing is cached; a product with no tbProduct row is
                        // not added.
                        PreparedStatement statement2 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        statement2.setString(1, Id);
                        ResultSet result2 = statement2.executeQuery();
                        if (result2.next())
                        {
                            String gambarList = result2.getString("GambarList");
                            // Reset for each product so a NULL GambarList does not inherit the
                            // previous row's bitmap.
                            activity.productBitmap = null;
                            if (gambarList != null)
                            {
                                // Invalid Base64 raises IllegalArgumentException, which exits the
                                // loop via the outer catch, and the rows gathered so far are kept.
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                // Returns null for bytes that are not an image, and that product
                                // is then listed without a picture or a cache file.
                                activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }
                            // Written at JPEG quality 100 so later runs take the cached-file
                            // branch above.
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
                // A failure stops the loop, but onPostExecute still shows whatever rows were
                // gathered.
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
            // Must precede addAll: the adapter shares activity.products, so a later clear could
            // discard the new rows.
            adapter.clear();
            activity.products.addAll(loaded);
            // The adapter is attached once the rows are in, so the first draw is complete.
            activity.productList.setAdapter(adapter); // Set Adapter pada listview
            // The listener receives this loader to reach its activity and email.
            activity.productList.setOnItemClickListener(new BrotherProductClickListener(this));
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
            // Runs on the UI thread before the background query starts.
            activity.progressBar.setVisibility(View.VISIBLE); // Tampilkan progressbar ketika load list
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((String[]) values);
        }
    }

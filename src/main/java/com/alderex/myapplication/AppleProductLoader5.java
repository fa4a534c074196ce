/*
 * Lists the enabled APPLE casings for a KategoriCasing screen. onPreExecute shows the progress
 * bar, doInBackground runs loadProducts on a worker thread, and onPostExecute hands off to
 * showProducts on the UI thread. showProducts hides the bar, moves the rows into activity.products
 * and binds the list with its click handler. Product images are cached on external storage as
 * <IdProduct>.jpg; an absent file is rebuilt from the Base64 GambarList column of tbProduct and
 * stored.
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

    public
    class AppleProductLoader5 extends AsyncTask<String, String, String> {
        final Intent intent;
        /**
         * From the "Email" extra of the activity's launching intent, read in the constructor; null
         * if the extra is missing. It is passed to DetailProduct on a row tap.
         */
        final String email;
        ProdukAdapter adapter;
        final KategoriCasing activity;

        public AppleProductLoader5(KategoriCasing activity)
        {
            this.activity = activity;
            adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
            intent = activity.getIntent();
            email = intent.getStringExtra("Email");
        }

        /**
         * Its grouping commas are replaced with dots below, turning 150000.0 into "150,000" and
         * then "150.000".
         */
        final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

        // Rows read on the background thread, copied into the shared list on the UI thread.
        private final List<ProductItem> loaded = new ArrayList<>();

        /**
         * Always returns null, and the data moves through loaded. A null connection makes
         * createStatement throw; this is logged and no product is listed. Any exception partway
         * through stops the loop, but the rows added so far are still shown.
         */
        protected String loadProducts(String... args) {
            File extStore = Environment.getExternalStorageDirectory();
            File dir = new File(extStore.toString() + "/Android/Data", "com.waw.app");
            if (!dir.exists()) dir.mkdirs();
            Connection conn = activity.connector.getConnection();

            try {
                Statement stmt = conn.createStatement();
                String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CASING' and MerekProduct='APPLE' and Enable='True'";
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {

                    double price = rs.getDouble("HargaOutlet");
                    double price2 = rs.getDouble("HargaUser");
                    String id = rs.getString("IdProduct");
                    String file = rs.getString("IdProduct") + ".jpg";
                    String path = dir.getPath() + File.separator + file;
                    File imageFile = new File(path);

                    // With a cached file, tbProduct is not queried. A file that fails to decode
                    // still produces a listed product with a null bitmap.
                    if (imageFile.exists()) {
                        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        loaded.add(new ProductItem(bmp, rs.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(price2).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    } else {
                        String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                        PreparedStatement stmt2 = conn.prepareStatement(query2);
                        stmt2.setString(1, id);
                        ResultSet rs2 = stmt2.executeQuery();

                        // If tbProduct has no row for this id, the product is skipped.
                        if (rs2.next()) {

                            String gambarList = rs2.getString("GambarList");
                            // Cleared for each product so a null GambarList gives a null image
                            // instead of the previous one. Such a product is listed without a
                            // picture, and nothing is cached for it.
                            activity.image = null;
                            if (gambarList != null) {
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }
                            // An image that is missing or will not decode is not cached.
                            if (activity.image != null) {
                                try {
                                    FileOutputStream fos = new FileOutputStream(imageFile);
                                    // Stored at JPEG quality 100; subsequent loads decode this
                                    // file and skip the tbProduct query.
                                    activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }

                            loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(price2).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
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

            return null;
        }

        /**
         * Runs on the UI thread after loadProducts finishes; its argument is always null and is
         * not read.
         */
        protected void showProducts(String s) {
            activity.progressBar.setVisibility(View.GONE);
            // The adapter is emptied first, so the list holds only the rows from this load.
            adapter.clear();
            activity.products.addAll(loaded);
            activity.productList.setAdapter(adapter);
            // Carries this loader so a tapped row can use its activity and email.
            activity.productList.setOnItemClickListener(new AppleItemClickListener13(this));

        }
        @Override
        protected void onPreExecute ()
        {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... args) {
            return loadProducts(args);
        }

        @Override
        protected void onPostExecute(String s) {
            showProducts(s);
        }


    }

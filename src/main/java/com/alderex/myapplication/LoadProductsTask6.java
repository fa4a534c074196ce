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
 * Loads the enabled ACER products in the CCTV category for the activity's product list on a
 * background thread. A progress bar shows while it runs.
 */
public class LoadProductsTask6 extends AsyncTask<String, Void, String> {
    final KategoriCctv activity;
    // The adapter that will hold the products that are loaded
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * Prices use English grouping, and the commas are then replaced with dots, so 1250000 is shown
     * as 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public LoadProductsTask6(KategoriCctv act) {
        activity = act;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // This is the "Email" extra from the screen's intent. It is passed to the detail screen
        // when an item is clicked.
        email = intent.getStringExtra("Email");
    }



    protected String loadProducts(String... strings) {
        String imagePath = "/Android/Data";
        File root = Environment.getExternalStorageDirectory();
        // This is the image cache directory on external storage. It is created when missing.
        File myDir = new File(root.toString()+imagePath, "com.waw.app");
        if(!myDir.exists())
            myDir.mkdirs();
        // Get a connection
        Connection con = activity.connector.connect();
        try {

// Create a statement
            Statement stmt = con.createStatement();

// Query the enabled ACER products of the CCTV category
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CCTV' and MerekProduct='ACER' and Enable='True'");

// Loop through the results
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String viewImage = rs.getString("IdProduct");
                String imgName = rs.getString("IdProduct")+".jpg";
                String filePath = myDir.getPath() + File.separator + imgName ;
                File imgFile = new File(filePath);
                // Each product's image is cached as <IdProduct>.jpg. A cached file is used instead
                // of querying tbProduct again.
                if(imgFile.exists()) {
                    // Use the image cached on external storage
                    Bitmap cachedImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    loaded.add(new ProductItem(cachedImage,rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                }else {
                    // Fetch the image from the database and cache it as a JPEG file
                    String ambilImage = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement preparedStatementImage = con.prepareStatement(ambilImage);
                    preparedStatementImage.setString(1, viewImage);
                    ResultSet rsImage = preparedStatementImage.executeQuery();
                    // A product with neither a cached file nor a tbProduct row is left out of the
                    // list.
                    if (rsImage.next()) {
                        String gambarList = rsImage.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                // The image is saved at quality 100, so the next load of this product
                                // reads the file instead of the database.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image,rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }



            }

        } catch (Exception e) {
            // Any failure ends the loop. Products added before the failure stay in the list.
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

    protected void showProducts(String result) {
        // Hide the progress bar
        activity.progressBar.setVisibility(View.GONE);

        // Show the loaded products in the list
        // The list is emptied first so that rows from the previously selected filter are not kept.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ProductItemClickListener23(this));

    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

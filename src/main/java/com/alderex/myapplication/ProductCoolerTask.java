/*
 * Runs as an AsyncTask for one of two screens, picked by the constructor. A ProdukNokia task loads
 * NOKIA coolers through loadProducts and shows them through showProducts, while a ProdukToshiba
 * task loads TOSHIBA coolers through loadToshibaProducts and shows them in the Toshiba branch of
 * onPostExecute. onPreExecute, doInBackground and onPostExecute each test produkToshiba for null
 * to choose a branch, so the Nokia-only methods run only when produkNokia is set. Both loaders
 * read each image from a file named after the product id when that file exists; otherwise they
 * decode tbProduct's Base64 GambarList and write it to that file, using the screen's own image and
 * imageBytes fields as scratch.
 */
package com.alderex.myapplication;

import android.app.Activity;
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
 * Loads enabled NOKIA cooler products on a background thread, caching each product image as a
 * JPEG file, then puts them into the owning activity's list. Started from ProdukToshiba, it loads
 * the enabled TOSHIBA coolers into that screen's list instead.
 */
public class ProductCoolerTask extends AsyncTask {

    /**
     * Formats with comma grouping, which the loaders turn into dots: 15000.0 gives "15,000" and
     * then "15.000", and 1234.5 gives "1,234.5" and then "1.234.5".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukNokia produkNokia;
    final ProdukToshiba produkToshiba;
    ProdukAdapter adapter;
    /**
     * Filled by whichever loader runs on the worker thread and read on the UI thread only after it
     * ends, so the shown list is not changed during the load.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Handed to DetailProduct by the click listener; it is null when the launching intent has no
     * "Email" extra.
     */
    final String email;

    public ProductCoolerTask(ProdukNokia activity) {

        this.activity = activity;
        this.produkNokia = activity;
        this.produkToshiba = null;
        // The adapter wraps activity.products, so rows copied in after loading appear once
        // showProducts attaches it.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");

    }

    /**
     * Leaves produkNokia null, so only the Toshiba branches of the lifecycle methods may run for
     * this task.
     */
    public ProductCoolerTask(ProdukToshiba activity) {
        this.activity = activity;
        this.produkNokia = null;
        this.produkToshiba = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,
                activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Dereferences produkNokia, so only doInBackground calls it, and only when produkToshiba is
     * null. It returns null, with the results in loaded, and an exception ends the loop while
     * keeping the rows already added.
     */
    protected String loadProducts(String... params) {

        File folder = Environment.getExternalStorageDirectory();
        File dstfolder = new File(folder.toString()+ "/Android/Data","com.waw.app");
        if(!dstfolder.exists())
        {
            dstfolder.mkdirs();
        }
        // If this returns null, createStatement throws, the catch logs it and the list stays
        // empty.
        Connection c = produkNokia.productHelper.getConnection();

        try {
            Statement st = c.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and KategoriProduct='COOLER' and Enable='True'";
            ResultSet rs =st.executeQuery(query);

            while (rs.next()) {

                final double price = rs.getDouble("HargaOutlet");
                final double tokoprice = rs.getDouble("HargaUser");
                final String idproduk = rs.getString("IdProduct");

                // For example, id P01 maps to P01.jpg in dstfolder.
                final String img = rs.getString("IdProduct") + ".jpg";
                final String srcImg = dstfolder.getPath() + File.separator + img;

                File image = new File(srcImg);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()) {

                    // decodeFile gives null for a file that will not decode, and the row is then
                    // listed without an image.
                    final Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(price).replaceAll(",", "."), priceFormat.format(tokoprice).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));


                } else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = c.prepareStatement(query2);
                    st2.setString(1, idproduk);
                    ResultSet rs2 = st2.executeQuery();
                    // A product with no tbProduct row for its id is left out of the list.
                    if (rs2.next()) {

                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a null GambarList does not reuse the previous
                        // product's bitmap.
                        produkNokia.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop.
                            produkNokia.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkNokia.bitmap = BitmapFactory.decodeByteArray(produkNokia.imageBytes, 0, produkNokia.imageBytes.length);
                        }

                        // Saving the decoded image lets later loads read the file instead of
                        // querying GambarList again.
                        // An image that is missing or will not decode is not cached.
                        if (produkNokia.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(image);
                                produkNokia.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(produkNokia.bitmap, rs.getString("NamaProduct"), priceFormat.format(price).replaceAll(",", "."), priceFormat.format(tokoprice).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return null;


    }

    /**
     * Reached only for the Nokia screen, on the UI thread after the load; clear and addAll replace
     * the shown rows with this load's rows.
     */
    protected void showProducts(String result) {

        produkNokia.progressBar.setVisibility(View.GONE);
        adapter.clear();
        produkNokia.products.addAll(loaded);
        produkNokia.productList.setAdapter(adapter);
        // Nokia taps go to CoolerItemClickListener9, which reads activity and email from this
        // task.
        produkNokia.productList.setOnItemClickListener(new CoolerItemClickListener9(ProductCoolerTask.this));


    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Runs on a worker thread. The constructor that ran fixes the branch, and the return value,
     * always null, is passed on to onPostExecute.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        if (produkToshiba != null) {
            return loadToshibaProducts((String[]) objects);
        }
        return loadProducts((String[]) objects);
    }

    /**
     * Runs on the UI thread after doInBackground, so reading loaded here sees every row the worker
     * added.
     */
    @Override
    protected void onPostExecute(Object o) {
        if (produkToshiba != null) {
            produkToshiba.progressBar.setVisibility(View.GONE);
            // The adapter and click listener are attached only after loading ends, on the UI
            // thread.
            // This empties activity.products, which drops the rows of whichever category was shown
            // before.
            this.adapter.clear();
            produkToshiba.products.addAll(loaded);
            produkToshiba.productList.setAdapter(adapter);

            // The Toshiba screen gets CoolerItemClickListener14, not the CoolerItemClickListener9
            // that showProducts attaches for the Nokia screen.
            produkToshiba.productList.setOnItemClickListener(new CoolerItemClickListener14(this));
            return;
        }
        showProducts((String)o);
    }

    /**
     * Shows the progress bar of whichever screen owns the task before the worker starts.
     */
    @Override
    protected void onPreExecute() {
        if (produkToshiba != null) {
            produkToshiba.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        produkNokia.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);

    }

    /**
     * Follows the same steps as loadProducts but filters on TOSHIBA and uses the Toshiba screen's
     * helper and scratch fields. It dereferences produkToshiba, so only the Toshiba branch of
     * doInBackground calls it.
     */
    private String loadToshibaProducts(String... arg0) {
        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd.toString() + "/Android/Data", "com.waw.app");
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // A null connection makes createStatement throw, and the catch leaves the list empty.
        Connection conn = produkToshiba.productHelper.getConnection();

        try {
            Statement statement = conn.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='COOLER' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {
                double priceDetail = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // Both loaders use the same folder and id-based file name, so an image cached by
                // either one is reused by the other for the same IdProduct.
                String nameOfFile = rs.getString("IdProduct") + ".jpg";
                String Gambar = dest.getPath() + File.separator + nameOfFile;
                File imageFile = new File(Gambar);
                if (imageFile.exists()){
                    Bitmap imageSaved = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(imageSaved,
                            rs.getString("NamaProduct"), priceFormat.format(priceDetail).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else{

                    // Reassigning query is harmless here because rs was already opened from the
                    // first query text.
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // A product with no tbProduct row for its id is left out of the list.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each row so that a null GambarList does not reuse the previous
                        // product's image.
                        produkToshiba.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, ending the loop
                            // through the outer catch.
                            produkToshiba.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkToshiba.image = BitmapFactory.decodeByteArray(produkToshiba.imageBytes, 0, produkToshiba.imageBytes.length);
                        }

                        // The image is saved as JPEG at quality 100 so that the next load takes
                        // the file branch.
                        // An image that is missing or will not decode is not cached.
                        if (produkToshiba.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                produkToshiba.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed with a null image when GambarList is null or does not decode.
                        loaded.add(new ProductItem(produkToshiba.image,
                                rs.getString("NamaProduct"), priceFormat.format(priceDetail).replaceAll(",", "."), priceFormat.format(priceUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }

        } catch (Exception ex) {
            // Stops at the first failure; rows already in loaded are still shown by onPostExecute.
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
}

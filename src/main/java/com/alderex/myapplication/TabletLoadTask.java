/*
 * Loads the enabled tablet rows of one brand from ViewProduct in the background and shows them on
 * the screen that created the task. Building the task from ProdukAcer selects ACER, with
 * dataHelper, loadingBar and image. Building it from ProdukDell selects DELL, with connector,
 * progressBar and productBitmap. onPreExecute, doInBackground and onPostExecute each branch on
 * whether produkDell is set. Every product image is taken from a JPEG cache on external storage
 * named by product id, or else decoded from tbProduct's Base64 GambarList and written to that
 * cache. Rows build up in loaded on the worker thread and move to the screen's products list in
 * onPostExecute, and both lists get a TabletItemClickListener.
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
 * Lists enabled ACER tablet rows from ViewProduct, loading in the background and then filling
 * activity.productList. Started from ProdukDell, it lists the enabled DELL tablets there instead.
 */
public class TabletLoadTask extends AsyncTask<String, String , String> {
    /**
     * Common Activity view of whichever screen built the task; the click listener starts
     * DetailProduct from it.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukAcer produkAcer;
    final ProdukDell produkDell;
    final Intent intent;
    /**
     * Email extra of the launching intent, null if absent, carried through to DetailProduct.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * An AsyncTask instance executes once, so this holds exactly one load's rows.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Produces comma-grouped prices that the load methods convert to dot grouping: 3250000.0 gives
     * "3,250,000" and then "3.250.000".
     */
    final NumberFormat formatter;


    /**
     * produkDell stays null, so each callback takes the Acer branch.
     */
    public TabletLoadTask(ProdukAcer activity) {
        super();
        // The adapter is built over activity.products, the list showProducts adds rows to.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.activity = activity;
        this.produkAcer = activity;
        this.produkDell = null;
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * produkAcer stays null, so only the Dell methods can run; the Acer ones read produkAcer.
     */
    public TabletLoadTask(ProdukDell activity) {
        this.activity = activity;
        this.produkAcer = null;
        this.produkDell = activity;
        // The adapter is built over activity.products, the same list showDellProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }


    /**
     * Acer path for enabled ACER tablets through produkAcer.dataHelper, always returning null with
     * the results in loaded. An exception on any row stops the loop but leaves the earlier rows in
     * place. A null connection throws at createStatement inside the try, so the list is empty.
     */
    protected String loadProducts(String... strings){
        File externalfiles = Environment.getExternalStorageDirectory();
        // Created before the loop so the cache files below can be written.
        File mediaStorageDir = new File(externalfiles.toString()+"/Android/Data", "com.waw.app");
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }

        Connection con = produkAcer.dataHelper.getConnection();
        ResultSet rs;
        try{
            Statement stmt = con.createStatement();
            rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='TABLET' and Enable='True'");
            while(rs.next()){
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                // images are cached on external storage; missing ones are fetched and saved
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = mediaStorageDir.getPath() + File.separator + fileName;
                File image = new File(path);
                // If the cached file exists but does not decode, the row is still added with a
                // null bitmap and the database image is not fetched.
                if(image.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap,
                            rs.getString("NamaProduct"),
                            formatter.format(hargaoutlet).replaceAll(",","."),
                            formatter.format(hargauser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));
                }else{
                    ResultSet rs1;
                    PreparedStatement stmt1 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt1.setString(1, id);
                    rs1 = stmt1.executeQuery();
                    // A product whose id has no tbProduct row is dropped from the list.
                    if(rs1.next()){
                        String gambarList = rs1.getString("GambarList");
                        produkAcer.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException here; the outer
                            // catch then ends the load.
                            produkAcer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkAcer.image = BitmapFactory.decodeByteArray(produkAcer.imageBytes, 0, produkAcer.imageBytes.length);
                        }
                        // Saving as JPEG at quality 100 means the next load of this id takes the
                        // cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (produkAcer.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(image);
                                produkAcer.image.compress(Bitmap.CompressFormat.JPEG,100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when produkAcer.image is null, which it is when GambarList
                        // is null or undecodable, since it was reset above.
                        loaded.add(new ProductItem(
                                produkAcer.image,
                                rs.getString("NamaProduct"),
                                formatter.format(hargaoutlet).replaceAll(",","."),
                                formatter.format(hargauser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")
                        ));
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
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

    protected void showProducts(String result){
        // Runs on the UI thread after loadProducts and hides the bar onPreExecute showed.
        produkAcer.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        produkAcer.products.addAll(loaded);
        produkAcer.productList.setAdapter(adapter);
        // The listener receives this task to reach the screen and the email.
        produkAcer.productList.setOnItemClickListener(new TabletItemClickListener(this));
    }


    @Override
    protected void onProgressUpdate(String... values) {
        // Nothing here calls publishProgress, so the list appears only once the load completes.
        super.onProgressUpdate(values);
    }




    @Override
    protected String doInBackground(String... strings) {
        // produkDell is set only by the ProdukDell constructor, and the same test in the other
        // callbacks keeps the whole run on one brand.
        if (produkDell != null) {
            return loadDellProducts(strings);
        }
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        if (produkDell != null) {
            showDellProducts(s);
            return;
        }
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        if (produkDell != null) {
            produkDell.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        produkAcer.loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Dell path, applying the same cache and row rules as loadProducts to DELL tablets. It takes
     * its connection from produkDell.connector, keeps each decoded image in
     * produkDell.productBitmap, and returns null.
     */
    protected String loadDellProducts(String... params) {
        File directory = Environment.getExternalStorageDirectory();
        // This is the same directory the Acer path uses, so cached images of both brands are keyed
        // only by product id.
        final File file = new File(directory.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }

        final Connection conn = produkDell.connector.getConnection();
        try {
            Statement statement = conn.createStatement();
            String query = "select IdProduct,NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable " +
                    "from ViewProduct " +
                    "where MerekProduct='DELL' " +
                    "and KategoriProduct='TABLET' " +
                    "and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String gambarProduk = rs.getString("IdProduct") + ".jpg";
                String localPath = file.getPath() + File.separator + gambarProduk;
                File localFile = new File(localPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (localFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            formatter
                                    .format(hargaOutlet)
                                    .replaceAll(",", "."),
                            formatter
                                    .format(hargaUser)
                                    .replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // With no tbProduct row for the id, the product is not listed.
                    if (imageResult.next()) {

                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each product so that a null GambarList leaves this row without
                        // an image instead of reusing the previous one.
                        produkDell.productBitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws here, which the outer catch turns into the end
                            // of the load.
                            produkDell.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkDell.productBitmap = BitmapFactory.decodeByteArray(produkDell.imageBytes, 0, produkDell.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (produkDell.productBitmap != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(localFile);
                                produkDell.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The row is added even when productBitmap is null.
                        loaded.add(new ProductItem(produkDell.productBitmap,
                                rs.getString("NamaProduct"),
                                formatter
                                        .format(hargaOutlet)
                                        .replaceAll(",", "."),
                                formatter
                                        .format(hargaUser)
                                        .replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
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

    protected void showDellProducts(String result) {
        // Hides the progress bar on the UI thread once loadDellProducts has returned.
        produkDell.progressBar.setVisibility(View.GONE);
        adapter.clear();
        produkDell.products.addAll(loaded);
        produkDell.productList.setAdapter(adapter);
        // This is the same listener type the Acer list gets, working through the task's
        // Activity-typed field.
        produkDell.productList.setOnItemClickListener(new TabletItemClickListener(this));
    }

}

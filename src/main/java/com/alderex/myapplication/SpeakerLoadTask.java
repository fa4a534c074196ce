/*
 * Reads the enabled speaker rows of one brand from ViewProduct on a worker thread and lists them
 * on the screen that built the task. The constructor taken decides the brand: the ProdukAcer one
 * leaves produkDell null, and the ProdukDell one sets it. Each lifecycle callback then branches on
 * produkDell, so the Acer methods use dataHelper, loadingBar and image, and the Dell methods use
 * connector, progressBar and productBitmap. Both load paths take a product's image from a JPEG
 * cache on external storage named after its id, or else decode tbProduct's Base64 GambarList and
 * save it to that cache. Rows gathered in loaded move to the screen's products list in
 * onPostExecute, and both lists get a SpeakerItemClickListener.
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
 * Lists enabled ACER speaker rows from ViewProduct, loading in the background and then filling
 * activity.productList. Started from ProdukDell, it lists the enabled DELL speakers there instead.
 */
public class SpeakerLoadTask extends AsyncTask<String, String , String> {
    /**
     * Either screen under the common Activity type; the click listener uses it to start
     * DetailProduct.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukAcer produkAcer;
    final ProdukDell produkDell;
    final Intent intent;
    /**
     * Launching intent's Email extra, possibly null, passed on to DetailProduct.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Holds one load's rows, since an AsyncTask instance executes only once.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping gives commas, which are replaced with dots: 1200000.0 becomes "1,200,000"
     * and then "1.200.000".
     */
    final NumberFormat formatter;


    /**
     * With produkDell null, every callback goes down the Acer path.
     */
    public SpeakerLoadTask(ProdukAcer activity) {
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
     * produkAcer stays null here, so only the Dell methods can run for this task.
     */
    public SpeakerLoadTask(ProdukDell activity) {
        this.activity = activity;
        this.produkAcer = null;
        this.produkDell = activity;
        // This wraps activity.products, the list showDellProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }


    /**
     * Acer path, reading enabled ACER speakers through produkAcer.dataHelper, and it always
     * returns null. Any exception ends the loop, but the rows already in loaded are still shown. A
     * null connection fails at createStatement inside the try, giving an empty list.
     */
    protected String loadProducts(String... strings){
        File externalfiles = Environment.getExternalStorageDirectory();
        // Ensured before the loop so the cache writes have a directory.
        File mediaStorageDir = new File(externalfiles.toString()+"/Android/Data", "com.waw.app");
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }

        Connection con = produkAcer.dataHelper.getConnection();
        ResultSet rs;
        try{
            Statement stmt = con.createStatement();
            rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='SPEAKER' and Enable='True'");
            while(rs.next()){
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                // images are cached on external storage; missing ones are fetched and saved
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = mediaStorageDir.getPath() + File.separator + fileName;
                File image = new File(path);
                // A cached file that does not decode still yields a row, with a null bitmap, and
                // is not refetched.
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
                    // No tbProduct row for the id means no list row for this product.
                    if(rs1.next()){
                        String gambarList = rs1.getString("GambarList");
                        produkAcer.image = null;
                        if (gambarList != null) {
                            // Base64 that will not decode throws IllegalArgumentException and ends
                            // the load through the outer catch.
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
                        // Added even when the image is null, either because GambarList was null or
                        // because its bytes did not decode.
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
        // Runs on the UI thread after the Acer load and hides the bar shown in onPreExecute.
        produkAcer.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        produkAcer.products.addAll(loaded);
        produkAcer.productList.setAdapter(adapter);
        produkAcer.productList.setOnItemClickListener(new SpeakerItemClickListener(this));
    }


    @Override
    protected void onProgressUpdate(String... values) {
        // No step calls publishProgress, so rows appear only in onPostExecute.
        super.onProgressUpdate(values);
    }




    @Override
    protected String doInBackground(String... strings) {
        // Non-null only for tasks built from ProdukDell; onPreExecute and onPostExecute make the
        // same test, so one run never mixes paths.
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
     * Dell path, applying the same cache and row rules as loadProducts to DELL speakers. It uses
     * produkDell.connector for the connection and produkDell.productBitmap for the decoded image,
     * and it returns null.
     */
    protected String loadDellProducts(String... params) {
        File directory = Environment.getExternalStorageDirectory();
        // This is the same directory the Acer path writes to, so both brands share a cache keyed
        // only by product id.
        final File file = new File(directory.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }

        final Connection conn = produkDell.connector.getConnection();
        try {
            final Statement statement = conn.createStatement();
            final String query = "select IdProduct,NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable from ViewProduct where MerekProduct='DELL' and KategoriProduct='SPEAKER' and Enable='True'";
            final ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {

                final double hargaOutlet = rs.getDouble("HargaOutlet");
                final double hargaUser = rs.getDouble("HargaUser");
                final String idProduct = rs.getString("IdProduct");
                final String gambarProduk = rs.getString("IdProduct") + ".jpg";
                final String localPath = file.getPath() + File.separator + gambarProduk;
                final File localFile = new File(localPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (localFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            formatter.format(hargaOutlet).replaceAll(",", "."),
                            formatter.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    final String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement imageStatement = conn.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProduct);
                    final ResultSet imageResult = imageStatement.executeQuery();
                    // A product with no tbProduct row is not listed.
                    if (imageResult.next()) {

                        String gambarList = imageResult.getString("GambarList");
                        // Cleared for each product so that a null GambarList does not reuse the
                        // previous product's bitmap.
                        produkDell.productBitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws here and stops the load in the outer catch.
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

                        // Listed even when productBitmap is null.
                        loaded.add(new ProductItem(produkDell.productBitmap,
                                rs.getString("NamaProduct"),
                                formatter.format(hargaOutlet).replaceAll(",", "."),
                                formatter.format(hargaUser).replaceAll(",", "."),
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
        // Hides the progress bar on the UI thread after loadDellProducts returns.
        produkDell.progressBar.setVisibility(View.GONE);
        adapter.clear();
        produkDell.products.addAll(loaded);
        produkDell.productList.setAdapter(adapter);
        // This is the same listener type the Acer list gets, and it reaches the screen through the
        // task's Activity field.
        produkDell.productList.setOnItemClickListener(new SpeakerItemClickListener(this));
    }

}

/*
 * Loads enabled ACER monitors in three steps. onPreExecute shows the activity's loading bar.
 * doInBackground queries the database on a worker thread and builds ProductItem objects into
 * loaded. onPostExecute hides the bar, moves those items into activity.products and wires the list
 * view to the adapter and a click listener. Each image comes from the local JPEG file when one
 * exists; otherwise it is fetched as Base64 from tbProduct and written to that file. The
 * activity's image and imageBytes fields serve as per-row scratch space during the fetch.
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

/**
 * Loads enabled ACER monitors in the background, then puts them into activity.products, caching
 * each image on external storage.
 */
public class AcerMonitorLoader extends AsyncTask {
    final ProdukAcer activity;
    final Intent intent;
    /**
     * Comes from the intent that started the activity; getStringExtra yields null when no "Email"
     * extra was set, and that null is passed on to DetailProduct.
     */
    final String email;
    /**
     * English grouping uses commas, which the loader turns into dots: 1500000.0 formats as
     * "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat formatter;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread by loadProducts and copied into activity.products by
     * showProducts, which AsyncTask runs after doInBackground returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AcerMonitorLoader(ProdukAcer activity) {
        this.activity = activity;
        // The adapter is given activity.products, the same list that showProducts appends to.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Returns null in every case; results travel through loaded instead. Any exception, including
     * the one a null connection causes, ends the loop early, and the rows gathered before it are
     * still shown.
     */
    protected String loadProducts(String... params) {
        ResultSet result;
        String imgpath;
        File imageFile;
        // product images are cached as <IdProduct>.jpg in this directory
        File externalDir = Environment.getExternalStorageDirectory();
        File directory = new File(externalDir.toString() + "/Android/Data", "com.waw.app");
        if(!directory.exists()) {
            // Created up front so that FileOutputStream can create image files inside it on a
            // cache miss.
            directory.mkdirs();
        }
        Connection conn = activity.dataHelper.getConnection();
        try {
            Statement stmt = conn.createStatement();
            // Only enabled ACER monitors are listed; Enable is compared as the string 'True'.
            result = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='MONITOR' and Enable='True'");
            while (result.next()) {

                double Hargaout,Hargauser;
                Hargaout = result.getDouble("HargaOutlet");
                Hargauser = result.getDouble("HargaUser");

                String imagePath = result.getString("IdProduct");
                String imageName = result.getString("IdProduct") + ".jpg";
                String extStorageDirectory = directory.getPath();
                imgpath = extStorageDirectory + File.separator + imageName;
                imageFile = new File(imgpath);
                // Cache hit: the stored JPEG is decoded and no image query is run. decodeFile
                // returns null for an unreadable file, and the item then carries no bitmap.
                if(imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(
                            new ProductItem(bitmap,
                                    result.getString("NamaProduct"),
                                    formatter.format(Hargaout).replaceAll(",","."),
                                    formatter.format(Hargauser).replaceAll(",","."),
                                    result.getString("NamaWarna"),
                                    result.getString("IdProduct")));
                }
                else {
                    // Cache miss: the image is read from tbProduct with IdProduct bound as a
                    // parameter. A product with no tbProduct row is left out of the list entirely.
                    PreparedStatement query = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    query.setString(1, imagePath);
                    ResultSet resultSet = query.executeQuery();
                    if (resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset for each row, so a bitmap from an earlier row is not reused when
                        // this row's GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // The image is cached as JPEG at quality 100, so later runs read the file
                        // and skip this query.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // A product whose GambarList is null or fails to decode is still listed,
                        // with a null image.
                        loaded.add(
                                new ProductItem(activity.image,
                                        result.getString("NamaProduct"),
                                        formatter.format(Hargaout).replaceAll(",","."),
                                        formatter.format(Hargauser).replaceAll(",","."),
                                        result.getString("NamaWarna"),
                                        result.getString("IdProduct")));
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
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

    protected void showProducts(String result) {
        activity.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener is attached only after the items are in place, and it reads the email
        // through this loader.
        activity.productList.setOnItemClickListener(new AcerMonitorItemClickListener(this));
    }

    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        reportProgress((String[]) progress);
    }
}

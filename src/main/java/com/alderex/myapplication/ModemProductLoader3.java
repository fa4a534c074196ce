/*
 * Fetches enabled EPSON products of category MODEM on a worker thread and shows them in the
 * activity's list. loadProducts builds a ProductItem per row into loaded, taking each image from a
 * cached JPEG or else from tbProduct's Base64 GambarList, which it then caches. showProducts runs
 * on the main thread after the worker ends. It moves loaded into activity.products and attaches
 * the adapter and a ModemItemClickListener7.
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

public class ModemProductLoader3 extends AsyncTask<String, String, String> {

    final ProdukEpson activity;
    ProdukAdapter adapter;
    /**
     * Written only by the worker thread and read by showProducts after it ends; an AsyncTask runs
     * once, so it holds a single run's rows.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Null when the launching intent had no Email extra; passed on with every item click.
     */
    final String email;
    /**
     * Formats HargaOutlet and HargaUser with English comma grouping, which loadProducts swaps for
     * dots: 1250000.0 formats as 1,250,000 and is stored as 1.250.000.
     */
    final NumberFormat priceFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ModemProductLoader3(ProdukEpson activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added after loading appear once it
        // is attached in showProducts.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }


    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on a worker thread; the result is always null.
        return loadProducts(params);
    }

    protected String loadProducts(String... params) {
        File directorys= Environment.getExternalStorageDirectory();
        // If this folder cannot be made, each cache write below fails with a logged IOException
        // and the rows are still listed.
        File Folders = new File(directorys.toString() + "/Android/Data", "com.waw.app" );
        if (!Folders.exists())
            Folders.mkdirs();

        // If connect returns null, createStatement throws NullPointerException, the catch logs it
        // and no rows are shown.
        Connection connection = activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='MODEM' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet=resultSet.getDouble("HargaOutlet");
                double hargaUser=resultSet.getDouble("HargaUser");
                String IDProduct=resultSet.getString("IdProduct");
                String fileName=resultSet.getString("IdProduct")+".jpg";
                String path=Folders.getPath() + File.separator+fileName;
                File imageFile=new File(path);
                // use the cached image if present, else fetch it from the database and cache it
                if (imageFile.exists()){
                    // decodeFile yields null for an unreadable file, and the row is then listed
                    // without an image.
                    Bitmap bitmap= BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    String qrGambar="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement psGambar=connection.prepareStatement(qrGambar);
                    psGambar.setString(1, IDProduct);
                    ResultSet resGambar=psGambar.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (resGambar.next()){
                        String gambarList = resGambar.getString("GambarList");
                        // Reset so that a product with a null GambarList does not reuse the
                        // previous product's bitmap from the shared activity field.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException; the outer catch then
                            // ends the loop, keeping only rows already in loaded.
                            activity.imageBytes= Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out=new FileOutputStream(imageFile);
                                // Quality 100 JPEG; later runs read this file instead of querying
                                // tbProduct.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }

        catch(Exception ex)
        {
            // Any failure ends the loop, and the rows gathered so far are still shown.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Only defers to AsyncTask; loadProducts publishes no progress.
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after loadProducts returns, so views can be changed here.
        showProducts(result);
    }

    protected void showProducts(String file) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ModemItemClickListener7(this));
    }

}

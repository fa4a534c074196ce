/*
 * Fetches every enabled COOLER row from ViewProduct, whatever its MerekProduct, on an AsyncTask
 * worker thread and shows the rows in the host activity's list. onPreExecute shows the progress
 * bar. doInBackground runs loadProducts, which builds ProductItem objects in loaded. onPostExecute
 * runs showProducts on the UI thread, which appends them to cooler.products and attaches the
 * adapter and click handler. Pictures come from a JPEG cache file when present; otherwise they are
 * decoded from tbProduct's Base64 GambarList column and cached.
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
 * Loads enabled COOLER products on a worker thread, then puts them into cooler.products and
 * attaches the list adapter. Images are cached as files named IdProduct.jpg.
 */
public class CoolerLoader extends AsyncTask{
    /**
     * The host activity supplies the connector, progress bar, list view and products list; its
     * image and imageBytes fields are overwritten while rows are decoded.
     */
    final KategoriCooler cooler;

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * Grouping commas become dots, so 1500000.0 prints as 1,500,000 and then 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    public CoolerLoader(KategoriCooler cooler) {
        this.cooler=cooler;
        // The adapter wraps cooler.products, so rows added after loading appear once showProducts
        // attaches it.
        adapter=new ProdukAdapter(cooler,R.layout.posisiproduk,cooler.products);
        intent=cooler.getIntent();
        // It is null if the starting intent carries no Email extra, and the click listener passes
        // it on as is.
        email=intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {


        // A product whose IdProduct is P7 is cached here as P7.jpg.
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs(); //membuat path file gambar
        }

        String file,filename;
        ResultSet result;
        // If connect returns null, the createStatement call throws, the exception is printed, and
        // an empty list is shown.
        Connection con = cooler.connector.connect();


        double outletprice;
        double userprice;

        try {
            //SQL statement
            Statement myStmt = con.createStatement(); //membuat objek untuk connection

            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct " +
                    "where KategoriProduct='COOLER' and Enable='True'";
            result = myStmt.executeQuery(query);


            // An exception here ends the loop, but items already in loaded are still shown.
            while (result.next()) {
                outletprice=result.getDouble("HargaOutlet");
                userprice=result.getDouble("HargaUser");
                Bitmap image;
                //          cek gambar ada di direktori
                filename = result.getString("IdProduct")+".jpg";
                file = dir.getPath() + File.separator + filename;

                File f = new File(file);
                // A readable cache file avoids the database query; an unreadable one yields a null
                // image, and the product is still listed.
                if (f.exists()) {

                    image = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(image,result.getString("NamaProduct"),
                            priceFormat.format(outletprice).replaceAll(",","."),priceFormat.format(userprice).replaceAll(",","."),
                            result.getString("NamaWarna"),result.getString("IdProduct")));
                }
                //        cek gambar ada di database
                else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(query2);
                    imageStmt.setString(1, result.getString("IdProduct"));
                    ResultSet result2 = imageStmt.executeQuery();

                    // A product with no tbProduct row under its id is not listed.
                    if (result2.next()) {
                        String gambarList = result2.getString("GambarList");
                        // Reset so a null GambarList does not carry over the previous row's
                        // bitmap.
                        cooler.image = null;
                        if (gambarList != null) {
                            cooler.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // If the bytes do not decode, image is null.
                            cooler.image = BitmapFactory.decodeByteArray(cooler.imageBytes, 0, cooler.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (cooler.image != null) {
                            try {
                                // Saving to the checked path makes the next load of this product
                                // use the file branch.
                                FileOutputStream out = new FileOutputStream(f);
                                cooler.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(cooler.image, result.getString("NamaProduct"),
                                priceFormat.format(outletprice).replaceAll(",","."),priceFormat.format(userprice).replaceAll(",","."),
                                result.getString("NamaWarna"), result.getString("IdProduct")));

                    }


                }


            }
        } catch (Exception e) {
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
        cooler.progressBar.setVisibility(View.GONE);
        // Appends to cooler.products, which the adapter wraps, before the adapter is attached.
        cooler.products.addAll(loaded);
        cooler.productList.setAdapter(adapter);
        cooler.productList.setOnItemClickListener(new CoolerItemClickListener16(this));
    }


    protected void reportProgress(String... values) {
        // Calls AsyncTask's own onProgressUpdate, not the override below, so the override does not
        // call back into itself.
        super.onProgressUpdate(values);
    }


    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast requires execute to be given a String array; loadProducts ignores the values.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        cooler.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The cast requires publishProgress to be given String values.
        reportProgress((String[]) values);
    }
}

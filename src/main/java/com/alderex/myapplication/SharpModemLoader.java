/*
 * Loads the enabled MODEM-category products of one brand from a JDBC database and shows them in
 * the ProdukSharp activity's list. onPreExecute shows the progress bar. doInBackground reads the
 * rows into loaded, taking each picture from a JPEG cache file on external storage or, on a miss,
 * from a Base64 column that it then caches. onPostExecute hides the bar, appends the rows to
 * activity.products and installs a SharpModemClickListener.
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

public class SharpModemLoader extends AsyncTask<String, String, String> {
    final ProdukSharp activity;

    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and read by showResults once the load is over.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the starting Intent has no "Email" extra; the click listener passes it unchanged
     * to the detail screen.
     */
    final String email;
    /**
     * English grouping uses commas, which the item prices turn into dots: 2500000.0 formats as
     * "2,500,000" and is shown as "2.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SharpModemLoader(ProdukSharp activity)
    {
        this.activity = activity;
        // Built over activity.products, the list showResults appends to, so that list is what the
        // view displays.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params){
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        Connection connect;
        // If getConnection returns null, createStatement throws and the catch below takes it, so
        // nothing is loaded and the list comes up empty.
        connect = activity.productHelper.getConnection();

        //untuk ngeload data produk dari database, gambar disimpan ke cache lokal
        try
        {
            Statement stt = connect.createStatement();
            ResultSet set = stt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and KategoriProduct='MODEM' and Enable='True'");
            while(set.next())
            {
                // HargaOutlet goes into hargaOutlet and HargaUser into hargaUser, and ProductItem gets
                // them in that order.
                double hargaOutlet = set.getDouble("HargaOutlet");
                double hargaUser = set.getDouble("HargaUser");
                String idProduct = set.getString("IdProduct");

                // Product "P01" is cached as P01.jpg; once that file exists, later loads decode it
                // and skip the image query.
                String nameFile = set.getString("IdProduct") + ".jpg";

                String path = dir.getPath()+ File.separator+nameFile;
                final File imageFile = new File(path);


                if(imageFile.exists())
                {
                    // decodeFile returns null for an unreadable file, and the item is then listed
                    // without a picture.
                    Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                    loaded.add(new ProductItem(bmp, set.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), set.getString("NamaWarna"), set.getString("IdProduct")));
                }
                else
                {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sttGambar = connect.prepareStatement(sql);
                    sttGambar.setString(1, idProduct);
                    ResultSet setGambar = sttGambar.executeQuery();

                    // With no tbProduct row for this id the product is left out entirely, not
                    // listed without a picture.
                    if (setGambar.next()) {

                        String gambarList = setGambar.getString("GambarList");
                        // Reset on every miss so a null GambarList cannot leave an earlier
                        // product's bitmap on this one.
                        activity.image = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 makes decode throw
                            // IllegalArgumentException, which ends the whole loop through the
                            // outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, set.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), set.getString("NamaWarna"), set.getString("IdProduct")));


                    }

                }

            }

        }
        catch(Exception e)
        {
            // Rows read before a failure stay in loaded and are still shown.
            e.printStackTrace();;
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if(connect != null)
            {
                try
                {
                    connect.close();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }


        return null;
    }
    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }



    /**
     * success is always null, since doInBackground returns null, and showResults does not read it.
     */
    @Override
    protected void onPostExecute(final String success){
        showResults(success);
    }

    @Override
    protected void onProgressUpdate(String... text)
    {
        reportProgress(text);
    }

    protected void showResults(String success)
    {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new SharpModemClickListener(this));
    }
    protected void reportProgress(String... text)
    {
        super.onProgressUpdate(text);
    }
}

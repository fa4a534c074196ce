/*
 * Loads the enabled SMARTFREN products in category MOUSEPAD off the UI thread and shows them in
 * the activity's list. onPreExecute shows the progress bar, then doInBackground reads ViewProduct
 * and fills loaded. Each picture comes from a JPEG cache on external storage or, when that file is
 * absent, from the Base64 GambarList column of tbProduct, after which it is written to the cache.
 * onPostExecute passes to showProducts, which hides the bar, copies loaded into activity.products,
 * binds the adapter and installs MousePadItemClickListener5. The activity's image and imageBytes
 * fields hold each decode.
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

public class MousePadProductLoader extends AsyncTask
{
    final ProdukSmartfren  activity;
    public MousePadProductLoader(ProdukSmartfren produkSmartfren)
    {
        activity = produkSmartfren;
        // The adapter wraps activity.products itself, so rows added in showProducts appear once
        // it attaches the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // The Email extra of the intent that started the activity, null when absent, passed
        // unchanged to every detail screen opened from this list.
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Formats prices with comma grouping, which the adds below turn into dots: 1500000.0 becomes
     * "1,500,000" and then "1.500.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    protected String doInBackground(String... params)
    {
        File folders = Environment.getExternalStorageDirectory();
        File myfolder = new File(folders.toString()+"/Android/Data","com.waw.app");

        if(!myfolder.exists()){
            myfolder.mkdirs();
        }

        // If this returns null, createStatement throws inside the try, the catch prints it, and
        // the list is shown empty.
        Connection connection = activity.productHelper.getConnection();
        try{
            Statement statement = connection.createStatement();
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SMARTFREN' and KategoriProduct='MOUSEPAD' and Enable='True'");

            while(rs.next())
            {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaCustomer = rs.getDouble("HargaUser");

                String Idproduk = rs.getString("IdProduct");
                String nama = rs.getString("IdProduct")+".jpg";
                String extStorageDirectory = myfolder.getPath();
                // Cache path per product: an IdProduct of A1 gives <external
                // storage>/Android/Data/com.waw.app/A1.jpg.
                String newname = extStorageDirectory + File.separator + nama;
                File newfile = new File(newname);
                // On a cache hit no second query is made; if the file will not decode, decodeFile
                // returns null and the row is listed without a picture.
                if(newfile.exists())
                {
                    Bitmap image = BitmapFactory.decodeFile(newfile.getAbsolutePath());
                    loaded.add(new ProductItem(image, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",","."), nf.format(hargaCustomer).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statements = connection.prepareStatement(query);
                    statements.setString(1, Idproduk);
                    ResultSet rss = statements.executeQuery();

                    // A product with no matching tbProduct row is left out of the list entirely,
                    // since its add sits inside this branch.
                    if(rss.next())
                    {
                        String base = rss.getString("GambarList");
                        // Reset for every product so a null GambarList does not reuse the previous
                        // product's picture.
                        activity.image = null;
                        if (base != null) {
                            // Malformed Base64 throws IllegalArgumentException, which reaches the
                            // outer catch and stops the loop for the remaining rows.
                            activity.imageBytes = Base64.decode(base, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Written before the add, so the next load takes the cache branch for this
                        // product.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(newfile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",","."), nf.format(hargaCustomer).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure ends the whole load here; rows already in loaded are still displayed,
            // because doInBackground then returns normally and onPostExecute runs.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute, after every row has been loaded.
     */
    protected void showProducts(String result)
    {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // loaded is filled only on the background thread and copied into activity.products here,
        // so the list behind the adapter changes only on the UI thread.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // A new listener each run, tied to this loader so taps carry its email.
        activity.productList.setOnItemClickListener(new MousePadItemClickListener5(this));
    }

    protected void onProgressUpdate(String... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // Bridges the raw AsyncTask callback to the typed overload above.
        return doInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        onProgressUpdate((String[]) values);
    }
}

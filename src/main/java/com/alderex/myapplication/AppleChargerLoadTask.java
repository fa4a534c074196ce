/*
 * Fetches the enabled APPLE chargers in the background and fills the activity's product list with
 * them. Progress is shown before loading and hidden after it. For each product row, loadProducts
 * reads a cached JPEG if one exists. Otherwise it decodes the Base64 picture from tbProduct and
 * writes it to the cache. The picture is staged in the activity's image and imageBytes fields, so
 * those fields change while the task runs.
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
import java.util.Locale;

public class AppleChargerLoadTask extends AsyncTask
{

    /**
     * Supplies the connector, progress bar, product list and its backing products list, and the
     * image scratch fields written below.
     */
    final KategoriCharger activity;
    ProdukAdapter adapter;
    final String email;
    /**
     * Read once in the constructor from the launching intent's Email extra. It is null when that
     * extra is absent, and the click listener forwards it.
     */
    final Intent intent;
    /**
     * For example, 250000.0 formats as 250,000 and becomes 250.000 after the comma replacement,
     * while 99.75 stays 99.75.
     */
    final NumberFormat priceFormat;
    final ArrayList<ProductItem> loaded = new ArrayList<ProductItem>();

    protected String loadProducts(String... params)
    {
        // Rows are collected here and moved into KategoriCharger.products, the list this adapter
        // was built over, on the UI thread in showProducts.
        File file = Environment.getExternalStorageDirectory();
        File file1 = new File((new StringBuilder()).append(file.toString()).append("/Android/Data").toString(), "com.waw.app");
        if(!file1.exists())
            file1.mkdirs();
        // A null connection makes createStatement throw inside the try. The finally then skips
        // close, and the list shows no rows.
        Connection connection = activity.connector.connect();
        try
        {
            Statement statement = connection.createStatement();
            // Brand and category are fixed in the query text, and Enable is compared as the string
            // True.
            ResultSet resultset = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CHARGER' and MerekProduct='APPLE' and Enable='True'");
            do
            {
                if(!resultset.next())
                    break;
                double hargaOutlet = resultset.getDouble("HargaOutlet");
                double hargaUser = resultset.getDouble("HargaUser");
                String s = resultset.getString("IdProduct");
                // For product id B7 the cache file is <external
                // storage>/Android/Data/com.waw.app/B7.jpg.
                File file2 = new File((new StringBuilder()).append(file1.getPath()).append(File.separator).append((new StringBuilder()).append(resultset.getString("IdProduct")).append(".jpg").toString()).toString());
                // Use the cached image if present, otherwise load it from the database and cache it
                if(file2.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultset.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultset.getString("NamaWarna"), resultset.getString("IdProduct")));
                    continue;
                }
                // One extra query for each uncached product. A product with no matching tbProduct
                // row is dropped from the list.
                PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                imageStatement.setString(1, s);
                ResultSet resultset1 = imageStatement.executeQuery();
                if(resultset1.next())
                {
                    String gambarList = resultset1.getString("GambarList");
                    // Cleared first so a null GambarList does not carry over the previous
                    // product's picture.
                    activity.image = null;
                    if(gambarList != null)
                    {
                        activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                        // Returns null when the bytes are not an image. Bad Base64 input throws,
                        // which ends the loop in the outer catch.
                        activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                    }
                    // An image that is missing or will not decode is not cached.
                    if(activity.image != null)
                    {
                        try
                        {
                            FileOutputStream fileoutputstream = new FileOutputStream(file2);
                            // The cache holds this quality-100 JPEG re-encoding, not the bytes
                            // stored in the database.
                            activity.image.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                            fileoutputstream.flush();
                            fileoutputstream.close();
                        }
                        catch (IOException e)
                        {
                            // An image that cannot be cached is still listed.
                            e.printStackTrace();
                        }
                    }
                    loaded.add(new ProductItem(activity.image, resultset.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultset.getString("NamaWarna"), resultset.getString("IdProduct")));
                }
            } while(true);
        }
        catch(Exception exception)
        {
            // Whatever was added to loaded before the exception is still displayed.
            exception.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if(connection != null)
            {
                try
                {
                    connection.close();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // This null reaches onPostExecute and is not used by showProducts.
        return null;
    }

    protected void showProducts(String result)
    {
        // View.GONE hides the bar shown in onPreExecute.
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before loaded is copied into activity.products, and the tap listener is attached
        // only after that.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new AppleChargerItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        // params are passed through, but loadProducts does not read them.
        return loadProducts((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        // obj is always null here, which casts to String without error.
        showProducts((String)obj);
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The email and the adapter are captured at construction, so a later change to the activity's
     * intent is not seen.
     */
    public AppleChargerLoadTask(KategoriCharger kategoricharger)
     {
        super();
        activity = kategoricharger;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
}

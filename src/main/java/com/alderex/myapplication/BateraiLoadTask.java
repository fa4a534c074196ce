/*
 * Loads enabled LG battery products from a database on an AsyncTask worker thread and shows them
 * in the battery list of a KategoriBaterai screen. onPreExecute shows the progress bar.
 * doInBackground runs loadProducts, which fills loaded and caches each product image as a JPEG
 * file on external storage. onPostExecute runs showProducts, which hides the bar and hands the
 * rows to the adapter. The worker thread writes loaded and the screen's productBitmap and
 * imageBytes fields; the UI thread reads loaded only after that work ends.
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

/**
 * Raw AsyncTask type, so parameters arrive as Object[] and the result as Object; the overrides
 * below cast them back.
 */
public class BateraiLoadTask extends AsyncTask
{
    final KategoriBaterai kategori;
    ProdukAdapter adapter;

    // Rows read on the worker thread; copied into kategori.products on the UI thread.
    final ArrayList<ProductItem> loaded = new ArrayList<ProductItem>();

    final Intent intentKategori;
    final String email;

    /**
     * English grouping uses commas, which are swapped for dots when prices are formatted:
     * 1500000.0 becomes 1,500,000 and then 1.500.000.
     */
    final NumberFormat formater = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public BateraiLoadTask(KategoriBaterai kategori)
    {
        this.kategori = kategori;
        // The adapter wraps kategori.products, the list that showProducts later fills.
        adapter = new ProdukAdapter(kategori, R.layout.posisiproduk, kategori.products);
        intentKategori = kategori.getIntent();
        email = intentKategori.getStringExtra("Email");
    }

    protected String loadProducts(String... params)
    {
        File folder = Environment.getExternalStorageDirectory();
        // Cache folder for product images; each file in it is named after its IdProduct.
        final File posdata = new File(folder.toString() + "/Android/Data", "com.waw.app");

        if(!posdata.exists())
        {
            posdata.mkdirs();
        }

        // If connect yields null, createStatement throws, the catch below prints it, and the list
        // stays empty.
        final Connection connection = kategori.connector.connect();

        try
        {
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='BATERAI' and MerekProduct='LG' and Enable='True'");
            String gambarProduk;
            String idProduk;

            while(rs.next())
            {
                double hargaOutlet=rs.getDouble( "HargaOutlet");
                double hargaUser=rs.getDouble( "HargaUser");

                idProduk=rs.getString("IdProduct");
                // A product with IdProduct P01 is cached as P01.jpg in posdata.
                gambarProduk=rs.getString("IdProduct")+".jpg";
                String imagePath = posdata.getPath() + File.separator + gambarProduk;
                File imageFile = new File(imagePath);

                // On a cache miss the image comes from tbProduct; a product with no tbProduct row
                // is left out of the list.
                if(!imageFile.exists())
                {
                    // Image not cached yet: load it from the database and store it as a JPEG file
                    String queryGambar="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statementGambar = connection.prepareStatement(queryGambar);
                    statementGambar.setString(1, idProduk);
                    ResultSet rsgambar = statementGambar.executeQuery();

                    if(rsgambar.next())
                    {
                        String imageString=rsgambar.getString("GambarList");

                        // Reset first so a bitmap from an earlier row never carries over to a
                        // product whose image is null.
                        kategori.productBitmap = null;
                        if(imageString != null)
                        {
                            kategori.imageBytes = Base64.decode(imageString, Base64.DEFAULT);
                            kategori.productBitmap = BitmapFactory.decodeByteArray(kategori.imageBytes, 0, kategori.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if(kategori.productBitmap != null)
                        {
                            try
                            {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                kategori.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            }
                            catch (IOException e)
                            {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when productBitmap is null, so products without a usable
                        // image still appear.
                        loaded.add(new ProductItem( kategori.productBitmap, rs.getString("NamaProduct"), formater.format(hargaOutlet).replaceAll(",","."),formater.format(hargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
                else
                {
                    // decodeFile returns null for a file it cannot decode; the product is still
                    // added.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem( myBitmap, rs.getString("NamaProduct"), formater.format(hargaOutlet).replaceAll(",","."),formater.format(hargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
            }
        }
        catch(Exception ex)
        {
            // Any failure ends the loop, but products already added to loaded are still shown.
            ex.printStackTrace();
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

        // The result is always null; the rows travel through loaded instead.
        return null;
    }

    protected void showProducts(String result)
    {
        kategori.bateraiProgressBar.setVisibility(View.GONE);
        adapter.clear();
        // Runs on the UI thread after loadProducts has finished, so loaded is no longer being
        // written.
        kategori.products.addAll(loaded);
        kategori.bateraiListView.setAdapter(adapter);
        kategori.bateraiListView.setOnItemClickListener(new ProdukCategoryItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The cast works when execute was given a String[], which then arrives as params itself.
        return loadProducts((String[]) params);
    }


    @Override
    protected void onPostExecute(Object o)
    {
        showProducts((String) o);
    }


    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before doInBackground starts.
        kategori.bateraiProgressBar.setVisibility(View.VISIBLE);
    }
}

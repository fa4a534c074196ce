/*
 * Loads every enabled printer product from the database on a background thread and shows it in the
 * KategoriPrinter activity's list. loadProducts runs in doInBackground and walks the ViewProduct
 * rows. For each row it takes the image from a JPEG cache on external storage; on a cache miss it
 * reads the Base64 image from tbProduct, decodes it and writes it to the cache. Each row becomes a
 * ProductItem in loaded. onPostExecute then calls showProducts on the UI thread, which appends
 * loaded to printer.products, attaches the adapter built over that list and installs
 * AllItemClickListener5 so that a tap opens the detail screen.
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

public class AllPrinterLoadTask2 extends AsyncTask
{
    final KategoriPrinter printer;
    public AllPrinterLoadTask2(KategoriPrinter activity){
        printer=activity;
        // Built over printer.products, which showProducts fills with the loop's rows.
        adapter = new ProdukAdapter(printer, R.layout.posisiproduk,printer.products);
        intent = printer.getIntent();
        // The email is read once, here, and may be null when the launching intent has no Email
        // extra; it is passed on unchanged to the detail screen.
        email = intent.getStringExtra("Email");
    }
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and read only in showProducts, after doInBackground has
     * finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Fixed to English so that grouping always uses a comma, which the loop then swaps for a dot
     * whatever the device locale is.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance( Locale.ENGLISH );

    protected String loadProducts(String... params)
    {
        String msgReturn = null;
        // local cache folder for product images
        File folderImage = Environment.getExternalStorageDirectory();
        File mediaStorageDir = new File(folderImage.toString()+"/Android/Data", "com.waw.app");

        if (!mediaStorageDir.exists())
        {
            mediaStorageDir.mkdirs();
        }

        // If getConnection returns null, createStatement throws a NullPointerException, the catch
        // below logs it, the finally skips the close and the list stays empty.
        Connection con = printer.connector.getConnection();
        try
        {
            Statement statement = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and Enable='True'";
            ResultSet rs = statement.executeQuery(sql);

            while (rs.next())
            {
                double hrgOutlet = rs.getDouble("HargaOutlet");
                // getDouble gives 0 for a SQL NULL price, which is then formatted as "0".
                double hrgUser = rs.getDouble("HargaUser");

                String idnya = rs.getString("IdProduct");

                // The cache file is keyed by product id, so IdProduct P01 maps to
                // .../Android/Data/com.waw.app/P01.jpg.
                String name = rs.getString("IdProduct") + "." + "jpg";
                String mediaFile = mediaStorageDir.getPath() + File.separator + name;
                File fileMarketImage = new File(mediaFile);

                // A cache hit skips the second query. If the cached file will not decode, the
                // product is still added, with a null image.
                if (fileMarketImage.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileMarketImage.getAbsolutePath());

                    // Prices get grouping and at most three decimals, then commas become dots:
                    // 2750000.0 turns into 2,750,000 and then 2.750.000.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),priceFormat.format(hrgOutlet).replaceAll(",", "."),priceFormat.format(hrgUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String sqlLoop2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(sqlLoop2);
                    statement2.setString(1, idnya);
                    ResultSet rs2 = statement2.executeQuery();
                    // A product that has no tbProduct row is left out of the list entirely.
                    if (rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a previous product's image, held on the
                        // shared activity fields, is never reused for this one.
                        printer.bitmap = null;
                        if (gambarList != null)
                        {
                            printer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            printer.bitmap = BitmapFactory.decodeByteArray(printer.imageBytes, 0, printer.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (printer.bitmap != null)
                        {
                            try
                            {
                                FileOutputStream outPutStream = new FileOutputStream(fileMarketImage);
                                // Stored at JPEG quality 100, so the next load for this id takes
                                // the cache branch.
                                printer.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPutStream);
                                outPutStream.flush();
                                outPutStream.close();
                            }
                            catch (IOException e)
                            {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(printer.bitmap, rs.getString("NamaProduct"),priceFormat.format(hrgOutlet).replaceAll(",", "."),priceFormat.format(hrgUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure ends the loop, and the rows already collected in loaded are still shown.
            ex.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts does not read it.
        return msgReturn;
    }

    protected void showProducts(String msgReturn)
    {
        printer.progressBar.setVisibility(View.GONE);
        // The rows are appended, so anything already in printer.products stays ahead of them.
        printer.products.addAll(loaded);
        printer.productListView.setAdapter(adapter);
        printer.productListView.setOnItemClickListener(new AllItemClickListener5(this));
    }

    protected void reportProgress(String... string) {
        // Nothing in loadProducts publishes progress, so this only forwards to the base
        // implementation.
        super.onProgressUpdate(string);
    }

    protected void onPreExecute() {
        printer.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The params are handed over, but loadProducts never reads them.
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {

        showProducts((String) result);

    }


    @Override
    protected void onProgressUpdate(Object[] values) {

        reportProgress((String[]) values);
    }
}

/*
 * Reads the enabled printers of the one brand in the query's MerekProduct filter on a background
 * thread and displays them in the KategoriPrinter activity. For each ViewProduct row, loadProducts
 * uses the product's JPEG from an external-storage cache if present. Otherwise it decodes the
 * Base64 image from tbProduct, saves it to that cache and builds a ProductItem into loaded. This
 * version closes each query's statement and result set itself. showProducts then runs on the UI
 * thread, clears the adapter, appends loaded to printer.products, binds the adapter and sets the
 * matching click listener.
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

public class CanonPrinterLoadTask extends AsyncTask
{
    final KategoriPrinter printer;
    public CanonPrinterLoadTask(KategoriPrinter activity){
        printer=activity;
        // The adapter shows printer.products, refilled on the UI thread with the rows loadProducts reads.
        adapter = new ProdukAdapter(printer, R.layout.posisiproduk,printer.products);
        intent = printer.getIntent();
        // Taken once from the launching intent; null when the Email extra is absent, and passed to
        // the detail screen unchanged.
        email = intent.getStringExtra("Email");
    }
    ProdukAdapter adapter;
    /**
     * Filled by the background loop and read in showProducts only after doInBackground returns.
     */
    final List<ProductItem> loaded = new ArrayList<ProductItem>();
    final Intent intent;
    final String email;
    /**
     * The English locale pins the grouping separator to a comma, which the loop later turns into a
     * dot.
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

        // A null connection makes createStatement throw; the catch logs it, the finally skips the
        // close and nothing is listed.
        Connection con = printer.connector.getConnection();
        try
        {
            Statement statement = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and MerekProduct='CANON' and Enable='True'";
            ResultSet rs = statement.executeQuery(sql);

            while (rs.next())
            {
                double hrgOutlet = rs.getDouble("HargaOutlet");
                // A SQL NULL price is read as 0 and shown as "0".
                double hrgUser = rs.getDouble("HargaUser");

                String idnya = rs.getString("IdProduct");

                // For example, id C3 is cached as .../Android/Data/com.waw.app/C3.jpg.
                String name = rs.getString("IdProduct") + "." + "jpg";
                String mediaFile = mediaStorageDir.getPath() + File.separator + name;
                File fileMarketImage = new File(mediaFile);

                // On a hit, tbProduct is not queried. An undecodable file still gives an item,
                // with a null bitmap.
                if (fileMarketImage.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileMarketImage.getAbsolutePath());

                    // 4200000.0 formats to 4,200,000 and becomes 4.200.000; a fraction such as
                    // 99.25 stays 99.25.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),priceFormat.format(hrgOutlet).replaceAll(",", "."),priceFormat.format(hrgUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String sqlLoop2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(sqlLoop2);
                    statement2.setString(1, idnya);
                    ResultSet rs2 = statement2.executeQuery();
                    // If tbProduct has no row for the id, the product is omitted.
                    if (rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared for every row so that an earlier product's bitmap on the
                        // activity fields is not attached to this one.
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
                                // Quality 100; the next load for this id reads this file instead
                                // of tbProduct.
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
                    // Closed on every cache miss, since each miss prepares a new statement.
                    rs2.close();
                    statement2.close();
                }
            }
            // Reached only when the loop finishes; an exception jumps straight to the catch.
            rs.close();
            statement.close();
        }
        catch (Exception ex)
        {
            // Rows gathered before the failure stay in loaded and are still shown.
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        // Always null; showProducts does not use it.
        return msgReturn;
    }

    protected void showProducts(String msgReturn)
    {
        printer.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded rows go into printer.products, the list it was
        // constructed over.
        adapter.clear();
        printer.products.addAll(loaded);
        printer.productListView.setAdapter(adapter);
        printer.productListView.setOnItemClickListener(new CanonItemClickListener5(CanonPrinterLoadTask.this));
    }

    protected void onPreExecute() {
        // Runs on the UI thread ahead of doInBackground, so the spinner stays up until
        // showProducts hides it.
        printer.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // These params are passed along, but loadProducts never reads them.
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {

        showProducts((String) result);

    }
}

/*
 * Loads the enabled printers of the single brand named in the query's MerekProduct filter, off the
 * UI thread, and shows them in the KategoriPrinter activity's list. loadProducts runs in
 * doInBackground and builds a ProductItem for each ViewProduct row in loaded. Each item's image
 * comes from a JPEG file cached on external storage or, on a cache miss, from Base64 text in
 * tbProduct, which is decoded and then written to that cache. On the UI thread, showProducts
 * clears the adapter, appends loaded to printer.products, sets the adapter on the list view and
 * installs the matching item click listener.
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

public class AsusPrinterLoadTask extends AsyncTask
{
    final KategoriPrinter printer;
    public AsusPrinterLoadTask(KategoriPrinter activity){
        printer=activity;
        // Built over printer.products, the same list showProducts fills with the loop's rows.
        adapter = new ProdukAdapter(printer, R.layout.posisiproduk,printer.products);
        intent = printer.getIntent();
        // Captured once at construction; null if the launching intent has no Email extra, and
        // handed to the detail screen as is.
        email = intent.getStringExtra("Email");
    }
    ProdukAdapter adapter;
    /**
     * Written only by the background loop and read in showProducts, which runs after
     * doInBackground completes.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * The English locale guarantees a comma as the grouping separator, which the loop then
     * replaces with a dot.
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
        // close and no rows are shown.
        Connection con = printer.connector.getConnection();
        try
        {
            Statement statement = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and MerekProduct='ASUS' and Enable='True'";
            ResultSet rs = statement.executeQuery(sql);

            while (rs.next())
            {
                double hrgOutlet = rs.getDouble("HargaOutlet");
                // A SQL NULL price reads as 0 and is shown as "0".
                double hrgUser = rs.getDouble("HargaUser");

                String idnya = rs.getString("IdProduct");

                // The file name is the product id plus .jpg, so id X9 is cached as
                // .../Android/Data/com.waw.app/X9.jpg.
                String name = rs.getString("IdProduct") + "." + "jpg";
                String mediaFile = mediaStorageDir.getPath() + File.separator + name;
                File fileMarketImage = new File(mediaFile);

                // On a hit no second query is made. A file that fails to decode still yields an
                // item, with a null bitmap.
                if (fileMarketImage.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileMarketImage.getAbsolutePath());

                    // Example: 1999.5 formats as 1,999.5, and the comma swap gives 1.999.5;
                    // 3500000.0 becomes 3.500.000.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),priceFormat.format(hrgOutlet).replaceAll(",", "."),priceFormat.format(hrgUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String sqlLoop2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(sqlLoop2);
                    statement2.setString(1, idnya);
                    ResultSet rs2 = statement2.executeQuery();
                    // When tbProduct has no row for this id, no item is added for the product.
                    if (rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared first so that the previous row's bitmap on the activity fields
                        // cannot carry over to this product.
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
                                // Saving at quality 100 means the next load for this id finds the
                                // file and skips tbProduct.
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
            // One failure stops the loop, but whatever loaded already holds is still displayed.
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
        // Always null; showProducts ignores its argument.
        return msgReturn;
    }

    protected void showProducts(String msgReturn)
    {
        printer.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded rows are appended to printer.products, the list
        // the adapter was built over.
        adapter.clear();
        printer.products.addAll(loaded);
        printer.productListView.setAdapter(adapter);
        printer.productListView.setOnItemClickListener(new AsusItemClickListener7(AsusPrinterLoadTask.this));
    }

    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the spinner shows for the whole load.
        printer.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // loadProducts never reads these params.
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {

        showProducts((String) result);

    }
}

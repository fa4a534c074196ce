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
 * Loads the enabled Vivo printer products for printer.products on a background thread, then binds
 * that list to the printer screen's list view once loading ends.
 */
public class VivoProductLoadTask extends AsyncTask<String, String, String> {
    final KategoriPrinter printer;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * English number format groups thousands with commas, and each price then has its commas
     * replaced by dots. For example, 1500000 is shown as "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public VivoProductLoadTask(KategoriPrinter printer)
    {
        this.printer = printer;
        // The adapter is built over printer.products itself, so the rows added there are the rows
        // shown after setAdapter.
        adapter = new ProdukAdapter(printer, R.layout.posisiproduk, printer.products);
        intent = printer.getIntent();
        // This email from the launching intent is passed on by the click listener to
        // DetailProduct.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {     printer.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected String doInBackground(String... params)
    {
        // Find and create the image directory
        File externalDir = Environment.getExternalStorageDirectory();
        // Image cache folder. Each product's image is stored there as "<IdProduct>.jpg".
        File myDir = new File(externalDir.toString() + "/Android/Data", "com.waw.app");

        // If the directory does not already exist.
        if(!myDir.exists())
        {
            // Create the directory.
            myDir.mkdirs();
        }

        // Connect to DB
        Connection con = printer.connector.connect();

        // Any exception ends the loop. This covers a missing connection or an SQL error. Rows
        // added before the failure stay in the list, and onPostExecute still runs.
        try
        {
            // The queries executed against the database.
            Statement statement = con.createStatement();
            // Only rows with category PRINTER, brand VIVO and Enable equal to the text 'True' are
            // listed.
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and MerekProduct='VIVO' and Enable='True'");
            while (rs.next())
            {
                double salePrice = rs.getDouble("HargaOutlet");
                double priceUser = rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String uriSt = myDir.getPath() + File.separator + fileName;

                File selectedFile = new File(uriSt);

                // Once a product's file exists, its image always comes from storage. A changed
                // image in the database is not picked up until the file is deleted.
                if (selectedFile.exists())
                {
                    // Use the cached image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(selectedFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,
                            rs.getString("NamaProduct"),
                            priceFormat.format(salePrice).replaceAll(",", "."),
                            priceFormat.format(priceUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                }
                else
                {
                    // Fetch the image from the database and cache it on storage.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // A second query runs only for products that have no cached file.
                    PreparedStatement stmtimg = con.prepareStatement(imageQuery);
                    stmtimg.setString(1, idProduct);
                    ResultSet rsimg = stmtimg.executeQuery();

                    // A product with no matching tbProduct row is left out of the list altogether.
                    if (rsimg.next())
                    {
                        // GambarList holds the image as Base64 text, and flag 0 is Base64.DEFAULT.
                        String gambarList = rsimg.getString("GambarList");
                        printer.bitmap = null;
                        if (gambarList != null) {
                            printer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            printer.bitmap = BitmapFactory.decodeByteArray(printer.imageBytes, 0, printer.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (printer.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(selectedFile);
                                // The decoded image is written as a JPEG at quality 100, so later loads of
                                // this product take the cached branch.
                                printer.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(printer.bitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(salePrice).replaceAll(",", "."),
                                priceFormat.format(priceUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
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

        // The result is unused, because onPostExecute reads only the lists.
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        printer.progressBar.setVisibility(View.GONE);
        // The adapter is emptied before refilling, so rows from an earlier load are not shown
        // with this brand's rows.
        adapter.clear();
        printer.products.addAll(loaded);
        printer.productListView.setAdapter(adapter);
        // Each finished load installs a listener tied to this task, so the email from this task is
        // the one forwarded.
        printer.productListView.setOnItemClickListener(new VivoItemClickListener8(this));
    };
}

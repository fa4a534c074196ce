/*
 * Runs in AsyncTask stages: onPreExecute shows the progress bar on the UI thread, doInBackground
 * runs loadProducts on a worker thread, and onPostExecute hands its null result to showProducts
 * back on the UI thread. loadProducts fills loaded, taking each image from a JPEG cache file or
 * else from tbProduct. showProducts then moves loaded into the activity's products list, attaches
 * the adapter and installs a HuaweiItemClickListener9.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads enabled HUAWEI printers from ViewProduct off the UI thread, caching each image as a JPEG,
 * then adds them to printer.products and shows the list.
 */
public class HuaweiProductTask2 extends AsyncTask {

    /**
     * Activity whose connector, shared image fields and views this task uses; also the Context for
     * the adapter and detail intent.
     */
    final KategoriPrinter printer;


    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into printer.products only in showProducts, on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the activity's Email extra and forwarded by the click listener to
     * DetailProduct.
     */
    final String email;
    /**
     * Groups thousands with commas, which loadProducts replaces with dots: 1250000.0 formats as
     * 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public HuaweiProductTask2(KategoriPrinter printer){
        this.printer = printer;
        adapter = new ProdukAdapter(printer, R.layout.posisiproduk, printer.products);
        intent = printer.getIntent();
        email = intent.getStringExtra("Email");
    }


    protected String loadProducts(String... unused)
    {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        // Created up front because FileOutputStream cannot create cache files in a missing
        // directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException that the catch
        // prints, and the finally skips close.
        Connection connection = printer.connector.connect();
        ResultSet rs;
        try
        {

            rs = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and MerekProduct='HUAWEI' and Enable='True'");
            while(rs.next())
            {


                final double HargaOutlet = rs.getDouble("HargaOutlet");
                final double HargaUser = rs.getDouble("HargaUser");
                String IdProduct = rs.getString("IdProduct");
                String imgName = rs.getString("IdProduct")+".jpg";
                // The cache path is the id plus .jpg, e.g. id P001 maps to <dir>/P001.jpg.
                String imgPath = dir.getPath()+java.io.File.separator+imgName;
                File imgFile = new File(imgPath);
                // use the cached image if present, otherwise fetch it from tbProduct and cache it
                if (imgFile.exists()) {
                    // decodeFile returns null for an unreadable file, and the item is then listed
                    // without an image.
                    Bitmap bmp = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, rs.getString("NamaProduct"),numberFormat.format(HargaOutlet).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {
                    final String SQL = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = connection.prepareStatement(SQL);
                    statement.setString(1, IdProduct);
                    ResultSet rsImg = statement.executeQuery();
                    // A product with no tbProduct row is not added to loaded.
                    if (rsImg.next()) {
                        String gambarList = rsImg.getString("GambarList");
                        // printer.bitmap is shared across loop passes; without this reset a null
                        // GambarList would reuse the previous product's image.
                        printer.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the whole load.
                            printer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            printer.bitmap = BitmapFactory.decodeByteArray(printer.imageBytes, 0, printer.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (printer.bitmap != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(imgFile);

                                printer.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(printer.bitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Any SQL or decoding error ends the loop here, so loaded keeps only the products read
            // before it.
            e.printStackTrace();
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
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPreExecute() {
        printer.progressBar.setVisibility(View.VISIBLE);
    }

    protected void showProducts(String result){

        printer.progressBar.setVisibility(View.GONE);//loading selesai
        adapter.clear();
        // Copies the worker's results into the list the adapter was built over.
        printer.products.addAll(loaded);
        printer.productListView.setAdapter(adapter);
        // The listener reads the clicked row's id and price views and this task's email.
        printer.productListView.setOnItemClickListener(new HuaweiItemClickListener9(this));
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }
}

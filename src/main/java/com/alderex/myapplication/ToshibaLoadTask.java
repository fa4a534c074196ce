/*
 * Lists enabled TOSHIBA monitors from the database in the activity's productList. onPreExecute
 * shows the progress bar, and loadProducts runs on a worker thread, collecting one ProductItem per
 * row into loaded. showProducts then runs on the UI thread: it moves loaded into the activity's
 * products list, attaches the adapter and installs ToshibaItemClickListener5. Each product image
 * comes from a JPEG cache on external storage; on a miss it is decoded from Base64 text in
 * tbProduct and written to that cache.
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
 * Loads enabled MONITOR products of one brand for the activity's products list in the background,
 * caching each image as a JPEG file.
 */
public class ToshibaLoadTask extends AsyncTask {
    final KategoriMonitor monitorActivity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and read only in showProducts, so the activity's list is
     * changed on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Email extra of the launching intent, which the click listener forwards to DetailProduct.
     */
    final String email;


    /**
     * English grouping uses commas, which the callers turn into dots: 1500000.0 formats as
     * 1,500,000 and becomes 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    public ToshibaLoadTask(KategoriMonitor myActivity) {
        this.monitorActivity = myActivity;
        adapter = new ProdukAdapter(monitorActivity, R.layout.posisiproduk, monitorActivity.products);
        intent = monitorActivity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * The result is always null; the items reach the UI through the loaded field instead.
     */
    @Override
    protected Object doInBackground(Object[] objects) { return loadProducts((String[]) objects); }

    protected String loadProducts(String...params)
    {
        String imagePath;
        File root = Environment.getExternalStorageDirectory();
        // The cache folder is the external storage root plus /Android/Data/com.waw.app, and mkdirs
        // also creates any missing parents.
        File imagefile = new File(root.toString() + "/Android/Data", "com.waw.app");
        if(!imagefile.exists()) {
            imagefile.mkdirs();
        }
        // If this yields null, the query below throws, the catch logs it and the list stays empty.
        Connection con = monitorActivity.connector.getConnection();
        try
        {
            ResultSet rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MONITOR' and MerekProduct='TOSHIBA' and Enable='True'");
            while (rs.next())
            {

                double harga = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");

                String iDProd = rs.getString("IdProduct");
                // The cache file is named after the product id, so id P01 maps to
                // com.waw.app/P01.jpg.
                String imageName = rs.getString("IdProduct")+".jpg";

                imagePath = imagefile.getPath() + File.separator + imageName;

                File imgFile = new  File(imagePath);

                        Bitmap produkImage;
                        if (imgFile.exists()) {
                            // A cached file that will not decode gives a null image, and the item
                            // is still listed.
                            produkImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            loaded.add(new ProductItem(produkImage, rs.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",","."), priceFormat.format(hargauser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                        }
                else {
                            // Not cached yet: load the image from the database and save it as JPEG
                            PreparedStatement imgQuery = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                            imgQuery.setString(1, iDProd);
                            ResultSet imghasil =  imgQuery.executeQuery();
                            // If tbProduct has no row for this id, the product is left out of the
                            // list.
                            if(imghasil.next())
                                {
                                String gambarList = imghasil.getString("GambarList");
                                // Reset for each product so an earlier product's bitmap is not
                                // reused when this one has no image data.
                                monitorActivity.image = null;
                                if (gambarList != null) {
                                    monitorActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                    monitorActivity.image = BitmapFactory.decodeByteArray(monitorActivity.imageBytes, 0, monitorActivity.imageBytes.length);
                                }
                                // An image that is missing or will not decode is not cached.
                                if (monitorActivity.image != null) {
                                    try {
                                        FileOutputStream out = new FileOutputStream(imgFile);
                                        monitorActivity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.flush();
                                        out.close();
                                    } catch (IOException e) {
                                        // An image that cannot be cached is still listed.
                                        e.printStackTrace();
                                    }
                                }
                                loaded.add(new ProductItem(monitorActivity.image, rs.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",","."), priceFormat.format(hargauser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                        }


            }
        }
        }
        catch (Exception ex)
        {
            // The loop stops here, but items already in loaded are still shown by showProducts.
            ex.printStackTrace();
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

    @Override
    protected void onPreExecute()
    {
        monitorActivity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Object o) {

        showProducts((String) o);
    }

    protected void showProducts(String result)
    {
        monitorActivity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before this run's items are appended to the products list it was
        // built over.
        adapter.clear();
        monitorActivity.products.addAll(loaded);
        monitorActivity.productList.setAdapter(adapter);

        monitorActivity.productList.setOnItemClickListener(new ToshibaItemClickListener5(this));
    }
}

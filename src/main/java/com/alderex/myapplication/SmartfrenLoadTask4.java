/*
 * Lists the enabled VRGLASSES rows of brand SMARTFREN in the KategoriVrglasses screen as an
 * AsyncTask. onPreExecute shows the progress bar, doInBackground runs loadProducts on a worker
 * thread to fill loaded, and onPostExecute gives that list to showProducts on the UI thread.
 * Images are read from a JPEG file per product id on external storage. When that file is absent,
 * the image is decoded from the Base64 GambarList column of tbProduct and written to the file. The
 * worker sets the activity's shared bitmap and imageBytes fields along the way.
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
 * Loads enabled Smartfren VR glasses from ViewProduct for the activity's product list on a worker
 * thread, then binds the list view on the UI thread.
 */
public class SmartfrenLoadTask4 extends AsyncTask {
    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the worker thread and read by showProducts later, so this class
     * adds to activity.products only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The email comes from the launching intent once, here; if the "Email" extra is absent it is
     * null, and the click listener passes that null on. The adapter is built over
     * activity.products, which showProducts fills.
     */
    public SmartfrenLoadTask4(KategoriVrglasses kategoriVrglasses) {
        activity = kategoriVrglasses;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * The arguments are ignored and the return value is null; output goes into loaded. Any
     * exception stops the loop but keeps the rows already added, so a failure part way gives a
     * partial list. A null connection throws inside the try and leaves the list empty.
     */
    protected String loadProducts(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        File Directory = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!Directory.exists()) {
            Directory.mkdirs();
        }
        Connection conn = activity.helper.getConnection();
        try {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='VRGLASSES' and MerekProduct='SMARTFREN' and Enable='True'";
            ResultSet rs = conn.createStatement().executeQuery(query);
            while (rs.next()) {
                // hargaOutlet and hargaUser, read from the columns of those names, fill
                // ProductItem's two price fields in that order.
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String filename = rs.getString("IdProduct")+".jpg";
                // The cache file is the id plus ".jpg" in com.waw.app, e.g. id SF2 gives
                // .../Android/Data/com.waw.app/SF2.jpg; the other brand tasks use this folder too.
                String localPath = Directory.getPath()+ File.separator + filename;
                File file = new File(localPath);
                // Use the cached image file if present, otherwise load it from the database and cache it
                if (file.exists()){
                    // If the cached file will not decode, Image is null and the product still
                    // appears, without a picture.
                    Bitmap Image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // English grouping adds commas, which are then replaced by dots: 3499000.0
                    // becomes "3,499,000", then "3.499.000".
                    loaded.add(new ProductItem(Image,rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else{
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = conn.prepareStatement(query2);
                    statement.setString(1, id);
                    ResultSet rs2 = statement.executeQuery();
                    // A product with no tbProduct row is left out; a missing or undecodable image
                    // still lists the product.
                    if (rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so a null GambarList cannot carry the previous product's
                        // bitmap over to this one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap,rs.getString("NamaProduct"),priceFormat.format(hargaOutlet).replaceAll(",","."),priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Adds the loaded rows to the list the adapter was built over, then binds the adapter. The
     * listener uses this task for the activity and email.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new SmartfrenItemClickListener18(this));
    }
    @Override
    protected Object doInBackground(Object[] strings) {
        return this.loadProducts((String[]) strings);
    }
    @Override
    protected void onPostExecute(Object result) {
        this.showProducts((String) result);
    }
    @Override
    protected  void  onPreExecute() {
        // Runs on the UI thread before the background work; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Runs as an AsyncTask bound to a KategoriCharger screen. onPreExecute shows the progress bar,
 * then doInBackground calls loadProducts on a worker thread to query the EPSON rows and gather
 * them in loaded. onPostExecute then calls showProducts, which hides the bar, copies loaded into
 * activity.products and attaches the adapter and an EpsonItemClickListener14. While decoding, the
 * task writes the activity's image and imageBytes fields.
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

/**
 * Loads the enabled EPSON chargers in the background, then adds them to activity.products and binds
 * them to activity.productList. Images are cached on external storage as <IdProduct>.jpg.
 */
public class EpsonProductLoader8 extends AsyncTask {
    /**
     * Supplies the connector, progress bar, list view and shared image fields, and is the context
     * the click listener uses to start the detail screen.
     */
    final KategoriCharger activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread; showProducts reads it in onPostExecute, which AsyncTask
     * runs on the main thread after doInBackground returns, so activity.products is only changed
     * on the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the launch intent's "Email" extra; it is null if the screen was started
     * without that extra, and the click listener passes it on unchanged.
     */
    final String email;
    /**
     * ENGLISH grouping uses commas, which loadProducts turns into dots: 75000.0 formats as
     * "75,000" and is stored as "75.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public EpsonProductLoader8(KategoriCharger activity) {
        this.activity=activity;
        // The adapter is built over activity.products itself, so the items showProducts adds to
        // that list are the rows the list view displays.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }



    protected String loadProducts(String... params) {
        // Images are cached in <external storage>/Android/Data/com.waw.app, one file per product
        // named <IdProduct>.jpg.
        File path= Environment.getExternalStorageDirectory();
        File dir= new File(path.toString()+ "/Android/Data", "com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }
        // If connect returns null, createStatement throws inside the try, the catch logs it,
        // loaded stays empty and the finally skips close.
        Connection con = activity.connector.connect();
        try {
            Statement stmt = con.createStatement();
            String idProduk = null;
            ResultSet rs = null;
            // This query returns only enabled EPSON chargers and does not select the image; the
            // image comes from the cache file or a separate per-row query.
            rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CHARGER' and MerekProduct='EPSON' and Enable='True'");

            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                idProduk =rs.getString ("IdProduct");
                String name = rs.getString("IdProduct") + ".jpg";
                String pathfoto = dir.getPath() + File.separator + name;
                File foto = new File(pathfoto);
                // use the cached image if present, otherwise load it from the database and cache it
                if (foto.exists()) {
                    // decodeFile returns null for an unreadable file, and the product is then
                    // listed without a picture while the file is left as it is.
                    Bitmap fotoproduk = BitmapFactory.decodeFile(foto.getAbsolutePath());
                    loaded.add(new ProductItem(fotoproduk,
                            rs.getString("NamaProduct"),numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else {
                    // One extra query for each product without a cache file; once the file is
                    // written, later runs skip this lookup.
                    String sqlGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = con.prepareStatement(sqlGambar);
                    statement.setString(1, idProduk);
                    ResultSet set = null;
                    set = statement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list, while one
                    // whose GambarList is null is still listed, with a null image.
                    if (set.next()) {
                        // The bytes and bitmap are stored on the
                        // activity, so each row overwrites the previous row's.
                        String gambarList = set.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            // GambarList holds base64 text; decodeByteArray turns the decoded
                            // bytes into a bitmap, or returns null if they are not a readable
                            // image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(foto);
                                // Writes the bitmap as a quality-100 JPEG to <IdProduct>.jpg, so
                                // the next run takes the foto.exists() branch for this product.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image,
                                rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            } }catch (Exception e){
            // A failure ends the loop early; items already in loaded are still shown by
            // showProducts.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The result is unused; showProducts ignores its argument.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this loader to read activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new EpsonItemClickListener14(this));
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The params are passed straight through; loadProducts does not read them.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Fills a product screen with flashdisk products, and the constructor used picks one of two paths.
 * Built from ProdukAdvan, it does the ADVAN work inline in doInBackground and onPostExecute using
 * dataHelper and loadingBar. Built from ProdukHuawei, doInBackground and onPostExecute forward to
 * loadProducts and showProducts, which use productHelper and progressBar. Both paths collect
 * ProductItems into loaded on the background thread and move them into the screen's products list
 * only on the UI thread. Each image comes from a JPEG cache file named after IdProduct, or else
 * from the Base64 GambarList column of tbProduct, which is then written back to the cache through
 * the screen's own image fields.
 */
package com.alderex.myapplication;

import android.app.Activity;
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
 * Loads enabled ADVAN flashdisk products off the UI thread, then adds them to activity.products
 * and attaches the adapter and click handler. Started from ProdukHuawei, it loads enabled HUAWEI
 * flash disks instead.
 */
public class FlashdiskLoadTask extends AsyncTask<String, String, String> {

    final Intent intent;
    /**
     * Used for the intent, the adapter and the detail screen's starting point whichever
     * constructor ran.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukAdvan produkAdvan;
    final ProdukHuawei produkHuawei;

    /**
     * Wraps the chosen screen's products list, so rows copied into it after loading are what the
     * adapter shows.
     */
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread, while the list bound to the view is touched only on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas, which are later swapped for dots: 150000.0 formats as
     * "150,000" and is shown as "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Read once at construction and handed to every detail screen opened from this list.
     */
    final String email;

    /**
     * Leaves produkHuawei null, which steers every branching hook onto the ADVAN path.
     */
    public FlashdiskLoadTask(ProdukAdvan context) {
        activity = context;
        produkAdvan = context;
        produkHuawei = null;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, produkAdvan.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Leaves produkAdvan null, so every branching hook takes the HUAWEI path and the ADVAN code,
     * which dereferences produkAdvan, never runs.
     */
    public FlashdiskLoadTask(ProdukHuawei activity) {
        this.activity = activity;
        this.produkAdvan = null;
        this.produkHuawei = activity;
        // Wraps activity.products itself, so rows added after loading show once it is
        // attached.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... args) {
        // The same test appears in onPreExecute and onPostExecute, keeping all three phases on one
        // screen's path.
        if (produkHuawei != null) {
            return loadProducts(args);
        }
        // The cache folder is Android/Data/com.waw.app under external storage; a product with
        // IdProduct P01 is cached there as P01.jpg.
        File SDcardDir = Environment.getExternalStorageDirectory();
        File waw2dir = new File(SDcardDir.toString() + "/Android/Data", "com.waw.app");
        if (!waw2dir.exists()) {
            waw2dir.mkdirs();
        }
        // If this returns null, createStatement below throws, the catch logs it and the list comes
        // out empty.
        Connection con = produkAdvan.dataHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                    "MerekProduct='ADVAN' and KategoriProduct='FLASHDISK' and Enable='True'");
            // An exception on any row ends the loop, but items already in loaded are still shown
            // by onPostExecute.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idprod = rs.getString("IdProduct");
                String namagambar = rs.getString("IdProduct") + ".jpg";
                String mypath = waw2dir.getPath() + File.separator + namagambar;
                File file = new File(mypath);

                // Product images are cached on storage; missing ones are fetched from the database
                if (file.exists()) {
                    // A cache file that does not decode yields a null bitmap, and the product is
                    // still listed without an image.
                    Bitmap gambarproduct = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(
                            gambarproduct
                            , rs.getString("NamaProduct")
                            , priceFormat.format(hargaOutlet).replaceAll(",", ".")
                            , priceFormat.format(hargaUser).replaceAll(",", ".")
                            , rs.getString("NamaWarna")
                            , rs.getString("IdProduct")
                    ));
                } else {
                    String qGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtGambar = con.prepareStatement(qGambar);
                    stmtGambar.setString(1, idprod);
                    ResultSet rsGambar = stmtGambar.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (rsGambar.next()) {
                        String sImage = rsGambar.getString("GambarList");
                        // Reset first so a null GambarList cannot carry the previous product's
                        // image over to this one.
                        produkAdvan.image = null;
                        if (sImage != null) {
                            // Malformed Base64 throws here and ends the whole load through the
                            // outer catch.
                            produkAdvan.imageBytes = Base64.decode(sImage, Base64.DEFAULT);
                            produkAdvan.image = BitmapFactory.decodeByteArray(produkAdvan.imageBytes, 0, produkAdvan.imageBytes.length);
                        }
                        // A successful write lets later loads use the cached file.
                        // An image that is missing or will not decode is not cached.
                        if (produkAdvan.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                produkAdvan.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(
                                produkAdvan.image
                                , rs.getString("NamaProduct")
                                , priceFormat.format(hargaOutlet).replaceAll(",", ".")
                                , priceFormat.format(hargaUser).replaceAll(",", ".")
                                , rs.getString("NamaWarna")
                                , rs.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception e) {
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
        // The result is unused; onPostExecute receives null.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before any background work, showing whichever progress view the
        // chosen screen has.
        if (produkHuawei != null) {
            produkHuawei.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        produkAdvan.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        // On the HUAWEI path, showProducts does all the UI work and the ADVAN steps below are
        // skipped.
        if (produkHuawei != null) {
            showProducts(result);
            return;
        }
        produkAdvan.loadingBar.setVisibility(View.GONE);
        // Clears before adding so the list holds only this load's rows instead of appending them
        // after earlier ones.
        adapter.clear();
        produkAdvan.products.addAll(loaded);
        produkAdvan.productList.setAdapter(adapter);
        // The listener keeps this task to reach its activity and email when a row is tapped.
        produkAdvan.productList.setOnItemClickListener(new FlashdiskItemClickListener2(this));
    }

    //background
    protected String loadProducts(String... args) {
        // Uses the same cache folder as the ADVAN path, so an image cached by either path is
        // reused by both when product ids match.
        File extStorageDirectory = Environment.getExternalStorageDirectory();
        File imgFolder = new File(extStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!imgFolder.exists()){
            imgFolder.mkdirs();
        }

        // Reached only when produkHuawei is set; a null connection makes createStatement throw,
        // the catch logs it and nothing is listed.
        Connection con = produkHuawei.productHelper.connect();

        try {

            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HUAWEI' and KategoriProduct='FLASHDISK' and Enable='True'";
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);

            // An exception on any row ends the loop, but items already in loaded are still shown
            // by showProducts.
            while (rs.next()) {

                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");

                String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                // The file name is the row's IdProduct plus .jpg, the same scheme the ADVAN path
                // uses.
                File myImage = new File(imgFolder.getPath() + File.separator + rs.getString("IdProduct") + ".jpg" );

                // use the cached image if present, else load it from the database and cache it
                if (myImage.exists()) {
                    // A cache file that does not decode yields a null bitmap, and the product is
                    // still listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(myImage.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",","."), priceFormat.format(hargauser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {

                    PreparedStatement stmt1 = con.prepareStatement(query2);
                    stmt1.setString(1, rs.getString("IdProduct"));
                    ResultSet rs1 = stmt1.executeQuery();

                    // A product with no tbProduct row is left out of the list entirely.
                    if (rs1.next()) {

                        FileOutputStream fos = null;
                        String gambarList = rs1.getString("GambarList");
                        // Reset first so a null GambarList cannot carry the previous product's
                        // image over to this one.
                        produkHuawei.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws here and ends the whole load through the
                            // outer catch.
                            produkHuawei.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkHuawei.bitmap  = BitmapFactory.decodeByteArray(produkHuawei.imageBytes, 0, produkHuawei.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (produkHuawei.bitmap != null) {
                            try {
                                fos = new FileOutputStream(myImage);
                                produkHuawei.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even when the image is null or could not be cached.
                        loaded.add(new ProductItem(produkHuawei.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",","."),
                                priceFormat.format(hargauser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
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
        // Passed through doInBackground as the task result, which showProducts receives as null.
        return null;
    }
    //Ui
    protected void showProducts(String result) {
        // Called from onPostExecute, so it runs on the UI thread.
        produkHuawei.progressBar.setVisibility(View.GONE);
        // Clears before adding so the list holds only this load's rows.
        adapter.clear();
        produkHuawei.products.addAll(loaded);
        produkHuawei.productList.setAdapter(adapter);
        // The HUAWEI screen gets its own listener type, built from this task.
        produkHuawei.productList.setOnItemClickListener(new FlashdiskItemClickListener11(this));
    }
}

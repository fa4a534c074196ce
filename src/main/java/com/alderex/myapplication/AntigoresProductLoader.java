/*
 * Loads a filtered product list off the UI thread and shows it on whichever of two screens built
 * the task. A constructor picks the screen and builds a ProdukAdapter over that screen's products
 * list. onPreExecute shows the progress bar, and doInBackground runs one query on a worker thread
 * and fills loaded. onPostExecute then clears the adapter, copies loaded into the screen's list
 * and attaches the adapter and a click listener. Each image comes from a JPEG cache file keyed by
 * product id, or on a miss from a Base64 column that is then written to that file.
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
 * Background task that fills the antigores list with enabled EVERCOSS rows of category ANTIGORES
 * from ViewProduct. Each product image is cached on external storage under its product id.
 * Started from ProdukToshiba, it fills that screen's list with the enabled TOSHIBA antigores
 * instead.
 */
public class AntigoresProductLoader extends AsyncTask<String, String, String> {

    /**
     * Screen the task was built for, whichever constructor ran; it supplies the adapter context
     * and the launch intent.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final KategoriAntigores kategoriAntigores;
    /**
     * Set only by the ProdukToshiba constructor; a non-null value sends onPreExecute,
     * doInBackground and onPostExecute down the Toshiba path.
     */
    final ProdukToshiba produkToshiba;
    /**
     * A new adapter is built for each task, so each run attaches a fresh adapter to the list view
     * in place of the previous run's one.
     */
    ProdukAdapter adapter;

    final Intent intent;
    /**
     * Email extra read from the screen's launch intent at construction, kept on the task so click
     * listeners given this task can reach it; null if the extra is absent.
     */
    final String email;

    /**
     * English grouping puts commas between thousands, which the loaders then swap for dots, so
     * 1500000.0 formats as 1,500,000 and is listed as 1.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    // Rows built in the background, copied into the shared products list on the UI thread.
    final List<ProductItem> loaded = new ArrayList<ProductItem>();

    /**
     * Builds the task for the antigores category screen; produkToshiba stays null, so every
     * callback takes the default path.
     */
    public AntigoresProductLoader(KategoriAntigores activity) {
        this.activity = activity;
        this.kategoriAntigores = activity;
        this.produkToshiba = null;
        // The adapter wraps activity.products itself, so clearing the adapter empties that list,
        // and rows added in showProducts appear once the adapter is attached.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Builds the task for the Toshiba screen; kategoriAntigores stays null, so loadProducts and
     * showProducts must not run for this instance, which the dispatch in each callback ensures.
     */
    public AntigoresProductLoader(ProdukToshiba produkToshiba){
        activity = produkToshiba;
        kategoriAntigores = null;
        this.produkToshiba = produkToshiba;
        // The adapter wraps activity.products itself, so rows added in showToshibaProducts appear
        // once the adapter is set on the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, produkToshiba.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Shows only the progress bar of the screen that built the task, because the other screen
        // field is null.
        if (produkToshiba != null) {
            produkToshiba.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        kategoriAntigores.progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on the worker thread through doInBackground and always returns null, so onPostExecute
     * reads the rows from loaded rather than from the result.
     */
    protected String loadProducts(String... f_url) {
        // cek apakah sudah ada folder di SD Card
        File extstore = Environment.getExternalStorageDirectory();
        // Image cache folder, <external storage>/Android/Data/com.waw.app; mkdirs also creates
        // missing parents, and a folder that cannot be made shows up later only as a logged write
        // error.
        File myFile = new File(extstore.toString()+"/Android/Data" , "com.waw.app");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so the error is logged and
        // the list ends up empty.
        Connection con = kategoriAntigores.connector.connect();
        try  {
            Statement sta = con.createStatement();
            String Queryn = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='EVERCOSS' and Enable='True'";

            ResultSet rs = sta.executeQuery(Queryn);
            // Each row yields at most one ProductItem; an exception on any row ends the loop, and
            // rows already in loaded are still shown.
            while (rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String affectId=rs.getString("IdProduct");
                // The cache name is the product id plus .jpg, so id P01 maps to P01.jpg inside
                // myFile.
                String gambar = rs.getString("IdProduct") + ".jpg";
                String path_file = myFile.getPath() + File.separator + gambar;
                File imageFile = new File(path_file);
                // A cache hit skips the database; a file that will not decode gives a null bitmap
                // and the item is still listed.
                if (imageFile.exists()) {
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String Queryn2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sta2 = con.prepareStatement(Queryn2);
                    sta2.setString(1, affectId);
                    ResultSet rs2 = sta2.executeQuery();

                    // With no tbProduct row for the id, the product is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so a product whose GambarList is null does not reuse the
                        // previous row's bitmap; the screen field holds the last decoded image.
                        kategoriAntigores.productBitmap = null;
                        if (gambarList != null) {
                            // Base64 text that is not valid throws IllegalArgumentException, which
                            // ends the loop through the outer catch.
                            kategoriAntigores.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriAntigores.productBitmap = BitmapFactory.decodeByteArray(kategoriAntigores.imageBytes, 0, kategoriAntigores.imageBytes.length);
                        }
                        // write the bytes in file
                        // An image that is missing or will not decode is not cached.
                        if (kategoriAntigores.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                // Re-encoded as JPEG at quality 100, so the next run takes the
                                // cached-file branch for this id.
                                kategoriAntigores.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(kategoriAntigores.productBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // SQL and decode errors are only logged; the task still completes and onPostExecute
            // shows what was gathered.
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
    protected void onPostExecute(String file_url) {
        // onPostExecute runs on the UI thread after doInBackground, so the list views are touched
        // only from here.
        if (produkToshiba != null) {
            showToshibaProducts(file_url);
            return;
        }
        showProducts(file_url);
    }

    /**
     * UI-thread step for the antigores screen; it hides the progress bar before refilling the
     * list.
     */
    protected void showProducts(String file_url) {
        kategoriAntigores.progressBar.setVisibility(View.GONE);
        // Drops the results of an earlier run before this run's rows are added.
        adapter.clear();
        // The screen's products list is changed only here, on the UI thread, from rows the worker
        // collected in loaded.
        kategoriAntigores.products.addAll(loaded);
        // Attaching the adapter after addAll shows the full new set; each run replaces the earlier
        // run's adapter.
        kategoriAntigores.antigoresListView.setAdapter(adapter);

        // The listener receives this task rather than the screen.
        kategoriAntigores.antigoresListView.setOnItemClickListener(new GenericProductClickListener(this));


    }

    @Override
    protected String doInBackground(String... strings) {
        // The Toshiba screen runs loadToshibaProducts and the antigores screen runs loadProducts;
        // the argument strings are passed on but not read.
        if (produkToshiba != null) {
            return loadToshibaProducts(strings);
        }
        return loadProducts(strings);
    }

    /**
     * Same steps as loadProducts with TOSHIBA in place of EVERCOSS, keeping each decoded image in
     * produkToshiba.image; it also returns null, and rows reach the screen through loaded.
     */
    private String loadToshibaProducts(String... f_url) {
        File storageDir = Environment.getExternalStorageDirectory();
        File file = new File(storageDir.toString()+"/Android/Data", "com.waw.app");
        if(!file.exists()){
            file.mkdirs();
        }

        Statement statement;
        ResultSet set;
        // The connection comes from productHelper rather than connector; the finally block closes
        // it on both success and failure.
        Connection connection = produkToshiba.productHelper.getConnection();
        try{
            statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='ANTIGORES' and Enable='True'";
            set = statement.executeQuery(query);
            while(set.next()){
                double price = set.getDouble("HargaOutlet");
                double priceUser = set.getDouble("HargaUser");
                String idProduct = set.getString("IdProduct");
                String imgName = set.getString("IdProduct") + ".jpg";
                String imagePath = file.getPath() + File.separator + imgName;
                File img = new File(imagePath);
                if(img.exists()){
                    Bitmap image = BitmapFactory.decodeFile(img.getAbsolutePath());
                    loaded.add(new ProductItem(image,
                            set.getString("NamaProduct"),
                            numberFormat.format(price).replaceAll(",", "."),
                            numberFormat.format(priceUser).replaceAll(",", "."),
                            set.getString("NamaWarna"),
                            set.getString("IdProduct")));
                }else {
                    String queryImg = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(queryImg);
                    imageStatement.setString(1, idProduct);
                    ResultSet setImage = imageStatement.executeQuery();
                    // An id with no tbProduct row is left out of the list.
                    if (setImage.next()) {
                        String gambarList = setImage.getString("GambarList");
                        // Reset before each decode so a null GambarList does not carry over the
                        // previous product's image.
                        produkToshiba.image = null;
                        if (gambarList != null) {
                            produkToshiba.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkToshiba.image = BitmapFactory.decodeByteArray(produkToshiba.imageBytes, 0, produkToshiba.imageBytes.length);
                        }
                        // An imageStatement that is missing or will not decode is not cached.
                        if (produkToshiba.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(img);
                                produkToshiba.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An imageStatement that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even when the image is null or the cache write failed.
                        loaded.add(new ProductItem(produkToshiba.image,
                                set.getString("NamaProduct"),
                                numberFormat.format(price).replaceAll(",","."),
                                numberFormat.format(priceUser).replaceAll(",","."),
                                set.getString("NamaWarna"),
                                set.getString("IdProduct")));
                    }
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(connection != null){
                try{
                    connection.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * UI-thread counterpart of showProducts for the Toshiba screen, filling productList and
     * attaching an AntigoresItemClickListener14 given this task.
     */
    protected void showToshibaProducts(String result){
        produkToshiba.progressBar.setVisibility(View.GONE);
        // Empties the products list so the new rows replace the previous run's rows rather than
        // adding to them.
        adapter.clear();
        produkToshiba.products.addAll(loaded);
        produkToshiba.productList.setAdapter(adapter);
        produkToshiba.productList.setOnItemClickListener(new AntigoresItemClickListener14(this));
    }

}

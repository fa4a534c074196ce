/*
 * The constructor used decides which screen receives the products. Each of onPreExecute,
 * doInBackground and onPostExecute tests kategoriVrglasses first. When it is set, loadProducts and
 * showProducts run against that screen's helper connection, progressBar, products and productList;
 * otherwise the inline code uses the KategoriTaslaptop screen's connector, progressBar, products
 * and laptopList. Both paths gather ViewProduct rows into the private loaded list on the
 * background thread, take each image from the JPEG cache folder or from tbProduct's Base64
 * GambarList, and move loaded into the screen's products list on the UI thread.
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
 * Loads enabled TOSHIBA products of category TASLAPTOP into activity.products and caches each
 * product image as a JPEG file. Started from KategoriVrglasses, it loads the enabled TOSHIBA
 * products of the VRGLASSES category into that screen's list instead.
 */
public class ToshibaProductTask2 extends AsyncTask<String, Integer, String> {

    /**
     * Either screen as a plain Activity; ToshibaItemClickListener14 builds its DetailProduct
     * intent from it and starts it.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final KategoriTaslaptop kategoriTaslaptop;
    final KategoriVrglasses kategoriVrglasses;
    final Intent i;
    /**
     * The launching screen's "Email" extra, null if absent; the click listeners read it from this
     * task.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Only the background thread fills this list and only the UI-thread callbacks read it, so the
     * screens' products lists change only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping puts commas between thousands, which both paths replace with dots:
     * 1250000.0 formats as "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Leaving kategoriVrglasses null sends every callback down the inline Taslaptop code.
     */
    public ToshibaProductTask2(KategoriTaslaptop activity) {
        this.activity = activity;
        this.kategoriTaslaptop = activity;
        this.kategoriVrglasses = null;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        i = activity.getIntent();
        email = i.getStringExtra("Email");
    }

    /**
     * Setting kategoriVrglasses is what routes all three callbacks to the VRGLASSES path.
     */
    public ToshibaProductTask2(KategoriVrglasses activity) {
        this.activity = activity;
        this.kategoriTaslaptop = null;
        this.kategoriVrglasses = activity;
        // The adapter wraps activity.products, and showProducts adds rows to that list directly.
        // The adapter reaches the list view only in showProducts.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        i = activity.getIntent();
        email = i.getStringExtra("Email");
    }

    protected void onPreExecute() {
        // Both screens have a progressBar, but under different types, so the non-null field
        // decides which one is shown.
        if (kategoriVrglasses != null) {
            kategoriVrglasses.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        kategoriTaslaptop.progressBar.setVisibility(View.VISIBLE);
    }

    protected String doInBackground(String... strings) {
        // Returns loadProducts' result, always null, so none of the Taslaptop code below runs for
        // the VRGLASSES screen.
        if (kategoriVrglasses != null) {
            return loadProducts(strings);
        }

        //Membuat Folder di Android/Data/com.waw.app
        File path = Environment.getExternalStorageDirectory();
        // Files here are named only by IdProduct, so an image cached by either path is reused by
        // the other for the same ID.
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If getConnection returns null, createStatement throws in the try, the catch logs it, no
        // close happens, and the list stays empty.
        Connection c = kategoriTaslaptop.connector.getConnection();
        try {
            Statement statement;
            statement = c.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TASLAPTOP' and MerekProduct='TOSHIBA' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);

            while (rs.next()) {
                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                String IdProduct = rs.getString("IdProduct");
                String imageName = rs.getString("IdProduct") + ".jpg";

                //cek apakah gambar product sudah ada
                String path_file = dir.getPath() + File.separator + imageName;
                File file = new File(path_file);


                // A cached file always wins, so tbProduct is not queried again for this product.
                if (file.exists()) {
                    //Masukan informasi ke daftar produk
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // decodeFile returns null for a file it cannot decode, and the item is still
                    // added without an image.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), format.format(HargaOutlet).replaceAll(",", "."), format.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {

                    //Mengecek apakah ada data gambar dari IdProduct yang disediakan
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // One extra query per uncached product runs on the same connection while the
                    // outer result set is still open.
                    PreparedStatement st2 = c.prepareStatement(query2);
                    st2.setString(1, IdProduct);
                    ResultSet rs2 = st2.executeQuery();

                    // A product with no tbProduct row is left out of the list.
                    if (rs2.next()) {

                        //Ambil gambar dari databasenya, lalu decode
                        String gambarList = rs2.getString("GambarList");
                        // Reset so that a null GambarList leaves this item without an image rather
                        // than reusing the previous product's image from the screen's shared
                        // field.
                        kategoriTaslaptop.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // ends the loop in the outer catch and keeps only the items already
                            // added.
                            kategoriTaslaptop.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriTaslaptop.bitmap = BitmapFactory.decodeByteArray(kategoriTaslaptop.imageBytes, 0, kategoriTaslaptop.imageBytes.length);
                        }

                        // Compress and Save Image
                        // An image that is missing or will not decode is not cached.
                        if (kategoriTaslaptop.bitmap != null) {
                            try {
                                // Saved under the product ID, so the next run of either path takes
                                // the file.exists() branch.
                                FileOutputStream fos = new FileOutputStream(file);
                                kategoriTaslaptop.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        //Masukan informasi ke daftar produk
                        loaded.add(new ProductItem(kategoriTaslaptop.bitmap, rs.getString("NamaProduct"), format.format(HargaOutlet).replaceAll(",", "."), format.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception e) {
            // A failure on any row stops the loop, and the items gathered so far are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The Taslaptop path also always returns null; onPostExecute ignores the value apart from
        // passing it to showProducts.
        return null;
    }

    protected void onPostExecute(String s) {
        // Same dispatch as the other callbacks; the VRGLASSES screen uses productList, not
        // laptopList.
        if (kategoriVrglasses != null) {
            showProducts(s);
            return;
        }
        kategoriTaslaptop.progressBar.setVisibility(View.GONE);
        // Clearing first removes rows from an earlier load before loaded is added to
        // kategoriTaslaptop.products, the list the adapter was given.
        adapter.clear();
        kategoriTaslaptop.products.addAll(loaded);
        kategoriTaslaptop.laptopList.setAdapter(adapter);

        // The listener reads activity and email from this task.
        kategoriTaslaptop.laptopList.setOnItemClickListener(new ToshibaItemClickListener14(this));
    }

    /**
     * Follows the same steps as the Taslaptop code in doInBackground, but for category VRGLASSES.
     * The connection comes from kategoriVrglasses.helper, and the decoded image is held in that
     * screen's bitmap and imageBytes fields.
     */
    protected String loadProducts(String... params){
        File path = Environment.getExternalStorageDirectory();
        // This image cache directory is shared by all product tasks.
        final File dir = new File(path.toString()+ "/Android/Data", "com.waw.app");

        if (!dir.exists()){
            dir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try, so nothing is loaded and
        // the finally skips the close.
        Connection con = kategoriVrglasses.helper.getConnection();

        try{
            Statement statement = con.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                    "KategoriProduct='VRGLASSES' and MerekProduct='TOSHIBA' and Enable='True'");
            while (resultSet.next()){
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                final String idProduk = (resultSet.getString("IdProduct"));
                final String paths = (resultSet.getString("IdProduct") + ".jpg");
                final String fileName = dir.getPath()+ File.separator + paths;
                final File image = new File(fileName);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()){
                    // An undecodable cache file gives a null bitmap, and the product is still
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"),
                            format.format(hargaOutlet).replaceAll(",","."),
                            format.format(hargaUser).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                } else {
                    final String queryData = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // Runs once per uncached product on the connection whose outer result set is
                    // still being read.
                    PreparedStatement statement2 = con.prepareStatement(queryData);
                    statement2.setString(1, idProduk);
                    ResultSet resultSet2 = statement2.executeQuery();
                    // Without a tbProduct row, this product is not added.
                    if (resultSet2.next()){
                        String gambarList = resultSet2.getString("GambarList");
                        // Nulled first so that a null GambarList does not reuse the previous
                        // product's image still in this shared field.
                        kategoriVrglasses.bitmap = null;
                        if (gambarList != null) {
                            kategoriVrglasses.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriVrglasses.bitmap = BitmapFactory.decodeByteArray(kategoriVrglasses.imageBytes, 0, kategoriVrglasses.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (kategoriVrglasses.bitmap != null) {
                            try {
                                // The image is written as a JPEG under the product ID, so later
                                // runs of either path read it from the cache.
                                FileOutputStream out = new FileOutputStream(image);
                                kategoriVrglasses.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item is added even when bitmap stayed null because GambarList was
                        // null or did not decode.
                        loaded.add(new ProductItem(kategoriVrglasses.bitmap,resultSet.getString("NamaProduct"),
                                format.format(hargaOutlet).replaceAll(",","."),
                                format.format(hargaUser).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e){
            // Any exception, including IllegalArgumentException from Base64.decode, ends the row
            // loop with the earlier items kept.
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
        // Always null; showProducts does not use its argument.
        return null;
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread and may touch the screen's views and
     * products list.
     */
    protected void showProducts(String result){

        kategoriVrglasses.progressBar.setVisibility(View.GONE);
        // Runs before adding rows so that rows from an earlier run do not remain in the shared list.
        adapter.clear();
        kategoriVrglasses.products.addAll(loaded);
        kategoriVrglasses.productList.setAdapter(adapter);
        // Installs ToshibaItemClickListener17 rather than ToshibaItemClickListener14, passing it
        // this task.
        kategoriVrglasses.productList.setOnItemClickListener(new ToshibaItemClickListener17(this));

    }
}

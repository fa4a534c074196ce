/*
 * Serves two screens with one AsyncTask: the constructor that is called decides whether
 * kategoriProyektor or produkDell is set, and each callback branches on produkDell != null. In
 * either mode the background step builds ProductItems into loaded, using a JPEG cache per product
 * id on external storage and querying the Base64 image only for uncached products. The UI-thread
 * step then copies loaded into that screen's products list and attaches the adapter and a click
 * listener. Both modes share the cache folder and price formatting, but each writes decoded images
 * into fields of its own screen.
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
 * Loads every enabled PROYEKTOR product, with no brand filter, into activity.products, then shows
 * them with a click listener that opens the product detail. Started from ProdukDell, it loads only
 * the enabled DELL projectors into that screen's list.
 */
public class ProjectorLoadTask extends AsyncTask<String, Void, String> {
    /**
     * The starting screen as a plain Activity; AllItemClickListener6 uses it as the context of the
     * DetailProduct intent.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final KategoriProyektor kategoriProyektor;
    /**
     * Set only by the ProdukDell constructor; each callback tests it against null to choose the
     * mode, and exactly one of these two fields is non-null.
     */
    final ProdukDell produkDell;
    final Intent intent;
    final String email;
    /**
     * English grouping puts in commas, which are later replaced: 1250000.0 becomes "1,250,000",
     * shown as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Filled only by the background methods and read only by the two UI-thread display steps, so
     * neither screen's products list is changed off the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * Category-screen mode; rows tapped in this mode go to AllItemClickListener6.
     */
    public ProjectorLoadTask(KategoriProyektor activity) {
        this.activity = activity;
        this.kategoriProyektor = activity;
        this.produkDell = null;
        // Wraps activity.products, which gets the loop's items on the UI thread, so they appear
        // once the adapter is set.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Dell mode; the Email extra is read the same way, and taps go to ProjectorItemClickListener.
     */
    public ProjectorLoadTask(ProdukDell activity) {
        this.activity = activity;
        this.kategoriProyektor = null;
        this.produkDell = activity;
        // This wraps activity.products, which showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // The return is needed because kategoriProyektor is null in this mode and the line below
        // would throw.
        if (produkDell != null) {
            produkDell.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        kategoriProyektor.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Dell mode leaves here; everything below dereferences kategoriProyektor, which is null in
        // that mode.
        if (produkDell != null) {
            return loadProducts(params);
        }
        File sdCard = Environment.getExternalStorageDirectory();

        File appFolder = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!appFolder.exists()){
            appFolder.mkdirs();
        }

        // A null connection makes createStatement throw a NullPointerException, which the catch
        // below absorbs, leaving loaded empty.
        Connection con = kategoriProyektor.connector.getConnection();

        try {
            Statement st = con.createStatement();
            ResultSet rsHarga = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PROYEKTOR' and Enable='True'");
            // A product is added only when its cache file exists or tbProduct has a row for it;
            // any other product is skipped.
            while (rsHarga.next()) {
                 double hargaOutlet = rsHarga.getDouble("HargaOutlet");
                 double hargaUser = rsHarga.getDouble("HargaUser");
                 String iProduct = rsHarga.getString("IdProduct");
                 String outletHargaS = priceFormat.format(hargaOutlet);
                 String userHargaS = priceFormat.format(hargaUser);

                // Example: IdProduct P01 maps to <appFolder>/P01.jpg; loadProducts and the brand
                // tasks use the same folder and naming, so they share cached images.
                String fileName =  rsHarga.getString("IdProduct") + ".jpg";
                String pathFile =  appFolder.getPath()  + File.separator + fileName;
                File imgFile = new  File(pathFile);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imgFile.exists()) {
                    // decodeFile returns null for a file it cannot decode; the product is still
                    // listed, with a null image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rsHarga.getString("NamaProduct"), outletHargaS.replaceAll(",", "."), userHargaS.replaceAll(",", "."), rsHarga.getString("NamaWarna"),rsHarga.getString("IdProduct")));

                }

                else {

                    String SQL = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st3 = con.prepareStatement(SQL);
                    st3.setString(1, iProduct);
                    ResultSet rs3 = st3.executeQuery();
                    if (rs3.next()) {
                        String gambarList = rs3.getString("GambarList");
                        // The field is shared across rows, so resetting it keeps a product with a
                        // null GambarList from taking the previous product's image.
                        kategoriProyektor.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop.
                            kategoriProyektor.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriProyektor.bitmap = BitmapFactory.decodeByteArray(kategoriProyektor.imageBytes, 0, kategoriProyektor.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (kategoriProyektor.bitmap != null) {
                            try {
                                // After this write, later runs take the exists() branch and skip
                                // this product's image query.
                                FileOutputStream out = new FileOutputStream(imgFile);
                                // Use the compress method on the BitMap object to write image to the OutputStream
                                kategoriProyektor.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(kategoriProyektor.bitmap, rsHarga.getString("NamaProduct"), outletHargaS.replaceAll(",", "."),userHargaS.replaceAll(",", "."), rsHarga.getString("NamaWarna"),rsHarga.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e){
            // Any failure ends the loop here; items added before it are still shown.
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

        // Always null; neither display step reads the result.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (produkDell != null) {
            showProducts(result);
            return;
        }
        kategoriProyektor.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Copied on the UI thread after clear, so the list the adapter wraps is modified only on
        // that thread.
        kategoriProyektor.products.addAll(loaded);
        kategoriProyektor.productListView.setAdapter(adapter);

        // The listener holds this task to reach activity and email when a row is tapped.
        kategoriProyektor.productListView.setOnItemClickListener(new AllItemClickListener6(this));
    }

    /**
     * The Dell counterpart of the category branch in doInBackground: the same cache and query
     * steps, but with the DELL filter and ProdukDell's connector, productBitmap and imageBytes
     * fields; params is not read.
     */
    protected String loadProducts(String... params) {
        File directory = Environment.getExternalStorageDirectory();
        final File file = new File(directory.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }

        // A null connection from ProdukDell's connector fails in createStatement, is caught below,
        // and nothing is loaded.
        final Connection conn = produkDell.connector.getConnection();
        try {
            Statement statement = conn.createStatement();
            String query = "select IdProduct,NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable from " +
                    "ViewProduct " +
                    "where MerekProduct='DELL' " +
                    "and KategoriProduct='PROYEKTOR' " +
                    "and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            // As in the category branch, a row without a cached file or a tbProduct match is left
            // out.
            while (rs.next()) {

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String gambarProduk = rs.getString("IdProduct") + ".jpg";
                String localPath = file.getPath() + File.separator + gambarProduk;
                File localFile = new File(localPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (localFile.exists()) {
                    // An undecodable cache file gives a null bmp, and the product is still added
                    // without an image.
                    Bitmap bmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    // Prices are formatted inline per row in the same way: 899000.0 gives
                    // "899,000", shown as "899.000".
                    loaded.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            priceFormat
                                    .format(hargaOutlet)
                                    .replaceAll(",", "."),
                            priceFormat
                                    .format(hargaUser)
                                    .replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList " +
                            "from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProduct);
                    ResultSet rsImage = imageStatement.executeQuery();
                    if (rsImage.next()) {

                        String gambarList = rsImage.getString("GambarList");
                        // Reset for each row so that a product whose GambarList is null does not
                        // receive the previous product's image.
                        produkDell.productBitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, ending the loop in
                            // the outer catch.
                            produkDell.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkDell.productBitmap = BitmapFactory.decodeByteArray(produkDell.imageBytes, 0, produkDell.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (produkDell.productBitmap != null) {
                            try {
                                // The cached file means later runs read it from disk instead of
                                // querying tbProduct.
                                FileOutputStream stream = new FileOutputStream(localFile);
                                produkDell.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(produkDell.productBitmap, rs.getString("NamaProduct"),
                                priceFormat
                                        .format(hargaOutlet)
                                        .replaceAll(",", "."),
                                priceFormat
                                        .format(hargaUser)
                                        .replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Items loaded before the failure stay in loaded and are still displayed by
            // showProducts.
            ex.printStackTrace();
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
     * UI-thread half of the Dell mode; it fills productList rather than productListView and
     * attaches ProjectorItemClickListener instead of AllItemClickListener6.
     */
    protected void showProducts(String result) {
        produkDell.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Copied here on the UI thread after clear, so ProdukDell's list is only changed on that
        // thread.
        produkDell.products.addAll(loaded);
        produkDell.productList.setAdapter(adapter);
        produkDell.productList.setOnItemClickListener(new ProjectorItemClickListener(this));
    }
}

/*
 * One task class serves two screens: a KategoriPowerbank screen and a ProdukCanon screen. The
 * constructor that is used decides which of kategoriPowerbank and produkCanon is set. Each
 * lifecycle step checks produkCanon to pick its branch: onPreExecute shows that screen's progress
 * bar, doInBackground runs loadCanonProducts or loadProducts, and onPostExecute moves loaded into
 * that screen's list. Both loaders use the same image cache folder and keep their scratch bitmap
 * on their screen object. The KategoriPowerbank branch sets PowerbankItemClickListener on its
 * list, and the ProdukCanon branch sets PowerbankItemClickListener5.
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
 * Loads every enabled POWERBANK product off the UI thread. Each product image is cached on
 * external storage as IdProduct.jpg, and the rows are shown in the activity's list. Started from
 * ProdukCanon, it loads only the enabled CANON powerbanks into that screen's list.
 */
public class PowerbankLoadTask extends AsyncTask{
    /**
     * Comma grouping that is then replaced with dots, so 1250000.0 becomes "1,250,000" and then
     * "1.250.000".
     */
    final NumberFormat formatDollar = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * The screen under its general type. It is used to build the adapter, to read the starting
     * intent, and by PowerbankItemClickListener to start DetailProduct.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final KategoriPowerbank kategoriPowerbank;
    final ProdukCanon produkCanon;
    ProdukAdapter adapter;
    /**
     * Filled by whichever loader runs on the worker thread, and read on the UI thread in
     * onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Null when the screen was started without an Email extra.
     */
    final String email;
    /**
     * Chooses the KategoriPowerbank path: produkCanon stays null, so doInBackground, onPreExecute
     * and onPostExecute all take the kategoriPowerbank branch.
     */
    public PowerbankLoadTask(KategoriPowerbank activity) {
        this.activity = activity;
        this.kategoriPowerbank = activity;
        this.produkCanon = null;
        // these depend on the activity, so they are set after it
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Chooses the CANON path. The adapter is built over produkCanon.products, which onPostExecute
     * later fills from loaded.
     */
    public PowerbankLoadTask(ProdukCanon screen) {
        activity = screen;
        kategoriPowerbank = null;
        produkCanon = screen;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,produkCanon.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Reached only when produkCanon is null, which means kategoriPowerbank is set whenever this
     * runs. Returns null in every case, and the rows go to loaded. An exception ends the scan, but
     * the rows already added are still shown.
     */
    protected String loadProducts(String... strings) {
        File sdCardRoot = Environment.getExternalStorageDirectory();
        File myDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if(!myDir.exists()) {
            myDir.mkdirs();
        }

        // A null connection throws at createStatement; the catch absorbs this, the finally skips
        // the close, and loaded stays empty.
        Connection connection = kategoriPowerbank.connector.getConnection();
        try {
            // Takes every enabled powerbank, with no brand filter, unlike the query in
            // loadCanonProducts.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK'" +
                    " and Enable='True'");
            while(resultSet.next()) {
                double harga = resultSet.getDouble("HargaOutlet");
                double hargauser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");

                String fname = resultSet.getString("IdProduct") + ".jpg";

                // For product C3 the cache file is C3.jpg in the com.waw.app folder under the
                // external storage root plus Android/Data.
                File file = new File (myDir.getPath() + File.separator + fname);

                // use the cached image if present, else fetch it from the database and cache it
                if(file.exists ()) {
                    // A cache file that cannot be decoded yields null, so the row is listed
                    // without a picture and the image is not refetched.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),
                            formatDollar.format(harga).replaceAll(",","."), formatDollar.format(hargauser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));

                } else {
                    String cariGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt = connection.prepareStatement(cariGambar);
                    stmt.setString(1, idProduct);
                    ResultSet rs = stmt.executeQuery();
                    // A product with no tbProduct row is left out. A null GambarList is still
                    // listed, with a null image.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // The field is shared across all products, so it is cleared first.
                        // Otherwise a product without image data would show the previous product's
                        // bitmap.
                        kategoriPowerbank.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws here, and the outer catch ends the whole load.
                            kategoriPowerbank.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriPowerbank.image = BitmapFactory.decodeByteArray(kategoriPowerbank.imageData, 0, kategoriPowerbank.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (kategoriPowerbank.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                kategoriPowerbank.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(kategoriPowerbank.image, resultSet.getString("NamaProduct"),
                                formatDollar.format(harga).replaceAll(",", "."), formatDollar.format(hargauser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception e) {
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

    protected void showProducts(String result) {
        // Runs on the UI thread, and only on the KategoriPowerbank path.
        kategoriPowerbank.progressBar.setVisibility(View.GONE);
        // Emptied before filling so a repeat run does not stack rows on top of the previous ones.
        adapter.clear();
        // kategoriPowerbank.items is the list that the first constructor handed to the adapter.
        kategoriPowerbank.items.addAll(loaded);
        kategoriPowerbank.categoryList.setAdapter(adapter);
        // The listener keeps this task, so a tap uses its activity and email.
        kategoriPowerbank.categoryList.setOnItemClickListener(new PowerbankItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // produkCanon is non-null only after the ProdukCanon constructor, so this test picks the
        // CANON-only query over the one for all powerbanks.
        if (produkCanon != null) {
            // The cast needs every execute argument to be a String.
            return loadCanonProducts((String[]) objects);
        }
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (produkCanon != null) {
            // Does the same steps as showProducts, but on the ProdukCanon screen's progress bar,
            // products list and productList view.
            produkCanon.progressBar.setVisibility(View.GONE);
            adapter.clear();
            produkCanon.products.addAll(loaded);
            produkCanon.productList.setAdapter( adapter );
            produkCanon.productList.setOnItemClickListener( new PowerbankItemClickListener5(PowerbankLoadTask.this) );
            return;
        }
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Each screen has its own progress bar, so the bar chosen here must match the constructor
        // that was used.
        if (produkCanon != null) {
            produkCanon.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        kategoriPowerbank.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same work as loadProducts for a ProdukCanon screen. It adds MerekProduct='CANON' to
     * the query and keeps its scratch image in produkCanon's productBitmap and imageBytes. Returns
     * null in every case, and the results go to loaded.
     */
    protected String loadCanonProducts(String... strings) {

        File mediaStorageDir=null;
        File file = Environment.getExternalStorageDirectory();
        // This is the same folder that loadProducts uses, so an image cached by either path is
        // read by the other. For example, D5.jpg written here serves product D5 on both screens.
        mediaStorageDir = new File((file.toString()+"/"+ "Android/Data"), "com.waw.app");


        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }


            Connection conn;
            // Uses the ProdukCanon screen's connector. A null connection throws at
            // createStatement, the catch takes it, and nothing is listed.
            conn = produkCanon.connector.getConnection();
        try {


                Statement stmt = null;

                stmt = conn.createStatement();

                // Only rows whose Enable column equals the string True are returned, as in
                // loadProducts.
                ResultSet rs = stmt.executeQuery(
                        "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and KategoriProduct='POWERBANK' and Enable='True'");

                while (rs.next()) {
                    // HargaOutlet goes into each ProductItem before HargaUser, the same order that
                    // loadProducts uses.
                    double HargaOutlet=rs.getDouble("HargaOutlet");
                    double HargaMerchant=rs.getDouble("HargaUser");
                    String IdProduct=rs.getString("IdProduct");
                    String ImageName = rs.getString("IdProduct")+".jpg";
                    String imagePath=mediaStorageDir.getPath() + File.separator + ImageName;
                    File imageFile = new File(imagePath);


                    if(imageFile.exists()){
                        // A damaged cache file decodes to null, and the row is then listed without
                        // a picture.
                        Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                        loaded.add(new ProductItem(bm,rs.getString("NamaProduct"),
                                formatDollar.format(HargaOutlet).replaceAll(",","."),formatDollar.format(HargaMerchant).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                    else{
                        PreparedStatement imageStmt = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        imageStmt.setString(1, IdProduct);
                        ResultSet rsimage = imageStmt.executeQuery();
                        // A product with no tbProduct row is skipped entirely.
                        if (rsimage.next()){
                            String gambarList = rsimage.getString("GambarList");
                            // Cleared for each product so that a missing GambarList does not reuse
                            // the previous product's bitmap.
                            produkCanon.productBitmap = null;
                            if (gambarList != null){
                                // Text that is not valid Base64 throws, and the outer catch ends
                                // the load.
                                produkCanon.imageBytes= Base64.decode(gambarList,Base64.DEFAULT);

                                produkCanon.productBitmap= BitmapFactory.decodeByteArray(produkCanon.imageBytes,0,produkCanon.imageBytes.length);
                            }

                            // An image that is missing or will not decode is not cached.
                            if (produkCanon.productBitmap != null){
                                try {
                                    FileOutputStream fos = new FileOutputStream(imageFile);
                                    produkCanon.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }

                            // Added even when productBitmap is null, which happens when GambarList
                            // is null or does not decode.
                            loaded.add(new ProductItem(produkCanon.productBitmap,rs.getString("NamaProduct"),
                                    formatDollar.format(HargaOutlet).replaceAll(",","."),formatDollar.format(HargaMerchant).replaceAll(",","."),
                                    rs.getString("NamaWarna"),
                                    rs.getString("IdProduct")));
                        }
                    }

                }

            }
            catch (Exception Ex) {
                Ex.printStackTrace();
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
}

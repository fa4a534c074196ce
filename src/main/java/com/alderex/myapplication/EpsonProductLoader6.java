/*
 * Loads every enabled EPSON product, of any category, for the ProdukEpson screen on a worker
 * thread and fills its product list. onPreExecute shows the progress bar, and doInBackground calls
 * loadProducts to build ProductItems into loaded. onPostExecute calls showProducts, which swaps
 * them into activity.products and attaches the adapter and a ProductItemClickListener13. Images
 * come from a JPEG cache under external storage keyed by product id, or on a miss from the Base64
 * GambarList column, which is then cached. The screen's bitmap and imageBytes fields hold the last
 * decoded image.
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

public class EpsonProductLoader6 extends AsyncTask<String, String, String> {

    final ProdukEpson activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Email extra from the screen's launch intent; ProductItemClickListener13 reads it from this
     * task and passes it on to DetailProduct.
     */
    final String email;

    /**
     * Comma grouping is swapped for dots in loadProducts, so 250000.0 is listed as 250.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public EpsonProductLoader6(ProdukEpson activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so adapter.clear empties the same list that
        // showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        // cek apakah sudah ada folder di SD Card
        File extstore = Environment.getExternalStorageDirectory();
        File myFile = new File(extstore.toString()+"/Android/Data" , "com.waw.app");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so the error is logged and
        // the list stays empty.
        Connection con = activity.connector.connect();

        try  {
            Statement sta = con.createStatement();
            // No category condition, so enabled EPSON rows of every category are listed.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and Enable='True'";

            ResultSet rs = sta.executeQuery(query);
            while (rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct=rs.getString("IdProduct");
                String gambar = rs.getString("IdProduct") + ".jpg";
                String path_file = myFile.getPath() + File.separator + gambar;
                File imageFile = new File(path_file);
                // A cache hit skips the image query; a file that will not decode leaves the item
                // with a null bitmap.
                if (imageFile.exists()) {
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sta2 = con.prepareStatement(imageQuery);
                    sta2.setString(1, idProduct);
                    ResultSet rs2 = sta2.executeQuery();

                    // With no tbProduct row for the id, the product is not listed.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so a null GambarList does not reuse the previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // write the bytes in file
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                // Cached as JPEG at quality 100, so the next run takes the file
                                // branch for this id.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when the image is null or the cache write failed.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // Errors are only logged; rows added before the error still reach showProducts.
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

    /**
     * UI-thread step run from onPostExecute; it hides the progress bar, clears the list and then
     * appends loaded.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task, from which it reads the activity and email.
        activity.productList.setOnItemClickListener(new ProductItemClickListener13(this));
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }

}

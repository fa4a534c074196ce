/*
 * Loads the enabled ADVAN LAPTOP products on a worker thread and shows them in the activity's
 * list. onPreExecute shows the loading bar, and doInBackground calls loadProducts to build the
 * loaded list. onPostExecute calls showProducts, which adds that list to activity.products and
 * attaches the adapter and a click listener. Images are cached as productId.jpg files on external
 * storage, and only products without such a file query tbProduct for their Base64 image. Each
 * fetched bitmap goes through activity.image and activity.imageBytes, fields the task shares with
 * the activity.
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

public class LaptopProductTask extends AsyncTask {

    final ProdukAdvan activity;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Built on the worker thread and consumed on the UI thread; AsyncTask guarantees onPostExecute
     * follows doInBackground.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final String email;
    final NumberFormat priceFormat;

    public LaptopProductTask(ProdukAdvan activity) {
        this.activity = activity;
        // Built over activity.products, the same list showProducts fills and attaches.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Stays null when the intent has no Email extra; forwarded unchanged by the click
        // listener.
        email = intent.getStringExtra("Email");

        // Grouping commas are later swapped for dots, e.g. 3750000.0 formats as 3,750,000 and is
        // shown as 3.750.000.
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... param) {
        //LoadImages
        File sdcard = Environment.getExternalStorageDirectory();
        // Same cache directory as the other category tasks; an image saved by one of them is
        // reused for a matching id.
        File folder = new File(sdcard.toString()+"/Android/Data", "com.waw.app");
        if(!folder.exists()){
            folder.mkdirs();
        }



        // If this returns null, createStatement throws, the catch prints it, close is skipped, and
        // the list is empty.
        Connection konek = activity.dataHelper.getConnection();
        try {
            Statement stmt = konek.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and KategoriProduct='LAPTOP' and Enable='True'");

            // An exception ends the loop, but items added before it are still shown.
            while (rs.next()) {
                double valueOutlet = rs.getDouble("HargaOutlet");
                double valueUser = rs.getDouble("HargaUser");
                String IDProduct = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String pathandname = folder.getPath() + File.separator + fileName;
                File savedImage = new File(pathandname);
                // With a file present, tbProduct is not read at all, so a newer database image is
                // not used.
                if(savedImage.exists()){
                    // Returns null for an undecodable file; the product is listed with a null
                    // image.
                    Bitmap cachedImage = BitmapFactory.decodeFile(savedImage.getAbsolutePath());
                    loaded.add(new ProductItem(cachedImage, rs.getString("NamaProduct"), priceFormat.format(valueOutlet).replaceAll(",", "."), priceFormat.format(valueUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st = konek.prepareStatement(sql);
                    st.setString(1, IDProduct);
                    ResultSet rs2 = st.executeQuery();
                    // A product without a tbProduct row is skipped.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so a missing GambarList cannot reuse the prior
                        // product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(savedImage);
                                // Saves a JPEG at quality 100 re-encoded from the bitmap, not the
                                // decoded bytes.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), priceFormat.format(valueOutlet).replaceAll(",", "."), priceFormat.format(valueUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {

            // Only printed; whatever was loaded before the error is still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (konek != null) {
                try {
                    konek.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts uses loaded instead.
        return null;
    }

    protected void showProducts(String result) {
        activity.loadingBar.setVisibility(View.GONE);

        // Clear first, then add the loaded items to activity.products, which backs the adapter,
        // then attach the adapter.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // The listener keeps this task to reach the activity and Email value.
        activity.productList.setOnItemClickListener(new LaptopItemClickListener3(this));
    }

    /**
     * Forwards progress values to the base AsyncTask handler.
     */
    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Runs on a worker thread; delegates to loadProducts.
     */
    @Override
    protected Object doInBackground(Object[] param) {
        return loadProducts((String[]) param);
    }

    /**
     * Runs on the UI thread after doInBackground.
     */
    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    /**
     * Runs on the UI thread first; the bar stays visible until showProducts.
     */
    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }
}

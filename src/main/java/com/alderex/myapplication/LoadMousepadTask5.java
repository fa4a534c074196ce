/*
 * Loads the enabled PANASONIC MOUSEPAD rows of ViewProduct on a background thread, makes a
 * ProductItem with dot-grouped prices and an image for each, and puts them in the activity's list.
 * AsyncTask sets the order: onPreExecute shows the progress bar, doInBackground runs loadProducts
 * to fill loaded, and onPostExecute runs bindList to copy loaded into activity.productList. An
 * image is taken from its per-id JPEG cache file if present. If not, it is decoded from
 * tbProduct's base64 GambarList and saved to that file.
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
 * Loads enabled PANASONIC products of category MOUSEPAD for the activity's list on a background
 * thread, caching each product image as a JPEG file.
 */
public class LoadMousepadTask5 extends AsyncTask<String,String,String> {

    final ProdukPanasonic activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Email extra of the launching intent, handed by the click listener to the detail screen.
     */
    final String email;
    final NumberFormat priceFormat;

    public LoadMousepadTask5(ProdukPanasonic activity) {
        this.activity = activity;
        // The adapter is built over activity.productList, the same list bindList fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        // English grouping writes commas, which the load loop swaps for dots: 1250000.0 formats as
        // "1,250,000" and is shown as "1.250.000".
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on the worker thread and returns null in all cases, which bindList ignores; errors are
     * only printed, so they appear as a shorter or empty list.
     */
    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Images are cached as <IdProduct>.jpg in this directory under external storage.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so the catch ends the load
        // with no items.
        Connection con = activity.connector.connect();

        try {

            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='PANASONIC' and KategoriProduct='MOUSEPAD' and Enable='True'";
            Statement stmt2 = con.createStatement();
            ResultSet rsproduct=stmt2.executeQuery(query);
            while(rsproduct.next()){
                double harga =rsproduct.getDouble("HargaOutlet");
                double hargauser=rsproduct.getDouble("HargaUser");

                String idProduct = rsproduct.getString("IdProduct");
                String IdProduk = rsproduct.getString("IdProduct") + ".jpg";
                String photoDirectory = dir.getPath() + File.separator + IdProduk;
                File imageFile = new File(photoDirectory);
                // use the cached image if present, otherwise load it from the database and cache it
                if(imageFile.exists()){
                    // decodeFile returns null for a file it cannot decode; the item is still
                    // added, with a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add( new ProductItem( bitmap, rsproduct.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",","."), priceFormat.format(hargauser).replaceAll(",","."), rsproduct.getString("NamaWarna"), rsproduct.getString("IdProduct")));
                }else{
                    String imageQuery = "select IdProduct,GambarList from"+" "+"tbProduct"+" "+"where IdProduct=?";
                    PreparedStatement st = con.prepareStatement(imageQuery);
                    st.setString(1, idProduct);
                    ResultSet rs2 = st.executeQuery();

                    // A product that has no tbProduct row adds nothing and is left out of the
                    // list.
                    if(rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Reset for every row so an earlier product's bitmap is not reused when
                        // this row's GambarList is null.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Bad base64 makes decode throw IllegalArgumentException, which the
                            // outer catch turns into the end of the whole loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(
                                    activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // The file is written before the item is added, so later runs take the
                        // cached branch for this id.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos=new FileOutputStream(imageFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // activity.productBitmap is null here when GambarList was null or could
                        // not be decoded, and the product is then listed with no image.
                        loaded.add( new ProductItem( activity.productBitmap, rsproduct.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",","."), priceFormat.format(hargauser).replaceAll(",","."), rsproduct.getString("NamaWarna"), rsproduct.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception ex) {

            // Any exception ends the whole loop; items already added remain.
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
     * Runs on the UI thread after loading. It hides the progress bar, clears the adapter and
     * appends loaded to productList. It then attaches the adapter and a click listener that holds
     * this task for its activity and email.
     */
    protected void bindList(String text) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new MousepadItemClickListener8(this));
    }

    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }
    @Override
    protected void onPostExecute(String s) {
        bindList(s);
    }
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar is shown for the whole load
        // until bindList hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }
}

/*
 * Works in two phases. First, loadProducts runs off the UI thread, queries ViewProduct, resolves
 * each row's image through a file cache backed by tbProduct and gathers ProductItems in loaded.
 * Then showResults runs on the UI thread, hides the progress bar and binds the items to
 * activity.productList. Between the phases the task shares loaded, along with the activity fields
 * productBitmap and imageBytes that the worker writes. Once a product's image file is written,
 * every later run reuses it.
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
 * Loads the enabled ASUS products in category CASING on a background thread, then puts them into
 * activity.products and shows them in activity.productList. The progress bar stays visible from
 * onPreExecute until showResults.
 */
public class CasingProductLoadTask2 extends AsyncTask<String, String, String> {

    final ProdukAsus activity;
    ProdukAdapter adapter;
    /**
     * Each row adds at most one item here; rows whose tbProduct lookup finds nothing add none.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public CasingProductLoadTask2(final ProdukAsus activity) {
        this.activity = activity;
        // Wraps activity.products; showResults adds to that same list before setting the adapter
        // on productList.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File sdcard = Environment.getExternalStorageDirectory();
        // Cache folder <external storage>/Android/Data/com.waw.app, created on first run; each
        // product's image file is <IdProduct>.jpg inside it.
        File image = new File(sdcard.toString() + "/Android/Data", "com.waw.app");

        if (!image.exists()) {
            image.mkdirs();
        }
        Connection connection = activity.connector.connect();
        try {
            Statement statement = connection.createStatement();

            // Only rows with Enable exactly 'True' and both filters matching are read; an empty
            // result leaves the list empty.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='ASUS' and KategoriProduct='CASING' and Enable='True'");
            while(resultSet.next()){
                double harga = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String id = resultSet.getString("IdProduct");
                String imageFileName = resultSet.getString("IdProduct") + ".jpg" ;
                // Whether this file exists is all that decides if the database image is fetched;
                // its content is not checked.
                File file = new File(image.getPath() + File.separator + imageFileName);
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot read as an image; the item is
                    // then listed without a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));

                } else {
                    // Image not cached yet: load it from the database and cache it as JPEG
                    String sql2 = "select IdProduct,GambarList " +
                            "from tbProduct where IdProduct=?";
                    PreparedStatement st2 = connection.prepareStatement(sql2);
                    st2.setString(1, id);
                    // One extra round trip per product that has no cached file.
                    ResultSet resultSet2 = st2.executeQuery();

                    if (resultSet2.next()) {

                        String gambarList = resultSet2.getString("GambarList");
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // The decoded bytes are kept in activity.imageBytes, a field shared
                            // with the activity rather than a local.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes it cannot decode.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                // This branch is only reached when the file did not exist, so the
                                // stream creates it.
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not caching worked, and with a null bitmap when
                        // GambarList was null or undecodable.
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // A failure stops further rows; the ones gathered so far are still shown.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try{
                    connection.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showResults(final String fromTask){
        activity.progressBar.setVisibility(View.GONE);
        // Called before addAll, so the clear never removes this run's items.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Taps open DetailProduct through CasingItemClickListener3 with this task's email.
        activity.productList.setOnItemClickListener(new CasingItemClickListener3(this));
    }

    protected void updateProgress(String... progress){
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(final String fromTask) {
        showResults(fromTask);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread right before doInBackground, so the bar covers the whole load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}

/*
 * Loads every enabled TOSHIBA product from ViewProduct, of any category, on a background thread
 * and shows them in the ProdukToshiba list. onPreExecute shows the progress bar. doInBackground
 * builds the private loaded list, reading pictures from a JPEG cache on external storage or
 * fetching them from tbProduct's Base64 GambarList and caching them. onPostExecute then calls
 * showProducts to add loaded to activity.products and attach ToshibaAllItemClickListener. The
 * query and row handling match ToshibaProductLoader7; the two differ only in whether showProducts
 * empties the list first and in which listener they attach.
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

public class ToshibaAllProductLoader extends  AsyncTask<String, String, String> {

    final ProdukToshiba activity;
    ProdukAdapter adapter;
    final Intent intent;
    /**
     * Read from the launch intent's Email extra, so it is null when that extra is absent; the
     * click listener sends it on to DetailProduct.
     */
    final String email;
    /**
     * English format with comma grouping, whose commas are then turned into dots: 799000.0 gives
     * 799,000 and then 799.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Written only by doInBackground and read only in showProducts, which keeps changes to
     * activity.products on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public ToshibaAllProductLoader(ProdukToshiba activity){
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows copied there after loading appear
        // once the adapter is set on the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File storageDir = Environment.getExternalStorageDirectory();
        // Uses the same cache directory as the other loaders, so pictures saved by any of them are
        // found here.
        File file = new File(storageDir.toString()+"/Android/Data", "com.waw.app");
        if(!file.exists()){
            file.mkdirs();
        }

        Statement statement;
        ResultSet set;
        Connection connection = activity.productHelper.getConnection();
        try{
            statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and Enable='True'";
            set = statement.executeQuery(query);
            while(set.next()){
                double price = set.getDouble("HargaOutlet");
                double pricetoko = set.getDouble("HargaUser");
                String idProduct = set.getString("IdProduct");
                String imgName = set.getString("IdProduct") + ".jpg";
                String imagePath = file.getPath() + File.separator + imgName;
                File img = new File(imagePath);
                // A cached picture is used without checking the database; an unreadable file
                // yields a null bitmap, and the row is still listed.
                if(img.exists()){
                    Bitmap image = BitmapFactory.decodeFile(img.getAbsolutePath());
                    loaded.add(new ProductItem(image,
                            set.getString("NamaProduct"),
                            priceFormat.format(price).replaceAll(",", "."),
                            priceFormat.format(pricetoko).replaceAll(",", "."),
                            set.getString("NamaWarna"),
                            set.getString("IdProduct")));
                }else {
                    String queryImg = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(queryImg);
                    imageStatement.setString(1, idProduct);
                    ResultSet setImage = imageStatement.executeQuery();
                    // Products without a tbProduct row get no ProductItem at all.
                    if (setImage.next()) {
                        String gambarList = setImage.getString("GambarList");
                        // Cleared so that a null GambarList leaves this row without a picture
                        // instead of reusing the previous one.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(img);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image,
                                set.getString("NamaProduct"),
                                priceFormat.format(price).replaceAll(",","."),
                                priceFormat.format(pricetoko).replaceAll(",","."),
                                set.getString("NamaWarna"),
                                set.getString("IdProduct")));
                    }
                }

            }
        }catch(Exception e){
            // Any exception ends the scan early, and a null connection also lands here; whatever
            // loaded already holds is still shown.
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

    /**
     * Forwards to the base onProgressUpdate and is reached through the override below.
     */
    protected void updateProgress(String... progress){
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }

    protected void onPreExecute(){
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other loaders' showProducts, this one does not clear activity.products first, so
     * loaded is added after whatever rows the shared list already holds.
     */
    protected void showProducts(String result){
        activity.progressBar.setVisibility(View.GONE);
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Each tap reads this loader's activity and email.
        activity.productList.setOnItemClickListener(new ToshibaAllItemClickListener(this));
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}

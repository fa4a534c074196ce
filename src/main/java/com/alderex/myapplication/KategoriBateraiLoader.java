/*
 * Loads the enabled products of the BATERAI category from the database on a background thread and
 * shows them in the activity's list. onPreExecute shows the progress bar. doInBackground runs the
 * product query and, for each row, reads its image from a JPEG cache on external storage or
 * fetches it from tbProduct, decodes it and writes the cache, collecting ProductItem rows in
 * loaded. onPostExecute hides the progress bar, moves loaded into activity.products, attaches the
 * adapter and installs the click listener. The activity's productBitmap and imageBytes fields are
 * overwritten from the background thread for each uncached image.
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
 * Background loader for enabled BATERAI items. It fills activity.products and shows them through
 * a ProdukAdapter in bateraiListView.
 */
public class KategoriBateraiLoader extends AsyncTask<String, String, String> {

    /**
     * Activity whose connector, progress bar, list view, products list and image fields this task
     * reads and writes.
     */
    final KategoriBaterai activity;
    ProdukAdapter adapter;
    /**
     * Rows collected off the UI thread; only onPostExecute copies them into activity.products, so
     * the list behind the adapter is changed on the main thread only.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat f;

    public KategoriBateraiLoader(KategoriBaterai activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows added to that list in onPostExecute are
        // what the list view shows.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        // Email extra handed on by the click listener; it is null when the launching intent
        // carries no such extra.
        this.email = this.intent.getStringExtra("Email");
        // English grouping separates thousands with commas, which each row then swaps for dots, so
        // 1500000.0 becomes "1,500,000" and then "1.500.000". A fractional price keeps its own dot
        // too: 1234.5 becomes "1,234.5" and then "1.234.5".
        this.f = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params){
        File sdCard = Environment.getExternalStorageDirectory();
        // Cache folder holding one <IdProduct>.jpg per product. The result of mkdirs is not
        // checked; if the folder cannot be made, later cache writes fail inside their own catch
        // and the products are still listed.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw; the catch below logs it, loaded stays
        // empty and onPostExecute shows no new rows.
        Connection connection = this.activity.connector.getConnection();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='BATERAI' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);

            while (resultSet.next()) {
                double hargaToko = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idproduct = resultSet.getString("IdProduct");
                String image = resultSet.getString("IdProduct")+".jpg";
                String file = dir.getPath() + File.separator + image;

                File imgFile = new  File(file);

                // Images are cached on external storage; load from the database only when missing.
                if(!imgFile.exists()){
                    PreparedStatement preparedStatement;
                    ResultSet result;

                    String imageQueryResult = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    preparedStatement = connection.prepareStatement(imageQueryResult);
                    preparedStatement.setString(1, idproduct);
                    result = preparedStatement.executeQuery();
                    // A product with no tbProduct row adds no ProductItem and does not appear in
                    // the list. A row whose GambarList is null is listed without an image.
                    if(result.next()){

                        String gambarList = result.getString("GambarList");
                        // Reset for every row so a bitmap from an earlier product is not reused
                        // when this row's image is null or fails to decode.
                        this.activity.productBitmap = null;
                        if (gambarList != null) {
                            byte[] imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.imageBytes = imageBytes;
                            this.activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imgFile);
                                this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(this.activity.productBitmap, resultSet.getString("NamaProduct"), f.format(hargaToko).replaceAll(",","."), f.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
                else{
                    // decodeFile returns null for an unreadable cache file; the product is then
                    // listed with a null bitmap, and the file is not rebuilt because it exists.
                    Bitmap myImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    loaded.add(new ProductItem(myImage, resultSet.getString("NamaProduct"), f.format(hargaToko).replaceAll(",","."), f.format(hargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, but rows already in loaded are still shown by
            // onPostExecute.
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
        // The result is unused: onPostExecute reads loaded instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result){
        this.activity.bateraiProgressBar.setVisibility(View.GONE);
        // Rows are appended to whatever activity.products already holds; nothing here empties it
        // first.
        this.activity.products.addAll(loaded);
        this.activity.bateraiListView.setAdapter(this.adapter);
        // The listener is given this task so it can reach the activity and the email.
        this.activity.bateraiListView.setOnItemClickListener(new ProductItemClickListener21(this));
    }

    @Override
    protected void onPreExecute(){
        // Runs on the main thread before doInBackground starts, so the bar is visible for the
        // whole load.
        this.activity.bateraiProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... text) {
        // This class has no publishProgress call, so nothing here triggers this method.
        super.onProgressUpdate(text);
    }
}

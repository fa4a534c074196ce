/*
 * Fetches the enabled products of one fixed category and brand in the background and shows them in
 * a KategoriVrglasses screen's list. doInBackground runs loadProducts, which fills loaded with
 * ProductItem entries, taking each image from a file cache on external storage or else from
 * tbProduct. onPostExecute then runs showProducts on the UI thread, which hides the progress bar,
 * fills activity.products and attaches the adapter and a click listener. The activity's bitmap and
 * imageBytes fields serve as scratch space during the fetch.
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

public class HimaxProductLoadTask2 extends AsyncTask {
    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    /**
     * Written only on the background thread; showProducts copies it into the activity's list on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * The launching intent's Email extra, null if absent, which the click listener forwards to the
     * detail screen.
     */
    final String email;
    final NumberFormat priceFormat;
    final Intent intent;
    public HimaxProductLoadTask2(KategoriVrglasses activity){
        this.activity = activity;
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk,
                this.activity.products);
        intent = this.activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    }
    /**
     * The arguments are ignored and null is always returned; results reach the UI through loaded.
     */
    protected String loadProducts(String... strings) {

        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString()+"/Android/Data","com.waw.app");
        if (!folder.exists()){
            folder.mkdirs();
        }
        // A null connection makes createStatement throw; the catch below swallows it, close is
        // skipped and an empty list is shown.
        Connection connection = activity.helper.getConnection();
        try {
            Statement stmt = connection.createStatement();
            ResultSet crs = stmt.executeQuery(
                    "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                            "where KategoriProduct='VRGLASSES' and MerekProduct='HIMAX' and Enable='True'");
            while (crs.next()) {
                double HargaOutlet = crs.getDouble("HargaOutlet");
                double HargaUser = crs.getDouble("HargaUser");
                String IdProduct = crs.getString("IdProduct");
                // One cache file per product id, so an image is read from the database only until
                // its file exists.
                String FileName = crs.getString("IdProduct")+".jpg";
                String FilePathMobile=folder.getPath()+File.separator+FileName;
                File fileimage = new File(FilePathMobile);
                // Use the cached image if present, otherwise load it from the database and cache it
                if(fileimage.exists()){
                    // A file that will not decode gives a null image; the item is still listed and
                    // the file is kept.
                    Bitmap bit = BitmapFactory.decodeFile(fileimage.getAbsolutePath());
                    // Example: 1250000.0 formats as "1,250,000" and the comma swap gives
                    // "1.250.000"; the outlet price goes before the user price.
                    loaded.add(new ProductItem(bit,crs.getString("NamaProduct"),
                            priceFormat.format(HargaOutlet).replaceAll(",","."),
                            priceFormat.format(HargaUser).replaceAll(",","."),
                            crs.getString("NamaWarna"),crs.getString("IdProduct")));

                }else
                {
                    PreparedStatement stmtPic = connection.prepareStatement(
                            "select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmtPic.setString(1, IdProduct);
                    ResultSet rsImage = stmtPic.executeQuery();
                    // A product with no tbProduct row is skipped and never listed.
                    if (rsImage.next()){
                        String gambarList = rsImage.getString("GambarList");
                        // Reset so that a null GambarList cannot reuse the previous product's
                        // bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws and ends the whole load through the outer
                            // catch; bytes that are not an image leave the bitmap null.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileimage);
                                // Saved as JPEG at quality 100, so later loads of this product
                                // take the cached branch.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap,crs.getString("NamaProduct"),
                                priceFormat.format(HargaOutlet).replaceAll(",","."),
                                priceFormat.format(HargaUser).replaceAll(",","."),
                                crs.getString("NamaWarna"),crs.getString("IdProduct")));
                    }
                }

            }

        }catch (Exception e){
            // Any failure ends the loop; products already in loaded are kept and still shown.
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
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // Replaces any earlier listener; the listener reads activity and email from this task.
        activity.productList.setOnItemClickListener(new HimaxItemClickListener15(HimaxProductLoadTask2.this));

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs execute to receive a String[] as its single varargs array, which
        // AsyncTask passes through unchanged.
        return this.loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

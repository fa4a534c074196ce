/*
 * Loads the enabled SMARTFREN earphone products into the KategoriEarphone list. onPreExecute shows
 * the progress bar, loadProducts builds rows into the private loaded list off the UI thread, and
 * showProducts then copies them into activity.productList, attaches the adapter and installs
 * SmartfrenItemClickListener24. Images are read from a JPEG cache on external storage, or fetched
 * from the database and cached when no file exists.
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

public class SmartfrenProductLoader6 extends AsyncTask {
    final KategoriEarphone activity;

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;

    /**
     * The English format groups thousands with commas, which loadProducts swaps for dots: 150000.0
     * becomes "150,000", shown as "150.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public SmartfrenProductLoader6(KategoriEarphone activity){
        this.activity = activity;
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null and ignores params. Any exception ends the loop, and rows added before
     * it are still shown.
     */
    protected String loadProducts(String... params) {
        //Path sdcard eksternal
        File sdcard = Environment.getExternalStorageDirectory();

        // Folder Directory
        File dir =new File(sdcard.toString()+"/Android/Data","com.waw.app");

        // Buatkan folder jika tidak ada
        if (!dir.exists()){
            dir.mkdirs();
        }

        // A null connection makes createStatement throw, so the catch prints it, nothing is loaded
        // and the finally skips close.
        Connection connection = this.activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='EARPHONE' and MerekProduct='SMARTFREN' and Enable='True'");
            while (rs.next()) {
                double matahargaToko = rs.getDouble("HargaOutlet");
                double matahargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                // Images are cached in the com.waw.app folder as the product id plus .jpg, so id
                // E01 gives E01.jpg, the same name the write below uses.
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + fileName;
                File file = new File(path);

                if (file.exists()){
                    // A file that will not decode gives a null bitmap; the row is listed without
                    // an image, and the database is not asked again.
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,rs.getString("NamaProduct"), this.numberFormat.format(matahargaToko).replaceAll(",", "."), this.numberFormat.format(matahargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(sql);
                    imageStatement.setString(1, id);
                    ResultSet r = imageStatement.executeQuery();
                    // With no tbProduct row for the id, the product is left out of the list.
                    if (r.next()){
                        // Overwrites the activity'imageStatement imageBytes and bitmap for every fetched image.
                        String gambarList = r.getString("GambarList");
                        // Reset first so that a null GambarList gives no image rather than the
                        // previous product's bitmap.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws IllegalArgumentException, which
                            // the outer catch takes, ending the whole load.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Written at quality 100 to the path that the exists check looks
                                // up on later runs.
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(this.activity.bitmap,rs.getString("NamaProduct"), this.numberFormat.format(matahargaToko).replaceAll(",", "."), this.numberFormat.format(matahargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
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
        this.activity.progressBar.setVisibility(View.GONE);
        this.adapter.clear();
        // Done on the UI thread once the background work that built loaded has finished.
        this.activity.productList.addAll(loaded);
        this.activity.listView.setAdapter(this.adapter);
        this.activity.listView.setOnItemClickListener(new SmartfrenItemClickListener24(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }

    @Override
    protected void onPreExecute() {
        // showProducts hides this again even after a failed load, since loadProducts catches its
        // exceptions.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}

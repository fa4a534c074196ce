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
 * Loads enabled LAPTOP products of brand HP off the UI thread for the activity's shared product
 * list, caching each image as a file named after its IdProduct.
 */
public class HpProductLoader extends AsyncTask<String, Void, String> {
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final KategoriLaptop activity;
    final Intent intent;
    final String email;
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public HpProductLoader(KategoriLaptop activity) {
        this.activity = activity;
        // The adapter is backed by activity.products, so the loaded rows appear once the adapter is
        // attached in showProducts.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    @Override
    protected String doInBackground(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString()+ "/Android/Data", "com.waw.app");
        if (!dir.exists())
            dir.mkdirs();
        Connection conn = activity.connector.connect();
        try{
            Statement stmt = conn.createStatement();
            // Only rows whose Enable column equals the text 'True' are listed.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='HP' and Enable='True'");
            while(rs.next()){
                double harga = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                // The cache key is only IdProduct; once the file exists it is used as is, so a
                // changed database image is not picked up.
                String namafile = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + namafile;
                File file = new File(path);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Prices use English grouping, then commas become dots: 1234567 gives
                    // "1,234,567", then "1.234.567".
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",", "."),numberFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String sqlimg = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(sqlimg);
                    imageStatement.setString(1, id);
                    ResultSet rsimg = imageStatement.executeQuery();
                    // With no tbProduct row the product is skipped entirely, not listed without an
                    // image.
                    if (rsimg.next()) {
                        String gambarList = rsimg.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // The decoded bitmap is re-encoded as JPEG at quality 100, so the cached
                        // file is not the stored bytes.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",", "."),numberFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e){
            // Any exception ends the loop; products added before it stay listed and the rest are
            // dropped.
            e.printStackTrace();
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

        // The result is always null and showProducts ignores it.
        return null;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the UI thread after loading: hides the spinner, attaches the adapter and the click
     * handler.
     */
    protected void showProducts(final String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the shared list first so a second run does not append duplicates.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new HpItemClickListener(this));
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}

/*
 * Loads the enabled products of category VRGLASSES and brand HP in the background and lists them
 * in the activity. onPreExecute shows the progress bar, and doInBackground runs loadProducts,
 * which fills loaded. onPostExecute runs showProducts on the UI thread to hide the bar, copy
 * loaded into activity.products and attach HpItemClickListener13. Images are cached as
 * IdProduct.jpg files under external storage. A product lacking a cached file has its image read
 * from a base64 column in a second query and decoded through the activity's bitmap and imageBytes
 * fields.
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

public class HpProductLoader6 extends AsyncTask<String, String, String> {
    final KategoriVrglasses activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread and copied out only once that thread ends, so
     * activity.products is changed on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Example: 1250000 formats as 1,250,000, and each comma then becomes a dot, giving 1.250.000
     * for both prices.
     */
    final NumberFormat priceFormat;
    public HpProductLoader6(KategoriVrglasses activity) {
        // The adapter wraps activity.products itself, so rows that showProducts adds to that list
        // are the rows the adapter shows.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        // Read once here; null if the launching intent has no Email extra, and the click listener
        // forwards it unchanged.
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        this.activity = activity;
    }

    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        // If the directory cannot be made, opening a cache file below throws
        // FileNotFoundException, an IOException, so the row is listed without being cached.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw inside the try; the catch prints it and no
        // rows load.
        Connection connection = activity.helper.connect();
        Statement statement;
        ResultSet rs;
        String SQL = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='VRGLASSES' and MerekProduct='HP' and Enable='True'";
        try {
            statement = connection.createStatement();
            rs = statement.executeQuery(SQL);

            // An exception partway through ends the loop, but rows already in loaded are still
            // shown.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double harga = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String images = rs.getString("IdProduct") + ".jpg";
                String mPath = dir.getPath() + File.separator + images;
                File file = new File(mPath);
                // If the cached file fails to decode, the item gets a null image.
                if (file.exists()) {
                    Bitmap img = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(img,
                            rs.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(harga).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // If tbProduct has no row for this id, the product is left out of the list
                    // entirely.
                    String SQL2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = connection.prepareStatement(SQL2);
                    statement2.setString(1, idProduct);
                    ResultSet rs2 = statement2.executeQuery();
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so that an earlier product's image is not reused when GambarList
                        // is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Memasukkan bitmap kedalam file .jpg
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                // kompress ke 100% kualitas
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // A null GambarList or a failed decode still adds the item, with a null
                        // bitmap.
                        loaded.add(new ProductItem(activity.bitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(harga).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }//else cek file file.exists
            }//while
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
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener reads this loader's activity and email each time a row is tapped.
        activity.productList.setOnItemClickListener(new HpItemClickListener13(this));
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

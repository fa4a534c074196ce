/*
 * Loads the enabled SAMSUNG printer products off the UI thread and shows them in the activity's
 * list. For each row of the product query, doInBackground either decodes a JPEG cached on external
 * storage under the product id, or fetches the Base64 image from tbProduct, decodes it and writes
 * that cache file. Items gather in the task's own list. onPostExecute, back on the UI thread,
 * hides the progress bar, moves them into activity.products, binds the adapter and installs the
 * click listener.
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

public class SamsungProductTask2 extends AsyncTask<String, String, String> {

    final KategoriPrinter activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and read only in onPostExecute, so the activity's list
     * is touched on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * Prices get English grouping and the commas are then swapped for dots, e.g. 1250000.0 becomes
     * 1,250,000 and then 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SamsungProductTask2(KategoriPrinter activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // getStringExtra gives null when the starting intent has no Email extra; the click
        // listener forwards this value as is.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        Connection con = activity.connector.connect();
        // Only enabled PRINTER rows of this brand are listed, in whatever order the database
        // returns them.
        String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and MerekProduct='SAMSUNG' and Enable='True'";

        try {
            Statement statement = con.createStatement();
            ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                //membuat file image format JPG dengan nama IdProduct, dan mengecek apakah sudah ada filenya di sdcard atau belum
                String nama = rs.getString("IdProduct") + ".jpg";
                String file = dir.getPath() + File.separator + nama;
                File direct = new File(file);
                //jika file sudah ada, maka imageview akan langsung memproses file dari sdcard
                if (direct.exists()) {
                    // decodeFile returns null for a file it cannot read as an image, and the item
                    // is still added with that null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(direct.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else { //jika belum, maka harus digenerate itu file image baru dengan men-download imgedata dari database.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(query2);
                    statement2.setString(1, idProduct);
                    ResultSet resultSet = statement2.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely, unlike one
                    // whose image data is only missing.
                    if (resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset first so a row without image data, or whose bytes don't decode,
                        // never reuses the bitmap of an earlier row.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException; the
                            // outer catch then ends the loop and only items already added are
                            // shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(direct);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception e) {
            // Any failure, including a null connection making createStatement throw, stops reading
            // here; what loaded already holds is still shown.
            e.printStackTrace();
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

    @Override
    protected void onPostExecute(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing happens before this run's items go into activity.products, the list given to
        // the adapter's constructor.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new SamsungItemClickListener8(this));
    }

}

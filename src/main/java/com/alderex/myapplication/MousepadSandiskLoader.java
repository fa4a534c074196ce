/*
 * Runs as an AsyncTask: onPreExecute shows the progress bar, doInBackground calls loadProducts off
 * the UI thread, and onPostExecute passes control to showProducts on the UI thread. loadProducts
 * reads one brand's rows from ViewProduct, takes each picture from a JPEG cache on external
 * storage or else from tbProduct, and gathers ProductItem objects. showProducts hides the bar,
 * moves those items into the activity's items and installs the row click listener. Loading
 * overwrites the activity's image and imageData fields.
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
 * Loads enabled SANDISK mousepads for mousepad.items in the background, then binds them to the
 * activity's list.
 */
public class MousepadSandiskLoader extends AsyncTask {

    /**
     * Activity that owns the progress bar, list view, items list and database connector, plus the
     * image fields this task overwrites.
     */
    final KategoriMousepad mousepad;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and copied into mousepad.items in showProducts, so the
     * adapter's list is not changed while loading runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Email extra read once from the activity's launch intent and forwarded by the row click
     * listener.
     */
    final String email;
    /**
     * English grouping uses commas, which the loop swaps for dots: 1500000.0 formats as 1,500,000
     * and is listed as 1.500.000.
     */
    final NumberFormat priceFormat;

    public MousepadSandiskLoader(KategoriMousepad mousepad) {
        this.mousepad = mousepad;
        adapter = new ProdukAdapter(mousepad,R.layout.posisiproduk,mousepad.items);
        intent = mousepad.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... param) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Picture cache directory, created on first use; each picture is stored in it as
        // IdProduct.jpg.
        File direct = new File(sdCard.toString() + "/Android/Data", "com.waw.app");

        if (!direct.exists()) {
            direct.mkdirs();
        }
        // If this returns null, createStatement throws, the catch logs it, the finally skips
        // close, and an empty list is shown.
        Connection con = mousepad.connector.getConnection();
        try {
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,"
                    + "Enable from ViewProduct where KategoriProduct='MOUSEPAD' and MerekProduct='SANDISK' and Enable='True'");
            while (rs.next()) {

                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");
                String IdProduct = rs.getString("IdProduct");

                // Because the file is named by the id, a later run finds the picture here and
                // skips the tbProduct query for that row.
                String nameFiles = rs.getString("IdProduct") + ".jpg";

                String MyMediaFile = direct.getPath() + File.separator + nameFiles;

                File file = new File(MyMediaFile);


                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {

                    Bitmap image;
                    // decodeFile yields null for an unreadable file; the item is still listed,
                    // without a picture.
                    image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(image, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."),
                            priceFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    String Gambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stGambar = con.prepareStatement(Gambar);
                    stGambar.setString(1, IdProduct);
                    ResultSet rsGambar = stGambar.executeQuery();
                    // A row with no match in tbProduct is left out of the list entirely.
                    if (rsGambar.next()) {
                        String gambarList = rsGambar.getString("GambarList");
                        // Reset for each row, so a null GambarList cannot carry the previous
                        // product's picture over in the shared field.
                        mousepad.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // ends the whole loop through the outer catch.
                            mousepad.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            mousepad.image = BitmapFactory.decodeByteArray(mousepad.imageData, 0, mousepad.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (mousepad.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                mousepad.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(mousepad.image, rs.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."),
                                priceFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop; items gathered before it stay in loaded and are still
            // shown.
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

        // Always null; showProducts ignores its argument.
        return null;
    }

    protected void showProducts(String param) {
        mousepad.progressBar.setVisibility(View.GONE);
        adapter.clear();
        mousepad.items.addAll(loaded);
        mousepad.categoryList.setAdapter(adapter);
        // The listener keeps this task so it can reach the activity and the email when a row is
        // tapped.
        mousepad.categoryList.setOnItemClickListener(new MousepadSandiskItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        mousepad.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Fetches enabled SMARTFREN mousepad rows and builds one ProductItem per row, taking the picture
 * from a JPEG cache file when it exists and otherwise from Base64 text in tbProduct. AsyncTask
 * fixes the order of steps: onPreExecute shows mousepad.progressBar, doInBackground runs
 * loadProducts off the UI thread to fill loaded, and onPostExecute calls showProducts to hide the
 * bar, fill mousepad.items and attach SmartfrenItemClickListener7, which reads this task's email.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads enabled SMARTFREN mousepads for mousepad.items on a background thread, keeping each
 * product image as a JPEG file, then shows the list with a click listener.
 */
public class LoadSmartfrenMousepadTask extends AsyncTask {
    /**
     * Shared by both threads: the background step reads connector and writes image and imageData,
     * while the UI steps touch progressBar, categoryList and items.
     */
    final KategoriMousepad mousepad;

    ProdukAdapter adapter;
    /**
     * Written only by loadProducts and never cleared, so rows added before an error are still
     * shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts a comma every three digits, and the commas are later swapped for dots,
     * so 1500000.0 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat nf;

    public LoadSmartfrenMousepadTask(KategoriMousepad mousepad) {
        this.adapter = new ProdukAdapter(mousepad, R.layout.posisiproduk,mousepad.items);
        this.mousepad = mousepad;
        this.intent = mousepad.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }


    /**
     * The parameters are not read and the result is always null; the real output is the loaded
     * list.
     */
    protected String loadProducts(String... params) {
        final File sdCard = Environment.getExternalStorageDirectory();

        //Untuk membantu pengambilan gambar dari database.
        final File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        // If the directory cannot be made, each later cache write throws an IOException that the
        // inner catch logs, and the product is still listed.
        if (!dir.exists()) {
            dir.mkdirs();
        }


        Connection connection = mousepad.connector.connect();
        try {

            ResultSet rs1 = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable "
                    + "from ViewProduct where KategoriProduct='MOUSEPAD' and MerekProduct='SMARTFREN' and Enable='True'");
            while (rs1.next()) {
                double hargaOutlet = rs1.getDouble("HargaOutlet");
                double hargaUser = rs1.getDouble("HargaUser");
                String id = rs1.getString("IdProduct");

                // The cache file is named after the product id, so id P01 maps to P01.jpg inside
                // dir.
                String localPath = (rs1.getString("IdProduct")) + ".jpg";
                String path = dir.getPath() + File.separator + localPath;
                File file = new File(path);

                // A cache hit skips the tbProduct query; if the file cannot be decoded, decodeFile
                // returns null and the row is listed without a picture.
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs1.getString("NamaProduct"),nf.format(hargaOutlet).replaceAll(",","."),nf.format(hargaUser).replaceAll(",","."),

                            rs1.getString("NamaWarna"),rs1.getString("IdProduct")));
                } else {

                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = connection.prepareStatement(query);
                    statement.setString(1, id);
                    ResultSet rs2 = statement.executeQuery();

                    // A product with no matching tbProduct row gets no ProductItem and is left out
                    // of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so that a row whose GambarList is null does not inherit the bitmap
                        // of the previous row.
                        mousepad.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, and
                            // the outer catch ends the loop for all remaining rows.
                            mousepad.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            mousepad.image = BitmapFactory.decodeByteArray(mousepad.imageData, 0, mousepad.imageData.length);
                        }


                        // Saving the file here lets the next load use the saved image.
                        // An image that is missing or will not decode is not cached.
                        if (mousepad.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                mousepad.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(mousepad.image, rs1.getString("NamaProduct"),nf.format(hargaOutlet).replaceAll(",","."),nf.format(hargaUser).replaceAll(",","."),
                                rs1.getString("NamaWarna"),rs1.getString("IdProduct")));


                    }
                }
            }

        } catch (Exception e) {
            // Any error, including a null connection, stops the loop here, but showProducts still
            // runs and shows what loaded already holds.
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

    protected void showProducts(String result) {
        mousepad.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread after every row has been loaded.
        adapter.clear();
        // The adapter was given mousepad.items in the constructor, and this is the same list the
        // new rows are appended to.
        mousepad.items.addAll(loaded);
        mousepad.categoryList.setAdapter(adapter);
        mousepad.categoryList.setOnItemClickListener(new SmartfrenItemClickListener7(this));
    }
    protected Object doInBackground(Object[] params) {
        // The cast needs execute to receive a real String[], such as new String[]{""}; with the
        // raw AsyncTask type, execute("") builds an Object[] and the cast throws
        // ClassCastException.
        return loadProducts((String[]) params);
    }

    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    protected void onPreExecute() {
        // Set visible on the UI thread before doInBackground starts, and hidden again only in
        // showProducts.
        mousepad.progressBar.setVisibility(View.VISIBLE);
    }
}

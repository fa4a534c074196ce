/*
 * Loads the enabled printer products of one brand from the database on a background thread and
 * shows them in the activity's product list. onPreExecute shows the progress bar, doInBackground
 * runs loadProducts to fill loaded, and onPostExecute runs showProducts to hide the bar, publish
 * the rows and attach the row click listener. Each product image is cached as a JPEG file named
 * after the product id, so later runs read it from storage instead of the database. While fetching
 * uncached images, the task writes the activity's shared bitmap and imageBytes fields.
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

public class AcerPrinterLoadTask extends AsyncTask {
    final KategoriPrinter activity;

    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and copied into the activity's list in showProducts, so
     * loadProducts never touches the list the UI shows.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;
    /**
     * English grouping inserts commas, which loadProducts turns into dots: 1500000.0 formats as
     * "1,500,000" and is stored as "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AcerPrinterLoadTask(KategoriPrinter activity) {
        this.activity = activity;
        // The adapter wraps the activity's own products list, so rows added in showProducts show
        // once showProducts binds it.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // Null if the starting intent has no "Email" extra; the row click listener passes this
        // value on to the detail screen.
        this.email = intent.getStringExtra("Email");
    }

    /**
     * The strings are not read, and the method returns null on every path. Any exception in the
     * query loop is printed and ends the loop, but rows already added to loaded are still shown.
     */
    protected String loadProducts(String... strings) {
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            // The mkdirs result is not checked. If the folder cannot be made, no cached file is
            // found and each cache write throws an IOException, which the inner catch handles.
            dir.mkdirs();
        }

        // If connect returns null, createStatement throws, the outer catch prints it, and the
        // finally skips the close, so the list ends up empty.
        Connection dbCon = this.activity.connector.connect();
        try {
            // Only rows with category PRINTER, this task's fixed brand value and Enable equal to
            // 'True' are listed.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PRINTER' and MerekProduct='ACER' and Enable='True'";
            Statement stmt = dbCon.createStatement();
            ResultSet data = stmt.executeQuery(query);
            while (data.next()) {
                double hargaOutlet = data.getDouble("HargaOutlet");
                double hargaUser = data.getDouble("HargaUser");

                String IDpro = data.getString("IdProduct");
                // The cache name is the id plus ".jpg". For example, id P01 is stored as P01.jpg
                // inside dir.
                String imageFilename = data.getString("IdProduct") + ".jpg";

                String pathname = dir.getPath() + File.separator + imageFilename;
                File f = new File(pathname);
                boolean fileExist = f.exists();

                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (fileExist) {
                    // decodeFile returns null for an unreadable cached file, and the product is
                    // then listed with a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, data.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), data.getString("NamaWarna"), data.getString("IdProduct")));
                } else {
                    // The id is bound as a parameter, so its value is passed as data and not
                    // spliced into the SQL.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = dbCon.prepareStatement(query2);
                    stmt2.setString(1, IDpro);
                    ResultSet data2 = stmt2.executeQuery();
                    // If tbProduct has no row for this id, the product is skipped and does not
                    // appear in the list.
                    if (data2.next()) {
                        String gambarList = data2.getString("GambarList");
                        // Reset so that a null GambarList leaves this product without an image
                        // instead of reusing the previous product's bitmap.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text, and
                            // the outer catch then ends the loop for all remaining rows.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null for undecodable bytes.
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(f);
                                // Once written, the file makes later runs take the fileExist
                                // branch for this id.
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null, so a product without an image still
                        // appears.
                        loaded.add(new ProductItem(this.activity.bitmap, data.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), data.getString("NamaWarna"), data.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Printed only; the UI gets no error and shows whatever was loaded before the failure.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (dbCon != null) {
                try {
                    dbCon.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // onPostExecute receives this null, and showProducts ignores it.
        return null;
    }

    /**
     * Runs on the UI thread from onPostExecute. The adapter, which wraps activity.products, is
     * cleared before the new rows are added, so an earlier filter's rows are dropped. Setting the
     * adapter then makes the list show the result.
     */
    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productListView.setAdapter(this.adapter);
        // The listener holds this task, so clicks forward this task's email.
        this.activity.productListView.setOnItemClickListener(new AcerItemClickListener4(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The filter listeners pass a String[], which arrives as params itself, so this cast
        // succeeds. An array of any other type would throw ClassCastException.
        return this.loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result is always null here.
        this.showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Loads every enabled OPPO product, with no category filter, on an AsyncTask worker thread into
 * loaded. Each row's bitmap comes from the <IdProduct>.jpg cache or is decoded from
 * tbProduct.GambarList and cached, passing through the activity's imageBytes and productBitmap
 * fields. onPreExecute shows the progress bar. onPostExecute then hides it, calls adapter.clear(),
 * copies loaded into activity.productList, and binds the adapter with OppoProductClickListener.
 * Holding rows in loaded until then keeps the adapter's list from being changed off the UI thread.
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
 * Loads enabled OPPO products of every category for activity.productList on a worker thread, then
 * binds the list view. Rows are appended to that list.
 */
public class OppoProductLoadTask3 extends AsyncTask<String, String, String> {

    final ProdukOppo activity;
    final Intent intent;
    final String email;

    /**
     * English formatting puts commas between thousands, and the loop turns them into dots, so
     * 300000.0 is shown as 300.000.
     */
    final NumberFormat myFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    public OppoProductLoadTask3(ProdukOppo activity) {
        super();
        this.activity = activity;
        // The adapter is built on activity.productList, so the list view shows whatever
        // showProducts puts there.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {

        // Images are cached here as <IdProduct>.jpg.
        File storageDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        // The return value of mkdirs is ignored; a missing folder makes cache writes fail with a
        // caught IOException, and rows are still listed.
        if (!storageDir.exists()) storageDir.mkdirs();
        final Connection conn = activity.connector.getConnection();
        try {
        Statement stmt = conn.createStatement();

        final String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct," +
                "HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='OPPO' " +
                "and Enable='True'";

        ResultSet rsPos = null;

        rsPos = stmt.executeQuery(query);

        while (rsPos.next()) {
            // Prices are read as double, which holds whole amounts exactly up to 2^53.
            double HrgOutlet = rsPos.getDouble("HargaOutlet");
            double HrgToko = rsPos.getDouble("HargaUser");
            String IdProduct = rsPos.getString("IdProduct");
            String FileProduct = rsPos.getString("IdProduct") + ".jpg";
            final String FilePath = storageDir.getPath() + File.separator + FileProduct;
            File image = new File(FilePath);

            // Use the cached image if present, otherwise load it from the database and cache it
            if (image.exists()) {
                final Bitmap bmpTable = BitmapFactory.decodeFile(image.getAbsolutePath());
                loaded.add(new ProductItem(bmpTable, rsPos.getString("NamaProduct"),
                        myFormat.format(HrgOutlet).replaceAll(",", "."),
                        myFormat.format(HrgToko).replaceAll(",", "."), rsPos.getString("NamaWarna"), rsPos.getString("IdProduct")));
            }
            else {
                final String queryGbr = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                PreparedStatement stmt2 = conn.prepareStatement(queryGbr);
                stmt2.setString(1, IdProduct);
                ResultSet res = stmt2.executeQuery();
                // No ProductItem is added when tbProduct lacks the id, so that product is skipped.
                if (res.next()) {
                    String gambarList = res.getString("GambarList");
                    // The shared field is reset so that a null GambarList does not pick up, and
                    // re-cache, the previous row's bitmap.
                    activity.productBitmap = null;
                    if (gambarList != null) {
                        // Invalid Base64 throws IllegalArgumentException here, which ends the loop
                        // via the outer catch.
                        activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                        activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                    }
                    // An image that is missing or will not decode is not cached.
                    if (activity.productBitmap != null) {
                        try {
                            FileOutputStream out = new FileOutputStream(image);
                            activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            // An image that cannot be cached is still listed.
                            e.printStackTrace();
                        }
                    }
                    // This runs with a null bitmap too, so imageless products are still listed.
                    loaded.add(new ProductItem(activity.productBitmap, rsPos.getString("NamaProduct"), myFormat.format(HrgOutlet).replaceAll(",", "."),
                            myFormat.format(HrgToko).replaceAll(",", "."), rsPos.getString("NamaWarna"), rsPos.getString("IdProduct")));
                }
            }
        }
        }
        catch (Exception e) {
            // Rows loaded before the failure are kept and shown, because onPostExecute still runs.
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

        return null;
    }

    protected void showProducts(String products) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing comes before addAll so that it applies to the old contents rather than to the
        // rows just loaded.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        activity.productListView.setOnItemClickListener(new OppoProductClickListener(this));
    }

    protected void reportProgress(String... values) {
        // This calls the superclass method, not the override; onProgressUpdate forwards here, so
        // calling the override would recurse.
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String products) {
        showProducts(products);
    }

    @Override
    protected void onPreExecute() {

        activity.progressBar.setVisibility(View.VISIBLE);
    }



    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }
}

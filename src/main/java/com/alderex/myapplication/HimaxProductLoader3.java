/*
 * Loads every enabled product of brand HIMAX, in all categories, and shows it in ProdukHimax's
 * productList. onPreExecute shows the progress bar, and doInBackground runs loadProducts on a
 * worker thread to fill loaded. onPostExecute calls showResults, which moves loaded into
 * activity.products, attaches the adapter and sets a HimaxItemClickListener16. Each image comes
 * from a JPEG cache on external storage, or else is fetched as Base64 from tbProduct and then
 * cached. Uncached rows overwrite the activity's bitmap and imageBytes fields in turn.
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

public class HimaxProductLoader3 extends AsyncTask<String, String, String>{
    final ProdukHimax activity;
    ProdukAdapter adapter;
    /**
     * Rows built on the worker thread are kept here, apart from activity.products, until
     * showResults runs on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which are swapped for dots below, so a whole price of 75000.0
     * formats as 75,000 and is shown as 75.000.
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public HimaxProductLoader3 (ProdukHimax activity)
    {
        this.activity=activity;
        // The adapter wraps activity.products, so the loaded rows appear once showResults sets the
        // adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no "Email" extra. HimaxItemClickListener16 forwards
        // this value to DetailProduct.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File file = Environment.getExternalStorageDirectory();
        // Cache folder for product images: IdProduct P001 is stored as
        // .../Android/Data/com.waw.app/P001.jpg under the external storage root.
        File dir = new File(file.toString() + "/Android/Data","com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If getConnection returns null, createStatement throws a NullPointerException that the
        // outer catch logs, so the list is shown empty.
        Connection connection=activity.connector.getConnection();
        String query=null;
        try{
            Statement stmt=connection.createStatement();
            query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HIMAX' and Enable='True'";
            ResultSet rs=stmt.executeQuery(query);
            // Each enabled row gives at most one ProductItem. A row with no cached file and no
            // matching tbProduct row is skipped.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduk = rs.getString("IdProduct");
                String filename = rs.getString("IdProduct") + ".jpg";
                String finalFileName = dir.getPath() + File.separator + filename;
                File mFilePath = new File(finalFileName);
                // A cached file is decoded straight from disk and tbProduct is not queried. If the
                // file does not decode, the bitmap is null but the row is still listed.
                if (mFilePath.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(mFilePath.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), format.format(hargaOutlet).replaceAll(",","."), format.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement photoStmt = connection.prepareStatement(query);
                    photoStmt.setString(1, idProduk);
                    ResultSet rsFoto = photoStmt.executeQuery();
                    if (rsFoto.next()) {
                        String gambarList = rsFoto.getString("GambarList");
                        // Reset before decoding, so a row whose GambarList is null does not reuse
                        // the previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(mFilePath);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null, so a product with no image still
                        // appears.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), format.format(hargaOutlet).replaceAll(",","."), format.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any SQL or decoding error ends the loop. Rows added before the error stay in loaded
            // and are still shown.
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
        // The result is always null, and showResults does not use it.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
    }

    protected void showResults(String result) {
        activity.progressBar.setVisibility(View.GONE);

        // Runs before the rows are added so a reload, such as pressing the "All" tab again, does
        // not keep earlier rows.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // The listener is given this loader so it can read activity and email when a row is
        // tapped.
        activity.productList.setOnItemClickListener(new HimaxItemClickListener16(this));
    }
    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Runs on a worker thread. loadProducts touches no views and leaves the display to
     * onPostExecute.
     */
    protected String doInBackground(String... params)
    {
        return loadProducts(params);
    }

    protected void onPostExecute(String result)
    {
        showResults(result);
    }

}

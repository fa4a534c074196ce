/*
 * Loads enabled products in the ANTIGORES category with brand HUAWEI and shows them in the
 * KategoriAntigores list. onPreExecute shows the progress bar, and doInBackground runs
 * loadProducts on a worker thread to fill loaded. onPostExecute hands over to showResults, which
 * moves loaded into antigores.products, attaches the adapter and sets a
 * ProductItemClickListener16. Each image is read from a JPEG cache on external storage, or else
 * fetched as Base64 from tbProduct and written to that cache. Uncached rows overwrite the
 * activity's productBitmap and imageBytes fields one after another.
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

public class AntigoresProductLoader2 extends AsyncTask<String, String, String> {
    final KategoriAntigores antigores;
    ProdukAdapter adapter;
    /**
     * Rows built on the worker thread are kept here, apart from antigores.products, until
     * showResults runs on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which the loader swaps for dots, so a whole price of 1500000.0
     * formats as 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AntigoresProductLoader2 (KategoriAntigores antigores)
    {
        this.antigores=antigores;
        // The adapter is built over antigores.products itself, so rows added to that list in
        // showResults show up once showResults attaches the adapter.
        adapter = new ProdukAdapter(antigores, R.layout.posisiproduk, antigores.products);
        intent = antigores.getIntent();
        // Read once, when the task is built; it is null if the launching intent has no "Email"
        // extra.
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
        // outer catch logs, so loaded stays empty and the list is shown with no rows.
        Connection connection=antigores.connector.getConnection();
        String query=null;
        try{
            Statement stmt=connection.createStatement();
            query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='HUAWEI' and Enable='True'";
            ResultSet rs=stmt.executeQuery(query);
            // Each enabled row gives at most one ProductItem. A row with no cached file and no
            // matching tbProduct row is skipped.
            while (rs.next()) {
                double harga = rs.getDouble("HargaOutlet");
                double harga2 = rs.getDouble("HargaUser");
                String idProduk = rs.getString("IdProduct");
                String filename = rs.getString("IdProduct") + ".jpg";
                String finalFileName = dir.getPath() + File.separator + filename;
                File mFilePath = new File(finalFileName);
                // A cached file is decoded straight from disk and tbProduct is not queried. If the
                // file does not decode, the bitmap is null but the row is still added.
                if (mFilePath.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(mFilePath.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",", "."), numberFormat.format(harga2).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }  else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement photoStmt = connection.prepareStatement(query);
                    photoStmt.setString(1, idProduk);
                    ResultSet rsFoto = photoStmt.executeQuery();
                    if (rsFoto.next()) {
                        String gambarList = rsFoto.getString("GambarList");
                        // Reset before decoding, so a row whose GambarList is null gets no image
                        // instead of the bitmap left from the previous row.
                        antigores.productBitmap = null;
                        if (gambarList != null) {
                            antigores.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            antigores.productBitmap = BitmapFactory.decodeByteArray(antigores.imageBytes, 0, antigores.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (antigores.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(mFilePath);
                                antigores.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null, so a product with no image still
                        // appears with its name and prices.
                        loaded.add(new ProductItem(antigores.productBitmap, rs.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",", "."), numberFormat.format(harga2).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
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

    protected void showResults(String result) {
        antigores.progressBar.setVisibility(View.GONE);

        // Runs before the rows are added so each load starts from no rows and a repeated load does
        // not keep earlier entries.
        adapter.clear();
        antigores.products.addAll(loaded);
        antigores.antigoresListView.setAdapter(adapter);

        // The listener is given this loader, so a tapped row can reach the loader's fields.
        antigores.antigoresListView.setOnItemClickListener(new ProductItemClickListener16(this));
    }
    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute() {
        antigores.progressBar.setVisibility(View.VISIBLE);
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

/*
 * Loads enabled HIMAX products in the MOUSEKEYBOARD category from the database on a background
 * thread and shows them in the activity's product list. onPreExecute shows the progress bar, and
 * doInBackground runs loadProducts, which fills the loaded list. onPostExecute then calls
 * showProducts on the UI thread, which moves that list into the activity and installs
 * MouseKeyboardItemClickListener7. Each image is read from a per-id JPEG file on external storage
 * if present; otherwise it is decoded from Base64 text in tbProduct and saved to that file.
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

public class ProdukHimaxBTask extends AsyncTask {
    /**
     * The owning screen supplies the connector, progress bar, list view and products list, and its
     * bitmap and imageBytes fields are overwritten during loading.
     */
    final ProdukHimax activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the background thread and consumed by showProducts on the UI
     * thread after loading ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * English grouping uses commas, which are replaced with dots: 1250000.0 becomes "1,250,000"
     * and then "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProdukHimaxBTask (ProdukHimax activity)
    {
        this.activity = activity;
        // Built over activity.products, the list that showProducts fills with the loaded items.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        // Kept so that the row click listener can send it to the detail screen.
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null, because the items reach the UI thread through the loaded field instead.
     */
    protected String loadProducts (String... params) {
        ResultSet rs;
        Connection con;

        File sdCard = Environment.getExternalStorageDirectory();
        File directory = new File(sdCard.toString() + File.separator + "Android" + File.separator + "Data", "com.waw.app");
        if (!directory.exists())
            directory.mkdirs();

        con = activity.connector.connect();

        try
        {

            String Query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HIMAX' and KategoriProduct='MOUSEKEYBOARD' and Enable='True'";
            Statement stmt = con.createStatement();
            rs = stmt.executeQuery(Query);

            // A row with no cache file and no matching tbProduct row adds nothing, and every other
            // row adds one item.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String filepath = rs.getString("IdProduct") + ".jpg";

                String path = directory.getPath() + File.separator+ filepath;
                File file = new File(path);

                if (file.exists()) {
                    // If the cached file cannot be decoded, decodeFile returns null and the item
                    // is listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {
                    // Image not cached yet: load it from the database and save it to disk
                    String Query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(Query1);
                    stmt1.setString(1, id);
                    ResultSet rs1 = stmt1.executeQuery();

                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared first so that this row never inherits the bitmap of an earlier
                        // row when its image text is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // A failure stops reading rows, but the items gathered so far remain in loaded and are
            // displayed.
            ex.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try
                {
                    con.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Called on the UI thread, and the null passed in from loadProducts is not read.
     */
    protected void showProducts (String s) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new MouseKeyboardItemClickListener7(ProdukHimaxBTask.this));

    }

    protected void reportProgress (String... values) {
        // Passes the values to AsyncTask's default onProgressUpdate, which has an empty body.
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Executes on a worker thread, and loadProducts does not read the parameters given to
        // execute.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }
}

/*
 * Loads enabled SMARTFREN charger products in the background and shows them in the activity's
 * list. onPreExecute shows the progress bar, and doInBackground runs loadProducts on a worker
 * thread to build ProductItem rows into loaded. onPostExecute then calls showProducts, which hides
 * the bar, moves the rows into activity.products and attaches the adapter and a
 * ChargerItemClickListener14. Images come from a JPEG cache on external storage, and a missing
 * file is filled from the tbProduct GambarList column.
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

public class ChargerLoadTask4 extends AsyncTask {
    /**
     * The activity supplies the database helper, progress bar, list view and products list, and
     * its image and imageBytes fields are overwritten for each fetched image.
     */
    final ProdukSmartfren activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts and read by showProducts, which AsyncTask runs after
     * doInBackground returns, so the UI never sees a half-built list.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, later turned into dots: 1250000.0 formats as 1,250,000 and
     * becomes 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ChargerLoadTask4(ProdukSmartfren activity) {
        super();
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no Email extra; the click listener forwards it
        // unchanged.
        email = intent.getStringExtra("Email");
    }

    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the background thread and ignores its arguments. Rows later go into
     * activity.products, the list the adapter was built with.
     */
    protected String loadProducts(String... strings) {
        File extDir = Environment.getExternalStorageDirectory();
        File folder = new File(extDir.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists())
        {
            // If the folder can't be made, no cached file is ever found, every row goes to the
            // database, and the write's IOException is caught below.
            folder.mkdirs();
        }
        String query;
        String fileName;
        String pathName;
        // A null connection makes createStatement throw; the catch absorbs it and the finally
        // skips the close, so the list comes up empty.
        Connection connection = activity.productHelper.getConnection();
        try {
            Statement stmt = connection.createStatement();
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct," +
                    "HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='SMARTFREN' and KategoriProduct='CHARGER' " +
                    "and Enable='True'";

            ResultSet rs = stmt.executeQuery(query);

            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String hargaSquare = priceFormat.format(hargaOutlet).replaceAll(",", ".");
                String hargaToko = priceFormat.format(hargaUser).replaceAll(",", ".");

                fileName = rs.getString("IdProduct");
                String fileType = ".jpg";
                // The bare id is bound to the image query, while fileName gains .jpg: id P01 binds
                // P01 and caches as P01.jpg.
                pathName = rs.getString("IdProduct");
                fileName += fileType;

                // product images are cached on external storage, named by product id
                if (new File(folder.getPath() + File.separator + fileName).exists())
                {
                    File localFile = new File(folder.getPath() + File.separator + fileName);
                    // decodeFile gives null for an unreadable file, and the row is still added
                    // without a picture.
                    Bitmap image = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    loaded.add(new ProductItem(
                            image,
                            rs.getString("NamaProduct"),
                            hargaSquare,
                            hargaToko,
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));
                }
                else
                {
                    String query2 = "select IdProduct,GambarList from tbProduct "
                            + "where IdProduct=?";
                    PreparedStatement stmt2 = connection.prepareStatement(query2);
                    stmt2.setString(1, pathName);
                    ResultSet rs2 = stmt2.executeQuery();
                    // With no tbProduct row for the id, the product is left out of the list.
                    if (rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so a null GambarList gives this row no image rather than the
                        // previous row's.
                        activity.image = null;
                        if (gambarList != null)
                        {
                            // Malformed Base64 throws, and the outer catch ends the whole load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Cached so the next load skips the query. The activity's image fields
                        // keep the latest fetch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null)
                        {
                            try
                            {
                                FileOutputStream out = new FileOutputStream(new File(folder.getPath() + File.separator+fileName));
                                // Re-encoding as JPEG makes the cache file match its .jpg name
                                // whatever format the database held.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            }
                            catch (IOException e)
                            {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(
                                activity.image,
                                rs.getString("NamaProduct"),
                                hargaSquare,
                                hargaToko,
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex)
        {
            // Any failure stops the row loop; rows already in loaded are still shown.
            ex.printStackTrace();
        } finally
        {
            // Closing the connection also closes its statements and result sets.
            if (connection != null)
            {
                try {
                    connection.close();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // The result only reaches showProducts, which ignores it.
        return null;
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);

        // The adapter is cleared before the rows are appended to activity.products, the list it
        // was built over, and attached afterwards so the view binds to the full set.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(
                new ChargerItemClickListener14(this));
    }

    protected Object doInBackground(Object[] objects)
    {
        // Worker-thread entry; the cast adapts the raw AsyncTask signature.
        return loadProducts((String[]) objects);
    }

    protected void onProgressUpdate(Object[] values)
    {
        updateProgress((String[]) values);
    }

    protected void onPostExecute(Object s)
    {
        // UI-thread callback; the cast accepts the null that loadProducts returns.
        showProducts((String) s);
    }
}

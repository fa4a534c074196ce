/*
 * Loads the enabled OPPO products of category SPEAKER from the database on a background thread and
 * shows them in the ProdukOppo activity's list. onPreExecute shows the progress bar, and
 * doInBackground calls loadProducts, which builds ProductItem rows into the loaded list.
 * onPostExecute then calls showProducts, which moves those rows into activity.productList, sets
 * the adapter and hides the bar. Each image is read from a JPEG cache on external storage; if it
 * is not cached, it is fetched as Base64 from tbProduct, decoded and written to that cache. Row
 * clicks then go to SpeakerItemClickListener11.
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
 * Like any AsyncTask, an instance runs only once, so every reload needs a new SpeakerLoadTask3.
 */
public class SpeakerLoadTask3 extends AsyncTask
{
    final ProdukOppo activity;

    ProdukAdapter adapter;
    /**
     * Rows are collected here on the worker thread and handed to the shared activity.productList
     * only in showProducts, on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;

    final String email;

    final NumberFormat numberFormat;

    public SpeakerLoadTask3(ProdukOppo oppo)
    {
        this.activity = oppo;

        // The adapter wraps activity.productList, the same list that showProducts fills, so
        // whatever that list holds is what the view shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);

        intent = activity.getIntent();

        // The email is read once from the intent that started the activity; getStringExtra gives
        // null if the extra is absent.
        email = intent.getStringExtra("Email");

        // English formatting groups thousands with commas, which are later swapped for dots:
        // 75000.0 formats as "75,000" and is shown as "75.000".
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... params)
    {
        File folder = Environment.getExternalStorageDirectory();

        // Each cached image lives in external storage under /Android/Data/com.waw.app and is named
        // by its IdProduct plus .jpg.
        File myDir = new File(folder.toString() + "/Android/Data", "com.waw.app");

        // mkdirs also creates any missing parent folders.
        if (!myDir.exists())
            myDir.mkdirs();

        // If connect returns null, createStatement throws a NullPointerException. The catch below
        // takes it, and the list shows empty.
        Connection connection = activity.connector.connect();

        try
        {
            Statement statement = connection.createStatement();

            // Only rows with brand OPPO, category SPEAKER and Enable equal to 'True' are listed,
            // in the order the database returns them.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='OPPO' and KategoriProduct='SPEAKER' and Enable='True'");

            while (resultSet.next())
            {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");

                double hargaUser = resultSet.getDouble("HargaUser");

                String IdProduct = resultSet.getString("IdProduct");

                String fileNama = resultSet.getString("IdProduct") + ".jpg";

                String _pathFilePreview = myDir.getPath() + File.separator + fileNama;

                File file = new File(_pathFilePreview);

                // A cached file skips the second query entirely.
                if (file.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }

                else
                {
                    // Without a cached file, the image text is fetched for this one IdProduct.
                    // Binding the id as a parameter keeps it out of the SQL text.
                    PreparedStatement statement2 = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");

                    statement2.setString(1, IdProduct);

                    ResultSet resultSet2 = statement2.executeQuery();

                    // If tbProduct has no row for the id, the product is left out of the list
                    // altogether.
                    if (resultSet2.next())
                    {
                        String gambarList = resultSet2.getString("GambarList");
                        // productBitmap is an activity field shared by every row, so it is reset
                        // first. Without the reset, a row with a null GambarList would reuse the
                        // previous row's image.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            // decodeByteArray returns null when the bytes are not an image it can
                            // read.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream outs = new FileOutputStream(file);

                                // Quality 100 is the highest JPEG setting; the next load for this
                                // id reads this file instead of querying again.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outs);

                                outs.flush();

                                outs.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The row is added whether or not caching worked, and its bitmap is null
                        // when no usable image was stored.
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }

        catch (Exception ex)
        {
            // Any failure stops the loop, but rows already in loaded are still shown by
            // showProducts.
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

        // The result is always null; the rows travel through the loaded field instead.
        return null;
    }

    protected void reportProgress(String... progressParams)
    {
        super.onProgressUpdate(progressParams);
    }

    protected void showProducts(String string)
    {
        // This runs on the UI thread after loadProducts has finished.
        activity.progressBar.setVisibility(View.GONE);

        // clear runs before addAll. Because the adapter was built over productList, a clear after
        // addAll could empty the rows just added. Setting the adapter afterwards makes the view
        // draw the filled list.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        // Clicks are bound only once rows exist, and the listener reads email from this task.
        activity.productListView.setOnItemClickListener(new SpeakerItemClickListener11(this));
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // This runs on AsyncTask's worker thread, keeping the database and file work off the UI
        // thread.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPreExecute()
    {
        // This runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] progressParams)
    {
        // Forwards to reportProgress, which only calls the base handler.
        reportProgress((String[]) progressParams);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // loadProducts always returns null, so the String cast succeeds.
        showProducts((String) result);
    }
}

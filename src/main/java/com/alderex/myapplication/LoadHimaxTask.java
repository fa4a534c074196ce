/*
 * Loads the enabled earphone products of one brand from the database on a background thread and
 * shows them in the activity's list. onPreExecute shows the progress bar, and doInBackground hands
 * off to loadProducts. loadProducts queries the products, takes each image from a file cache or
 * from the database, and collects the rows in loaded. onPostExecute then hides the bar, moves
 * those rows into activity.productList behind the adapter, and installs HimaxItemClickListener18
 * so that a tap opens the detail screen.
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

public class LoadHimaxTask extends AsyncTask<String, Void, String>
{
    final KategoriEarphone activity;
    /**
     * Formats prices with comma grouping in the English locale, and the commas are later replaced
     * by dots, so 1500000.0 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * The Email extra of the launching intent, or null if it has none; the click listener forwards
     * it to the detail screen.
     */
    final String email;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and copied into activity.productList in onPostExecute
     * on the main thread, so the list the adapter shows is changed only there.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public LoadHimaxTask(KategoriEarphone activity)
    {
        this.activity = activity;
        // The adapter wraps activity.productList itself. Rows added to that list appear once
        // onPostExecute sets this adapter.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email"); //me-retrieve email
    }
    @Override
    protected void onPreExecute()
    {
        // Runs on the main thread before doInBackground starts, so the bar stays visible for the
        // whole load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    protected String doInBackground(String... strings)
    {
        return loadProducts(strings);
    }
    protected String loadProducts(String... strings)
    {
        // This is the cache folder under external storage, where each product image is stored
        // under its IdProduct plus .jpg; for example, IdProduct P01 gives P01.jpg.
        File path = Environment.getExternalStorageDirectory();
        File path_file = new File(path.toString()+"/Android/Data", "com.waw.app");
        // If the folder cannot be made, the later image write fails with an IOException that is
        // caught per image, so listing goes on without caching.
        if(!path_file.exists())
        {
            path_file.mkdirs();
        }
        String fileName, query1, query2;
        // The connection is taken outside the try. If connect returns null, createStatement throws
        // a NullPointerException that the catch below takes, the finally skips close, and no rows
        // are loaded.
        Connection connection = activity.connector.connect();
        try
        {
            // Selects only enabled earphone rows of the brand fixed in this string, and each row
            // yields at most one list item.
            query1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct where KategoriProduct=\'EARPHONE\' and MerekProduct=\'HIMAX\' and Enable=\'True\'";
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query1);
            while (resultSet.next())
            {
                // Read as double, so an SQL NULL price comes back as 0 and is shown as "0".
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String productId = resultSet.getString("IdProduct"); //IdProduct
                fileName = resultSet.getString("IdProduct")+".jpg"; //IdProduct
                String path_plus_file = path_file.getPath()+File.separator+fileName;
                File file_image = new File(path_plus_file);
                // use the cached image if present, otherwise load it from the database and cache it
                if(file_image.exists())
                {
                    // BitmapFactory returns null for a file it cannot decode, and the item is then
                    // listed with a null image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file_image.getAbsolutePath());
                    // Same argument order as the add in the database branch: image, NamaProduct,
                    // outlet price, user price, NamaWarna, IdProduct.
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",","."), priceFormat.format(HargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                }
                else
                {
                    // Fetches the image column for just this product, with the id bound as a
                    // parameter.
                    query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(query2);
                    statement1.setString(1, productId);
                    ResultSet resultSet1 = statement1.executeQuery();
                    // If tbProduct has no row for the id, the product is left out of the list
                    // entirely, unlike a row whose image is null.
                    if(resultSet1.next())
                    {
                        String gambarList = resultSet1.getString("GambarList");
                        // Reset for each product so that a bitmap from an earlier product is not
                        // reused when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList holds the image as Base64 text, and the decoded bytes and
                            // bitmap live in activity fields that each uncached product
                            // overwrites. Malformed Base64 throws IllegalArgumentException, which
                            // the outer catch takes, and that ends the loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file_image);
                                // Writes the image at JPEG quality 100, so the next load reads it
                                // from the file and skips the second query.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",","."), priceFormat.format(HargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Any exception ends the loop, and rows added before it are still shown.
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
        // Always null, because the rows reach onPostExecute through loaded rather than through
        // this return value.
        return null;
    }
    @Override
    protected void onPostExecute(String result)
    {
        // Runs on the main thread only after loadProducts has returned, so loaded is complete
        // here.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // If loaded is empty, from no matches or an early exception, the list is left cleared.
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // The listener keeps this task so it can read activity and email when a row is tapped.
        activity.listView.setOnItemClickListener(new HimaxItemClickListener18(this));

    }


}

/*
 * Loads the enabled MOUSEPAD products of brand DELL into the KategoriMousepad activity's list.
 * onPreExecute shows the progress bar, and doInBackground reads ViewProduct over the activity's
 * connector, building ProductItem rows in loaded. onPostExecute, on the UI thread, clears the
 * adapter, appends loaded to the activity's items, attaches the adapter and sets a
 * DellProductClickListener. Images come from a JPEG cache named by IdProduct on external storage.
 * On a miss they are decoded from Base64 text in tbProduct and written to that cache.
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

public class DellProductsTask extends AsyncTask<String,String,String>
{
    public DellProductsTask(KategoriMousepad activity)
    {
        mousepad = activity;
        // The adapter wraps mousepad.items, the same list onPostExecute appends to.
        adapter = new ProdukAdapter(mousepad,R.layout.posisiproduk,mousepad.items);
        intent = mousepad.getIntent();
        // Null when the Email extra is absent from the launching intent; forwarded to the detail
        // screen by the click listener.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute()
    {
        mousepad.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings)
    {
        File sdCard = Environment.getExternalStorageDirectory();
        // The same cache directory as the other mousepad tasks. If it cannot be created, the cache
        // write throws an IOException, which is logged, and the product is still shown.
        File dir = new File(sdCard.toString() + "/Android/Data","com.waw.app");
        if(!dir.exists())
            dir.mkdirs();
        // A null connection makes createStatement throw; the catch logs it and loaded stays empty.
        Connection con = mousepad.connector.connect();
        try
        {
            // Only enabled DELL mousepads match these literals.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEPAD' and MerekProduct='DELL' and Enable='True'";
            Statement statement = con.createStatement();
            ResultSet rs = statement.executeQuery(query);

            while(rs.next())
            {
                // English grouping with commas turned into dots: 99000.0 formats as 99,000 and is
                // shown as 99.000.
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String filename = rs.getString("IdProduct") + ".jpg";
                String mPath = dir.getPath() + File.separator + filename;
                File file = new File(mPath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if(file.exists())
                {
                    // An undecodable cache file gives a null bitmap, and the product is listed
                    // without an image.
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            formatter.format(hargaOutlet).replaceAll(",","."),
                            formatter.format(hargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                }
                else

                {
                    // Runs only for uncached products, with IdProduct bound as a parameter on the
                    // connection that rs still uses.
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = con.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet result = imageStatement.executeQuery();
                    // A product missing from tbProduct is not listed.
                    if(result.next())
                    {
                        String gambarList = result.getString("GambarList");
                        // image is an activity field; clearing it per lookup keeps a null
                        // GambarList from reusing the last bitmap.
                        mousepad.image = null;
                        if(gambarList != null)
                        {
                            mousepad.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            mousepad.image = BitmapFactory.decodeByteArray(mousepad.imageData,0,mousepad.imageData.length);
                        }

                        // The cache holds the bitmap re-encoded at JPEG quality 100, not the
                        // stored bytes.
                        // An image that is missing or will not decode is not cached.
                        if(mousepad.image != null)
                        {
                            try
                            {
                                FileOutputStream stream = new FileOutputStream(file);
                                mousepad.image.compress(Bitmap.CompressFormat.JPEG,100,stream);
                                stream.flush();
                                stream.close();
                            }
                            catch (IOException e)
                            {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not a bitmap was produced; null when GambarList was
                        // null or did not decode.
                        loaded.add(new ProductItem(mousepad.image,
                                rs.getString("NamaProduct"),
                                formatter.format(hargaOutlet).replaceAll(",","."),
                                formatter.format(hargaUser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // An exception ends the loop; rows added before it are still shown.
            e.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if(con != null)
            {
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

        // Unused; onPostExecute works from loaded.
        return null;
    }

    @Override
    protected void onPostExecute(String s)
    {
        // Runs on the UI thread; mousepad.items is changed only here.
        mousepad.progressBar.setVisibility(View.GONE);
        // Clearing first means the list shows only this run's rows, and clearing after addAll
        // would drop them.
        adapter.clear();
        mousepad.items.addAll(loaded);
        mousepad.categoryList.setAdapter(adapter);
        // Reset on every run so that taps use this task's activity and email.
        mousepad.categoryList.setOnItemClickListener(new DellProductClickListener(this));
    }

    final KategoriMousepad mousepad;
    ProdukAdapter adapter;
    /**
     * Written by doInBackground, read only by onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
}

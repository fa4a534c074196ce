/*
 * Loads enabled Apple speakers from the database on a background thread and shows them in the
 * activity's speaker list. onPreExecute shows the progress bar. doInBackground then queries
 * ViewProduct and builds ProductItems into loaded, taking each image from a JPEG cache file or,
 * when none exists, from the Base64 GambarList column of tbProduct, which it writes back to the
 * cache. onPostExecute runs last on the UI thread and moves loaded into activity.products, then
 * attaches the adapter and a LoadAppleClickListener. The task relies on the activity's connector,
 * progressBar, speakerList, products, bitmap and imageBytes fields.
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

public class LoadAppleSpeakerTask extends AsyncTask<String,String,String>
{
    final KategoriSpeaker activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Written only by doInBackground and read only in onPostExecute, so the worker thread never
     * touches activity.products, the list the adapter shows.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * ENGLISH formatting groups thousands with commas, which doInBackground then turns into dots:
     * 1250000.0 formats as "1,250,000" and is stored as "1.250.000".
     */
    final NumberFormat numberFormat;

    public LoadAppleSpeakerTask(KategoriSpeaker activity)
    {
        this.activity = activity;
        // The adapter wraps activity.products, so the loaded rows appear once it is attached in
        // onPostExecute.
        adapter = new ProdukAdapter(this.activity,R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Read once when the task is built; LoadAppleClickListener passes it on to the detail
        // screen, and it is null if the launching intent had no Email extra.
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
    @Override
    protected String doInBackground(String... params)
    {
        String kategori = "SPEAKER";
        String merek = "APPLE";
        File sdCard = Environment.getExternalStorageDirectory();
        // Image cache directory under external storage, created when absent; each product image is
        // kept here as IdProduct plus ".jpg" and reused on later runs.
        File myDir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists())
        {
            myDir.mkdirs();
        }
        // If this is null, createStatement throws inside the try, the error is printed, and
        // onPostExecute shows an empty list.
        Connection conn = activity.connector.getConnection();
        try
        {
            Statement statement = conn.createStatement();
            // The category, brand and Enable filters are fixed strings, so only enabled Apple
            // speakers are returned.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='"+kategori+"' and MerekProduct='"+merek+"' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while(resultSet.next())
            {
                double hargaagen = resultSet.getDouble("HargaOutlet");
                double hargauser = resultSet.getDouble("HargaUser");
                String idproduct = resultSet.getString("IdProduct");
                String nampro = resultSet.getString("IdProduct")+".jpg";
                File f = new File(myDir.getPath()+ File.separator+nampro);
                if(f.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // ProductItem receives the image, name, formatted HargaOutlet, formatted
                    // HargaUser, colour name and id, in that order; if decodeFile cannot read the
                    // cached file the bitmap is null and the item is listed without an image.
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), numberFormat.format(hargaagen).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else
                {
                    // Runs only when no cached file exists, fetching the stored image for this one
                    // product.
                    PreparedStatement statement1 = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    statement1.setString(1, idproduct);
                    ResultSet resultSet1 = statement1.executeQuery();

                    // If tbProduct has no row for this id, the product is left out of loaded
                    // entirely.
                    if(resultSet1.next())
                    {
                        String gambarList = resultSet1.getString("GambarList");
                        // activity.bitmap is scratch state reused for every row, so it is reset
                        // here; otherwise a product with no GambarList would show the previous
                        // product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when activity.bitmap is null, so a product whose image is
                        // missing or undecodable still appears.
                        loaded.add(new ProductItem(activity.bitmap,resultSet.getString("NamaProduct"), numberFormat.format(hargaagen).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }

            }
        }
        catch (Exception e)
        {
            // A failure on any row ends the loop; items already in loaded are still shown by
            // onPostExecute.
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
        // The result is not used; onPostExecute ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute() {

        activity.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground returns, which is why the list and views are
        // changed here.
        activity.progressBar.setVisibility(View.GONE);
        // addAll only appends, so earlier rows are removed first.
        adapter.clear();
        activity.products.addAll(loaded);
        // Setting the adapter and listener on every run replaces whatever an earlier task attached
        // to speakerList.
        activity.speakerList.setAdapter(adapter);
        activity.speakerList.setOnItemClickListener(new LoadAppleClickListener(this));
    }

}

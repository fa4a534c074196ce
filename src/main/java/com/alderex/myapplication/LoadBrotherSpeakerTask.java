/*
 * Loads enabled Brother speakers on a worker thread and displays them in the activity's speaker
 * list. onPreExecute first shows the progress bar. doInBackground queries ViewProduct, formats
 * both prices and gets each image from a cached JPEG file or, when missing, from the Base64
 * GambarList in tbProduct, writing the decoded image back to the cache. onPostExecute, on the UI
 * thread, hides the bar, copies loaded into activity.products and attaches the adapter plus a
 * LoadBrotherClickListener. The load shares the activity's connector, bitmap and imageBytes
 * fields.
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

public class LoadBrotherSpeakerTask extends AsyncTask<String,String,String>
{
    final KategoriSpeaker activity;
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Only the worker thread adds to this list, and only onPostExecute reads it, so
     * activity.products stays untouched until the UI thread takes over.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Groups thousands with commas under ENGLISH rules; doInBackground swaps them for dots, so
     * 1999000.0 is stored as "1.999.000".
     */
    final NumberFormat numberFormat;

    public LoadBrotherSpeakerTask(KategoriSpeaker activity)
    {
        this.activity = activity;
        // activity.products backs this adapter, so the loaded rows show once onPostExecute attaches
        // it.
        adapter = new ProdukAdapter(this.activity,R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Captured at construction for LoadBrotherClickListener to forward; null if the launching
        // intent had no Email extra.
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
    @Override
    protected String doInBackground(String... params)
    {
        String kategori = "SPEAKER";
        String merek = "BROTHER";
        File sdCard = Environment.getExternalStorageDirectory();
        // Image cache directory on external storage, made if missing; files are named IdProduct
        // plus ".jpg".
        File myDir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists())
        {
            myDir.mkdirs();
        }
        // If this is null, createStatement throws inside the try and nothing is listed.
        Connection conn = activity.connector.getConnection();
        try
        {
            Statement statement = conn.createStatement();
            // Filters are fixed: category SPEAKER, brand BROTHER, Enable 'True'.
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
                    // ProductItem takes image, name, formatted HargaOutlet, formatted HargaUser,
                    // colour name and id; an undecodable cached file leaves the bitmap null, but
                    // the item is still added.
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), numberFormat.format(hargaagen).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else
                {
                    // Fallback used only when no cached file exists for this product.
                    PreparedStatement statement1 = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    statement1.setString(1, idproduct);
                    ResultSet resultSet1 = statement1.executeQuery();

                    // Without a tbProduct row the product is skipped entirely.
                    if(resultSet1.next())
                    {
                        String gambarList = resultSet1.getString("GambarList");
                        // activity.bitmap carries over between rows, so it is reset here;
                        // otherwise a product lacking GambarList would show the last product's
                        // image.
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
                        // Added even with a null bitmap, so products without a usable image still
                        // appear.
                        loaded.add(new ProductItem(activity.bitmap,resultSet.getString("NamaProduct"), numberFormat.format(hargaagen).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }

            }
        }
        catch (Exception e)
        {
            // Any failure ends the loop early; whatever is already in loaded is still shown.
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
        // The return value is unused by onPostExecute.
        return null;
    }

    /**
     * Runs on the UI thread before doInBackground.
     */
    protected void onPreExecute() {
        // show the progress bar while the products load
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread once doInBackground has returned, so the shown list may be changed
        // here.
        activity.progressBar.setVisibility(View.GONE);
        // addAll only appends, so the list is emptied first.
        adapter.clear();
        activity.products.addAll(loaded);
        // Each run replaces the adapter and listener set on speakerList by any earlier task.
        activity.speakerList.setAdapter(adapter);
        activity.speakerList.setOnItemClickListener(new LoadBrotherClickListener(this));
    }

}

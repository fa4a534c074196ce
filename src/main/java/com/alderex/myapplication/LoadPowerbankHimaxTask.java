/*
 * Reads the enabled HIMAX powerbanks from the database into the activity's product list and saves
 * each picture as a JPEG on external storage for later runs. The progress bar appears in
 * onPreExecute. doInBackground builds loaded, taking images from a cached file when one exists or
 * else decoding a Base64 column. onPostExecute pushes loaded into activity.items and installs the
 * click listener. Each decoded picture passes through the activity's image and imageData fields.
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

public class LoadPowerbankHimaxTask extends AsyncTask<String, Void, String> {
    /**
     * Uses activity.items as its data, so rows added to that list in onPostExecute appear in the
     * list view.
     */
    ProdukAdapter adapter;
    /**
     * Appended to on the background thread and read only in onPostExecute, after doInBackground
     * returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Loaded from the intent's Email extra and passed along by the click listener. It stays null
     * when the extra is missing.
     */
    final String email;
    final KategoriPowerbank activity;
    final NumberFormat numberFormat;

    public LoadPowerbankHimaxTask(KategoriPowerbank activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        // Comma grouping from the English locale is replaced with dots per row: 3200000.0 gives
        // 3,200,000 and then 3.200.000.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params) {
        File extDir = Environment.getExternalStorageDirectory();
        // Image cache folder, where id H12 is kept as H12.jpg.
        File directory = new File(extDir.toString() + "/Android/Data", "com.waw.app");
        if(!directory.exists())
        {
            directory.mkdirs();
        }
        // With a null connection, createStatement throws inside the try. The exception is printed
        // and the list ends up empty.
        Connection konek = activity.connector.connect();
        Statement statement= null;
        try {
            statement = konek.createStatement();
            // Fixed filters on category, HIMAX brand and enabled flag limit the result to those
            // products.
            String selectKategori = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK' and MerekProduct='HIMAX' and Enable='True'";
            ResultSet resultSetKategori = statement.executeQuery(selectKategori);
            while (resultSetKategori.next()){
                //Mulai dari sini ambil gambar dari folder terakhir update
                double HargaToko = resultSetKategori.getDouble("HargaOutlet");
                double HargaUser = resultSetKategori.getDouble("HargaUser");
                String PathDir = directory.getPath() + File.separator + resultSetKategori.getString("IdProduct")+".jpg";
                File file1 = new File(PathDir);
                // An existing file is trusted for this id and tbProduct is not read. Deleting it
                // forces the image to be fetched again.
                if(file1.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSetKategori.getString("NamaProduct"), numberFormat.format(HargaToko).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), resultSetKategori.getString("NamaWarna"), resultSetKategori.getString("IdProduct")));
                }else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = konek.prepareStatement(query);
                    statement1.setString(1, resultSetKategori.getString("IdProduct"));
                    ResultSet resultSet = statement1.executeQuery();
                    // If tbProduct has no row for this id, the product is dropped from the list.
                    if (resultSet.next()){
                        String gambarList = resultSet.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outTargetFile = new FileOutputStream(file1);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outTargetFile);
                                outTargetFile.flush();
                                outTargetFile.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Still added when the bitmap is null, so the product appears without a
                        // picture.
                        loaded.add(new ProductItem(activity.image, resultSetKategori.getString("NamaProduct"), numberFormat.format(HargaToko).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), resultSetKategori.getString("NamaWarna"), resultSetKategori.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops the loop, but items collected up to that point are still displayed.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (konek != null) {
                try {
                    konek.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The list appears only after every row has been read.
        // Empties the adapter before rows are added, so a rerun does not repeat products.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // Handing over this task gives the listener the activity and the email.
        activity.categoryList.setOnItemClickListener(new PowerbankHimaxItemClickListener(this));
    }
}

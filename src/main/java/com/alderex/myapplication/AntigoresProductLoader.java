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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Background task that fills the antigores list with enabled EVERCOSS rows of category ANTIGORES
 * from ViewProduct. Each product image is cached on external storage under its product id.
 */
public class AntigoresProductLoader extends AsyncTask<String, String, String> {

    final KategoriAntigores activity;
    ProdukAdapter adapter;

    final Intent intent;
    final String email;

    /**
     * English grouping uses commas, and the replaceAll calls below turn them into dots, so a price
     * of 1500000 is shown as "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AntigoresProductLoader(KategoriAntigores activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so clearing the adapter empties that list,
        // and rows added in the background appear once the adapter is attached.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }


    protected String loadProducts(String... f_url) {
        // Drops the results of an earlier run before this run appends.
        adapter.clear();
        // cek apakah sudah ada folder di SD Card
        File extstore = Environment.getExternalStorageDirectory();
        // Images are cached as <IdProduct>.jpg in this folder, which is created only when it is
        // missing.
        File myFile = new File(extstore.toString()+"/Android/Data" , "com.waw.app");
        if (!myFile.exists()) {
            myFile.mkdirs();
        }
        Connection con = activity.antigoresLoader.connect();
        try  {
            Statement sta = con.createStatement();
            String Queryn = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='EVERCOSS' and Enable='True'";

            ResultSet rs = sta.executeQuery(Queryn);
            while (rs.next()) {
                float hargaToko = rs.getFloat("HargaOutlet");
                float hargaUser = rs.getFloat("HargaUser");
                String affectId=rs.getString("IdProduct");
                String gambar = rs.getString("IdProduct") + ".jpg";
                String path_file = myFile.getPath() + File.separator + gambar;
                File imageFile = new File(path_file);
                // A cached file skips the second query. Otherwise the Base64 GambarList is
                // decoded, written as JPEG at quality 100, and reused on later runs.
                if (imageFile.exists()) {
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    activity.products.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String Queryn2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sta2 = con.prepareStatement(Queryn2);
                    sta2.setString(1, affectId);
                    ResultSet rs2 = sta2.executeQuery();

                    // A product with no tbProduct row is left out of the list entirely.
                    if (rs2.next()) {
                        activity.imageBytes = Base64.decode(rs2.getString("GambarList"), 0);
                        activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        // write the bytes in file
                        FileOutputStream fos = new FileOutputStream(imageFile);
                        activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        activity.products.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    @Override
    protected void onPostExecute(String file_url) {
        showProducts(file_url);
    }

    protected void showProducts(String file_url) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread after loading, so the list is attached only once it is filled.
        activity.antigoresListView.setAdapter(adapter);

        activity.antigoresListView.setOnItemClickListener(new GenericProductClickListener(this));


    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

}

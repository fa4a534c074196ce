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
 * Loads enabled ADVAN flashdisk products into activity.products off the UI thread, then attaches
 * the adapter and click handler.
 */
public class FlashdiskLoadTask extends AsyncTask<String, String, String> {

    final Intent intent;
    final ProdukAdvan activity;

    ProdukAdapter adapter;
    /**
     * Locale.ENGLISH groups thousands with commas, which are later swapped for dots: 150000 gives
     * "150,000", then "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final String email;

    public FlashdiskLoadTask(ProdukAdvan context) {
        activity = context;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... args) {
        adapter.clear();
        File SDcardDir = Environment.getExternalStorageDirectory();
        File waw2dir = new File(SDcardDir.toString() + "/Android/Data", "com.waw.app");
        if (!waw2dir.exists()) {
            // The result is not checked. If creation fails, writing a cached image throws and ends
            // the whole load.
            waw2dir.mkdirs();
        }
        Connection con = activity.dataHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                    "MerekProduct='ADVAN' and KategoriProduct='FLASHDISK' and Enable='True'");
            while (rs.next()) {
                float hargaOutlet = rs.getFloat("HargaOutlet");
                float hargaUser = rs.getFloat("HargaUser");
                String idprod = rs.getString("IdProduct");
                // An existing file is reused as it is, so a changed image in the database is not
                // picked up while this file remains.
                String namagambar = rs.getString("IdProduct") + ".jpg";
                String mypath = waw2dir.getPath() + File.separator + namagambar;
                File file = new File(mypath);

                // Product images are cached on storage; missing ones are fetched from the database
                if (file.exists()) {
                    // decodeFile yields null for an unreadable file, and the item is still added
                    // with that null.
                    Bitmap gambarproduct = BitmapFactory.decodeFile(file.getAbsolutePath());
                    activity.products.add(new ProductItem(
                            gambarproduct
                            , rs.getString("NamaProduct")
                            , priceFormat.format(hargaOutlet).replaceAll(",", ".")
                            , priceFormat.format(hargaUser).replaceAll(",", ".")
                            , rs.getString("NamaWarna")
                            , rs.getString("IdProduct")
                    ));
                } else {
                    String qGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtGambar = con.prepareStatement(qGambar);
                    stmtGambar.setString(1, idprod);
                    ResultSet rsGambar = stmtGambar.executeQuery();
                    // A product with no tbProduct row is skipped entirely.
                    if (rsGambar.next()) {
                        String sImage = rsGambar.getString("GambarList");
                        activity.imageBytes = Base64.decode(sImage, Base64.DEFAULT);
                        activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        // Writing the file before adding the item means a failed write adds
                        // nothing and ends the loop. A successful write lets later loads use the
                        // cached file.
                        FileOutputStream out = new FileOutputStream(file);
                        activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        activity.products.add(new ProductItem(
                                activity.image
                                , rs.getString("NamaProduct")
                                , priceFormat.format(hargaOutlet).replaceAll(",", ".")
                                , priceFormat.format(hargaUser).replaceAll(",", ".")
                                , rs.getString("NamaWarna")
                                , rs.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception e) {
            // Rows added before a failure stay in the list, and the result is always null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String file_url) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.productList.setAdapter(adapter);
        // Taps now open details carrying this task's email.
        activity.productList.setOnItemClickListener(new FlashdiskItemClickListener2(this));
    }
}

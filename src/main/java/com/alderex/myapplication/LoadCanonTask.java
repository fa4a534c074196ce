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
 * Loads enabled CANON modems on a background thread and shows them in the activity's product list.
 */
public class LoadCanonTask extends AsyncTask {
    final KategoriModem modem;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat numberFormat;

    public LoadCanonTask(KategoriModem modem) {
        this.modem = modem;
        adapter = new ProdukAdapter(modem, R.layout.posisiproduk, modem.products);
        intent = modem.getIntent();
        // getStringExtra gives null when the launching intent has no "Email" extra, and that null
        // is passed on to DetailProduct.
        email = intent.getStringExtra("Email");
        // Locale.ENGLISH fixes the grouping separator as a comma on every device, which the
        // comma-to-dot price replacement below relies on.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... strings)
    {
        String result = null;
        // mendapatkan lokasi eksternal folder
        File myExternalFile = new File(Environment.getExternalStorageDirectory().toString()+'/'+"Android/"+"Data", "com.waw.app");
        //apabila folder belum ada maka buat
        if (!myExternalFile.exists())
        {//create directory to keep your downloaded file
            myExternalFile.mkdirs();
        }
        Connection con = modem.connector.connect();
        try {
            //BUAT QUERY UNTUK MENAMPILKAN PRODUK KATEGORI MODEM DAN MEREK TERENTU
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and MerekProduct='CANON' and Enable='True'";
            // Enable is matched as the text 'True', and only rows with that value are listed.
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                // The same ID is used both as the cache file name and as the parameter of the
                // image query.
                String IdPro=rs.getString("IdProduct");
                //BUAT NAMA FILE SESUAI DENGAN IDPRODUK NYA
                String imageName = rs.getString("IdProduct") + ".jpg";
                String str = myExternalFile.getPath() + File.separator + imageName;
                //APABILA NAMA FILE GAMBAR DENGAN IDPRODUK SUDAH ADA MAKA
                // TAMPILKAN DATA PRODUK
                File destination = new File(str);
                if (destination.exists()) {
                    // This branch reads the image from disk only, with no second query.
                    Bitmap bitmap = BitmapFactory.decodeFile(destination.getAbsolutePath());
                    // Prices are grouped with commas, then the commas become dots: 1250000 gives
                    // "1,250,000" and then "1.250.000".
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(hargaoutlet).replaceAll(",", "."),
                            numberFormat.format(hargauser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    //APABILA NAMA DATA DENGAN IDPRODUK BELUM ADA DI PONSEL MAKA
                    // LAKUKAN PENGAMBILAN GAMBAR DI DATABASE
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(sql1);
                    stmt1.setString(1, IdPro);
                    ResultSet rs1 = stmt1.executeQuery();
                    // If tbProduct has no row for this ID, the product is left out of the list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        modem.image = null;
                        if (gambarList != null) {
                            modem.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            modem.image = BitmapFactory.decodeByteArray(modem.imageBytes, 0, modem.imageBytes.length);
                        }
                        // The decoded image is written back as a JPEG at quality 100, so the next
                        // load takes the cached branch for this ID.
                        // An image that is missing or will not decode is not cached.
                        if (modem.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(destination);
                                modem.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(modem.image,rs.getString("NamaProduct"),
                                numberFormat.format(hargaoutlet).replaceAll(",",".")
                                ,numberFormat.format(hargauser).replaceAll(",","."),
                                rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure ends the loop, but rows added so far stay and are still shown.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null, and showProducts ignores it.
        return result;
    }
    /**
     * Runs on the UI thread after loading. It hides the progress bar, then binds the filled
     * adapter and the click handler.
     */
    protected void showProducts(String res)
    {
        modem.progressBar.setVisibility(View.GONE);
        adapter.clear();
        modem.products.addAll(loaded);
        modem.productList.setAdapter(adapter);
        modem.productList.setOnItemClickListener(new CanonItemClickListener(this));
    }
    @Override
    protected Object doInBackground(Object[] params) {
        // The execute arguments must be a String[] at runtime, or this cast throws.
        return loadProducts((String[]) params);
    }
    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        modem.progressBar.setVisibility(View.VISIBLE);
    }
}

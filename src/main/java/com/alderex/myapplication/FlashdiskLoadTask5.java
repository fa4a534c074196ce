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
 * Membuat load Produk Flashdisk Oppo
 */
public class FlashdiskLoadTask5 extends AsyncTask {
    /**
     * Raw AsyncTask: loadProducts runs off the UI thread via doInBackground, and showResults runs
     * on the UI thread via onPostExecute.
     */
    final ProdukOppo activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final NumberFormat priceFormat; //Untuk Format Harga
    //Token Login
    final Intent intent;
    final String email;

    public FlashdiskLoadTask5(ProdukOppo activity) {
        this.activity = activity;
        // The adapter wraps activity.productList itself, so rows added to that list appear once
        // showResults attaches the adapter.
        adapter = new ProdukAdapter(this.activity,
                R.layout.posisiproduk, this.activity.productList);

        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        // Locale.ENGLISH makes the grouping separator a comma on any device, so replaceAll(",",
        // ".") gives dot grouping: 1500000f becomes "1,500,000", then "1.500.000".
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    //Untuk Mengambil Query Database
    protected String loadProducts(String... strings) {
        //Cek Folder Apakah Sudah Ada Folder com.waw.app Di Internal Storage Anda
        File externalStorage = Environment.getExternalStorageDirectory();
        File subfolder = new File(externalStorage.toString() + "/Android/Data", "com.waw.app");
        //Jika Belum Ada Bikin Folder Baru Di Local Storage
        if (!subfolder.exists()) {
            subfolder.mkdirs();
        }
        //Lalu Menjalankan Query Seperti Dibawah Akan Isi Productlist Dan Adapter
        Connection conn = activity.connector.connect();
        Statement stmt;
        try {
            stmt = conn.createStatement();
            // Only enabled OPPO rows in category FLASHDISK are listed. Each row's IdProduct also
            // names its cached image file.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='OPPO' and KategoriProduct='FLASHDISK' and Enable='True'");
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double harga = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String fileImage = rs.getString("IdProduct") + ".jpg"; //Untuk Image Namanya Nanti Sesuai Dengan Id Product
                //Deklarasikan Dulu Fileimage Yang Mau Di Buka Di Local Storage
                File fileinfo = new File(subfolder.getPath() + File.separator + fileImage);
                //Cek Apakah Local Storage Terdapat File Yang Ingin Dibuka Itu
                if (fileinfo.exists()) {
                    //Jika Ada,Masukkan Ke ProductItem Dengan Format String Biasa Dan Hargnya Dibuat Jadi Titik Sesuai Desimal
                    //Buka Gambar Bitmap Dengan Format jpg(FileImage)
                    Bitmap bitLoaded = BitmapFactory.decodeFile(fileinfo.getAbsolutePath());
                    loaded.add(new ProductItem(bitLoaded, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(harga).replaceAll(",", "."),rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    //Jika Tidak Ada Gambar Di Local Storage Bikin Query Baru ke tbProduct Di Server Untuk Mengambil Images Productlist
                    final String SQL = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // This query runs only when the image is not cached, so the first load costs
                    // one extra query per product and later loads read the file.
                    PreparedStatement imageStmt = conn.prepareStatement(SQL);
                    imageStmt.setString(1, idProduct);
                    ResultSet imageRs = imageStmt.executeQuery();
                    //Digunakan Untuk Mengambil Gambar Produk Berbentuk Base64
                    if (imageRs.next()) {
                        // If tbProduct has no row for the id, nothing is added and that product is
                        // left out of the list.
                        String gambarList = imageRs.getString("GambarList");
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            //Lalu Gambar Base64 Tadi Di Decode Menjadi Bitmap Agar Bisa Di Isi Ke ProductList Dan Adapter
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        //Simpan Gambar Ke Local Storage Sebagai Jpeg Kualitas 100
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileinfo);
                                // Quality 100 re-encodes the decoded bitmap. The next run reads this file
                                // instead of querying.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(harga).replaceAll(",", "."),rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception stops the remaining rows. Rows already added stay, and showResults
            // still runs.
            ex.printStackTrace(); //Kasih Printexception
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
        return null;
    }

    protected void showResults(String s) {
        //Matikan Loading Screen Dan Membuat Listviewnya Untuk Bisa Di Klik Setelah Query Selesai
        activity.progressBar.setVisibility(View.GONE);
        // Empties the shared productList through the adapter, so running the task again does not
        // duplicate rows.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new FlashdiskItemClickListener13(this));
    }

    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] dummy) {
        // The cast needs the params array itself to be a String[]. An Object[] throws
        // ClassCastException even if it holds strings.
        return loadProducts((String[]) dummy);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResults((String) o);
    }

    @Override
    protected void onPreExecute() {
        //Menyalakan Loading Screen Untuk Loading Produk
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        reportProgress((String[]) progress);
    }
}

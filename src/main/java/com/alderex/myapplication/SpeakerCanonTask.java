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
 * Loads the enabled CANON speakers on a background thread, saving each product image as a file on
 * first sight, then fills the list on the UI thread.
 */
public class SpeakerCanonTask extends AsyncTask{

    final KategoriSpeaker activity;
    /*
     * Konstruktor yang berisi inisialisasi adapter untuk list produk berdasarkan kategori, merek, tipe produk yang nantinya akan dipanggil kembali pada setiap activity,
     * Terdapat juga inisialisasi intent, email dan deklarasi untuk class NumberFormat dengan menggunakan locale ENGLISH. Tujuannya adalah agar separator yang digunakan
     * pada penulisan harga adalah titik. Penggantian separator dari koma menjadi titik juga dilakukan.
    */
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    //Menangkap email yang dikirim dari activity
    final Intent intent;
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which are then swapped for dots, so 1250000
     * prints as "1,250,000" and is shown as "1.250.000" whatever the device locale.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    //Mengambil konteks dari activity, agar bisa dipakai pada proses nantinya
    public SpeakerCanonTask(KategoriSpeaker activity) {
        this.activity = activity;
        productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the launching intent carries no "Email" extra; the value is passed on
        // unchanged to the detail screen.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... param) {
        /*
         * Proses pembuatan folder agar gambar produk yang diambil dari database tersimpan dan mengurangi loading gambar lebih lama kembali.
         * Sehingga gambar produk akan disimpan pada folder utama -> Android/Data -> com.waw.app
         * Untuk gambar yang telah ada tidak akan diambil kembali yang menghabiskan kuota.
         */
        File folder;
        File storage = Environment.getExternalStorageDirectory();
        File dir = new File(storage.toString() + "/Android/Data");
        folder = new File(dir, "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        //Query ke database yang berfungsi untuk mengambil data dari produk lalu akan ditampilkan pada layout
        Connection con = activity.connector.connect();
        String imageQuery;
        try {
            Statement statement = con.createStatement();
            // Brand, category and Enable='True' are fixed in the text, so no parameter is bound
            // and only enabled CANON speakers come back.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SPEAKER' and MerekProduct='CANON' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                // The id also names the saved image, so id "SP01" maps to SP01.jpg in the
                // com.waw.app folder.
                String idProduct = rs.getString("IdProduct");

                //Parsing data gambar yang berbentuk jpg
                String imageName = rs.getString("IdProduct") + ".jpg";
                //Parsing data gambar ke bentuk String
                String path = folder.getPath() + File.separator + imageName;
                //Mengecek apakah data gambar ke bentuk String ada atau tidak
                File file = new File(path);

                //Jika gambar sudah ada maka tinggal ditampilkan sesuai dengan IDProduct atau IDKategori yang sesuai
                if (file.exists()) {
                    // A saved file is reused as is, with no check against the database, so a
                    // changed image appears only after its file is deleted.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                //Jika gambar belum ada maka akan diquery kembali di tempat lain sampai gambar disimpan ke dalam folder di perangkat
                    imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    //Proses query dari tempat lain untuk Speaker
                    PreparedStatement imageStatement = con.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProduct);
                    ResultSet rsImage = imageStatement.executeQuery();
                    // Only the first matching row is used; with no row the product is left out of
                    // the list entirely.
                    if (rsImage.next()) {
                        // GambarList holds Base64 text; the decoded bytes and bitmap are kept in
                        // fields of the activity, not in locals.
                        String gambarList = rsImage.getString("GambarList");
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(file);
                                // Written at JPEG quality 100 before the item is added, so the next run
                                // finds the file and skips this query.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole loop; items added before it stay in the list.
                e.printStackTrace();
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
        // Always null; showProducts receives it but does not read it.
        return null;
    }

    //Menampilkan pada layout list produk untuk kategori speaker dilengkapi juga dengan loading ketika perpindahan dari satu activity ke activity lain
    protected void showProducts (String result){
        // Runs on the UI thread after loading, so the adapter is attached only once the list is
        // filled.
        activity.progressBar.setVisibility(View.GONE);
        // Emptied before any row is appended, so one run lists only the rows of its own query.
        productAdapter.clear();
        activity.products.addAll(loaded);
        activity.speakerList.setAdapter(productAdapter);
        activity.speakerList.setOnItemClickListener(new SpeakerCanonItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // loadProducts does not read the parameters.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}

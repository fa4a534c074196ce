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
 * Loads enabled Toshiba ink products for the activity's product list in the background, then
 * attaches the adapter and the click handler on the UI thread.
 */
public class ToshibaInkLoadTask extends AsyncTask<String, String, String> {

    final ProdukToshiba activity; //Menyimpan activity produkToshiba
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent; //untuk mendapatkan data dari activity yang sebelumnya
    final String email; //Email user

    //Untuk format harga
    final NumberFormat formatter_harga = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ToshibaInkLoadTask(ProdukToshiba activity) { //Constructor untuk menyimpan activitiy ProdukToshiba
        this.activity = activity;
        // The adapter is built over activity.products, the same list showProducts appends to, so
        // rows added there show through this adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Email comes from the intent that opened ProdukToshiba and is passed on unchanged to the
        // detail screen. It is null when that extra is absent.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) { //Method untuk loading data produk

        //bikin direktori baru untuk menyimpan gambar
        File root = Environment.getExternalStorageDirectory();
        // Product images are cached here as one file per product, named after its id: id "A01"
        // becomes "A01.jpg".
        File dir = new File(root.toString()+"/Android/Data", "com.waw.app");

        //kalau belum ada, bikin lagi
        if(!dir.exists()){
            dir.mkdirs();
        }

        //Koneksi ke database untuk ambil data produk
        Connection con = activity.productHelper.getConnection();
        ResultSet rs2;
        // Only rows that match all three text filters exactly are loaded.
        String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='TINTA' and Enable='True'";

        try{
            Statement stmtProduk = con.createStatement();
            ResultSet rsp = stmtProduk.executeQuery(query);

            while(rsp.next()){
                double hOutlet = rsp.getDouble("HargaOutlet");
                double hUser = rsp.getDouble("HargaUser");
                String idProduk = rsp.getString("IdProduct");

                //Cek apakah gambar produk ini tersedia pada disk atau tidak
                String imgName = rsp.getString("IdProduct")+".jpg";
                String filePath = dir.getPath() + File.separator + imgName;
                File imageFile = new File(filePath);

                // A cached file is decoded directly, so the image column is queried only for
                // products that have no file yet.
                if(imageFile.exists()){
                    //kalau sudah ada, load saja gambar dari filePath
                    Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // Prices use English grouping, then commas become dots. For example, 1250000
                    // gives "1,250,000" and then "1.250.000".
                    loaded.add(new ProductItem(bmp,
                            rsp.getString("NamaProduct"),
                            formatter_harga.format(hOutlet).replaceAll(",", "."),
                            formatter_harga.format(hUser).replaceAll(",", "."),
                            rsp.getString("NamaWarna"),
                            rsp.getString("IdProduct")
                    ));
                }else{
                    //kalau belum, bikin baru
                    String strRaihGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement scmd2 = con.prepareStatement(strRaihGambar);
                    scmd2.setString(1, idProduk);
                    rs2 = scmd2.executeQuery();

                    // A product with no matching tbProduct row gets no image and is left out of
                    // the list.
                    if(rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // GambarList holds Base64 text.
                        activity.image = null;
                        if(gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Writing the decoded image back as a JPEG at quality 100 lets the next
                        // load take the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if(activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        //tambah product ke list
                        loaded.add(new ProductItem(activity.image,
                                rsp.getString("NamaProduct"),
                                formatter_harga.format(hOutlet).replaceAll(",", "."),
                                formatter_harga.format(hUser).replaceAll(",", "."),
                                rsp.getString("NamaWarna"),
                                rsp.getString("IdProduct")
                        ));
                    }
                }
            }
        }catch(Exception ex){ex.printStackTrace();}finally{
            // Closing the connection also closes its statements and result sets.
            if(con != null){
                try{
                    con.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is always null, and showProducts does not read it.
        return null;
    }

    protected void updateProgress(String... progress){
        super.onProgressUpdate(progress);
    }

    protected void showProducts(String result) {
        //Untuk menghilangkan progressbar, mengisi data adapter ke dalam listview dan men-setOnItemClickListener
        activity.progressBar.setVisibility(View.GONE);
        //Menghapus isi adapter
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new ToshibaItemClickListener19(this));
    }

    @Override
    protected void onPreExecute() {
        //Memunculkan progressbar
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // This runs off the main thread, so all view updates wait for onPostExecute.
        return loadProducts(params);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}

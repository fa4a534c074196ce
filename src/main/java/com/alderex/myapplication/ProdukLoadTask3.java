/*
 * Loads the enabled VIVO products of category TINTA from the database in the background and shows
 * them in the ProdukVivo activity's list. onPreExecute shows the progress bar, and doInBackground
 * runs loadProducts, which fills the private loaded list. onPostExecute then runs showProducts on
 * the UI thread; it copies that list into activity.produkList, which backs the adapter, and
 * attaches the item click handler. Product images are cached as JPEG files on external storage, so
 * later runs read them from disk instead of the database.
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

public class ProdukLoadTask3 extends AsyncTask<String, String, String>{
    final ProdukVivo activity;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts and read by showProducts after it finishes, which keeps
     * activity.produkList out of the background work.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas, which the later replaceAll turns into dots. For example,
     * 1250000.0 formats as "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProdukLoadTask3(ProdukVivo activity){
        this.activity=activity;
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.produkList);
        // The email is read once from the activity's launch intent; it is null if that intent
        // carried no "Email" extra, and item clicks forward it as it is.
        intent = this.activity.getIntent();
        email =intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args){
        File imageDir=Environment.getExternalStorageDirectory();
        // Images are cached in a com.waw.app folder under Android/Data on external storage. If the
        // folder cannot be made, the later write fails inside its own catch and the item is still
        // listed.
        File dataDir=new File(imageDir.toString()+"/Android/Data","com.waw.app");
        if(!dataDir.exists()){
            dataDir.mkdirs();
        }
        // A null connection makes createStatement throw; the outer catch reports it and the list
        // ends up empty.
        Connection connection=activity.connector.getConnection();

        try{
            Statement getAll = connection.createStatement();
            ResultSet products = getAll.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and KategoriProduct='TINTA' and Enable='True'");
            while(products.next()) {
                double hargaOutlet = products.getDouble("HargaOutlet");
                double hargaUser = products.getDouble("HargaUser");
                String idProduct=products.getString("IdProduct");
                // Each product's image file is named after its IdProduct; for example, product
                // P001 is cached as P001.jpg.
                String namaFile = products.getString("IdProduct") + ".jpg";
                String imagePath = dataDir.getPath() + File.separator + namaFile;
                File imageFile = new File(imagePath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // decodeFile returns null for an unreadable file, and the item is then listed
                    // without an image. The existing file is not replaced.
                    Bitmap bitmap=BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                    loaded.add(new ProductItem(
                            bitmap,
                            products.getString("NamaProduct"),
                            formatter.format(hargaOutlet).replaceAll(",","."),
                            formatter.format(hargaUser).replaceAll(",","."),
                            products.getString("NamaWarna"),
                            products.getString("IdProduct")
                    ));
                }
                else {

                    // Only products without a cached file cost this second query, which fetches
                    // the Base64 image text for one id.
                    String sql="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = connection.prepareStatement(sql);
                    statement.setString(1, idProduct);
                    ResultSet resultSet=statement.executeQuery();
                    // If tbProduct has no row for the id, the product is left out of the list
                    // entirely.
                    if(resultSet.next()){
                        String gambarList = resultSet.getString("GambarList");
                        // Reset first so that a previous product's image is never reused when this
                        // row's GambarList is null or does not decode.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap=BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream outputStream=new FileOutputStream(imageFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not an image was decoded, so a product with no picture
                        // still appears with a null bitmap.
                        loaded.add(new ProductItem(
                                activity.bitmap,
                                products.getString("NamaProduct"),
                                formatter.format(hargaOutlet).replaceAll(",","."),
                                formatter.format(hargaUser).replaceAll(",","."),
                                products.getString("NamaWarna"),
                                products.getString("IdProduct")
                        ));
                    }
                }
            }
        }catch(Exception e){
            // Any SQL or decoding error stops the loop; products collected before the error stay
            // in loaded and are still shown.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(connection != null){
                try{
                    connection.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is unused; showProducts works from the loaded list instead.
        return null;
    }

    protected void showProducts(String args){
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.produkList.addAll(loaded);
        // The adapter was constructed over activity.produkList, so the items just added are what
        // it displays.
        activity.listView.setAdapter(adapter);
        // The listener receives this task so it can reach the activity and the email read in the
        // constructor.
        activity.listView.setOnItemClickListener(new ProdukItemClickListener6(this));
    }

    /**
     * Only forwards to AsyncTask's default handling; this task publishes no progress of its own.
     */
    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String strings) {
        showProducts(strings);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}

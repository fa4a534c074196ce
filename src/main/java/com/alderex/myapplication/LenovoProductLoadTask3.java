/*
 * Loads enabled LENOVO headset products off the UI thread and shows them in the KategoriHeadset
 * list. onPreExecute shows the progress bar, and doInBackground calls loadProducts. loadProducts
 * queries ViewProduct and, for each row, takes the image from a JPEG cache on external storage or
 * else fetches it from tbProduct and writes it to the cache, collecting items in loaded.
 * onPostExecute hands off to showProducts, which hides the bar, moves loaded into
 * headset.productList, sets the adapter and installs LenovoItemClickListener21 to open a product's
 * details.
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

public class LenovoProductLoadTask3 extends AsyncTask {
    ProdukAdapter adapter;
    /**
     * Only loadProducts writes this, on the worker thread, and showProducts reads it on the UI
     * thread after loadProducts has finished. AsyncTask keeps those two steps in that order.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * The English locale makes the grouping separator a comma on every device, and the replaceAll
     * calls below rely on that to produce dots.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final Intent intent;
    final String email;
    final KategoriHeadset headset;

    public LenovoProductLoadTask3(KategoriHeadset headset) {
        this.headset = headset;
        adapter = new ProdukAdapter(headset, R.layout.posisiproduk,headset.productList);
        intent = headset.getIntent();
        // getStringExtra gives null when the activity was started without an Email extra, and the
        // value is forwarded as is to DetailProduct.
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the worker thread and collects rows for headset.productList, the list the adapter was
     * built on. An exception at any row is only printed, and rows added before it stay.
     */
    protected String loadProducts(String... strings) {

        File root = Environment.getExternalStorageDirectory();
        // This is the cache directory <external storage>/Android/Data/com.waw.app, where each
        // product image is kept as <IdProduct>.jpg.
        File rootFile = new File(root.toString() + "/Android/Data", "com.waw.app");
        if(!rootFile.exists()){
            rootFile.mkdirs();
        }
        Connection koneksi = headset.connector.connect();
        try {
            Statement statement = koneksi.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='HEADSET' and MerekProduct='LENOVO' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()){
                double harga1 = resultSet.getDouble("HargaOutlet");
                double harga2 = resultSet.getDouble("HargaUser");
                String idProduct=resultSet.getString("IdProduct");
                String namaFile = resultSet.getString("IdProduct")+".jpg";
                String myImage=rootFile.getPath()+ File.separator+namaFile;
                File imgFile = new File(myImage);
                // use the cached image if present, otherwise load it from the database and cache it
                if (imgFile.exists()){
                    String path=imgFile.getAbsolutePath();
                    // decodeFile gives null for a file it cannot decode. The item is then listed
                    // with a null image, and because the file exists it is not fetched again.
                    Bitmap bitmapnew= BitmapFactory.decodeFile(path);


                    // HargaOutlet is passed before HargaUser. For example, 1250000.0 formats as
                    // 1,250,000 and is shown as 1.250.000.
                    loaded.add(new ProductItem(bitmapnew,
                            resultSet.getString("NamaProduct"),
                            (numberFormat.format(harga1)).replaceAll(",","."),
                            (numberFormat.format(harga2)).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")
                    ));
                }else{
                    String querygambar="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = koneksi.prepareStatement(querygambar);
                    imageStatement.setString(1, idProduct);
                    ResultSet resultSet1= imageStatement.executeQuery();
                    // When tbProduct has no row for this id, the product is left out of the list,
                    // because the add below sits inside this check.
                    if (resultSet1.next()){
                        String gambarList = resultSet1.getString("GambarList");
                        // This is reset for each row so that a null GambarList cannot carry over
                        // the previous product's bitmap. bitmap and imageBytes are activity fields
                        // written here from the worker thread.
                        headset.bitmap = null;
                        if (gambarList != null) {
                            // A string that is not valid Base64 throws here, and the outer catch
                            // then ends the loop for all later rows.
                            headset.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            headset.bitmap = BitmapFactory.decodeByteArray(headset.imageBytes,0,headset.imageBytes.length);
                        }
                        // The bitmap is re-encoded as JPEG at quality 100, so the cache file is a
                        // JPEG whatever format GambarList held.
                        // An image that is missing or will not decode is not cached.
                        if (headset.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                headset.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(headset.bitmap,
                                resultSet.getString("NamaProduct"),
                                (numberFormat.format(harga1)).replaceAll(",","."),
                                (numberFormat.format(harga2)).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")
                        ));

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (koneksi != null){
                try{
                    koneksi.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Items go back through loaded rather than through the return value, so onPostExecute
        // receives null.
        return null;
    }

    /**
     * Runs on the UI thread. The adapter is cleared before productList, the list it was built on,
     * receives this load's items.
     */
    protected void showProducts(String result) {
        headset.progressBar.setVisibility(View.GONE);
        ///reset data
        adapter.clear();
        headset.productList.addAll(loaded);
        headset.listView.setAdapter(adapter);
        headset.listView.setOnItemClickListener(new LenovoItemClickListener21(this));
    }
    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, and showProducts hides the bar
        // again.
        headset.progressBar.setVisibility(View.VISIBLE);
    }
}

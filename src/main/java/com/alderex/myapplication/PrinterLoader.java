/*
 * Loads enabled Lenovo rows with KategoriProduct 'PRINTER' from ViewProduct on a worker thread and
 * shows them in the activity's product list. Each picture comes from a JPEG cached on external
 * storage under the product id. When that file is absent, the picture comes from the Base64
 * GambarList column of tbProduct and is then written to the cache. onPreExecute shows the progress
 * bar and doInBackground fills loaded. onPostExecute hides the bar, adds loaded to
 * activity.products and attaches the click listener.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Task untuk menampilkan tipe produk
public class PrinterLoader extends AsyncTask<String, String, String> {


    final ProdukLenovo activity;
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread and read only in onPostExecute, which AsyncTask runs after
     * doInBackground returns, so no locking is needed.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the intent that started the activity and forwarded by the click listener; null
     * when that intent has no Email extra.
     */
    final String email;
    public PrinterLoader(ProdukLenovo context) {
        activity = context;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Called from doInBackground. args are ignored and the result is always null, so the outcome
     * lives only in loaded. An exception stops the loop but keeps the items collected before it.
     */
    protected String loadProducts(String... args) {

        // English grouping uses commas, which replaceAll turns into dots: 1500000.0 gives
        // "1,500,000", then "1.500.000", while 1234.5 gives "1.234.5".
        final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

        // ========Mengecek Gambar pada External Storage========
        File sd = Environment.getExternalStorageDirectory();
        // If the folder cannot be created, the later FileOutputStream throws an IOException that
        // the inner catch handles, and the item is still listed.
        File dest = new File(sd.toString() + "/Android/Data" , "com.waw.app");
        if(!dest.exists()) {
            dest.mkdirs();
        }


        // If connect returns null, createStatement throws, the outer catch logs it, finally skips
        // close, and nothing is listed.
        Connection conn1 = activity.productHelper.connect();
        try {
            ResultSet rs1 = conn1.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LENOVO' and KategoriProduct='PRINTER' and Enable='True'");
            while (rs1.next()) {
                double outletPrice = rs1.getDouble("HargaOutlet");
                double userPrice = rs1.getDouble("HargaUser");
                String productId = rs1.getString("IdProduct");
                String fileName = rs1.getString("IdProduct") + ".jpg";
                String filePath = dest.getPath() + File.separator + fileName;
                File imageFile = new File(filePath);
                // decodeFile returns null for a file it cannot read; the item is then listed
                // without a picture and the file is left as is.
                if (imageFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, rs1.getString("NamaProduct"), formatter.format(outletPrice).replaceAll(",", "."), formatter.format(userPrice).replaceAll(",", "."), rs1.getString("NamaWarna"), rs1.getString("IdProduct")));
                } else {
                    //========Selesai dan Load Gambar Jika Belum Ada=======
                    PreparedStatement imageStatement = conn1.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, productId);
                    ResultSet result1 = imageStatement.executeQuery();
                    // With no matching tbProduct row, the product is not added to loaded at all.
                    if (result1.next()) {
                        String gambarList = result1.getString("GambarList");
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                // Re-encodes at JPEG quality 100, so the cache holds a new
                                // encoding rather than the stored bytes.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs1.getString("NamaProduct"), formatter.format(outletPrice).replaceAll(",", "."), formatter.format(userPrice).replaceAll(",", "."), rs1.getString("NamaWarna"), rs1.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Only logged; onPostExecute still runs and shows whatever reached loaded.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn1 != null) {
                try {
                    conn1.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the adapter before refilling; rows are then added to activity.products, the list
        // the adapter was built on.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // A new listener per run, bound to this loader, so the email passed on is the one this
        // task captured; it replaces any earlier listener.
        activity.productList.setOnItemClickListener(new PrinterItemClickListener9(this));
    }

    protected void updateProgress(String... progress) {
        // Calls AsyncTask's own version, not this class's override, so nothing recurses back
        // through onProgressUpdate.
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... strings) {
        return  loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground returns; AsyncTask skips it if the task was
        // cancelled.
        showProducts(result);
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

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
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Background task that loads the enabled APPLE products of the VRGLASSES category into
 * activity.products and binds them on the UI thread.
 */
public class AppleProductLoader4 extends AsyncTask {

    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AppleProductLoader4(KategoriVrglasses activity) {
        this.activity = activity;
        // The adapter shares activity.products, so rows added during loading show up once it is
        // set on the list.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... opt) {
        // Clears the shared list through the adapter, so rows from an earlier load are dropped
        // first.
        adapter.clear();

        File ext = Environment.getExternalStorageDirectory();
        // Images are cached in this folder as <IdProduct>.jpg. A file found here replaces the
        // tbProduct image query.
        File file = new File(ext.toString()+"/Android/Data","com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }
        Connection con = activity.helper.connect();
        try {
            ResultSet productList = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='VRGLASSES' and MerekProduct='APPLE' and Enable='True'");
            while (productList.next()){
                float priceStore = productList.getFloat("HargaOutlet");
                float priceUser = productList.getFloat("HargaUser");

                String extImageStore = productList.getString("IdProduct");
                String extOutput = productList.getString("IdProduct")+".jpg";
                // For example, IdProduct "P9" gives <external
                // storage>/Android/Data/com.waw.app/P9.jpg.
                String outPath = file.getPath() + File.separator + extOutput;
                File outFile = new File(outPath);
                if(outFile.exists()){
                    Bitmap imgStore = BitmapFactory.decodeFile(outFile.getAbsolutePath());
                    // English grouping commas are swapped for dots: 3200000 becomes "3,200,000"
                    // and then "3.200.000".
                    activity.products.add(new ProductItem(imgStore,productList.getString("NamaProduct"), formatter.format(priceStore).replaceAll(",","."),
                            formatter.format(priceUser).replaceAll(",",".") , productList.getString("NamaWarna"), productList.getString("IdProduct")));
                }
                else{
                    String queryImageStore = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stm = con.prepareStatement(queryImageStore);
                    stm.setString(1, extImageStore);
                    ResultSet rs = stm.executeQuery();
                    // No tbProduct row means no list entry for this product.
                    if (rs.next()){
                        // GambarList holds Base64 text. The decoded image is stored as a
                        // quality-100 JPEG, so later loads use the file.
                        activity.imageBytes = Base64.decode(rs.getString("GambarList"), Base64.DEFAULT);
                        activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);

                        //save image ke SDCard
                        FileOutputStream fos = new FileOutputStream(outFile);
                        activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                        activity.products.add(new ProductItem(activity.bitmap,productList.getString("NamaProduct"),formatter.format(priceStore).replaceAll(",","."),formatter.format(priceUser).replaceAll(",",".") , productList.getString("NamaWarna"), productList.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, and rows added before it remain and are displayed.
            e.printStackTrace();
        }

        // Always null; bindResults ignores it.
        return null;
    }

    protected void bindResults(String output) {
        // Runs on the UI thread after loadProducts returns.
        activity.progressBar.setVisibility(View.GONE);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new AppleItemClickListener10(this));
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        bindResults((String) result);
    }
}

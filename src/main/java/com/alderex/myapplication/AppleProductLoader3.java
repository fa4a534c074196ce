/*
 * Fetches the enabled APPLE smartphones from ViewProduct on a background thread and shows them in
 * the activity's product list. onPreExecute shows the loading view. doInBackground builds
 * ProductItem rows in the loaded list, taking each image from a JPEG cache on external storage or,
 * when no file exists, from tbProduct's Base64 GambarList column. onPostExecute then moves the
 * rows into activity.products, attaches the adapter and installs AppleItemClickListener9. While
 * the worker runs it writes the activity's bitmap and imageBytes fields.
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

public class AppleProductLoader3 extends AsyncTask<String, Void,String> {
    final KategoriSmartphone activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * Formats with comma grouping, and each result then has its commas turned into dots, so
     * 2500000.0 becomes "2,500,000" and then "2.500.000".
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Filled on the worker thread and read only in onPostExecute, so this class changes
     * activity.products only from the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AppleProductLoader3(KategoriSmartphone activity) {
        this.activity = activity;
        // Built around activity.products, the list that onPostExecute appends to before it
        // attaches this adapter to the list view.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent= activity.getIntent();
        // Null when the activity was started without an Email extra; the value is passed on
        // unchanged to DetailProduct.
        email=intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... strings) {
        File rootData = Environment.getExternalStorageDirectory();
        // All five loaders use this same directory and name files by IdProduct, so an image cached
        // by one loader is reused by the others.
        File dir = new File(rootData.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try below, so nothing is loaded
        // and the list stays empty.
        Connection con = activity.connector.getConnection();
        String query = "select IdProduct,NamaProduct,KategoriProduct," +
                "MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct" +
                " where KategoriProduct='SMARTPHONE' and MerekProduct='APPLE' and Enable='True'";

        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);

            while (rs.next()) {
                // getDouble gives 0 for a NULL price, which is then shown as "0".
                double Harga = rs.getDouble("HargaOutlet");
                double HargaMember = rs.getDouble("HargaUser");
                String IDPro = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String fullPath=dir.getPath()+File.separator+fileName;
                File file = new File(fullPath);
                // Product images are cached on external storage; load from the database only when missing
                if (file.exists()) {
                    // A corrupt cached file decodes to null; the row is listed without an image
                    // and the file is not rewritten.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"),
                            numberFormat.format(Harga).replaceAll(",","."), numberFormat.format(HargaMember).replaceAll(",","."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // Reached only for rows with no cached file, so a first load costs one extra
                    // query per product; a product that has no tbProduct row is left out of the
                    // list entirely.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(imageQuery);
                    stmt2.setString(1, IDPro);
                    ResultSet imageRs = stmt2.executeQuery();
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset for each row because the decoded image travels through the shared
                        // activity.bitmap field; without this, a row whose GambarList is null
                        // would reuse the previous row's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // A null bitmap here is not cached, and the row is still added.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(Harga).replaceAll(",","."), numberFormat.format(HargaMember).replaceAll(",","."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch(Exception ex){
            // Any SQL failure ends the loop early; rows already in loaded are still shown by
            // onPostExecute.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(con != null){
                try{
                    con.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is always null; onPostExecute ignores its argument and reads loaded instead.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts; onPostExecute hides the view again.
        activity.loadingView.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onPostExecute(String s) {
        activity.loadingView.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The listener reads activity and email through this task, so the task stays referenced
        // for as long as the listener is set.
        activity.productListView.setOnItemClickListener(new AppleItemClickListener9(AppleProductLoader3.this));
    }
}

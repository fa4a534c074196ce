/*
 * Loads the enabled SAMSUNG products of category TASLAPTOP into the list on KategoriTaslaptop and
 * makes each row open DetailProduct. onPreExecute shows the progress bar. doInBackground runs
 * loadProducts off the UI thread to build the loaded list, and onPostExecute hands it to
 * showProducts. Images come from a JPEG cache on external storage named by IdProduct, or else from
 * a Base64 column in tbProduct, decoded via the activity's shared bitmap and imageBytes fields.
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

public class SamsungProductLoader6 extends AsyncTask {

    /**
     * Supplies the connector, progress bar, list view and products list, and lets the click
     * listener start DetailProduct.
     */
    final KategoriTaslaptop activity;

    public SamsungProductLoader6(KategoriTaslaptop activity){
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into activity.products only in showProducts, so this
     * task alters the adapter's list only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the Email extra of the intent that started the activity, and forwarded to
     * DetailProduct by the click listener.
     */
    final String email;

    protected String loadProducts(String... param) {
        // Commas from English grouping are replaced by dots below: 2750000.0 formats as 2,750,000
        // and is stored as 2.750.000.
        final NumberFormat FORMAT = NumberFormat.getNumberInstance(Locale.ENGLISH);
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A null connection makes createStatement throw a NullPointerException, which the catch
        // below handles, leaving the list empty.
        Connection con= this.activity.connector.connect();

        try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TASLAPTOP' and MerekProduct='SAMSUNG' and Enable='True'");
            while (rs.next()) {
                double hargaUser = rs.getDouble("HargaUser");
                double hargaToko = rs.getDouble("HargaOutlet");
                String ID = rs.getString("IdProduct");

                String fileName = rs.getString("IdProduct") + ".jpg";
                String filePath = file.getPath() + File.separator + fileName;
                File imageFile = new File(filePath);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), FORMAT.format(hargaToko).replaceAll(",","."), FORMAT.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {

                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement st = con.prepareStatement(query);
                    st.setString(1, ID);
                    ResultSet resultSet = st.executeQuery();
                    // A product lacking a tbProduct row is not added to the list.
                    if (resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Cleared first so that a product whose GambarList is null gets a null
                        // bitmap, not the previous product's image.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // The file is written before the row is added, so the next run reads it
                        // instead of querying again.
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(this.activity.bitmap, rs.getString("NamaProduct"), FORMAT.format(hargaToko).replaceAll(",","."), FORMAT.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, yet rows already added to loaded are still displayed by
            // showProducts.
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
        // Always null; showProducts takes it but does not use it.
        return null;
    }

    protected void showProducts(String param) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Clears the adapter, which was built over activity.products, before loaded is appended to
        // that list and the adapter is set on laptopList.
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.laptopList.setAdapter(adapter);
        // The listener keeps this task so that a click can reach the activity and the email.
        this.activity.laptopList.setOnItemClickListener(new SamsungItemClickListener14(SamsungProductLoader6.this));
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object param) {
        showProducts((String)param);
    }
}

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
 * Loads enabled TOSHIBA rows of category TABLET into activity.products and caches each picture as
 * a JPEG on external storage.
 */
public class TabletProductTask extends AsyncTask {
    final ProdukToshiba activity;         // Reference to the parent activity
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which are later swapped for dots: 1500000 becomes "1,500,000",
     * then "1.500.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);


    public TabletProductTask(ProdukToshiba activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added to that list are what the list
        // view shows.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // Null when the intent has no "Email" extra. It is passed on unchanged to the detail
        // screen.
        this.email = this.intent.getStringExtra("Email");
    }

    /**
     * This method runs in background thread and loads the products
     * from the database. Mind that you can not directly access any View
     * from this method.
     */
    protected String loadProducts(String... args) {
        // local picture cache directory
        File sdFile = Environment.getExternalStorageDirectory();
        File dir = new File(sdFile.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Connection conn = TabletProductTask.this.activity.productHelper.getConnection();

        try {
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='TOSHIBA' and KategoriProduct='TABLET' and Enable='True'");

            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String IdP = rs.getString("IdProduct");

                //CHECK PICTURE LOCAL
                String FileName = rs.getString("IdProduct") + ".jpg";
                // There is one cache file per product id: id "A12" maps to
                // ".../com.waw.app/A12.jpg".
                String FilePath = dir.getPath() + File.separator + FileName;
                File file = new File(FilePath);

                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    String Hrgdot = nf.format(hargaOutlet).replaceAll(",", ".");
                    String onl = nf.format(hargaUser).replaceAll(",", ".");
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), Hrgdot, onl, rs.getString("NamaWarna"), rs.getString("IdProduct")));}

                    //GAMBAR KOSONG
                    else {
                        String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                        PreparedStatement stmt2 = conn.prepareStatement(sql);
                        stmt2.setString(1, IdP);
                        ResultSet rs2 = stmt2.executeQuery();
                        // With no matching tbProduct row, the product is left out of the list.
                        if (rs2.next()) {
                            // These shared activity fields are overwritten by every row that takes
                            // this branch.
                            String gambarList = rs2.getString("GambarList");
                            TabletProductTask.this.activity.image = null;
                            if (gambarList != null) {
                                TabletProductTask.this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                TabletProductTask.this.activity.image = BitmapFactory.decodeByteArray(TabletProductTask.this.activity.imageBytes, 0, TabletProductTask.this.activity.imageBytes.length);
                            }

                            // An image that is missing or will not decode is not cached.
                            if (TabletProductTask.this.activity.image != null) {
                                try {
                                    FileOutputStream out = new FileOutputStream(file);
                                    // Once this file is written, the next run finds it and skips this query.
                                    TabletProductTask.this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }

                        String Hrgdot = nf.format(hargaOutlet).replaceAll(",", ".");
                        String onl = nf.format(hargaUser).replaceAll(",", ".");
                        loaded.add(new ProductItem(TabletProductTask.this.activity.image, rs.getString("NamaProduct"), Hrgdot, onl, rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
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
        // Always null; showProducts does not read it.
        return null;
    }

    /**
     * This method runs on a main thread and further processes the products loaded
     * in the background.
     */
    protected void showProducts(String args) {
        TabletProductTask.this.activity.progressBar.setVisibility(View.GONE);
        // Clearing through the adapter also empties activity.products, so a rerun does not
        // duplicate rows.
        this.adapter.clear();
        TabletProductTask.this.activity.products.addAll(loaded);
        TabletProductTask.this.activity.productList.setAdapter(this.adapter);
        TabletProductTask.this.activity.productList.setOnItemClickListener(new TabletItemClickListener15(this));
    }

    /**
     * Called from onProgressUpdate() on the GUI thread. Keep in mind that
     * this method runs on the GUI thread, so only execute code here that doesn't
     * take too long.
     */
    protected void reportProgress(String... args) {
        super.onProgressUpdate(args);
    }

    /**
     * Everything that needs to happen before you load the products must be
     * implemented in this method. This method can access the GUI thread.
     */
    protected void onPreExecute() {
        // Hidden again in showProducts once loading ends.
        TabletProductTask.this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return this.loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.showProducts((String) o);

    }

    @Override
    protected void onProgressUpdate(Object[] objects) {
        this.reportProgress((String[]) objects);
    }
}

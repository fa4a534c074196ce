/*
 * Loads the enabled SAMSUNG products of the MODEM category into the ProdukSamsung list.
 * onPreExecute shows the progress bar, and doInBackground queries the database off the UI thread,
 * collecting ProductItem entries in loaded. onPostExecute then hands over to showResults, which
 * fills the list and wires taps to the detail screen. Each picture comes from a JPEG cache on
 * external storage, or else from a Base64 database column whose decoded image is then cached.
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

public class ModemLoadTask3 extends AsyncTask<String, String, String> {
    final ProdukSamsung activity;
    ProdukAdapter adapter;
    /**
     * Written only by doInBackground and read only by showResults, so the background thread never
     * touches the activity's productList.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * English grouping inserts commas, which the loop turns into dots: 2500000.0 formats as
     * "2,500,000" and is listed as "2.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter is built over the activity's productList. email is the "Email" extra of the
     * intent that started the activity, or null if none was sent.
     */
    public ModemLoadTask3(ProdukSamsung activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File rootPath = Environment.getExternalStorageDirectory();
        // Pictures are cached here as "<IdProduct>.jpg".
        File path = new File(rootPath.toString() + "/Android/Data", "com.waw.app");
        if (!path.exists()) {
            path.mkdirs();
        }

        // If getConnection returns null, createStatement throws inside the try and the catch logs
        // it. The finally then skips close, and nothing is listed.
        Connection con = activity.dbHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rstGambar = null;
            // Rows are added in the order the database returns them, and that becomes the list
            // order.
            ResultSet rst = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SAMSUNG' and KategoriProduct='MODEM' and Enable='True'");
            while (rst.next()) {
                double hargaUser, HargaOutlet;
                String IdProduct;
                HargaOutlet = rst.getDouble("HargaOutlet");
                hargaUser = rst.getDouble("HargaUser");
                IdProduct = rst.getString("IdProduct");
                String picname = rst.getString("IdProduct") + ".jpg";
                String picPath = path.getPath() + File.separator + picname;
                File newFile = new File(picPath);
                // Use the cached image if present, else load it from the database and cache it
                if (newFile.exists()) {
                    // decodeFile returns null for a file it cannot decode, and the item is then
                    // listed without a picture.
                    Bitmap productBitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                    loaded.add(new ProductItem(productBitmap,
                            rst.getString("NamaProduct"),
                            numberFormat.format(HargaOutlet).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."), rst.getString("NamaWarna"), rst.getString("IdProduct")));
                } else {
                    String request = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtGambar = con.prepareStatement(request);
                    stmtGambar.setString(1, IdProduct);
                    rstGambar = stmtGambar.executeQuery();
                    // A product with no tbProduct row is left out of the list. One whose
                    // GambarList is null is listed without a picture.
                    if (rstGambar.next()) {
                        String gambarList = rstGambar.getString("GambarList");
                        // This row's image passes through the activity's productBitmap and
                        // imageBytes fields. The reset stops the previous row's picture from being
                        // reused when GambarList is null.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(newFile);
                                // Quality 100 keeps JPEG loss to the minimum. On later runs the
                                // file is read back by the cached branch.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap,
                                rst.getString("NamaProduct"),
                                numberFormat.format(HargaOutlet).replaceAll(",","."),
                                numberFormat.format(hargaUser).replaceAll(",","."), rst.getString("NamaWarna"), rst.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // A failure ends the loop early, but items already in loaded stay and are shown by
            // showResults.
            ex.printStackTrace();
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
        // onPostExecute ignores this value and reads loaded instead.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs before doInBackground starts; showResults hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        showResults(s);
    }

    /**
     * Runs on the UI thread. The adapter is cleared before loaded is appended to productList and
     * set afterwards, so the ListView reads the filled list. The listener gets this task so it can
     * reach the activity and email.
     */
    protected void showResults(String string) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new ModemItemClickListener14(ModemLoadTask3.this));
    }

    @Override
    protected void onProgressUpdate(String... text) {
        super.onProgressUpdate(text);
    }
}

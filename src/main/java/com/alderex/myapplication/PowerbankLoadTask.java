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
 * Loads every enabled POWERBANK product off the UI thread. Each product image is cached on
 * external storage as IdProduct.jpg, and the rows are shown in the activity's list.
 */
public class PowerbankLoadTask extends AsyncTask{
    /**
     * ENGLISH grouping uses commas, which are then swapped for dots. For example, 1250000 becomes
     * "1,250,000" and then "1.250.000".
     */
    final NumberFormat formatDollar = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriPowerbank activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    public PowerbankLoadTask(KategoriPowerbank activity) {
        this.activity = activity;
        // these depend on the activity, so they are set after it
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        // Emptied before loading so a repeat run does not stack rows on top of the previous ones.
        adapter.clear();

        File sdCardRoot = Environment.getExternalStorageDirectory();
        File myDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        // Created once; later runs reuse the same cache directory.
        if(!myDir.exists()) {
            myDir.mkdirs();
        }

        Connection connection = activity.adapter.getConnection();
        try {
            // Only rows with Enable='True' are listed. There is no ORDER BY, so row order is
            // whatever the database returns.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK'" +
                    " and Enable='True'");
            while(resultSet.next()) {
                float harga = resultSet.getFloat("HargaOutlet");
                float hargauser = resultSet.getFloat("HargaUser");
                String getid = resultSet.getString("IdProduct");

                // Keyed by IdProduct, so once a file exists it is reused and later changes to
                // GambarList are not picked up.
                String fname = resultSet.getString("IdProduct") + ".jpg";

                File file = new File (myDir.getPath() + File.separator + fname);

                // use the cached image if present, else fetch it from the database and cache it
                if(file.exists ()) {
                    Bitmap abc = BitmapFactory.decodeFile(file.getAbsolutePath());
                    activity.items.add(new ProductItem(abc, resultSet.getString("NamaProduct"),
                            formatDollar.format(harga).replaceAll(",","."), formatDollar.format(hargauser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));

                } else {
                    String cariGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt = connection.prepareStatement(cariGambar);
                    stmt.setString(1, getid);
                    ResultSet rs = stmt.executeQuery();
                    // A product with no tbProduct row gets no list item at all.
                    if (rs.next()){
                        // GambarList holds Base64 text. The decoded bytes and bitmap are also left
                        // on the activity.
                        activity.imageData = Base64.decode(rs.getString("GambarList"), Base64.DEFAULT);
                        activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        FileOutputStream out = new FileOutputStream(file);
                        activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();

                        activity.items.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),
                                formatDollar.format(harga).replaceAll(",", "."), formatDollar.format(hargauser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception e) {
            // Any failure stops the loop. Rows added so far stay, and the list is still bound in
            // onPostExecute.
            e.printStackTrace();


        }
        // Always null; showProducts ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread after loading. It hides the progress bar, binds the filled adapter and
     * wires row taps.
     */
    protected void showProducts(String state) {
        activity.progressBar.setVisibility(View.GONE);
        activity.categoryList.setAdapter(adapter);
        activity.categoryList.setOnItemClickListener(new PowerbankItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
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

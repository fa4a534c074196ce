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
 * Loads enabled DELL earphones into the activity's product list, and caches each product photo as
 * a JPEG file named after its IdProduct.
 */
public class DellProductTask3 extends AsyncTask<String, String, String> {
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final KategoriEarphone activity;
    final NumberFormat priceFormat;

    public DellProductTask3(KategoriEarphone activity) {
        super();
        this.activity = activity;
        this.adapter = new ProdukAdapter(
                this.activity, R.layout.posisiproduk, this.activity.productList);
        this.intent = activity.getIntent();
        // This is null when the launching intent has no "Email" extra, and it is passed on
        // unchanged to the detail screen.
        this.email = this.intent.getStringExtra("Email");
        // ENGLISH uses "," for grouping, which the loop turns into "."; for example, 1500000
        // formats as "1,500,000" and is shown as "1.500.000".
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Create image folder
        // -------------------------------------------------------------------------------
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) { dir.mkdirs(); }

        // Fetch product from data source
        // -------------------------------------------------------------------------------

        // Get connection
        Connection conn = this.activity.connector.getConnection();

        // Query the data
        try {
            // Any exception after this point ends the whole loop. Rows added before it stay, and
            // onPostExecute still shows them.
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='EARPHONE' and MerekProduct='DELL' and Enable='True'");
            while (rs.next()) {
                // hargaOutlet holds the HargaOutlet column and hargaUser holds HargaUser;
                // ProductItem receives them in that order.
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                // Load photo product, from the cached file when present
                // ---------------------------------------------------------------------------
                String dbImageName = (rs.getString("IdProduct")) + ".jpg";
                // The file name comes from the product id alone, so while the file exists a photo
                // changed in tbProduct is not picked up.
                String dbImagePath = dir.getPath() + File.separator + dbImageName;
                File dbImage = new File(dbImagePath);
                if (dbImage.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(dbImage.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap,
                            rs.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));
                } else {
                    // Only products without a cached file need this second query. A product with
                    // no tbProduct row is left out of the list.
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = conn.prepareStatement(sql);
                    st2.setString(1, id);
                    ResultSet rs2 = st2.executeQuery();

                    if (rs2.next()) {
                        // Get product photo
                        // ---------------------------------------------------------------------------

                        // Get image
                        String gambarList = rs2.getString("GambarList");
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // Write to directory
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(dbImage);
                                // The photo is written at quality 100 so that the next run reads it from
                                // disk instead of the database.
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Create the product
                        // Add the product to the list
                        loaded.add(new ProductItem(
                                this.activity.bitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")
                        ));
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

        return null;
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE); // Show progress bar
    }

    @Override
    protected void onPostExecute(String s) {
        this.activity.progressBar.setVisibility(View.GONE); // Stop progress
        // The adapter is emptied before the loaded rows are added, so running again does not add a
        // second copy of the list.
        this.adapter.clear();
        this.activity.productList.addAll(loaded);
        this.activity.listView.setAdapter(this.adapter);
        // The listener takes this task to reach its activity and email.
        this.activity.listView.setOnItemClickListener(new DellItemClickListener16(this));
    }
}

/*
 * Fetches one brand's enabled headsets in the background and lists them on a KategoriHeadset
 * screen. onPreExecute shows the progress bar; doInBackground runs loadProducts, which fills
 * loaded from ViewProduct and reads images from cached files or from tbProduct; onPostExecute runs
 * showProducts on the UI thread to hide the bar and attach the adapter. Image decoding passes
 * through the screen's bitmap and imageBytes fields, which every row overwrites.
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

/**
 * Loads enabled ADVAN headsets off the UI thread, then puts them into the KategoriHeadset list.
 * Each product image is cached as a JPEG file named after its IdProduct.
 */
public class AdvanHeadsetTask extends AsyncTask {
    /**
     * Owning screen; supplies the connector, list view, progress bar, productList and the shared
     * image fields.
     */
    final KategoriHeadset kategoriHeadset;
    final Intent intent;
    final String email;
    /**
     * Wraps kategoriHeadset.productList, so items appended to that list are the rows the adapter
     * renders.
     */
    ProdukAdapter posisiproduk;
    /**
     * Comma grouping from ENGLISH is later replaced with dots, e.g. 250000.0 gives "250,000" and
     * then "250.000".
     */
    final NumberFormat formatter;
    /**
     * Written only in loadProducts and copied out in showProducts once loading has finished;
     * partial results survive an exception.
     */
    final List<ProductItem> loaded = new ArrayList<ProductItem>();

    public AdvanHeadsetTask(KategoriHeadset kategoriHeadset) {
        this.kategoriHeadset = kategoriHeadset;
        posisiproduk = new ProdukAdapter(kategoriHeadset,R.layout.posisiproduk,kategoriHeadset.productList);
        intent = kategoriHeadset.getIntent();
        // Null if the launching intent carries no "Email" extra; handed unchanged to the click
        // listener.
        email = intent.getStringExtra("Email");
        formatter=NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * The varargs are not read and null is always returned; output is left in loaded.
     */
    protected String loadProducts(String... strings) {
        double hargaToko, hargaUser;
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Connection connection = kategoriHeadset.connector.connect();
        String query;
        try {
            Statement stmt = connection.createStatement();
            // Reads only enabled HEADSET rows of the brand named in the query; both prices are
            // read as doubles so they can be formatted.
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='HEADSET' and MerekProduct='ADVAN' and Enable='True'");

            while (rs.next()) {
                hargaToko=rs.getDouble("HargaOutlet");
                hargaUser=rs.getDouble("HargaUser");
                String idp=rs.getString("IdProduct");
                String nama= rs.getString("IdProduct")+".jpg";
                String path =dir.getPath()+File.separator+nama;
                File ifile = new File(path);
                // A cached file avoids the second query; if decodeFile cannot read it, the item is
                // still added with a null image.
                if(ifile.exists())
                {
                    Bitmap bmp = BitmapFactory.decodeFile(ifile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, rs.getString("NamaProduct"), formatter.format(hargaToko).replaceAll(",","."), formatter.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = connection.prepareStatement(query);
                    stmt1.setString(1, idp);
                    ResultSet rs1 = stmt1.executeQuery();
                    // A product with no tbProduct row produces no item and does not appear in the
                    // list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared per row so a product whose GambarList is null gets no image
                        // rather than the previous one. A malformed Base64 string throws
                        // IllegalArgumentException and ends the loop at the outer catch.
                        kategoriHeadset.bitmap = null;
                        if (gambarList != null) {
                            kategoriHeadset.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriHeadset.bitmap = BitmapFactory.decodeByteArray(kategoriHeadset.imageBytes, 0, kategoriHeadset.imageBytes.length);
                        }
                        // Writing the image at JPEG quality 100 lets later runs take the cached
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (kategoriHeadset.bitmap != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(ifile);
                                kategoriHeadset.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(kategoriHeadset.bitmap, rs.getString("NamaProduct"), formatter.format(hargaToko).replaceAll(",","."), formatter.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                    // Closed after each row, which also closes rs1, so prepared statements do not
                    // pile up on the connection during the loop.
                    stmt1.close();
                }
            }
        } catch (Exception er) {
            // A failure on any row stops the loop; rows already in loaded are still shown.
            er.printStackTrace();
        } finally {
            try {
                if (connection != null) {
                    // Closing the connection also releases the outer stmt and rs.
                    connection.close();
                }
            } catch (Exception closeEr) {
                closeEr.printStackTrace();
            }
        }
        return null;
    }

    protected void showProducts(String s) {
        kategoriHeadset.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread after loading, so the adapter is attached only once the list is
        // filled. The adapter is emptied first, so a repeated run does not append to earlier
        // results.
        posisiproduk.clear();
        kategoriHeadset.productList.addAll(loaded);
        kategoriHeadset.listView.setAdapter(posisiproduk);
        // The listener holds this task so each tap can forward the email read at construction.
        kategoriHeadset.listView.setOnItemClickListener(new AdvanHeadsetClickListener(AdvanHeadsetTask.this));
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
        kategoriHeadset.progressBar.setVisibility(View.VISIBLE);
    }
}

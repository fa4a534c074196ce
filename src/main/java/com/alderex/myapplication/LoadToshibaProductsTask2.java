/*
 * Loads the products of category PONSEL and brand TOSHIBA whose Enable is 'True' from ViewProduct,
 * gives each one an image, and shows them in the activity's list. The flow is fixed by AsyncTask.
 * onPreExecute shows the progress bar. doInBackground runs loadProducts on a worker thread, which
 * collects rows into loaded. onPostExecute runs showProducts on the UI thread, which copies them
 * into ponsel.items and sets the adapter and ToshibaItemClickListener8. Images come from a JPEG
 * file named by product id on external storage, or else from tbProduct as Base64 text, which is
 * decoded through the shared ponsel.image and ponsel.imageData fields and then written to that
 * file.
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

public class LoadToshibaProductsTask2 extends AsyncTask {
    final KategoriPonsel ponsel;
    ProdukAdapter adapter;
    /**
     * Holds rows built off the UI thread until showProducts appends them to ponsel.items.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the "Email" extra of the activity's intent; the click listener forwards it to
     * DetailProduct.
     */
    final String email;
    /**
     * Grouping commas become dots when prices are stored, so 2500000.0 gives "2,500,000" and then
     * "2.500.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadToshibaProductsTask2(KategoriPonsel ponsel) {
        this.ponsel = ponsel;
        // The adapter is backed by ponsel.items, so rows added after loading appear once
        // showProducts sets it on the list.
        adapter = new ProdukAdapter(ponsel,R.layout.posisiproduk,ponsel.items);
        intent = ponsel.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null and ignores args. If an exception is thrown mid-loop, the loop stops
     * there and only the rows added so far are shown.
     */
    protected String loadProducts(String... args) {
        File sdcard = Environment.getExternalStorageDirectory();
        File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            // A failed mkdirs is not reported here; the later write of an image then fails with an
            // IOException that is caught, and the row is still added.
            dir.mkdirs();
        }
        Connection con = ponsel.connector.connect();
        try {

            String Query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='TOSHIBA' and Enable='True'";
            Statement statement = con.createStatement();
            ResultSet rs = statement.executeQuery(Query);

            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");
                // Product id T9 is cached as T9.jpg in dir.
                String path = (rs.getString("IdProduct") + ".jpg");
                String fullPath = dir.getPath() + File.separator + path;
                File file = new File(fullPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // A cached file that fails to decode yields a null b; the row is still added,
                    // with no image.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"), nf.format(hargatoko).replaceAll(",", "."), nf.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st = con.prepareStatement(imageQuery);
                    st.setString(1, idproduct);
                    ResultSet rsc = st.executeQuery();
                    // No row in tbProduct for this id means the product is left out of the list.
                    if (rsc.next()) {
                        String gambarList = rsc.getString("GambarList");
                        // Cleared per row so that a null GambarList leaves no image rather than
                        // the previous product's bitmap.
                        ponsel.image = null;
                        if (gambarList != null) {
                            ponsel.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            ponsel.image = BitmapFactory.decodeByteArray(ponsel.imageData, 0, ponsel.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (ponsel.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                ponsel.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The order is image, name, formatted outlet price, formatted user price,
                        // colour name, id; the image may be null here.
                        loaded.add(new ProductItem(ponsel.image, rs.getString("NamaProduct"), nf.format(hargatoko).replaceAll(",", "."), nf.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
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
        return null;
    }

    protected void showProducts(String result) {
        ponsel.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before ponsel.items gets this load's rows, so an earlier listing
        // is replaced rather than extended.
        adapter.clear();
        ponsel.items.addAll(loaded);
        ponsel.categoryList.setAdapter(adapter);
        ponsel.categoryList.setOnItemClickListener(new ToshibaItemClickListener8(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        ponsel.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Loads the enabled TABLET products of brand EVERCOSS from the database and lists them in the
 * activity's tabletList. onPreExecute shows the progress bar on the main thread, and
 * doInBackground runs loadProducts off it to fill loaded. onPostExecute then calls showProducts
 * back on the main thread to hide the bar, append the rows to tablet.products and attach
 * EvercossItemClickListener2. Each image comes from a JPEG cached on external storage and named by
 * IdProduct, or else from base64 text in tbProduct.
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

public class EvercossTabletLoader extends AsyncTask {
    /**
     * The adapter is built over tablet.products, and email comes from the "Email" extra of the
     * intent that opened the activity, to be forwarded when a row is tapped.
     */
    public EvercossTabletLoader(KategoriTablet tablet) {
        this.tablet = tablet;
        adapter = new ProdukAdapter(tablet, R.layout.posisiproduk, tablet.products);
        intent = tablet.getIntent();
        email = intent.getStringExtra("Email");
    }

    final KategoriTablet tablet;

    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts a comma every three digits, and each price then swaps those commas for
     * dots, so 1500000.0 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    protected void onPreExecute(){
        tablet.progressBar.setVisibility(View.VISIBLE);

    }

    protected String loadProducts(String... strings) {
        String ImageName;
        String PathName;

        String filepath = Environment.getExternalStorageDirectory().toString();
        // Images are kept in Android/Data/com.waw.app under external storage, and mkdirs creates
        // that folder on the first run; if it cannot, the later FileOutputStream throws and
        // caching is skipped.
        File file = new File(filepath + "/Android/Data", "com.waw.app");



        if (!file.exists()) {
            file.mkdirs();
        }

        Connection con = tablet.connector.getConnection();

        try{
            Statement st = con.createStatement();
            ResultSet rs;
            // Brand, category and Enable='True' are fixed in the SQL text, and rows are listed in
            // the order the view returns them.
            rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct where KategoriProduct='TABLET' and MerekProduct='EVERCOSS' and Enable='True'");
            while(rs.next()){
                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                String idProduct = rs.getString("IdProduct");
                String IdProduct= rs.getString("IdProduct");
                ImageName = IdProduct + ".jpg";
                PathName = file.getPath() + File.separator + ImageName;
                File image = new File(PathName);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,rs.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else {
                    String querygambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stgambar = con.prepareStatement(querygambar);
                    stgambar.setString(1, idProduct);
                    ResultSet rsgambar = stgambar.executeQuery();

                    if (rsgambar.next()){

                        String gambarList = rsgambar.getString("GambarList");
                        // Reset for each product so that a NULL GambarList gives a null image
                        // instead of the previous product's bitmap, which would otherwise still
                        // sit in the activity's field.
                        tablet.bitmap = null;
                        if (gambarList != null) {
                            // Malformed base64 makes Base64.decode throw, which the outer catch
                            // takes, ending the loop; bytes that are not an image make
                            // decodeByteArray return null.
                            tablet.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            tablet.bitmap = BitmapFactory.decodeByteArray(tablet.imageBytes,0,tablet.imageBytes.length);
                        }

                        // Once written, this file is what later runs show, and a changed
                        // GambarList is not read again.
                        // An image that is missing or will not decode is not cached.
                        if (tablet.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(image);
                                tablet.bitmap.compress(Bitmap.CompressFormat.JPEG,100 ,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when tablet.bitmap is null, so such a product is listed
                        // without an image; a product with no tbProduct row is not listed at all.
                        loaded.add(new ProductItem(tablet.bitmap,rs.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex){
            // Any failure stops the loop, but rows already in loaded are still shown, so the user
            // gets a partial or empty list and no error message.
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

    protected void showProducts(String result   ) {
        tablet.progressBar.setVisibility(View.GONE);
        // Clears the adapter before the rows from loaded are appended to tablet.products, the list
        // the adapter was built over.
        adapter.clear();
        tablet.products.addAll(loaded);
        tablet.tabletList.setAdapter(adapter);
        // The listener reads email from this task, so DetailProduct receives the same Email the
        // activity was started with.
        tablet.tabletList.setOnItemClickListener(new EvercossItemClickListener2(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }
    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}

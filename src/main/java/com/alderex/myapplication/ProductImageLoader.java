/*
 * Loads the enabled ACER products in the TINTA category from a database view on a worker thread
 * and shows them in a ProdukAcer activity's list. onPreExecute shows the loading bar.
 * doInBackground runs loadProducts. onPostExecute then runs showProducts on the UI thread to hide
 * the bar and fill the list. Each image comes from a JPEG cache on external storage keyed by
 * product id. On a miss, Base64 text is fetched from tbProduct, decoded and written to the cache,
 * using the activity's image and imageBytes fields as scratch space.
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

public class ProductImageLoader extends AsyncTask<String, String, String> {

    ProdukAcer activity;

    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread. showProducts copies it into the activity's
     * list after the background step ends, so the list behind the adapter changes only on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    Intent intent;

    /**
     * Read from the intent that started the activity. It is null when no "Email" extra was sent,
     * and the item click listener passes it on unchanged.
     */
    final String email;

    /**
     * English grouping uses commas, which the price code turns into dots: 1250000.0 formats as
     * "1,250,000" and is shown as "1.250.000".
     */
    NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductImageLoader(ProdukAcer activity) {

        this.activity = activity;

        // these depend on the activity, so they are set only after it is known
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");

    }

    /**
     * Always returns null and does not read its arguments; the results are left in loaded.
     */
    protected String loadProducts(String... args) {

        File root = Environment.getExternalStorageDirectory();

        File dir = new File(root.toString() + "/Android/Data", "com.waw.app");

        // The mkdirs result is not checked. If the folder cannot be made, each cache write fails
        // with an IOException that the inner catch absorbs, and the product is still listed.
        if (!dir.exists()) //for Creating Folder if it does not exits
        {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try, so the outer catch logs it
        // and loaded stays empty.
        Connection con = activity.dataHelper.getConnection();

        try {
            Statement statement = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='TINTA' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);

            // An exception on any row ends the whole loop, but items added before it stay in
            // loaded and are still shown.
            while (rs.next()){


                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");


                String idProduct = rs.getString("IdProduct");




                String fileName = rs.getString("IdProduct") + ".jpg";

                String pathImage = dir.getPath() + File.separator + fileName;

                File imageFile = new File(pathImage);
                // decodeFile yields null for an unreadable file, and the item is then added with
                // no image. The bad file is neither deleted nor fetched again.
                if (imageFile.exists()) {

                    // cached image on external storage
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());


                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",", "."), nf.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {

                    String qPro = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st = con.prepareStatement(qPro);
                    st.setString(1, idProduct);
                    ResultSet rsPro = st.executeQuery();

                    // A product with no matching tbProduct row is skipped entirely rather than
                    // listed without an image.
                    if (rsPro.next()) {
                        // GambarList holds Base64 text.
                        String gambarList = rsPro.getString("GambarList");
                        // Reset for each row so that a null GambarList cannot reuse the previous
                        // product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        //Write Process

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(imageFile);

                                // Re-encoded as JPEG at quality 100, so the cache file matches its
                                // .jpg name whatever format the stored bytes had.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                                stream.flush();

                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",", "."), nf.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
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
        return null;
    }

    protected void showProducts(String result) {

        activity.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener is handed this task so it can reach the activity and the email.
        activity.productList.setOnItemClickListener(new ProductItemClickListener9(this));

    }

    protected void reportProgress(String... s) {

        super.onProgressUpdate(s);

    }


    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override

    protected void onPreExecute() {

        activity.loadingBar.setVisibility(View.VISIBLE);

    }

    @Override

    protected void onProgressUpdate(String... s) {

        reportProgress(s);

    }
}

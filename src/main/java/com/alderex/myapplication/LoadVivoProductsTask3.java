/*
 * Fetches enabled VIVO smartwatch rows from the ViewProduct database view on a background thread
 * and shows them in the KategoriSmartwatch list. onPreExecute shows the progress bar,
 * doInBackground runs loadProducts to fill the private loaded list, and onPostExecute runs
 * showProducts, which hides the bar and appends loaded to activity.products on the UI thread. Each
 * image is read from a JPEG cache under external storage, or else decoded from the Base64
 * GambarList column of tbProduct and written to that cache. The activity's bitmap and imageBytes
 * fields serve as scratch space while loading.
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

public class LoadVivoProductsTask3 extends AsyncTask  {

    final KategoriSmartwatch activity;
    ProdukAdapter adapter;
    /**
     * Filled off the UI thread; the UI list is touched only in showProducts, after loading has
     * finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which are later swapped for dots: 1250000.0 formats as
     * 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadVivoProductsTask3(KategoriSmartwatch activity) {
        this.activity = activity;
        // The adapter is built over activity.products, the same list showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no "Email" extra; ProductClickListener forwards it to
        // DetailProduct.
        email = intent.getStringExtra("Email");
    }

    /**
     * The string arguments are ignored and the result is null on every path; the useful output is
     * the filled loaded list.
     */
    protected String loadProducts(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists())
        {
            // If the directory cannot be made, the later cache write throws an IOException, which
            // is caught so the product is still listed.
            dir.mkdirs();
        }

        Connection connection = activity.connector.getConnection();

        try {
            String query2 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTWATCH' and MerekProduct='VIVO' and Enable='True'";
            Statement statement = connection.createStatement();
            ResultSet rs = statement.executeQuery(query2);

            while (rs.next()) {
                double hargastok = rs.getDouble("HargaOutlet");
                double hargaecommerce = rs.getDouble("HargaUser");
                final String idproductpilih = rs.getString("IdProduct");

                // One cache file per product, named by its IdProduct plus ".jpg".
                final String path = dir.getPath() + File.separator + rs.getString("IdProduct") + ".jpg";
                File imgFile = new File(path);
                if (imgFile.exists()) {
                    // decodeFile yields null for an unreadable file, and the item is then listed
                    // without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), priceFormat.format(hargastok).replaceAll(",", "."), priceFormat.format(hargaecommerce).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else{
                    // image not cached yet: fetch it from the database and store it
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, idproductpilih);
                    ResultSet rsImage = imageStatement.executeQuery();
                    // A product with no tbProduct row gets no list item at all.
                    if(rsImage.next()){
                        String gambarList = rsImage.getString("GambarList");
                        // Reset so a row whose GambarList is null does not reuse the previous
                        // product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap= BitmapFactory.decodeByteArray(activity.imageBytes, 0,activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imgFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargastok).replaceAll(",", "."), priceFormat.format(hargaecommerce).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }

        } catch (Exception e) {
            // Any failure ends the loop; items added before it stay in loaded and are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after loadProducts; the adapter is cleared, loaded is appended to
     * activity.products, the adapter's list, and only then is the adapter attached.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        activity.productListView.setOnItemClickListener(new ProductClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}

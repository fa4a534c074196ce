/*
 * Runs one query for enabled products of a single category on a background thread. Each row's
 * image comes from a JPEG cache folder on external storage or from a Base64 database column, and
 * each row becomes a ProductItem in loaded. AsyncTask calls onPreExecute to show the progress bar,
 * doInBackground to run loadProducts, then onPostExecute on the UI thread. There showProducts
 * moves loaded into activity.products and attaches the adapter and a click listener. Image
 * decoding shares activity.bitmap and activity.imageBytes with the activity.
 */
package com.alderex.myapplication;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the enabled HUAWEI PRINTER products for activity.products in the background, then binds
 * them to productList with a click handler.
 */
public class LoadPrinterTask3 extends AsyncTask{
    /**
     * Supplies the database helper, progress bar, list view and product list, and is the context
     * the click listener starts DetailProduct from.
     */
    final ProdukHuawei activity;
    ProdukAdapter adapter;
    /**
     * Written only on the background thread and read in showProducts after doInBackground returns;
     * if loading fails partway, the rows gathered so far are still shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * email is the launching intent's "Email" extra, null if missing, and is passed on by the
     * click listener.
     */
    final android.content.Intent intent;final String email;
    /**
     * ENGLISH grouping uses commas, which each price line replaces with dots: 2750000.0 formats as
     * "2,750,000" and is stored as "2.750.000".
     */
    final java.text.NumberFormat priceFormat = java.text.NumberFormat.getNumberInstance(java.util.Locale.ENGLISH);

    public LoadPrinterTask3(ProdukHuawei activity){
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added after loading appear once the
        // adapter is attached.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... arg) {
        java.io.File sdCard = android.os.Environment.getExternalStorageDirectory();
        // The cache folder is external storage plus /Android/Data/com.waw.app; each image is saved
        // there as IdProduct followed by .jpg.
        java.io.File dir = new java.io.File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If connect returns null, createStatement below throws a NullPointerException, the catch
        // prints it and loaded stays empty.
        java.sql.Connection con = activity.productHelper.connect();
        try {String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                "where MerekProduct='HUAWEI' and KategoriProduct='PRINTER' and Enable='True'";
            java.sql.ResultSet rs = con.createStatement().executeQuery(query);
            while(rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String fileGambar = rs.getString("IdProduct")+".jpg";
                String path = dir.getPath()+File.separator+fileGambar;
                File gambarProduk = new File(path);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (gambarProduk.exists())
                {
                    // decodeFile returns null for a cached file it cannot decode; the item then
                    // has no image and the file is not refetched.
                    Bitmap bitmap = BitmapFactory.decodeFile(gambarProduk.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            (rs.getString("NamaProduct")),
                            (priceFormat.format(hargaToko).replaceAll(",",".")),
                            (priceFormat.format(hargaUser).replaceAll(",",".")),
                            (rs.getString("NamaWarna")),
                            (rs.getString("IdProduct"))));
                }
                else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    java.sql.PreparedStatement imageStatement = con.prepareStatement(query2);
                    imageStatement.setString(1, idProduct);
                    java.sql.ResultSet brs = imageStatement.executeQuery();
                    // A product with no tbProduct row for its IdProduct is not added to loaded.
                    if (brs.next()) {

                        String gambarList = brs.getString("GambarList");
                        // Cleared first so a row whose GambarList is null does not reuse the
                        // previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // the outer catch takes, ending the loop for all remaining rows.
                            activity.imageBytes = android.util.Base64.decode(gambarList, android.util.Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // After this JPEG is written, later loads of the product take the cached
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                java.io.FileOutputStream fileOutput = new java.io.FileOutputStream(gambarProduk);
                                // The JPEG is encoded from the decoded bitmap at quality 100, not
                                // copied from the database bytes.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutput);
                                fileOutput.flush();
                                fileOutput.close();
                            } catch (java.io.IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap,
                                (rs.getString("NamaProduct")),
                                (priceFormat.format(hargaToko).replaceAll(",", ".")),
                                (priceFormat.format(hargaUser).replaceAll(",", ".")),
                                (rs.getString("NamaWarna")),
                                (rs.getString("IdProduct"))));
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL or runtime failure stops the loop here; the method still returns normally,
            // so the rows already in loaded are shown.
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
        // The return value only passes through onPostExecute into showProducts, which ignores it.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(android.view.View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // The listener holds this task to reach the activity and the forwarded email when a row is
        // clicked.
        activity.productList.setOnItemClickListener(new PrinterClickListener(LoadPrinterTask3.this));
    }
    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
    }
    protected Object doInBackground(Object[] objects) {
        // The cast works only if the array given to execute has runtime type String[];
        // loadProducts ignores the arguments.
        return loadProducts((String[])objects);
    }

    protected void onPostExecute(Object object) {
        // Runs on the UI thread after doInBackground, so the views are updated only here; object
        // is the null from loadProducts.
        showProducts((String)object);
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(android.view.View.VISIBLE);
    }

    protected void onProgressUpdate(Object[] progress) {
        // Arrays given to publishProgress must likewise be String[] at runtime; updateProgress
        // forwards them to AsyncTask's own onProgressUpdate.
        updateProgress((String[]) progress);
    }
}

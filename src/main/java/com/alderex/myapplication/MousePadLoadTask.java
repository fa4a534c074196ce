/*
 * Fetches the enabled CANON MOUSEPAD products off the UI thread and lists them in ProdukCanon's
 * productList. The progress bar appears in onPreExecute, and loadProducts builds loaded on the
 * worker thread. onPostExecute then hands the items to the adapter and sets
 * MousePadItemClickListener. Pictures are read from a local JPEG per product when one exists.
 * Otherwise they come from a Base64 column and are saved to disk, using the activity's
 * productBitmap and imageBytes as scratch space for each product.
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

public class MousePadLoadTask extends AsyncTask<String, String, String> {
    /**
     * The adapter is tied to activity.products before execution, and email is taken from the Email
     * extra, which is null if missing.
     */
    public MousePadLoadTask(ProdukCanon produkCanon) {
        activity = produkCanon;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    final ProdukCanon activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping plus the later comma-to-dot swap turns 75000.0 into "75.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    protected String loadProducts(String... strings) {

        File mediaStorageDir=null;
        File file = Environment.getExternalStorageDirectory();
        // A fixed cache folder under external storage. If mkdirs fails, the JPEG write throws
        // IOException, which is caught, so listing is unaffected.
        mediaStorageDir = new File((file.toString()+"/"+ "Android/Data"), "com.waw.app");


        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }


            // The connection is acquired outside the try so that the finally closes it. A null
            // connection makes createStatement throw into the catch, leaving the list empty.
            Connection conn=activity.connector.getConnection();
        try {


                Statement stmt = null;

                stmt = conn.createStatement();

                // Only enabled rows for this brand and category are selected, and the database
                // decides their order.
                ResultSet rs = stmt.executeQuery(
                        "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and KategoriProduct='MOUSEPAD' and Enable='True'");

                while (rs.next()) {
                    double HargaOutlet=rs.getDouble("HargaOutlet");
                    double HargaMerchant=rs.getDouble("HargaUser");
                    String IdProduct=rs.getString("IdProduct");
                    String ImageName = rs.getString("IdProduct")+".jpg";
                    // The cache path is <dir>/<IdProduct>.jpg, for example P12 gives
                    // .../com.waw.app/P12.jpg.
                    String imagePath=mediaStorageDir.getPath() + File.separator + ImageName;
                    File imageFile = new File(imagePath);


                    if(imageFile.exists()){
                        // An unreadable cached file decodes to null, and the product is still
                        // listed.
                        Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                        // Prices are formatted and then dot-grouped, for example 75000.0 becomes
                        // "75,000" and then "75.000".
                        loaded.add(new ProductItem(bm,rs.getString("NamaProduct"),
                                numberFormat.format(HargaOutlet).replaceAll(",","."),numberFormat.format(HargaMerchant).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                    else{
                        // A cache miss triggers a per-product image query. With no tbProduct row
                        // the product is dropped, because nothing is added when rsimage.next() is
                        // false.
                        PreparedStatement imageStmt = conn.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                        imageStmt.setString(1, IdProduct);
                        ResultSet rsimage = imageStmt.executeQuery();
                        if (rsimage.next()){
                            String gambarList = rsimage.getString("GambarList");
                            // The reset stops a missing or broken image from inheriting the
                            // previous product's bitmap.
                            activity.productBitmap = null;
                            if (gambarList != null){
                                activity.imageBytes= Base64.decode(gambarList,Base64.DEFAULT);

                                activity.productBitmap= BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                            }

                            // An image that is missing or will not decode is not cached.
                            if (activity.productBitmap != null){
                                try {
                                    FileOutputStream fos = new FileOutputStream(imageFile);
                                    // A quality-100 JPEG is saved so that the next load finds
                                    // imageFile and skips this query.
                                    activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }

                            // Listed regardless of the cache write, and possibly with a null
                            // bitmap.
                            loaded.add(new ProductItem(activity.productBitmap,rs.getString("NamaProduct"),
                                    numberFormat.format(HargaOutlet).replaceAll(",","."),numberFormat.format(HargaMerchant).replaceAll(",","."),
                                    rs.getString("NamaWarna"),
                                    rs.getString("IdProduct")));
                        }
                    }

                }

            }
            catch (Exception Ex) {
                // Rows after the failure are not read, while items already in loaded are still
                // displayed.
                Ex.printStackTrace();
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

        // Always null, and the result is not used.
        return null;
    }
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
    @Override
    protected void onPostExecute(String s) {
        // UI-thread step after loading. It hides the progress bar, clears the adapter and appends
        // loaded to activity.products, the adapter's backing list. It then binds the adapter and a
        // click listener bound to this task.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter( adapter );
        activity.productList.setOnItemClickListener( new MousePadItemClickListener(MousePadLoadTask.this) );

    }
}

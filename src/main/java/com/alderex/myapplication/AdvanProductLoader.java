/*
 * Work is split across AsyncTask's threads. onPreExecute shows the progress bar, doInBackground
 * runs loadProducts to query the database and fill the private loaded list, and onPostExecute
 * hands the result to showProducts on the UI thread. showProducts copies loaded into
 * activity.products and attaches AdvanItemClickListener, which reads the email captured here.
 * Pictures pass through the activity's image and imageBytes fields, which are written from the
 * background thread. As with any AsyncTask, an instance can be executed only once.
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
 * Loads enabled ADVAN laptops on a background thread and lists them in the activity, caching each
 * picture as a JPEG named after its IdProduct.
 */
public class AdvanProductLoader extends AsyncTask {

    final KategoriLaptop activity;

    ProdukAdapter adapter;
    final Intent intent;
    final String email;

    public AdvanProductLoader(KategoriLaptop act){
        // The adapter gets act.products, the same list that showProducts fills later.
        adapter = new ProdukAdapter(act,R.layout.posisiproduk,act.products);
        this.intent = act.getIntent();
        // Null when the launching intent carried no Email extra; the click listener then passes
        // null on.
        this.email = intent.getStringExtra("Email");
        this.activity = act;
    }

    /**
     * Formats prices with English grouping, and the commas are then swapped for dots: 1250000.0
     * becomes 1,250,000 and then 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Filled only on the background thread and read in showProducts after loading ends.
     */
    private final List<ProductItem> loaded = new ArrayList<>();

    protected String loadProducts(String...data){
        File root = Environment.getExternalStorageDirectory();
        // Cache folder under external storage; the picture for product id P is stored here as
        // P.jpg.
        File myDir=new File(root.toString()+"/Android/Data","com.waw.app");

        if(!myDir.exists()){
            myDir.mkdirs();
        }
        // If this returns null, createStatement throws, the catch below logs it, and nothing is
        // listed.
        final Connection conn = activity.connector.getConnection();
        String productid="";
        String myicon ="";
        Bitmap bitmap;
        try{

            Statement stmt = conn.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct," +
                    "HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP'" +
                    " and MerekProduct='ADVAN' and Enable='True'";

            ResultSet rs = stmt.executeQuery(query);
            while (rs.next())
            {
                // getDouble returns 0 for a SQL NULL, so such a price shows as 0.
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                productid = rs.getString("IdProduct");
                myicon = rs.getString("IdProduct")+".jpg";
                File newImageFile = new File(myDir.getPath()+File.separator+myicon);

                // BitmapFactory gives null for an unreadable cache file, and the row is still
                // listed without a picture.
                if((newImageFile.exists())==true) {
                    bitmap= BitmapFactory.decodeFile(newImageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),priceFormat.format(hargaoutlet).replaceAll(",","."),priceFormat.format(hargauser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else {
                    // image not cached yet: load it from the database and save it to the cache folder
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement stmtproduct = conn.prepareStatement(query);
                    stmtproduct.setString(1, productid);
                    ResultSet rsproduct = stmtproduct.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (rsproduct.next()) {
                        String gambarList = rsproduct.getString("GambarList");
                        // Reset for each uncached row so a null GambarList does not reuse, cache
                        // or list the previous product's picture.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(newImageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Same argument order as the cached branch: picture, name, outlet price,
                        // user price, colour name, id.
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."), priceFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // Any failure, such as bad Base64, stops the loop; rows already added stay.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (conn != null){
                try{
                    conn.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after loading. It clears the adapter, appends the loaded rows to
     * activity.products, hides the progress bar, and sets the adapter and a new click listener on
     * the list view.
     */
    protected void showProducts(String data){
        adapter.clear();
        activity.products.addAll(loaded);
        activity.progressBar.setVisibility(View.GONE);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new AdvanItemClickListener(this));
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs the execute arguments to arrive as a String array; loadProducts ignores
        // their values.
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }
}

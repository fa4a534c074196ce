/*
 * Loads the enabled SANDISK products of category TABLET from the database off the UI thread and
 * lists them in ProdukSandisk. A row's image is read from a cached JPEG on external storage named
 * after its product id. When that file is missing, the image is decoded from the Base64 GambarList
 * column of tbProduct and written to the cache. onPreExecute shows the progress bar and
 * doInBackground collects the rows. onPostExecute hides the bar, copies the rows into the
 * activity's list, and sets the adapter and a click listener.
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

public class LoadTabletTask extends AsyncTask {
    final ProdukSandisk activity;
    ProdukAdapter adapter;
    /**
     * Filled only in doInBackground and read in onPostExecute, which keeps every change to the
     * activity's list on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Uses comma grouping, which is then replaced with dots: a HargaUser of 250000.0 becomes
     * "250,000" and is displayed as "250.000".
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Creates the adapter over activity.productList and stores the Email extra from the activity's
     * intent for TabletItemClickListener12.
     */
    public LoadTabletTask(final ProdukSandisk activity)
    {
        this.activity=activity;
        adapter= new ProdukAdapter(activity,R.layout.posisiproduk,activity.productList);
        intent = activity.getIntent();
        email =intent.getStringExtra("Email");
    }


    /**
     * The return value is null whether or not the load succeeds; the rows are passed through
     * loaded instead. A null connection makes createStatement throw, and the catch returns with
     * nothing loaded.
     */
    protected String loadProducts(String... strings)
    {
        File sdCard= Environment.getExternalStorageDirectory();
        File dir=new File(sdCard.toString() + "/Android/Data","com.waw.app");
        if(!dir.exists())
        {
            // When the folder cannot be created, each later cache write fails with a caught
            // IOException, and the product is listed anyway.
            dir.mkdirs();
        }
        Connection con=activity.connector.getConnection();
        try
        {
            Statement st=con.createStatement();
            ResultSet rs2;
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and KategoriProduct='TABLET' and Enable='True'";
            ResultSet rs=st.executeQuery(query);
            while(rs.next())
            {
                double HargaToko=rs.getDouble("HargaOutlet");
                double HargaUser=rs.getDouble("HargaUser");
                String idProduct=rs.getString("IdProduct");
                // Only the product id names the cache file, so once it exists, a newer image in
                // tbProduct is not loaded for that product.
                String imageName= rs.getString("IdProduct")+".jpg";
                String path= dir.getPath() + File.separator +imageName;
                File image=new File(path);
                // use the cached image if present, otherwise load it from the database and cache it
                if(image.exists())
                {
                    Bitmap myBitmap= BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,rs.getString("NamaProduct"),numberFormat.format(HargaToko).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));

                }
                else

                {
                    String query2="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2=con.prepareStatement(query2);
                    st2.setString(1, idProduct);
                    rs2=st2.executeQuery();
                    // If tbProduct has no row for the id, that product is left out of the list.
                    if(rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        // productBitmap is an activity field that persists across products, so it
                        // is cleared for each one. Otherwise a product with a null GambarList
                        // would show the previous product's picture.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes=Base64.decode(gambarList,Base64.DEFAULT);
                            activity.productBitmap= BitmapFactory.decodeByteArray(activity.imageBytes,0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out=new FileOutputStream(image);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                            loaded.add(new ProductItem(activity.productBitmap,rs.getString("NamaProduct"),numberFormat.format(HargaToko).replaceAll(",","."),numberFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }

                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Products already added to loaded before the exception are still displayed.
            return null;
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
    protected void showProducts(String result)
    {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // The adapter is cleared first, and the background rows join the activity's list only
        // here, on the UI thread.
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // A new listener is bound to this task on each run so it can reach the activity and the
        // email.
        activity.productListView.setOnItemClickListener(new TabletItemClickListener12(this));


    }
    protected void reportProgress(String... args)
    {
        super.onProgressUpdate(args);
    }

    /**
     * The cast requires that execute received a String array. Calling execute with no arguments
     * would pass an Object array and throw ClassCastException.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[])values);
    }
}

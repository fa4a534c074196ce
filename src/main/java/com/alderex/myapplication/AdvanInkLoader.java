/*
 * Loads enabled ADVAN products of category TINTA from the database on a background thread and
 * shows them in the activity's product list. onPreExecute shows the loading bar, and
 * doInBackground runs loadProducts, which fills the private loaded list. onPostExecute then runs
 * showProducts on the UI thread to copy that list into activity.products and set the row click
 * listener. Each product's image comes from a JPEG file cached on external storage under its
 * IdProduct; when no such file exists, it is decoded from a Base64 column in tbProduct and written
 * to that file.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdvanInkLoader extends AsyncTask{
    final ProdukAdvan activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read afterwards by showProducts, so
     * activity.products itself is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which each price then swaps for dots: 1250000.0
     * formats as "1,250,000" and becomes "1.250.000".
     */
    final NumberFormat numberFormat;

    public AdvanInkLoader(ProdukAdvan activity)
    {
        this.activity=activity;
        // The adapter is built over activity.products, the same list showProducts fills.
        this.adapter=new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        this.email=this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... params)
    {
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString()+"/Android/Data", "com.waw.app");
        // If the directory can't be made, the later cache write fails with an IOException, which
        // is caught below, and the product is still listed.
        if(!dir.exists())
            dir.mkdirs();

        Connection con= this.activity.dataHelper.getConnection();

        try{
            ResultSet rs=con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='ADVAN' and KategoriProduct='TINTA' and Enable='True'");
            // Any exception in this loop jumps to the outer catch and ends the loop. The rows
            // already in loaded are still shown, because the method then returns normally.
            while(rs.next())
            {
                double harga=rs.getDouble("HargaOutlet");
                double hargaPengguna = rs.getDouble("HargaUser");
                String idPro = rs.getString("IdProduct");

                // There is one cache file per IdProduct, so a product whose file exists skips the
                // tbProduct query on later runs.
                String fileName = rs.getString("IdProduct")+".jpg";
                String myPath = dir.getPath()+File.separator+fileName;
                File myFile = new File(myPath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if(myFile.exists())
                {
                    // decodeFile returns null for an unreadable file, and the item is then listed
                    // without a picture.
                    Bitmap myBitmap = BitmapFactory.decodeFile(myFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",","."),
                            numberFormat.format(hargaPengguna).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = con.prepareStatement(query);
                    statement.setString(1, idPro);
                    ResultSet rsp = statement.executeQuery();

                    if(rsp.next())
                    {
                        String gambarList = rsp.getString("GambarList");
                        // activity.image is shared scratch state. Clearing it for each row keeps a
                        // row with a null GambarList from reusing the previous row's bitmap.
                        this.activity.image = null;
                        if(gambarList != null)
                        {
                            // A malformed Base64 string makes decode throw
                            // IllegalArgumentException, which ends the loop through the outer
                            // catch.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image= BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // Stored as JPEG at quality 100 so the next run takes the cached branch
                        // above.
                        // An image that is missing or will not decode is not cached.
                        if(this.activity.image != null)
                        {
                            try
                            {
                                FileOutputStream out = new FileOutputStream(myFile);
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            }
                            catch (IOException e)
                            {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // A product with no tbProduct row is not added here; one whose image is
                        // null is added with a null bitmap.
                        loaded.add(new ProductItem(this.activity.image, rs.getString("NamaProduct"), numberFormat.format(harga).replaceAll(",","."),
                                numberFormat.format(hargaPengguna).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                    statement.close();
                }

            }
            rs.getStatement().close();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing in finally runs on both normal and failed exit. A null con has already
            // failed at createStatement and landed in the catch above.
            try { if(con!=null) con.close(); } catch(Exception e) { e.printStackTrace(); }
        }

        // The result is always null; showProducts receives it and ignores it.
        return null;
    }

    protected void showProducts(String result)
    {
        this.activity.loadingBar.setVisibility(View.GONE);
        // adapter.clear runs before addAll, and setAdapter binds the list view to the adapter only
        // after the list has been filled.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        this.activity.productList.setOnItemClickListener(new AdvanInkItemClickListener(this));
    }

    protected void updateProgress(String... progress)
    {
        super.onProgressUpdate(progress);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again once
        // loading ends.
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        this.updateProgress((String[]) values);
    }
}

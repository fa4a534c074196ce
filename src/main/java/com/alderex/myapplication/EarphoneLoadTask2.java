/*
 * Loads the enabled ASUS earphone products for a ProdukAsus screen off the UI thread and shows
 * them in its product list. onPreExecute shows the progress bar, doInBackground runs loadProducts
 * to fill the loaded list, and onPostExecute passes that list to showProducts. Images come from a
 * JPEG cache folder keyed by product id. When no cached file exists, the image is fetched from the
 * database and then cached.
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

public class EarphoneLoadTask2 extends AsyncTask<String, String, String>
{
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the background thread and read by showProducts afterwards;
     * AsyncTask orders the two calls, so the list needs no locking.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final ProdukAsus activity;
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, which loadProducts swaps for dots: 1250000.0
     * formats as 1,250,000 and is listed as 1.250.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public EarphoneLoadTask2(ProdukAsus act)
    {
        activity = act;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    /**
     * Returns null; its output is the loaded list. An exception stops the row loop, keeps the
     * items already added and still closes the connection in the finally block.
     */
    protected String loadProducts(String... args)
    {
        File extstore = Environment.getExternalStorageDirectory();
        File data_folder = new File(extstore.toString()+"/Android/Data", "com.waw.app");
        if (!data_folder.exists())
        {
            data_folder.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, so nothing is loaded and
        // the close is skipped.
        Connection con =activity.connector.getConnection();

        try
        {
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and KategoriProduct='EARPHONE' and Enable='True'");
            while (rs.next())
            {
                double HargaOutlet=rs.getDouble("HargaOutlet");
                double HargaToko=rs.getDouble("HargaUser");
                String idProduct= rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = data_folder.getPath() + File.separator + fileName;
                File imageFile = new File(path);
                // Use the cached image if it was saved before
                if(imageFile.exists())
                {
                    // decodeFile returns null for a file it cannot decode, and the item is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),numberFormat.format(HargaOutlet).replaceAll(",", "."), numberFormat.format(HargaToko).replaceAll(",", "."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else
                {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(query2);
                    st2.setString(1, idProduct);
                    ResultSet rs2 = st2.executeQuery();
                    // When tbProduct has no row for the id, the product is left out of the list.
                    if (rs2.next() == true)
                    {
                        //Get Image from Db
                        String gambarList = rs2.getString("GambarList");
                        // Reset for each row so that a null GambarList does not reuse the previous
                        // product's bitmap from this shared activity field.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which ends the whole loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Writing the file makes the next load take the cached path.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the image did not decode, so the item's bitmap can be
                        // null.
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",", "."), numberFormat.format(HargaToko).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex)
        {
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
    protected void showProducts(String result)
    {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the adapter before the new items go into activity.products, the list the adapter
        // was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // A new listener gives row clicks access to this task's activity and email.
        activity.productList.setOnItemClickListener(new EarphoneItemClickListener3(this));

    }
    protected void reportProgress(String... args)
    {
        // Forwards to the base AsyncTask implementation.
        super.onProgressUpdate(args);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }
}

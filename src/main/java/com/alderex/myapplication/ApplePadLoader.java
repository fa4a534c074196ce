/*
 * Lists the enabled APPLE products of category MOUSEPAD on the ProdukApple screen, doing the
 * database work off the UI thread. The AsyncTask shows loadingBar in onPreExecute, runs
 * loadProducts in doInBackground and runs showProducts in onPostExecute. loadProducts builds one
 * ProductItem per ViewProduct row, preferring a cached <IdProduct>.jpg and otherwise decoding
 * tbProduct.GambarList and saving it. showProducts hides the bar, moves loaded into
 * activity.products and wires ApplePadItemClickListener. The activity's image and imageBytes
 * fields are overwritten during decoding.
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

public class ApplePadLoader extends AsyncTask<String,String,String>
{

    final ProdukApple activity;
    ProdukAdapter adapter;
    /**
     * Collected in the background and copied to activity.products only in showProducts, so the
     * shared list is changed on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read from the intent that started the activity; null if it had no "Email" extra.
     */
    final String email;


    /**
     * English grouping plus the comma-to-dot replacement below: 75000.0 becomes "75,000", then
     * "75.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);



    public ApplePadLoader(ProdukApple activity)
    {
        super();
        this.activity = activity;
        // Wraps activity.products, so rows added there in showProducts appear once showProducts
        // sets this adapter.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params)
    {
        //CEK FOLDER GAMBAR
        File sdCard = Environment.getExternalStorageDirectory();
        // For IdProduct P01, the cached picture is <external
        // storage>/Android/Data/com.waw.app/P01.jpg.
        File dir = new File (sdCard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists())
            dir.mkdirs();

        // If this returns null, the first statement call throws in the try, nothing is loaded, and
        // the finally does not try to close.
        Connection con = activity.dataHelper.getConnection();

        try
        {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct where MerekProduct='APPLE' and KategoriProduct='MOUSEPAD' and Enable='True'";
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            while(rs.next())
            {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String fname = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + fname;
                final File file = new File(path);
                // An existing file is decoded without looking at tbProduct; a file that will not
                // decode leaves the row with a null picture.
                if(file.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",", "."), nf.format(hargaUser).replaceAll(",", "."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else
                {
                    // image not cached yet: load it from the database and save it in the folder
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1=con.prepareStatement(query1);
                    stmt1.setString(1,id);
                    ResultSet rs1=stmt1.executeQuery();
                    // A ViewProduct row whose id has no tbProduct row is dropped from the list.
                    if(rs1.next())
                    {
                        String gambarList = rs1.getString("GambarList");
                        // Reset first so that, with a null GambarList, the previous row's bitmap
                        // is not reused or written to this file.
                        activity.image = null;
                        if(gambarList != null)
                        {
                            // Bad Base64 throws IllegalArgumentException, caught only by the outer
                            // catch, so the remaining rows are not read.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Saving the file lets later loads take the cached path above.
                        // An image that is missing or will not decode is not cached.
                        if(activity.image != null)
                        {
                            try
                            {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Always written as JPEG at quality 100, so the file matches the
                                // .jpg name the cached branch reads.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            }
                            catch (IOException e)
                            {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), nf.format(hargaOutlet).replaceAll(",", "."), nf.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Rows gathered before a failure are kept and shown; nothing tells the user that the
            // read stopped early.
            e.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if(con != null)
            {
                try
                {
                    con.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String res)
    {
        activity.loadingBar.setVisibility(View.GONE);
        // Clearing before addAll means a repeated run replaces the rows instead of appending;
        // setAdapter then makes the ListView reread activity.products.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Each run installs a listener tied to itself, so this task's email goes to DetailProduct.
        activity.productList.setOnItemClickListener(new ApplePadItemClickListener(this));
    }


    protected void updateProgress(String... msg) {
        super.onProgressUpdate(msg);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String res) {
        showProducts(res);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}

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
 * Loads every enabled SANDISK product into activity.productList, caching each image as a JPEG on
 * external storage, then shows the list.
 */
public class LoadProductsTask5 extends AsyncTask
{
    final ProdukSandisk activity;
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    // Format angka untuk harga
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    // Kelas khusus untuk mendownload images menjadi bitmap dari Database
    public LoadProductsTask5(ProdukSandisk activity) {
        this.activity = activity;
        // The adapter wraps activity.productList, the same list showProducts appends to, so rows
        // loaded in the background appear once the adapter is attached.
        productAdapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.productList);
        intent = activity.getIntent();
        // Null when the activity was started without an "Email" extra; it is forwarded to
        // DetailProduct as is.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings)
    {
        String sdcard = Environment.getExternalStorageDirectory().toString();
        File dir = new File(sdcard + "/Android/Data", "com.waw.app");
        // Jika file dir tidak ada maka akan dibuat
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        // Fungsi untuk membuka koneksi ke Database
        Connection connection = activity.connector.getConnection();

        try
        {
            // Query untuk mengambil produk Sandisk yang aktif
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and Enable='True'");

            // Any exception ends the loop; rows added before it stay in the list.
            while (rs.next())
            {
                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                // IdProduct, NamaProduct akan ditampilkan dan dicocokkan saat User memilih produk yang sesuai
                String product_id = rs.getString("IdProduct");
                // The cache file is named after the product id, e.g. id 123 gives 123.jpg; once it
                // exists it is reused and never refreshed here.
                String file_name = rs.getString("IdProduct") + ".jpg";
                String file_path = dir.getPath() + File.separator + file_name;
                File image = new File(file_path);

                // Gambar diambil dari cache lokal, jika belum ada diunduh dari Database lalu disimpan
                if (image.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    // English grouping uses commas, swapped for dots: 1250000 becomes "1,250,000",
                    // then "1.250.000".
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = connection.prepareStatement(query2);
                    stmt2.setString(1, product_id);
                    ResultSet rs2 = stmt2.executeQuery();

                    // A product with no tbProduct row is skipped and never added.
                    if (rs2.next())
                    {
                        String gambarList = rs2.getString("GambarList");
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(image);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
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

    // Menampilkan produk pada list dan memasang ItemClickListener
    protected void showProducts(String string)
    {
        activity.progressBar.setVisibility(View.GONE);
        productAdapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(productAdapter);

        // Listener untuk mengklik produk
        activity.productListView.setOnItemClickListener(new ProductItemClickListener20(this));
    }

    protected void updateProgress(String... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects)
    {
        return loadProducts(((String[]) objects));
    }

    @Override
    protected void onPostExecute(Object object)
    {
        // Runs on the UI thread after loading; the argument is always null.
        showProducts(((String) object));
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        updateProgress(((String[]) values));
    }
}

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
 * Same flow as the full Sandisk loader, but the query keeps only enabled SANDISK products in the
 * ANTIGORES category.
 */
public class LoadAntigoresTask4 extends AsyncTask
{
    final ProdukSandisk activity;
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    // Format angka untuk harga
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    // Kelas khusus untuk mendownload images menjadi bitmap dari Database
    public LoadAntigoresTask4(ProdukSandisk activity) {
        this.activity = activity;
        // Built over activity.productList, which showProducts fills, so attaching this adapter
        // afterwards shows every row loaded in the background.
        productAdapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.productList);
        intent = activity.getIntent();
        // Null if the activity's intent carries no "Email" extra; that value reaches DetailProduct
        // unchanged.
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
            // Query untuk mengambil produk antigores Sandisk yang aktif
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and KategoriProduct='ANTIGORES' and Enable='True'");

            // A failure on any row stops the loop, keeps earlier rows and still returns null.
            while (rs.next())
            {
                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                // IdProduct, NamaProduct akan ditampilkan dan dicocokkan saat User memilih produk yang sesuai
                String product_id = rs.getString("IdProduct");
                // Images are cached per product id, e.g. 123.jpg; an existing file is always
                // reused and never re-downloaded here.
                String file_name = rs.getString("IdProduct") + ".jpg";
                String file_path = dir.getPath() + File.separator + file_name;
                File image = new File(file_path);

                // Gambar diambil dari cache lokal, jika belum ada diunduh dari Database lalu disimpan
                if (image.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    // Commas from English grouping become dots, so 45000 shows as "45,000", then
                    // "45.000".
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = connection.prepareStatement(query2);
                    stmt2.setString(1, product_id);
                    ResultSet rs2 = stmt2.executeQuery();

                    // Without a tbProduct row for the id, the product is left out of the list.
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
        activity.productListView.setOnItemClickListener(new AntigoresItemClickListener11(this));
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
        // Called on the UI thread once loading ends; the passed value is always null.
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

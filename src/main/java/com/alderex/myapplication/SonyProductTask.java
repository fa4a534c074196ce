/*
 * Fetches the enabled SONY products of category TASLAPTOP from the database and shows them in the
 * screen's laptopList. onPreExecute makes the progress bar visible. doInBackground reads the rows
 * into the private loaded list and keeps each product image as a JPEG in a folder on external
 * storage. onPostExecute hides the bar, adds loaded to activity.products, sets the adapter and
 * installs SonyItemClickListener9, which uses this task's activity and email.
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

public class SonyProductTask extends AsyncTask<String, Integer, String> {

    final KategoriTaslaptop activity;
    final Intent i;
    /**
     * The launching intent's "Email" extra, or null if it is absent; the click listener passes it
     * to DetailProduct.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Only doInBackground adds to this list, and only onPostExecute reads it, so the adapter's
     * backing list is changed on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Under English grouping, commas separate thousands and are then replaced by dots: 3999000.0
     * formats as "3,999,000" and is shown as "3.999.000".
     */
    final NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SonyProductTask(KategoriTaslaptop activity) {
        this.activity = activity;
        // Built over activity.products; it is put on laptopList only in onPostExecute.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        i = activity.getIntent();
        email = i.getStringExtra("Email");
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String doInBackground(String... strings) {
        //Membuat Folder di Android/Data/com.waw.app
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw within the try; the error is logged, the
        // close is skipped, and no products are listed.
        Connection c = activity.connector.getConnection();
        try {
            Statement statement;
            statement = c.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TASLAPTOP' and MerekProduct='SONY' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);

            while (rs.next()) {
                double HargaOutlet = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                String IdProduct = rs.getString("IdProduct");
                String imageName = rs.getString("IdProduct") + ".jpg";

                //cek apakah gambar product sudah ada
                String path_file = dir.getPath() + File.separator + imageName;
                File file = new File(path_file);


                // A product with a cached file always takes this branch, so its image is never
                // refetched from tbProduct.
                if (file.exists()) {
                    //Masukan informasi ke daftar produk
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // An unreadable cache file decodes to null, and the product is still listed
                    // without an image.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), format.format(HargaOutlet).replaceAll(",", "."), format.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {

                    //Mengecek apakah ada data gambar dari IdProduct yang disediakan
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // This adds one more query per uncached product, run on the connection that
                    // still holds the open outer result set.
                    PreparedStatement st2 = c.prepareStatement(query2);
                    st2.setString(1, IdProduct);
                    ResultSet rs2 = st2.executeQuery();

                    // If tbProduct has no row for this IdProduct, the product does not appear in
                    // the list.
                    if (rs2.next()) {

                        //Ambil gambar dari databasenya, lalu decode
                        String gambarList = rs2.getString("GambarList");
                        // Nulled first so that a null GambarList does not carry the previous
                        // product's image, held in this shared field, over to this item.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // A malformed Base64 string makes decode throw
                            // IllegalArgumentException, which ends the loop in the outer catch
                            // with the earlier items kept.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Compress and Save Image
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                // Saved under the product ID so that the next run finds it through
                                // file.exists().
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        //Masukan informasi ke daftar produk
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), format.format(HargaOutlet).replaceAll(",", "."), format.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception e) {
            // An exception on any row stops the loop; the items collected before it are still
            // shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; onPostExecute does not read it.
        return null;
    }

    protected void onPostExecute(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing drops rows from an earlier load before loaded is added to activity.products,
        // the list the adapter wraps.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.laptopList.setAdapter(adapter);

        activity.laptopList.setOnItemClickListener(new SonyItemClickListener9(this));
    }
}

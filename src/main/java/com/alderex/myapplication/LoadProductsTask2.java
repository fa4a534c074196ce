/*
 * Loads the enabled PONSEL products of brand ACER from ViewProduct on a background thread and
 * lists them in the screen's categoryList. Each picture comes from a JPEG cache file named after
 * the product id, or else from the Base64 GambarList column of tbProduct, which is decoded and
 * written to the cache for the next run. Rows collect in the task's own list and reach
 * ponsel.items only in showProducts, on the main thread, after the progress bar shown in
 * onPreExecute is hidden. Clicking a row is handled by ProductItemClickListener4.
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
 * The parameter and result types are String, but the arguments are never read and the result is
 * always null.
 */
public class LoadProductsTask2 extends AsyncTask<String, Void, String> {
    final KategoriPonsel ponsel;

    /**
     * Built over ponsel.items, the same list that showProducts fills, so the rows added there are
     * the rows this adapter shows.
     */
    ProdukAdapter adapter;
    /**
     * Filled only by doInBackground; rows are held here until showProducts so the worker thread
     * never touches ponsel.items.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;
    final NumberFormat numberFormat;


    public LoadProductsTask2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;

        adapter = new ProdukAdapter(ponsel, R.layout.posisiproduk, ponsel.items);
        intent = ponsel.getIntent();
        // Email extra from the intent that launched the screen, or null if it is absent;
        // ProductItemClickListener4 reads it and passes it on to DetailProduct.
        email = intent.getStringExtra("Email");

        // English grouping puts commas between thousands, and the later replaceAll turns them into
        // dots: 1500000.0 becomes "1,500,000" and then "1.500.000".
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
    @Override
    protected void onPreExecute() {
        ponsel.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        File folder = Environment.getExternalStorageDirectory();
        // Picture cache folder. If mkdirs fails, opening a file there throws an IOException, which
        // is caught below, and the product is still listed.
        File insideFolder = new File(folder.toString() + "/Android/Data", "com.waw.app");  //folder name
        if (!insideFolder.exists()) {
            insideFolder.mkdirs();
        }

        // If this returns null, createStatement throws, the outer catch logs it, close is skipped,
        // and an empty list is shown.
        final Connection con = ponsel.connector.getConnection();
        try {
            final String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='ACER' and Enable='True'";
            Statement statement = con.createStatement();
            ResultSet resultSet = statement.executeQuery(query);

            while (resultSet.next()) {
                double hargaprekno = resultSet.getDouble("HargaOutlet");
                double hargamember = resultSet.getDouble("HargaUser");
                String idproduk = resultSet.getString("IdProduct");
                String imageName = resultSet.getString("IdProduct") + ".jpg";

                // cached image on external storage, otherwise fetched from the database and saved
                String fileName = (insideFolder.getPath() + File.separator + imageName);
                File file1 = new File(fileName);
                // On a cache hit the file is decoded without querying tbProduct; a file that will
                // not decode leaves the item listed with a null bitmap.
                if (file1.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

                    loaded.add(new ProductItem(
                            bitmap, resultSet.getString("NamaProduct"),
                            numberFormat.format(hargaprekno)
                                    .replaceAll(",", "."),
                            numberFormat.format(hargamember)
                                    .replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")
                    ));
                }
                else
                {
                    // Runs once per uncached row, on the same connection, while the outer result
                    // set is still open.
                    final String queryid = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statementid = con.prepareStatement(queryid);
                    statementid.setString(1, idproduk);
                    ResultSet resultSetid = statementid.executeQuery();
                    // A product that has no tbProduct row is left out of the list.
                    if (resultSetid.next()) {
                        String gambarList = resultSetid.getString("GambarList");
                        // Reset for each row so that a null GambarList does not reuse the previous
                        // product's picture.
                        ponsel.image = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws IllegalArgumentException. The
                            // outer catch takes it, which ends the loop, and only the rows already
                            // gathered are shown.
                            ponsel.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            ponsel.image = BitmapFactory.decodeByteArray(ponsel.imageData, 0, ponsel.imageData.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (ponsel.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file1);
                                ponsel.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(
                                ponsel.image, resultSet.getString("NamaProduct"),
                                numberFormat.format(hargaprekno)
                                        .replaceAll(",", "."),
                                numberFormat.format(hargamember)
                                        .replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception ex) {
            // Any SQL or decoding failure stops the loop, but the rows loaded before it are still
            // shown.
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

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    protected void showProducts(String s)
    {
        ponsel.progressBar.setVisibility(View.GONE);

        adapter.clear();
        // The task's rows are appended to ponsel.items after the clear, then the adapter is
        // attached to categoryList.
        ponsel.items.addAll(loaded);
        ponsel.categoryList.setAdapter(adapter);
        // The listener is given the task itself so it can reach ponsel and email.
        ponsel.categoryList.setOnItemClickListener(new ProductItemClickListener4(this));
    }
}

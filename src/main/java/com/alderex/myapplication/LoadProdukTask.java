/*
 * Loads the enabled products whose MerekProduct is 'HP' from the database on a background thread
 * and shows them in the activity's product list. onPreExecute shows the progress bar, and
 * doInBackground runs loadProduk, which fills the loaded list with ProductItems. onPostExecute
 * then calls showProduk, which hides the bar, moves the items into produkHp.products and attaches
 * the adapter and a row click listener. Each picture comes from a JPEG cached on external storage
 * under its IdProduct; when there is no such file, it comes from a Base64 column read by a second
 * query and is then written to that cache.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoadProdukTask extends AsyncTask {

    final ProdukHp produkHp;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which the calls below turn into dots, so
     * 1500000 formats as "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadProdukTask(ProdukHp produkHp) {
        this.produkHp = produkHp;
        // The adapter is built over produkHp.products, the same list showProduk later fills, and
        // uses the posisiproduk row layout.
        adapter = new ProdukAdapter(produkHp, R.layout.posisiproduk, produkHp.products);
        intent = produkHp.getIntent();
        // The email from the intent that opened the activity; PosisiItemClickListener forwards it
        // to the detail screen.
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the background thread and always returns null; its results reach the screen only
     * through the loaded list, which showProduk reads after this returns.
     */
    protected String loadProduk(String... args) {


        File sdCardDir = Environment.getExternalStorageDirectory();
        // Cache folder for product pictures, created if it is not there yet; each picture is kept
        // in it as <IdProduct>.jpg.
        File ImageFile = new File(sdCardDir.toString() + "/Android/Data", "com.waw.app");
        if(!ImageFile.exists()){
            ImageFile.mkdirs();
        }

        // Connect to the database
        java.sql.Connection connection = produkHp.connector.getConnection();

        try {
            Statement statement = connection.createStatement();

            // Only rows whose MerekProduct is 'HP' and whose Enable column holds the text 'True'
            // are listed.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct "
                    + "where MerekProduct='HP' and Enable='True'");

            while (resultSet.next()) {

                final double  harga = resultSet.getDouble("HargaOutlet");
                final double  hargaUser = resultSet.getDouble("HargaUser");
                final String  idP = resultSet.getString("IdProduct");

                // Cached image file name
                String name = resultSet.getString("IdProduct")+ ".jpg";

                String imagename = ImageFile.getPath() + File.separator + name;
                final File imagefile = new File(imagename);

                // A cached file skips the second query; if the file will not decode, decodeFile
                // gives null and the item is still added, without a picture.
                if(imagefile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),
                            String.valueOf(nf.format(harga).replaceAll(",",".")),
                            String.valueOf(nf.format(hargaUser).replaceAll(",",".")),
                            resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }else {
                    // Imagenya ambil dari database...
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(imageQuery);
                    statement1.setString(1, idP);
                    ResultSet resultSet1 = statement1.executeQuery();

                    // When tbProduct has no row for this id, nothing is added, so that product is
                    // left out of the list.
                    if (resultSet1.next()) { //Ketemu
                        // Decode the Base64 image and cache it as a JPEG file
                        String gambarList = resultSet1.getString("GambarList");
                        // The activity's bitmap field is reused for every row, so it is cleared
                        // first; otherwise a row with a null GambarList would carry the previous
                        // product's picture.
                        produkHp.bitmap = null;
                        if (gambarList != null) {
                            produkHp.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkHp.bitmap = BitmapFactory.decodeByteArray(produkHp.imageBytes, 0, produkHp.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (produkHp.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imagefile);
                                produkHp.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                // Untuk menghilangkan sampahnya..
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        // Add the new product to the loaded list
                        loaded.add(new ProductItem(produkHp.bitmap, resultSet.getString("NamaProduct"),
                                String.valueOf(nf.format(harga).replaceAll(",",".")),
                                String.valueOf(nf.format(hargaUser).replaceAll(",",".")),
                                resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception ex) {
            // Any failure ends the loop, but the items already in loaded are kept and still shown.
            ex.printStackTrace();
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

    //Main UI thread
    protected void showProduk(String args) {

        // Hide the progress bar after
        // the products load, and set the
        // product adapter for the ListView.
        produkHp.progressBar.setVisibility(View.GONE);
        // Also reached after a failed load, because loadProduk catches all exceptions and returns
        // normally.
        // Clear old products
        adapter.clear();
        // loaded is read here, on the UI thread, only after doInBackground has finished filling
        // it.
        produkHp.products.addAll(loaded);
        produkHp.productList.setAdapter(adapter);
        produkHp.productList.setOnItemClickListener(
                new PosisiItemClickListener(this));
    }

    protected void reportProgress(String... args) {
        super.onProgressUpdate(args);
    }


    /**
     * With the raw AsyncTask, execute(new String[]{""}) passes that array through unchanged as
     * params, so this cast holds; execute("") would hand over an Object[] and the cast would throw
     * ClassCastException.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        //Background Thread
        return loadProduk((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        //Main UI Thread
        showProduk((String) obj);
    }

    /**
     * Runs before doInBackground starts, so the bar stays visible for the whole load.
     */
    @Override
    protected void onPreExecute() {
        // Show the progress bar
        // Main thread
        produkHp.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }

}

/*
 * Serves three list screens from one AsyncTask. Each constructor sets exactly one of
 * kategoriKomputer, kategoriTablet and kategoriTinta. onPreExecute, doInBackground and
 * onPostExecute test the tablet field first, then the ink field, and otherwise use the computer
 * screen. The chosen load method runs on the background thread, takes each image from the shared
 * file cache or from the Base64 GambarList column, and collects ProductItems in loaded. The
 * matching show method then moves them into that screen's list on the UI thread and sets a click
 * listener that holds this loader. Image decoding uses the chosen screen's own bitmap and
 * imageBytes fields as scratch space.
 */
package com.alderex.myapplication;

import android.app.Activity;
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
 * Loads the enabled KOMPUTER products of brand SMARTFREN into activity.productList, caching each
 * image as a JPEG named after IdProduct, then shows the list. Started from KategoriTablet or
 * KategoriTinta, it loads the enabled SMARTFREN tablets or TINTA products into that screen's list
 * instead.
 */
public class SmartfrenProductLoader extends AsyncTask<String, String, String> {
    /**
     * Built in each constructor over the chosen screen's list: productList for the computer
     * screen, and products for the tablet and ink screens.
     */
    ProdukAdapter adapter;
    /**
     * Written only by the one load method that runs and read only in onPostExecute, after
     * doInBackground returns. An AsyncTask instance runs once, so this list starts empty.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, which the price strings turn into dots. For
     * example, 4500000.0 formats as 4,500,000 and is listed as 4.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * The chosen screen as a plain Activity. It supplies the starting intent, and
     * SmartfrenItemClickListener starts DetailProduct from it.
     */
    final Activity activity;
    // The same screen under its own type; the other ones are null.
    final KategoriKomputer kategoriKomputer;
    final KategoriTablet kategoriTablet;
    final KategoriTinta kategoriTinta;
    /**
     * Computer screen: the adapter wraps activity.productList, and doInBackground runs the
     * KOMPUTER query itself.
     */
    public SmartfrenProductLoader(final KategoriKomputer activity) {
        this.activity = activity;
        this.kategoriKomputer = activity;
        this.kategoriTablet = null;
        this.kategoriTinta = null;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // Read once per constructor; it is null if the starting intent has no "Email" extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * Tablet screen: the adapter wraps tablet.products, and the load goes through
     * loadTabletProducts.
     */
    public SmartfrenProductLoader(KategoriTablet tablet) {
        adapter = new ProdukAdapter(tablet, R.layout.posisiproduk, tablet.products);
        activity = tablet;
        kategoriKomputer = null;
        kategoriTablet = tablet;
        kategoriTinta = null;
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Ink screen: the adapter wraps inkJets.products, and the load goes through loadTintaProducts.
     */
    public SmartfrenProductLoader(KategoriTinta inkJets) {
        this.activity = inkJets;
        this.kategoriKomputer = null;
        this.kategoriTablet = null;
        this.kategoriTinta = inkJets;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, inkJets.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String ... strings) {
        // Only one screen field is ever non-null, so only one branch applies. The computer load
        // below runs only when both checks fail.
        if (kategoriTablet != null) {
            return loadTabletProducts(strings);
        }
        if (kategoriTinta != null) {
            return loadTintaProducts(strings);
        }
        // The cache folder is <external storage>/Android/Data/com.waw.app; the tablet and ink
        // loads build the same path.
        File root = Environment.getExternalStorageDirectory();
        File photoDirectory = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!photoDirectory.exists()) {
            photoDirectory.mkdirs();
        }
        Connection con = null;
        // This point is reached only through the KategoriKomputer constructor, so kategoriKomputer
        // is non-null. If getConnection returns null, createStatement throws inside the try and an
        // empty list is shown.
        con = kategoriKomputer.connector.getConnection();
        try
        {
            Statement stmt = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='SMARTFREN' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next() ){
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                String photoFileName = rs.getString("IdProduct")+".jpg";
                String photoPath = photoDirectory.getPath() + File.separator + photoFileName;
                File photoFile = new File(photoPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if(photoFile.exists()){
                    // decodeFile returns null for a file it cannot decode, and the product is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else{
                    // A product with no tbProduct row leaves rs2 empty and is left out of the
                    // list.
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(sql2);
                    stmt2.setString(1, id);
                    ResultSet rs2 = stmt2.executeQuery();

                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for every uncached product so that, when GambarList is null, the
                        // previous row's image is not reused.
                        kategoriKomputer.bitmap = null;
                        if (gambarList != null) {
                            kategoriKomputer.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriKomputer.bitmap = BitmapFactory.decodeByteArray(kategoriKomputer.imageBytes, 0, kategoriKomputer.imageBytes.length);
                        }
                        // Once this file exists, later runs take the cached branch and the
                        // database image is not read again.
                        // An image that is missing or will not decode is not cached.
                        if (kategoriKomputer.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(photoFile);
                                kategoriKomputer.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(kategoriKomputer.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any failure ends the loop. Products already in loaded are still shown, because
            // onPostExecute runs with the null result either way.
            e.printStackTrace();
        }
        finally
        {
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

    /**
     * Called from onPostExecute only when neither the tablet nor the ink screen is set; s is
     * always null. Products keep the order in which the query returned them.
     */
    protected void showProducts(String s) {
        kategoriKomputer.progressBar.setVisibility(View.GONE);
        adapter.clear();
        kategoriKomputer.productList.addAll(loaded);
        kategoriKomputer.listView.setAdapter(adapter);
        kategoriKomputer.listView.setOnItemClickListener(new SmartfrenItemClickListener(this));
    }

    @Override
    protected void onPreExecute(){
        // These checks must match the order used in doInBackground and onPostExecute, so that the
        // bar shown here is the bar the show method hides.
        if (kategoriTablet != null) {
            // Runs on the UI thread before doInBackground; showTabletProducts hides the bar again.
            kategoriTablet.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        if (kategoriTinta != null) {
            kategoriTinta.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        kategoriKomputer.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        // Runs on the UI thread and passes control to the show method of the screen whose load ran
        // in doInBackground.
        if (kategoriTablet != null) {
            showTabletProducts(s);
            return;
        }
        if (kategoriTinta != null) {
            showTintaProducts(s);
            return;
        }
        showProducts(s);
    }

    /**
     * Background-thread load for the tablet screen. It follows the same cache-then-database steps
     * as the computer load, but it queries category TABLET and gets its connection from
     * connector.connect() rather than getConnection(). The arguments are not used.
     */
    protected String loadTabletProducts(String... args) {
        File sdCard = Environment.getExternalStorageDirectory();
        String PhotoPath = sdCard.toString() + "/Android/Data";
        File dir = new File(PhotoPath, "com.waw.app");
        if (!dir.exists())
            dir.mkdirs();



        // If connect() returns null, createStatement throws inside the try, the catch logs it and
        // the tablet list is shown empty.
        Connection con = kategoriTablet.connector.connect();

        try {
            Statement st = con.createStatement();
            // The fragments join into one statement; the trailing spaces keep 'TABLET' apart from
            // the next clause.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct where KategoriProduct='TABLET' " +
                    "and MerekProduct='SMARTFREN' and Enable='True'";

            ResultSet rs = st.executeQuery(query);

            while(rs.next()){

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double harga = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                String filename = rs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + filename;

                // use the cached image if present, otherwise fetch it from the database and cache it
                File file = new File(path);
                if(file.exists()){
                    // decodeFile returns null for a file it cannot decode, and the product is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(
                            new ProductItem(bitmap,
                                    rs.getString("NamaProduct"),
                                    priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                    priceFormat.format(harga).replaceAll(",", "."),
                                    rs.getString("NamaWarna"), rs.getString("IdProduct"))
                    );
                }
                else {
                    // A product with no tbProduct row is left out of the tablet list.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement stat = con.prepareStatement(query2);
                    stat.setString(1, id);
                    ResultSet rs2 = stat.executeQuery();

                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset for every uncached product so that, when GambarList is null, the
                        // previous row's image is not reused.
                        kategoriTablet.bitmap = null;
                        if (gambarList != null) {
                            kategoriTablet.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriTablet.bitmap = BitmapFactory.decodeByteArray(kategoriTablet.imageBytes, 0, kategoriTablet.imageBytes.length);
                        }


                        // An image that is missing or will not decode is not cached.
                        if (kategoriTablet.bitmap != null) {
                            try {
                                // If the cache folder could not be made, this throws an
                                // IOException; the catch below logs it and the product is still
                                // listed.
                                FileOutputStream fos = new FileOutputStream(file);

                                kategoriTablet.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // save bitmap in external storage

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(
                                new ProductItem(kategoriTablet.bitmap,
                                        rs.getString("NamaProduct"),
                                        priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                        priceFormat.format(harga).replaceAll(",", "."),
                                        rs.getString("NamaWarna"), rs.getString("IdProduct"))
                        );

                    }
                }
            }

        }
        catch(Exception e){
            // Any failure ends the loop. Products already in loaded are still shown, because
            // onPostExecute runs either way.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(con != null) {
                try {
                    con.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    /**
     * UI-thread counterpart of loadTabletProducts; response is always null, and the products
     * arrive through loaded. It hides the tablet bar shown in onPreExecute, fills tabletList and
     * sets a SmartfrenItemClickListener14 that holds this loader.
     */
    protected void showTabletProducts(String response) {

        kategoriTablet.progressBar.setVisibility(View.GONE);

        adapter.clear();
        // Products keep the order in which the TABLET query returned them.
        kategoriTablet.products.addAll(loaded);
        kategoriTablet.tabletList.setAdapter(adapter);

        kategoriTablet.tabletList.setOnItemClickListener(new SmartfrenItemClickListener14(this));

    }


    /**
     * Background-thread load for the ink screen. It queries category TINTA through
     * kategoriTinta.connector.getConnection(), and the arguments are not used. Unlike the two
     * other loads, it has no catch of its own around the cache write.
     */
    private String loadTintaProducts(String... params) {
        File extStorageDirectory = Environment.getExternalStorageDirectory();
        File folder = new File(extStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists())
            folder.mkdirs();

        // If getConnection returns null, the call chain that starts the query throws inside the
        // try and the ink list is shown empty.
        Connection connection = kategoriTinta.connector.getConnection();
        try {
            // Holds the current row's IdProduct, which is bound to the image query below.
            String IDPro;

            String sqlQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TINTA' and MerekProduct='SMARTFREN' and Enable='True'";
            ResultSet rs = connection.createStatement().executeQuery(sqlQuery);
            while (rs.next()) {

                double Price = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");
                IDPro = rs.getString("IdProduct");

                String fileName = rs.getString("IdProduct");
                String fileImage = fileName + ".jpg";

                String extStorageDirec = folder.getPath() + File.separator + fileImage;

                File myImage = new File(extStorageDirec);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (myImage.exists()) {
                    // decodeFile returns null for a file it cannot decode, and the product is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(myImage.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(Price).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    // A product with no tbProduct row is left out of the ink list.
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = connection.prepareStatement(sql);
                    statement.setString(1, IDPro);
                    ResultSet resultSet = statement.executeQuery();

                    if (resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset for every uncached product so that, when GambarList is null, the
                        // previous row's image is not reused.
                        kategoriTinta.bitmap = null;
                        if (gambarList != null) {
                            kategoriTinta.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            kategoriTinta.bitmap = BitmapFactory.decodeByteArray(kategoriTinta.imageBytes, 0, kategoriTinta.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (kategoriTinta.bitmap != null) {
                            // An IOException from this write goes to the outer catch, which ends
                            // the loop. This product and every later row are then left out, while
                            // earlier products are still shown.
                            FileOutputStream fileOutputStream = new
                                    FileOutputStream(myImage);
                            kategoriTinta.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }

                        loaded.add(new ProductItem(kategoriTinta.bitmap, rs.getString("NamaProduct"), priceFormat.format(Price).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop. Products already in loaded are still shown, because
            // onPostExecute runs either way.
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

    /**
     * UI-thread counterpart of loadTintaProducts; result is always null. It hides the ink screen's
     * bar shown in onPreExecute, then fills inkList and sets a SmartfrenItemClickListener16 that
     * holds this loader.
     */
    protected void showTintaProducts(String result) {

        kategoriTinta.progressBar.setVisibility(View.GONE);
        // Rows appear once the adapter is attached here; each load sets a new click listener.
        // The adapter wraps activity.products, so this empties the list before a new load appends
        // to it.
        adapter.clear();
        kategoriTinta.products.addAll(loaded);
        kategoriTinta.inkList.setAdapter(adapter);
        kategoriTinta.inkList.setOnItemClickListener(new SmartfrenItemClickListener16(this));

    }
}

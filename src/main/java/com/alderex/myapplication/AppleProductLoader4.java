/*
 * Picks its work from the constructor that built it. Exactly one of kategoriMousekeyboard and
 * kategoriVrglasses is non-null, and doInBackground, onPreExecute and onPostExecute each test
 * kategoriVrglasses to choose a path. The mouse-keyboard path runs doInBackground's own loop and
 * then showProducts. The VR-glasses path runs loadProducts and bindResults, using that screen's
 * helper, bitmap, imageBytes, products and productList. Both paths gather rows into loaded on the
 * worker thread, reuse a JPEG cache or fall back to a Base64 image from tbProduct, and change the
 * screen's list only after the task finishes.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads enabled APPLE products of category MOUSEKEYBOARD into the activity's item list after the
 * background query, then shows them in categoryList. Started from KategoriVrglasses, it loads the
 * enabled APPLE products of the VRGLASSES category into that screen's products instead.
 */
public class AppleProductLoader4 extends AsyncTask<String, Void, String> {

    /**
     * Typed as plain Activity so it can hold either screen; it is the Context for the adapter and
     * intents and the source of getIntent.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final KategoriMousekeyboard kategoriMousekeyboard;
    final KategoriVrglasses kategoriVrglasses;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread by whichever path runs, then copied into the screen's list with
     * one addAll.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final NumberFormat numberFormat;
    final String email;

    /**
     * Java picks this overload when the argument's static type is KategoriMousekeyboard, which
     * puts the task on the mouse-keyboard path.
     */
    public AppleProductLoader4(KategoriMousekeyboard activity) {
        this.activity = activity;
        this.kategoriMousekeyboard = activity;
        this.kategoriVrglasses = null;
        // Wraps that screen's items list, which showProducts later fills.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, activity.items);
        this.intent = this.activity.getIntent();
        this.email=this.intent.getStringExtra("Email");
        // Email is null when the screen's intent has no Email extra; the click listener carries it
        // on to DetailProduct.
        this.numberFormat= NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Chosen for a KategoriVrglasses argument; leaving kategoriMousekeyboard null is what sends
     * every callback down the VR-glasses branch.
     */
    public AppleProductLoader4(KategoriVrglasses activity) {
        this.activity = activity;
        this.kategoriMousekeyboard = null;
        this.kategoriVrglasses = activity;
        // The adapter shares activity.products, so rows added after loading show up once it is
        // set on the list.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params) {
        // This check must come first, because the code below dereferences kategoriMousekeyboard,
        // which is null in this mode.
        if (kategoriVrglasses != null) {
            return loadProducts(params);
        }
        // Images are cached as the product id plus .jpg in this folder, and the folder is created
        // on first use.
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If getConnection gives null, the first createStatement throws, the catch leaves loaded
        // empty and the finally skips close.
        final Connection connection = kategoriMousekeyboard.connector.getConnection();
        try {
            // Brand and category are fixed in the SQL, and Enable is compared as the text 'True'.
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEKEYBOARD' and MerekProduct='APPLE' and Enable='True'");
            while (resultSet.next()) {
                File file = null;
                double priceOutlet= resultSet.getDouble("HargaOutlet");
                double priceUser=resultSet.getDouble("HargaUser");
                String IdProduct = resultSet.getString("IdProduct");
                String idProduct = resultSet.getString("IdProduct") + ".jpg";
                String relativePath = dir.getPath() + File.separator + idProduct;
                file = new File(relativePath);
                // A cache hit skips the image query; a file that fails to decode yields a null
                // Bitmap, and the item is listed without a picture.
                if (file.exists()) {
                    Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(image, resultSet.getString("NamaProduct"), this.numberFormat.format(priceOutlet).replaceAll(",","."),
                            this.numberFormat.format(priceUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // not cached yet: load the image from the database and store it on disk
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, IdProduct);
                    ResultSet rsImage = imageStatement.executeQuery();
                    // When tbProduct has no row for the id, the product is left out of the list.
                    if (rsImage.next()) {
                        String gambarList = rsImage.getString("GambarList");
                        // Cleared per product so a previous row's picture is not reused when this
                        // row's column is null or will not decode.
                        kategoriMousekeyboard.image = null;
                        if (gambarList != null) {
                            kategoriMousekeyboard.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriMousekeyboard.image = BitmapFactory.decodeByteArray(kategoriMousekeyboard.imageData, 0, kategoriMousekeyboard.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (kategoriMousekeyboard.image != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(file);
                                kategoriMousekeyboard.image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Prices use English grouping with commas turned into dots, so 1250000.0
                        // becomes 1.250.000.
                        loaded.add(new ProductItem(kategoriMousekeyboard.image, resultSet.getString("NamaProduct"), this.numberFormat.format(priceOutlet).replaceAll(",","."),
                                this.numberFormat.format(priceUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // An exception ends the loop early but keeps the products already added, and those are
            // still shown.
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
        // The task's result is always null; the UI methods ignore their String argument.
        return null;
    }

    protected void showProducts(final String s) {
        kategoriMousekeyboard.progressBar.setVisibility(View.GONE);
        // clear runs before addAll, so it can only drop rows from before this load, never the ones
        // just loaded.
        this.adapter.clear();
        kategoriMousekeyboard.items.addAll(loaded);
        kategoriMousekeyboard.categoryList.setAdapter(this.adapter);
        // Only the mouse-keyboard path uses AppleItemClickListener4, which reads the product id
        // and price from the tapped row.
        kategoriMousekeyboard.categoryList.setOnItemClickListener(new AppleItemClickListener4(this));
    }

    @Override
    protected void onPreExecute() {
        // Both branches run on the main thread before doInBackground, so the progress bar of the
        // screen in use shows during the load.
        if (kategoriVrglasses != null) {
            kategoriVrglasses.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        kategoriMousekeyboard.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(final String s) {
        // Sends the finished load to the method for the screen in use, since each method touches
        // only its own screen's fields.
        if (kategoriVrglasses != null) {
            bindResults(s);
            return;
        }
        this.showProducts(s);
    }

    /**
     * Follows the same steps as the mouse-keyboard loop, but for the VRGLASSES category and with
     * the connection from kategoriVrglasses.helper.connect().
     */
    protected String loadProducts(String... params) {
        File ext = Environment.getExternalStorageDirectory();
        File file = new File(ext.toString()+"/Android/Data","com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }
        Connection con = kategoriVrglasses.helper.connect();
        try {
            ResultSet resultSet = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='VRGLASSES' and MerekProduct='APPLE' and Enable='True'");
            while (resultSet.next()){
                double priceStore = resultSet.getDouble("HargaOutlet");
                double priceUser = resultSet.getDouble("HargaUser");

                String idProduct = resultSet.getString("IdProduct");
                String extOutput = resultSet.getString("IdProduct")+".jpg";
                String outPath = file.getPath() + File.separator + extOutput;
                File outFile = new File(outPath);
                // Both paths use the same folder and name pattern, so a JPEG cached by id serves
                // either path.
                if(outFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(outFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), numberFormat.format(priceStore).replaceAll(",","."),
                            numberFormat.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else{
                    String queryImageStore = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stm = con.prepareStatement(queryImageStore);
                    stm.setString(1, idProduct);
                    ResultSet rs = stm.executeQuery();
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Reset for each row so a bitmap decoded for an earlier product is not
                        // attached to this one.
                        kategoriVrglasses.bitmap = null;
                        if (gambarList != null) {
                            kategoriVrglasses.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriVrglasses.bitmap = BitmapFactory.decodeByteArray(kategoriVrglasses.imageBytes, 0, kategoriVrglasses.imageBytes.length);
                        }

                        //save image ke SDCard
                        // An image that is missing or will not decode is not cached.
                        if (kategoriVrglasses.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(outFile);
                                kategoriVrglasses.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The item is added even when bitmap stayed null, so a product without a
                        // usable image still appears.
                        loaded.add(new ProductItem(kategoriVrglasses.bitmap,resultSet.getString("NamaProduct"),numberFormat.format(priceStore).replaceAll(",","."),numberFormat.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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

    protected void bindResults(String output) {
        kategoriVrglasses.progressBar.setVisibility(View.GONE);
        // Clearing first removes only rows present before this load; products then gets the new
        // rows, and the shared adapter shows them.
        adapter.clear();
        kategoriVrglasses.products.addAll(loaded);
        kategoriVrglasses.productList.setAdapter(adapter);
        // The VR-glasses list gets AppleItemClickListener10, built with this loader.
        kategoriVrglasses.productList.setOnItemClickListener(new AppleItemClickListener10(this));
    }
}

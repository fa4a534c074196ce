/*
 * Fills the product list of a KategoriCooler activity in three steps: onPreExecute shows the
 * progress bar, doInBackground runs loadProducts, and onPostExecute runs showProducts on the UI
 * thread. loadProducts reads one fixed brand's rows from ViewProduct and builds ProductItem
 * objects into loaded, fetching an image from tbProduct only when no cached file exists. It
 * changes none of the activity's views or its product list. showProducts then moves the items into
 * cooler.products and wires item clicks to ProductClickHuawei. An AsyncTask instance can execute
 * only once, so loaded starts empty for each load.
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
 * Loads the enabled HUAWEI coolers for cooler.products on a background thread. Each product image
 * is cached as a JPEG on external storage.
 */
public class ProductLoaderHuawei extends AsyncTask {
    /**
     * Supplies the connector, progress bar, list view, product list and image scratch fields, and
     * serves as the Context for the adapter and for launched intents.
     */
    final KategoriCooler cooler;
    public ProductLoaderHuawei(KategoriCooler cooler) {
        this.cooler = cooler;
        // these need the activity, so they are set once it is known
        this.adapter = new ProdukAdapter
                (this.cooler,R.layout.posisiproduk, this.cooler.products);
        this.intent = this.cooler.getIntent();
        // Null if the launch intent has no "Email" extra; kept so the click listener can forward
        // it to DetailProduct.
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Built over cooler.products, the list that showProducts appends to before attaching this
     * adapter.
     */
    ProdukAdapter adapter;
    /**
     * Written only on the background thread and read only in showProducts after it finishes, so no
     * locking is needed.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * The English format groups with commas, which loadProducts replaces with dots: 1250000.0
     * formats to "1,250,000" and is stored as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The arguments are not read; which products load is fixed by the query text.
     */
    protected String loadProducts(String... strings) {

        File root = Environment.getExternalStorageDirectory();
        // Cache folder under the external storage root; each image is kept there as
        // <IdProduct>.jpg.
        File file2 = new File(root.toString() + "/Android/Data", "com.waw.app");
        if(!file2.exists())
        {
            file2.mkdirs();
        }
        // If connect returns null, createStatement throws inside the try and the catch logs it, so
        // nothing loads; the finally then skips close.
        Connection con = this.cooler.connector.connect();
        try
        {
            Statement stmt = con.createStatement();
            String q1 = "select " +
                    "IdProduct," +
                    "NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable " +
                    "from ViewProduct " +
                    "where KategoriProduct='COOLER' and MerekProduct='HUAWEI' and Enable='True'";
            ResultSet rs = stmt.executeQuery(q1);
            // At most one ProductItem per row; a row whose image must be fetched but has no
            // matching tbProduct row is skipped.
            while (rs.next())
            {
                // getDouble gives 0 for a SQL NULL price, which is shown as "0".
                double price = rs.getDouble("HargaOutlet");
                double price2 = rs.getDouble("HargaUser");
                String idFoto = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct")+".jpg";
                String file_name = file2.getPath()+File.separator+fileName;
                File fileSave = new File(file_name);
                // Cache hit: tbProduct is not queried; a file that will not decode gives the item
                // a null image.
                if(fileSave.exists()){
                    Bitmap bmp = BitmapFactory.decodeFile(fileSave.getAbsolutePath());
                    // Arguments in order: image, name, outlet price, user price, colour, id.
                    loaded.add(
                             new ProductItem(
                                    bmp, rs.getString("NamaProduct"),
                                    priceFormat.format(price).replaceAll(",", "."),
                                    priceFormat.format(price2).replaceAll(",", "."),
                                    rs.getString("NamaWarna"),
                                    rs.getString("IdProduct")));
                }else{
                    // Cache miss: the image is fetched as Base64 text, with the row's IdProduct
                    // bound as a parameter.
                    String q2 = "select IdProduct,GambarList from tbProduct where " + "IdProduct=?";
                    PreparedStatement ps = con.prepareStatement(q2);
                    ps.setString(1, idFoto);
                    ResultSet rs1 = ps.executeQuery();
                    if (rs1.next())
                    {
                        String gambarList = rs1.getString("GambarList");
                        // image is an activity field reused across rows, so it is reset each time;
                        // without this, a null GambarList would reuse the previous product's
                        // picture.
                        this.cooler.image = null;
                        if (gambarList != null) {
                            this.cooler.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.cooler.image = BitmapFactory.decodeByteArray(this.cooler.imageBytes, 0, this.cooler.imageBytes.length);
                        }
                        //save
                        // An image that is missing or will not decode is not cached.
                        if (this.cooler.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileSave);
                                this.cooler.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not a bitmap was decoded, so a product with no usable
                        // image is listed with a null one.
                        loaded.add(
                                 new ProductItem(
                                        this.cooler.image, rs.getString("NamaProduct"),
                                        priceFormat.format(price).replaceAll(",", "."),
                                        priceFormat.format(price2).replaceAll(",", "."),
                                        rs.getString("NamaWarna"),
                                        rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure ends the loop early, but items already in loaded are still shown,
            // because this method then returns normally and showProducts runs.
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

        // No caller reads the result; showProducts ignores it.
        return null;
    }

    protected void showProducts(String result){

        // Hides the bar that onPreExecute showed.
        this.cooler.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before loaded is appended to cooler.products, the list it was
        // built over.
        adapter.clear();
        this.cooler.products.addAll(loaded);
        this.cooler.productList.setAdapter(adapter);
        // The listener gets this loader so that, on a tap, it can read cooler and email.
        this.cooler.productList.setOnItemClickListener(new ProductClickHuawei(this));

    }

    @Override
    protected void onPreExecute()
    {
        this.cooler.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects)
    {
        return this.loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object strings) {
        this.showProducts((String)strings);
    }
}

/*
 * Loads the enabled SAMSUNG tablets from the ViewProduct view and fills the activity's product
 * list, one ProductItem per row holding its image, NamaProduct, the formatted HargaOutlet and
 * HargaUser values, NamaWarna and IdProduct. onPreExecute shows the progress bar, and
 * doInBackground runs loadProducts off the main thread to collect items into loaded. onPostExecute
 * then hands over to showProducts, which hides the bar, fills the list and attaches the adapter
 * and a SamsungItemClickListener13. Images are cached as JPEG files named by product id, so only
 * uncached rows cost a second query. While running, the task writes the activity's bitmap and
 * imageBytes fields.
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

public class SamsungProductTask4 extends AsyncTask {
    final KategoriTablet activity;
    final Intent intent;
    final String email;
    /**
     * Created once in the constructor and attached to tabletList only in showProducts, on the main
     * thread.
     */
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the background thread and read by showProducts only after
     * doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping puts commas between thousands; every row swaps them for dots before
     * display.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SamsungProductTask4(final KategoriTablet activity) {
        this.activity = activity;
        // Built over activity.products, the list showProducts appends to, so its rows show once
        // the adapter is attached.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // Forwarded by the click listener to DetailProduct; getStringExtra gives null when the
        // extra is absent.
        this.email = this.intent.getStringExtra("Email");
    }

    /**
     * Runs on the main thread before doInBackground, so the bar is visible for the whole load.
     */
    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Params are ignored and the return is always null, so loaded is the only output. An exception
     * anywhere in the loop ends it, keeping the rows already added.
     */
    protected String loadProducts(final String... params) {
        final File externalStorage = Environment.getExternalStorageDirectory();
        // Cache folder is the external storage root plus /Android/Data/com.waw.app; mkdirs also
        // creates missing parents.
        final File folder = new File(externalStorage.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // If connect() returns null, createStatement throws, the catch prints it, loaded stays
        // empty and the finally skips the close.
        final Connection connection = this.activity.connector.connect();
        try {
            final Statement statement = connection.createStatement();
            // Only TABLET rows of brand SAMSUNG whose Enable column holds the string 'True'; image
            // data is fetched separately.
            final ResultSet srs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TABLET' and MerekProduct='SAMSUNG' and Enable='True'");
            while (srs.next()) {
                final double productPriceOut = srs.getDouble("HargaOutlet");
                final double productPriceUser = srs.getDouble("HargaUser");
                final String rawID = srs.getString("IdProduct");
                // The cache name is the raw id plus .jpg, e.g. id T01 maps to T01.jpg in the cache
                // folder.
                final String productID = srs.getString("IdProduct") + ".jpg";
                final String productPath = folder.getPath() + File.separator + productID;
                final File file = new File(productPath);
                // Use the cached image if present; otherwise load it from the database and cache it.
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot read; the item is still added,
                    // with a null image.
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Each price is formatted, then its commas are turned into dots: 1500000.0
                    // becomes 1,500,000 and then 1.500.000.
                    loaded.add(new ProductItem(bitmap, srs.getString("NamaProduct"), this.numberFormat.format(productPriceOut).replaceAll(",", "."), this.numberFormat.format(productPriceUser).replaceAll(",", "."), srs.getString("NamaWarna"), srs.getString("IdProduct")));
                }
                else {
                    final String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // The raw id is bound as a parameter value rather than joined into the SQL
                    // text.
                    final PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, rawID);
                    final ResultSet rsImage = imageStatement.executeQuery();
                    // When tbProduct has no row for the id, nothing is added and the product is
                    // left out of the list.
                    if (rsImage.next()) {
                        String gambarList = rsImage.getString("GambarList");
                        // Reset first because the field is shared across rows; otherwise a null
                        // GambarList would reuse the previous row's image.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList holds Base64 text; malformed input throws
                            // IllegalArgumentException, which ends the loop through the outer
                            // catch.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                final FileOutputStream out = new FileOutputStream(file);
                                // Saved at JPEG quality 100 so the next run takes the
                                // file.exists() branch for this id.
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Same fields and price format as the cached branch; the image is the
                        // freshly decoded bitmap or null.
                        loaded.add(new ProductItem(this.activity.bitmap, srs.getString("NamaProduct"), this.numberFormat.format(productPriceOut).replaceAll(",", "."), this.numberFormat.format(productPriceUser).replaceAll(",", "."), srs.getString("NamaWarna"), srs.getString("IdProduct")));
                    }
                }
            }
        } catch (final Exception e) {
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
     * The result is ignored; items come from loaded. The bar is hidden, the list refilled, then
     * the adapter and listener attached.
     */
    protected void showProducts(final String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Called before addAll, so clearing cannot remove the freshly loaded items.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.tabletList.setAdapter(this.adapter);
        // The listener keeps this task to read its activity and email when a row is tapped.
        this.activity.tabletList.setOnItemClickListener(new SamsungItemClickListener13(this));
    }

    /**
     * Forwards to loadProducts on the background thread.
     */
    @Override
    protected Object doInBackground(final Object[] params) {
        return loadProducts((String[]) params);
    }

    /**
     * Receives the null from loadProducts on the main thread.
     */
    @Override
    protected void onPostExecute(final Object result) {
        showProducts((String) result);
    }
}

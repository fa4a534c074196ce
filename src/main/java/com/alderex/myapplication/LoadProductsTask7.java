/*
 * Loads the enabled products whose category is KOMPUTER and whose brand is ACER from ViewProduct
 * on a background thread, then lists them on the KategoriKomputer screen. First onPreExecute shows
 * the progress bar. Next, doInBackground runs queryProducts, which fills the loaded list. Finally,
 * onPostExecute passes control to showProducts on the UI thread. Each product image is read from a
 * JPEG file named after its IdProduct in a folder on external storage. When that file is absent,
 * the image is taken from the base64 GambarList column of tbProduct and written to the file. The
 * activity's bitmap and imageBytes fields serve as scratch space for each fetched image.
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

public class LoadProductsTask7 extends AsyncTask
{
  /**
   * Formats prices with English grouping, after which every comma is replaced by a dot. For
   * example, 1500000.0 becomes "1,500,000" and then "1.500.000".
   */
  final NumberFormat priceFormat;
  final String email;
  final Intent intent;
  final KategoriKomputer activity;
  ProdukAdapter adapter;
  /**
   * This list is filled on the background thread and copied into the activity's list only in
   * showProducts, after the background work has finished.
   */
  final List<ProductItem> loaded = new ArrayList<>();

  public LoadProductsTask7(KategoriKomputer activity)
  {
    this.activity = activity;
    // The adapter is built on the activity's productList, so the rows that showProducts adds to
    // that list are the rows it displays.
    this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
    this.intent = this.activity.getIntent();
    // This value is read from the "Email" extra of the screen's intent and is later forwarded by
    // ProductItemClickListener27. It is null if the intent carries no such extra.
    this.email = this.intent.getStringExtra("Email");
    this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
  }

  /**
   * The params argument is ignored and the method always returns null; its real output is the
   * loaded list. Products are read in the order ViewProduct returns them.
   */
  protected String queryProducts(String[] params) {
    File root = Environment.getExternalStorageDirectory();
    File dir = new File(root.toString() + "/Android/Data", "com.waw.app");
    if (!dir.exists()) {
      dir.mkdirs();
    }

    // If this connection is null, the createStatement call below throws inside the try block. The
    // exception is caught, nothing is loaded, and the list ends up empty.
    Connection connection = this.activity.connector.getConnection();

    String imageQuery = "";
    try
    {
      Statement statement = connection.createStatement();

      String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='ACER' and Enable='True'";
      ResultSet resultSet = statement.executeQuery(query);

      while (resultSet.next()) {
        double hargaOutlet = resultSet.getDouble("HargaOutlet");
        double hargaUser = resultSet.getDouble("HargaUser");
        String idProduct = resultSet.getString("IdProduct");
        // The cache file name is the product id plus ".jpg", so an id of "P01" is stored as
        // "P01.jpg" in the cache folder.
        String fileName = resultSet.getString("IdProduct") + ".jpg";
        String path = dir.getPath() + File.separator + fileName;
        File file = new File(path);
        // use the cached image if present, otherwise fetch it from the database and cache it
        if (file.exists()) {
          Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
          // BitmapFactory.decodeFile returns null for a file it cannot decode. The product is
          // still added, just without an image.
          loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), this.priceFormat.format(hargaOutlet).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
        } else {
          imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
          PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
          imageStatement.setString(1, idProduct);
          ResultSet imageResultSet = imageStatement.executeQuery();
          // If tbProduct has no row for this id, the product is left out of the list altogether.
          if (imageResultSet.next()) {
            // The decoded bytes are re-encoded as JPEG at quality 100
            // for the cache.
            String gambarList = imageResultSet.getString("GambarList");
            // This reset keeps a previous row's image from being reused for a product with no
            // GambarList.
            this.activity.bitmap = null;
            if (gambarList != null) {
              this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
              this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
            }

            // An image that is missing or will not decode is not cached.
            if (this.activity.bitmap != null) {
              try {
                  FileOutputStream out = new FileOutputStream(file);

                  this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                  out.flush();
                  out.close();
              } catch (IOException e) {
                  // An image that cannot be cached is still listed.
                  e.printStackTrace();
              }
            }

            // This runs whether or not an image was found, so a product whose GambarList is null
            // or undecodable is listed with a null bitmap.
            loaded.add(new ProductItem(this.activity.bitmap, resultSet.getString("NamaProduct"), this.priceFormat.format(hargaOutlet).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
          }
        }
      }
    }
    catch (Exception ex) {
      // Any database error ends the loop early. Products already added to the loaded list are kept
      // and still shown.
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

  /**
   * Runs on the UI thread once queryProducts returns, so it is the first point where the loaded
   * list can be handed to the view. It hides the progress bar, clears the adapter, then adds the
   * loaded products to the activity's productList before attaching the adapter to the list view.
   */
  protected void showProducts(String result) {
    this.activity.progressBar.setVisibility(View.GONE);
    this.adapter.clear();
    this.activity.productList.addAll(loaded);
    this.activity.listView.setAdapter(this.adapter);
    // The click listener receives this task so it can read the activity and the email from it.
    this.activity.listView.setOnItemClickListener(new ProductItemClickListener27(this));
  }

  protected Object doInBackground(Object[] params)
  {
    // The cast succeeds because the listeners start this task with a String array.
    return queryProducts((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    showProducts((String)result);
  }

  protected void onPreExecute()
  {
    // The progress bar shown here stays visible until showProducts hides it.
    this.activity.progressBar.setVisibility(View.VISIBLE);
  }
}

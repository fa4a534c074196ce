/*
 * Loads enabled products of category ANTIGORES and brand NOKIA through the database connection of
 * a KategoriAntigores activity, then shows them in its list view. onPreExecute shows the progress
 * bar. doInBackground runs loadProducts off the UI thread to fill the private loaded list.
 * onPostExecute runs showProducts, which hides the bar and hands that list to the activity. Images
 * are read from JPEG files named after IdProduct on external storage; when a file is absent, it is
 * rebuilt from the Base64 GambarList column of tbProduct. During the load, the activity's
 * productBitmap and imageBytes fields are overwritten.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProdukLoadTask extends AsyncTask {
   final KategoriAntigores activity;
   ProdukAdapter adapter;
   /**
    * Filled only by loadProducts and read only by showProducts after it ends, so this task never
    * changes the activity's products list from the background thread.
    */
   final List<ProductItem> loaded = new ArrayList<>();
   final Intent intent;
   final String email;
   /**
    * English grouping uses commas, which the load swaps for dots: 1500000.0 formats as "1,500,000"
    * and is shown as "1.500.000".
    */
   final NumberFormat priceFormat;

   public ProdukLoadTask(KategoriAntigores kategoriAntigores) {
      super();
      this.activity = kategoriAntigores;
      this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
      this.intent = activity.getIntent();
      this.email = this.intent.getStringExtra("Email");
      this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
   }

   protected String loadProducts(String... params) {
      // product images are cached as <IdProduct>.jpg in this folder
      File path = Environment.getExternalStorageDirectory();
      File dir = new File(path.toString() + "/Android/Data", "com.waw.app");
      if(!dir.exists()) {
         dir.mkdirs();
      }

      String query1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='NOKIA' and Enable='True'";

      // If connect returns null, the createStatement call below throws inside the try. The catch
      // prints the error, the finally skips closing, and nothing is loaded.
      Connection conn = this.activity.connector.connect();
         try {
            ResultSet rs = conn.createStatement().executeQuery(query1);

            while(rs.next()) {
               double hargaOutlet = rs.getDouble("HargaOutlet");
               double hargaUser = rs.getDouble("HargaUser");
               String idProduct = rs.getString("IdProduct");
               String filename = rs.getString("IdProduct") + ".jpg";
               String imagePath = dir.getPath() + File.separator + filename;
               File file1 = new File(imagePath);
               // decodeFile returns null for an unreadable file, and the item is still added with
               // that null image. The continue skips the database fetch for cached products.
               if(file1.exists()) {
                  Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                  loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), this.priceFormat.format(hargaOutlet).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                  continue;
               }

               // not cached yet: fetch the Base64 image from the database and store it
               String query3 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
               // A new statement is prepared for each uncached row and bound to that row's
               // IdProduct.
               PreparedStatement statement3 = conn.prepareStatement(query3);
               statement3.setString(1, idProduct);
               ResultSet rs3 = statement3.executeQuery();

               // An uncached product with no matching tbProduct row is left out of the list.
               if(rs3.next()) {
                  // The JPEG is written at quality 100 before the item
                  // is added, so the next load takes the cached-file branch.
                  String gambarList = rs3.getString("GambarList");
                  // Reset for each row so that a null GambarList does not reuse the previous
                  // product's bitmap.
                  this.activity.productBitmap = null;
                  if (gambarList != null) {
                      // Invalid Base64 throws and lands in the outer catch, which ends the loop.
                      this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                      this.activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                  }
                  // An image that is missing or will not decode is not cached.
                  if (this.activity.productBitmap != null) {
                      try {
                          FileOutputStream fos = new FileOutputStream(file1);
                          this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                          fos.flush();
                          fos.close();
                      } catch (IOException e) {
                          // An image that cannot be cached is still listed.
                          e.printStackTrace();
                      }
                  }
                  // Added even when productBitmap is null, so every product found in tbProduct is
                  // listed.
                  loaded.add(new ProductItem(this.activity.productBitmap, rs.getString("NamaProduct"), this.priceFormat.format(hargaOutlet).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
               }
            }
         } catch (Exception e) {
            // Any failure stops the remaining rows. Items already in loaded are kept and still
            // displayed by showProducts.
            e.printStackTrace();
         } finally {
             // Closing the connection also closes its statements and result sets.
             if (conn != null) {
                 try {
                     conn.close();
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         }
         return null;
   }

   protected void showProducts(String result) {
      // This runs on the UI thread after the background load and ignores the null
      // result.
      this.activity.progressBar.setVisibility(View.GONE);
      this.adapter.clear();
      this.activity.products.addAll(loaded);
      this.activity.antigoresListView.setAdapter(this.adapter);
      // Item clicks go to ComputerAltItemClickListener, which is given this task rather than the
      // activity. Each load attaches a new listener, replacing the previous one.
      this.activity.antigoresListView.setOnItemClickListener(new ComputerAltItemClickListener(this));
   }

   @Override
   protected Object doInBackground(Object[] params) {
      // Callers must pass a String[] to execute, as with new String[]{""}. Because the class is
      // raw, execute() or execute("x") would build an Object[], and this cast would throw.
      return this.loadProducts((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      // loadProducts only ever returns null, so this cast cannot fail.
      this.showProducts((String)result);
   }

   @Override
   protected void onPreExecute() {
      // This runs on the UI thread before doInBackground starts.
      this.activity.progressBar.setVisibility(View.VISIBLE);
   }
}

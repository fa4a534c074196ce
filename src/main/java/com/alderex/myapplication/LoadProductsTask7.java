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
 * Fills the activity's productList with enabled KOMPUTER products of brand ACER. Each image is
 * cached as a JPEG named after its IdProduct.
 */
public class LoadProductsTask7 extends AsyncTask
{
  final NumberFormat priceFormat;
  final String email;
  final Intent intent;
  final KategoriKomputer activity;
  ProdukAdapter adapter;
  final List<ProductItem> loaded = new ArrayList<>();

  public LoadProductsTask7(KategoriKomputer activity)
  {
    this.activity = activity;
    this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
    this.intent = this.activity.getIntent();
    // getStringExtra returns null when the activity was started without "Email". That null is
    // passed on to DetailProduct.
    this.email = this.intent.getStringExtra("Email");
    // Locale.ENGLISH groups digits with commas, which the later replaceAll turns into dots. For
    // example, 1500000 becomes "1,500,000" and then "1.500.000". A fraction keeps its own dot too,
    // so 1234.5 becomes "1.234.5".
    this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
  }

  protected String queryProducts(String[] paramVarArgs) {
    File localFile1 = Environment.getExternalStorageDirectory();
    // The cache directory is created on first use. Images are stored there as <IdProduct>.jpg.
    File localFile2 = new File(localFile1.toString() + "/Android/Data", "com.waw.app");
    if (!localFile2.exists()) {
      localFile2.mkdirs();
    }

    Connection localConnection = this.activity.adapter.getConnection();

    String str1 = "";
    try
    {
      Statement localStatement = localConnection.createStatement();

      String str2 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='ACER' and Enable='True'";
      ResultSet localResultSet = localStatement.executeQuery(str2);

      while (localResultSet.next()) {
        double f1 = localResultSet.getDouble("HargaOutlet");
        double f2 = localResultSet.getDouble("HargaUser");
        String str3 = localResultSet.getString("IdProduct");
        String str4 = localResultSet.getString("IdProduct") + ".jpg";
        String str5 = localFile2.getPath() + File.separator + str4;
        File localFile3 = new File(str5);
        // use the cached image if present, otherwise fetch it from the database and cache it
        if (localFile3.exists()) {
          Bitmap localBitmap = BitmapFactory.decodeFile(localFile3.getAbsolutePath());
          loaded.add(new ProductItem(localBitmap, localResultSet.getString("NamaProduct"), this.priceFormat.format(f1).replaceAll(",", "."), this.priceFormat.format(f2).replaceAll(",", "."), localResultSet.getString("NamaWarna"), localResultSet.getString("IdProduct")));
        } else {
          // Only products with no cached file cost this extra query, one per row.
          str1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
          PreparedStatement localPreparedStatement = localConnection.prepareStatement(str1);
          localPreparedStatement.setString(1, str3);
          ResultSet localResultSet2 = localPreparedStatement.executeQuery();
          // If tbProduct has no row for this id, the product is never added to the list.
          if (localResultSet2.next()) {
            // The decoded bytes are re-encoded as JPEG at quality 100
            // for the cache.
            String gambarList = localResultSet2.getString("GambarList");
            this.activity.bitmap = null;
            if (gambarList != null) {
              this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
              this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
            }

            // An image that is missing or will not decode is not cached.
            if (this.activity.bitmap != null) {
              try {
                  FileOutputStream localFileOutputStream = new FileOutputStream(localFile3);

                  this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);

                  localFileOutputStream.flush();
                  localFileOutputStream.close();
              } catch (IOException e) {
                  // An image that cannot be cached is still listed.
                  e.printStackTrace();
              }
            }

            loaded.add(new ProductItem(this.activity.bitmap, localResultSet.getString("NamaProduct"), this.priceFormat.format(f1).replaceAll(",", "."), this.priceFormat.format(f2).replaceAll(",", "."), localResultSet.getString("NamaWarna"), localResultSet.getString("IdProduct")));
          }
        }
      }
    }
    catch (Exception localException) {
      // Any exception ends the whole loop. Products added before it stay in the list and are still
      // shown.
      localException.printStackTrace();
    } finally {
      // Closing the connection also closes its statements and result sets.
      if (localConnection != null) {
        try {
          localConnection.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // The result is always null, so showProducts never gets a value.
    return null;
  }

  protected void showProducts(String result) {
    this.activity.progressBar.setVisibility(View.GONE);
    this.adapter.clear();
    this.activity.productList.addAll(loaded);
    this.activity.listView.setAdapter(this.adapter);
    this.activity.listView.setOnItemClickListener(new ProductItemClickListener27(this));
  }

  /**
   * The raw AsyncTask passes Object[]. The cast succeeds because callers pass a String[].
   */
  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    return queryProducts((String[])paramArrayOfObject);
  }

  protected void onPostExecute(Object paramObject)
  {
    showProducts((String)paramObject);
  }

  protected void onPreExecute()
  {
    this.activity.progressBar.setVisibility(View.VISIBLE);
  }
}

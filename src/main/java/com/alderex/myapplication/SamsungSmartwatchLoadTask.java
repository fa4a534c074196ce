/*
 * Fills the ProdukSamsung product list in three AsyncTask phases: onPreExecute shows the progress
 * bar, doInBackground queries ViewProduct and collects ProductItem rows into loaded, and
 * onPostExecute moves them into activity.productList and binds the adapter. Each image comes from
 * a per-product JPEG under external storage; when that file is missing, it comes from the Base64
 * GambarList column of tbProduct and is saved as the file if it decodes. The worker thread never
 * touches the displayed list, only loaded and the activity's image scratch fields.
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
 * Lists enabled Samsung smartwatch rows on a worker thread, then binds them and the click handler
 * on the UI thread.
 */
public class SamsungSmartwatchLoadTask extends AsyncTask<String, String, String> {
    /**
     * ENGLISH grouping uses commas, which each row swaps for dots: 2500000f formats as "2,500,000"
     * and shows as "2.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Built in the constructor over activity.productList, the same list that onPostExecute fills.
     */
    ProdukAdapter adapter;
    /**
     * Written only in doInBackground; AsyncTask makes those writes visible to onPostExecute, which
     * copies them into the activity's list.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    protected String doInBackground(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If getConnection returns null, createStatement below throws, the catch logs the error,
        // and the screen shows an empty list.
        Connection con = activity.connectionHelper.getConnection();
        try {
            Statement myStmt = con.createStatement();

            // Only rows whose Enable column equals the string 'True' are listed.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SAMSUNG' and KategoriProduct='SMARTWATCH' and Enable='True'"; ResultSet resultSet = myStmt.executeQuery(query);

            while(resultSet.next()) {
                // getDouble returns 0 for a SQL NULL price, which is then shown as "0".
                double HargaResellerLong = resultSet.getDouble("HargaOutlet");
                double HargaUserLong = resultSet.getDouble("HargaUser");

                String idProduct = resultSet.getString("IdProduct");

                // Product images are cached on external storage; fetch from the database only when missing
                String fname = resultSet.getString("IdProduct") + ".jpg";
                // For IdProduct "P01" this is the directory path followed by "/P01.jpg".
                String aFilePath = dir.getPath() + File.separator + fname;
                File aFile = new File(aFilePath);
                // The cache is keyed by IdProduct alone, so a changed database image is not picked
                // up while the file exists.
                if (aFile.exists()) {
                    // decodeFile returns null for a file it cannot read; the row is still added,
                    // without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(aFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,
                            resultSet.getString("NamaProduct"),priceFormat.format(HargaResellerLong).replaceAll(",","."),priceFormat.format(HargaUserLong).replaceAll(",","."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                } else {
                    // One extra query per uncached product, so a first run costs one round trip
                    // for each row.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = con.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProduct);
                    ResultSet rsImage = imageStatement.executeQuery();

                    // A product with no tbProduct row is left out of the list.
                    if (rsImage.next()) {
                        // These activity fields are overwritten for every uncached row.
                        String gambarList = rsImage.getString("GambarList");
                        // Reset first so that a row whose GambarList is NULL does not reuse the
                        // previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which goes to the
                            // outer catch instead of skipping only this row.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Writes a JPEG re-encoded at quality 100, not the stored bytes.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                // A FileNotFoundException here, for example when the directory
                                // could not be created, is an IOException and lands in the catch
                                // below.
                                FileOutputStream out = new FileOutputStream(aFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when productBitmap is null, so a row with no usable image
                        // still appears.
                        loaded.add(new ProductItem(activity.productBitmap,
                                resultSet.getString("NamaProduct"), priceFormat.format(HargaResellerLong).replaceAll(",", "."), priceFormat.format(HargaUserLong).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // Any failure ends the loop; rows added before it stay, and onPostExecute still runs.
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
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
    }

    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground returns, including when it ended in the
        // catch.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        // setAdapter makes the ListView read the list that was filled just above.
        activity.productListView.setAdapter(adapter);
        // The listener keeps this task so it can reach the activity and the email captured in the
        // constructor.
        activity.productListView.setOnItemClickListener(new SamsungSmartwatchItemClickListener(this));
    }
    public SamsungSmartwatchLoadTask(ProdukSamsung produkSamsung){
        activity = produkSamsung;
        // The adapter shares activity.productList instead of holding loaded; onPostExecute copies
        // loaded into that list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // Null when the launching intent has no "Email" extra; the item listener forwards it as
        // is.
        email = intent.getStringExtra("Email");
    }
    final ProdukSamsung activity;
    final Intent intent;
    final String email;}

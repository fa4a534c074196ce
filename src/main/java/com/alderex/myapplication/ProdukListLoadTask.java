/*
 * Builds the laptop category screen's product list from the database in the background.
 * onPreExecute shows the progress bar. loadProducts then runs on the background thread, queries
 * enabled Acer laptops and adds one ProductItem per row to loaded. After that, showProducts hides
 * the bar, moves the loaded items into activity.products, and binds the adapter and a click
 * listener. List images are cached as JPEG files on external storage, so a product's image is
 * fetched from the database only while no cached file exists for it.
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

public class ProdukListLoadTask extends AsyncTask<String, String, String> {
	final KategoriLaptop activity;
	ProdukAdapter adapter;
	/**
	 * Filled only on the background thread and read on the UI thread once loading has ended.
	 */
	final List<ProductItem> loaded = new ArrayList<>();
	final Intent intent;
	final String email;
	/**
	 * With English grouping, 1500000.0 formats as "1,500,000", and the replaceAll calls below turn
	 * that into "1.500.000".
	 */
	final NumberFormat priceFormatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
	
	public ProdukListLoadTask(KategoriLaptop activity) {
		this.activity = activity;
		// Built on activity.products, so the items appended there in showProducts are the ones the
		// list shows.
		this.adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
		this.intent = activity.getIntent();
		this.email = intent.getStringExtra("Email");
	}
	
	protected String loadProducts(String... params){
		
		File storage = Environment.getExternalStorageDirectory();
		File dir = new File(storage.toString()+"/Android/Data","com.waw.app");
        // Created only when missing; later runs reuse the same folder as the image cache.
        if(dir.exists() == false){
          dir.mkdirs();
        }
		Connection con = activity.connector.getConnection();
		try {
			String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='ACER' and Enable='True'";
			ResultSet rs = con.createStatement().executeQuery(query);
			while (rs.next()) {

				double fhargaoutlet = rs.getDouble("HargaOutlet");
                double fhargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                // The cache file is named after the product id, so each id maps to exactly one
                // file.
                String fname = rs.getString("IdProduct")+".jpg";
                String _path = dir.getPath() + File.separator+fname;
                File file = new File(_path);

                // Use the cached image if present, otherwise fetch it from the database and cache it
                if(file.exists() == true){
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),priceFormatter.format(fhargaoutlet).replaceAll(",","."),priceFormatter.format(fhargauser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));

                }else{
                    // Cache miss: the list image is read from tbProduct instead.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(query2);
                    statement2.setString(1, id);
                    ResultSet rs2 = statement2.executeQuery();
                    // With no tbProduct row the product is left out of the list entirely, whereas
                    // a null GambarList still adds an item with no image.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so that a product without an image does not reuse the bitmap
                        // decoded for the previous row.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // The image is saved at JPEG quality 100 so later runs take the cached
                        // branch and skip the GambarList query.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image,rs.getString("NamaProduct"),priceFormatter.format(fhargaoutlet).replaceAll(",","."),priceFormatter.format(fhargauser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
			}
		} catch (Exception e) {
			// An error ends the loop, but the items collected before it stay in loaded and are
			// still shown.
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
	
	protected void showProducts(String r){
		activity.progressBar.setVisibility(View.GONE);
		// Runs on the UI thread after the background step, so loaded is complete when it is
		// copied.
		adapter.clear();
		activity.products.addAll(loaded);
		activity.productList.setAdapter(adapter);
		// The listener reads this task's activity and email when a row is tapped.
		activity.productList.setOnItemClickListener(new ProdukItemClickListener(this));
	}

	@Override
	protected String doInBackground(String... strings) {
		return loadProducts(strings);
	}
	
	@Override
	protected void onPostExecute(String r) {
		showProducts(r);
	}
	
	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}

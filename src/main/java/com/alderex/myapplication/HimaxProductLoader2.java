/*
 * Loads every enabled product of one category and one brand from the database on a background
 * thread, gives each product an image, and shows the result in the activity's list. The
 * constructor captures the activity, its "Email" extra and an adapter over activity.products.
 * doInBackground fills the list loaded through loadProducts, and onPostExecute passes control to
 * showProducts on the UI thread. Each image comes from a JPEG cache file if one exists; otherwise
 * it comes from a Base64 column, which is decoded and written to the cache.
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

public class HimaxProductLoader2 extends AsyncTask<String, Void, String> {

	final KategoriTaslaptop activity;
	final Intent intent;
	final String email;
	/**
	 * English grouping inserts commas, which loadProducts then replaces with dots.
	 */
	final NumberFormat priceFormat;	

	/**
	 * Built over activity.products, the same list that showProducts appends the loaded items to.
	 */
	ProdukAdapter adapter;
	/**
	 * Written only by loadProducts on the worker thread and read by showProducts, which AsyncTask
	 * runs after doInBackground has returned, so the two never use it at the same time.
	 */
	final List<ProductItem> loaded = new ArrayList<>();
	
	public HimaxProductLoader2(KategoriTaslaptop activity) {
		this.activity = activity;
		this.adapter = new ProdukAdapter(activity,R.layout.posisiproduk, activity.products);
		this.intent = activity.getIntent();
		this.email = intent.getStringExtra("Email");
		this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
	}

	/**
	 * Runs on the worker thread; params is not read and the result is always null. An exception
	 * anywhere ends the loop, but items already added to loaded are still shown.
	 */
	protected String loadProducts(String... params) {		

        File path = Environment.getExternalStorageDirectory();
        // Creating the directory first lets the FileOutputStream below create image files inside
        // it.
        File dir = new File(path.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists()) 
          dir.mkdirs();		
        
        Connection con = activity.connector.getConnection();

        Statement stm;
        
        String sqlstr;
        
        try {
            stm = con.createStatement();
            sqlstr = "select IdProduct,NamaProduct,KategoriProduct," +
            		 "MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
            		 "from ViewProduct where KategoriProduct='TASLAPTOP' and " +
            		 "MerekProduct='HIMAX' and " + 
            		 "Enable='True'";

            ResultSet rs = stm.executeQuery(sqlstr);

            // Each row yields at most one ProductItem: from the cache file if it exists, otherwise
            // only when tbProduct returns a matching row.
            while (rs.next()) {
            	double hargaoutlet = rs.getDouble("HargaOutlet");
            	double hargauser = rs.getDouble("HargaUser");

            	String idproductgambar = rs.getString("IdProduct");
            	
            	// product images are cached on external storage as <IdProduct>.jpg
            	String gambar = rs.getString("IdProduct")+ ".jpg";
            	String loc = dir.getPath() + File.separator + gambar;
            	File file = new File(loc);	            
	            if (file.exists()) {	            	
	            	Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());		                   

	            	// Prices are grouped and the commas swapped for dots: 1500000.0 formats as
	            	// "1,500,000" and becomes "1.500.000", while 12.5 stays "12.5". A cache file
	            	// that fails to decode still adds an item, with a null bitmap.
	            	loaded.add(new ProductItem(b, rs.getString("NamaProduct"), 
	        				priceFormat.format(hargaoutlet).replaceAll(",","."), 
	        				priceFormat.format(hargauser).replaceAll(",","."), 
	        				rs.getString("NamaWarna"),rs.getString("IdProduct")));
				}
	            else {	            	 
	                // There is no cache file yet, so fetch the Base64 image text for this one
	                // product.
	                String strSql = "select IdProduct,GambarList from tbProduct where IdProduct=?";

	                PreparedStatement stmt = con.prepareStatement(strSql);
	                stmt.setString(1, idproductgambar);
	                ResultSet rs2 = stmt.executeQuery();

	                // If tbProduct has no row for this IdProduct, the product is left out of the
	                // list entirely.
	                if (rs2.next()) {	
	                	String gambarList = rs2.getString("GambarList");
	                	// activity.bitmap is shared scratch state; resetting it stops the previous
	                	// product's image from being reused when GambarList is null.
	                	activity.bitmap = null;
	                	if (gambarList != null) {
	                		activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
	                		activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
	                	}
		              
	                	// Written as JPEG quality 100 so later runs load it from the cache instead
	                	// of the database.
	                	// An image that is missing or will not decode is not cached.
	                	if (activity.bitmap != null) {
	                		try {
		                		FileOutputStream out = new FileOutputStream(file);
		                		activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); 
		                		out.flush();
		                		out.close();
	                		} catch (IOException e) {
	                			// An image that cannot be cached is still listed.
	                			e.printStackTrace();
	                		}
	                	}

	                	// The item is added whether or not an image was decoded, so its bitmap may
	                	// be null.
	                	loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), 
		        				priceFormat.format(hargaoutlet).replaceAll(",","."), 
		        				priceFormat.format(hargauser).replaceAll(",","."), 
		        				rs.getString("NamaWarna"),rs.getString("IdProduct")));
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
		
		// onPostExecute receives this null, and showProducts does not use its argument.
		return null;
	}
	
	protected void showProducts(String response){

		activity.progressBar.setVisibility(View.GONE);
		// Setting the adapter after the loaded items are in activity.products makes laptopList
		// read the complete list.
		adapter.clear();
		activity.products.addAll(loaded);
		activity.laptopList.setAdapter(adapter);
		// The listener reads activity and email from this loader when a row is tapped.
		activity.laptopList.setOnItemClickListener(new HimaxItemClickListener13(this));
	}

	/**
	 * AsyncTask calls this off the UI thread, after onPreExecute and before onPostExecute.
	 */
	@Override
	protected String doInBackground(String... params) {
		return loadProducts(params);
	}

	protected void onPostExecute(String response){
		showProducts(response);
	}

	/**
	 * Runs on the UI thread before doInBackground, so the progress bar is visible while the query
	 * runs; showProducts hides it.
	 */
	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

}

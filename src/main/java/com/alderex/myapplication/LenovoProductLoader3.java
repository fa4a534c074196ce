/*
 * Shows a progress bar, then reads matching ViewProduct rows into loaded on a background thread.
 * Back on the UI thread, it copies them into the activity's list and binds that list. Each image
 * comes from a JPEG cache under external storage, keyed by product id. If no cached file exists,
 * the image comes from the Base64 GambarList column of tbProduct and is written back to the cache.
 * Loading overwrites the activity's shared bitmap and imageBytes fields. The click listener bound
 * at the end reads the email and the activity back from this task.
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

/**
 * Loads enabled LENOVO flashdisk products off the UI thread, then adds them to
 * flashdisk.productList and binds the list view and its click handler.
 */
public class LenovoProductLoader3 extends AsyncTask {
    public LenovoProductLoader3(
            KategoriFlashdisk kategoriflashdisk) {
        flashdisk = kategoriflashdisk;
        // The adapter wraps flashdisk.productList itself, so the loaded rows appear once
        // showProducts sets the adapter.
        adapter = new ProdukAdapter(flashdisk, R.layout.posisiproduk, flashdisk.productList);
        intent = flashdisk.getIntent();
        email = intent.getStringExtra("Email");
    }
    
    /**
     * Formats with English grouping commas, which callers turn into dots: 150000.0 becomes 150,000
     * and is listed as 150.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    final Intent intent;
    /**
     * Read once from the intent that started the activity, so it is null when that intent has no
     * Email extra; the click listener forwards it unchanged.
     */
    final String email;
    final KategoriFlashdisk flashdisk;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the background thread and read only by showProducts
     * afterwards, so productList itself changes only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * Returns null on every path; the results are left in loaded, including rows collected before
     * a failure.
     */
    protected String loadProducts(String... params) {
    	File mediaStorageDir = new
  		      File(Environment.getExternalStorageDirectory().toString()+"/Android/Data");
  	       
  	   // The mkdirs result is not checked; if the folder is missing, opening a cache file throws
  	   // an IOException that the inner catch handles.
  	   File mediaStorageDir2 = new File(mediaStorageDir, "com.waw.app");
  	    if (! mediaStorageDir2.exists()){
  	        mediaStorageDir2.mkdirs();
  	    }
    	
        // If connect returns null, the first query inside the try throws, the outer catch prints
        // it, loaded stays empty and the finally block skips close.
        Connection connection = flashdisk.connector.connect();
        try {
			
            ResultSet resultset= connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='FLASHDISK' and MerekProduct='LENOVO' and Enable='True'");
	            while(resultset.next())
	            {
	            	double harga = resultset.getDouble("HargaOutlet");
	                double hargaUser = resultset.getDouble("HargaUser");
	            	String idProduct = resultset.getString("IdProduct");
	            	
	            	// One file per product id, so an id of 12 maps to 12.jpg; once that file
	            	// exists, tbProduct is no longer read for that id.
	            	String fileName=resultset.getString("IdProduct") + ".jpg";	
	            	String myPath = mediaStorageDir2.getPath() + File.separator + fileName;
	            	File file = new File(myPath);

	            		// Use the cached image if present, otherwise load it from the database and cache it
	            		if(file.exists())
	            		{
	            		     // decodeFile gives null for a file it cannot decode, and the product
	            		     // is still listed with a null image.
	            		     Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
	       	               loaded.add(new ProductItem(bitmap, resultset.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultset.getString("NamaWarna"), resultset.getString("IdProduct")));
	       	                	
	            		}
	            		else
	            		{
		                	String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
		                	PreparedStatement statement = connection.prepareStatement(query);
		                	statement.setString(1, idProduct);
		                	ResultSet result = statement.executeQuery();
		                	
		                	
		                	  // With no tbProduct row for the id, nothing is added, so an uncached
		                	  // product without that row is left out of the list.
		                	  if(result.next())
			                    {
			                    	String gambarList = result.getString("GambarList");
			                    	// Reset per row because every uncached row overwrites these
			                    	// activity fields; otherwise a null GambarList would reuse the
			                    	// previous product's image.
			                    	flashdisk.bitmap = null;
			                    	if (gambarList != null) {
			                    		flashdisk.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
			                    		flashdisk.bitmap=BitmapFactory.decodeByteArray(flashdisk.imageBytes, 0, flashdisk.imageBytes.length);
			                    	}
			                    	// An image that is missing or will not decode is not cached.
			                    	if (flashdisk.bitmap != null) {
			                    		try {
				                    		FileOutputStream out = new FileOutputStream(file);
				                    		flashdisk.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					                        out.flush();
					                        out.close();
			                    		} catch (IOException e) {
			                    			// An image that cannot be cached is still listed.
			                    			e.printStackTrace();
			                    		}
			                    	}
			                        
			                        
			                        loaded.add(new ProductItem(flashdisk.bitmap, resultset.getString("NamaProduct"), priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultset.getString("NamaWarna"), resultset.getString("IdProduct")));
			                 }
		               }
	            }
        }
		            
		catch(Exception exception)
		{
			// A failure ends the whole loop, not just the current row; items already in loaded are
			// still shown.
			exception.printStackTrace();
		} finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
		
        return null;
    }

    /**
     * Runs on the UI thread via onPostExecute, after the background step has finished filling
     * loaded.
     */
    protected void showProducts(String s)
    {
        flashdisk.progressBar.setVisibility(View.GONE);
        // The clear runs before addAll so it cannot drop this run's rows, and the adapter and
        // listener are attached only once productList is filled.
        adapter.clear();
        flashdisk.productList.addAll(loaded);
        flashdisk.listView.setAdapter(adapter);
        flashdisk.listView.setOnItemClickListener(new LenovoItemClickListener20(LenovoProductLoader3.this));
    }

    /**
     * showProducts hides the bar again even when loading failed, since loadProducts catches its
     * own failures and still returns.
     */
    protected void onPreExecute()
    {
        flashdisk.progressBar.setVisibility(View.VISIBLE);
    }

    protected Object doInBackground(Object aobj[])
    {
        return loadProducts((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        showProducts((String)obj);
    }
}

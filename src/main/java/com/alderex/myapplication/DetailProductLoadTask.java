/*
 * Loads up to four images of one product for the DetailProduct screen in the background and shows
 * them when loading ends. The constructor reads the product id from the screen's intent.
 * onPreExecute shows four loading bars. doInBackground queries one ViewProduct row and decodes its
 * image columns into bitmaps stored on the product object. onPostExecute hides the bars and puts
 * those bitmaps into the four image views, so the product object is the state the two threads
 * share.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Locale;

public class DetailProductLoadTask extends AsyncTask<String, String, String> {
	final DetailProduct product;
	final Intent intent;
	final String email;
	final String idProduct;
	final String harga;
	NumberFormat priceFormatter = NumberFormat.getInstance(Locale.ENGLISH);
	Connection connection;
	
	/**
	 * Extras are read once, here, so the intent must already carry "IDPro" when the task is built.
	 */
	public DetailProductLoadTask(DetailProduct product) {
		this.product = product;
		this.intent = product.getIntent();
		this.email = intent.getStringExtra("Email");
		this.idProduct = intent.getStringExtra("IDPro");
		this.harga = intent.getStringExtra("Harga");
	}
	
	protected String loadProductImages(String...params){
		try {
			// The connection is obtained here, on the background thread.
			connection = product.connector.getConnection();
			String query = "select IdProduct,GambarProduct,Gambar1,Gambar2,Gambar3 from ViewProduct where IdProduct=?";
			PreparedStatement statement = connection.prepareStatement(query);
			statement.setString(1, idProduct);
			ResultSet rs = statement.executeQuery();
			// Only the first matching row is read; with no row, every bitmap field keeps whatever
			// value it held before.
			if (rs.next()) {
				String gambarProduct = rs.getString("GambarProduct");
				if (gambarProduct != null) {
					// Each of the four columns is handled alike: a null column is skipped,
					// otherwise its Base64 text becomes bytes and then a bitmap, and BitmapFactory
					// gives null if the bytes are not an image.
					product.imageBytes1 = Base64.decode(gambarProduct, Base64.DEFAULT);
					product.bitmap1 = BitmapFactory.decodeByteArray(product.imageBytes1, 0, product.imageBytes1.length);
				}
				String gambar1 = rs.getString("Gambar1");
				if (gambar1 != null) {
					product.imageBytes2 = Base64.decode(gambar1,Base64.DEFAULT);
					product.bitmap2 = BitmapFactory.decodeByteArray(product.imageBytes2,0,product.imageBytes2.length);
				}
				String gambar2 = rs.getString("Gambar2");
				if (gambar2 != null) {
					product.imageBytes3 = Base64.decode(gambar2,Base64.DEFAULT);
					product.bitmap3 = BitmapFactory.decodeByteArray(product.imageBytes3,0,product.imageBytes3.length);
				}
				String gambar3 = rs.getString("Gambar3");
				if (gambar3 != null) {
					product.imageBytes4 = Base64.decode(gambar3,Base64.DEFAULT);
					product.bitmap4 = BitmapFactory.decodeByteArray(product.imageBytes4,0,product.imageBytes4.length);
				}
			}
			
			
		} catch (Exception e) {
			// A failure such as malformed Base64 stops the remaining columns, but bitmaps decoded
			// before it are still shown.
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
	
	protected void showProductImages(String r){
		super.onPostExecute(r);
		product.loadingBar3.setVisibility(View.GONE);
		product.loadingBar9.setVisibility(View.GONE);
		product.loadingBar10.setVisibility(View.GONE);
		product.loadingBar11.setVisibility(View.GONE);
		// Runs on the UI thread only after the background step has finished, so these reads see
		// the bitmaps it wrote.
		product.image1View.setImageBitmap(product.bitmap1);
		product.image2View.setImageBitmap(product.bitmap2);
		product.image3View.setImageBitmap(product.bitmap3);
		product.image4View.setImageBitmap(product.bitmap4);
	}

	@Override
	protected String doInBackground(String... strings) {
		return loadProductImages(strings);
	}
	
	@Override
	protected void onPostExecute(String r) {
		showProductImages(r);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The same four bars that showProductImages hides again.
		product.loadingBar3.setVisibility(View.VISIBLE);
		product.loadingBar9.setVisibility(View.VISIBLE);
		product.loadingBar10.setVisibility(View.VISIBLE);
		product.loadingBar11.setVisibility(View.VISIBLE);
	}
}

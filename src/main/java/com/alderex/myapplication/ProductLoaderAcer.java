/*
 * Fetches enabled ACER flash-disk products in the background and lists them on KategoriFlashdisk.
 * onPreExecute shows the progress bar. doInBackground calls loadProducts to fill loaded from the
 * database. onPostExecute then calls showProducts, which hides the bar, moves the rows into
 * productList, and attaches the adapter and click handler. Images come from a per-product JPEG
 * cache when one exists; otherwise they are decoded from a Base64 column and cached.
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

public class ProductLoaderAcer extends AsyncTask {

	final KategoriFlashdisk screen;
	ProdukAdapter adapter;
	/**
	 * Filled only on the background thread and read only in showProducts, after doInBackground has
	 * returned.
	 */
	final List<ProductItem> loaded = new ArrayList<>();
	final Intent intent;
	final String email;
	/**
	 * Grouping commas are turned into dots below: 1250000.0 formats as "1,250,000" and is stored
	 * as "1.250.000".
	 */
	final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

	public ProductLoaderAcer(KategoriFlashdisk screen) {
		this.screen = screen;
		// The adapter wraps screen.productList itself, so rows added there appear once
		// the adapter is attached.
		adapter = new ProdukAdapter(screen, R.layout.posisiproduk,
				screen.productList);
		intent = screen.getIntent();
		// Null when the launching intent has no "Email" extra; AcerItemClickListener9 forwards it
		// unchanged.
		email = intent.getStringExtra("Email");
	}

	protected String loadProducts(String... params) {
		File folder = Environment.getExternalStorageDirectory();
		File fol = new File(folder.toString() + "/Android/Data", "com.waw.app");

		if (!fol.exists()) {
			fol.mkdirs();
		}

		// If connect returns null, createStatement throws inside the try, the catch logs it, and
		// an empty list is shown.
		Connection connection = this.screen.connector.connect();

		try {
			Statement stmt = connection.createStatement();
			String que = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='FLASHDISK' and MerekProduct='ACER' and Enable='True'";
			ResultSet rs = stmt.executeQuery(que);
			while (rs.next()) {
				double hargaOutlet = rs.getDouble("HargaOutlet");
				double hargaUser = rs.getDouble("HargaUser");
				String idProduct = rs.getString("IdProduct");
				// The cache key is IdProduct alone, so the brand loaders and the all-products
				// loader share one file per product.
				String fileName = rs.getString("IdProduct") + ".jpg";
				String path = fol.getPath() + File.separator + fileName;
				File checkFile = new File(path);

				// A cached file needs no second query; decodeFile returns null for an unreadable
				// file, and the row is still added with that null image.
				if (checkFile.exists()) {
					Bitmap bitmap = BitmapFactory.decodeFile(checkFile
							.getAbsolutePath());
					loaded.add(new ProductItem(bitmap,
							rs.getString("NamaProduct"), formatter.format(hargaOutlet).replaceAll(",", ".") , formatter
									.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs
									.getString("IdProduct")));
				} else {

					// Runs once per uncached product on the same connection; when no tbProduct row
					// matches, the product is left out of the list.
					final String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";

					PreparedStatement st = connection.prepareStatement(sql);
					st.setString(1, idProduct);
					ResultSet rsp = st.executeQuery();

					if (rsp.next()) {
						String gambarList = rsp.getString("GambarList");
						// Reset for each row so that a null GambarList cannot carry the previous
						// product's image into this one.
						this.screen.bitmap = null;
						if (gambarList != null) {
							this.screen.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
							this.screen.bitmap = BitmapFactory.decodeByteArray(
									this.screen.imageBytes, 0,
									this.screen.imageBytes.length);
						}
						// Written as a quality-100 JPEG so the next load takes the cached-file
						// branch.
						// An image that is missing or will not decode is not cached.
						if (this.screen.bitmap != null) {
							try {
								FileOutputStream fOut = new FileOutputStream(
										checkFile);
								this.screen.bitmap.compress(Bitmap.CompressFormat.JPEG,
										100, fOut);
								fOut.flush();
								fOut.close();
							} catch (IOException e) {
								// An image that cannot be cached is still listed.
								e.printStackTrace();
							}
						}
						loaded.add(new ProductItem(
								this.screen.bitmap,
								rs.getString("NamaProduct"),
								formatter.format(hargaOutlet).replaceAll(",", ".") ,
								formatter.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"),
								rs.getString("IdProduct")));
					}
				}

			}

		} catch (Exception e) {
			// A failure ends the loop, but rows already in loaded are still shown.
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

	protected void showProducts(String result) {
		// Hide ProgressBar
		screen.progressBar.setVisibility(View.GONE);
		// Cleared first so that this load replaces the rows of any earlier brand choice.
		adapter.clear();
		this.screen.productList.addAll(loaded);
		// Set Adapter
		screen.listView.setAdapter(adapter);
		// item bwah kalau di klik
		screen.listView.setOnItemClickListener(new AcerItemClickListener9(this));
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast succeeds because SelectionRListener passes a String[]; loadProducts ignores the
		// values.
		return loadProducts((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showProducts((String) result);
	}

	@Override
	protected void onPreExecute() {
		// Show ProgressBar
		screen.progressBar.setVisibility(View.VISIBLE);
	}
}

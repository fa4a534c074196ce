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
 * Loads enabled OPPO laptops into activity.productList and caches each product image as
 * IdProduct.jpg on external storage, so later loads skip the image query.
 */
public class OppoLaptopLoadTask extends AsyncTask {
	ProdukAdapter adapter;
	final List<ProductItem> loaded = new ArrayList<>();
	final ProdukOppo activity;
	final Intent intent;
	final String email;
	/**
	 * English format groups digits with commas, which are then turned into dots: 1500000 shows as
	 * "1.500.000". Up to three fraction digits are kept.
	 */
	final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

	public OppoLaptopLoadTask(ProdukOppo activity) {
		this.activity = activity;
		// Built over activity.productList, so the rows showProducts adds to that list are what the
		// adapter shows.
		adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
		intent = this.activity.getIntent();
		email = intent.getStringExtra("Email");
	}

	/**
	 * Runs off the UI thread through doInBackground and always returns null.
	 */
	protected String loadProducts(String... params) {
		// Proses pembuatan folder penyimpanan gambar pada HP
		final File sdcard = Environment.getExternalStorageDirectory();
		final File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// Membuka koneksi ke database server
		Connection connection = activity.connector.getConnection();

		try {
			// Melakukan query data produk yang diinformasikan ke user
			Statement stmt = connection.createStatement();
			ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='OPPO' and KategoriProduct='LAPTOP' and Enable='True'");
			while (rs.next()) {
				final double Harga = rs.getDouble("HargaOutlet");
				final double hargaUser = rs.getDouble("HargaUser");
				final String IDPro = rs.getString("IdProduct");
				// The folder is shared by every category, so an image cached by one task is reused
				// by all. An existing file is never refreshed.
				final String nameImg = rs.getString("IdProduct") + ".jpg";
				final String filePath = dir.getPath() + File.separator + nameImg;
				final File file = new File(filePath);

				// Jika product sudah ada di phone, simpan ke loaded
				if (file.exists()) {
					final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(Harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
				} else {
					// Jika product belum ada di phone, tarik produk dari database server lalu simpan ke phone
					final String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
					PreparedStatement stmt2 = connection.prepareStatement(query2);
					stmt2.setString(1, IDPro);
					ResultSet rs2 = stmt2.executeQuery();
					// A product with no tbProduct row is skipped, not listed without a picture.
					if (rs2.next()) {
						String gambarList = rs2.getString("GambarList");
						activity.productBitmap = null;
						if (gambarList != null) {
							activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
							activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
						}
						// An image that is missing or will not decode is not cached.
						if (activity.productBitmap != null) {
							try {
								final FileOutputStream outputStream = new FileOutputStream(file);
								activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
								outputStream.flush();
								outputStream.close();
							} catch (IOException e) {
								// An image that cannot be cached is still listed.
								e.printStackTrace();
							}
						}
						loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), priceFormat.format(Harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
					}
				}

			}
		} catch (Exception e) {
			// Any failure ends the loop; products added before it stay listed.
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

	// Agar list view produk dapat diklik
	protected void showProducts(String result) {
		activity.progressBar.setVisibility(View.GONE);
		// Bersihkan data product jika sudah ada
		adapter.clear();
		activity.productList.addAll(loaded);
		activity.productListView.setAdapter(adapter);
		activity.productListView.setOnItemClickListener(new OppoLaptopItemClickListener(this));
	}

	protected void reportProgress(String... values) {
		// Calls AsyncTask's own handler, not the override, which would call back here endlessly.
		super.onProgressUpdate(values);
	}

	// Perform the task in the background
	@Override
	protected Object doInBackground(Object[] params) {
		// Params must arrive as a String[] or this cast throws; they are never read.
		return loadProducts((String[]) params);
	}

	// To inform the user loading the product list
	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	// Show the loaded product list
	@Override
	protected void onPostExecute(Object result) {
		showProducts((String) result);

	}

	// Report the updates of the task
	@Override
	protected void onProgressUpdate(Object[] values) {
		reportProgress((String[]) values);
	}

}

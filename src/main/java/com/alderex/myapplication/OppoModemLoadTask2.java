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
 * Loads enabled OPPO modems into activity.productList, caching each image as IdProduct.jpg so a
 * later load skips the image query.
 */
public class OppoModemLoadTask2 extends AsyncTask {
	ProdukAdapter adapter;
	final List<ProductItem> loaded = new ArrayList<>();
	final ProdukOppo activity;
	final Intent intent;
	final String email;
	/**
	 * Grouping commas become dots: 1250000 shows as "1.250.000". Up to three fraction digits are
	 * kept.
	 */
	final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

	public OppoModemLoadTask2(ProdukOppo activity) {
		this.activity = activity;
		// Shares activity.productList with the adapter, so the rows added in showProducts are the
		// ones shown.
		adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
		intent = this.activity.getIntent();
		email = intent.getStringExtra("Email");
	}

	/**
	 * Called from doInBackground, off the UI thread; always returns null.
	 */
	protected String loadProducts(String... params) {
		final File sdcard = Environment.getExternalStorageDirectory();
		final File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// If this is null, the first statement call throws inside the try and nothing is listed.
		Connection connection = activity.connector.getConnection();

		try {
			Statement stmt = connection.createStatement();
			ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='OPPO' and KategoriProduct='MODEM' and Enable='True'");
			while (rs.next()) {
				final double Harga = rs.getDouble("HargaOutlet");
				final double hargaUser = rs.getDouble("HargaUser");
				final String IDPro = rs.getString("IdProduct");
				// The file name depends only on IdProduct in a folder shared by all categories; an
				// existing file is reused as is.
				final String nameImg = rs.getString("IdProduct") + ".jpg";
				final String filePath = dir.getPath() + File.separator + nameImg;
				final File file = new File(filePath);
				if (file.exists()) {
					final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(Harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
				} else {
					final String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
					PreparedStatement stmt2 = connection.prepareStatement(query2);
					stmt2.setString(1, IDPro);
					ResultSet rs2 = stmt2.executeQuery();
					// A product without a tbProduct row is not listed.
					if (rs2.next()) {
						// Kept in activity fields, so each product overwrites the previous bytes
						// and bitmap.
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
			// The first failure stops the loop; earlier rows remain.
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

	//after model list successfully loaded then show it
	protected void showProducts(String result) {
		activity.progressBar.setVisibility(View.GONE);
		adapter.clear();
		activity.productList.addAll(loaded);
		activity.productListView.setAdapter(adapter);
		activity.productListView.setOnItemClickListener(new OppoModemItemClickListener2(this));
	}

	//show the progression of executing
	protected void reportProgress(String... values) {
		// Calls AsyncTask's own handler; calling the override would loop back here.
		super.onProgressUpdate(values);
	}

	//perform the main tast themselves
	@Override
	protected Object doInBackground(Object[] params) {
		// The cast fails unless a String[] was passed; the values are not used.
		return loadProducts((String[]) params);
	}

	//decide things should occur before the background processing task begin
	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	//OnPostExecute is invoked on the UI thread after the background computation finishes
	@Override
	protected void onPostExecute(Object result) {
		showProducts((String) result);

	}

	//OnProgressUpdate is invoked on the UI thread after a call to publishprogress,
	// update occur any visual presentation of the task to the UI. progress of the task into ui
	@Override
	protected void onProgressUpdate(Object[] values) {
		reportProgress((String[]) values);
	}

}

/*
 * Loads the enabled SANDISK powerbank products from ViewProduct and shows them in the activity's
 * list. onPreExecute shows the progress bar and doInBackground runs loadProducts off the UI
 * thread. onPostExecute then calls showProducts on the UI thread, which hides the bar, copies
 * loaded into activity.items, and attaches the adapter and a click listener. Product images come
 * from a JPEG cache on external storage, one file per product id, or else from Base64 in
 * tbProduct, which is then cached.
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

public class SandiskProductTask extends AsyncTask{
	final KategoriPowerbank activity;
	final Intent intent;
	/**
	 * Read once in the constructor and null when the launching intent has no Email extra; the
	 * click listener forwards it.
	 */
	final String email;
	ProdukAdapter adapter;
	/**
	 * Filled on the background thread by loadProducts and read only by showProducts afterwards on
	 * the UI thread.
	 */
	final List<ProductItem> loaded = new ArrayList<>();
	/**
	 * English grouping uses commas, which loadProducts swaps for dots, so 1500000.0 is listed as
	 * 1.500.000.
	 */
	final NumberFormat numberFormat;

	public SandiskProductTask(KategoriPowerbank activity)
	{
		this.activity=activity;
		// The adapter wraps activity.items, which showProducts fills. It is set on the
		// list only in showProducts.
		adapter = new ProdukAdapter(this.activity,R.layout.posisiproduk,activity.items);
		intent = this.activity.getIntent();
		email= intent.getStringExtra("Email");
		numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
	}
	protected String loadProducts(String... params)
	{


		File appDir;
		File file = Environment.getExternalStorageDirectory();
		appDir = new File(file.toString()+"/Android/Data","com.waw.app");
		if(!appDir.exists())    {
			appDir.mkdirs();}

		// If this is null, createStatement throws, the catch prints the error, and loaded stays
		// empty.
		Connection conn= activity.connector.getConnection();


		try {
			String dataSQL = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK' and MerekProduct='SANDISK' and Enable='True'";
			Statement stmt = conn.createStatement();
			ResultSet hasil = stmt.executeQuery(dataSQL);
			// An exception inside the loop ends it, but products already in loaded are still
			// shown.
			while (hasil.next())
			{
				double hargaToko= hasil.getDouble("HargaOutlet");
				double hargaUsr= hasil.getDouble("HargaUser");
				String idProduct= hasil.getString("IdProduct");

				String fileName = hasil.getString("IdProduct") + ".jpg";
				String pathfoto = appDir.getPath()+File.separator+fileName;
				File fotoLocal = new File(pathfoto);
				Bitmap bitmap;

				// Cache hit: decode the image from the file without querying the database.
				if(fotoLocal.exists())
				{
					bitmap=BitmapFactory.decodeFile(fotoLocal.getAbsolutePath());
					loaded.add(new ProductItem(bitmap,hasil.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",","."),numberFormat.format(hargaUsr).replaceAll(",","."),hasil.getString("NamaWarna"),hasil.getString("IdProduct")));
				}else
				{
					String query="select IdProduct,GambarList from tbProduct where IdProduct=?";
					PreparedStatement stmt2 = conn.prepareStatement(query);
					stmt2.setString(1, idProduct);
					ResultSet hasilFoto = stmt2.executeQuery();
					// A product with no tbProduct row is left out of loaded.
					if(hasilFoto.next())
					{
						String gambarList = hasilFoto.getString("GambarList");
						// Resetting the shared scratch field keeps a null or undecodable
						// GambarList from reusing the previous row's image.
						activity.image = null;
						if (gambarList != null) {
							activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
							activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
						}
						// An image that is missing or will not decode is not cached.
						if (activity.image != null) {
							try {
								FileOutputStream fos = new FileOutputStream(fotoLocal);
								// After this write, the next load of this id takes the cache-hit
								// branch.
								activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
								fos.flush();fos.close();
							} catch (IOException e) {
								// An image that cannot be cached is still listed.
								e.printStackTrace();
							}
						}
						loaded.add(new ProductItem(activity.image,hasil.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",","."),numberFormat.format(hargaUsr).replaceAll(",","."),hasil.getString("NamaWarna"),hasil.getString("IdProduct")));
					}
				}
			}
		} catch (Exception ex)
		{ex.printStackTrace();} finally {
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

	protected void showProducts(String result)
	{
		activity.progressBar.setVisibility(View.GONE);
		adapter.clear();
		// The list the adapter wraps is changed here on the UI thread, not in loadProducts.
		activity.items.addAll(loaded);
		activity.categoryList.setAdapter(adapter);
		activity.categoryList.setOnItemClickListener(new SandiskItemClickListener8(this));
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return loadProducts((String[]) objects);
	}

	@Override
	protected void onPostExecute(Object result) {
		showProducts((String) result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground; showProducts hides the bar again.
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}

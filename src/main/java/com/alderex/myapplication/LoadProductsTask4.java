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
 * Loads every enabled ASUS product for activity.products off the UI thread and keeps each product
 * image as a JPEG file on external storage.
 */
public class LoadProductsTask4 extends AsyncTask {
	final ProdukAsus activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
	 final Intent intent;
     final String email;
	final NumberFormat numberFormat;

	public LoadProductsTask4(ProdukAsus activity)
	{
		this.activity=activity;

		adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);

		 intent=this.activity.getIntent();
		 email=intent.getStringExtra("Email");

	   // Locale.ENGLISH fixes the grouping separator to a comma, which loadProducts then swaps for
	   // a dot.
	   numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);
	}

	protected String loadProducts( String... arg) {
		File path = Environment.getExternalStorageDirectory();
		// Image cache directory, holding one file per product named IdProduct plus ".jpg".
		File folder = new File(path.toString() + File.separator + "Android" + File.separator + "Data", "com.waw.app");
        if (!(folder.exists())) {
            folder.mkdirs();
        }
		Connection connection = this.activity.connector.connect();
		String idProdukWarna = "";
		try {
			String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and Enable='True'";
			ResultSet resultSet = connection.createStatement().executeQuery(query);
			while(resultSet.next()) {
				double hargaOutlet=resultSet.getDouble("HargaOutlet");
				// Example: 1500000 formats as "1,500,000" and becomes "1.500.000". A fraction
				// keeps its dot, so 1234.5 gives "1.234.5".
				String outletPrice = numberFormat.format(hargaOutlet).replaceAll(",",".");
				double hargaUser=resultSet.getDouble("HargaUser");
				String userPrice = numberFormat.format(hargaUser).replaceAll(",",".");
				String namaWarna=resultSet.getString("NamaWarna");
				String idProduct=resultSet.getString("IdProduct");
				String fileName=resultSet.getString("IdProduct")+".jpg";
				String fname = folder.getPath() + File.separator + fileName;
				File file = new File(fname);
				// Use the cached image if present, otherwise load it from the database and cache it
				if(file.exists())
				{
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),outletPrice,userPrice,namaWarna,idProduct));
				}


				else {
					idProdukWarna=resultSet.getString("IdProduct");
					String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
					PreparedStatement statement1 = connection.prepareStatement(query1);
					statement1.setString(1, idProdukWarna);
					ResultSet resultSet1 = statement1.executeQuery();
					// A product with no matching tbProduct row is left out of the list.
					if(resultSet1.next()) {

						String gambarList = resultSet1.getString("GambarList");
						this.activity.productBitmap = null;
						if (gambarList != null) {
							this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
							this.activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
						}
						// The decoded image is written back at JPEG quality 100, so later loads
						// take the file branch.
						// An image that is missing or will not decode is not cached.
						if (this.activity.productBitmap != null) {
							try {
								FileOutputStream outStream = new FileOutputStream(file);
								this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
								outStream.flush();
								outStream.close();
							} catch (IOException e) {
								// An image that cannot be cached is still listed.
								e.printStackTrace();
							}
						}
						loaded.add(new ProductItem(this.activity.productBitmap, resultSet.getString("NamaProduct"), outletPrice, userPrice, namaWarna, idProduct));
					}


				}
			}
		}
		 catch (Exception exception)
		{
			// Any failure ends the whole loop. Products added before it stay in the list.
			exception.printStackTrace();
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


	protected void showProducts(String result)
	{
		this.activity.progressBar.setVisibility(View.GONE);
		// Runs before the rows are added so each load starts from an empty adapter.
		adapter.clear();
		this.activity.products.addAll(loaded);
		this.activity.productList.setAdapter(adapter);
		this.activity.productList.setOnItemClickListener(new ProductItemClickListener10(this));
	}

	protected void reportProgress(String... values)
	{
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		// Callers pass a String[] such as {""}, which arrives as params unchanged; any other array
		// type fails this cast.
		return loadProducts((String[])objects);
	}
	@Override
	protected void onPostExecute(Object result) {
		showProducts((String)result);
	}
	@Override
	protected void onPreExecute() {
		this.activity.progressBar.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onProgressUpdate(Object[] values) {
		reportProgress((String[])values);
	}
}

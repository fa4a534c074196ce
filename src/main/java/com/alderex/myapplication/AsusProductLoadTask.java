/*
 * Loads the enabled TONGSIS products of brand ASUS over JDBC and shows them in the activity's
 * list. onPreExecute shows the progress bar, and loadProducts runs on a worker thread. It fills
 * loaded, taking each image from a cached JPEG or from Base64 text in the database and caching it.
 * showProducts runs on the UI thread afterwards, moves loaded into activity.products, binds the
 * adapter and sets AsusProductClickListener. The activity's bitmap and imageBytes fields serve as
 * shared scratch space for decoding.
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

public class AsusProductLoadTask extends AsyncTask{
	final KategoriTongsis activity;
	final Intent intent;
	final String email;
	ProdukAdapter adapter;
	final List<ProductItem> loaded = new ArrayList<>();
	/**
	 * The formatted price has its commas replaced by dots: 1250000.0 gives "1,250,000", shown as
	 * "1.250.000".
	 */
	final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
	public AsusProductLoadTask(KategoriTongsis activity)
	{
			this.activity=activity;
			// The adapter is given activity.products, the same list the loaded products are copied
			// into on the UI thread.
			adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
			intent = activity.getIntent();
			email = intent.getStringExtra("Email");
	}


	@Override
	protected void onPreExecute()
	{
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		// Only a String[] array passed to execute survives this cast; an Object[] throws
		// ClassCastException.
		return loadProducts((String[]) params);
	}

	protected String loadProducts(String... params)
	{
		File sdcard = Environment.getExternalStorageDirectory();
		File mydir = new File(sdcard.toString()+"/Android/Data", "com.waw.app");
		if(!mydir.exists())
			mydir.mkdirs();
		// A null connection leads to a NullPointerException that the outer catch takes, so no
		// products are loaded.
		Connection connection = activity.helper.getConnection();
		try
		{   String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TONGSIS' and MerekProduct='ASUS' and Enable='True'";
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(query);
			while(resultSet.next())
			{
				double hargaOutlet = resultSet.getDouble("HargaOutlet");
				double hargaUser = resultSet.getDouble("HargaUser");
				String idProduct = resultSet.getString("IdProduct");
				String mediafile=resultSet.getString("IdProduct")+".jpg";
				String path=mydir.getPath()+File.separator+mediafile;
				File file = new File(path);
				if(file.exists())
				{
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct") , numberFormat.format(hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
				}
				else
				{
					// Image not cached yet: load it from the database and store it on disk
					String sql="select IdProduct,GambarList from tbProduct where IdProduct=?";
					PreparedStatement st = connection.prepareStatement(sql);
					st.setString(1, idProduct);
					ResultSet rs = st.executeQuery();
					// If tbProduct has no row for the id, the product is dropped from the list.
					if(rs.next())
					{
						String gambarList = rs.getString("GambarList");
						// Cleared first so that an earlier product's image is not listed again
						// here.
						activity.bitmap = null;
						if(gambarList != null)
						{
							// Base64.decode throws IllegalArgumentException on malformed text; the
							// outer catch takes it and the loop ends.
							activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
							activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
						}
						// An image that is missing or will not decode is not cached.
						if(activity.bitmap != null)
						{
							try
							{
								FileOutputStream output = new FileOutputStream(file);
								activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,output);
								output.flush();
								output.close();
							}
							catch (IOException e)
							{
								// An image that cannot be cached is still listed.
								e.printStackTrace();
							}
						}
						// Listed even with a null bitmap, when no image text or no decodable image
						// was found.
						loaded.add(new ProductItem(activity.bitmap,resultSet.getString("NamaProduct"),numberFormat.format(hargaOutlet).replaceAll(",", "."),numberFormat.format(hargaUser).replaceAll(",", "."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
					}

				}
			}
		}
		catch(Exception e)
		{
			// A failure stops the loop; anything already in loaded is still displayed.
			e.printStackTrace();
		}
		finally
		{
			// Closing the connection also closes its statements and result sets.
			if(connection != null)
			{
				try
				{
					connection.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	@Override
	protected void onPostExecute(Object results)
	{
		showProducts((String) results);
	}

	protected void showProducts(String results)
	{
		activity.progressBar.setVisibility(View.GONE);
		// Clear, copy into activity.products, then attach the adapter, so the list view binds to
		// complete data.
		adapter.clear();
		activity.products.addAll(loaded);
		activity.productList.setAdapter(adapter);
		activity.productList.setOnItemClickListener(new AsusProductClickListener(this));
	}

}

/*
 * Opens the detail screen for a tapped row of the full tongsis list, passing the row's id and
 * price text and the task's email as intent extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TongsisProductClickListener implements AdapterView.OnItemClickListener
{
	final TongsisProductLoadTask loader;
	TongsisProductClickListener(TongsisProductLoadTask loader)
	{
		this.loader = loader;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Both values are read from the tapped row's text views, not from the product list.
		String  Id =((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
		String harga=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
		Intent intent = new Intent(loader.activity, DetailProduct.class);
		intent.putExtra("IDPro",Id);
		intent.putExtra("Harga",harga);
		intent.putExtra("Email", loader.email);
		loader.activity.startActivity(intent);
	}
}

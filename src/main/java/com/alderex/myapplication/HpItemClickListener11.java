/*
 * Opens the product detail screen when a list row is tapped, passing the row's product ID text,
 * its txtHargaTokoPosisi text and the email held by the HpProductLoader5 that installed this
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener11 implements AdapterView.OnItemClickListener {

	final HpProductLoader5 loader;		

	HpItemClickListener11(HpProductLoader5 loader) {		
		this.loader = loader;		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The values come from the tapped row's views rather than the adapter, so every row layout
		// must contain both of these IDs.
		TextView varId 			= (TextView) view.findViewById(R.id.txtIdProductPosisi);
		TextView varPrice 		= (TextView) view.findViewById(R.id.txtHargaTokoPosisi);        

		String IDPro = varId.getText().toString();
		String Harga = varPrice.getText().toString();

		Intent intent = new Intent(loader.activity, DetailProduct.class);
		intent.putExtra("IDPro",IDPro);
		intent.putExtra("Harga",Harga);
		intent.putExtra("Email",loader.email);
		loader.activity.startActivity(intent);
	}
}

/*
 * Opens DetailProduct for a tapped row of the ACER list that ProductLoaderAcer attaches after
 * loading. The product id and price are read from the row's own text views; the position and id
 * arguments are not used.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerItemClickListener9 implements AdapterView.OnItemClickListener {

	final ProductLoaderAcer loader;

	AcerItemClickListener9(ProductLoaderAcer loader) {
		this.loader = loader;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Get items from position that we click
		TextView txtid = (TextView) view.findViewById(R.id.txtIdProductPosisi);
		String idp = txtid.getText().toString();
		TextView txtharga = (TextView) view
				.findViewById(R.id.txtHargaTokoPosisi);
		String harga = txtharga.getText().toString();
		// Create new Intent
		Intent i = new Intent(loader.screen, DetailProduct.class);
		// Setting all data to intent
		i.putExtra("IDPro", idp);
		i.putExtra("Harga", harga);
		// The email comes from the intent that started the list screen.
		i.putExtra("Email", loader.email);
		loader.screen.startActivity(i);
	}
}

/*
 * Opens DetailProduct for a tapped row of the product list, passing the row's product id, the text
 * of its txtHargaTokoPosisi view, and the email that LoadProductsTask4 read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener10 implements AdapterView.OnItemClickListener {
    final LoadProductsTask4 loadProducts;

    ProductItemClickListener10(LoadProductsTask4 loadProducts) {
        this.loadProducts = loadProducts;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// These values come from the row's TextViews, not from the adapter's data, so they hold
		// exactly the text the row layout currently shows, including any price formatting.
		String selectedIDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
		Intent intent = new Intent(this.loadProducts.activity, DetailProduct.class);
		intent.putExtra("IDPro",selectedIDPro);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email", this.loadProducts.email);
		this.loadProducts.activity.startActivity(intent);
    }
}

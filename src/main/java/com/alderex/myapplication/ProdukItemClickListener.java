/*
 * Opens DetailProduct for the tapped row of the product list. It passes the row's product id, its
 * price and the task's email as the "IDPro", "Harga" and "Email" extras that DetailProductLoadTask
 * reads.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukItemClickListener implements AdapterView.OnItemClickListener {

	final ProdukListLoadTask task;
	
	ProdukItemClickListener(ProdukListLoadTask task){
		this.task = task;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int i, long l) {
		// Values come from the row's text views, so the price is the formatted text shown, such as
		// "1.500.000", not a number.
		String idProduct = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
	}

}

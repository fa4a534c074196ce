/*
 * Opens the product detail screen when a row in the Sandisk powerbank list is tapped. It passes
 * that row's product id, the store price text exactly as shown, and the email that the list task
 * read from its launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SandiskItemClickListener8 implements AdapterView.OnItemClickListener {
	final SandiskProductTask myTask;
	
	SandiskItemClickListener8(SandiskProductTask task)
	{
		myTask=task;
	}
	
	@Override
		public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
			// Both views are looked up inside the tapped row view, so each click reads that row's
			// own id and price.
			TextView txtIdPro = (TextView) itemView.findViewById(R.id.txtIdProductPosisi);
			TextView txtHargaToko = (TextView) itemView.findViewById(R.id.txtHargaTokoPosisi);

			String idPro = txtIdPro.getText().toString();
			// This is the displayed text, e.g. 1.500.000, not the raw number.
			String harga = txtHargaToko.getText().toString();
			
			Intent intent= new Intent(myTask.activity, DetailProduct.class);
			intent.putExtra("IDPro", idPro);
			intent.putExtra("Harga", harga);
			// This extra is null if the list screen was started without an Email extra.
			intent.putExtra("Email", myTask.email);
			myTask.activity.startActivity(intent);
		}
}

/*
 * Opens DetailProduct for a tapped row in the OPPO laptop list; OppoLaptopLoadTask.showProducts
 * attaches this listener to the activity's list view.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoLaptopItemClickListener implements AdapterView.OnItemClickListener {

	final OppoLaptopLoadTask task;

	OppoLaptopItemClickListener(OppoLaptopLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id and price are read from the row's own TextViews, not looked up by position, so
		// any formatting the adapter applied is passed on as is.
		final TextView txtIDPRO = (TextView) view.findViewById(R.id.txtIdProductPosisi);
		final String IDPro = txtIDPRO.getText().toString();
		final TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
		final String Harga = txtharga.getText().toString();
		final Intent intent = new Intent(task.activity, DetailProduct.class);
		intent.putExtra("IDPro", IDPro);
		intent.putExtra("Harga", Harga);
		// This is the "Email" extra the task took from the activity's starting intent; it is null
		// if that extra was absent.
		intent.putExtra("Email", task.email);
		task.activity.startActivity(intent);

	}
}

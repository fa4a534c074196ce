/*
 * Opens DetailProduct for a tapped row in the OPPO microSD list; OppoMicroSdLoadTask.showProducts
 * attaches this listener to the list view.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoMicroSdItemClickListener implements AdapterView.OnItemClickListener {

	final OppoMicroSdLoadTask task;

	OppoMicroSdItemClickListener(OppoMicroSdLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both values come from the tapped row view, so each row must contain these two ids, or
		// findViewById returns null here.
		final TextView txtIDPRO = (TextView) view.findViewById(R.id.txtIdProductPosisi);
		final String IDPro = txtIDPRO.getText().toString();
		final TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
		final String Harga = txtharga.getText().toString();
		final Intent intent = new Intent(task.activity, DetailProduct.class);
		intent.putExtra("IDPro", IDPro);
		intent.putExtra("Harga", Harga);
		// The email is passed through unchanged from the activity's intent, as the task read it.
		intent.putExtra("Email", task.email);
		task.activity.startActivity(intent);

	}
}

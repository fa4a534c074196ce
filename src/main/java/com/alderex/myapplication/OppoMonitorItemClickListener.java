/*
 * Opens DetailProduct for a tapped row in the OPPO monitor list; OppoMonitorLoadTask.showProducts
 * attaches this listener to the list view.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoMonitorItemClickListener implements AdapterView.OnItemClickListener {

	final OppoMonitorLoadTask task;

	OppoMonitorItemClickListener(OppoMonitorLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row view's TextViews supply the id and price, so the price keeps the dotted format
		// the task produced.
		final TextView txtIDPRO = (TextView) view.findViewById(R.id.txtIdProductPosisi);
		final String IDPro = txtIDPRO.getText().toString();
		final TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
		final String Harga = txtharga.getText().toString();
		final Intent intent = new Intent(task.activity, DetailProduct.class);
		intent.putExtra("IDPro", IDPro);
		intent.putExtra("Harga", Harga);
		// This is the email from the activity's "Email" extra, which is null if the extra was
		// missing.
		intent.putExtra("Email", task.email);
		task.activity.startActivity(intent);

	}
}

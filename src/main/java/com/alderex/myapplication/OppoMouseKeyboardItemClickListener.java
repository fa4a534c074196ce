/*
 * Opens DetailProduct for a tapped row in the OPPO mouse and keyboard list;
 * OppoMouseKeyboardLoadTask.showProducts attaches this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoMouseKeyboardItemClickListener implements AdapterView.OnItemClickListener {

	final OppoMouseKeyboardLoadTask task;

	OppoMouseKeyboardItemClickListener(OppoMouseKeyboardLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id and price are read from the clicked row's views, not from position, so they match
		// what the row shows.
		final TextView txtIDPRO = (TextView) view.findViewById(R.id.txtIdProductPosisi);
		final String IDPro = txtIDPRO.getText().toString();
		final TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
		final String Harga = txtharga.getText().toString();
		final Intent intent = new Intent(task.activity, DetailProduct.class);
		intent.putExtra("IDPro", IDPro);
		intent.putExtra("Harga", Harga);
		// The email is forwarded from the task, which read it from the activity's intent.
		intent.putExtra("Email", task.email);
		task.activity.startActivity(intent);

	}
}

/*
 * Opens DetailProduct for a tapped row in the OPPO modem list; OppoModemLoadTask2.showProducts
 * attaches this listener after loading.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoModemItemClickListener2 implements AdapterView.OnItemClickListener {

	final OppoModemLoadTask2 task;

	OppoModemItemClickListener2(OppoModemLoadTask2 task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id and price are taken as the displayed text of the row rather than from the
		// adapter's data.
		final TextView txtIDPRO = (TextView) view.findViewById(R.id.txtIdProductPosisi);
		final String IDPro = txtIDPRO.getText().toString();
		final TextView txtharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
		final String Harga = txtharga.getText().toString();
		final Intent intent = new Intent(task.activity, DetailProduct.class);
		intent.putExtra("IDPro", IDPro);
		intent.putExtra("Harga", Harga);
		// The email the task read from ProdukOppo's "Email" extra is forwarded under the same key.
		intent.putExtra("Email", task.email);
		task.activity.startActivity(intent);

	}
}

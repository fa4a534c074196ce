/*
 * Opens DetailProduct when a row of the casing list is tapped. It passes the row's product id and
 * price text, plus the email held by the LoadCasingTask that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CasingItemClickListener implements AdapterView.OnItemClickListener {

    CasingItemClickListener(LoadCasingTask task) {
        this.task = task;
    }

    final LoadCasingTask task;

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Both values are read as text from the tapped row's own views, not from the product list.
        String IDPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent in = new Intent(task.activity, DetailProduct.class);
        in.putExtra("IDPro",IDPro);
        in.putExtra("Harga", harga);
        in.putExtra("Email", task.email);
        task.activity.startActivity(in);
    }

}

/*
 * Opens DetailProduct when a row of the Sandisk modem list is tapped. It passes the row's id as
 * IDPro, its price as Harga and the task's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SandiskItemClickListener4 implements AdapterView.OnItemClickListener {
    final LoadSandiskProductTask task;

    SandiskItemClickListener4(final LoadSandiskProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values are read from the tapped row's own TextViews, not from the adapter's items,
        // so they arrive as the text the row displays.
        String idprod = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idprod);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}

/*
 * Launches DetailProduct for the tapped row of the power bank list. It carries the product id and
 * displayed store price from the row's TextViews, plus the Email stored by PowerbankLoadTask2.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankItemClickListener2 implements AdapterView.OnItemClickListener {

    final PowerbankLoadTask2 task;

    PowerbankItemClickListener2(PowerbankLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The data is taken from the row's views rather than the adapter, so the row layout needs
        // both ids. The price is passed as shown text.
        final String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String HargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email", this.task.Email);
        this.task.activity.startActivity(intent);
    }
}

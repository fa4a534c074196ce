/*
 * Opens DetailProduct for a tapped row of the list that HuaweiProductTask3 fills, passing the
 * row's product id, its shown price and the email the task took from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HuaweiItemClickListener18 implements AdapterView.OnItemClickListener {
    final HuaweiProductTask3 task;

    HuaweiItemClickListener18(HuaweiProductTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int i, long l) {
            // Id and price are read from the tapped row's own TextViews, not looked up in the list
            // by position i.
            String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
            String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

            Intent intent = new Intent(task.activity, DetailProduct.class);
            intent.putExtra("IDPro", idProduct);
            intent.putExtra("Harga", harga);
            intent.putExtra("Email", task.email);
            task.activity.startActivity(intent);
    }
}

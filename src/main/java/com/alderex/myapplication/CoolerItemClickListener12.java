/*
 * Opens DetailProduct for a tapped row of the cooler list that CoolerLoadTask4 fills. It reads the
 * row's product id and store price text and sends them, with the task's email, as the IDPro, Harga
 * and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CoolerItemClickListener12 implements AdapterView.OnItemClickListener {
    final CoolerLoadTask4 task;

    CoolerItemClickListener12(CoolerLoadTask4 task) {
        this.task = task;
    }

    @Override
    public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // The price goes out as the row's text, not as a number.
        String hargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}

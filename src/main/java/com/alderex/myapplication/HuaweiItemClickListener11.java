/*
 * Handles a tap on a Huawei product row by opening DetailProduct. It reads the product id and
 * store price from the tapped row's TextViews rather than from list data. It passes them as the
 * IDPro and Harga extras, with the task's email as Email, using the task's activity to start the
 * screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

// On item click listener
class HuaweiItemClickListener11 implements
        AdapterView.OnItemClickListener {

    final HuaweiProductLoadTask task;

    HuaweiItemClickListener11(HuaweiProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String idProduct = ((TextView) view
                .findViewById(R.id.txtIdProductPosisi)).getText()
                .toString();
        String harga = ((TextView) view
                .findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity,
                DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }

}

/*
 * On a tap in the earphone list, reads the product id and price text from the tapped row. It
 * starts DetailProduct from EarphoneLoadTask4's activity with those values and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EarphoneItemClickListener7 implements AdapterView.OnItemClickListener{
    final EarphoneLoadTask4 task;
    EarphoneItemClickListener7(EarphoneLoadTask4 task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View item, int i, long l) {
        // Both strings come from the tapped row's views, so they match what the row shows.
        String id = ((TextView)item.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = (((TextView)item.findViewById(R.id.txtHargaTokoPosisi)).getText().toString());

        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",id);
        intent.putExtra("Harga",price);
        intent.putExtra("Email",task.email);

        task.activity.startActivity(intent);
    }
}

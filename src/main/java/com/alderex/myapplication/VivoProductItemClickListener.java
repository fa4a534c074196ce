/*
 * Opens DetailProduct for a tapped row in the list filled by VivoProductsTask, passing the row's
 * product ID, its shown price text and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoProductItemClickListener implements AdapterView.OnItemClickListener {
    final VivoProductsTask task;
    VivoProductItemClickListener(VivoProductsTask task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the tapped row's TextViews rather than from its position, so the price
        // is the formatted text on screen, e.g. "1.500.000".
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaToko = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",idproduct);
        intent.putExtra("Harga",HargaToko);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}

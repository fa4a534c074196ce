/*
 * Opens DetailProduct for a tapped row in the list filled by VivoRefreshTask, passing the row's
 * product ID, its displayed price text and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoRefreshItemClickListener implements AdapterView.OnItemClickListener {
    final VivoRefreshTask task;
    VivoRefreshItemClickListener(VivoRefreshTask task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read from the row's TextViews, not looked up by position, so the price comes as the
        // formatted on-screen text, e.g. "1.500.000".
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaToko = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",idproduct);
        intent.putExtra("Harga",HargaToko);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}

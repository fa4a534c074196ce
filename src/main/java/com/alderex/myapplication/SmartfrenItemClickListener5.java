/*
 * Opens DetailProduct for a tapped row of the monitor list that SmartfrenLoadTask builds. It
 * passes along the row's product id, its shop price and the email the task took from the launching
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener5 implements android.widget.AdapterView.OnItemClickListener {
    final SmartfrenLoadTask task;

    SmartfrenItemClickListener5(SmartfrenLoadTask myTask) {
        this.task = myTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both values are read from the clicked row's own views, not looked up in the adapter by
        // position.
        String myIDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String myHrg = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.monitorActivity, DetailProduct.class);
        intent.putExtra("IDPro", myIDPro);
        intent.putExtra("Harga", myHrg);
        intent.putExtra("Email", task.email);
        task.monitorActivity.startActivity(intent);
    }
}

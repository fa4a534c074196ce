/*
 * Opens DetailProduct when a row of the Samsung VR glasses list is tapped. It passes the row's
 * txtIdProductPosisi and txtHargaTokoPosisi text, plus the email held by the SamsungLoadTask2 that
 * registered this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungItemClickListener17 implements AdapterView.OnItemClickListener {
    final SamsungLoadTask2 task;
    SamsungItemClickListener17(SamsungLoadTask2 task){
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from views inside the tapped row, so the row layout must hold them;
        // position and id are ignored.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detail = new Intent(task.activity, DetailProduct.class);
        detail.putExtra("IDPro",idProduct);
        detail.putExtra("Harga",harga);
        detail.putExtra("Email",task.email);
        task.activity.startActivity(detail);
    }
}

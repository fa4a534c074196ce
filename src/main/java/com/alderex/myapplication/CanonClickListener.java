/*
 * Opens DetailProduct when a row of the list built by CanonLoadTask is tapped, with the row's
 * txtIdProductPosisi and txtHargaTokoPosisi text as IDPro and Harga and the task's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonClickListener implements AdapterView.OnItemClickListener {
    final CanonLoadTask task;
    CanonClickListener(CanonLoadTask task){
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each lookup needs its TextView in the tapped row; a missing view makes findViewById
        // return null and getText throw.
        String IDPRO = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPRO);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}

/*
 * Turns a tap in the Apple smartwatch list into a DetailProduct launch. AppleSmartwatchTask
 * installs this listener in showProducts, and each tap copies the row's id and price text plus the
 * task's email into the Intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped smartwatch row.
 */
class AppleSmartwatchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the activity that builds and starts the Intent, and the email read once from that
     * activity's starting intent.
     */
    final AppleSmartwatchTask task;
    AppleSmartwatchItemClickListener(AppleSmartwatchTask task){
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Id and price come from the row's views, so the row layout must hold both TextViews; the
        // price is the dot-grouped text.
        TextView idproduct = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String idproText = idproduct.getText().toString();
        TextView harga = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaText = harga.getText().toString();

        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idproText);
        intent.putExtra("Harga",hargaText);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}

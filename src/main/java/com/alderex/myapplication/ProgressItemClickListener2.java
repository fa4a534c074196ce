/*
 * Opens DetailProduct for whichever row is tapped in the list filled by ProgressProductLoadTask.
 * The id and displayed store price come from that row's TextViews, and the email comes from the
 * task's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row. task.activity is the
 * KategoriKomputer.
 */
class ProgressItemClickListener2 implements AdapterView.OnItemClickListener{
    final ProgressProductLoadTask task;

    ProgressItemClickListener2(ProgressProductLoadTask task){
        this.task=task;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // The price is the row's displayed text, not a numeric value.
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(task.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        // This is null if the activity was launched without an "Email" extra.
        pindahkeprodukdetail.putExtra("Email", task.email);
        task.activity.startActivity(pindahkeprodukdetail);
    }
}

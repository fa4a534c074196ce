/*
 * Opens DetailProduct when an ASUS row is tapped. The id and displayed store price come from the
 * tapped row's TextViews, and the email comes from the AsusProductLoadTask4 that attached this
 * listener after its load.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped ASUS row. task.activity is
 * the KategoriKomputer.
 */
class AsusItemClickListener16 implements AdapterView.OnItemClickListener{
    final AsusProductLoadTask4 task;

    AsusItemClickListener16(AsusProductLoadTask4 task){
        this.task=task;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // The price is passed as displayed text, such as "1.500.000", not as a number.
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(task.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        // This is null when the activity's intent carried no "Email" extra.
        pindahkeprodukdetail.putExtra("Email", task.email);
        task.activity.startActivity(pindahkeprodukdetail);
    }
}

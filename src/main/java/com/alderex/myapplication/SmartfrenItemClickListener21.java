/*
 * Opens DetailProduct for a clicked row of the list that LoadSmartfrenProductsTask3 fills. The
 * texts of the row's txtIdProductPosisi and txtHargaTokoPosisi views supply the "IDPro" and
 * "Harga" extras; the position is not used. The task's email goes under "Email". The row view must
 * contain both ids.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener21 implements AdapterView.OnItemClickListener {

    final LoadSmartfrenProductsTask3 task;

    SmartfrenItemClickListener21(LoadSmartfrenProductsTask3 task)
    {
        this.task=task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        TextView IdProduct = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String IdProductString = IdProduct.getText().toString();
        TextView HargaToko = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String HargaTokoString = HargaToko.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProductString);
        intent.putExtra("Harga", HargaTokoString);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}

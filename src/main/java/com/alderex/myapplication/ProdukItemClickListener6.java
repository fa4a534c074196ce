/*
 * Opens DetailProduct for a tapped row of the list that ProdukLoadTask3 fills. It passes the row's
 * product id as "IDPro", the price shown in the row as "Harga", and the task's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukItemClickListener6 implements AdapterView.OnItemClickListener {
    final ProdukLoadTask3 task;
    ProdukItemClickListener6(ProdukLoadTask3 task){
        this.task=task;
    }
    public void onItemClick(AdapterView<?> parent,View container,int position,long itemId){
        // Both values come from the tapped row's own TextViews, not from position or itemId.
        String selectedId=((TextView)container.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga=((TextView)container.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",selectedId);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);

    }
}

/*
 * Opens DetailProduct for a tapped row of the list MicroSdProductTask fills, passing the row's
 * product id as IDPro, its price as Harga and the task's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicroSdItemClickListener2 implements AdapterView.OnItemClickListener{
    final MicroSdProductTask task;
    MicroSdItemClickListener2(MicroSdProductTask task) {this.task = task;}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Reading the row's own text views yields the strings as shown, such as a dot-grouped
        // price, rather than values looked up by position.
        TextView idProductPosizi = view.findViewById(R.id.txtIdProductPosisi);
        String idpro = idProductPosizi.getText().toString();
        TextView priceProduct = view.findViewById(R.id.txtHargaTokoPosisi);
        String pricepro = priceProduct.getText().toString();
        Intent toDetail = new Intent(task.activity,DetailProduct.class);
        toDetail.putExtra("IDPro",idpro);
        toDetail.putExtra("Harga",pricepro);
        toDetail.putExtra("Email",task.email);
        task.activity.startActivity(toDetail);
    }
}

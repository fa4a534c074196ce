/*
 * Opens DetailProduct when a row of the HP product list is tapped, passing the row's id and price
 * text plus the email held by the task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener14 implements AdapterView.OnItemClickListener{


    final HpProductTask2 task;

    HpItemClickListener14(HpProductTask2  task){
        this.task =task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Values are read from the tapped row's TextViews rather than by position, so they are
        // passed on as the strings shown.
        TextView tv = view.findViewById(R.id.txtIdProductPosisi);
        String IdProduct = tv.getText().toString();
        TextView tv2 =  view.findViewById(R.id.txtHargaTokoPosisi);
        String HargaDetail= tv2.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga",HargaDetail);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }

}

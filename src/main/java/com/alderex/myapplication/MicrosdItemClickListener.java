package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicrosdItemClickListener implements AdapterView.OnItemClickListener{
    final LoadMicrosdProductsTask task;

    MicrosdItemClickListener(LoadMicrosdProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IDPro = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String txtprice = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent i4 = new Intent(task.activity, DetailProduct.class);
        i4.putExtra("IDPro", IDPro);
        i4.putExtra("Harga", txtprice);
        i4.putExtra("Email",task.email);

        task.activity.startActivity(i4);
    }
}

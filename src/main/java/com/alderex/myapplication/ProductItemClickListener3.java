/*
 * Opens DetailProduct when a row of the list that ProductLoadTask2 fills is tapped. It passes the
 * row's product id, its price text and the task's email as the "IDPro", "Harga" and "Email"
 * extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener3 implements AdapterView.OnItemClickListener {
    final ProductLoadTask2 task;
    ProductItemClickListener3(ProductLoadTask2 task){
        this.task = task;
    }
    @Override
    public void onItemClick( AdapterView<?> adapterView, View view, int position, long id) {
        // Values come from the tapped row's own TextViews, not from the adapter by position, so
        // the row layout must hold both ids.
        TextView IdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaToko = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String IDPro = IdProduct.getText().toString();
        String Harga = HargaToko.getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}

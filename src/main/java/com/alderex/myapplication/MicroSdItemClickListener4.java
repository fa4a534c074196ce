/*
 * Opens DetailProduct when a list row is tapped, passing the product id and store price shown in
 * that row and the email held by the microSD product task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicroSdItemClickListener4 implements AdapterView.OnItemClickListener{
    final MicroSdProductTask2 task;

    MicroSdItemClickListener4(MicroSdProductTask2 task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are read from the tapped row's views, so the row layout must contain these
        // two ids.
        String IdPro = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",IdPro);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}

/*
 * Opens DetailProduct when a row in the Panasonic microSD list is tapped, passing the product id
 * and shop price shown in that row and the email that PanasonicMicrosdTask took from its
 * activity's launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicItemClickListener3 implements AdapterView.OnItemClickListener{
    final PanasonicMicrosdTask task;

    PanasonicItemClickListener3(PanasonicMicrosdTask task){

        this.task = task;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both values are read from the tapped row's own views rather than looked up by position,
        // so they are whatever text that row displays.
        String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idproduct);
        intent.putExtra("Harga",harga);
        // Null if the activity was started without an Email extra; it is passed on unchanged.
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}

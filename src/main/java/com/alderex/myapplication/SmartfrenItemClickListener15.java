/*
 * Opens DetailProduct for a tapped row of the list that SmartfrenProductTask2 fills. The product
 * ID and shop price are read from the text views inside the tapped row, not from the adapter by
 * position. They are sent with the task's email as the "IDPro", "Harga" and "Email" extras, and
 * the activity is started from task.activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener15 implements AdapterView.OnItemClickListener {
    final SmartfrenProductTask2 task;

    SmartfrenItemClickListener15(SmartfrenProductTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {
        TextView Idproduct = viewClicked.findViewById(R.id.txtIdProductPosisi);
        String IDPro = Idproduct.getText().toString();

        TextView Harga = viewClicked.findViewById(R.id.txtHargaTokoPosisi);
        String Hrg = Harga.getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", IDPro);
        i.putExtra("Harga", Hrg);
        i.putExtra("Email", task.email);

        task.activity.startActivity(i);
    }
}

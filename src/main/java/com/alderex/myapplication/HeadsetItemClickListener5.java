/*
 * Opens the detail screen for a tapped row of the list HeadsetLoadTask2 fills, passing the product
 * id and price shown in that row plus the email held by the task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadsetItemClickListener5 implements AdapterView.OnItemClickListener {

    final HeadsetLoadTask2 task;

    HeadsetItemClickListener5(HeadsetLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Id and price are read from the row's own text views, so they are the formatted strings
        // the list displays, not raw database values.
        TextView idText = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDP = idText.getText().toString();

        TextView priceText = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String HRG = priceText.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDP);
        intent.putExtra("Harga", HRG);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);

    }

}

/*
 * Opens the product detail screen when a row of the headset list is tapped. It passes on the row's
 * product id, its displayed shop price and the email held by the HeadsetLoadTask3 that installed
 * this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadsetItemClickListener9 implements AdapterView.OnItemClickListener {
    final HeadsetLoadTask3 task;

    HeadsetItemClickListener9(HeadsetLoadTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String idp = ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();
        // Both values are read from the tapped row's TextViews, not looked up by position, so
        // Harga is display text such as "15.000".
        String hrg = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idp);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);

    }
}

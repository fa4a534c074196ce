package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped laptop row, passing its id, shop price and the user's email.
 */
class HuaweiLaptopClickListener implements AdapterView.OnItemClickListener {
    final HuaweiLaptopTask task;
    HuaweiLaptopClickListener(HuaweiLaptopTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values are read from the row's text views, so the price is the dot-grouped text shown,
        // not a number.
        String itemText = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent o = new Intent(task.activity, DetailProduct.class);
        o.putExtra("IDPro", itemText);
        o.putExtra("Harga", hargatoko);
        o.putExtra("Email",task.email);
        task.activity.startActivity(o);
    }
}

package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The id and price come from the row's text views, not
 * from the position.
 */
class HuaweiItemClickListener2 implements AdapterView.OnItemClickListener {
    final LoadHuaweiProductsTask task;

    HuaweiItemClickListener2(LoadHuaweiProductsTask listMicrosdHuawei) {
        this.task = listMicrosdHuawei;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String idProduk = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // The price is the dotted display string, not a number.
        String hargaProduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent nextIntent = new Intent(task.activity, DetailProduct.class);
        nextIntent.putExtra("IDPro", idProduk);
        nextIntent.putExtra("Harga", hargaProduk);
        nextIntent.putExtra("Email", task.email);
        task.activity.startActivity(nextIntent);
    }
}

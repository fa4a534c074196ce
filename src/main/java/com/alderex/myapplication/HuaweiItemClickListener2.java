/*
 * Opens DetailProduct for a tapped list row, passing the row's id, its txtHargaTokoPosisi text and
 * an email as the IDPro, Harga and Email extras. The activity and email are copied at
 * construction, so the listener works for either of two task types.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HuaweiItemClickListener2 implements AdapterView.OnItemClickListener {

    final Activity activity;
    final String email;

    HuaweiItemClickListener2(HuaweiLaptopLoader loader){
        this.activity = loader.laptop;
        this.email = loader.email;
    }

    /**
     * Takes the activity and email from a LoadHuaweiProductsTask instead of a HuaweiLaptopLoader.
     */
    HuaweiItemClickListener2(LoadHuaweiProductsTask listMicrosdHuawei) {
        this.activity = listMicrosdHuawei.activity;
        this.email = listMicrosdHuawei.email;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String IDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",price);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}

/*
 * Opens DetailProduct when a row in the owner loader's list is tapped. The tapped row's product id
 * and price text go in the IDPro and Harga extras, and the owner's email goes in Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankItemClickListener10 implements AdapterView.OnItemClickListener {
    final PowerbankLoader owner;

    PowerbankItemClickListener10(PowerbankLoader owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id){
        // Both values are read from the tapped row's own views, so a row layout lacking either
        // TextView makes getText throw.
        String productId = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(owner.activity, DetailProduct.class);
        intent.putExtra("IDPro", productId);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", owner.email);
        owner.activity.startActivity(intent);
    }
}

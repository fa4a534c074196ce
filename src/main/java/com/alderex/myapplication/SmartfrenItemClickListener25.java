package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row, passing its id, its price text and the email received by
 * the loader.
 */
class SmartfrenItemClickListener25 implements AdapterView.OnItemClickListener {

    final SmartfrenProductLoader7 adapter;

    SmartfrenItemClickListener25(SmartfrenProductLoader7 adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Values come from the row's TextViews, so "Harga" carries the formatted text, e.g.
        // "150.000".
        String kodebarang = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent in = new Intent(adapter.activity, DetailProduct.class);
        in.putExtra("IDPro", kodebarang);
        in.putExtra("Harga", hargatoko);
        in.putExtra("Email", adapter.email);
        adapter.activity.startActivity(in);

    }
}

/*
 * Launches DetailProduct when a Sandisk ink list row is tapped, using the listener that
 * SandiskProductLoader5 installs. The id and price are read from the tapped row's TextViews, and
 * the email is read from the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SandiskItemClickListener15 implements AdapterView.OnItemClickListener {
    final SandiskProductLoader5 loader;

    SandiskItemClickListener15(SandiskProductLoader5 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The values come from the clicked view, so they correspond to that row's displayed text.
        String idProduct=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Hargas=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",Hargas);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}

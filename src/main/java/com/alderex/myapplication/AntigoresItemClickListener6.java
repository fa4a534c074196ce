/*
 * Handles taps in the list filled by LoadAntigoresTask2. It starts DetailProduct with the tapped
 * row's id and price text and the task's email as the "IDPro", "Harga" and "Email" extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener6 implements AdapterView.OnItemClickListener{
    final LoadAntigoresTask2 loader;
    AntigoresItemClickListener6(final LoadAntigoresTask2 loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both strings are read from the clicked view rather than looked up by position, so they
        // match whatever that row is showing.
        String IDPro=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loader.activity, DetailProduct.class);
        i.putExtra("IDPro",IDPro);
        i.putExtra("Harga",Harga);
        i.putExtra("Email",loader.email);
        loader.activity.startActivity(i);
    }
}

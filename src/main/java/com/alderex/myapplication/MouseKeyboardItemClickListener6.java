/*
 * Opens DetailProduct when a list row is tapped, passing the row's txtIdProductPosisi and
 * txtHargaTokoPosisi texts plus the email that MouseKeyboardProductLoader2 took from its
 * activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MouseKeyboardItemClickListener6 implements AdapterView.OnItemClickListener{

    final MouseKeyboardProductLoader2 loader;

    MouseKeyboardItemClickListener6(MouseKeyboardProductLoader2 loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        // Both values are read from the tapped row's own TextViews rather than by position, so the
        // row layout must hold these two ids.
        TextView txtProduct=(TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga=(TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct=txtProduct.getText().toString();
        String Harga=txtHarga.getText().toString();
        final Intent in=new Intent(loader.activity,DetailProduct.class);
        in.putExtra("IDPro", idProduct);
        in.putExtra("Harga", Harga);
        in.putExtra("Email",loader.email);
        loader.activity.startActivity(in);
    }
}

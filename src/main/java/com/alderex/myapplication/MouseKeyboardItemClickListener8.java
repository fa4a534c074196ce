/*
 * Starts DetailProduct for a tapped row of the MOUSEKEYBOARD list, sending that row's product id,
 * its store price text and MouseKeyboardLoadTask4's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MouseKeyboardItemClickListener8 implements AdapterView.OnItemClickListener {

    final MouseKeyboardLoadTask4 task;

    MouseKeyboardItemClickListener8(MouseKeyboardLoadTask4 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Both values come from the tapped view's TextViews, so they match the text the row
        // displays on screen.
        String IDPRO =((TextView)itemView.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView)itemView.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",IDPRO);
        i.putExtra("Harga",Harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }

}

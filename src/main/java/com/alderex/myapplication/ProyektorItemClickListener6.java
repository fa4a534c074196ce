/*
 * Opens DetailProduct for a tapped row of the SANDISK projector list bound by
 * ProyektorProductLoadTask. It passes the row's id and price, read from the row's own text views,
 * along with the email the task took from its intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProyektorItemClickListener6 implements AdapterView.OnItemClickListener{

    final ProyektorProductLoadTask task;
    ProyektorItemClickListener6(ProyektorProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String id_pro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro",id_pro);
        i.putExtra("Harga",harga);
        // Null when the task's intent had no Email extra.
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}

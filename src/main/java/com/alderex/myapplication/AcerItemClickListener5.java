/*
 * Starts DetailProduct for a tapped row in the list that AcerProjectorLoadTask fills, passing on
 * the row's product id, its price text and the user's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerItemClickListener5 implements AdapterView.OnItemClickListener {
    final AcerProjectorLoadTask task;
    AcerItemClickListener5(AcerProjectorLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's TextViews rather than from the loaded items,
        // so position and id go unused.
        String IDP = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaTokoS = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDP);
        intent.putExtra("Harga", hargaTokoS);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}

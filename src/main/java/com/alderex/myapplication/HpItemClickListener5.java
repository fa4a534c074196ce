/*
 * Opens DetailProduct for a tapped row of the list that LoadHpProductsTask fills, passing the
 * row's product id and price text as the IDPro and Harga extras and the task's userEmail as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener5 implements AdapterView.OnItemClickListener {
    final LoadHpProductsTask loadTask;

    HpItemClickListener5(LoadHpProductsTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Both values are read as text from the tapped row's own views, not looked up by position
        // or id, so they are whatever the adapter put into those two TextViews.
        String IDPro = ((TextView) view
                .findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view
                .findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loadTask.activity, DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",loadTask.userEmail);
        loadTask.activity.startActivity(intent);
    }
}

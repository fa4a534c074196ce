package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The ID and price are taken from the row's text views, so
 * "Harga" is the dotted display string, such as "1.250.000".
 */
class ProjectorItemClickListener implements AdapterView.OnItemClickListener {
    final ProjectorLoadTask loadTask;

    ProjectorItemClickListener(ProjectorLoadTask loadTask){
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final String idProduct = txtIdProduct.getText().toString();
        final TextView txtHargaProduct = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String hargaProduct = txtHargaProduct.getText().toString();
        Intent dp = new Intent(loadTask.activity, DetailProduct.class);
        dp.putExtra("IDPro", idProduct);
        dp.putExtra("Harga",hargaProduct);
        dp.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(dp);
    }
}

package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AsusItemClickListener implements AdapterView.OnItemClickListener  {
    final LoadAsusTask task;

    AsusItemClickListener(LoadAsusTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView t1 = view.findViewById(R.id.txtIdProductPosisi);
        String iPro = t1.getText().toString();
        TextView t2 = view.findViewById(R.id.txtHargaTokoPosisi);
        String hrg = t2.getText().toString();
        Intent intent = new Intent(task.modem, DetailProduct.class);
        intent.putExtra("IDPro", iPro);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", task.email);
        task.modem.startActivity(intent);
    }
}

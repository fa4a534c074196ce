package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ModemItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;

    ModemItemClickListener(ModemProductLoader task) {
        this.activity = task.modem;
        this.email = task.email;
    }

    ModemItemClickListener(AcerModemProductTask task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView t1 = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String iPro = t1.getText().toString();
        TextView t2 = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hrg = t2.getText().toString();
        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", iPro);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}

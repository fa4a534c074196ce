/*
 * Handles taps on rows of the Asus speaker list by starting DetailProduct with the tapped row's
 * product id and price text, plus the email kept by LoadAsusSpeakerTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LoadAsusClickListener implements AdapterView.OnItemClickListener
{
    final LoadAsusSpeakerTask task;
    LoadAsusClickListener(LoadAsusSpeakerTask task)
    {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The values are read from the row's TextViews rather than looked up by position; both
        // view ids must exist in the row layout, or this throws.
        TextView tv = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = tv.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", idProduct.toString());
        i.putExtra("Harga", harga.toString());
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}

/*
 * Opens DetailProduct for a tapped row of the Oppo smartwatch list, sending the id and price read
 * from that row along with the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoItemClickListener11 implements AdapterView.OnItemClickListener
{
    final OppoProductTask3 task;

    OppoItemClickListener11(final OppoProductTask3 task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // Both values are the text shown in the tapped row's views rather than fields of the
        // adapter's item at position.
        final String idPro = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}

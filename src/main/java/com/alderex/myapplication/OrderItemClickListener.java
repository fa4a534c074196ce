/*
 * Opens OrderDetail for the tapped order. It reads the date from the row's tvTanggal view and
 * passes it as "Tanggal", with the task's email as "Email", the two extras OrderDetailTask reads.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OrderItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    final OrderListTask task;

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        String date = ((TextView)view.findViewById(R.id.tvTanggal)).getText().toString();
        Intent intent = new Intent(task.order, OrderDetail.class);
        intent.putExtra("Email", task.email);
        intent.putExtra("Tanggal", date);
        task.order.startActivity(intent);
    }

    OrderItemClickListener(OrderListTask task)
    {
        super();
        this.task = task;
    }
}

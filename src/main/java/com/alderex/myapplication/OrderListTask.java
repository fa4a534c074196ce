/*
 * Fetches every tbPenjualan order for the email in the Order intent, newest TanggalFakturJual
 * first, and lists them in the Order activity. loadOrders runs in the background and fills orders
 * with one map per row. bindOrders then hides the progress bar, sets a SimpleAdapter over orders
 * and installs an OrderItemClickListener that reads this task's order and email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderListTask
        extends AsyncTask
{

    final Order order;
    final Intent intent;
    final String email;
    List<Map<String, String>> orders;
    String keys[];
    int ids[];

    public OrderListTask(Order order)
    {
        super();
        this.order = order;
        intent = order.getIntent();
        email = intent.getStringExtra("Email");
        orders = new ArrayList<>();
        // Key i feeds view ids[i]: number, total, date and status. C must stay bound to tvTanggal
        // because OrderItemClickListener reads the date from that view.
        keys = (new String[] {
                "A", "B", "C", "D"
        });
        ids = (new int[] {
                R.id.txtNomorOrder, R.id.txtTotalOrder, R.id.tvTanggal, R.id.txtStatusPembayaran
        });
    }

    protected String loadOrders(String params[])
    {
        // Grouping commas are replaced by dots below, so 2500000 shows as "2.500.000".
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        // If connect returns null, prepareStatement throws; the catch logs it and the list binds
        // empty.
        Connection conn = order.helper.connect();
        try
        {
            String query = "select * from tbPenjualan where Email=? order by TanggalFakturJual desc";
            PreparedStatement statement = conn.prepareStatement(query);
            statement.setString(1, email);
            ResultSet resultSet = statement.executeQuery();
            do
            {
                if(!resultSet.next())
                {
                    break;
                }
                Map<String, String> map = new HashMap<>();
                double total = resultSet.getDouble("TotalJual");
                map.put("A", resultSet.getString("NoFakturJual"));
                map.put("B", numberFormat.format(total).replaceAll(",", "."));
                map.put("C", resultSet.getString("TanggalFakturJual"));
                map.put("D", resultSet.getString("Status"));
                orders.add(map);
            } while(true);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(conn != null) {
                try {
                    conn.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The returned null is unused; bindOrders reads the orders list filled here.
        return null;
    }

    protected void bindOrders(String s)
    {
        super.onPostExecute(s);
        order.progressBar.setVisibility(View.GONE);
        order.adapter = new SimpleAdapter(order, orders, R.layout.posisiorder, keys, ids);
        order.orderList.setAdapter(order.adapter);
        order.orderList.setOnItemClickListener(new OrderItemClickListener(this));
    }

    protected Object doInBackground(Object params[])
    {
        return loadOrders((String[])params);
    }

    protected void onPostExecute(Object result)
    {
            bindOrders((String)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        // Shown before the query starts; bindOrders hides it again on the UI thread.
        order.progressBar.setVisibility(View.VISIBLE);
    }


}

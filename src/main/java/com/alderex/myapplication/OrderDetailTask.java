/*
 * Loads the line items of one order from ViewPenjualan in the background and binds them to the
 * OrderDetail list; the order is identified by the email and date in the activity's intent.
 * loadItems fills items and adds each line's price times quantity into detail.orderTotal.
 * bindItems, on the UI thread, hides the loading bar, builds a SimpleAdapter over items and shows
 * the total and date. onPreExecute shows the bar first.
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

public class OrderDetailTask
        extends AsyncTask
{

    Intent intent;
    final OrderDetail detail;
    final String date;
    final String email;
    List<Map<String, String>> items;
    String keys[];
    int ids[];
    NumberFormat formatter;

    public OrderDetailTask(OrderDetail orderDetail)
    {
        super();
        detail = orderDetail;
        intent = orderDetail.getIntent();
        date = intent.getStringExtra("Tanggal");
        email = intent.getStringExtra("Email");
        items = new ArrayList<>();
        // Keys map by position onto ids, from A to txtWaktuOrder through F to txtHargaTotalOrder.
        keys = (new String[] {
                "A", "B", "C", "D", "E", "F"
        });
        ids = (new int[] {
                R.id.txtWaktuOrder, R.id.txtNamaProdukOrder, R.id.txtWarnaOrder, R.id.txtHargaProdukOrder, R.id.txtQuantityOrder, R.id.txtHargaTotalOrder
        });
        // English grouping uses commas, which the callers swap for dots: 1234567 becomes
        // "1,234,567" and then "1.234.567".
        formatter = NumberFormat.getInstance(Locale.ENGLISH);
    }

    protected String loadItems(String params[])
    {
        // A null connection makes prepareStatement throw; the catch prints it and the list stays
        // empty.
        Connection conn = detail.dataHelper.connect();
        try
        {
            String query = "select * from ViewPenjualan where Email=? and TanggalFakturJual=?";
            PreparedStatement statement = conn.prepareStatement(query);
            statement.setString(1, email);
            statement.setString(2, date);
            ResultSet resultSet = statement.executeQuery();
            do
            {
                if(!resultSet.next())
                {
                    break;
                }
                Map<String, String> map = new HashMap<>();
                double price = resultSet.getDouble("HargaJual");
                // Line total as displayed. For example, price 15000 and quantity 2 give 30000,
                // shown as "30.000".
                double total = resultSet.getFloat("QtyJual") * price;
                map.put("A", resultSet.getString("TanggalFakturJual"));
                map.put("B", resultSet.getString("NamaProduct"));
                map.put("C", resultSet.getString("NamaWarna"));
                map.put("D", formatter.format(price).replaceAll(",", "."));
                map.put("E", resultSet.getString("QtyJual"));
                map.put("F", formatter.format(total).replaceAll(",", "."));
                double amount = price;
                // The quantity is parsed again from the E string. A null or non-numeric value
                // throws, which skips this row and every later one.
                float quantity = Float.parseFloat(map.get("E"));
                amount *= quantity;
                // Adds to whatever orderTotal already holds and truncates to int at each row. With
                // rows of 30000 and 12500.5, the total goes 0, 30000, 42500.
                detail.orderTotal = (int)(amount + (double)detail.orderTotal);
                items.add(map);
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
        // The null result is ignored; bindItems reads items and orderTotal directly.
        return null;
    }

    protected void bindItems(String s)
    {
        super.onPostExecute(s);
        detail.loadingBar.setVisibility(View.GONE);
        detail.orderAdapter = new SimpleAdapter(detail, items, R.layout.posisiorderdetail, keys, ids);
        detail.orderList.setAdapter(detail.orderAdapter);
        // In the replacement string "\\." is a literal dot, so this gives the same single-dot swap
        // used for each row.
        detail.totalView.setText(formatter.format(detail.orderTotal).replaceAll(",", "\\."));
        detail.orderDateView.setText(date);
    }

    protected Object doInBackground(Object params[])
    {
        return loadItems((String[])params);
    }

    protected void onPostExecute(Object result)
    {
            bindItems((String)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        detail.loadingBar.setVisibility(View.VISIBLE);
    }

}

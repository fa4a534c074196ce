/*
 * Shows one order's details. onCreate inflates the layout and makes the toolbar the support action
 * bar. It looks up the date and total text views, the list and a progress bar, creates a
 * DbConnector, then calls loadOrderDetail. That method hands this activity to an OrderDetailTask,
 * so the widgets and dataHelper are all assigned before the call, as onCreate arranges.
 */
package com.alderex.myapplication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

public class OrderDetail extends android.support.v7.app.AppCompatActivity {

    ProgressBar loadingBar;
    TextView orderDateView;
    TextView totalView;

    ListView orderList;

    int orderTotal;
    SimpleAdapter orderAdapter;

    public void loadOrderDetail() {
        // The task receives this activity plus a one-element array holding an empty string; it is
        // given nothing else.
        OrderDetailTask loadOrderDetailTask = new OrderDetailTask(OrderDetail.this);
        loadOrderDetailTask.execute(new String[]{""});
    }

    DbConnector dataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        orderDateView = (TextView) findViewById(R.id.tvTanggalOrderDetail);
        totalView = (TextView) findViewById(R.id.tvTotalOrderDetail);

        dataHelper = new DbConnector();

        orderList = (ListView) findViewById(R.id.listOrderDetail);

        // show the toolbar's home/up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadingBar = (ProgressBar) findViewById(R.id.progressBar73);

        loadOrderDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // The up arrow closes this screen with finish, then still falls through to the superclass
        // handler.
        if(android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

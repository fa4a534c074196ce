/*
 * Lists orders. onCreate sets up the toolbar, helper, list view and progress bar, then starts an
 * OrderListTask with this activity. The adapter field is never assigned here.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

public class Order extends android.support.v7.app.AppCompatActivity {


    ListView orderList;
    DbConnector helper;
    ProgressBar progressBar;
    SimpleAdapter adapter;

    public void loadOrders() {
        // Creates a new OrderListTask with this activity on each call and starts it.
        OrderListTask task= new OrderListTask(this);
        task.execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        helper = new DbConnector();
        orderList = (ListView) findViewById(R.id.listOrder);
        Intent intent = getIntent();
        // The Email extra is read but its value is discarded, and no field keeps it.
        intent.getStringExtra("Email");

        progressBar = (ProgressBar) findViewById(R.id.progressBar72);
        // Called last, so orderList, helper and progressBar are bound before the task gets the
        // activity.
        loadOrders();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == R.id.action_settings) {
            return true;

        }

        if (android.R.id.home==id) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}

package com.alderex.myapplication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

public class InfoRefund extends android.support.v7.app.AppCompatActivity {

    TextView infoTextView;
    String infoMessage;
    DbConnector connector;

    /**
     * Each call starts a new InfoRefundLoadTask bound to this activity.
     */
    public void loadInfo() {
            new InfoRefundLoadTask(InfoRefund.this).execute("");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_refund);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        infoTextView = (TextView) findViewById(R.id.txtinforefund);
        connector = new DbConnector();

        // The text view and connector are assigned just above, so both fields are set before the task
        // is handed this activity.
        loadInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

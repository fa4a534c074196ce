/*
 * Reads one text value from the tbInfoRefund table on a background thread and shows it in the
 * InfoRefund screen's infoTextView. The database result passes between threads through the shared
 * refund.infoMessage field: doInBackground writes it and onPostExecute reads it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.AsyncTask;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class InfoRefundLoadTask extends AsyncTask<String, String, String> {
    final InfoRefund refund;
    final Intent intent;
    final String email;

    public InfoRefundLoadTask(InfoRefund refund) {
        this.refund = refund;
        intent = refund.getIntent();
        // getStringExtra returns null when the launching Intent has no "Email" extra.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    };

    @Override
    protected String doInBackground(String... params){
        // If this connection is null, createStatement throws NullPointerException, which the catch
        // below absorbs; the null check in finally then skips the close.
        Connection infoRefundCon= refund.connector.getConnection();
        Statement infoRefundStm= null;
        ResultSet infoRefundRs= null;

        try{
            infoRefundStm= infoRefundCon.createStatement();
            infoRefundRs= infoRefundStm.executeQuery("select * from tbInfoRefund");
            // Only the first row is read. With no rows, infoMessage keeps whatever value it
            // already had.
            if(infoRefundRs.next()){
                refund.infoMessage= infoRefundRs.getString("InfoRefund");
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(infoRefundCon != null){
                try{
                    infoRefundCon.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The result is always null; the value is delivered through refund.infoMessage instead.
        return null;
    }

    @Override
    protected void onPostExecute(String r){
        super.onPostExecute(r);
        // This runs on the UI thread. After a failed query it shows the previous infoMessage,
        // which may be null.
        refund.infoTextView.setText(refund.infoMessage);
    }

}

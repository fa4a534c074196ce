/*
 * Loads one customer record for the email passed to the PeyimpananInformasi screen and shows it
 * there. onPreExecute shows the loading bar. doInBackground runs a parameterised query off the
 * main thread and copies the matching row's columns into the activity's saved fields.
 * onPostExecute then hides the bar and writes those fields into the text views. The activity's
 * fields are the only channel between the two threads, and the task's own result is always null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class KonsumenLoadTask extends AsyncTask
{
    final PeyimpananInformasi activity;
    final Intent intent;
    final String email;

    public KonsumenLoadTask(PeyimpananInformasi activity)
    {
        super();
        this.activity = activity;
        intent = activity.getIntent();
        // The extra is read once, when the task is constructed, so the background query uses this
        // stored copy and does not touch the intent.
        email = intent.getStringExtra("Email");
    }
    protected String loadKonsumen(String... strings)
    {

        Connection conn = activity.dataHelper.getConnection();
        ResultSet result;
        try {

            String query = "select * from tbKonsumen where Email=?";

            PreparedStatement statement = conn.prepareStatement(query);
            statement.setString(1, email);
            result = statement.executeQuery();

            // Only the first matching row is used. If nothing matches, the saved fields keep
            // whatever values they already held, and the views show those values.
            if (result.next()) {
                activity.savedShopName = result.getString("NamaOutlet");
                activity.savedName = result.getString("NamaKonsumen");
                activity.savedShopPhone = result.getString("TeleponOutlet");
                activity.savedPhone = result.getString("TeleponKonsumen");
                activity.savedEmail = result.getString("Email");
                activity.savedSalesId = result.getString("IdMitra");
            }
        } catch(Exception e){
            // Any failure, such as an SQL error, is printed and swallowed, so onPostExecute still
            // hides the loading bar and shows the current saved values.
            e.printStackTrace();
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
        return null;

    }
    protected void showKonsumen(String result)
    {
        super.onPostExecute(result);
        activity.loadingBar.setVisibility(View.GONE);
        activity.shopNameView.setText(activity.savedShopName);
        activity.nameView.setText(activity.savedName);
        activity.shopPhoneView.setText(activity.savedShopPhone);
        activity.phoneView.setText(activity.savedPhone);
        activity.emailView.setText(activity.savedEmail);
        activity.salesIdView.setText(activity.savedSalesId);
    }
    @Override
    protected Object doInBackground(Object[] objects)
    {
        return loadKonsumen((String[])objects);
    }

    @Override
    protected void onPostExecute(Object object)
    {
        showKonsumen((String)object);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Looks up the outlet name for the email passed in the Akun screen's intent, on a background
 * thread, and shows it on that screen. onPreExecute shows the loading bar, and loadOutletName
 * queries tbKonsumen and stores any match in akun.outletName. onPostExecute then hides the bar and
 * puts that field into storeNameView.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class LoadOutletNameTask extends AsyncTask<String, Void, String>
{
    final Akun akun;
    final String email;
    final Intent intent;
    public LoadOutletNameTask(Akun akun)
    {
        this.akun = akun;
        intent = akun.getIntent();
        // Null if the intent has no Email extra.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        akun.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings)
    {
        return loadOutletName(strings);
    }

    protected String loadOutletName(String... strings)
    {
        Connection connection = null;
        try
        {
            String query;
            // Because the connection is made inside the try, an exception thrown while connecting
            // is caught here too, and the name is left unchanged.
            connection = akun.connector.connect();
            query = "select NamaOutlet from tbKonsumen where Email=?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, email);
            ResultSet resultSet = statement.executeQuery();
            // Only the first matching row is used, and with no match outletName keeps whatever
            // value it held before.
            if(resultSet.next())
            {
                akun.outletName = resultSet.getString("NamaOutlet");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if (connection != null)
            {
                try
                {
                    connection.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        akun.loadingBar.setVisibility(View.GONE);
        // This reads the field written on the worker thread, which is safe to do because
        // onPostExecute runs only after doInBackground has returned.
        akun.storeNameView.setText(akun.outletName);
    }
}

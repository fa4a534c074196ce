/*
 * Checks a login against the tbKonsumen table in the background and reports the result. The
 * constructor copies the Login activity's email and password text. doInBackground runs
 * authenticate, which sets message and isSuccess. onPostExecute passes message to showResult on
 * the UI thread, which toasts it, saves both field texts to private files and opens Home only when
 * isSuccess is true.
 */
package com.alderex.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.widget.Toast;

import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

// Async task
public class LoginTask extends AsyncTask {
    final Login login;
    /**
     * Result text shown in the toast; it stays empty if an exception is thrown before any branch
     * assigns it.
     */
    String message = "";
    /**
     * Set true only when the enabled-account query matches; showResult reads it to decide whether
     * to open Home.
     */
    boolean isSuccess;
    String user;
    String pass;
    /**
     * Reads both fields here, on the thread that creates the task, so the background work uses
     * these copies rather than touching the views.
     */
    public LoginTask(Login login)
    {
        super();
        this.login = login;
        isSuccess = false;
        user = login.emailField.getText().toString();
        pass = login.passwordField.getText().toString();
    }
    /**
     * Ignores params and works only on the captured user and pass. Checks run in order: empty
     * email, empty password, connection, registered email, disabled match, enabled match. Every
     * path except success calls login.enableLogin.
     */
    protected String authenticate(String params[])
    {
        Settings.Secure.getString(login.getContentResolver(), "android_id");

        if(user.equals(""))//melakukan perbandingan antar 2 objek dengan equals //true if the argument is not null and is a String object that represents the same sequence of characters as this object; false otherwise.
        {
            message = "Email Masih Kosong";
            login.enableLogin();
        } else//false if object is null or is not a String. Otherwise, returns true if the Strings are the same length and corresponding characters in the two strings are equal.
        if(pass.equals(""))
        {
            message = "Password Masih Kosong";
            login.enableLogin();
        } else
        {
            Connection conn;
            // A null connection is reported as "Koneksi Terputus" rather than thrown.
            conn = login.helper.connect();//hubungkan ke server
            try {
                if(conn != null)
                {
                    String encodedPassword = Base64.encodeToString(pass.getBytes("UTF-8"), Base64.DEFAULT);//encode password ke Base64
                    // Base64.DEFAULT wraps long output and ends it with a line break, so the
                    // trimmed form drops those newlines; the enabled query tries both forms.
                    String trimmedPassword = encodedPassword.replace("\n", "");
                    String query = "select Email from tbKonsumen where Email=?";//select email dari tbKonsumen
                    PreparedStatement statement2 = conn.prepareStatement(query);
                    statement2.setString(1, user);
                    ResultSet resultset2 = statement2.executeQuery();//ekskusi select
                    // No row for the email means the account does not exist, giving "Anda Belum
                    // Registrasi".
                    if(resultset2.next())//melakukan eksekusi select
                    {
                        // A row here means the untrimmed encoding matches while Enable is 'False',
                        // so the user is told the account is not verified.
                        String query2 = "select Email,Pwd,Enable from tbKonsumen where Email=? and Pwd=? and Enable='False'";
                        PreparedStatement statement3 = conn.prepareStatement(query2);
                        statement3.setString(1, user);
                        statement3.setString(2, encodedPassword);
                        ResultSet resultset3 = statement3.executeQuery();
                        if(resultset3.next())
                        {
                            isSuccess = false;
                            message = "Belum Di verifikasi";
                            login.enableLogin();
                        } else
                        {
                            // A row means either encoding matches on an account whose Enable is
                            // 'True'. Anything else, including a wrong password, gives "Password
                            // Salah".
                            String query3 = "select Email,Pwd,Enable from tbKonsumen where Email=? and (Pwd=? or Pwd=?) and Enable='True'";
                            PreparedStatement statement4 = conn.prepareStatement(query3);
                            statement4.setString(1, user);
                            statement4.setString(2, trimmedPassword);
                            statement4.setString(3, encodedPassword);
                            ResultSet resultset4 = statement4.executeQuery();
                            if(resultset4.next())
                            {
                                message = "Login Berhasil";
                                isSuccess = true;
                            } else
                            {
                                message = "Password Salah";
                                isSuccess = false;
                                login.enableLogin();
                            }
                        }
                    } else
                    {
                        message = "Anda Belum Registrasi";
                        isSuccess = false;
                        login.enableLogin();
                    }
                } else
                {
                    message = "Koneksi Terputus";
                    login.enableLogin();
                }
            }
            catch(Exception exception)
            {
                isSuccess = false;
                login.enableLogin();
            }
            finally
            {
                // Closing the connection also closes its statements and result sets.
                if(conn != null)
                {
                    try
                    {
                        conn.close();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        return message;
    }

    protected void showResult(String s)
    {
        // Runs from onPostExecute, so on the UI thread; the Handler created below binds to that
        // thread's looper.
        super.onPostExecute(s);
        final Toast toast = Toast.makeText(login, s, Toast.LENGTH_SHORT);
        toast.show();
        Handler handler = new Handler();
        // Cancels the toast after 500 ms, cutting it shorter than LENGTH_SHORT.
        handler.postDelayed(new ToastCancelRunnable(this, toast), 500L);
        try
        {
            // Writes the current field texts to storetext.txt and pass.txt on every result,
            // success or not; MODE_PRIVATE overwrites any earlier content.
            OutputStreamWriter emailWriter = new OutputStreamWriter(login.openFileOutput("storetext.txt", Context.MODE_PRIVATE));
            emailWriter.write(login.emailField.getText().toString());
            OutputStreamWriter passwordWriter = new OutputStreamWriter(login.openFileOutput("pass.txt", Context.MODE_PRIVATE));
            passwordWriter.write(login.passwordField.getText().toString());

            emailWriter.close();
            passwordWriter.close();
        }
        catch(Throwable throwable)
        {
            // Any file error is shown as a second toast and does not stop the Home navigation
            // below.
            Toast.makeText(login, (new StringBuilder("Exception: ")).append(throwable.toString()).toString(), Toast.LENGTH_SHORT).show();
        }
        if(isSuccess)
        {
            Intent intent = new Intent(login, Home.class);
            intent.putExtra("Email", login.emailField.getText().toString());
            login.startActivity(intent);
        }

    }

    protected Object doInBackground(Object params[])
    {
        return authenticate((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        showResult((String)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }


}

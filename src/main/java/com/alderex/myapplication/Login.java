/*
 * Login screen activity: onCreate binds the email, password, login, register and forgot-password
 * views, fills the two text fields from app-private files, starts a LoginTask, and only then
 * attaches click listeners that each receive this activity. enableLogin lets other code turn the
 * login button back on from any thread.
 */
package com.alderex.myapplication;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Login extends android.support.v7.app.AppCompatActivity {

    EditText emailField;
    EditText passwordField;
    Button loginButton;
    DbConnector helper;
    Button registerButton;
    TextView forgotPasswordText;

    public void enableLogin() {
        // Posts to the UI thread because view changes must happen there, so this method can be
        // called from a background thread.
        runOnUiThread(() -> loginButton.setEnabled(true));
    }

    public void loadSavedCredentials(){
        try
        {
            // If this file is missing, the FileNotFoundException skips reading pass.txt entirely,
            // but the task below still starts.
            InputStream inputStream = openFileInput("storetext.txt");

            if ( inputStream != null )
            {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // readLine drops line breaks, so a file holding "a" and "b" on two lines fills the
                // field with "ab".
                while ( (receiveString = bufferedReader.readLine()) != null )
                {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                emailField.setText(stringBuilder.toString());

            }

            inputStream = openFileInput("pass.txt");

            if ( inputStream != null )
            {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null )
                {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                passwordField.setText(stringBuilder.toString());

            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (Throwable t)
        {
            // Any other failure is shown as a short toast instead of ending the activity.
            Toast.makeText(this, "Exception: " + t.toString(), Toast.LENGTH_SHORT).show();
        }

        // Runs after the try/catch, so the task starts with one empty-string argument whether or
        // not either file was read.
        LoginTask task= new LoginTask(this);
        task.execute(new String[]{""});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        helper = new DbConnector();
        emailField = (EditText) findViewById(R.id.tbEmail);
        passwordField = (EditText) findViewById(R.id.tbPassword);
        loginButton = (Button) findViewById(R.id.btnLogin);
        registerButton = (Button) findViewById(R.id.btnRegister);
        forgotPasswordText = (TextView) findViewById(R.id.txtLupaPassword);

        // Runs before the listeners are attached, so the fields are filled and the task started
        // before any click handler exists.
        loadSavedCredentials();
        forgotPasswordText.setOnClickListener(new ContactUsClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));


        registerButton.setOnClickListener(new RegisterClickListener(this));

    }


}

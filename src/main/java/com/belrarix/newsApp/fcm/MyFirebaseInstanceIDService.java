package com.belrarix.newsApp.fcm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.belrarix.newsApp.ui.view.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles FCM instance ID token refreshes. The id that MAS returns for a registered token is kept
 * in default shared preferences under MAS_TOKEN_ID.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    private static final String MAS_API_KEY = "";

    private static final String REQUEST_METHOD_POST = "POST";
    private static final int REQUEST_TOKEN = 1;

    /**
     * Preference key for the id returned by MAS. It is public so other classes can read the stored
     * id.
     */
    public static final String MAS_TOKEN_ID = "sp_rssMasTokenId";

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Without a token there is nothing to register.
        if (TextUtils.isEmpty(refreshedToken)) return;
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Registers the token at the MAS server and stores the returned token id.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // The token goes into the path as is. The resulting URL has the form
        // .../WebPushNotification/instance/<token>/androidapp/ followed by MAS_API_KEY.
        String requestURL = System.getProperty("newsApp.masServiceURL", "https://mas.pushservice.example/").concat("WebPushNotification/instance/")
                .concat(token).concat("/")
                .concat("androidapp").concat("/")
                .concat(MAS_API_KEY);

        try {
            URL url = new URL(requestURL);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(REQUEST_METHOD_POST);

            int responseCode = connection.getResponseCode();

            // Only 201 Created is read. Any other response code leaves the stored id unchanged.
            if (responseCode == HttpURLConnection.HTTP_CREATED) {
                InputStream response = connection.getInputStream();
                if (response == null) return;
                readTokenId(response);
            }
            connection.disconnect();

        } catch (IOException e) {
            // Network failures are only logged and there is no retry.
            e.printStackTrace();
        }
    }

    /**
     * Parses the MAS response and store the token_id.
     * Response example:
     * {
     *      "app_id": APP_ID,
     *      "instance_id":"INSTANCE_ID",
     *      "device":"Android",
     *      "token_id":"TOKEN_ID"
     * }
     */
    private void readTokenId(InputStream response) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(response));
        StringBuilder sb = new StringBuilder();
        String inputLine;
        // Lines are joined without separators. This is harmless for JSON, where line breaks are
        // only whitespace.
        while ((inputLine = reader.readLine()) != null) {
            sb.append(inputLine);
        }
        reader.close();

        String output = sb.toString();

        // Convert output string to json
        if (TextUtils.isEmpty(output)) return;

        try {
            JSONObject json = new JSONObject(output);

            // getString throws JSONException when token_id is absent, and that exception is caught
            // below.
            String tokenId = json.getString("token_id");
            if (TextUtils.isEmpty(tokenId)) return;

            setMASTokenId(tokenId);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the MAS token in the shared preferences
     * @param tokenId   device token given by MAS
     */
    private void setMASTokenId(String tokenId) {
        // The context comes from MainActivity.getInstance().
        SharedPreferences settings =  PreferenceManager.getDefaultSharedPreferences(MainActivity.getInstance());
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putString(MAS_TOKEN_ID, tokenId);
        // apply() writes to disk in the background, but the new value is visible to readers at
        // once.
        prefEditor.apply();
    }
}

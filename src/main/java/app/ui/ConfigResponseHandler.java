/*
 * Handles the splash screen's JSON response by walking its "next" array in order. For each entry,
 * a "text" of "0" starts loading the interstitial ad, and "1" asks the activity to show an install
 * dialog built from the entry's "package" and "title". Any other value is skipped. A JSONException
 * stops the loop at the failing entry, and entries before it have already been acted on.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;

import com.galneno.mitronvideo.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseHandler implements Response.Listener<JSONObject> {
    public final SplashActivity splashActivity;

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("next");
            // Each entry is acted on separately, so two "0" entries call loadAd twice.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject nestedObject = jsonArray.getJSONObject(i);
                String isAd = nestedObject.getString("text");
                Log.d("isCheck", "onResponse: " + isAd);
                if (isAd.equals("0")) {
                    splashActivity.fbInterstitial.loadAd();
                } else if (isAd.equals("1")) {
                    Log.d("1Log", "onResponse: " + isAd);
                    String appName = nestedObject.getString("title");
                    String packageName = nestedObject.getString("package");
                    splashActivity.showInstallDialog(packageName, appName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ConfigResponseHandler(SplashActivity activity) {
        splashActivity = activity;
    }
}

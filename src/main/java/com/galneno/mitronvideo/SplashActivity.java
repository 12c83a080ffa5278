/*
 * Runs the entry screen. It checks for a network and, if there is one, reads the base address of
 * the app's remote files before it fetches ad settings. With no Wi-Fi or mobile connection it
 * shows a dialog and does nothing else. Otherwise it resolves the app's Firebase database, builds
 * a reference to the child "gimbelfun" and registers this activity as the listener for it.
 * Callback a(Object) stores the delivered value in AdUnitIds.primaryToken and starts
 * ConfigLoadTask. That task fetches primaryToken + "advertise.json" over HTTP, overwrites the ad
 * unit tokens in AdUnitIds and starts ConfigFetchThread. Both requestFutureConfig and
 * ConfigLoadTask build their URLs from primaryToken, so that value must be set before either runs.
 */
package com.galneno.mitronvideo;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdUnitIds;
import app.ui.ConfigFetchThread;
import app.ui.ConfigResponseHandler;
import app.ui.DismissFinishListener;
import app.ui.ErrorResponseListener;
import app.ui.InterstitialAdHandler;
import app.ui.ResponseParser;

import b.d.c.e.c_2;
import b.d.c.e.d_2;
import b.d.c.e.g;
import b.d.c.e.h;
import b.d.c.e.r;
import b.d.c.e.v.r0;
import b.d.c.e.v.v0;
import b.d.c.e.v.y;
import b.d.c.e.v.y0.l;
import b.d.c.e.v.y0.m;
import b.d.c.e.v.z0.k;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements r {
    public InterstitialAd fbInterstitial;
    public g firebaseDatabase;
    public d_2 queryRoot;
    public d_2 queryChild;

    public static void requestFutureConfig(SplashActivity activity) {
        // The URL is primaryToken with "future.json" appended. If primaryToken has not been set
        // yet, the URL is wrong.
        String sb = AdUnitIds.primaryToken + "future.json";
        ConfigResponseHandler jsonConfigResponseHandler = new ConfigResponseHandler(activity);
        ErrorResponseListener jsonErrorHandler = new ErrorResponseListener(activity);
        // Volley method 0 is GET. The response goes to ConfigResponseHandler and any failure goes
        // to ErrorResponseListener.
        JsonObjectRequest request = new JsonObjectRequest(0, sb, null, jsonConfigResponseHandler, jsonErrorHandler);
        // A new request queue is built for each call.
        Volley.newRequestQueue(activity).add(request);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        fbInterstitial = new InterstitialAd(this, AdUnitIds.quinaryToken);
        // "connectivity" is the ConnectivityManager service name.
        ConnectivityManager cm = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        // False when there is no active network or when it is neither connected nor connecting.
        boolean isConnected2 = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected2) {
            // Network types 1 and 0 are Wi-Fi and mobile.
            NetworkInfo wifi = cm.getNetworkInfo(1);
            NetworkInfo mobile = cm.getNetworkInfo(0);
            // Only Wi-Fi or mobile counts. An active network of any other type leaves isConnected
            // false, so the no-connection dialog appears.
            if ((mobile == null || !mobile.isConnectedOrConnecting()) && (wifi == null || !wifi.isConnectedOrConnecting())) {
                isConnected = false;
            } else {
                isConnected = true;
            }
        }
        if (!isConnected) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("No Internet connection.");

            dialogBuilder.setMessage("You have no internet connection");
            DismissFinishListener dismissFinishListener = new DismissFinishListener(this);
            // The Ok button hands its click to DismissFinishListener. No database or config work
            // starts on this path.
            dialogBuilder.setPositiveButton("Ok", dismissFinishListener);
            dialogBuilder.show();
        } else {
            b.d.c.a_2 firebaseApp = b.d.c.a_2.b();
            firebaseApp.a();
            String databaseUrl = firebaseApp.c.c;
            g database;

            // Resolve the database instance for the app's configured URL
            synchronized (g.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                b.d.c.e.v.y0.g parsedUrl = l.e(databaseUrl);
                // The URL must point at the database root. A URL that includes any path segment
                // throws c_2 with that path in the message.
                if (!parsedUrl.b.isEmpty()) {
                    throw new c_2("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString());
                }
                Objects.requireNonNull(firebaseApp, "Provided FirebaseApp must not be null.");
                firebaseApp.a();
                h component = firebaseApp.d.a(h.class);
                Objects.requireNonNull(component, "Firebase Database component is not present.");
                // The instance is looked up by the host part of the parsed URL.
                database = component.a(parsedUrl.a);
            }
            firebaseDatabase = database;
            // Creates database.c only once, on first use, under the instance's own lock. Later
            // calls reuse it.
            synchronized (database) {
                if (database.c == null) {
                    database.c = y.a(database.b, database.a, database);
                }
            }
            d_2 rootRef = new d_2(database.c, b.d.c.e.v.l.f);
            queryRoot = rootRef;
            if (rootRef.b_4.isEmpty()) {
                m.b("gimbelfun");
            } else {
                m.a("gimbelfun");
            }
            // Appends "gimbelfun" to the root reference's path. childRef shares the root's first
            // field.
            b.d.c.e.v.l childPath = rootRef.b_4.D(new b.d.c.e.v.l("gimbelfun"));
            d_2 childRef = new d_2(rootRef.a, childPath);
            queryChild = childRef;

            // Register this activity as a value listener on the child reference
            r0 registration = new r0(childRef.a, this, new k(childRef.b_4, childRef.c));
            v0 eventManager = v0.b;
            synchronized (eventManager.a) {
                // eventManager.a maps each registration key to a list. The list is created the
                // first time a key is seen, and registering the same key again appends it again.
                List<b.d.c.e.v.j> registrations = eventManager.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    eventManager.a.put(registration, registrations);
                }
                registrations.add(registration);
                // When the spec's b() is false, the registration is also filed under a second key
                // built from the default spec for the same path.
                if (!registration.f.b()) {
                    k defaultSpec = k.a(registration.f.a);
                    r0 defaultRegistration = new r0(registration.d, registration.e, defaultSpec);
                    List<b.d.c.e.v.j> defaultRegistrations = eventManager.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        eventManager.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                registration.c = true;
                registration.b_4 = eventManager;
            }
            // Registration is handed to the child reference only after the bookkeeping above is
            // complete.
            childRef.a.m(new b.d.c.e.l(childRef, registration));
        }
    }

    /**
     * The "gimbelfun" value is the base address of every config and feed file.
     */
    @Override
    public void a(Object value) {
        // Each time this callback runs, primaryToken is overwritten and another ConfigLoadTask
        // starts, so each delivered value triggers a fresh fetch.
        AdUnitIds.primaryToken = String.valueOf(value);
        new ConfigLoadTask(new ConfigResponseHandler(this)).execute();
    }

    @Override
    public void b(c_2 error) {
        // Only logged. primaryToken stays unchanged and no config load starts.
        Log.e("gimbelfun", "onCancelled: " + error.getMessage());
    }

    /**
     * Opens a dialog that cannot be dismissed by tapping outside it and has a single INSTALL
     * button. The button opens the store page for appPackage through the market: scheme. If no
     * activity handles that, it opens the web store page instead. Both paths finish this activity.
     */
    public void showInstallDialog(final String appPackage, final String appMessage) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Funny Videos: Indian App");

        dialogBuilder.setMessage(appMessage);
        dialogBuilder.setCancelable(false);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackage)));
                    SplashActivity.this.finish();
                } catch (ActivityNotFoundException e) {
                    SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                    SplashActivity.this.finish();
                }
            }
        };
        dialogBuilder.setPositiveButton("INSTALL", onClickListener);

        dialogBuilder.show();
    }

    /**
     * All the work happens in doInBackground. onPreExecute and onPostExecute add nothing beyond
     * the superclass.
     */
    public class ConfigLoadTask extends AsyncTask<Void, Void, Void> {
        public ConfigLoadTask(ConfigResponseHandler jsonConfigResponseHandler) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        public Void doInBackground(Void... voids) {
            String jsonStr;
            ResponseParser sh = new ResponseParser();
            Log.d("adLinks", "getloco: " + AdUnitIds.primaryToken + "advertise.json");
            // Same base address as requestFutureConfig, with "advertise.json" appended.
            String str = AdUnitIds.primaryToken + "advertise.json";
            try {
                URL url = new URL(str);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                // ResponseParser.readStream turns the response body into the string that is parsed
                // below.
                jsonStr = sh.readStream(new BufferedInputStream(urlConnection.getInputStream()));
            } catch (MalformedURLException e) {
                Log.e("b", "MalformedURLException: " + e.getMessage());
                jsonStr = null;
            } catch (ProtocolException e2) {
                Log.e("b", "ProtocolException: " + e2.getMessage());
                jsonStr = null;
            } catch (IOException e3) {
                Log.e("b", "IOException: " + e3.getMessage());
                jsonStr = null;
            } catch (Exception e4) {
                Log.e("b", "Exception: " + e4.getMessage());
                jsonStr = null;
            }
            if (jsonStr != null) {
                try {
                    // Expects an object holding the array "tise". An empty array changes nothing
                    // and starts no thread.
                    JSONArray cast = new JSONObject(jsonStr).getJSONArray("tise");
                    // Each element overwrites all five tokens, so with several elements the last
                    // one wins. A new ConfigFetchThread starts for each element.
                    for (int i = 0; i < cast.length(); i++) {
                        JSONObject jo = cast.getJSONObject(i);
                        AdUnitIds.secondaryToken = jo.getString("mobbanner");
                        AdUnitIds.tertiaryToken = jo.getString("mobfull");
                        AdUnitIds.quaternaryToken = jo.getString("bookbanner");
                        AdUnitIds.quinaryToken = jo.getString("bookfull");
                        AdUnitIds.senaryToken = jo.getString("booknative");

                        fbInterstitial.setAdListener(new InterstitialAdHandler(SplashActivity.this));

                        ConfigFetchThread configFetchThread = new ConfigFetchThread(SplashActivity.this);
                        configFetchThread.start();
                    }
                } catch (JSONException e) {
                }
            }
            return null;
        }
    }
}

/*
 * Shows a single-column scrolling list of image and video entries fetched as JSON from the
 * loving.json feed. onCreateView wires the views and adapter, then either shows the no-connection
 * dialog or calls loadVideos. A pull-to-refresh empties the list and calls loadVideos again.
 * loadVideos checks connectivity, shows the progress bar, drops Volley's cached copy of the feed
 * and queues a GET. The GET's response appends one MediaItem per valid element of app_video_image
 * to the items list that TrendAdapter displays. The response and error callbacks both hide the
 * progress bar and stop the refresh indicator.
 */
package app.feed.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AdUnitIds;
import app.ui.list.TrendAdapter;
import app.feed.model.MediaItem;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.galneno.mitronvideo.R;

import d.a.a.a.e;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LovingFragment extends Fragment {
    /**
     * Pull-to-refresh container whose spinner loadVideos stops after a response, after an error,
     * or when it finds no connection.
     */
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Built in onCreateView with a span count of 1, so the grid shows one item per row.
     */
    public GridLayoutManager layoutManager;
    /**
     * The same list object is handed to TrendAdapter; loadVideos appends to it and a refresh
     * empties it, and each change is followed by an adapter notification.
     */
    public List<MediaItem> items = new ArrayList<MediaItem>();
    public TrendAdapter adapter;
    /**
     * Made visible when a request is queued and hidden again in both Volley callbacks.
     */
    public ProgressBar progressBar;
    /**
     * Only builds the dialog; the caller shows it. Tapping Ok dismisses it, finishes getActivity() and then
     * ends the whole process with System.exit(0), not just this screen.
     */
    public AlertDialog.Builder createNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet connection.");
        builder.setMessage("You have no internet connection");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
                System.exit(0);
            }
        };
        builder.setPositiveButton("Ok", listener);
        return builder;
    }
    /**
     * Appends feed entries to items without clearing it first; the refresh listener does the
     * clearing. onCreateView must already have set swipeRefresh, progressBar and adapter, because
     * every path below uses some of them.
     */
    public final void loadVideos() {
        // With no connection, the refresh spinner is stopped so a pull does not keep spinning, the
        // exit dialog is shown, and no request is made.
        if (!isNetworkAvailable(getActivity())){
            swipeRefresh.setRefreshing(false);
            createNoInternetDialog(getActivity()).show();
        }else{
            progressBar.setVisibility(View.VISIBLE);

            // Method 0 is Volley's GET, and the null argument means no request body. The URL is
            // AdUnitIds.primaryToken followed by the feed file name. Volley delivers both
            // callbacks on the main thread, so they can touch views directly.
            JsonObjectRequest request = new JsonObjectRequest(0, AdUnitIds.primaryToken + "loving.json", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    // The indicators are reset before parsing, so a malformed response still
                    // leaves the screen idle.
                    progressBar.setVisibility(View.INVISIBLE);
                    swipeRefresh.setRefreshing(false);
                    Log.d("data", "onResponse: "+response);

                    try {

                        // If the app_video_image key is missing or is not an array, this throws
                        // and the outer catch takes it, leaving items unchanged.
                        JSONArray array = response.getJSONArray("app_video_image");

                        for (int i = 0; i < array.length(); i++) {
                            // An element missing "aiimage" or "aivideo" is skipped and only its
                            // message printed; only an added item is reported to the adapter.
                            try {
                                JSONObject jsonObject = array.getJSONObject(i);
                                MediaItem item = new MediaItem(
                                        jsonObject.getString("aiimage"),
                                        jsonObject.getString("aivideo"));
                                items.add(item);
                                // After the add, the new item is the last one. For example, with 3
                                // items already present the size becomes 4 and position 3 is
                                // reported.
                                adapter.notifyItemInserted(items.size() - 1);
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP failure only resets the indicators; items keeps whatever
                    // it held, which is nothing after a refresh.
                    progressBar.setVisibility(View.INVISIBLE);
                    swipeRefresh.setRefreshing(false);
                }
            });

            // Each call builds and starts a new queue; Volley.newRequestQueue backs it with a
            // DiskBasedCache, which the cast below relies on.
            RequestQueue queue = Volley.newRequestQueue(getActivity());
            // acts on the cached entry for the feed url before the request is queued
            ((DiskBasedCache) queue.getCache()).remove(AdUnitIds.primaryToken + "loving.json");
            // Volley keys a GET's cache entry by its URL, which is why the removal uses the same
            // string as the request.
            queue.add(request);
        }

    }
    /**
     * Views and the adapter are assigned before any call to loadVideos, because both its callbacks
     * and its offline path dereference them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar2);
        e bottomAnimator = new e(new OvershootInterpolator(1f));
        // This replaces any animator set earlier; the instance built above uses an
        // OvershootInterpolator with tension 1.
        recyclerView.setItemAnimator(bottomAnimator);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrendAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);


        // When offline, only the dialog appears and no request is made. When online, loadVideos
        // checks connectivity again before requesting.
        if (!isNetworkAvailable(getActivity())){
            createNoInternetDialog(getActivity()).show();
        }else{
            loadVideos();
        }
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying items and notifying before the reload keeps the fresh response from
                // being appended after the old entries.
                items.clear();
                adapter.notifyDataSetChanged();
                loadVideos();
            }
        });

        return rootView;
    }
    /**
     * Returns true only when an active network exists, is connected or connecting, and the Wi-Fi
     * or mobile network is also connected or connecting. For example, an active Ethernet link with
     * neither Wi-Fi nor mobile up gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that case falls
        // through to false.
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                    return true;
                }
                NetworkInfo mobileNetwork = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileNetwork != null
                        && mobileNetwork.isConnectedOrConnecting()) {
                    return true;
                }
            }
        }
        return false;
    }

}

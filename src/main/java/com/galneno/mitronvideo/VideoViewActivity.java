/*
 * Plays the video passed in the "url" extra and shows two banner ads: the com.facebook.ads banner
 * loads first, and the other banner loads only when that one reports an error. VideoDownloadTask
 * saves the video into the FunMitvid folder on external storage. The share buttons then hand the
 * saved file to the media scanner and a share listener. downloadedFileName is the state they
 * share: it is "" until a download completes, and clickDownload and both share buttons check it
 * before acting.
 */
package com.galneno.mitronvideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdUnitIds;
import app.ui.ShareScanListener;
import app.ui.WhatsAppShareListener;

import b.d.b.a.a.d_2;
import b.d.b.a.a.e;
import b.d.b.a.a.h;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoViewActivity extends AppCompatActivity {
    public ImageView albumArt;
    public ImageView backButton;
    public ImageView creationButton;
    /**
     * The value "" means nothing has been saved yet. It is set only after a download has been
     * written and closed completely.
     */
    public String downloadedFileName = "";
    public MediaController mediaController;
    public TextView messageView;
    public ImageView downloadButton;
    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public String saveDirectory;
    public ImageView shareButton;
    /**
     * Set to "whatsappshare" or "AllShare" by the share buttons. Nothing in this file reads it.
     */
    public String shareChannel;
    public String videoUrl;
    public VideoView videoView;
    public ImageView whatsappShareButton;
    public ImageView facebookShareButton;
    public b.d.b.a.a.g adMobBanner;
    public AdView fbBanner;
    public LinearLayout adMobContainer;
    public ProgressBar progressBar;
    public TextView songNameView;
    public ImageView shareIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        adMobContainer = (LinearLayout) findViewById(R.id.admobbanner_container);
        adMobBanner = new b.d.b.a.a.g(this);
        adMobBanner.setAdSize(e.f);
        adMobBanner.setAdUnitId(AdUnitIds.secondaryToken);
        // The banner is placed in its container here but not loaded. It loads only from the other
        // banner's onError callback.
        adMobContainer.addView(adMobBanner);
        // Declared final so the onError listener can use it.
        final d_2 adRequest = new d_2.a_2().a();

        fbBanner = new AdView(this, AdUnitIds.quaternaryToken, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(fbBanner);
        fbBanner.loadAd();

        fbBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to this banner when the com.facebook.ads banner fails to load.
                VideoViewActivity.this.adMobBanner.b(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


        getSupportActionBar().hide();
        this.videoUrl = getIntent().getStringExtra("url");
        this.videoView = (VideoView) findViewById(R.id.vd_show);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.songNameView = (TextView) findViewById(R.id.tv_song_name);
        this.albumArt = (ImageView) findViewById(R.id.showmyalbum);
        this.shareIcon = (ImageView) findViewById(R.id.Iv_share);
        this.backButton = (ImageView) findViewById(R.id.Iv_back);
        this.shareButton = (ImageView) findViewById(R.id.Iv_share);
        this.messageView = (TextView) findViewById(R.id.showmsg);
        this.downloadButton = (ImageView) findViewById(R.id.imgDownloadAction);
        this.creationButton = (ImageView) findViewById(R.id.showmyalbum);
        this.whatsappShareButton = (ImageView) findViewById(R.id.imgShareWhatsandroid);
        this.facebookShareButton = (ImageView) findViewById(R.id.facebookshare);
        // Playback starts before the video is prepared. VideoPreparedListener hides the spinner
        // and the message once it is ready.
        this.videoView.setVideoURI(Uri.parse(this.videoUrl));
        this.mediaController = new MediaController(this);
        this.mediaController.setAnchorView(this.videoView);
        this.mediaController.setMediaPlayer(this.videoView);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.start();
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // Creates the folder if it is missing. Each download is written to this path plus the
        // file's name.
        this.saveDirectory = Environment.getExternalStorageDirectory() + File.separator + "FunMitvid/";
        File file = new File(this.saveDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        // albumArt and creationButton point at the same view, showmyalbum. Tapping it opens
        // CreationActivity.
        this.creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoViewActivity.this.getApplicationContext(), CreationActivity.class);
                VideoViewActivity.this.startActivity(intent);
            }
        });
        this.whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VideoViewActivity.this.downloadedFileName.equals("")) {
                    Toast.makeText(VideoViewActivity.this, "Please Download First", Toast.LENGTH_SHORT).show();
                    return;
                }
                VideoViewActivity.this.shareChannel = "whatsappshare";
                String videoFile = VideoViewActivity.this.saveDirectory + VideoViewActivity.this.downloadedFileName;
                // Gives the saved file's full path to the media scanner with no MIME types.
                // WhatsAppShareListener receives the result of the scan.
                MediaScannerConnection.scanFile(VideoViewActivity.this.getApplicationContext(), new String[]{videoFile}, null, new WhatsAppShareListener(VideoViewActivity.this, "Share Video"));
            }
        });
        this.facebookShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VideoViewActivity.this.downloadedFileName.equals("")) {
                    Toast.makeText(VideoViewActivity.this, "Please Download First", Toast.LENGTH_SHORT).show();
                    return;
                }
                VideoViewActivity.this.shareChannel = "AllShare";
                String videoFile = VideoViewActivity.this.saveDirectory + VideoViewActivity.this.downloadedFileName;
                // Same flow as the WhatsApp button, but ShareScanListener receives the scan
                // result.
                MediaScannerConnection.scanFile(VideoViewActivity.this.getApplicationContext(), new String[]{videoFile}, null, new ShareScanListener(VideoViewActivity.this, "Share Video"));
            }
        });
    }

    /**
     * After a successful download, further taps only show a toast. Until then, each tap starts a
     * VideoDownloadTask for videoUrl.
     */
    public void clickDownload(View v) {
        if (!this.downloadedFileName.equals("")) {
            Toast.makeText(this, "File Already Downloaded", Toast.LENGTH_SHORT).show();
        } else {
            new VideoDownloadTask().execute(this.videoUrl);
        }
    }

    public class VideoDownloadTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        public VideoDownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(VideoViewActivity.this);
            // The horizontal bar, which onProgressUpdate fills with 0 to 100.
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setTitle("Downloading File..");
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);

                URLConnection c = url.openConnection();

                c.connect();

                // Returns -1 when the server reports no length.
                int lenghtOfFile = c.getContentLength();

                // Bytes are read through an 8192-byte buffered stream and copied in 1024-byte
                // chunks.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                // The name is the last path segment with "Video_" in front, e.g.
                // ".../media/clip.mp4" becomes "Video_clip.mp4". A query string stays in the name.
                // downloadedFileName takes it only once the whole file is saved.
                String fileName = params[0].substring(params[0].lastIndexOf('/') + 1, params[0].length());
                fileName = "Video_" + fileName;
                // A file with the same name is overwritten.
                OutputStream output = new FileOutputStream(VideoViewActivity.this.saveDirectory + fileName);

                byte[] data = new byte[1024];

                long total = 0;

                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += (long) count;
                        // Percent of the reported length, e.g. 512 of 2048 bytes gives 25. With no
                        // length reported, the bar stays as it is.
                        if (lenghtOfFile > 0) {
                            // Multiplying in long avoids int overflow. For example, 30,000,000
                            // bytes times 100 is larger than the int maximum.
                            publishProgress(new String[]{"" + ((int) ((total * 100) / ((long) lenghtOfFile)))});
                            Log.d("==", "Progress: " + ((int) ((total * 100) / ((long) lenghtOfFile))));
                        }
                        output.write(data, 0, count);
                    } else {
                        // Only after the output is flushed and closed is the name recorded, so the
                        // share buttons never see a file that is only partly written.
                        output.flush();
                        output.close();
                        input.close();
                        VideoViewActivity.this.downloadedFileName = fileName;
                        return "Downloaded at: " + VideoViewActivity.this.saveDirectory + VideoViewActivity.this.downloadedFileName;
                    }
                }
            } catch (Exception e) {
                // Any failure returns this message and leaves downloadedFileName as "", so a new
                // download can be tried.
                Log.e("Error: ", e.getMessage());
                return "Something went wrong";
            }
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Takes the percentage string from doInBackground and applies it to the horizontal
            // bar.
            this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String message) {
            this.progressDialog.dismiss();
            // Shows either the saved path or the failure message returned by doInBackground.
            Toast.makeText(VideoViewActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        public final VideoViewActivity activity;

        public VideoPreparedListener(VideoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.e("onPrepared", "onPrepared");
            // Runs once the video is ready and hides both the loading spinner and the message.
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        AdView adView = this.fbBanner;
        if (adView != null) {
            adView.destroy();
        }
        // onDestroy, onPause and onResume forward to the banner's a(), c() and d() in turn, and
        // each one skips the call while the banner is null.
        h banner = this.adMobBanner;
        if (banner != null) {
            banner.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        h banner = this.adMobBanner;
        if (banner != null) {
            banner.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        h banner = this.adMobBanner;
        if (banner != null) {
            banner.d();
        }
    }

    public void goBackact(View view) {
        // Delegates to onBackPressed, so this button behaves like the system back key.
        onBackPressed();
    }
}

/*
 * Runs the main screen. On creation it loads a clickable banner, sets up the category grid and
 * posts a request whose JSON reply fills mListItem, after which displayData builds a
 * CategoryAdapter over that list. While the reply is pending, onCreate compares the installed
 * version code with Constant.olaVersion to offer an update dialog. When donations are enabled it
 * shows a donation dialog at most once per two-day window, tracked in SharedPreferences. The
 * search field in the options menu filters through the adapter, so search has no effect until
 * displayData has run.
 */
package com.landerix.landy;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";




    /**
     * Null until displayData runs after the reply, which is why the search listener checks it
     * first.
     */
    CategoryAdapter adapter;
    /**
     * Created in onCreate before getCategory is called, because the response callback appends to
     * this list and the adapter is then built over it.
     */
    ArrayList<ItemCategory> mListItem;
    private LinearLayout lyt_not_found;
    public TVGridView recyclerView;
    private ProgressBar progressBar;

    ImageView imageAds;

    private String sdkId = "";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        imageAds = findViewById(R.id.imageAds);

        // Only errors raised while the request is built land here, for example a path Picasso
        // rejects, and then the bundled drawable is shown; a download that fails later is not
        // caught by this block.
        try {
            Picasso.get().load(Constant.bannerImageUrl).into(imageAds);
        }catch (Exception e){
            e.printStackTrace();
            Picasso.get().load(R.drawable.ic_ola_tv).into(imageAds);

        }


        imageAds.setOnClickListener(v ->{
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(Constant.bannerWebUrl));
            startActivity(browserIntent);
        });


        // Must exist before getCategory runs, since its callback adds items to this list.
        mListItem = new ArrayList<>();
        lyt_not_found = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);


        // Returns at once; the grid is filled later, when the response handler calls displayData.
        getCategory();




        // API 28+ reads the long version code and narrows it to int; older releases read the int
        // field. If the lookup fails, versionCode stays 0, so the update dialog appears unless
        // Constant.olaVersion is also 0.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                versionCode = (int) packageInfo.getLongVersionCode();
            else
                versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (versionCode != Constant.olaVersion) {

            updateOla();

        }
        // The date is saved after the dialog is shown, so the next two-day window is measured from
        // this showing, and recreating the activity inside that window does not show it again.
        if(Constant.donation){
            if (isTwoDaysPassed()) {
                displayDonationDialog();
                saveLastExecutedDate();
            }
        }





    }

    /**
     * Set in onCreate from the package info; it is 0 if that lookup fails.
     */
    int versionCode;

    /**
     * The preferences file holds the epoch milliseconds at which the donation dialog was last
     * shown, under the key below.
     */
    private static final String PREFS_NAME = "MyPrefs";
    private static final String LAST_DONATION_DATE_KEY = "lastExecutedDate";








    private boolean sdkBound = false;
    private boolean sdkStartedForeground = false;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * The same ID must be used when creating the channel and when building the notification, or on
     * API 26+ the notification has no channel to post to.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "infatica_sdk_channel";
    private static final String NOTIFICATION_CHANNEL_NAME = "Background Service";

    private static final String CONSENT_GRANTED_PREF_KEY = "user_consent_granted";
    private static final String NOTIFICATION_DENIED_PREF_KEY = "notification_was_denied";
    private static final String PARTNER_ID = "OlaTV";
    private static final String PRIVACY_POLICY_URL = "https://infatica.io/privacy-policy/";


    /**
     * POST_NOTIFICATIONS became a runtime permission only in API 33, so older releases count as
     * granted.
     */
    private boolean hasNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true; // No runtime POST_NOTIFICATIONS on Android < 13
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void createNotificationChannel() {
        // Channels are needed on API 26+. Safe to call on lower versions; it’ll be ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelFactory.create(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("App is running");
            // A null sound and vibration turned off, together with low importance, keep the
            // channel silent; Android keeps these settings once a channel with this ID exists.
            channel.setSound(null, null);
            channel.enableVibration(false);

            // A null manager means no channel is created.
            NotificationManager nm = ContextCompat.getSystemService(this, NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }
    }

    /**
     * setOngoing keeps the notification from being swiped away; it relies on the channel from
     * createNotificationChannel on API 26+.
     */
    private Notification buildForegroundNotification() {
        return new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_svg)
                .setContentTitle(getString(R.string.app_name) + " Running")
                .setContentText("App is running")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
    }









    @Override
    protected void onResume() {
        super.onResume();
    }












    @Override
    protected void onDestroy() {
        super.onDestroy();


    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // Each keystroke re-runs the adapter's filter. Both callbacks return false, so SearchView
        // still performs its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                return false;
            }
        });
        myActionMenuItem.setVisible(true);
        MenuItem reload = menu.findItem(R.id.reload);
        reload.setVisible(true);
        // Opens Constant.interstitialWebUrl in a browser. Returning false lets the click also
        // reach the activity's normal menu dispatch.
        reload.setOnMenuItemClickListener(
                item -> {
                    String url = Constant.interstitialWebUrl;
                    Uri webpage = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                    return false;
                }
        );



        // Player Info menu
        MenuItem playerInfoItem = menu.findItem(R.id.action_player_info);
        // Guarded because findItem returns null when the menu resource has no such item.
        if (playerInfoItem != null) {
            playerInfoItem.setVisible(true);
            playerInfoItem.setOnMenuItemClickListener(
                    item -> {
                        showPlayerInfoDialog();
                        return true;
                    }
            );
        }











        return super.onCreateOptionsMenu(menu);
    }

    private void showPlayerInfoDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Choose another player")
                .setMessage("If you want to use another player than Kshaw, long click on the channel number.\n" +
                        "Simple Click :open kshaw \n" +
                        "Long click :open the new player")
                .setIcon(R.mipmap.ic_launcher_svg)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }



    /**
     * Stores the current epoch milliseconds, which isTwoDaysPassed reads.
     */
    private void saveLastExecutedDate() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LAST_DONATION_DATE_KEY, System.currentTimeMillis());
        editor.apply();
    }

    private boolean isTwoDaysPassed() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The default of 0 applies when nothing has been saved, which makes the difference equal
        // to the current epoch time, so the first launch always qualifies.
        long lastExecutedDate = sharedPreferences.getLong(LAST_DONATION_DATE_KEY, 0);

        long currentDate = System.currentTimeMillis();
        long differenceInMillis = currentDate - lastExecutedDate;

        // Two days in milliseconds
        long twoDaysInMillis = 2 * 24 * 60 * 60 * 1000;

        // The test is strictly greater: with a save at T, a check at T+172,800,000 returns false
        // and one millisecond later returns true. If the clock moves back before T, the difference
        // is negative and the result is false.
        return differenceInMillis > twoDaysInMillis; // Returns true if more than two days have passed
    }






    /**
     * The request body is the API object serialized by Gson with method_name added, then
     * Base64-encoded by API.toBase64 and posted as the form field "data". The reply must be a JSON
     * object holding the array "LIVETV".
     */
    private void getCategory() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rq = new RequestParams();
        API api = new API();
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(api).getAsJsonObject();
        jsonObject.addProperty("method_name", "newolatvcategory0326");
        rq.put("data", API.toBase64(jsonObject.toString()));
        client.post("https://api.example/IP11/api.php", rq, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Decodes the bytes with the platform's default charset.
                String str = new String(response);

                try {
                    JSONObject responseJson = new JSONObject(str);
                    JSONArray jsonArray = responseJson.getJSONArray("LIVETV");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // An element that carries "status" shows the not-found layout and adds no
                        // item.
                        if (jsonObject.has("status")) {
                            lyt_not_found.setVisibility(View.VISIBLE);
                        } else {
                            ItemCategory item = new ItemCategory();
                            item.setCategoryId(jsonObject.getString("cid"));
                            item.setCategoryName(jsonObject.getString("category_name"));
                            item.setType(jsonObject.getString("category_type"));
                            // Type "2" entries need token1 to have more than a 16-character
                            // prefix, followed by valid Base64. An entry whose token is shorter
                            // than 16 characters, or fails to decode, is skipped by continue and
                            // never reaches the list.
                            if ("2".equals(item.getType())) {
                                // token1 carries a 16-character prefix before the Base64 payload
                                String token1 = jsonObject.getString("token1");
                                if (token1.length() < 16) {
                                    continue;
                                }
                                try {
                                    // Only the characters after index 16 are decoded;
                                    // Base64.decode throws IllegalArgumentException on malformed
                                    // input.
                                    item.setToken1(new String(Base64.decode(token1.substring(16), Base64.NO_WRAP)));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    continue;
                                }
                            }
                            mListItem.add(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    lyt_not_found.setVisibility(View.VISIBLE);
                }

                // displayData is called on both the success and the failure path, so the progress
                // bar is always hidden once a reply or an error arrives.
                displayData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                lyt_not_found.setVisibility(View.VISIBLE);
                displayData();
            }
        });

        // Runs right after the request is queued, before any reply comes back.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getResources().getString(R.string.bmc));
    }

    private void displayData() {
        // A fresh adapter is built on every call, and the search listener filters whichever
        // adapter was assigned last.
        adapter = new CategoryAdapter(this, mListItem, R.layout.row_item, recyclerView);
        recyclerView.setAdapter(adapter);
        showProgress(false);
    }

    /**
     * Passing false leaves lyt_not_found as the callbacks set it; only passing true hides it.
     */
    private void showProgress(boolean visible) {
        if (visible) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.lyt_not_found.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateOla() {

        String msg = getResources().getString(R.string.olatvupdate);
        // The dialog has only a positive button; back and outside touches still dismiss it by
        // default.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.important))
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.goweb), (dialog, which) -> {

                    String url = Constant.website;
                    Uri webpage = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                })
                .setIcon(R.mipmap.ic_launcher_svg)
                .show();
    }




    public void displayDonationDialog() {
        // Inflated without a parent, so the root view's layout params from the XML are not
        // applied.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.buy_me_a_coffee, null);
        AlertDialog.Builder dialogPaypal = new AlertDialog.Builder(this);

        Button button = dialogView.findViewById(R.id.button);

        ImageView imageClose= dialogView.findViewById(R.id.closeButton);




        button.setOnClickListener(view->{
            Uri webpage = Uri.parse(Constant.interstitialWebUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));

        });
        // Gives the donate button initial focus for key navigation.
        button.requestFocus();


        dialogPaypal.setView(dialogView);

        AlertDialog alertDialog = dialogPaypal.create();

        alertDialog.show();

        // Attached after create() because the listener needs the AlertDialog instance it closes.
        imageClose.setOnClickListener(v->{
            alertDialog.dismiss();
        });



    }


}

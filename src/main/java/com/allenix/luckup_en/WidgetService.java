/*
 * Redraws the home-screen widgets whose ids arrive in the start intent, as sent by
 * Utility.updateExistingWidgets. onCreate puts the service into the foreground with Utility's
 * notification. For each id, onStartCommand builds a fresh layout whose tap opens SplashActivity,
 * then fills in today's date and six star rows from the name and birthday stored in DBHelper. It
 * pushes each layout to AppWidgetManager and stops the service after the loop. The ratings come
 * from an MD5 seed built the same way as in ViewHoroscopeActivity.
 */
package com.allenix.luckup_en;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class WidgetService extends Service {

    private AppWidgetManager appWidgetManager;
    /**
     * Star ImageView ids: the row is the category id - 1 and the column is the star position 0 to
     * 4.
     */
    private int[][] starsIDs;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance, before any onStartCommand.
        startForeground(1, Utility.foregroundNotification(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("WIDGET SERVICE", "ON START");

        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        // The ids array is expected in the intent, in the form Utility.updateExistingWidgets passes
        // it.
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        // Every widget gets a newly built RemoteViews and is updated even when loadResultData
        // returns early. In that case it shows the bare layout.
        for (int appWidgetId : appWidgetIds) {

            Intent catchNotifyIntent = new Intent(getApplicationContext(), SplashActivity.class);
            catchNotifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with an identical intent gives all widgets one shared PendingIntent.
            // SINGLE_TOP reuses a SplashActivity that is already on top.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    0, catchNotifyIntent, 0);
            RemoteViews rv = new RemoteViews(getPackageName(),
                    R.layout.widget_layout);
            rv.setOnClickPendingIntent(R.id.widget_main_layout, pendingIntent);

            loadResultData(rv, getApplicationContext());
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }

        // Runs after the loop, so one start serves every id. Stopping the service also removes its
        // foreground notification.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Returns without touching rv when no name is stored, so the date and the stars stay as the
     * layout defines them.
     */
    private void loadResultData(RemoteViews rv, Context c) {

        DBHelper dbhelper = DBHelper.getInstance(c);

        String name = dbhelper.getPersonalData(PersonalData.NAME);
        if (name.equals(""))
            return;
        String birthday = dbhelper.getPersonalData(PersonalData.BIRTHDAY);
        Calendar calendar = Calendar.getInstance();
        String today = Utility.formatDate(calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

        // Today's date as dd-MM-yyyy, the same string that goes into the seed.
        rv.setTextViewText(R.id.nwidget_date, today);

        name = Transliteration.cyrillicToLatin(name);
        String md_5_source = (name.toUpperCase(Locale.US) + birthday + today).replaceAll("-", "").replaceAll(" ", "");
        HashMap<String, Integer> horoscope_values;
        int sex_rating, luck_rating, career_rating, money_rating, health_rating, love_rating;

        // Any exception while hashing or reading values is swallowed, and the rows not yet set
        // keep their layout defaults.
        try {
            String md_5 = HoroscopeAlgorithm.getMD5String(md_5_source);
            horoscope_values = HoroscopeAlgorithm.getHoroscopeValues(md_5);
            sex_rating = horoscope_values.get(HoroscopeAlgorithm.SEX_STARS);
            luck_rating = horoscope_values.get(HoroscopeAlgorithm.LUCK_STARS);
            career_rating = horoscope_values.get(HoroscopeAlgorithm.CAREER_STARS);
            money_rating = horoscope_values.get(HoroscopeAlgorithm.MONEY_STARS);
            health_rating = horoscope_values.get(HoroscopeAlgorithm.HEALT_STARS);
            love_rating = horoscope_values.get(HoroscopeAlgorithm.LOVE_STARS);

            // Rows 1 to 6 map to health, love, career, money, luck and sex, the same order as
            // text_1 to text_6 in ViewHoroscopeActivity.
            setStarsValues(rv, 1, health_rating, c);
            setStarsValues(rv, 2, love_rating, c);
            setStarsValues(rv, 3, career_rating, c);
            setStarsValues(rv, 4, money_rating, c);
            setStarsValues(rv, 5, luck_rating, c);
            setStarsValues(rv, 6, sex_rating, c);
        } catch (Exception e) {

        }
    }

    // row id (1-6) selects the category, value (1-5) the number of lit stars
    private void setStarsValues(RemoteViews rv, int id, int value, Context context) {

        // The table is refilled on every call, before the range check.
        starsIDs = new int[6][5];
        starsIDs[0][0] = R.id.n1_1;
        starsIDs[1][0] = R.id.n2_1;
        starsIDs[0][1] = R.id.n1_2;
        starsIDs[1][1] = R.id.n2_2;
        starsIDs[0][2] = R.id.n1_3;
        starsIDs[1][2] = R.id.n2_3;
        starsIDs[0][3] = R.id.n1_4;
        starsIDs[1][3] = R.id.n2_4;
        starsIDs[0][4] = R.id.n1_5;
        starsIDs[1][4] = R.id.n2_5;
        starsIDs[2][0] = R.id.n3_1;
        starsIDs[3][0] = R.id.n4_1;
        starsIDs[2][1] = R.id.n3_2;
        starsIDs[3][1] = R.id.n4_2;
        starsIDs[2][2] = R.id.n3_3;
        starsIDs[3][2] = R.id.n4_3;
        starsIDs[2][3] = R.id.n3_4;
        starsIDs[3][3] = R.id.n4_4;
        starsIDs[2][4] = R.id.n3_5;
        starsIDs[3][4] = R.id.n4_5;
        starsIDs[4][0] = R.id.n5_1;
        starsIDs[5][0] = R.id.n6_1;
        starsIDs[4][1] = R.id.n5_2;
        starsIDs[5][1] = R.id.n6_2;
        starsIDs[4][2] = R.id.n5_3;
        starsIDs[5][2] = R.id.n6_3;
        starsIDs[4][3] = R.id.n5_4;
        starsIDs[5][3] = R.id.n6_4;
        starsIDs[4][4] = R.id.n5_5;
        starsIDs[5][4] = R.id.n6_5;

        // An id or value out of range returns before any star changes, leaving that row as it was.
        if (id < 1 || id > 6 || value < 1 || value > 5)
            return;

        Bitmap on = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.star_on);
        Bitmap off = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.star_off);

        // Lights the first value stars: a value of 3 sets positions 0 to 2 on and positions 3 and
        // 4 off.
        for (int i = 0; i < 5; i++) {

            if (i < value) {

                rv.setImageViewBitmap(starsIDs[id - 1][i], on);
            } else {

                rv.setImageViewBitmap(starsIDs[id - 1][i], off);
            }
        }
    }
}

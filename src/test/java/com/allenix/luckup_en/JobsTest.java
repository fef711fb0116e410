/*
 * Robolectric tests that drive the app's screens, alarms, notification service and home-screen
 * widget through the same entry points Android uses: building activities and services, clicking
 * views, sending broadcasts, then reading the results back from Robolectric's shadows. The static
 * helpers here (forgetDatabase, format, today, pick, horoscopeIntent, expected) are shared with
 * RulesTest. setUp clears the DBHelper singleton before every test, so each test starts with no
 * stored name or birthday. Expected ratings are recomputed with HoroscopeAlgorithm from the same
 * string the screen hashes, so the tests check how the parts are wired together rather than fixed
 * star counts.
 */
package com.allenix.luckup_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** One test a job of JOBS.md, each started the way Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The Application Robolectric builds for the current test; its shadow records the activities
     * and services started, and it is the context for every system service the tests read.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Has to run before any DBHelper.getInstance call in a test; otherwise the instance kept
        // from an earlier test would be returned.
        forgetDatabase();
    }

    /** DBHelper keeps its instance in a static field, and each test has a new application. */
    static void forgetDatabase() throws Exception {
        // Reflection reaches the private static field by its exact name, so renaming it in
        // DBHelper makes every test fail here with NoSuchFieldException.
        Field helper = DBHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        // The receiver is null because the field is static.
        helper.set(null, null);
    }

    static String format(Calendar date, String pattern) {
        // Locale.US fixes the digits and separators whatever the machine's default locale is; e.g.
        // 5 January 1990 with "dd-MM-yyyy" gives "05-01-1990".
        return new SimpleDateFormat(pattern, Locale.US).format(date.getTime());
    }

    static String today(String pattern) {
        // Reads the clock at call time; e.g. today("dd-MM") on 5 January gives "05-01".
        return format(Calendar.getInstance(), pattern);
    }

    /** Picks a date in the dialog and presses OK; returns what signText then shows. */
    static String pick(ViewHoroscopeActivity activity, Calendar date) {
        activity.findViewById(R.id.editDate).performClick();
        // Idling the main looper lets the click's pending UI work run before the latest dialog is
        // fetched.
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, the same as Calendar.MONTH, so the value is passed
        // through unshifted.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the date to the activity; when the activity rejects it,
        // signText keeps its old text, and that unchanged text is what gets returned.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return ((TextView) activity.findViewById(R.id.signText)).getText().toString();
    }

    static Intent horoscopeIntent(String name, String birthday) {
        // The launch intent carries the name and a birthday in dd-MM-yyyy form as the extras the
        // activity reads.
        return new Intent(RuntimeEnvironment.getApplication(), ViewHoroscopeActivity.class)
                .putExtra(Utility.EXTRA_NAME, name).putExtra(Utility.EXTRA_BDAY, birthday);
    }

    static HashMap<String, Integer> expected(String source) throws Exception {
        // MD5 hex of the source string is mapped to the star and row values keyed by
        // HoroscopeAlgorithm's constants, the same two steps the screen and widget ratings are
        // compared against.
        return HoroscopeAlgorithm.getHoroscopeValues(HoroscopeAlgorithm.getMD5String(source));
    }

    private Intent runSplash(boolean pressBack) throws Exception {
        // setup() takes the splash through create, start and resume, so its background thread is
        // already running when the text is checked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.splash_label),
                ((TextView) splash.findViewById(R.id.splashText)).getText().toString());
        if (pressBack) {
            splash.onBackPressed();
        }
        // The thread is private, so reflection fetches it by name; joining it, for up to five
        // seconds, waits for its work instead of reading the shadow too early.
        Field thread = SplashActivity.class.getDeclaredField("splashThread");
        thread.setAccessible(true);
        ((Thread) thread.get(splash)).join(5000);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call only
        // sees activities started since the previous call, and returns null when none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    static void idle() {
        // Runs the tasks queued on the main looper so posted callbacks and broadcast receivers
        // take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<ScheduledAlarm> alarms(Application app) {
        // Lists the alarms held by the shadow AlarmManager; the tests take index 0 as the one
        // alarm they expect.
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void j1StartOpensTheScreenThatTheStoredDataCallsFor() throws Exception {
        // With an empty database the splash forwards to the input screen.
        assertEquals(MainActivity.class.getName(), runSplash(false).getComponent().getClassName());

        // Once a name and birthday are stored, the splash skips input and hands both to the
        // horoscope as extras.
        DBHelper.getInstance(app).setPersonalData("Ann", "05-01-1990");
        Intent next = runSplash(false);
        assertEquals(ViewHoroscopeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann", next.getStringExtra(Utility.EXTRA_NAME));
        assertEquals("05-01-1990", next.getStringExtra(Utility.EXTRA_BDAY));

        // Back pressed while the thread still runs stops the forward, so nothing is started.
        assertNull(runSplash(true));
    }

    @Test
    public void j2SubmitStoresTheDataAndOpensTheHoroscope() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title shows today's date in dd-MM-yyyy.
        assertEquals(today("dd-MM-yyyy"), ((TextView) main.findViewById(R.id.textTitle)).getText().toString());
        EditText editName = main.findViewById(R.id.editName);
        editName.setText("ann");
        // The done action runs the editor listener, which turns "ann" into "Ann" before anything
        // is stored.
        editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Ann", editName.getText().toString());
        ((DatePicker) main.findViewById(R.id.dateBirthday)).updateDate(1990, 0, 5);
        main.findViewById(R.id.submit).performClick();

        assertEquals("Ann", DBHelper.getInstance(app).getPersonalData(PersonalData.NAME));
        assertEquals("05-01-1990", DBHelper.getInstance(app).getPersonalData(PersonalData.BIRTHDAY));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewHoroscopeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("05-01-1990", next.getStringExtra(Utility.EXTRA_BDAY));

        // A second MainActivity reloads the stored row, putting the name back and setting the
        // picker to year 1990, month 0, day 5.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ann", ((EditText) again.findViewById(R.id.editName)).getText().toString());
        DatePicker picker = again.findViewById(R.id.dateBirthday);
        assertEquals(1990, picker.getYear());
        assertEquals(0, picker.getMonth());
        assertEquals(5, picker.getDayOfMonth());
    }

    @Test
    public void j3HoroscopeShowsTheRatingsAndTextsOfItsInputs() throws Exception {
        // A birthday on today's day and month produces the greeting toast checked below.
        String birthday = today("dd-MM") + "-1990";
        ViewHoroscopeActivity activity = Robolectric.buildActivity(ViewHoroscopeActivity.class,
                horoscopeIntent("Ann", birthday)).setup().get();

        String date = today("dd-MM-yyyy");
        // The header is the name, two spaces, the birthday, a newline and today's date.
        assertEquals("Ann  " + birthday + "\n" + date,
                ((TextView) activity.findViewById(R.id.signText)).getText().toString());
        // The hashed source is the name in capitals, the birthday and today's date with hyphens
        // removed; e.g. ANN, 05-01-1990 and 05-01-2024 give "ANN0501199005012024".
        HashMap<String, Integer> values = expected(("ANN" + birthday + date).replaceAll("-", ""));
        int stars = values.get(HoroscopeAlgorithm.HEALT_STARS);
        assertEquals(stars, (int) ((RatingBar) activity.findViewById(R.id.healthRatingbar)).getRating());
        assertEquals(values.get(HoroscopeAlgorithm.SEX_STARS).intValue(),
                (int) ((RatingBar) activity.findViewById(R.id.sexRatingbar)).getRating());
        // The text array is found by arithmetic on resource ids, healt_1 plus stars minus one, so
        // the arrays for each star count need consecutive ids; e.g. 3 stars selects the third
        // array.
        String[] texts = app.getResources().getStringArray(R.array.healt_1 + stars - 1);
        // ROW values are one-based indexes into the selected array, hence the minus one.
        assertEquals(texts[values.get(HoroscopeAlgorithm.HEALT_ROW) - 1],
                ((TextView) activity.findViewById(R.id.text_1)).getText().toString());
        // text_6 belongs to the sex row, visible here because a 1990 birthday is well past
        // eighteen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_6).getVisibility());
        assertEquals(app.getString(R.string.bday_greeting) + " Ann!", ShadowToast.getTextOfLatestToast());
        // Opening the horoscope also registers an alarm whose PendingIntent targets
        // NotificationService.
        assertEquals(NotificationService.class.getName(),
                shadowOf(alarms(app).get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void j4APickedDateInRangeReloadsTheHoroscope() {
        ViewHoroscopeActivity activity = Robolectric.buildActivity(ViewHoroscopeActivity.class,
                horoscopeIntent("Ann", "05-01-1990")).setup().get();
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow lies inside the accepted range, so the header switches to that date.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("Ann  05-01-1990\n" + format(tomorrow, "dd-MM-yyyy"), pick(activity, tomorrow));

        // A second dialog, cancelled, must close without touching the date.
        activity.findViewById(R.id.editDate).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.dateDialog_label), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j5EditOpensTheInputScreenAndBackFinishesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewHoroscopeActivity activity = Robolectric.buildActivity(ViewHoroscopeActivity.class,
                horoscopeIntent("Ann", "05-01-1990")).setup().get();
        // The edit button starts MainActivity again.
        activity.findViewById(R.id.edit).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Back from the horoscope finishes both it and the MainActivity built earlier.
        activity.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void j6TheCheckBoxSchedulesAndCancelsTheDailyAlarm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View checkBox = main.findViewById(R.id.cb_ntf);
        // The first click turns notifications on and schedules a repeating daily alarm.
        checkBox.performClick();
        assertTrue(Utility.isNotificationEnabled(app));
        ScheduledAlarm alarm = alarms(app).get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The trigger is the next 10 o'clock within one day from now: today if before 10,
        // otherwise tomorrow, as the two bounds below require.
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        assertEquals(NotificationService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // A second click clears the flag and cancels the alarm, leaving none scheduled.
        checkBox.performClick();
        assertFalse(Utility.isNotificationEnabled(app));
        assertTrue(alarms(app).isEmpty());
    }

    @Test
    public void j7TheAlarmsServicePostsTheNotification() {
        // alarmEnabled schedules an alarm; its saved intent then starts the service the way a
        // fired alarm would.
        Utility.alarmEnabled(app);
        Intent alarmIntent = shadowOf(alarms(app).get(0).operation).getSavedIntent();
        NotificationService service = Robolectric.buildService(NotificationService.class, alarmIntent)
                .create().startCommand(0, 1).get();

        // The service posts under notification id 3.
        Notification notification =
                shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(3);
        assertEquals(app.getString(R.string.ntf_content_title), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.ntf_content_text), shadowOf(notification).getContentText());
        assertEquals(app.getString(R.string.ntf_ticker_text), notification.tickerText.toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // After posting, the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());

        // From API 26 on, a notification needs an icon and an existing channel, or it is refused.
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.drawable.ic_notification, foreground.getSmallIcon().getResId());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(foreground.getChannelId()));
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void j8TheWidgetShowsTodaysStars() throws Exception {
        // createWidget places a widget and returns its id, which the update broadcast carries in
        // its id array.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(HoroscopeWidget.class, R.layout.widget_layout);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, HoroscopeWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id});
        app.sendBroadcast(update);
        idle();
        // Handling the update schedules an alarm whose intent forwards the widget ids to
        // WidgetService.
        ScheduledAlarm alarm = alarms(app).get(0);
        Intent serviceIntent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(id, serviceIntent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);

        // No stored name: the layout stays as it is.
        Robolectric.buildService(WidgetService.class, serviceIntent).create().startCommand(0, 1);
        // With no stored name the service leaves the date text empty.
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        assertEquals("", ((TextView) widget.findViewById(R.id.nwidget_date)).getText().toString());

        // With a stored name the service redraws the widget with today's date and star images.
        DBHelper.getInstance(app).setPersonalData("Ann", "05-01-1990");
        WidgetService service = Robolectric.buildService(WidgetService.class, serviceIntent).create().startCommand(0, 1).get();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(
                shadowOf(service).getLastForegroundNotification().getChannelId()));
        widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        String date = today("dd-MM-yyyy");
        assertEquals(date, ((TextView) widget.findViewById(R.id.nwidget_date)).getText().toString());
        // The widget rating hashes the stored name in capitals, the birthday and today's date, as
        // the screen does.
        int stars = expected(("ANN05011990" + date).replaceAll("-", "")).get(HoroscopeAlgorithm.HEALT_STARS);
        for (int star = 0; star < 5; star++) {
            ImageView image = widget.findViewById(R.id.n1_1 + star);
            // Each star is a bitmap; its pixel at (12, 12) equals 0xFFFFC107 exactly for stars
            // whose index is below the health star count.
            int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(12, 12);
            assertEquals("star " + (star + 1), star < stars, pixel == 0xFFFFC107);
        }

        // Disabling the widget cancels its alarm, leaving none scheduled.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, HoroscopeWidget.class));
        idle();
        assertTrue(alarms(app).isEmpty());
    }
}

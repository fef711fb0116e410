/*
 * Robolectric tests for the rules the screens rely on: the hash-to-ratings mapping,
 * transliteration, date formatting, the single stored row, the name filter, refusal of an empty
 * name, widget refresh on submit, the range of dates that may be picked and the age limit for the
 * sex row. They reuse JobsTest's static helpers and, like it, clear the DBHelper singleton before
 * each test so stored data starts empty.
 */
package com.allenix.luckup_en;

import static com.allenix.luckup_en.JobsTest.format;
import static com.allenix.luckup_en.JobsTest.horoscopeIntent;
import static com.allenix.luckup_en.JobsTest.pick;
import static com.allenix.luckup_en.JobsTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this, rows stored by an earlier test would break the empty-start check below.
        JobsTest.forgetDatabase();
    }

    @Test
    public void algorithmHashesAndMapsEachCharacter() throws Exception {
        // getMD5String returns lowercase hex, 32 characters for the 16 digest bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HoroscopeAlgorithm.getMD5String("abc"));

        // A 16-character input is enough, and the expected values fix what these characters map to
        // for the twelve keys in the order listed.
        HashMap<String, Integer> values = HoroscopeAlgorithm.getHoroscopeValues("fedcba9876543210");
        int[] expected = {5, 9, 4, 7, 2, 5, 5, 9, 3, 7, 1, 5};
        String[] keys = {HoroscopeAlgorithm.SEX_STARS, HoroscopeAlgorithm.SEX_ROW, HoroscopeAlgorithm.LUCK_STARS,
                HoroscopeAlgorithm.LUCK_ROW, HoroscopeAlgorithm.CAREER_STARS, HoroscopeAlgorithm.CAREER_ROW,
                HoroscopeAlgorithm.MONEY_STARS, HoroscopeAlgorithm.MONEY_ROW, HoroscopeAlgorithm.HEALT_STARS,
                HoroscopeAlgorithm.HEALT_ROW, HoroscopeAlgorithm.LOVE_STARS, HoroscopeAlgorithm.LOVE_ROW};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], values.get(keys[i]).intValue());
        }
        // An input of eleven characters is read past its end, so getHoroscopeValues needs more
        // than eleven.
        try {
            HoroscopeAlgorithm.getHoroscopeValues("0123456789a");
            fail("eleven characters are too few");
        } catch (StringIndexOutOfBoundsException expectedFailure) {
        }
    }

    @Test
    public void transliterationMapsCyrillicAndKeepsTheRest() {
        // Cyrillic letters become Latin spellings, e.g. Щ to Sht and Ю to Yu, while Latin letters,
        // the space and the hyphen pass through.
        assertEquals("Shtastlivka Yuliya-Ann", Transliteration.cyrillicToLatin("Щастливка Юлия-Ann"));
        // A letter without a mapping is kept as it is.
        assertEquals("Ы", Transliteration.cyrillicToLatin("Ы"));
    }

    @Test
    public void datesArePaddedAndTheMonthIsShifted() {
        // formatDate(day, month, year) takes a zero-based month and adds one, padding day and
        // month to two digits.
        assertEquals("05-01-2024", Utility.formatDate(5, 0, 2024));
        Calendar date = Calendar.getInstance();
        // set leaves the current time of day in place, which the date-only format ignores.
        date.set(2024, 0, 5);
        // The millisecond overload separates with dots instead of hyphens.
        assertEquals("05.01.2024", Utility.formatDate(date.getTimeInMillis()));
    }

    @Test
    public void theDatabaseHoldsOneRowThatStartsEmpty() {
        DBHelper db = DBHelper.getInstance(app);
        // A fresh database reads empty strings rather than null.
        assertEquals("", db.getPersonalData(PersonalData.NAME));
        assertEquals("", db.getPersonalData(PersonalData.BIRTHDAY));
        db.setPersonalData("Ann", "05-01-1990");
        // A second save replaces the first row rather than adding one.
        db.setPersonalData("Bob", "06-02-1991");
        assertEquals("Bob", db.getPersonalData(PersonalData.NAME));
        assertEquals("06-02-1991", db.getPersonalData(PersonalData.BIRTHDAY));
    }

    @Test
    public void theNameTakesLettersSpaceAndHyphenUpToThirty() {
        EditText editName = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.editName);
        editName.setText("Ann1");
        // A digit makes the filter refuse the whole change, so the field stays empty rather than
        // dropping only the digit.
        assertEquals("", editName.getText().toString());
        // Cyrillic letters, a space and a hyphen are accepted.
        editName.setText("Анна-Мария Ann");
        assertEquals("Анна-Мария Ann", editName.getText().toString());
        editName.append("x");
        assertEquals("Анна-Мария Annx", editName.getText().toString());
        // Thirty-one characters are refused as a whole; thirty are kept.
        editName.setText("abcdefghijklmnopqrstuvwxyzabcde");
        assertEquals("", editName.getText().toString());
        editName.setText("abcdefghijklmnopqrstuvwxyzabcd");
        assertEquals(30, editName.length());
        // A keyboard replacing a word or a selection: the replaced range is not counted twice.
        editName.getText().replace(0, 3, "xyz");
        // Swapping three characters for three keeps the length at thirty, so the edit passes.
        assertEquals("xyzdefghijklmnopqrstuvwxyzabcd", editName.getText().toString());
    }

    @Test
    public void anEmptyNameIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String message = app.getString(R.string.incomplete_data_message);
        ((EditText) main.findViewById(R.id.editName)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Resetting the toasts proves the next toast comes from the submit button itself.
        ShadowToast.reset();
        main.findViewById(R.id.submit).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Nothing is stored and no screen opens.
        assertEquals("", DBHelper.getInstance(app).getPersonalData(PersonalData.NAME));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void submitRefreshesPlacedWidgetsOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.editName)).setText("Ann");
        main.findViewById(R.id.submit).performClick();
        // With no widget placed, submit starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Once a widget exists, the next submit starts WidgetService carrying that widget's id.
        int id = shadowOf(manager).createWidget(HoroscopeWidget.class, R.layout.widget_layout);
        ((EditText) main.findViewById(R.id.editName)).setText("Bob");
        main.findViewById(R.id.submit).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetService.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);

        // Running that service draws today's date, since a name is now stored.
        Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1);
        TextView date = shadowOf(manager).getViewFor(id).findViewById(R.id.nwidget_date);
        assertEquals(today("dd-MM-yyyy"), date.getText().toString());
    }

    private ViewHoroscopeActivity horoscope(String birthday) {
        return Robolectric.buildActivity(ViewHoroscopeActivity.class, horoscopeIntent("Ann", birthday))
                .setup().get();
    }

    private static Calendar fromToday(int field, int amount) {
        // Shifts today by amount units of field; a negative amount moves into the past.
        Calendar date = Calendar.getInstance();
        date.add(field, amount);
        return date;
    }

    @Test
    public void aPickedDateRunsFromTodayToBeforeTheSameDayNextMonth() {
        ViewHoroscopeActivity activity = horoscope("05-01-1990");
        String shown = ((TextView) activity.findViewById(R.id.signText)).getText().toString();

        // The last accepted day is one month from today minus one day; e.g. from 15 March that is
        // 14 April.
        Calendar lastDay = fromToday(Calendar.MONTH, 1);
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("Ann  05-01-1990\n" + format(lastDay, "dd-MM-yyyy"), pick(activity, lastDay));
        // Picking today gives back the original header, which already shows today.
        assertEquals(shown, pick(activity, Calendar.getInstance()));

        Calendar monthLater = fromToday(Calendar.MONTH, 1);
        // Exactly one month ahead is refused: the header stays and a toast names the date in
        // dd.MM.yyyy.
        assertEquals(shown, pick(activity, monthLater));
        assertEquals(app.getString(R.string.date_gt) + " " + format(monthLater, "dd.MM.yyyy"),
                ShadowToast.getTextOfLatestToast());

        // Yesterday is refused with the date_lt toast.
        assertEquals(shown, pick(activity, fromToday(Calendar.DAY_OF_MONTH, -1)));
        assertEquals(app.getString(R.string.date_lt) + " "
                        + format(fromToday(Calendar.DAY_OF_MONTH, -1), "dd.MM.yyyy"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSexRowShowsFromTheEighteenthBirthdayOn() {
        // A birthday exactly eighteen years back counts as eighteen, so the sex row shows.
        Calendar birthday = fromToday(Calendar.YEAR, -18);
        assertEquals(View.VISIBLE, horoscope(format(birthday, "dd-MM-yyyy")).findViewById(R.id.r6).getVisibility());

        // One day later the person is a day short of eighteen: every sex-row view is gone while
        // text_5 stays visible.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        ViewHoroscopeActivity activity = horoscope(format(birthday, "dd-MM-yyyy"));
        for (int id : new int[] {R.id.sexText, R.id.sexRatingbar, R.id.r6, R.id.text_6}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_5).getVisibility());
    }
}

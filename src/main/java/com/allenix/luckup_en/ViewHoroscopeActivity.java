/*
 * Shows a horoscope for the name and birthday passed in the launching intent: six categories each
 * get a 1 to 5 star rating and a sentence taken from string arrays. loadResultData builds an MD5
 * seed from the transliterated name, the birthday and a dd-MM-yyyy date. HoroscopeAlgorithm turns
 * that seed into ratings and row numbers that index those arrays. It runs for today in onCreate,
 * and again for each date accepted by the date dialog, which takes dates from today up to one
 * month ahead. The sex category stays hidden until the 18th birthday.
 */
package com.allenix.luckup_en;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ViewHoroscopeActivity extends Activity {

    /**
     * Font loaded once in onCreate and applied to the category labels here and to the result texts
     * in loadResultData.
     */
    private Typeface type;
    /**
     * Shared with the date dialog callback, which overwrites its date fields on every pick.
     */
    private Calendar calendar;
    private RatingBar sex, luck, career, money, health, love;
    private String name, birthday, today_str, md_5_source, md_5;
    /**
     * Today's date as of onCreate, with the month zero-based. Only onCreate sets these, so they
     * stay fixed while the activity lives.
     */
    private int day_td, month_td, year_td, sex_rating, luck_rating,
            career_rating, money_rating, health_rating, love_rating;
    /**
     * Each list holds five string arrays, one per star count: index rating - 1 picks the array and
     * row - 1 picks the sentence in it.
     */
    private ArrayList<String[]> sexlist, lucklist, careerlist, moneylist,
            healthlist, lovelist;
    private HashMap<String, Integer> horoscope_values;
    private CstmDatePickerDialog dateDialog;
    /**
     * Last date accepted in the dialog, starting at now. The dialog reopens on this date.
     */
    private Calendar lastSavedDate;
    private TextView signText;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_horoscope);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        type = Typeface.createFromAsset(getAssets(), "font_.ttf");
        signText = (TextView) findViewById(R.id.signText);
        TextView sexText = (TextView) findViewById(R.id.sexText);
        TextView luckText = (TextView) findViewById(R.id.luckText);
        TextView careerText = (TextView) findViewById(R.id.careerText);
        TextView moneyText = (TextView) findViewById(R.id.moneyText);
        TextView healtText = (TextView) findViewById(R.id.healthText);
        TextView loveText = (TextView) findViewById(R.id.loveText);
        signText.setTypeface(type);
        sexText.setTypeface(type);
        luckText.setTypeface(type);
        careerText.setTypeface(type);
        moneyText.setTypeface(type);
        healtText.setTypeface(type);
        loveText.setTypeface(type);

        // Order matters: position 0 holds the 1-star texts and position 4 the 5-star texts, and
        // the other five lists follow the same layout.
        sexlist = new ArrayList<>();
        sexlist.add(getResources().getStringArray(R.array.sex_1));
        sexlist.add(getResources().getStringArray(R.array.sex_2));
        sexlist.add(getResources().getStringArray(R.array.sex_3));
        sexlist.add(getResources().getStringArray(R.array.sex_4));
        sexlist.add(getResources().getStringArray(R.array.sex_5));

        lucklist = new ArrayList<>();
        lucklist.add(getResources().getStringArray(R.array.luck_1));
        lucklist.add(getResources().getStringArray(R.array.luck_2));
        lucklist.add(getResources().getStringArray(R.array.luck_3));
        lucklist.add(getResources().getStringArray(R.array.luck_4));
        lucklist.add(getResources().getStringArray(R.array.luck_5));

        careerlist = new ArrayList<>();
        careerlist.add(getResources().getStringArray(R.array.career_1));
        careerlist.add(getResources().getStringArray(R.array.career_2));
        careerlist.add(getResources().getStringArray(R.array.career_3));
        careerlist.add(getResources().getStringArray(R.array.career_4));
        careerlist.add(getResources().getStringArray(R.array.career_5));

        moneylist = new ArrayList<>();
        moneylist.add(getResources().getStringArray(R.array.money_1));
        moneylist.add(getResources().getStringArray(R.array.money_2));
        moneylist.add(getResources().getStringArray(R.array.money_3));
        moneylist.add(getResources().getStringArray(R.array.money_4));
        moneylist.add(getResources().getStringArray(R.array.money_5));

        healthlist = new ArrayList<>();
        healthlist.add(getResources().getStringArray(R.array.healt_1));
        healthlist.add(getResources().getStringArray(R.array.healt_2));
        healthlist.add(getResources().getStringArray(R.array.healt_3));
        healthlist.add(getResources().getStringArray(R.array.healt_4));
        healthlist.add(getResources().getStringArray(R.array.healt_5));

        lovelist = new ArrayList<>();
        lovelist.add(getResources().getStringArray(R.array.love_1));
        lovelist.add(getResources().getStringArray(R.array.love_2));
        lovelist.add(getResources().getStringArray(R.array.love_3));
        lovelist.add(getResources().getStringArray(R.array.love_4));
        lovelist.add(getResources().getStringArray(R.array.love_5));

        sex = (RatingBar) findViewById(R.id.sexRatingbar);
        luck = (RatingBar) findViewById(R.id.luckRatingbar);
        career = (RatingBar) findViewById(R.id.careerRatingbar);
        money = (RatingBar) findViewById(R.id.moneyRatingbar);
        health = (RatingBar) findViewById(R.id.healthRatingbar);
        love = (RatingBar) findViewById(R.id.loveRatingbar);

        // Utility.startSecondActivity sets both extras. The birthday must be day-month-year
        // separated by '-' because loadResultData splits it that way.
        name = getIntent().getExtras().getString(Utility.EXTRA_NAME);
        birthday = getIntent().getExtras().getString(Utility.EXTRA_BDAY);

        calendar = Calendar.getInstance();
        day_td = calendar.get(Calendar.DAY_OF_MONTH);
        month_td = calendar.get(Calendar.MONTH);
        year_td = calendar.get(Calendar.YEAR);
        lastSavedDate = Calendar.getInstance();

        dateDialog = new CstmDatePickerDialog(ViewHoroscopeActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    // Accepts a date only when it is on or after today and before today plus one
                    // month. Example: if today is the 15th, the 14th of next month is the last day
                    // accepted; the 15th of next month gets the date_gt toast, and any earlier day
                    // gets the date_lt toast naming yesterday.
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // set changes only year, month and day and keeps the time of day the
                        // calendar already has. All four Date values therefore share one time of
                        // day and compare by date alone, so picking today equals currentDate and
                        // passes.
                        calendar.set(year_td, month_td, day_td);
                        Date currentDate = calendar.getTime();
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        Date dayBefore = calendar.getTime();

                        calendar.set(year_td, month_td, day_td);
                        // add(MONTH, 1) clamps the day when the next month is shorter: starting
                        // from January 31 it lands on the last day of February.
                        calendar.add(Calendar.MONTH, 1);
                        Date monthLater = calendar.getTime();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        Date selectedDate = calendar.getTime();

                        if (selectedDate.before(currentDate)) {

                            Toast.makeText(
                                            getApplicationContext(),
                                            getResources().getString(R.string.date_lt)
                                                    + " "
                                                    + Utility.formatDate(dayBefore
                                                    .getTime()), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (selectedDate.equals(monthLater)
                                || selectedDate.after(monthLater)) {

                            Toast.makeText(
                                            getApplicationContext(),
                                            getResources().getString(R.string.date_gt)
                                                    + " "
                                                    + Utility.formatDate(monthLater
                                                    .getTime()), Toast.LENGTH_SHORT)
                                    .show();
                        } else {

                            // The accepted date is shown, then remembered so the dialog reopens on
                            // it.
                            loadResultData(Utility.formatDate(dayOfMonth,
                                    monthOfYear, year));
                            lastSavedDate.set(year, monthOfYear, dayOfMonth);
                        }
                    }
                }, year_td, month_td, day_td);

        DialogInterface.OnClickListener dateDialogOnClickListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        };

        dateDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getResources().getString(R.string.btn_positive), dateDialog);
        // The negative button only dismisses the dialog, so the shown result stays unchanged.
        dateDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getResources().getString(R.string.btn_negative),
                dateDialogOnClickListener);
        // Each time the dialog opens, the picker is reset to lastSavedDate, so a date scrolled to
        // before a cancel is dropped.
        dateDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                dateDialog.updateDate(lastSavedDate.get(Calendar.YEAR),
                        lastSavedDate.get(Calendar.MONTH),
                        lastSavedDate.get(Calendar.DAY_OF_MONTH));
            }
        });
        dateDialog.setCanceledOnTouchOutside(true);

        // Today's date goes through the same formatter as picked dates, so loadResultData always
        // receives one format.
        today_str = Utility.formatDate(day_td, month_td, year_td);
        loadResultData(today_str);
        // Each opening reschedules or cancels the daily notification alarm according to the stored
        // flag.
        Utility.alarmEnabled(getApplicationContext());
    }

    public void onEditClick(View view) {

        Utility.startMainActivity(getApplicationContext());
    }

    public void onEditDateClick(View view) {

        dateDialog.show();
    }

    @Override
    public void onBackPressed() {

        // MainActivity.activity is a static reference to the other screen. Finishing it first
        // keeps back from returning to that screen.
        if (MainActivity.activity != null && !MainActivity.activity.isFinishing())
            MainActivity.activity.finish();
        super.onBackPressed();
    }

    /**
     * Indices 0, 1 and 2 of both split strings are day, month and year; todaydate comes from
     * Utility.formatDate.
     */
    private void loadResultData(String todaydate) {

        String[] db = birthday.split("-");
        String[] td = todaydate.split("-");

        // The day and month are compared as text, so both strings need the same padding: "05"
        // matches "05" but not "5".
        if (db[0].equals(td[0]) && db[1].equals(td[1])) {

            Toast.makeText(
                            getApplicationContext(),
                            getResources().getString(R.string.bday_greeting) + " "
                                    + name + "!", Toast.LENGTH_LONG).show();
        }

        // Builds the date 18 years after birth. The month is made zero-based with - 1, and roll
        // moves only the year by 18, leaving month and day alone.
        Calendar c18years = Calendar.getInstance();
        c18years.set(Integer.valueOf(db[2]), Integer.valueOf(db[1]) - 1,
                Integer.valueOf(db[0]));
        c18years.roll(Calendar.YEAR, 18);

        Calendar cToday = Calendar.getInstance();
        cToday.set(Integer.valueOf(td[2]), Integer.valueOf(td[1]) - 1,
                Integer.valueOf(td[0]));

        // the sex rating is only shown once the user is 18
        boolean showSex = true;
        // compareTo returns 1 only when the 18th birthday is still after the shown date. On that
        // birthday itself, c18years was created a moment before cToday and carries no later time,
        // so the category is shown.
        if (c18years.compareTo(cToday) == 1) {

            showSex = false;
        }

        // The seed is the upper-cased transliterated name, then the birthday, then the date, with
        // every '-' and space removed. For example, a two-word name with two dd-MM-yyyy dates
        // becomes its letters followed by 16 digits. WidgetService builds its seed the same way.
        md_5_source = (Transliteration.cyrillicToLatin(name).toUpperCase(Locale.US) + birthday + todaydate)
                .replaceAll("-", "").replaceAll(" ", "");

        signText.setText(name + "  " + birthday + "\n" + todaydate);
        // Any exception inside this block is swallowed by the empty catch, so the views not yet
        // updated keep what they showed before.
        try {
            md_5 = HoroscopeAlgorithm.getMD5String(md_5_source);
            horoscope_values = HoroscopeAlgorithm.getHoroscopeValues(md_5);
            sex_rating = horoscope_values.get(HoroscopeAlgorithm.SEX_STARS);
            luck_rating = horoscope_values.get(HoroscopeAlgorithm.LUCK_STARS);
            career_rating = horoscope_values.get(HoroscopeAlgorithm.CAREER_STARS);
            money_rating = horoscope_values.get(HoroscopeAlgorithm.MONEY_STARS);
            health_rating = horoscope_values.get(HoroscopeAlgorithm.HEALT_STARS);
            love_rating = horoscope_values.get(HoroscopeAlgorithm.LOVE_STARS);

            sex.setRating(sex_rating);
            luck.setRating(luck_rating);
            career.setRating(career_rating);
            money.setRating(money_rating);
            health.setRating(health_rating);
            love.setRating(love_rating);

            TextView tv = (TextView) findViewById(R.id.r1);
            tv.setTypeface(type);

            tv = (TextView) findViewById(R.id.r2);
            tv.setTypeface(type);

            tv = (TextView) findViewById(R.id.r3);
            tv.setTypeface(type);

            tv = (TextView) findViewById(R.id.r4);
            tv.setTypeface(type);

            tv = (TextView) findViewById(R.id.r5);
            tv.setTypeface(type);

            TextView r6 = (TextView) findViewById(R.id.r6);
            r6.setTypeface(type);


            TextView rt1 = (TextView) findViewById(R.id.text_1);
            rt1.setTypeface(type);
            TextView rt2 = (TextView) findViewById(R.id.text_2);
            rt2.setTypeface(type);
            TextView rt3 = (TextView) findViewById(R.id.text_3);
            rt3.setTypeface(type);
            TextView rt4 = (TextView) findViewById(R.id.text_4);
            rt4.setTypeface(type);
            TextView rt5 = (TextView) findViewById(R.id.text_5);
            rt5.setTypeface(type);
            TextView rt6 = (TextView) findViewById(R.id.text_6);
            rt6.setTypeface(type);

            // The rating chooses the array and the row chooses the entry: a health rating of 3
            // with row 2 shows healthlist.get(2)[1], taken from healt_3. text_1 to text_6 follow
            // the order health, love, career, money, luck, sex.
            rt1.setText(healthlist.get(health_rating - 1)[horoscope_values
                    .get(HoroscopeAlgorithm.HEALT_ROW) - 1]);
            rt2.setText(lovelist.get(love_rating - 1)[horoscope_values
                    .get(HoroscopeAlgorithm.LOVE_ROW) - 1]);
            rt3.setText(careerlist.get(career_rating - 1)[horoscope_values
                    .get(HoroscopeAlgorithm.CAREER_ROW) - 1]);
            rt4.setText(moneylist.get(money_rating - 1)[horoscope_values
                    .get(HoroscopeAlgorithm.MONEY_ROW) - 1]);
            rt5.setText(lucklist.get(luck_rating - 1)[horoscope_values
                    .get(HoroscopeAlgorithm.LUCK_ROW) - 1]);
            // The sex text is filled in even when the views are hidden just below.
            rt6.setText(sexlist.get(sex_rating - 1)[horoscope_values
                    .get(HoroscopeAlgorithm.SEX_ROW) - 1]);

            // All four sex views switch together, so no label is left without its rating.
            if (showSex) {

                rt6.setVisibility(TextView.VISIBLE);
                r6.setVisibility(TextView.VISIBLE);
                sex.setVisibility(RatingBar.VISIBLE);
                tv = (TextView) findViewById(R.id.sexText);
                tv.setVisibility(TextView.VISIBLE);
            } else {

                rt6.setVisibility(TextView.GONE);
                r6.setVisibility(TextView.GONE);
                sex.setVisibility(RatingBar.GONE);
                tv = (TextView) findViewById(R.id.sexText);
                tv.setVisibility(TextView.GONE);
            }

        } catch (Exception e) {

        }
    }
}

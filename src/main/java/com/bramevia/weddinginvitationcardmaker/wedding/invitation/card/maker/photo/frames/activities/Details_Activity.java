/*
 * Collects the wording for a wedding invitation card: title, two names, separator, message, date,
 * time and venue. Three spinners are filled from string arrays, and the date and time rows open
 * picker dialogs that write formatted text into the shared selectedDate and selectedTime fields. A
 * checkbox switches the time between 24-hour and 12-hour text. Next checks the required fields,
 * then stores ten values in order in the static Resource_Class.names list and as JSON in the
 * default shared preferences. It then opens the fixed or custom card screen named by the incoming
 * cardtype extra.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.EditSpinner;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Resource_Class;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Details_Activity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    Intent intent;
    Button next;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    ArrayAdapter<String> title_adapter,separetor_adapter,message_adapter;
    EditSpinner title_spinner,separator_spinner,message_spinner;
    public static EditText venue;
    LinearLayout pick_date,pick_time;
    TextView date ,time;
    /**
     * The day, month and year strings are cut from the current timestamp only to build the
     * starting date text; cardtype comes from the launching intent and decides the screen opened
     * by Next.
     */
    String day,month,year,cardtype;
    /**
     * Refilled from the current calendar on each date-row click and used only as the initial
     * selection of the date dialog; mMonth is zero-based as Calendar returns it.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    /**
     * Both selected values start null until set; selectedDate is filled at creation, but
     * selectedTime stays null until a time is picked, which blocks Next. format holds "am" or "pm"
     * from the last 12-hour pick.
     */
    private String selectedDate,selectedTime,format;
    CheckBox time_format;
    EditText name1,name2;
    private NetworkInfo netInfo;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_layout);

        // Any exception during setup, including a launch with no extras, is printed and the
        // remaining setup is skipped, so later views may be left without listeners.
        try {

            title_spinner = findViewById(R.id.title_spinner);
            message_spinner = findViewById(R.id.message_spinner);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Enter Wedding Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text));


            intent = getIntent();
            // Only "fixed" and "custom" lead anywhere from Next; any other value passes validation
            // but opens no screen.
            cardtype = intent.getExtras().getString("cardtype");

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Details_Activity.this);
            editor = sharedPreferences.edit();

            name1 = findViewById(R.id.name1);
            name2 = findViewById(R.id.name2);
            venue = findViewById(R.id.venue);

            title_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wedding_titels));
            title_spinner.setAdapter(title_adapter);

            separator_spinner = findViewById(R.id.separator_spinner);
            separetor_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.separators));
            separator_spinner.setAdapter(separetor_adapter);

            message_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wedding_messages));
            message_spinner.setAdapter(message_adapter);

            pick_date=findViewById(R.id.pick_date);
            pick_time=findViewById(R.id.pick_time);

            date = findViewById(R.id.date);
            time = findViewById(R.id.time);

            // The pattern puts day, month and year at fixed character positions 0 to 2, 3 to 5 and
            // 6 to 10, which the substrings below rely on, so today's date starts zero-padded as
            // dd/MM/yyyy.
            String currentDateTime = new SimpleDateFormat("dd MM yyyy HH:mm:ss").format(Calendar.getInstance().getTime());

            month = currentDateTime.substring(3, 5);
            day = currentDateTime.substring(0, 2);
            year = currentDateTime.substring(6, 10);

            selectedDate = day + "/" + month + "/" + year;
            date.setText(selectedDate);

            pick_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(Details_Activity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // The picker month is zero-based, hence the +1, and neither
                                    // part is padded, so dayOfMonth 5 with monthOfYear 2 gives
                                    // 5/3/ followed by the year.
                                    selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                    date.setText(selectedDate);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });

            pick_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Calendar c = Calendar.getInstance();
                    int mHour = c.get(Calendar.HOUR_OF_DAY);
                    int mMinute = c.get(Calendar.MINUTE);

                    // time_format is looked up further down in onCreate, but it is only read when
                    // the row is clicked, by which time setup has finished; its state also selects
                    // the dialog's 24-hour mode.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(Details_Activity.this,new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // The minute is padded in both forms, so 9:05 stays "9:05".
                            String min = minute < 10 ? "0" + minute : String.valueOf(minute);

                            if (time_format.isChecked()) {
                                // 24-hour mode keeps the hour unpadded and adds two trailing
                                // spaces, so 9:05 becomes "9:05  ".
                                selectedTime = hourOfDay + ":" + min + "  ";
                                time.setText(selectedTime);
                            }
                            else {
                                int hour;

                                // Midnight maps to 12 am, noon to 12 pm, later hours subtract 12
                                // and morning hours stay, so hourOfDay 15 with minute 5 becomes
                                // "03:05 pm" after the hour is padded below.
                                if (hourOfDay == 0)
                                {
                                    hour = hourOfDay + 12;
                                    format = "am";
                                }
                                else if (hourOfDay == 12)
                                {
                                    hour = hourOfDay;
                                    format = "pm";
                                }
                                else if (hourOfDay > 12)
                                {
                                    hour = hourOfDay - 12;
                                    format = "pm";
                                }
                                else
                                {
                                    hour = hourOfDay;
                                    format = "am";
                                }

                                String hr = hour < 10 ? "0" + hour : String.valueOf(hour);

                                selectedTime = hr + ":" + min + " " + format;
                                time.setText(selectedTime);
                            }
                        }
                    }, mHour, mMinute, time_format.isChecked());
                    timePickerDialog.show();
                }
            });

            time_format = findViewById(R.id.time_format);
            // Rewrites an already picked time when the mode changes. Turning 24-hour on parses the
            // stored text as "hh:mm aa" and turning it off parses it as "HH:mm"; on a
            // ParseException the stored time and label stay as they were.
            time_format.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (selectedTime != null) {
                            // Locale.ENGLISH fixes the am/pm marker, matching the "am" and "pm"
                            // text written by the time dialog; for example "03:05 pm" is turned
                            // into "15:05".
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                            SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
                            Date dt;
                            try {
                                dt = sdf.parse(selectedTime);

                                selectedTime = sdfs.format(dt);
                                // The label gets padding spaces but selectedTime itself is kept
                                // unpadded, so a later toggle parses "15:05" with "HH:mm".
                                time.setText(selectedTime + "        ");
                                System.out.println("Date format 24hrs=" + selectedTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (selectedTime != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            // The reverse direction yields a two-digit hour and an English marker,
                            // for example "15:05" becomes "03:05 PM".
                            SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                            Date dt;
                            try {
                                dt = sdf.parse(selectedTime);

                                selectedTime = sdfs.format(dt);
                                time.setText(selectedTime);
                                System.out.println("Date format 12hrs=" + selectedTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

            next = findViewById(R.id.next);
            next.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font1.ttf"));

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // All text fields except the separator must be non-empty and both date and
                    // time must be set; the separator is preset to "Weds" at the end of setup.
                    if (title_spinner.getText().toString().isEmpty() || name1.getText().toString().isEmpty()
                            || title_spinner.getText().toString().isEmpty()
                            || name2.getText().toString().isEmpty() || message_spinner.getText().toString().isEmpty()
                            || venue.getText().toString().isEmpty() || selectedTime == null || selectedDate == null) {

                        Toast.makeText(Details_Activity.this, "Please fill all required fields", Toast.LENGTH_SHORT).show();
                    } else {
                        
                        // names is static and read elsewhere by index, so the slot order here
                        // forms a fixed layout: 0 title, 1 first name, 2 separator, 3 second name,
                        // 4 message, 5 "on", 6 date, 7 time, 8 "at", 9 venue.
                        Resource_Class.names.clear();

                        // A fresh list is assigned after clearing the old one, so anything still
                        // holding the previous list sees it empty.
                        Resource_Class.names = new ArrayList<>();
                        Resource_Class.names.add(0,title_spinner.getText().toString());
                        Resource_Class.names.add(1,name1.getText().toString());
                        Resource_Class.names.add(2,separator_spinner.getText().toString());
                        Resource_Class.names.add(3,name2.getText().toString());
                        Resource_Class.names.add(4,message_spinner.getText().toString());
                        Resource_Class.names.add(5,"on");
                        Resource_Class.names.add(6,selectedDate);
                        Resource_Class.names.add(7,selectedTime);
                        Resource_Class.names.add(8,"at");
                        Resource_Class.names.add(9,venue.getText().toString());

                        Gson gson = new Gson();
                        // The same ten strings are kept as a JSON array under "details_list", so
                        // the details stay available from preferences and not just from the static
                        // list.
                        String jsonText = gson.toJson(Resource_Class.names);

                        editor.putString("details_list", jsonText);
                        editor.apply();


                        // Both branches pass the card type on with showad false and finish this
                        // screen, so Back from the card screen skips the details form.
                        if (cardtype.equals("fixed")) {
                            Intent intent = new Intent(Details_Activity.this, FixedCardActivity.class);
                            intent.putExtra("cardtype", cardtype);
                            intent.putExtra("showad",false);
                            startActivity(intent);
                            finish();
                        }

                        if (cardtype.equals("custom")) {
                            Intent intent = new Intent(Details_Activity.this, CustomCardActivity.class);
                            intent.putExtra("cardtype", cardtype);
                            intent.putExtra("showad",false);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });

            // Default texts are set after the listeners, so the title, separator and message start
            // filled and pass validation unless the user clears them.
            title_spinner.setText("Wedding Invitation");
            separator_spinner.setText("Weds");
            message_spinner.setText("We request the honor of your presence on our marriage");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, goes through the same back path, so it
            // gets the same exit animation; the event is then still passed to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has started finishing the activity, so the fade-in and
        // zoom-exit animations replace the default close transition.
        overridePendingTransition(R.anim.fadein, R.anim.zoom_exit);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}

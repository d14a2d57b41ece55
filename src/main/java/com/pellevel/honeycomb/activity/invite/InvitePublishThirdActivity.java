/*
 * Last step of publishing an invite. It shows the target user's name and the shop passed in by the
 * Intent, and collects a note, a date and a time. onCreate must read the extras before initViews
 * runs, because initViews reads them. The date and time fields open picker dialogs through
 * showDialog and onCreateDialog, and each picker writes its choice back into its text view. The
 * right button refuses an empty note and otherwise calls submitInvite.
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Shop;

import java.util.Calendar;
import java.util.Date;

public class InvitePublishThirdActivity extends BaseActionBarActivity {
    
    private String targetUserName;
    private String[] targetUserIds;
    private EditText noteEdit;
    private Shop shop;
    private Intent intent;
    
    TextView dateView;
    TextView timeView;
    
   /**
    * Set in initViews and used only to seed the date picker.
    */
   private Calendar calendar;
   /**
    * These are constant expressions on final fields, so they can serve as case labels in
    * onCreateDialog.
    */
   final int dateDialogId=1;
   final int timeDialogId=2;
   
   /**
    * Replaced in initViews. Its hour and minute seed the time picker.
    */
   Date date=new Date();
   
   
   /**
    * shop must be non-null, since its name is read here. The date and time fields send their
    * clicks to this activity's onClick.
    */
   public void initViews() {
       
       TextView tv=(TextView)findViewById(R.id.target_user_name_text);
       tv.setText(targetUserName);
      
       tv=(TextView)findViewById(R.id.shop_name_text);
       tv.setText(shop.getName());
       noteEdit=(EditText)findViewById(R.id.invite_node_edit);
       dateView=(TextView)findViewById(R.id.invite_date_edit);
       dateView.setOnClickListener(this);
       
       timeView=(TextView)findViewById(R.id.invite_time_edit);
       timeView.setOnClickListener(this);
       calendar=Calendar.getInstance();
       date=new Date();
       
       // The Date getters count years from 1900 and months from 0, hence the +1900 and +1. Values
       // are not zero-padded, so 9:05 is written with 9 and 5.
       dateView.setText(new StringBuilder().append(String.valueOf(date.getYear()+1900)).append("年").append(String.valueOf(date.getMonth()+1)).append("月").append(String.valueOf(date.getDate())).append("日"));
       timeView.setText(new StringBuilder().append(String.valueOf(date.getHours())).append("点").append(String.valueOf(date.getMinutes())).append("分"));
   }
   
   
   /**
    * Shows the loading view, then posts an InvitePublishSuccessTask to the UI thread. The finally
    * block restores the progress view, even after the early return in the catch block.
    */
   public void submitInvite(){
       this.showLoadingView();
       HoneycombClient.getInstance();
      
       try {
           this.runOnUiThread(new InvitePublishSuccessTask(this));
        
      
    } catch (ApiException e) {
        e.printStackTrace();
        CrashReporter.reportCrash(e, getApplicationContext());
        return;
       
    } 
       finally {
           showProgressView();
          
       }
       
     }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.actionbar_right_firstbtn:
          // Only an empty note is refused. A note made only of spaces passes.
          if(noteEdit.getText().toString().length()==0){
              Toast toast=Toast.makeText(InvitePublishThirdActivity.this, "邀请备注为空，请重新填写", Toast.LENGTH_LONG);
              toast.setGravity(Gravity.CENTER, 0, 0);
              toast.show();
        } else{
            submitInvite();
        }
         break;
        case R.id.invite_date_edit:
            // With managed dialogs, onCreateDialog runs only the first time an id is shown and the
            // dialog is reused after that. Each picker's starting value is therefore fixed when it
            // is first opened.
            showDialog(dateDialogId);
            break;
        case R.id.invite_time_edit:
            showDialog(timeDialogId);
            break;
        default:
            break;
    }

    }
    
    /**
     * The extras are read before initViews because initViews shows the target user name and the
     * shop name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSpinnerColor(R.string.button_publish, 1);
        setRightButtonListener(this, 1);
        intent=getIntent();
        targetUserName=intent.getStringExtra("tousername");
        targetUserIds=intent.getStringArrayExtra("touserid");
        shop=(Shop)intent.getSerializableExtra("shop");
        initViews();
        
    }
    
    
    /**
     * The date picker starts from the calendar captured in initViews. Its month is 0-based, so
     * onDateSet adds 1. The time picker uses 24-hour mode, and any other id gives null.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case dateDialogId:
                
                return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                   
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        dateView.setText(new StringBuilder().append(String.valueOf(year)).append("年").append(String.valueOf(monthOfYear+1)).append("月").append(String.valueOf(dayOfMonth)).append("日"));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
                );
           
        case timeDialogId:
            
            return new TimePickerDialog(this,new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    timeView.setText(new StringBuilder().append(String.valueOf(hour)).append("点").append(String.valueOf(minute)).append("分"));
                }
            } , date.getHours(), date.getMinutes(), true);
    }
        return null;
    }
    
    
}

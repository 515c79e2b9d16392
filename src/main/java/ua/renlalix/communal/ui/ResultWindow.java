/*
 * Shows a result screen on a dark background: a header, then a single white message line whose
 * alignment defaults to horizontal centering. The three constructors differ only in whether Window
 * gets a previous window or a background task with its parameters, and in whether a gravity is
 * set.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.renlalix.communal.R;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class ResultWindow extends Window{

    private String str;
    
    /**
     * -1 means no gravity was given; constructUI then uses Gravity.CENTER_HORIZONTAL.
     */
    private int gravity = -1;
    
    public ResultWindow(Activity act,AsyncTask backTask,
                              Object[] backTaskParams, String str) {
        super(act,backTask,backTaskParams);
        this.str = str;
    }
    
    public ResultWindow(Activity act, Window prevWindow, String str){
        super(act,prevWindow);
        this.str = str;
    }
    public ResultWindow(Activity act, Window prevWindow, String str, int gravity){
        super(act,prevWindow);
        this.str = str;
        this.gravity = gravity;
        
    }    
    
    @Override
    protected View constructUI() {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation Result"), R.drawable.check_white, new TransF(act).getS("Operation Result")));
        TextView t = new TextView(act);
        t.setText(str);
        t.setTextColor(Color.WHITE);
        t.setPadding(0, 20, 0, 0);
        // For example, a caller passing Gravity.LEFT gets left-aligned text, while the default -1
        // centers it.
        t.setGravity(gravity != -1?gravity:Gravity.CENTER_HORIZONTAL);
        rez.addView(t);
        return rez;
    }

}

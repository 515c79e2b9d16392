/*
 * Works as a signature pad: collects touch points into one list and draws them as connected lines.
 * onTouchEvent appends a point on down and move and a null on up. onDraw joins each pair of
 * consecutive non-null points, so each null breaks the line between strokes. clear empties the
 * list and redraws.
 */
package ua.renlalix.ipay.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ua.renlalix.ipay.models.TouchData;

public class TouchView extends View{
	private Paint paint = new Paint();
	/**
	 * Points in touch order, with null separating strokes; shared by onTouchEvent, onDraw and
	 * clear.
	 */
	private ArrayList<TouchData> touchDataQ = new ArrayList<TouchData>();

	public TouchView(Context cxt) {
		super(cxt);
		paint.setARGB(100, 100, 100, 100);
		// Alpha is forced to 255 after setARGB, leaving an opaque gray of 100, 100, 100.
		paint.setAlpha(255);
	}
	
	

	public TouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getAction();
		if(action == MotionEvent.ACTION_UP){
			// null marks the end of a stroke
			touchDataQ.add(null);
		} else if(action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN){
			TouchData tData = new TouchData();
			// Coordinates are rounded to whole pixels.
			tData.x = Math.round(e.getX());
			tData.y = Math.round(e.getY());
			touchDataQ.add(tData);
			this.postInvalidate();
		}
		// Returning true claims the gesture, so later move and up events keep arriving.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TouchData start = null;
		for(TouchData data:touchDataQ){
			// A lone tap adds one point and a null, so it draws nothing.
			if(start!=null && data!=null){
				canvas.drawLine(start.x, start.y, data.x, data.y, paint);
			}
			start = data;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every measure pass replaces the layout params with fill-parent width, wrap-content
		// height and weight 1.
		ViewGroup.LayoutParams param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1);
		setLayoutParams(param);
	}

	public void clear() {
		this.touchDataQ.clear();
		this.invalidate();
	}
	

}

/*
 * Shows the card-reading screen: a header with a manual-entry icon, a hint, and a looping
 * card-swipe animation, while an AReader task runs in the background. The reader starts in the
 * constructor, before any layout exists. It is cancelled by the back button or by tapping the hand
 * icon, which then starts IPAYTask 2 against the parent window. Window focus starts and stops the
 * animation, which relies on constructUI having assigned the image field.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.tasks.AReader;
import ua.renlalix.ipay.tasks.IPAYTask;

public class ReadWindow extends Window {
	
	/**
	 * These two values are what callers pass as paymentType; the header text here is the same for
	 * either.
	 */
	public static final String TYPE_RECEIVE = "receive";
	public static final String TYPE_P2P = "p2p";
	
	/**
	 * Filled with frames in constructUI and started or stopped by onWindowFocusChanged through the
	 * image background.
	 */
	private AnimationDrawable anim = new AnimationDrawable();
	private AReader reader;
	private ImageView image;
	
	private String paymentType;
	
	public ReadWindow(Activity act, Window parent, String paymentType) {
		super(act, parent);
		this.paymentType = paymentType;
		// The reader runs from construction on, even before the window is shown; the shown code
		// cancels it on back press and when manual entry is chosen.
		reader = new AReader(act);			
		reader.execute();
	}
		
	@Override
	protected View constructUI() {
		FrameLayout layout = new FrameLayout(act);
		layout.setBackgroundColor(Color.parseColor("#343434"));

		// top data
		LinearLayout top = new LinearLayout(act);
		top.setOrientation(LinearLayout.VERTICAL);
		top.setBackgroundColor(Color.parseColor("#343434"));
		top.addView(getReadHeader(new TransF(act).getS("Receive payment"), R.drawable.card, 18));
		top.addView(createHeaderLine());
		TextView help = new TextView(act);
		help.setText(new TransF(act).getS("Strongly draw card\nthrough the reader."));
		help.setTextSize(18);
		help.setGravity(Gravity.CENTER_HORIZONTAL);
		help.setTypeface(Typeface.create("Arial", Typeface.NORMAL));		
		help.setPadding(0, 10, 0, 0);
		top.addView(help);
		// FrameLayout stacks its children, so this block is pinned to the top while the animation
		// block added below is centred over the same area.
		FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
		layout.addView(top, topParams);

		// bottom data
		image = new ImageView(act);
		LinearLayout llbottom = new LinearLayout(act);
		llbottom.setOrientation(LinearLayout.VERTICAL);
		LinearLayout ll = new LinearLayout(act);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		// Adds 80 pixels above the image inside the centred block, lowering the animation away
		// from the header and hint.
		ll.setPadding(0, 80, 0, 0);
		
		// Fourteen frames of 100 ms and a final frame of 300 ms give a 1700 ms loop that pauses
		// briefly on the last frame.
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_1), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_2), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_3), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_4), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_5), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_6), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_7), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_8), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_9), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_10), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_11), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_12), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_13), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_14), 100);
        anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_big_15), 300);
        anim.setOneShot(false);
        // Set as the background rather than the image source, because onWindowFocusChanged fetches
        // it back with getBackground.
        image.setBackgroundDrawable(anim);
        
		ll.addView(image);
		llbottom.addView(ll);
		TableLayout tlbottom = new TableLayout(act);
		// Column 0 stretches so the table spans the width of the bottom block.
		tlbottom.setColumnStretchable(0, true);		
		llbottom.addView(tlbottom);
		FrameLayout.LayoutParams botParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		layout.addView(llbottom, botParams);
		
		return layout;
	}
	
	/**
	 * Builds a black table row holding the pic icon, the mess text at textSize in bold white, and
	 * a tappable hand icon, with green separator lines above and below.
	 */
	private View getReadHeader(String mess, int pic, int textSize) {
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);		

		TableLayout table = new TableLayout(act);
		table.setColumnStretchable(1, true);
		table.setLayoutParams(new TableLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));	
		table.setBackgroundColor(Color.BLACK);
		table.addView(createHeaderLine());

		TableRow tr = new TableRow(act);

		// This local shadows the image field, so the field keeps pointing at the animated view
		// from constructUI.
		ImageView image = new ImageView(act);
		image.setPadding(10, 10, 0, 5);
		image.setImageResource(pic);
		tr.addView(image);

		TextView text1 = new TextView(act);		
		text1.setTextSize(textSize);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text1.setText(mess);
		text1.setPadding(10, 15, 0, 0);
		tr.addView(text1);

		ImageView manual = new ImageView(act);
		manual.setImageResource(R.drawable.hand);
		manual.setAdjustViewBounds(true);
		manual.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {								
				// The background reader is cancelled first, so it does not keep running while the
				// manual task proceeds; the task is given this window's parent rather than this
				// window.
				stopReader();			
				// task 2: enter the card manually
				IPAYTask task = new IPAYTask(2, act, getParent(), true);
				task.execute();
			}
		});
		manual.setPadding(0, 10, 10, 5);
		tr.addView(manual);

		table.addView(tr);		
		head.addView(table);
		head.addView(createHeaderLine());

		return head;
	}
	
	@Override
	public boolean onBackPressed() {
		// Cancels the reader before handing the back press to the Window default handling and
		// returning its result.
		reader.cancel(true);
		return super.onBackPressed();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
    {
    	      // The image field is set only by constructUI, so this throws if focus changes before
    	      // the layout is built. The animation runs only while the window has focus.
    	      AnimationDrawable frameAnimation = (AnimationDrawable) image.getBackground();    	 
    	      if (hasFocus) frameAnimation.start();
    	      else frameAnimation.stop();
    }
	
	/**
	 * Lets other code, and the hand icon, cancel the reader task started in the constructor.
	 */
	public void stopReader() {		
		reader.cancel(true);	
	}

	public String getPaymentType() {
		return paymentType;
	}
	
	/**
	 * Returns a full-width separator one pixel high in the accent green.
	 */
	protected View createHeaderLine() {
		View line = new View(act);
		line.setBackgroundColor(Color.parseColor("#78c10c"));
		line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		return line;
	}
}

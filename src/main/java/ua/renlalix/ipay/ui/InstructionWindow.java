/*
 * Builds a scrollable help screen that explains the card reader, how to take a payment,
 * registration, terminal activation, the main menu items and the fees, with every visible string
 * passed through TransF.getS. constructUI puts all content into one vertical LinearLayout inside a
 * ScrollView and returns it to the Window base class. It also attaches two looping frame
 * animations as backgrounds of imageInsert and imageSlide, and onWindowFocusChanged later reads
 * those backgrounds back to start or stop them. This means constructUI must have run before focus
 * changes reach this window. A button opens a presentation video through a vnd.youtube URI, but
 * only when findYoutube finds a launcher app labelled exactly "YouTube".
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ipay.R;

/**
 * A Window whose whole view tree is built by constructUI. The act field used throughout comes from
 * the superclass, filled by the constructor call below.
 */
public class InstructionWindow extends Window {

	/**
	 * Kept as fields, not locals, so onWindowFocusChanged can reach the animation drawables set as
	 * their backgrounds during constructUI.
	 */
	private ImageView imageInsert;
	private ImageView imageSlide;
	/**
	 * Both drawables start empty. The two animation builders append their frames to them and
	 * install them as backgrounds while constructUI runs.
	 */
	private AnimationDrawable anim1 = new AnimationDrawable();
	private AnimationDrawable anim2 = new AnimationDrawable();


	/**
	 * Only hands the activity and parent to Window. No views are created until constructUI is
	 * called.
	 */
	public InstructionWindow(Activity act, Window parent) {
		super(act, parent);
	}

	/**
	 * Returns a ScrollView because the content is longer than a screen. A ScrollView takes a
	 * single child, so every section is added to rez and rez alone is added to sv.
	 */
	@Override
	protected View constructUI() {
		final ScrollView sv = new ScrollView(act);
		// The same dark colour is set on both the ScrollView and rez, so any space below short
		// content matches the content background.
		sv.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("How it works"), R.drawable.how_it_works, null));

		// A one-row table with the reader picture in column 0 and the explanation in column 1.
		TableLayout tlreader = new TableLayout(act);
		// Column 1 is shrinkable, so the long reader sentence wraps inside the row instead of
		// pushing it wider than the screen.
		tlreader.setColumnShrinkable(1, true);
		tlreader.setPadding(5, 10, 5, 5);
		TableRow tr = new TableRow(act);
		ImageView image = new ImageView(act);		
		image.setPadding(10, 10, 10, 5);
		image.setImageResource(R.drawable.reader);
		tr.addView(image);
		// The text sits in a centred LinearLayout that fills the table cell, which keeps it
		// centred beside the picture whatever the image height.
		LinearLayout lltext = new LinearLayout(act);
		lltext.setGravity(Gravity.CENTER);
		TextView text = new TextView(act);
		text.setText(new TransF(act).getS("To use your phone need a reader - a device that reads the cards."));
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setTextSize(16);
		text.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		lltext.addView(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tr.addView(lltext, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		tlreader.addView(tr);
		rez.addView(tlreader);


		TextView textt = new TextView(act);
		textt.setText(new TransF(act).getS("You can buy a reader when you click \"Order terminal\" in the main menu, as well as stores in mobile communications, the addresses where you can get in for support."));
		textt.setTextColor(Color.WHITE);
		textt.setGravity(Gravity.CENTER_VERTICAL);
		textt.setTextSize(16);
		textt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		textt.setPadding(10, 0, 10, 5);
		rez.addView(textt);

		// createImgLine separators are placed between the topic sections below.
		rez.addView(UIFactory.createImgLine(act));


		TextView text1 = new TextView(act);
		text1.setGravity(Gravity.LEFT);
		text1.setTextSize(16);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));				
		text1.setText(new TransF(act).getS("IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone." +
				"After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\n" +

				"To use the application on your phone must be set up Internet connection."));				
		text1.setPadding(10, 10, 10, 5);
		rez.addView(text1);


		// Clicking has an effect only if findYoutube returns true. Otherwise the click does
		// nothing and no message is shown.
		Button vbutton = new Button(act);
		vbutton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View arg0) {				
				if (findYoutube())
				{
					// Parsing the watch URL and reading its "v" query parameter gives the bare
					// video id. The vnd.youtube scheme below expects that id, not the full web
					// address.
					String videoID = Uri.parse("https://www.youtube.com/watch?v=VuRq-W7FRXA&feature=player_embedded").getQueryParameter("v");
					// ACTION_VIEW on a vnd.youtube URI is resolved by the system to an app that
					// handles that scheme.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+videoID));
					act.startActivity(intent);
				}
			}			     
		});
		vbutton.setText(new TransF(act).getS("Watch the presentation"));
		vbutton.setGravity(Gravity.CENTER);
		rez.addView(vbutton);

		rez.addView(UIFactory.createImgLine(act));


		// Section heading pattern used for each topic: bold, 16sp, extra top padding of 10 so it
		// separates from the divider above.
		TextView text2 = new TextView(act);
		text2.setGravity(Gravity.LEFT);
		text2.setTextSize(16);
		text2.setTextColor(Color.WHITE);
		text2.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text2.setText(new TransF(act).getS("How to pay?"));
		// This second setTextColor replaces the white set a few lines up, so headings end up
		// green. Removing it would make headings white like body text.
		text2.setTextColor(Color.parseColor("#78c10c"));
		text2.setPadding(10, 10, 10, 0);
		rez.addView(text2);

		TextView text3 = new TextView(act);
		text3.setGravity(Gravity.LEFT);
		text3.setTextSize(16);
		text3.setTextColor(Color.WHITE);
		text3.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text3.setText(new TransF(act).getS("- Connect the reader to a standard audio jack of your phone."));
		text3.setPadding(10, 5, 10, 5);
		rez.addView(text3);

		// A horizontally centred holder with 15 bottom padding that keeps the animation in the
		// middle under its step text.
		LinearLayout llimageInsert = new LinearLayout(act);
		llimageInsert.setGravity(Gravity.CENTER_HORIZONTAL);
		llimageInsert.setPadding(0, 0, 0, 15);
		imageInsert = new ImageView(act);
		// getInsertReaderAnimation fills anim1 and sets it as the background of imageInsert, then
		// returns that same view to be added. The animation is not started here;
		// onWindowFocusChanged does that.
		llimageInsert.addView(getInsertReaderAnimation(act, imageInsert, anim1));
		rez.addView(llimageInsert);


		TextView text4 = new TextView(act);
		text4.setGravity(Gravity.LEFT);
		text4.setTextSize(16);
		text4.setTextColor(Color.WHITE);
		text4.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text4.setText(new TransF(act).getS("- Using the menu \"Receive Payment\" strong draw card through the reader."));
		text4.setPadding(10, 5, 10, 5);
		rez.addView(text4);

		LinearLayout llimageSlide = new LinearLayout(act);
		llimageSlide.setGravity(Gravity.CENTER_HORIZONTAL);
		llimageSlide.setPadding(0, 0, 0, 15);
		imageSlide = new ImageView(act);
		// Same pattern as the insert animation: anim2 becomes the background of imageSlide and
		// waits for onWindowFocusChanged to start it.
		llimageSlide.addView(getSmallSlideCardAnimation(act, imageSlide, anim2));
		rez.addView(llimageSlide);

		TextView text5 = new TextView(act);
		text5.setGravity(Gravity.LEFT);
		text5.setTextSize(16);
		text5.setTextColor(Color.WHITE);
		text5.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text5.setText(new TransF(act).getS("- Enter the payment amount and confirm the payment."));
		text5.setPadding(10, 5, 10, 5);
		rez.addView(text5);

		rez.addView(UIFactory.createImgLine(act));


		TextView text6 = new TextView(act);
		text6.setGravity(Gravity.LEFT);
		text6.setTextSize(16);
		text6.setTextColor(Color.WHITE);
		text6.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text6.setText(new TransF(act).getS("Register"));
		text6.setTextColor(Color.parseColor("#78c10c"));
		text6.setPadding(10, 10, 10, 0);
		rez.addView(text6);

		TextView text7 = new TextView(act);
		text7.setGravity(Gravity.LEFT);
		text7.setTextSize(16);
		text7.setTextColor(Color.WHITE);
		text7.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text7.setText(new TransF(act).getS("- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n"+
				"- To enter the application, use your static password on the system Privat24 (Privat24.ua)."));		
		text7.setPadding(10, 5, 10, 5);
		rez.addView(text7);

		rez.addView(UIFactory.createImgLine(act));


		TextView text8 = new TextView(act);
		text8.setGravity(Gravity.LEFT);
		text8.setTextSize(16);
		text8.setTextColor(Color.WHITE);
		text8.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text8.setText(new TransF(act).getS("Activation of the terminal"));
		text8.setTextColor(Color.parseColor("#78c10c"));
		text8.setPadding(10, 10, 10, 0);
		rez.addView(text8);

		TextView text9 = new TextView(act);
		text9.setGravity(Gravity.LEFT);
		text9.setTextSize(16);
		text9.setTextColor(Color.WHITE);
		text9.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text9.setText(new TransF(act).getS("Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal."));		
		text9.setPadding(10, 5, 10, 5);
		rez.addView(text9);

		rez.addView(UIFactory.createImgLine(act));


		TextView text10 = new TextView(act);
		text10.setGravity(Gravity.LEFT);
		text10.setTextSize(16);
		text10.setTextColor(Color.WHITE);
		text10.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text10.setText(new TransF(act).getS("Main menu items"));
		text10.setTextColor(Color.parseColor("#78c10c"));
		text10.setPadding(10, 10, 10, 0);
		rez.addView(text10);

		// Each main menu item is a horizontal row of a small icon and a bold title, followed by a
		// separate plain TextView with the description at full width.
		LinearLayout llmenuitem1 = new LinearLayout(act);
		llmenuitem1.setPadding(10, 5, 10, 0);
		llmenuitem1.setOrientation(LinearLayout.HORIZONTAL);

		ImageView icon6 = new ImageView(act);		
		icon6.setImageResource(R.drawable.check_white_small);
		// The 2 pixel top padding on the icon is the only offset between icon and title in these
		// rows. Each of the four item rows repeats it.
		icon6.setPadding(0, 2, 0, 0);
		llmenuitem1.addView(icon6);

		TextView text11 = new TextView(act);
		text11.setGravity(Gravity.LEFT);
		text11.setTextSize(16);
		text11.setTextColor(Color.WHITE);
		text11.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text11.setText(new TransF(act).getS("Activate service"));
		text11.setPadding(10, 0, 0, 0);						
		llmenuitem1.addView(text11);
		rez.addView(llmenuitem1);

		TextView text12 = new TextView(act);
		text12.setGravity(Gravity.LEFT);
		text12.setTextSize(16);
		text12.setTextColor(Color.WHITE);
		text12.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text12.setText(new TransF(act).getS("Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader."));
		text12.setPadding(10, 0, 10, 5);
		rez.addView(text12);

		LinearLayout llmenuitem2 = new LinearLayout(act);
		llmenuitem2.setPadding(10, 5, 10, 0);
		llmenuitem2.setOrientation(LinearLayout.HORIZONTAL);

		ImageView icon9 = new ImageView(act);		
		icon9.setImageResource(R.drawable.card_small);
		icon9.setPadding(0, 2, 0, 0);
		llmenuitem2.addView(icon9);

		TextView text13= new TextView(act);
		text13.setGravity(Gravity.LEFT);
		text13.setTextSize(16);
		text13.setTextColor(Color.WHITE);
		text13.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text13.setText(new TransF(act).getS("Receive payment"));
		text13.setPadding(10, 0, 0, 0);		
		llmenuitem2.addView(text13);

		rez.addView(llmenuitem2);

		TextView text14= new TextView(act);
		text14.setGravity(Gravity.LEFT);
		text14.setTextSize(16);
		text14.setTextColor(Color.WHITE);
		text14.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text14.setText(new TransF(act).getS("Allows you to accept payments with Visa and MasterCard."));
		text14.setPadding(10, 0, 10, 5);
		rez.addView(text14);


		LinearLayout llmenuitem3 = new LinearLayout(act);
		llmenuitem3.setPadding(10, 5, 10, 0);
		llmenuitem3.setOrientation(LinearLayout.HORIZONTAL);

		ImageView icon12 = new ImageView(act);		
		icon12.setImageResource(R.drawable.archive_small);
		icon12.setPadding(0, 2, 0, 0);
		llmenuitem3.addView(icon12);

		TextView text15 = new TextView(act);
		text15.setGravity(Gravity.LEFT);
		text15.setTextSize(16);
		text15.setTextColor(Color.WHITE);
		text15.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text15.setText(new TransF(act).getS("Payment archive"));
		text15.setPadding(10, 0, 0, 0);							
		llmenuitem3.addView(text15);

		rez.addView(llmenuitem3);

		TextView text16 = new TextView(act);
		text16.setGravity(Gravity.LEFT);
		text16.setTextSize(16);
		text16.setTextColor(Color.WHITE);
		text16.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text16.setText(new TransF(act).getS("View a list of transactions made earlier."));
		text16.setPadding(10, 0, 10, 5);
		rez.addView(text16);


		LinearLayout llmenuitem4 = new LinearLayout(act);
		llmenuitem4.setPadding(10, 5, 10, 0);
		llmenuitem4.setOrientation(LinearLayout.HORIZONTAL);

		ImageView icon14 = new ImageView(act);		
		icon14.setImageResource(R.drawable.order_small);
		icon14.setPadding(0, 2, 0, 0);
		llmenuitem4.addView(icon14);

		TextView text17 = new TextView(act);
		text17.setGravity(Gravity.LEFT);
		text17.setTextSize(16);
		text17.setTextColor(Color.WHITE);
		text17.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text17.setText(new TransF(act).getS("Order terminal"));
		text17.setPadding(10, 0, 0, 0);							
		llmenuitem4.addView(text17);

		rez.addView(llmenuitem4);

		TextView text18 = new TextView(act);
		text18.setGravity(Gravity.LEFT);
		text18.setTextSize(16);
		text18.setTextColor(Color.WHITE);
		text18.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text18.setText(new TransF(act).getS("Provides the ability to order the payment terminal."));
		text18.setPadding(10, 0, 10, 5);

		rez.addView(text18);


		rez.addView(UIFactory.createImgLine(act));


		TextView text23 = new TextView(act);
		text23.setGravity(Gravity.LEFT);
		text23.setTextSize(16);
		text23.setTextColor(Color.WHITE);
		text23.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text23.setText(new TransF(act).getS("Terms of use"));
		text23.setTextColor(Color.parseColor("#78c10c"));
		text23.setPadding(10, 10, 10, 0);
		rez.addView(text23);

		TextView text24 = new TextView(act);
		text24.setGravity(Gravity.LEFT);
		text24.setTextSize(16);
		text24.setTextColor(Color.WHITE);
		text24.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text24.setText(new TransF(act).getS("When using a payment terminal, the money will be credited to your account or the account of Privatbank your mobile phone via LiqPay.com.\n" +
				"Fees:\nPayment card Privat - 1,5%\nOn the other banks cards - 2.7%."));		
		text24.setPadding(10, 5, 10, 10);
		rez.addView(text24);


		// rez is the single child the ScrollView allows. Adding any second view directly to sv
		// would fail.
		sv.addView(rez);

		return sv;
	}

	/**
	 * Both casts assume the backgrounds are still the AnimationDrawables installed in constructUI.
	 * Replacing either background with another drawable type would make the cast throw.
	 */
	@Override 
	public void onWindowFocusChanged(boolean hasFocus) { 			
		AnimationDrawable frameAnimationInsert = (AnimationDrawable) imageInsert.getBackground();			
		AnimationDrawable frameAnimationSlide = (AnimationDrawable) imageSlide.getBackground();
		// Animations run only while the window has focus. Gaining focus starts both, losing it
		// stops both, so they do not keep cycling behind dialogs or other screens.
		if (hasFocus) {				
			frameAnimationInsert.start();					
			frameAnimationSlide.start();
		} else {					
			frameAnimationInsert.stop();					
			frameAnimationSlide.stop();
		}
	}

	/**
	 * Appends 18 frames to anim. The first 17 last 100 ms each and the last 300 ms, so one cycle
	 * takes 17 × 100 + 300 = 2000 ms and pauses briefly on the final picture.
	 */
	private ImageView getInsertReaderAnimation(Activity act, ImageView image, AnimationDrawable anim) {		   	    		    	    
		// Each addFrame appends to the end, so frame order is the order of these calls. Any
		// earlier frames already in anim would play before these.
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_1), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_2), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_3), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_4), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_5), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_6), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_7), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_8), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_9), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_10), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_11), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_12), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_13), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_14), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_15), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_16), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_17), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.insert_reader_18), 300);
		// false makes the sequence loop until stop is called, rather than halting on the last
		// frame.
		anim.setOneShot(false);								
		// The drawable goes on the background rather than the image source because
		// onWindowFocusChanged reads it back with getBackground.
		image.setBackgroundDrawable(anim);		    
		// The same view that was passed in is returned, so the caller can add it directly to its
		// layout.
		return image;
	}

	/**
	 * Same construction as the insert animation with 15 frames: 14 × 100 ms plus 300 ms on the
	 * last one, giving a 1700 ms loop that also repeats until stopped.
	 */
	private ImageView getSmallSlideCardAnimation(Activity act, ImageView image, AnimationDrawable anim) {		   	    		    	    
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_1), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_2), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_3), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_4), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_5), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_6), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_7), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_8), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_9), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_10), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_11), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_12), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_13), 100);
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_14), 100);		
		anim.addFrame(act.getResources().getDrawable(R.drawable.slidecard_small_15), 300);		
		anim.setOneShot(false);								
		image.setBackgroundDrawable(anim);		    
		return image;
	}

	/**
	 * Returns true as soon as one launcher-visible app has the exact label "YouTube". It returns
	 * false when the query returns an empty list or no label matches.
	 */
	public boolean findYoutube() {

		boolean founded=false;

		PackageManager pm = act.getPackageManager();

		// ACTION_MAIN with CATEGORY_LAUNCHER matches the activities that appear in the home
		// launcher, so only apps with a launcher entry are considered.
		Intent i= new Intent(Intent.ACTION_MAIN,null);
		i.addCategory(Intent.CATEGORY_LAUNCHER);

		ArrayList<ResolveInfo> list = (ArrayList<ResolveInfo>) pm.queryIntentActivities(i, 0);

		for(ResolveInfo rInfo:list){

			// The comparison is an exact, case-sensitive match on the label loaded for the current
			// device. An app installed under a different or translated label is not found, and the
			// video button then does nothing.
			if(rInfo.activityInfo.applicationInfo.loadLabel(pm).toString().equals("YouTube")){					
				founded=true;
				// Stops at the first match, because one matching app is enough for the result.
				break;					
			}			
		}
		return founded;
	}
}

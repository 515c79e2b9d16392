/*
 * Builds a screen that lists the transfers given to the constructor, newest first, or shows a
 * single notice when that list is empty. constructUI sorts the list with comprWUTrans and then
 * makes one clickable table row per transfer. Each row opens WUArchiveDetailWindow for its own
 * transfer. prepareMenu adds an Update item that starts a WUTask with code 7 against the parent
 * window, which is the same code the menu screen uses to open the archive.
 */
package ua.renlalix.wu.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.wu.R;
import ua.renlalix.wu.model.WUTransfer;
import ua.renlalix.wu.request.WUArchiveAR;
import ua.renlalix.wu.task.WUTask;

public class WUArchiveWindow extends Window{	
	/**
	 * The list is held by reference. constructUI sorts it in place, so the caller's list is
	 * reordered too. It must be non-null, because isEmpty is called on it.
	 */
	private List<WUTransfer> transfers;
	
	public WUArchiveWindow(List<WUTransfer> transfers,Activity act, Window parent) {
		super(act,parent);
		this.transfers=transfers;
	}
	 
	@Override
	protected View constructUI() {
		LinearLayout rez=new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, "",R.drawable.wu,new TransF(act).getS("wu_arch")));
		// An empty list gets a centred message instead of the table, so no ScrollView is added in
		// this branch.
		if(transfers.isEmpty()){
			LinearLayout ll=new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(5, 0, 5, 0);
			ll.setGravity(Gravity.CENTER);
			{
				TextView ctv1 = new TextView(act);
				ctv1.setPadding(0, 5, 0, 5);
				ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
				ctv1.setText(new TransF(act).getS("No payments in the last month"));			
				ll.addView(ctv1);
			}
			rez.addView(ll);
		}
		else{
			ScrollView sw = new ScrollView(act);
			TableLayout tw=new TableLayout(act);
			tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
			// Column 1 (amount, date and type) stretches into spare width, while column 0 (MTCN
			// and names) may shrink, so long names wrap instead of pushing the amounts off screen.
			tw.setColumnStretchable(1, true);
			tw.setColumnShrinkable(0, true);
			tw.setPadding(10, 5, 10, 5);			
			Collections.sort(transfers,comprWUTrans);
			for(final WUTransfer transfer: transfers){
				TableRow tr=new TableRow(act);
				
				LinearLayout lDesc=new LinearLayout(act);
				lDesc.setOrientation(LinearLayout.VERTICAL);				
				{
					TextView mtcn=new TextView(act);
					mtcn.setText("MTCN: "+transfer.getMTCN());
					mtcn.setTypeface(Typeface.DEFAULT_BOLD);					
					lDesc.addView(mtcn);
					TextView sender=new TextView(act);
					sender.setText(new TransF(act).getS("Send.")+": "+transfer.getSenFullName());
					sender.setTextSize(12);
					lDesc.addView(sender);
					TextView receiver=new TextView(act);
					receiver.setText(new TransF(act).getS("Rec.")+": "+transfer.getRecFullName());
					receiver.setTextSize(12);
					lDesc.addView(receiver);					
				}
				tr.addView(lDesc);
				
				LinearLayout lRight=new LinearLayout(act);
				lRight.setOrientation(LinearLayout.VERTICAL);
				{
					TextView tvAmount=new TextView(act);
					// Any type other than exactly "send", including null, is treated as a payout.
					// A payout shows getExpPayout in green (0xff00ff00), and a send shows
					// getPrincipal in yellow (0xffffff00). The same test picks the date and type
					// colours below.
					tvAmount.setText("send".equals(transfer.getType())?transfer.getPrincipal():transfer.getExpPayout());
					tvAmount.setWidth(90);
					tvAmount.setTextColor("send".equals(transfer.getType())?0xffffff00:0xff00ff00);
					tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
					tvAmount.setGravity(Gravity.RIGHT);
					lRight.addView(tvAmount);
					
					TextView tvDate=new TextView(act);
					tvDate.setText(transfer.getDate());
					tvDate.setTextColor("send".equals(transfer.getType())?0xffffff00:0xff00ff00);
					tvDate.setTextSize(10);
					tvDate.setGravity(Gravity.RIGHT);
					tvDate.setWidth(90);
					lRight.addView(tvDate);

					TextView tvType=new TextView(act);
					tvType.setText("send".equals(transfer.getType())?new TransF(act).getS("Sendout"):new TransF(act).getS("Payout"));
					tvType.setTextColor("send".equals(transfer.getType())?0xffffff00:0xff00ff00);
					tvType.setTextSize(10);
					tvType.setGravity(Gravity.RIGHT);
					tvType.setWidth(90);
					lRight.addView(tvType);
					
				}
				tr.addView(lRight);
				
				ImageView imgGo=new ImageView(act);
				imgGo.setImageResource(R.drawable.arrow);
				imgGo.setPadding(5, 15, 0, 0);
				tr.addView(imgGo);
				
				// transfer is the final loop variable, so each row's listener keeps the transfer
				// of its own row.
				tr.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View view) {
						WUArchiveDetailWindow window=new WUArchiveDetailWindow(transfer, act,WUArchiveWindow.this);
						window.show();
					}
				});
				
				tr.setBackgroundDrawable(UIFactory.createRowStateDrawable(act));
				tw.addView(tr);
				// A separator image follows every row, including the last one.
				tw.addView(UIFactory.createImgLine(act));
			}
			sw.addView(tw);
			rez.addView(sw);
		}		
		return rez;
	}

	
	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		// Inserted at index 0, so Update comes before any items already in the list.
		menuitems.add(0, new OptionMenuItem() {	
			@Override
			public int getIcon() {
				return R.drawable.update;
			}
			
			@Override
			public String getCaption(Activity act) {
				return new TransF(act).getS("Update");
			}
			
			@Override
			public boolean onClick(Activity act, Window currentWindow) {
				// The range ends now and starts one calendar month earlier. Calendar.add clamps
				// the day of month when the earlier month is shorter.
				Calendar cal=Calendar.getInstance();
				Date endDate=cal.getTime();
				cal.add(Calendar.MONTH, -1);
				Date startDate=cal.getTime();
				new WUArchiveAR(startDate, endDate);
				try {
					// The task is bound to the parent window rather than this one. If creating or
					// starting it throws, the exception is only printed, and the click is still
					// reported as handled.
					WUTask task =new WUTask(act,WUArchiveWindow.this.getParent(),7);
					task.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});		
	}
	
	// newest transfers first
	private Comparator<WUTransfer> comprWUTrans=new Comparator<WUTransfer>() {								
		@Override
		public int compare(WUTransfer up1, WUTransfer up2) {
			// Compares the getDate strings as text and negates the result, so the greater string
			// sorts first. For example, with "b" and "a", compareTo gives a positive value, which
			// is negated to a negative one, so "b" is placed before "a".
			return -1*up1.getDate().compareTo(up2.getDate());
		}
	};
}

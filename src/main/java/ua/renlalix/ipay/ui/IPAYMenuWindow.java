/*
 * Builds the scrollable payment-acceptance menu for the current IPayPlugin, with rows for
 * receiving a payment, configuring acceptance, the payment archive, instructions and ordering a
 * reader, each followed by a divider. Whether the plugin's session status is "new" decides the
 * path the configure row takes and the flag passed to two rows. Rows open other windows or
 * dialogs, or start IPAYTask runs, and pressing back stops HeadSetService before the base window
 * handles it.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.ap24old.HeadSetService;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ipay.IPayPlugin;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.dialog.DialogFactory;
import ua.renlalix.ipay.tasks.IPAYTask;

public class IPAYMenuWindow extends Window {

	public IPAYMenuWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		// The ScrollView keeps all five rows reachable on short screens, and because it can hold
		// only one direct child the rows go into an inner LinearLayout.
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(
				act,
				new TransF(act).getS("I accept VISA/MasterCard"),
				R.drawable.reader_white, null));
		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));

		// This is evaluated once, while the UI is built, and the listeners capture it, so a later
		// status change goes unseen until constructUI runs again. If the "ipay_status" lookup
		// yields null, equals throws.
		final boolean isNew = ((IPayPlugin) PluginManager.getInstance()
				.getCurrPlugin()).ipaySessData
				.get("ipay_status").equals("new");
		 tl.addView(UIFactory.createMenuitem(act, R.drawable.card,
                 new TransF(act).getS("Receive payment"), isNew,
                 new View.OnClickListener() {

                     @Override
                     public void onClick(View arg0) {
                         // The reader check runs on every click; with no reader the insert-reader
                         // dialog appears instead of ReadWindow.
                         if (((IPayPlugin) PluginManager.getInstance()
                                 .getCurrPlugin()).isReaderConnected(act)) {
                             ReadWindow window = new ReadWindow(act,
                                     PluginManager.getInstance().getCurrWindow(),
                                     "receive");
                             window.show();
                         } else {
                             DialogFactory.insertReaderDialog(act);
                         }
                     }
                 }));
         tl.addView(UIFactory.createImgLine(act));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.check_white,
				new TransF(act).getS("Configure accept payments"), false,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// A new session goes straight to SettingsWindow with the user's cards.
						// Otherwise task 9 runs with the cards in params[0], params[1] left null,
						// and this window's parent as its parent.
						if (isNew) {
							SettingsWindow window = new SettingsWindow(act,
									PluginManager.getInstance().getCurrWindow(),
									UserData.getCards(), true, null, 1);
							window.show();
						} else {
							IPAYTask task = new IPAYTask(9, act, getParent(),
									true);
							Object[] params = new Object[2];
							params[0] = UserData.getCards();
							task.execute(params);
						}
					}
				}));
		tl.addView(UIFactory.createImgLine(act));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.payment_archive,
				new TransF(act).getS("Payment archive"), isNew,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Task 7 takes no parameters and gets the current window as its parent.
						IPAYTask task = new IPAYTask(7, act,
								PluginManager.getInstance().getCurrWindow(),
								true);
						task.execute();
					}
				}));
		tl.addView(UIFactory.createImgLine(act));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.how_it_works,
				new TransF(act).getS("How it works"), false,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						InstructionWindow window = new InstructionWindow(act,
								PluginManager.getInstance().getCurrWindow());
						window.show();
					}
				}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.shopping,
                new TransF(act).getS("Order reader"), false,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                       DialogFactory.getReaderOrderDialog(act);
                    }
                }));

         tl.addView(UIFactory.createImgLine(act));

		rez.addView(tl);
		sw.addView(rez);
		return sw;
	}
	
	@Override
	public boolean onBackPressed() {
		// The service is stopped before the base handling runs, so every back press here stops it,
		// whatever super.onBackPressed returns.
		act.stopService(new Intent(act, HeadSetService.class));
		return super.onBackPressed();
	}
}

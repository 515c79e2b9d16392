/*
 * Builds the screen that lists archived mobile top-up payments handed in by the caller. Rows are
 * sorted newest first, and each one shows the phone, the last four card digits, and an amount and
 * date colored by payment state. An empty list shows a notice instead of the table. Both layouts
 * end with a "week earlier" button, and the options menu adds "Update"; each starts a
 * GetMobpopArchGetter through AccessController with the stored parent window. Pressing back resets
 * that getter's static start date before the window closes.
 */
package ua.renlalix.mobpop.ua.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.mobpop.ua.R;
import ua.renlalix.mobpop.ua.model.MobpopArchPayment;
import ua.renlalix.mobpop.ua.tasks.GetMobpopArchGetter;

/**
 * Просмотр списка архивных платежей онлайн пополнения
 * 
 */
public class MobpopArchListWindow extends Window {

	/**
	 * Holds the caller's list itself, since the constructor assigns the reference without copying
	 * it, so the in-place sort in constructUI also reorders the caller's list.
	 */
	private ArrayList<MobpopArchPayment> payments;

	/**
	 * Kept so the archive fetches started from the button and the menu get this window's parent
	 * rather than this window.
	 */
	private Window parent;
	
	public MobpopArchListWindow(ArrayList<MobpopArchPayment> payout,
			Activity act, Window parent) {
		super(act, parent);
		this.payments = payout;
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Archive"), R.drawable.archive,
				new TransF(act).getS("payment_archive")));

		// Any exception while building rows is only printed, and the header plus whatever was
		// already added is still returned.
		try {
			if (payments.isEmpty()) {
				// в архиве платежей нет
				LinearLayout ll = new LinearLayout(act);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setBackgroundColor(Color.parseColor("#343434"));
				ll.setPadding(5, 0, 5, 0);
				ll.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				TextView ctv1 = new TextView(act);
				ctv1.setPadding(0, 5, 0, 5);
				ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
				ctv1.setText(new TransF(act)
						.getS("No payments in the last 2 months"));
				ctv1.setTextSize(16);
				ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				ctv1.setTextColor(Color.WHITE);
				ll.addView(ctv1);

				// кнопки неделя назад
				LinearLayout buttons = new LinearLayout(act);
				buttons.setPadding(20, 10, 20, 5);
				buttons.setOrientation(LinearLayout.VERTICAL);
				buttons.setLayoutParams(new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				Button button = new Button(act);
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Uses the same getter arguments (1, 1) as the button under a non-empty
						// list; the Update menu item passes (1, 0) instead.
						new AccessController(new GetMobpopArchGetter(act,
								parent, 1, 1)).doOperation();
					}
				});
				button.setText(new TransF(act).getS("A week earlier"));
				buttons.addView(button);
				ll.addView(buttons, LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				rez.addView(ll);
			} else {
				ScrollView sw = new ScrollView(act);

				TableLayout tw = new TableLayout(act);
				tw.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				tw.setColumnStretchable(1, true);
				tw.setColumnShrinkable(0, true);
				tw.setPadding(10, 10, 15, 10);

				// Sorting happens before the loop, so rows and their separator lines are added in
				// descending date order.
				Collections.sort(payments, comprUpayments);
				for (MobpopArchPayment payment : payments) {
					TableRow tr = new TableRow(act);

					LinearLayout lDesc = new LinearLayout(act);
					lDesc.setOrientation(LinearLayout.VERTICAL);

					TextView tvPhone = new TextView(act);

					tvPhone.setText(new TransF(act).getS("Phone") + ": "
							+ payment.getPhone());
					tvPhone.setTextColor(Color.WHITE);
					tvPhone.setTextSize(16);
					tvPhone.setTypeface(Typeface.DEFAULT_BOLD);
					tvPhone.setPadding(10, 5, 10, 2);
					lDesc.addView(tvPhone);

					TextView tvCard = new TextView(act);
					// Shows only the last four characters, e.g. card "1234567890123456" gives
					// "(*3456)". A card string shorter than four characters throws
					// StringIndexOutOfBoundsException, which stops the loop and lands in the
					// catch.
					tvCard.setText(new TransF(act).getS("From card")
							+ ": ("
							+ "*"
							+ payment.getCard().substring(
									payment.getCard().length() - 4,
									payment.getCard().length()) + ")");
					tvCard.setTextColor(Color.WHITE);
					tvCard.setTextSize(12);
					tvCard.setPadding(10, 0, 10, 5);
					lDesc.addView(tvCard);
					tr.addView(lDesc);

					LinearLayout lRight = new LinearLayout(act);
					lRight.setOrientation(LinearLayout.VERTICAL);

					TextView tvAmount = new TextView(act);
					tvAmount.setText(payment.getAmt() + " UAH");
					tvAmount.setGravity(Gravity.RIGHT);
					tvAmount.setWidth(90);
					tvAmount.setTextSize(16);
					// State "ok" gives green, "send" gives yellow, and anything else, including
					// null, gives red. Calling equals on the literal keeps a null state from
					// throwing. The date below repeats the same choice.
					if (("ok").equals(payment.getState())) {
						tvAmount.setTextColor(Color.GREEN);
					} else if (("send").equals(payment.getState())) {
						tvAmount.setTextColor(Color.YELLOW);
					} else {
						tvAmount.setTextColor(Color.parseColor("#e55050"));
					}
					tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
					tvAmount.setPadding(0, 5, 0, 5);
					lRight.addView(tvAmount);

					TextView tvDate = new TextView(act);
					tvDate.setGravity(Gravity.RIGHT);
					tvDate.setTextColor(Color.WHITE);
					tvDate.setText(payment.getDateStr());
					if (("ok").equals(payment.getState())) {
						tvDate.setTextColor(Color.GREEN);
					} else if (("send").equals(payment.getState())) {
						tvDate.setTextColor(Color.YELLOW);
					} else {
						tvDate.setTextColor(Color.parseColor("#e55050"));
					}
					tvDate.setTextSize(10);
					tvDate.setWidth(90);
					tvDate.setPadding(0, 0, 0, 10);
					lRight.addView(tvDate);

					tr.addView(lRight);

					tw.addView(tr);
					tw.addView(UIFactory.createImgLine(act));
				}

				// кнопки неделя назад
				LinearLayout buttons = new LinearLayout(act);
				buttons.setPadding(20, 10, 20, 5);
				buttons.setOrientation(LinearLayout.VERTICAL);
				buttons.setLayoutParams(new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				Button button = new Button(act);
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						new AccessController(new GetMobpopArchGetter(act,
								parent, 1, 1)).doOperation();
					}
				});
				button.setText(new TransF(act).getS("A week earlier"));
				buttons.addView(button);
				// The button goes inside the table, which sits in the ScrollView, so it appears
				// after the last row and scrolls with the list.
				tw.addView(buttons, LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				sw.addView(tw);
				rez.addView(sw);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rez;
	}

	/**
	 * На кнопку "Назад" сбрасываем даты, с которых начинается выкачивание
	 * архива платежей
	 */
	@Override
	public boolean onBackPressed() {
		// Replaces the start date kept in GetMobpopArchGetter's static field with the current
		// time, then lets the base class handle back as usual.
		GetMobpopArchGetter.calFrom = Calendar.getInstance();
		return (super.onBackPressed());
	}

	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		// Inserted at index 0, so Update comes before any items the base class already placed in
		// the list.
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
				new AccessController(new GetMobpopArchGetter(act,
						parent, 1, 0)).doOperation();
				return true;
			}
		});
	}
	
	private Comparator<MobpopArchPayment> comprUpayments = new Comparator<MobpopArchPayment>() {

		@Override
		public int compare(MobpopArchPayment up1, MobpopArchPayment up2) {
			// Negating the ascending comparison puts newer dates first. For example, if up1 is
			// older than up2, compareTo is negative, the result turns positive, and up2 sorts
			// ahead. A null date throws, which the catch in constructUI absorbs.
			return up1.getDate().compareTo(up2.getDate()) * -1;
		}
	};

}

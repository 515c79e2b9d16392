/*
 * Builds the contents of one TabHost tab as a scrollable table of cards or accounts of one kind,
 * chosen by the param string "card", "account", "bonus" or "liqpay". createTabContent filters the
 * card list, or takes demo cards in demo mode, and then fillTabWithContent builds the rows.
 * Tapping a row opens statements through showStatements. On rows with a positive credit limit, a
 * tap instead opens a popup offering statements or payments through OPTransferWindow. The outer
 * content layout is kept in a field so that the "Show hidden cards" button can rebuild the table
 * in place with every entry included.
 */
package ua.renlalix.stmts.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PopupListener;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.stmts.R;
import ua.renlalix.stmts.tasks.StatementsGetter;
import ua.renlalix.transfers.ui.OPTransferWindow;

public class StatementsTabContent implements TabHost.TabContentFactory{
	/**
	 * Replaced in createTabContent by the filtered list that fillTabWithContent iterates.
	 */
	private List<Card> cards;
	private Window parent;
	private Activity act;
	/**
	 * Outer layout created in createTabContent and later cleared and refilled by the hidden-cards
	 * button.
	 */
	private LinearLayout content;
	/**
	 * Id given to the table of rows.
	 */
	public final static int CARDS_LIST_CARDS = 1005;
	private String param;

 
	public StatementsTabContent(Activity activ, String p, List<Card> card, Window parent){
		this.act = activ;
		this.param = p;
		this.cards = card;
		this.parent = parent;
	}
	
	public StatementsTabContent(Activity activ, String p, Window parent){
		this.act = activ;
		this.param = p;
		this.parent = parent;
	}
	
	@Override
	/** {@inheritDoc} */
	public View createTabContent(String tag) {
		// Each branch keeps a subset by type prefix. In demo mode the "card" branch ignores the
		// passed list. A param matching no branch leaves cards as passed.
		if (param.equals("card"))
			if (PluginManager.getInstance().isDemo())
				cards = Card.getDemoCards();
			else
				cards = getCards(cards);
		else
		if (param.equals("account"))
			cards = getAccounts(cards);
		else
		if (param.equals("bonus"))
			cards = getBonusAcc(cards);
		else
		if (param.equals("liqpay"))
		cards = getLiqpayAcc(cards);
		
		content = new LinearLayout(act);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.parseColor("#343434"));
		// Passes true for every param except "card", so only the card tab first hides entries
		// whose getHideStmns is true.
		content.addView(fillTabWithContent(param.equals("card")?false:true));
		return content;
	}
	
	private List<Card> getCards(List<Card> cards){
		List<Card> cardarr = new ArrayList<Card>();
		for (int i=0; i<cards.size();i++){
			Card card = cards.get(i);
			// Types are compared lower-cased, so "VISA Classic" and "MasterCard Gold" both pass;
			// null entries are skipped.
			if (card != null && (card.getType().toLowerCase().startsWith("visa") || card.getType().toLowerCase().startsWith("master")) )
				cardarr.add(card);
		}
		return cardarr;
	}
 	
	private List<Card> getAccounts(List<Card> cards){
		List<Card> cardarr = new ArrayList<Card>();
		for (int i=0; i<cards.size();i++){
			Card card = cards.get(i);
			// Keeps types starting with "account" that have no "bonus" anywhere. For example,
			// "Account bonus" goes to getBonusAcc instead, so the two lists never share an entry.
			if (card.getType().toLowerCase().startsWith("account")  && !card.getType().toLowerCase().contains("bonus") )
				cardarr.add(card);
		}
		return cardarr;
	}
	
	private List<Card> getBonusAcc(List<Card> cards){
		List<Card> cardarr = new ArrayList<Card>();
		for (int i=0; i<cards.size();i++){
			Card card = cards.get(i);
			if (card.getType().toLowerCase().startsWith("account") && card.getType().toLowerCase().contains("bonus"))
				cardarr.add(card);
		}
		return cardarr;
	}
	
	private List<Card> getLiqpayAcc(List<Card> cards){
		List<Card> cardarr = new ArrayList<Card>();
		for (int i=0; i<cards.size();i++){
			Card card = cards.get(i);
			if (card.getType().toLowerCase().startsWith("liqpay"))
				cardarr.add(card);
		}
		return cardarr;
	}
	
  	/**
  	 * With showHidenCards true every card gets a row. Otherwise cards flagged by getHideStmns are
  	 * skipped, and their presence adds a button that rebuilds the view with true.
  	 */
  	private View fillTabWithContent(boolean showHidenCards){
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		rez.setOrientation(LinearLayout.VERTICAL);
		TableLayout tw = new TableLayout(act);
		// Column 0 (name and number) may both shrink and stretch, while column 1 (amount and
		// currency) may only stretch.
		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(0, true);
		tw.setColumnStretchable(1, true);
		boolean isOneShow = false;
		tw.setId(CARDS_LIST_CARDS);
		boolean hasHiddenCards = false;
		for (int i = 0; i < cards.size(); i++) {
			// Final so that the click listeners created below can capture this card.
			final Card c = cards.get(i);
			
			if (showHidenCards || !c.getHideStmns()){
			isOneShow = true;
			TableRow masterRow = new TableRow(act);
			masterRow.setGravity(Gravity.FILL_HORIZONTAL);
			masterRow.setPadding(0, 5, 0, 0);
			// Shows green while pressed and transparent otherwise, which gives visible feedback on
			// a tap.
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.addState(
					new int[] { android.R.attr.state_pressed },
					new ColorDrawable(Color.parseColor("#78c10c")));
			stateListDrawable.addState(
					new int[] { -android.R.attr.state_pressed },
					new ColorDrawable(Color.TRANSPARENT));
			masterRow.setBackgroundDrawable(stateListDrawable);
			// Default action for plain rows; the credit branch below replaces it with the popup.
			masterRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showStatements(c);
				}
			});
			LinearLayout cardNameNumLayout = new LinearLayout(act);
			cardNameNumLayout.setOrientation(LinearLayout.VERTICAL);
			cardNameNumLayout.setPadding(5, 0, 5, 0);
			TextView cardName = new TextView(act);
			cardName.setText(c.getName());
			cardName.setWidth(180);
			cardNameNumLayout.addView(cardName);
			TextView cardNum = new TextView(act);
			cardNum.setText("*" + c.getNum());
			cardNum.setTextSize(9);
			cardNameNumLayout.addView(cardNum);
			masterRow.addView(cardNameNumLayout);
			LinearLayout cardSummCcyLayout = new LinearLayout(act);
			cardSummCcyLayout.setOrientation(LinearLayout.VERTICAL);
			cardSummCcyLayout.setPadding(10, 0, 0, 0);
			TextView textAmount = new TextView(act);
			textAmount.setText(c.getAmt());
			textAmount.setGravity(Gravity.RIGHT);
			cardSummCcyLayout.addView(textAmount);
			TextView textCcy = new TextView(act);
			textCcy.setText(c.getCcy());
			textCcy.setGravity(Gravity.RIGHT);
			cardSummCcyLayout.addView(textCcy);
			masterRow.addView(cardSummCcyLayout);
			ImageView greenArrow = new ImageView(act);
			greenArrow.setImageResource(R.drawable.arrow);
			greenArrow.setPadding(0, 10, 5, 0);
			masterRow.addView(greenArrow);
			tw.addView(masterRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			// The limit string is parsed as a double. "0" or a negative value skips the details
			// row, and such rows fall to the loader check below instead.
			if (c.getCreditLimit() != null
					&& Double.valueOf(c.getCreditLimit()) > 0) {
				TableRow detailsRow = new TableRow(act);
				detailsRow.setGravity(Gravity.FILL_HORIZONTAL);
				detailsRow.setPadding(0, 0, 0, 5);
				LinearLayout textsLayout = new LinearLayout(act);
				textsLayout.setOrientation(LinearLayout.VERTICAL);
				textsLayout.setPadding(20, 0, 0, 0);

				TextView limitText = new TextView(act);
				limitText.setTextColor(Color.WHITE);
				limitText.setText(new TransF(act).getS("Limit") + ":");
				textsLayout.addView(limitText);

				TextView debtText = new TextView(act);
				debtText.setTextColor(Color.WHITE);
				debtText.setText(new TransF(act).getS("Debt") + ":");
				textsLayout.addView(debtText);

				TextView minPaymentText = new TextView(act);
				minPaymentText.setTextColor(Color.WHITE);
				minPaymentText
						.setText(new TransF(act).getS("Min payment") + ":");
				textsLayout.addView(minPaymentText);
				detailsRow.addView(textsLayout);

				LinearLayout valuesLayout = new LinearLayout(act);
				valuesLayout.setOrientation(LinearLayout.VERTICAL);
				valuesLayout.setPadding(10, 0, 0, 0);

				TextView limitVal = new TextView(act);
				limitVal.setTextColor(Color.WHITE);
				limitVal.setText(c.getCreditLimit() + " " + c.getCcy());
				limitVal.setGravity(Gravity.RIGHT);
				limitVal.setTypeface(Typeface.DEFAULT_BOLD);
				valuesLayout.addView(limitVal);

				TextView debtVal = new TextView(act);
				debtVal.setTextColor(Color.RED);
				debtVal.setTypeface(Typeface.DEFAULT_BOLD);
				// The shown debt is the negative balance itself: a balance of "-150.5" shows
				// "-150.5" plus the currency. A balance that is non-negative or can't be parsed
				// shows 0.0.
				Double debt = 0d;
				try {
					if (Double.valueOf(c.getBalance()) < 0)
						debt = Double.valueOf(c.getBalance());
				} catch (Exception e) {
				}
				debtVal.setText(Double.toString(debt) + " " + c.getCcy());
				debtVal.setGravity(Gravity.RIGHT);
				valuesLayout.addView(debtVal);

				TextView minPaymentVal = new TextView(act);
				minPaymentVal.setTextColor(Color.RED);
				minPaymentVal.setTypeface(Typeface.DEFAULT_BOLD);
				minPaymentVal.setText(c.getMinPay() + " " + c.getCcy());
				minPaymentVal.setGravity(Gravity.RIGHT);
				valuesLayout.addView(minPaymentVal);
				// A loader is added under the values when either update time is earlier than
				// UserData.timeStart.
				if (UserData.timeStart != null
						&& c.getTimeUpdateFast() != null 
						&& c.getTimeUpdateLong() != null
						&& (UserData.timeStart>c.getTimeUpdateFast() 
							|| UserData.timeStart>c.getTimeUpdateLong()) ){
					showLoader(valuesLayout);					
				}
				String[] operList;
				// With limit 1000 and available balance 1000 or more, only "Show statements" is
				// offered. With an available balance of 400 the two payment items are added as
				// well.
				if (Double.valueOf(c.getAvbalans()) >= Double.valueOf(c
						.getCreditLimit())) {
					operList = new String[1];
					operList[0] = new TransF(act).getS("Show statements");
				} else {
					operList = new String[3];
					operList[0] = new TransF(act).getS("Show statements");
					operList[1] = new TransF(act).getS("Pay all debt");
					operList[2] = new TransF(act).getS("Pay min payment");
				}
				PopupListener popupList = new PopupListener(act,
						new TransF(act).getS("Operation"), operList) {
					@Override
					public void onClickPopupItem(int indx) {
						// indx follows the order of operList, so cases 1 and 2 only arise when the
						// three-item list was built.
						switch (indx) {
						case 0:
							showStatements(c);
							break;
						case 1:
							// Debt is the limit minus the available balance. For example, 1000 -
							// 400 gives 600, and it stays 0 when the balance reaches the limit.
							Double debt = 0d;
							if (Double.valueOf(c.getAvbalans()) >= Double
									.valueOf(c.getCreditLimit())) {
								debt = 0d;
							} else {
								if (Double.valueOf(c.getAvbalans()) < Double
										.valueOf(c.getCreditLimit())) {
									debt = Double.valueOf(c.getCreditLimit())
											- Double.valueOf(c.getAvbalans());
								}
							}
							OPTransferWindow winPayAll = new OPTransferWindow(
									act,
									parent,
									c.getNum(),
									c.getCcy(),
									Double.toString(new BigDecimal(debt)
											.setScale(2, BigDecimal.ROUND_HALF_UP)
											.doubleValue()),
									new TransF(act).getS("pay_full"));
							winPayAll.show();
							break;
						case 2:
							// The minimum payment is passed on as the card's own string, without
							// rounding.
							OPTransferWindow winPayMin = new OPTransferWindow(
									act, parent, c.getNum(), c.getCcy(),
									c.getMinPay(), new TransF(act)
											.getS("pay_min"));
							winPayMin.show();
							break;
						default:
							break;
						}

					}

				};

				// Both rows share one listener, which overrides the direct showStatements listener
				// set on masterRow earlier, so a tap on either row opens the popup.
				detailsRow.setOnClickListener(popupList);
				masterRow.setOnClickListener(popupList);
				detailsRow.addView(valuesLayout);
				tw.addView(detailsRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));
			} else 
				if (UserData.timeStart!=null
						&& c.getTimeUpdateFast() != null  
						&& (UserData.timeStart>c.getTimeUpdateFast() 
								||c.getIsRuningRBalance()) ) {
				showLoader(cardSummCcyLayout);
			}
			// A one-pixel gray separator is added after each shown card and its details row.
			View line = new View(act);
			line.setBackgroundColor(Color.GRAY);
			line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
			tw.addView(line);
		} else
			hasHiddenCards = true;
		}
		rez.addView(tw);
		// No row was shown. The message is assembled in English and passed to getS; a param
		// matching none of the branches leaves just "There is no ".
		if (!isOneShow) {
			TextView emptyText = new TextView(act);
			emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
			emptyText.setPadding(5, 20, 5, 20);
			emptyText.setTextColor(Color.WHITE);
			emptyText.setTypeface(Typeface.DEFAULT_BOLD);
			String noItemsText = "There is no ";
			if (param.equals("card"))
				noItemsText+="cards in your account.";
			if (param.equals("account"))
				noItemsText+="rates in your account.";
			if (param.equals("bonus"))
				noItemsText+="bonus cards in your account.";
			if (param.equals("liqpay"))
				noItemsText+="liqpay cards in your account.";
			emptyText.setText(new TransF(act).getS(noItemsText));
			rez.addView(emptyText);
		}
		// The rebuild passes true, so the new view neither skips any card nor shows this button
		// again.
		if (!showHidenCards && hasHiddenCards){
			LinearLayout buttons = new LinearLayout(act);
			buttons.setPadding(20, 5, 20, 5);
			buttons.setOrientation(LinearLayout.VERTICAL);
			buttons.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Button button = new Button(act);
			button.setGravity(Gravity.CENTER);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					content.removeAllViews();
					content.addView(fillTabWithContent(true));
				}
			});
			button.setText(new TransF(act).getS("Show hidden cards"));
			buttons.addView(button);
			rez.addView(buttons);
		}
		sw.addView(rez);
		return sw;
	}
  	
  	
	
	/**
	 * In demo mode a ResultWindow is shown instead of fetching statements. Otherwise a
	 * StatementsGetter for the card runs through AccessController.doOperation.
	 */
	private void showStatements(Card card){
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, parent,
					new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		}else
			new AccessController(new StatementsGetter(act, card,
					1, parent)).doOperation();
	}
	
	/**
	 * Appends a gray "Updating..." label and an animated update image to the given layout. It
	 * serves both the details values and the amount column.
	 */
	private void showLoader(LinearLayout valuesLayout){
			LinearLayout lLoading = new LinearLayout(act);
				lLoading.setGravity(Gravity.RIGHT);
				lLoading.setPadding(0, 0, 0, 0);
					TextView tLoading = new TextView(act);
					tLoading.setTextColor(Color.GRAY);
					tLoading.setText(new TransF(act).getS("Updating") + "...");
					tLoading.setTextSize(10);
					tLoading.setGravity(Gravity.RIGHT);
				lLoading.addView(tLoading);
					LinearLayout lImage = new LinearLayout(act);
					lImage.setOrientation(LinearLayout.VERTICAL);
					lImage.setGravity(Gravity.RIGHT);
				ImageView imLoading = new ImageView(act);
					imLoading.setImageResource(R.drawable.update);
					Animation anim1 = AnimationUtils.loadAnimation(act, R.anim.translate);
				imLoading.startAnimation(anim1);
				lImage.addView(imLoading);
				lLoading.addView(lImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
			valuesLayout.addView(lLoading,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}

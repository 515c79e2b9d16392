/*
 * Shows the selected card's latest transaction (amount, balance, currency, comment) in the
 * home-screen widgets and lets the user step through their cards with left and right buttons. All
 * state lives in static fields. The context, manager and widget IDs are captured by onUpdate and
 * reused by the static methods, so onUpdate must have run with a real context before they can
 * draw. Choosing a card saves its number, blanks the widgets and sends an AddCardRequest. onUpdate
 * then renders userTraction, the last transaction saved for that card, or a login prompt when no
 * card is selected.
 */
package ua.renlalix.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.List;

import ua.renlalix.iapi.model.Card;
import ua.renlalix.widget.model.Transaction;
import ua.renlalix.widget.operation.AddCardRequest;

public class Widget extends AppWidgetProvider {
	/**
	 * IDs of every instance of this provider; reloaded whenever onUpdate gets a non-null manager,
	 * and looped over by every redraw.
	 */
	public static int[] widgetIDS;
	public static Context widgetContext;
	public static AppWidgetManager appWM;
	
	/**
	 * Cards the arrow buttons cycle through; when it is null or empty, both setupCard methods
	 * return without changing anything.
	 */
	public static List<Card> userCards;
	public static Card userSelectedCard;
	/**
	 * Transaction to display; set to null on every card change so onUpdate falls back to the
	 * values saved for that card.
	 */
	public static Transaction userTraction;
	
	/**
	 * Action strings put on the click intents in onUpdate and matched in onReceive, so both sides
	 * must use these same constants.
	 */
	public static String WDG_ACTION_LEFT = "ACTION_LEFT";
	public static String WDG_ACTION_RIGHT = "ACTION_RIGHT";
	public static String WDG_ACTION_COMMENT ="ACTION_COMENT";
	
	/**
	 * Key in the "invoice" preferences under which the selected card number is stored.
	 */
	public static String WIDGET_CARD="widget_card";
	
	/**
	 * Set only by onUpdate calls that carry a real context, and cleared by onDeleted; updateWidget
	 * and setupCard() draw only while it is non-null.
	 */
	public static Widget instance = null;
	
	/**
	 * Comment currently shown, used by the comment tap when userTraction has no comment.
	 */
	static String lastComment="";
	
	/**
	 * Sets only the balance text of the widgets; the other texts stay. A null balance leaves the
	 * balance text unset.
	 */
	public static void updateFastBalance(String cardNum,String balance,String ccy) {
		// partiallyUpdateAppWidget merges these views into what onUpdate already drew, which is
		// why only the balance text changes.
		RemoteViews updateViews = new RemoteViews(widgetContext.getPackageName(),
				R.layout.pb_widget_msg);
		if (balance!=null) {
		updateViews.setTextViewText(R.id.balanceText," Баланс: "+balance+" "+ccy);
		}
		for (int i = 0; i < widgetIDS.length; i++)
			appWM.partiallyUpdateAppWidget(widgetIDS[i], updateViews);
	}
	/**
	 * Precondition: cardIndex must lie in 0..size-1. Unlike setupCard(), this needs only
	 * widgetContext, not instance.
	 */
	public static void setupCard(int cardIndex) {
		log("Card setup by index call");
		if ((userCards == null) || (userCards.size() <= 0) ) return;
	
				userSelectedCard=userCards.get(cardIndex); 
				if (widgetContext!=null) {
					SharedPreferences pref = widgetContext.getApplicationContext().getSharedPreferences("invoice",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor edits = pref.edit();
					edits.putString(WIDGET_CARD,userSelectedCard.getNum());
					edits.commit();
					userTraction=null;
						// A fresh layout with nothing set fully replaces each widget's views, so
						// texts and click handlers revert to the layout defaults until onUpdate
						// runs again.
						RemoteViews updateViews = new RemoteViews(
								widgetContext.getPackageName(),
								R.layout.pb_widget_msg);
						for (int i = 0; i < widgetIDS.length; i++)
							appWM.updateAppWidget(widgetIDS[i], updateViews);
						new AddCardRequest(userSelectedCard.getNum()).execute();
					
				}
			
	}
	/**
	 * Acts only while no card is selected. It picks the first card and, once a provider instance
	 * exists, saves it under "widget_card", blanks the widgets and requests that card's data.
	 */
	public static void setupCard() {
		// Once any card is selected this does nothing, so it only makes the initial choice.
		if (userSelectedCard == null) {
			log("Card setup call = "+Integer.toString(userCards == null ? 0 : userCards.size()));
				if ((userCards == null) || (userCards.size() <= 0)) return;
					userSelectedCard=userCards.get(0);
					if (instance != null) {
						widgetContext.getApplicationContext().getSharedPreferences("invoice", Context.MODE_PRIVATE).edit().putString(WIDGET_CARD, userSelectedCard.getNum()).commit();

						RemoteViews updateViews = new RemoteViews(
								widgetContext.getPackageName(),
								R.layout.pb_widget_msg);

						userTraction=null;
						updateViews.setTextViewText(R.id.balanceText,"");
						updateViews.setTextViewText(R.id.summText,"");
						updateViews.setTextViewText(R.id.comment,"");
						lastComment="";
						for (int i = 0; i < widgetIDS.length; i++)
							appWM.updateAppWidget(widgetIDS[i], updateViews);

						Log.v("SETTER", "SETED");
						new AddCardRequest(userSelectedCard.getNum()).execute();
					}
		}
	}
	/**
	 * Passes nulls so that onUpdate substitutes the stored context, manager and widget IDs.
	 */
	public static void updateWidget() {
		if (instance!=null) {
			instance.onUpdate(null, null, null);
		}
		else {log("Null instance found"); };
	}
	
	/**
	 * Called when the first widget is added; asks again for the selected card's data if one is
	 * known.
	 */
	public void onEnabled(Context context) {
		super.onEnabled(context);
		log("Widget onEnabled");
		if (userSelectedCard!=null) {
			new AddCardRequest(userSelectedCard.getNum()).execute();
		}
	}

	/**
	 * After this, updateWidget and setupCard() stop drawing until an onUpdate with a real context
	 * sets instance again.
	 */
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		instance=null;
		Config.isExistsWidget=false;
		log("Widget onDeleted");
	}

	/**
	 * Called when the last widget is removed; sends AddCardRequest with an empty card number.
	 */
	public void onDisabled(Context context) {
		super.onDisabled(context);
		new AddCardRequest("").execute();
		log("Widget onDisabled");
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Reloads the IDs of all instances rather than only those passed in, so every widget is
		// redrawn.
		if (appWidgetManager != null) {
			ComponentName thisAppWidget = new ComponentName(context
					.getPackageName(), Widget.class.getName());
			widgetIDS = appWidgetManager.getAppWidgetIds(thisAppWidget);
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		log("Widget onUpdate");
		// Null arguments come from updateWidget and onReceive. Each one is replaced by its stored
		// value and then stored back. Stored IDs override appWidgetIds whenever they are non-null.
		if (context != null)
			instance = this;
		if (context == null)
			context = widgetContext;
		if (appWidgetManager == null)
			appWidgetManager = appWM;
		if (widgetIDS != null)
			appWidgetIds = widgetIDS;
		widgetContext = context;
		appWM = appWidgetManager;
		widgetIDS = appWidgetIds;
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.pb_widget_msg);	
		Intent activeIntent_L = new Intent(context, Widget.class);
		activeIntent_L.setAction(WDG_ACTION_LEFT);
		// Left and right both use request code 0, but their actions differ, so the system keeps
		// two distinct PendingIntents.
		PendingIntent pActiveIntent_L = PendingIntent.getBroadcast(context, 0,
				activeIntent_L, 0);
		updateViews.setOnClickPendingIntent(R.id.scrollLeft, pActiveIntent_L);
		Intent activeIntent_R = new Intent(context, Widget.class);
		activeIntent_R.setAction(WDG_ACTION_RIGHT);
		PendingIntent pActiveIntent_R = PendingIntent.getBroadcast(context, 0,
				activeIntent_R, 0);
		updateViews.setOnClickPendingIntent(R.id.scrollRight, pActiveIntent_R);
		
		
		

		// Texts are cleared before either source is applied, so a transaction field that is left
		// unset shows blank.
		if (userSelectedCard !=null) {
			log("Setting up card");
			updateViews.setTextViewText(R.id.cardName,"Карта (*"+userSelectedCard.getNum()+")");
			updateViews.setTextViewText(R.id.balanceText,"");
			updateViews.setTextViewText(R.id.summText,"");
			updateViews.setTextViewText(R.id.comment,"");
			lastComment="";
			if (userTraction !=null) {
				log("Getted transaction");
				// Saves the transaction in a preferences file named "invoice" plus the card
				// number, so a later redraw without userTraction can restore it.
				SharedPreferences pref = context.getApplicationContext().getSharedPreferences("invoice"+userSelectedCard.getNum(),
						Context.MODE_PRIVATE);
				SharedPreferences.Editor  edit=pref.edit();
				edit.putString("card", userTraction.getCard());
				edit.putString("amount", userTraction.getAmount());
				edit.putString("balance", userTraction.getBalance());
				edit.putString("ccy", userTraction.getCcy());
				edit.putString("comment", userTraction.getComment());
				edit.commit();
				lastComment=userTraction.getComment();
				//Setting balance up
				if (userTraction.getAmount().length()>0) {
				updateViews.setTextViewText(R.id.summText,"Сумма: "+userTraction.getAmount()+" "+userTraction.getCcy());
				};
				if (userTraction.getBalance()!=null && (userTraction.getBalance().length()>0)) {
					updateViews.setTextViewText(R.id.balanceText," Баланс: "+userTraction.getBalance()+" "+userTraction.getCcy());
				}
				updateViews.setTextViewText(R.id.comment,userTraction.getComment());
				updateViews.setViewVisibility(R.id.progressLayout, View.INVISIBLE);
				Intent activeIntent_comment = new Intent(context, Widget.class);
				activeIntent_comment.setAction(WDG_ACTION_COMMENT);
				PendingIntent pActiveIntent_comment = PendingIntent.getBroadcast(context, 0,
						activeIntent_comment, 0);
				updateViews.setOnClickPendingIntent(R.id.comment, pActiveIntent_comment);
				updateViews.setOnClickPendingIntent(R.id.usersData, pActiveIntent_comment);

				// Colour follows the sign: "150.00" gives green, while "0" or "-20" gives red. A
				// value that is not a number throws, and the text keeps its default colour.
				try {
				if (Double.parseDouble(userTraction.getAmount())>0) {
					updateViews.setTextColor(R.id.summText, Color.parseColor("#78c10c"));
				} else {
					updateViews.setTextColor(R.id.summText, Color.parseColor("#e55050"));	
				}
				} catch (Exception e) {e.printStackTrace(); };
			}
			else {
				// Restores from that card's saved preferences. When no amount was saved, only the
				// card name is set, and the progress layout keeps its layout default.
				log("Trying to restore last known transaction");
				SharedPreferences pref = context.getApplicationContext().getSharedPreferences("invoice"+userSelectedCard.getNum(),
						Context.MODE_PRIVATE);
				String lastSumm=pref.getString("amount", "");
				String lastBalance=pref.getString("balance", "");
				String lastCcy= pref.getString("ccy", "");
				String comment= pref.getString("comment", "");
				;
				log("Last saved amount = "+lastSumm);
				if (lastSumm.length()>0) {
					updateViews.setTextViewText(R.id.summText,"Сумма: "+lastSumm+" "+lastCcy);
					
					updateViews.setTextViewText(R.id.comment,comment);
					updateViews.setViewVisibility(R.id.progressLayout, View.INVISIBLE);
					
					
					Intent activeIntent_comment = new Intent(context, Widget.class);
					activeIntent_comment.setAction(WDG_ACTION_COMMENT);
					PendingIntent pActiveIntent_comment = PendingIntent.getBroadcast(context, 0,
							activeIntent_comment, 0);
					updateViews.setOnClickPendingIntent(R.id.comment, pActiveIntent_comment);
					updateViews.setOnClickPendingIntent(R.id.usersData, pActiveIntent_comment);
					
					lastComment=comment;
					try {
					if (Double.parseDouble(lastSumm)>0) {
						updateViews.setTextColor(R.id.summText, Color.parseColor("#78c10c"));
					} else {
						updateViews.setTextColor(R.id.summText, Color.parseColor("#e55050"));	
					}
					} catch (Exception e) {e.printStackTrace(); };
					
					
				}
			}
		
	
		// The whole view set is pushed only here in the card branch; the else branch below pushes
		// its own.
		for (int i = 0; i < appWidgetIds.length; i++) {
			appWidgetManager.updateAppWidget(appWidgetIds[i], updateViews);
		}
		} else {
			// No card is selected, so a login prompt is shown. lastComment receives the exact
			// prompt text so that onReceive can recognise it.
			updateViews.setTextViewText(R.id.cardName, "Авторизуйтесь.");
			updateViews.setViewVisibility(R.id.progressLayout, View.INVISIBLE);
			updateViews.setTextViewText(R.id.comment,"Необходима авторизация в приложении");	
			Intent activeIntent_comment = new Intent(context, Widget.class);
			activeIntent_comment.setAction(WDG_ACTION_COMMENT);
			PendingIntent pActiveIntent_comment = PendingIntent.getBroadcast(context, 0,
					activeIntent_comment, 0);
			updateViews.setOnClickPendingIntent(R.id.comment, pActiveIntent_comment);
			updateViews.setOnClickPendingIntent(R.id.usersData, pActiveIntent_comment);
			
			
			lastComment="Необходима авторизация в приложении";
			for (int i = 0; i < appWidgetIds.length; i++) {
				appWidgetManager.updateAppWidget(appWidgetIds[i], updateViews);
			}
			log("Current card is null");
		}
		
		
	

	}

	public void onReceive(Context context, Intent intent) {
		// The superclass routes standard widget broadcasts to onUpdate, onDeleted and the other
		// callbacks; the custom actions are handled below.
		super.onReceive(context, intent);
		if (intent != null) {
			String action = intent.getAction();
			log("Widget onReceive action = "+action);
			// Moves to the previous card and wraps from the first to the last: with 3 cards, index
			// 0 goes to 2, and 2 goes to 1. onUpdate then redraws with the new card name.
			if (action.equals(WDG_ACTION_LEFT)) {
				if ((userSelectedCard != null) && (userCards.size() > 0)) {
					int currSelected = findSelectedCard();
					if (currSelected!=0) {
						setupCard(currSelected-1);
						sendCardRequest(userSelectedCard);
						onUpdate(null, null, null);
					} else {
						setupCard(userCards.size()-1);
						sendCardRequest(userSelectedCard);
						onUpdate(null, null, null);
					}
				}
			} else
				if (action.equals(WDG_ACTION_RIGHT)) {
					if ((userSelectedCard != null) && (userCards.size() > 0)) {
						int currSelected = findSelectedCard();
						if (currSelected!=userCards.size()-1) {
							setupCard(currSelected+1);
							sendCardRequest(userSelectedCard);
							onUpdate(null, null, null);
						} else {
							setupCard(0);
							sendCardRequest(userSelectedCard);
							onUpdate(null, null, null);
						}
					
				}
			} else
				if (action.equals(WDG_ACTION_COMMENT)) {
					if ((userTraction!=null) && (userTraction.getComment().length()>0)) {
						Toast.makeText(context,userTraction.getComment(), Toast.LENGTH_LONG).show();
					} else {
						if (lastComment.length()>0) {
							if (lastComment.equals("Необходима авторизация в приложении")) {
								Toast.makeText(context,lastComment+" для обновления информации.", Toast.LENGTH_LONG).show();	
							}
							else {
							Toast.makeText(context,lastComment, Toast.LENGTH_LONG).show();
							}
						
						}
					}
				}
		}
	}
	public void sendCardRequest(Card uCard) {
		 new AddCardRequest(uCard.getNum()).execute();	
	}
	/**
	 * Linear search using Card.equals. It returns 0 when nothing matches, so an unmatched
	 * selection behaves like the first card.
	 */
	private int findSelectedCard() {
		int cNum=0;
		int i=0;
		for (i=0;i<userCards.size();i++) {
			if (userCards.get(i).equals(userSelectedCard)) {
				cNum=i; break;
			}
		}
		log("cNum ="+Integer.toString(cNum));
		return cNum;
	}
	public static void log(String messg) {
		Log.v("C2P24DM", messg);
	}
}

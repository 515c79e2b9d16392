/*
 * Shows the statement lines of one card, each as a table row with an icon, the transaction text,
 * and the amount with its date. A button below the rows reloads the list with one more week. The
 * window keeps the card, the week count and the statement list it was given. Its menu can refresh
 * the card balance through BalGetter, which calls updateBalance back on this window, or export the
 * list to Google. Cards that fail isValidCard, are not cards, or are of type LIQPAY get no menu
 * items.
 */
package ua.renlalix.stmts.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.stmts.R;
import ua.renlalix.stmts.google.PublishStatementsToGoogle;
import ua.renlalix.stmts.model.Statement;
import ua.renlalix.stmts.tasks.BalGetter;
import ua.renlalix.stmts.tasks.StatementsGetter;

/**
 * Окно деталей по выписке
 */
public class StatementsDetailWindow extends StatementsWindowBased {
	
	/**
	 * p is the parent passed to the constructor; sdw is this window, set in constructUI and passed
	 * to the Google export.
	 */
	private Window p,sdw;
	private Card card;
	private int weeks;
	private ArrayList<Statement> statements;
	

	/***
	 * Конструктор
	 * @param act - Activity
	 * @param parent - окно предка
	 * @param statements - выписка
	 * @param card - карта
	 * @param weeks - количество недель
	 */
	public StatementsDetailWindow(Activity act, Window parent, ArrayList<Statement> statements, Card card, int weeks) {
		super(act, parent);
		this.p=parent;
		this.card = card;
		this.statements = statements;
		this.weeks = weeks;
	}

	@Override
	protected View constructUI() {
		
		sdw =this;

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		// заголовок выписки деталей по карте
		rez.addView(getStatementHeader(act, card));

		// окно с прокруткой для списка выписок
		ScrollView sw = new ScrollView(act);

		LinearLayout all = new LinearLayout(act);
		all.setOrientation(LinearLayout.VERTICAL);

		// таблица, где будет хранится список выписок
		if(statements.size() > 0) {
			TableLayout tw = new TableLayout(act);
			tw.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			// Column 0 holds the icon, 1 the text, and 2 the amount and date. The text column may
			// shrink so that a long description wraps, while the icon and amount columns stretch.
			tw.setColumnShrinkable(1, true);
			tw.setColumnStretchable(0, true);
			tw.setColumnStretchable(2, true);
			tw.setPadding(10, 5, 10, 5);
	
			for(int i = 0; i < statements.size(); i++) {
				Statement s = statements.get(i);
	
				// выписка
				TableRow tr = new TableRow(act);
				tr.setPadding(0, 5, 0, 5);
	
				// вставляем картинку
				ImageView icon = new ImageView(act);
				icon.setPadding(0, 0, 10, 0);
				int iconId = 0;
				if (s.getImg()!=null && s.getImg().length() > 0) {
					// The icon name is the img value up to ".png", trimmed and lower-cased, so "
					// Shop.png" gives "shop". A text containing ЗАРПЛАТА always uses "zarplata".
					String fileName = s.getImg().substring(0, s.getImg().indexOf(".png")).trim().toLowerCase();
					if (s.getText().contains("ЗАРПЛАТА")) fileName = "zarplata";
					// Looked up in package ua.renlalix.ap24old, not this module's R. A missing
					// name returns 0, and the card icon below is used instead.
					iconId = act.getResources().getIdentifier("stmt_" + fileName, "drawable", "ua.renlalix.ap24old");
				}
				if(iconId == 0) iconId = R.drawable.card;
				icon.setImageResource(iconId);
				tr.addView(icon);
	
				// отображаем текст транзакции
				TextView tv3 = new TextView(act);
				tv3.setText(s.getText());
				tr.addView(tv3);
	
				LinearLayout ll = new LinearLayout(act);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.RIGHT);
	
				// отображаем сумму операции
				TextView tv1 = new TextView(act);
				tv1.setGravity(Gravity.RIGHT);
				// amt must parse as a double. A positive amount is shown green, and zero or
				// negative red, so "-25.00" is red.
				if (Double.parseDouble(s.getAmt()) > 0d) tv1.setTextColor(Color.parseColor("#78c10c"));
				else tv1.setTextColor(Color.parseColor("#e55050"));
				tv1.setText(s.getAmt() + " " + s.getCcy());
				tv1.setTypeface(Typeface.DEFAULT_BOLD);
				ll.addView(tv1);
	
				// отображаем дату
				TextView tvd = new TextView(act);
				tvd.setText(s.getDate());
				tvd.setTextSize(10);
				tvd.setGravity(Gravity.RIGHT);
				ll.addView(tvd);
				
				tr.addView(ll);
				
				tw.addView(tr, TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
				// Each row is followed by a separator line from UIFactory.
				tw.addView(UIFactory.createImgLine(act));
			}

			all.addView(tw, TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		} else {
			// With no statements a centred message replaces the table, and the earlier-week button
			// below is still added.
			TextView tw = new TextView(act);
			tw.setGravity(Gravity.CENTER);
			tw.setText(new TransF(act).getS("No card transactions for the last week."));
			all.addView(tw, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		// кнопки для выписки
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// выписка за прошлую неделю
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Requests weeks+1 weeks ending today, so with weeks 1 the new window covers the
				// last 14 days and includes this window's rows. p, this window's parent, also
				// becomes the new window's parent.
				new AccessController(new StatementsGetter(act, card, weeks+1, p)).doOperation();
			}
		});
		button.setText(new TransF(act).getS("A week earlier"));
		buttons.addView(button);

		all.addView(buttons, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		sw.addView(all);
		rez.addView(sw);
		
		
		return rez;
	}
	
	
	/** Добавить панель с опциями
	 * */
	protected void prepareMenu(List<OptionMenuItem> menuitems){
		// The checks run in order, so getType is only called on a card that passed isValidCard and
		// isCard.
		if (isValidCard(card) && card.isCard() && !card.getType().equals("LIQPAY")) {
			menuitems.add(new OptionMenuItem() {
				@Override public int getIcon() {return R.drawable.update;}
				@Override public String getCaption(Activity act) {
					return new TransF(act).getS("Update balance");
				}
				// BalGetter gets this window as parent because its postTask casts the parent back
				// to StatementsDetailWindow to call updateBalance.
				@Override public boolean onClick(Activity act, Window currentWindow) {
					(new BalGetter(act, StatementsDetailWindow.this, true, card)).execute();
					return true;
				}
			});		  
			menuitems.add(new OptionMenuItem() {
				@Override public boolean onClick(Activity act, Window currentWindow) {
					// Export runs only when statements are present. sdw is set in constructUI, so
					// it refers to this window once the UI has been built.
					if(statements.size() > 0){
						PublishStatementsToGoogle psg=new  PublishStatementsToGoogle(act, card,statements); 
						psg.publish(sdw);
					}else {
						Toast.makeText(act, new TransF(act).getS("Unable to export. Statements are empty"),Toast.LENGTH_LONG).show();
					}
					return true;
				}
				@Override public int getIcon() {return R.drawable.google_export;}			
				@Override public String getCaption(Activity act) {return new TransF(act).getS("Export to the Google");}
			});
		}
		
	}
	/**
	 * Called from BalGetter.postTask. Without an error the new amount is shown in green; with
	 * pinChange the old amount stays on screen and turns red.
	 */
	public void updateBalance(Card card,boolean pinChange){
		if(!pinChange){
			tAvail.setTextColor(Color.parseColor("#78c10c"));
			tAvail.setText(card.getAmt());	
		}else{
			tAvail.setTextColor(Color.parseColor("#e55050"));
		}

	}
}

/*
 * Dialog that lets the user pick a bank from a list of bank names. Each bank is shown as a row
 * with its icon and its localised name. The constructor turns the names into Bank values once and
 * hands them to the inner ArrayAdapter. The caller learns the choice through
 * setOnItemClickListener and can hook the back key through setOnBackPressed.
 */
package ua.renlalix.iapi.ui.comps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.R;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;

public class BankChoiseDialog extends Dialog {

    private final Activity act;

    private ListView listView;

    /**
     * Optional action run on back, before the dialog's default back handling; null means none.
     */
    private Runnable backpress;

    public BankChoiseDialog(Activity act, List<String> banks) {
        super(act);
        this.act = act;
        setTitle(new TransF(act).getS("Choose your bank"));

        listView = new ListView(act);
        setContentView(listView);

        listView.setAdapter(new ListViewAdapter(act, getBanks(banks)));
    }

    /**
     * Each name must match a Bank constant exactly: Bank.valueOf throws IllegalArgumentException
     * for an unknown name and NullPointerException for null, so the constructor fails instead of
     * skipping that name. An empty list gives an empty dialog.
     */
    private List<Bank> getBanks(List<String> names) {
        List<Bank> banks = new ArrayList<Bank>();
        for (String name : names){
            banks.add(Bank.valueOf(name));
        }
        return banks;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        listView.setOnItemClickListener(listener);
    }


    public void setOnBackPressed(Runnable runnable){
        this.backpress = runnable;
    }

    @Override
    public void onBackPressed() {
        // The custom action runs first, and then the default handling still runs, which cancels
        // the dialog when it is cancelable.
        if(backpress != null){
            backpress.run();
        }
        super.onBackPressed();
    }

    /**
	 * Адаптер списка
	 */
	private class ListViewAdapter extends ArrayAdapter<Bank> {

		/**
		 * Kept next to the superclass's list so that count, item and view lookups all read this
		 * same list.
		 */
		private List<Bank> banks;

		public ListViewAdapter(Context context, List<Bank> banks) {
			super(context, R.layout.login_spinner_row, banks);
            this.banks = banks;
		}

		public int getCount() {
			return this.banks.size();
		}

		public Bank getItem(int position) {
			return this.banks.get(position);
		}

		/**
		 * The row position also serves as the id, so ids run from 0 to size-1.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Bank bank = this.banks.get(position);
			LayoutInflater inflater = act.getLayoutInflater();
			// A new row is inflated on every call and convertView is not used, so rows are never
			// recycled.
			View row = inflater.inflate(R.layout.login_spinner_row, parent, false);
			ImageView icon = (ImageView) row.findViewById(R.id.image);
			TextView bankName = (TextView) row.findViewById(R.id.bank_name);

			icon.setImageResource(bank.getImageResource());
			icon.setPadding(10, 10, 10, 10);

			bankName.setText(bank.getBankName(act));
			bankName.setPadding(10, 10, 10, 10);
			bankName.setGravity(Gravity.CENTER_VERTICAL);

			row.setBackgroundDrawable(createRowStateDrawable());
			return row;
		}

		/**
		 * Rows show the given colour while pressed and are transparent otherwise; the second state
		 * matches any row that is not pressed.
		 */
		protected StateListDrawable createRowStateDrawable() {
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(Color.parseColor("#78c10c")));
			stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, new ColorDrawable(Color.TRANSPARENT));

			return stateListDrawable;
		}
	}




}

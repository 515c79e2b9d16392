/*
 * Maps each enum constant to a drawable resource and to a display name; both methods switch on
 * this, and return -1 or an empty string only for a constant with no case.
 */
package ua.renlalix.iapi.model;

import android.app.Activity;

import ua.renlalix.iapi.R;
import ua.renlalix.iapi.texts.TransF;

public enum Bank {
	PB,
	MO,
	GE,
	LV,
	ABANK;

	public int getImageResource(){
		switch (this) {
		case PB:
			return R.drawable.ukraine_sp;
		case MO:
			return R.drawable.russia_sp;
		case GE:
			return R.drawable.georgia_sp;
		case LV:
			return R.drawable.latvia_sp;
		case ABANK:
			return R.drawable.abank_sp;
		}
		return -1;
	}

	/**
	 * Each call builds a new TransF on the given activity and returns its getS lookup of a fixed
	 * key chosen per constant.
	 */
	public String getBankName(Activity act){
		switch (this) {
		case PB:
			return new TransF(act).getS("PrivatBank");
		case MO:
			return new TransF(act).getS("MoscompivatBank");
		case GE:
			return new TransF(act).getS("TaoBank");
		case LV:
			return new TransF(act).getS("Paritate Banka");
		case ABANK:
			return new TransF(act).getS("A-Bank");
		}
		return "";
	}
}

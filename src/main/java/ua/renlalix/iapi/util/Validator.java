/*
 * Checks the text of Android input fields and, when a check fails, shows an alert dialog whose
 * title and wording come through TransF. The field-pair validators take params as alternating
 * label TextView and EditText, and stop at the first pair that fails. They store that field in the
 * static par and show a dialog whose OK button moves focus to it. Every call to getErrorDialog is
 * preceded by setting par, because its OK handler reads par only when clicked. quote and quoteDesc
 * filter a string down to letters, digits and a fixed set of punctuation.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.renlalix.iapi.texts.TransF;

public class Validator {
    /**
     * Field that failed the most recent check. Every focusing OK handler reads it at click time,
     * so if another check runs before the user presses OK, focus goes to the field stored last.
     * Each handler casts it to EditText, except validateEditField's, which casts to TextView.
     */
    private static Object par;

    /**
     * Returns true only if every EditText in params has text. The first empty one gets a dialog
     * naming its label and ends the loop with false. Fewer than two params leaves the loop unrun
     * and returns false, and a trailing unpaired element is ignored.
     */
    public static boolean validateEmptyField(Activity act, Object... params) {
        boolean rez = false;
        // Starting at 1 and stepping by 2 reads pairs: params[i-1] is the label and params[i] the
        // field, so {label0, edit0, label1, edit1} is checked as two pairs.
        for (int i = 1; i < params.length; i += 2) {
            final EditText eparam = (EditText) params[i];
            final View tparam = (TextView) params[i - 1];

            String text = eparam.getText().toString();
            // For a field tagged "amount", zeros are removed before the emptiness check, so "000"
            // counts as empty, while "100" becomes "1" and passes.
            if (eparam.getTag() != null && eparam.getTag().equals("amount"))
                text = text.replace("0", "");

            if (text.length() != 0) {
                // rez is overwritten on each pair, so after a full loop it holds the last pair's
                // result, which is true because any failure breaks out first.
                rez = true;
                continue;
            } else {
                rez = false;
                par = eparam;
                // Only ": " is removed, so a label "Name: " is shown as Name while "Name:" keeps
                // its colon.
                String fieldName = (((TextView) tparam).getText().toString().replace(": ", ""));

                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setTitle(new TransF(act).getS("Error"));
                alertDialog.setMessage(new TransF(act).getS("Fill in the ") + "\"" + fieldName + "\"");

                // The listener runs after this method has returned, and it reads par rather than
                // the local eparam.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EditText epar = (EditText) par;
                        epar.requestFocus();
                    }
                });
                alertDialog.show();
                break;
            }
        }
        return rez;
    }

    /**
     * Same early-stop rule as validateEmptyField, but every element of params is a field to check
     * (a TextView or a subclass such as EditText). There are no labels and no zero stripping, and
     * the caller's mess is shown unchanged. No params returns false.
     */
    public static boolean validateEditField(Activity act, String mess, Object... params) {
        boolean rez = false;
        for (int i = 0; i < params.length; i++) {
            final TextView eparam = (TextView) params[i];
            if (!eparam.getText().toString().equals("")) {
                rez = true;
                continue;
            } else {
                rez = false;
                // par holds a TextView here, and the handler below casts it to TextView, so it
                // does not need the field to be an EditText.
                par = eparam;

                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setTitle(new TransF(act).getS("Error"));
                alertDialog.setMessage(mess);

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TextView epar = (TextView) par;
                        epar.requestFocus();
                    }
                });
                alertDialog.show();
                break;
            }
        }
        return rez;
    }

    /**
     * Doubles every second digit counted from the right, starting left of the last, subtracting 9 from doubles
     * above 9, e.g. 7 gives 14 and then 5. "4111111111111111" sums to 8 + 7*2 + 8*1 = 30 and
     * passes. Empty text fails. Characters are not checked to be digits, so
     * whatever Character.getNumericValue returns for them is added.
     */
    public static boolean validateCard(Activity act, EditText cardNum) {
        // par is set before the checksum so that getErrorDialog, called on failure, has this field
        // to focus.
        par = cardNum;

        char[] cardArr = cardNum.getText().toString().toCharArray();
        int sum = 0;
        int p = 0;

        for (int i = 0; i < cardArr.length; i++) { //calculating checksum
            char symb = cardArr[i];
            p = Character.getNumericValue(symb);
            // An even value of (length - i) picks every other position, ending one left of the
            // last digit. For 16 digits that is i = 0, 2, ... 14; for 15 digits it is i = 1, 3,
            // ... 13.
            if ((cardArr.length - i) % 2 == 0) { // there each 2 place is multiplied by 2
                p = p * 2;
                if (p > 9) { // if result > 9 then it should be -9
                    p = p - 9;
                }
            }
            sum += p;
        }
        boolean res;
        if (cardArr.length > 0 && sum % 10 == 0) { //if checksum % 10 == 0, that card number is right.
            res = true;
        } else {
            getErrorDialog(act, new TransF(act).getS("Wrong card number"));
            res = false;
        }
        return res;
    }

    /**
     * Same dialog as getErrorDialog, but OK does nothing, so it needs no field in par.
     * validateTextPhone uses it for a phone number given as plain text.
     */
    public static void getErrorDialogText(Activity act, String mess) {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setTitle(new TransF(act).getS("Error"));
        alertDialog.setMessage(mess);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Shows mess under a translated "Error" title. OK casts par to EditText and requests focus, so
     * par must hold an EditText when the user presses OK, or the cast or the call throws.
     */
    public static void getErrorDialog(Activity act, String mess) {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setTitle(new TransF(act).getS("Error"));
        alertDialog.setMessage(mess);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EditText epar = (EditText) par;
                epar.requestFocus();
            }
        });
        alertDialog.show();
    }

    public static boolean validateEmail(Activity act, EditText etmail) {
        // par is set before matching so the error dialog can focus this field.
        par = etmail;

        String mail = etmail.getText().toString();
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        // The pattern is compiled anew on every call.
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(mail);
        boolean result = matcher.matches();
        if (!result) {
            getErrorDialog(act, new TransF(act).getS("Wrong e-mail"));
        }
        return result;
    }

    public static boolean validatePhone(Activity act, EditText phone) {
        String phoneNum = phone.getText().toString();

        boolean result = false;
        // Only a leading + and a length of at least 5 are required, and other characters are not
        // checked. So "+1234" passes, while "+123" and "1234567" fail.
        if (phoneNum.startsWith("+") && phoneNum.length() >= 5) {
            result = true;
        } else {
            // par is set only on failure, just before the dialog that focuses it.
            par = phone;
            getErrorDialog(act, new TransF(act).getS("Wrong phone number"));
        }
        return result;
    }

    /**
     * Same rule as validatePhone, applied to a plain string. The failure dialog does not touch par
     * or focus.
     */
    public static boolean validateTextPhone(Activity act, String phoneNum) {
        boolean result = false;
        if (phoneNum.startsWith("+") && phoneNum.length() >= 5) {
            result = true;
        } else {
            getErrorDialogText(act, new TransF(act).getS("Wrong phone number"));
        }
        return result;
    }

    /**
     * Checks the card string, or the field text when card is empty. A dialog appears only in the
     * field case, so text passed in directly fails silently.
     */
    public static boolean validateCard(Activity act, EditText cardNum, String card) {
        char[] cardArr;
        if (card.equals("")) {
            cardArr = cardNum.getText().toString().toCharArray();
        } else {
            cardArr = card.toCharArray();
        }

        int sum = 0;

        boolean res;
        // Odd lengths return false at once, with no dialog even when the text came from the field.
        if (cardArr.length % 2 != 0) {
            res = false;
        } else {
            for (int i = 0; i < cardArr.length; i++) {
                char symb = cardArr[i];
                int p = Character.getNumericValue(symb);
                // Doubling even indices from the left matches every second digit from the right,
                // starting left of the last, because the length is even. "4111111111111111"
                // doubles i = 0, 2, ... 14 to give 8 + 7*2 + 8*1 = 30 and passes. Empty input has
                // length 0, sums to 0 and returns true.
                if (i % 2 == 0) { // there each 2 place is multiplied by 2
                    p = p * 2;
                    if (p > 9) { // if result > 9 then it should be -9
                        p = p - 9;
                    }
                }
                sum += p;
            }
            if (sum % 10 == 0) { //if checksum % 10 == 0, that card number is right.
                res = true;
            } else {
                // Checksum failures show a dialog only for field input, and par is set just before
                // it.
                if (card.equals("")) {
                    par = cardNum;

                    getErrorDialog(act, new TransF(act).getS("Wrong card number"));
                }
                res = false;
            }
        }
        return res;
    }

    /**
     * Checks month and year as two two-digit numbers. Field texts are read only when both strings
     * are empty; otherwise the strings are used and no check shows a dialog. Every failure returns
     * false at once, and any dialog focuses emonth, even for a year error.
     */
    public static boolean validateDate(Activity act, EditText emonth, EditText eyear, String smonth, String syear) {
        boolean res = false;
        String month, year;
        boolean isField = false;

        // If only one of smonth and syear is empty, the strings are still used, and the empty one
        // fails the length check below without a dialog.
        if (smonth.equals("") && syear.equals("")) {
            month = emonth.getText().toString();
            year = eyear.getText().toString();

            isField = true;
        } else {
            month = smonth;
            year = syear;
        }
        // Both parts must be exactly two characters, so "7" or "2025" fails here.
        if (month.length() != 2 || year.length() != 2) {
            if (isField) {
                par = emonth;
                getErrorDialog(act, new TransF(act).getS("Wrong expiration date"));
            }
            return res;
        }

        // The digit loops run before parseInt so that two-character text such as "+1" or "-1",
        // which parseInt would accept, is rejected instead.
        for (int i = 0; i < month.length(); i++) {
            if (!Character.isDigit(month.charAt(i))) {
                if (isField) {
                    par = emonth;
                    getErrorDialog(act, new TransF(act).getS("Wrong expiration date"));
                }
                return res;
            }
        }

        for (int i = 0; i < year.length(); i++) {
            if (!Character.isDigit(year.charAt(i))) {
                if (isField) {
                    par = emonth;
                    getErrorDialog(act, new TransF(act).getS("Wrong expiration date"));
                }
                return res;
            }
        }

        // The month must be "01" through "12". The year must be above
        // zero, so "00" fails. Nothing is compared with the current date.
        if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
            if (isField) {
                par = emonth;
                getErrorDialog(act, new TransF(act).getS("Wrong expiration date"));
            }
            return res;
        }
        if (Integer.parseInt(year) <= 0) {
            if (isField) {
                par = emonth;
                getErrorDialog(act, new TransF(act).getS("Wrong expiration date"));
            }
            return res;
        }
        res = true;
        return res;
    }

    /**
     * The value passed as min is used as the upper limit. The message names the currency as
     * "hryvnia". Empty text passes. Non-numeric text makes Double.valueOf throw NumberFormatException,
     * which is not caught here.
     */
    public static boolean validateMaxValueField(Activity act, Object[] params, double min) {
        // No params leaves rez false. Otherwise each field passes if its text is empty (after zero
        // stripping for "amount") or its value is at most min.
        boolean rez = false;

        for (int i = 1; i < params.length; i += 2) {
            final EditText eparam = (EditText) params[i];
            final View tparam = (TextView) params[i - 1];
            String text = eparam.getText().toString();
            // With the "amount" tag zeros are stripped, so an amount of only zeros counts as empty
            // and passes. The full text is parsed for the comparison.
            if (eparam.getTag() != null && eparam.getTag().equals("amount"))
                text = text.replace("0", "");
            // The && short-circuits, so an empty field never reaches Double.valueOf. Otherwise the
            // whole field text is compared, so "1500" against 1000 fails and shows the dialog.
            if (text.length() != 0 && Double.valueOf(eparam.getText().toString()) > min) {
                rez = false;
                par = eparam;
                String fieldName = (((TextView) tparam).getText().toString().replace(": ", ""));

                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setTitle(new TransF(act).getS("Error"));
                StringBuilder sbMsg = new StringBuilder();

                sbMsg.append(new TransF(act).getS("Field"));
                sbMsg.append(" \"");
                sbMsg.append(fieldName.replace(":", ""));
                sbMsg.append("\" ");
                sbMsg.append(new TransF(act).getS("can not be more then"));
                // min is appended as a double, so 1000 reads "1000.0" in the message.
                sbMsg.append(" ").append(min);
                sbMsg.append(" ");
                sbMsg.append(" ").append(new TransF(act).getS("hryvnia"));

                alertDialog.setMessage(sbMsg);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EditText epar = (EditText) par;
                        epar.requestFocus();
                    }
                });
                alertDialog.show();
                break;
            } else {
                rez = true;
            }
        }
        return rez;
    }

    /**
     * Text that does not parse is caught and logged, and false is returned without a dialog.
     */
    public static boolean validateMinValueField(Activity act, Object[] params, double min, String currency) {
        // Returns false with no params. Otherwise it returns true only if every field parses to a
        // value of at least min, and it stops at the first that does not.
        boolean rez = false;
        for (int i = 1; i < params.length; i += 2) {
            final EditText eparam = (EditText) params[i];
            final View tparam = (TextView) params[i - 1];
            String text = eparam.getText().toString();
            if (eparam.getTag() != null && eparam.getTag().equals("amount"))
                text = text.replace("0", "");
            try {
                // The full field text is parsed, not the zero-stripped text, so an empty field
                // throws inside Double.valueOf and lands in the catch below without a dialog.
                if ((Double.valueOf(eparam.getText().toString()) < min)) {
                    rez = false;
                    par = eparam;
                    String fieldName = (((TextView) tparam).getText().toString().replace(": ", ""));

                    AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                    alertDialog.setTitle(new TransF(act).getS("Error"));
                    StringBuilder sbMsg = new StringBuilder();

                    sbMsg.append(new TransF(act).getS("Field"));
                    sbMsg.append(" \"");
                    sbMsg.append(fieldName.replace(":", ""));
                    sbMsg.append("\" ");
                    sbMsg.append(new TransF(act).getS("can not be less then"));
                    // min prints as a double, so 10 becomes "10.0", followed by the caller's
                    // currency text.
                    sbMsg.append(" ").append(min);
                    sbMsg.append(" ");
                    sbMsg.append(" ").append(currency);

                    alertDialog.setMessage(sbMsg);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            EditText epar = (EditText) par;
                            epar.requestFocus();
                        }
                    });
                    alertDialog.show();
                    break;
                } else {
                    rez = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception inside the try ends the loop with false, not only a failed parse.
                rez = false;
                break;
            }
        }
        return rez;
    }

    /**
     * Requires each field to have at least min characters, and stops with a dialog at the first
     * short one. With no params it returns false, and a min of 0 makes every field pass.
     */
    public static boolean validateMinLengthField(Activity act, Object[] params, int min) {
        boolean rez = false;
        for (int i = 1; i < params.length; i += 2) {
            final EditText eparam = (EditText) params[i];
            final View tparam = (TextView) params[i - 1];
            String text = eparam.getText().toString();
            // For "amount" fields zeros are not counted, so "1000" is one character long and fails
            // a minimum of 2.
            if (eparam.getTag() != null && eparam.getTag().equals("amount"))
                text = text.replace("0", "");
            if (text.length() >= min) {
                rez = true;
                continue;
            } else {
                rez = false;
                par = eparam;
                String fieldName = (((TextView) tparam).getText().toString().replace(": ", ""));

                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setTitle(new TransF(act).getS("Error"));
                StringBuilder sbMsg = new StringBuilder();

                sbMsg.append(new TransF(act).getS("Field"));
                sbMsg.append(" \"");
                sbMsg.append(fieldName.replace(":", ""));
                sbMsg.append("\" ");
                sbMsg.append(new TransF(act).getS("can not be less then"));
                sbMsg.append(" ").append(min);
                sbMsg.append(" ");
                sbMsg.append(new TransF(act).getS("signs"));

                alertDialog.setMessage(sbMsg);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EditText epar = (EditText) par;
                        epar.requestFocus();
                    }
                });
                alertDialog.show();
                break;
            }
        }
        return rez;
    }

    /**
     * Keeps letters, digits, space, newline, carriage return and a fixed set of punctuation, and
     * drops every other character. So "a<b>&c\"1" becomes "abc1", and "~" is dropped.
     */
    public static String quote(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Each char is handled as a one-character string, so a surrogate pair is split and
            // each half is dropped. This removes characters outside the Basic Multilingual Plane,
            // such as emoji.
            String t = s.substring(i, i + 1);
            // A one-character string's hashCode equals its char value, so this tests that char
            // with Character.isLetter.
            if (Character.isLetter(t.hashCode())) {
                sb.append(t);
            } else {
                if (t.equals(".") || t.equals(",") || t.equals(":")) {
                    sb.append(t);
                } else if (t.equals("(") || t.equals(")") || t.equals("+")) {
                    sb.append(t);
                } else if (t.equals("-") || t.equals("/") || t.equals("*") || t.equals("=")) {
                    sb.append(t);
                } else if (t.equals("!") || t.equals("\u2116") || t.equals("@") || t.equals("%") || t.equals(";") || t.equals("?")) {
                    sb.append(t);
                } else if (t.equals("_") || t.equals("#") || t.equals("\n") || t.equals("\r") || t.equals(" ") || t.equals("'")) {
                    sb.append(t);
                } else {
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        Integer.parseInt(t);
                        sb.append(t);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same filter as quote, except that "~" is also kept.
     */
    public static String quoteDesc(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            String t = s.substring(i, i + 1);
            // A one-character string's hashCode equals its char value, so letters are detected per
            // char as in quote.
            if (Character.isLetter(t.hashCode())) {
                sb.append(t);
            } else {
                if (t.equals(".") || t.equals(",") || t.equals(":")) {
                    sb.append(t);
                } else if (t.equals("(") || t.equals(")") || t.equals("+")) {
                    sb.append(t);
                } else if (t.equals("-") || t.equals("/") || t.equals("*") || t.equals("=")) {
                    sb.append(t);
                } else if (t.equals("!") || t.equals("\u2116") || t.equals("~") || t.equals("@") || t.equals("%") || t.equals(";") || t.equals("?")) {
                    sb.append(t);
                } else if (t.equals("_") || t.equals("#") || t.equals("\n") || t.equals("\r") || t.equals(" ") || t.equals("'")) {
                    sb.append(t);
                } else {
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        Integer.parseInt(t);
                        sb.append(t);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }
        return sb.toString();
    }


    /**
     * Requires each field to have at most max characters, and stops with a dialog at the first
     * longer one. No params returns false.
     */
    public static boolean validateMaxLengthField(Activity act, Object[] params, int max) {
        boolean rez = false;
        for (int i = 1; i < params.length; i += 2) {
            final EditText eparam = (EditText) params[i];
            final View tparam = (TextView) params[i - 1];
            String text = eparam.getText().toString();
            // Zeros in "amount" fields are not counted, so "100000" has length 1 and passes a
            // maximum of 3.
            if (eparam.getTag() != null && eparam.getTag().equals("amount"))
                text = text.replace("0", "");
            if (text.length() <= max) {
                rez = true;
                continue;
            } else {
                rez = false;
                par = eparam;
                String fieldName = (((TextView) tparam).getText().toString().replace(": ", ""));

                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setTitle(new TransF(act).getS("Error"));
                StringBuilder sbMsg = new StringBuilder();

                sbMsg.append(new TransF(act).getS("Field"));
                sbMsg.append(" \"");
                sbMsg.append(fieldName.replace(":", ""));
                sbMsg.append("\" ");
                sbMsg.append(new TransF(act).getS("can not be more then"));
                sbMsg.append(" ").append(max);
                sbMsg.append(" ");
                sbMsg.append(new TransF(act).getS("signs"));

                alertDialog.setMessage(sbMsg);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EditText epar = (EditText) par;
                        epar.requestFocus();
                    }
                });
                alertDialog.show();
                break;
            }
        }
        return rez;
    }
}

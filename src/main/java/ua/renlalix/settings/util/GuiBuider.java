/*
 * Turns a gui description string of parts such as text:id:label; or
 * select:id:label:val=name,val=name; into a list of UIComponent records and then into Android
 * views. The constructor splits the string on ';' into guiAll and calls getUI, which rebuilds
 * guiComponents from every part collected so far. drawUI then stacks one labelled EditText or
 * Spinner per text or select component, tagging each input with the component id. After the user
 * fills the form, getUiValByType reads one input back as a string, and a failed text check clears
 * the static isCorrectValues flag. The Activity is held in a static field, so the static reader
 * relies on a builder having been constructed first.
 */
package ua.renlalix.settings.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.settings.model.Option;
import ua.renlalix.settings.model.UIComponent;

/**
 * СОЗДАЕТ ИНТЕРФЕЙС для настройки опций платежа
 * Класс имеет входные параметры activity и guiOptions - UI описание
 * И выходной параметр - интерфейс в виде View
 */

public class GuiBuider {
    private String guiOptions; // часть параметров, относящихся к gui
    /**
     * Static, so each new builder replaces the Activity for all instances and for the static
     * getUiValByType, which needs it for validation and translation.
     */
    private static Activity act;
    /**
     * Loop flag for the constructor; it becomes true once no ';' remains in the text left to
     * split.
     */
    private boolean parsing;
    /**
     * Each entry keeps its trailing ';', which getUI later strips or replaces depending on the
     * type.
     */
    private List<String> guiAll; // список разбитых по ; полей
    private List<UIComponent> guiComponents = new ArrayList<UIComponent>(); // список разобранных полей

    /**
     * Shared by all builders; only getUiValByType writes false and only setCorrectValues can set
     * it back, so a caller resets it to true before reading a form.
     */
    private static boolean isCorrectValues; //  введены ли корректные значения

    //// Входные параметры в конструктор класса:
    // guiOptions String всей части сервисного поля, относящейся к gui
    // части вида type:id:label; или select:id:label:val=name,val=name;
    ////
    public GuiBuider(String guiOptions, Activity act) {
        // The field is set before the loop, so it keeps the whole string; the loop below shortens
        // only the parameter.
        setGuiOptions(guiOptions); // store whole gui options string
        this.act = act;
        parsing = false;
        guiAll = new ArrayList<String>();

        // Each pass cuts one part with its ';'. For example, "text:a:b;select:c:d:1=x;" yields
        // "text:a:b;" and then "select:c:d:1=x;". Text after the last ';' is dropped, and with no
        // ';' at all guiComponents stays empty.
        while (parsing == false) {
            if (guiOptions.indexOf(";") >= 0) {
                String guiPart = guiOptions.substring(0, guiOptions.indexOf(";") + 1);
                    guiAll.add(guiPart);
                    Log.v("gui parts", guiPart);
                    guiOptions = guiOptions.substring(guiOptions.indexOf(";") + 1, guiOptions.length());
                // getUI runs on every pass and rebuilds guiComponents from all parts found so far,
                // so the list is complete only after the last pass; for n parts it runs n times.
                getUI();
            } else parsing = true;
        } /// spliting gui fields
    }

    /**
     * построение GUI-компонентов из разбитых полей
     */
    public void getUI() {
        // сформировать массив из строк компонентов
        guiComponents = new ArrayList<UIComponent>();
        String guiPartDecomposed[] = null;
        Iterator<String> guiIt = guiAll.iterator();
        while (guiIt.hasNext()) {// for all components
            String guiPart = guiIt.next();
            // A part whose type is neither text nor select is still added, with only the
            // component's default fields.
            UIComponent component = new UIComponent(); // build UIComponent from single String
            // Every part needs at least three ':' fields with a non-empty label, because the label
            // step below reads index 2 and its first character for any type.
            guiPartDecomposed = guiPart.split(":");
                // capitalize label
                String firstSmb = guiPartDecomposed[2].substring(0, 1);
                String otherSmb = guiPartDecomposed[2].substring(1, guiPartDecomposed[2].length());
                // Only the first character changes, so 'card;' becomes 'Card;'.
                guiPartDecomposed[2] = firstSmb.toUpperCase() + otherSmb;
            if (guiPartDecomposed[0].equals("text")) {
                component.setUi_type("text");
                component.setUi_id(guiPartDecomposed[1]);
                // In a text part the label is the last field and still ends with ';', so the last
                // character is cut before translation: 'text:a:b;' gives the translation of 'B'
                // plus ':'. A text part with a fourth field would lose a real letter instead.
                component.setUi_label(new TransF(act).getS(guiPartDecomposed[2].substring(0, guiPartDecomposed[2].length() - 1)) + ":");
            } // text
            if (guiPartDecomposed[0].equals("select")) {
                component.setUi_type("select");
                component.setUi_id(guiPartDecomposed[1]);
                // Here the ';' sits in the options field, so the label is translated as it stands.
                component.setUi_label(new TransF(act).getS(guiPartDecomposed[2])+":");
                List<Option> options = new ArrayList<Option>();
                // Options are split by ',' and then by '=', and each must contain '=' since the
                // name is read from index 1. For 'select:c:d:1=x,2=y;' the options are (1, x) and
                // (2, 'y '), because the final ';' becomes a space in the last name.
                String guiSelectDecomposed[] = guiPartDecomposed[3].split(",");
                for (int i=0;i<guiSelectDecomposed.length;i++) {
                    Option option = new Option();
                    String optionValName[] = guiSelectDecomposed[i].split("=");
                    option.setOption_val(optionValName[0]);
                    option.setOption_name(optionValName[1].replace(';', ' '));
                    options.add(option);
                    Log.v("option = ", option.getOption_name());
                }
                component.setUi_options(options);
            } // select
            guiComponents.add(component);
        } // for all components
        // сформировали массив компонентов GUI
    }

    /**
     * отрисовка списка GUI-компонентов
     * @return LinearLayout с элементами GUI-компонентов
     */
    public View drawUI() {
        // Children are added in guiComponents order, one vertical block per shown component.
        LinearLayout rez = new LinearLayout(act);
        // Lets the container itself take focus in touch mode.
        rez.setFocusableInTouchMode(true);
        rez.setOrientation(LinearLayout.VERTICAL);
        Iterator<UIComponent> guiIt = guiComponents.iterator();
        while (guiIt.hasNext()) {
            UIComponent component = guiIt.next();
            // Types other than text and select add nothing to the layout.
            if (component.getUi_type() != null) {
                if (component.getUi_type().equals("text")) {
                    rez.addView(addEditText(component.getUi_id(), component.getUi_label()));
                }
                if (component.getUi_type().equals("select")) {
                    rez.addView(addSpinnerElement(component.getUi_id(), component.getUi_label(), component.getUi_options()));
                }
                if (component.getUi_type().equals("const"))
                    ; // const-компоненты не отображаются
            }
        }
        return rez;
    }


    /**
     * Получить список GUI-компонентов
     */
    public List<UIComponent> getGuiComponents() {
        // Returns the live list itself; getUI replaces it with a new list on each run.
        return guiComponents;
    }
    /**
     * Установить список GUI-компонентов
     */
    public void setGuiComponents(List<UIComponent> guiComponents) {
        // Replaces the list that drawUI renders and that callers read back; a later getUI call
        // would overwrite it.
        this.guiComponents = guiComponents;
    }

    /**
     * Добавление блока EditText
     * @param id   тег поля ввода
     * @param name название OPTION
     * @return     block LinearLayout с EditText
     */
    private View addEditText(String id, String name){
        // Returns a vertical block with a bold white label above an empty single-line EditText;
        // only the EditText carries the id tag, so a lookup by tag finds the input, not the block.
        LinearLayout rezIN = new LinearLayout(act);
        rezIN.setPadding(5,0,5,0);
        rezIN.setOrientation(LinearLayout.VERTICAL);
        TextView tCatText = new TextView(act);
        tCatText.setText(name);
        tCatText.setTextColor(Color.WHITE);
        tCatText.setPadding(5,5,5,5);
        tCatText.setTextSize(16);
        tCatText.setFocusable(false);
        tCatText.setGravity(8);
        tCatText.setTypeface(Typeface.DEFAULT_BOLD);
        rezIN.addView(tCatText); // заголовок опции
        EditText tOptionEdit = new EditText(act);
        tOptionEdit.setText("");
        tOptionEdit.setSingleLine(true);
        tOptionEdit.setTag(id);
        tOptionEdit.setGravity(Gravity.LEFT);
        rezIN.addView(tOptionEdit); // значение опции
        return rezIN;
    }
    private View addSpinnerElement(String id, String name, List<Option> options) {
        LinearLayout rezIN = new LinearLayout(act); // layout для одного выбора
        rezIN.setPadding(5,0,5,0);
        rezIN.setOrientation(LinearLayout.VERTICAL);
        TextView tCatText = new TextView(act);
        tCatText.setText(name);
        tCatText.setTextColor(Color.WHITE);
        tCatText.setPadding(5,5,5,10);
        tCatText.setTextSize(16);
        tCatText.setFocusable(false);
        tCatText.setGravity(Gravity.LEFT);
        tCatText.setTypeface(Typeface.DEFAULT_BOLD);
        rezIN.addView(tCatText); // заголовок опции
        Spinner spOptionsSelector = new Spinner(act);
        Log.v("Opsize = ", Integer.toString(options.size()));
        // ArrayAdapter shows each Option through its toString, and adapter positions equal list
        // indexes, which getUiValByType uses to map the selected row back to an option value.
        ArrayAdapter aOptions = new ArrayAdapter(act, android.R.layout.simple_spinner_item, options.toArray());
        aOptions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spOptionsSelector.setAdapter(aOptions);
        spOptionsSelector.setFocusable(true);
        spOptionsSelector.setPrompt(name);
        spOptionsSelector.setTag(id);
        // The listener does nothing; the choice is read later by position in getUiValByType.
        spOptionsSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int indx, long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        rezIN.addView(spOptionsSelector); // выбор опции
        return rezIN;
    }

    /**
     * TOOL: ввод суммы платежа и выбор карты
     * @return TableLayout с суммой и выбором карты
     */
    private View paySummLayout(){
        // Builds a table: one row with a bold translated 'Sum' label, an empty text cell and a
        // numeric field tagged 'sum', then an empty green note, a translated 'From card' label and
        // a card spinner tagged 'card'.
        TableLayout tl2 = new TableLayout(act);
        tl2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        tl2.setFocusable(false);
        // data
        tl2.setColumnStretchable(2, true);
        tl2.setColumnShrinkable(2, false);
        tl2.setPadding(5, 0, 5, 0);
        TableRow tr2 = new TableRow(act);
        tr2.setFocusable(false);
        tr2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        tr2.setPadding(0,10,0,0);

        TextView tSumm = new TextView(act);
        tSumm.setFocusable(false);
        tSumm.setGravity(Gravity.LEFT);
        tSumm.setTypeface(Typeface.DEFAULT_BOLD);
        tSumm.setPadding(5, 5, 5, 0);
        tSumm.setText(new TransF(act).getS("Sum") + ":");
        tr2.addView(tSumm);

        TextView tFld = new TextView(act);
        tFld.setGravity(Gravity.LEFT);
        tFld.setTypeface(Typeface.DEFAULT_BOLD);
        tFld.setPadding(5, 5, 5, 0);
        tFld.setFocusable(false);
        tFld.setText("");
        tr2.addView(tFld);

        EditText eSummaEdit = new EditText(act);
        eSummaEdit.setGravity(Gravity.FILL_HORIZONTAL);
        eSummaEdit.setSingleLine(true);
        eSummaEdit.setFocusable(true);
        eSummaEdit.setTag("sum");
        // LengthFilter caps the field at 5 characters, so with TYPE_CLASS_NUMBER the largest sum
        // that can be typed is 99999.
        int maxLength = 5;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        eSummaEdit.setFilters(FilterArray);
        eSummaEdit.setText("");
        eSummaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        eSummaEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        tr2.addView(eSummaEdit);

        tl2.addView(tr2); // поле ввода суммы

        TextView tWalletNote = new TextView(act);
        tWalletNote.setGravity(Gravity.RIGHT);
        tWalletNote.setTextColor(Color.parseColor("#78c10c"));
        tWalletNote.setTypeface(Typeface.DEFAULT_BOLD);
        tWalletNote.setTextSize(12f);
        tWalletNote.setPadding(5, 0, 5, 0);
        tl2.addView(tWalletNote);  // кошелек

        TextView tCard = new TextView(act);
        tCard.setTextSize(16f);
        tCard.setPadding(5, 10, 5, 10);
        tCard.setTypeface(Typeface.DEFAULT_BOLD);
        tCard.setGravity(Gravity.LEFT);
        tCard.setText(new TransF(act).getS("From card") + ":");
        tl2.addView(tCard);

        Spinner cardsSpinner = new Spinner(act);
        // The spinner comes from UIFactory with the translated prompt; its tag lets a caller find
        // it as 'card'.
        cardsSpinner  = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"),null, true, false, true, false, true );
        cardsSpinner.setFocusable(true);
        cardsSpinner.setTag("card");
        tl2.addView(cardsSpinner);
        return tl2;
    }


    public String getGuiOptions() {
        return guiOptions;
    }

    public void setGuiOptions(String guiOptions) {
        this.guiOptions = guiOptions;
    }

    /**
     * чтение значения заполненного GUI-элемента
     * @param component GUI-элемент
     * @param v View
     * @return значение GUI-элемента в зависимости от типа
     * если не введены корректные значения GUI-элементов, вывод об этом isCorrectValues
     */
    public static String getUiValByType(UIComponent component, View v){
        // Types other than text and select return this empty string.
        String result = "";

        /// проверка заполнения GUI-элемента type="text"
        if (component.getUi_type().equals("text")) {
            // v must be the tagged EditText or Spinner itself, not the wrapping block from drawUI,
            // or the cast fails. On a failed check only the flag is cleared; the entered text is
            // still returned.
            if (!Validator.validateEditField(act,new TransF(act).getS("Not all details was specified!"),
                    (EditText)v)) isCorrectValues = false;
            result = ((EditText)v).getText().toString();
        }  // if[1]  Editable field
        /// проверка заполнения GUI-элемента type="select"
        if (component.getUi_type().equals("select")) {
            /// валидация выбора не выполняется
            // определить, какое значение имеет данные поле
            int selectedIndex = ((Spinner)v).getSelectedItemPosition();
            result = component.getUi_options().get(selectedIndex).getOption_val();
        }  // if[2 for Selector]
        return result;
    }

    /**
     * Reads the static flag, so the result reflects checks made through any builder.
     */
    public boolean isCorrectValues() {
        return isCorrectValues;
    }

    /**
     * Writes the static flag, so setting it on one builder affects every builder and the static
     * reader.
     */
    public void setCorrectValues(boolean isCorrectValues) {
        this.isCorrectValues = isCorrectValues;
    }
}

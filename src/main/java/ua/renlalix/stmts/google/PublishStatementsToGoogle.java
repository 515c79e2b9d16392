/*
 * Publishes a card's statements to Google Sheets, writing one spreadsheet per calendar month into
 * a Drive folder. publish shows an account picker and hands the chosen name and this instance to
 * GoogleExporter. doOnClick records the account, starts the token thread doAuth, then splits
 * statementsG by month. For each month, downloadStatements waits for the token, opens or uploads
 * the monthly sheet, and calls doFilling. doFilling merges the rows already in the sheet with the
 * new statements, and uploadToGoogle writes them on background threads, throttled by the shared
 * threadNumbers counter. googleAuthHelper, account, statements and statementsList are shared
 * fields, so these calls only work in this order.
 */
package ua.renlalix.stmts.google;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ua.renlalix.iapi.google.GoogleAuthHelper;
import ua.renlalix.iapi.google.gdata.DocsClient;
import ua.renlalix.iapi.google.gdata.SpreadsheetsClient;
import ua.renlalix.iapi.google.models.Cell;
import ua.renlalix.iapi.google.models.CellEntry;
import ua.renlalix.iapi.google.models.CellsFeed;
import ua.renlalix.iapi.google.models.DocumentEntry;
import ua.renlalix.iapi.google.models.DocumentsFeed;
import ua.renlalix.iapi.google.models.FolderEntry;
import ua.renlalix.iapi.google.models.Link;
import ua.renlalix.iapi.google.models.SpreadsheetEntry;
import ua.renlalix.iapi.google.models.WorksheetEntry;
import ua.renlalix.iapi.google.models.WorksheetsFeed;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.stmts.model.Statement;
import ua.renlalix.stmts.model.StatementGeneral;
import ua.renlalix.stmts.tasks.GoogleExporter;

public class PublishStatementsToGoogle  {

    /**
     * Drive folder name, used both to list existing monthly files and to find or create the upload
     * target.
     */
    private static final String FOLDER = "privat24";
    private static final String TEMPLATE_FILE = "statement.ods";
    private static final String TEMPLATE_FILE_EXTENTION = ".ods";
    private static final String TEMPLATE_FILE_NAME = "statement";
    /**
     * One-based sheet columns for the eight statement fields, used both when reading existing rows
     * and when writing merged rows.
     */
    private static final int STATEMENTS_DATE_COL = 1;
    private static final int STATEMENTS_CARD_DATA_COL = 2;
    private static final int STATEMENTS_DETAILS_OF_PAYMENT_COL = 3;
    private static final int STATEMENTS_PAYMENT_AMOUNT_COL = 4;
    private static final int STATEMENTS_PAYMENT_CURRENCY_COL = 5;
    private static final int STATEMENTS_PAYMENT_AMOUNT_CARD_CURR_COL = 6;
    private static final int STATEMENTS_PAYMENT_CURRENCY_CARD_COL = 7;
    private static final int STATEMENTS_PAYMENT_CARD_REST_COL = 8;

    /**
     * Scratch object, overwritten for each row that doFilling builds.
     */
    private StatementGeneral statementGeneral;
    /**
     * Shared across instances. getYear uses it to get the current four-digit year as text.
     */
    private static final DateFormat formatter = new SimpleDateFormat("yyyy");
    /**
     * The statements of the month being processed. doDownloadStatements rebuilds it before each
     * downloadStatements call.
     */
    private ArrayList<Statement> statements;
    /**
     * Self reference so the dialog's anonymous listener can pass this instance to GoogleExporter.
     */
    private PublishStatementsToGoogle pstg;
    private Activity act;
    /**
     * Every statement passed in. doDownloadStatements sorts it in place, and each month takes its
     * subset from it.
     */
    private ArrayList<Statement> statementsG;

    /**
     * The merged rows for the current month, holding sheet rows plus new statements. It is reset
     * for each month and consumed by uploadToGoogle.
     */
    private List<StatementGeneral> statementsList = new ArrayList<StatementGeneral>() ;

	public PublishStatementsToGoogle(Activity ma, Card card, ArrayList<Statement> statementsG) {
		this.act = ma;
		this.card = card;
		this.statementsG = statementsG;
	}

    /**
     * Number of cell-write threads started by updateCell that have not yet finished. It is changed
     * only through the synchronized helpers.
     */
    private int threadNumbers;
    /**
     * Set by any failed cell write. Nothing in this class clears it, so it reflects every write
     * made through this instance.
     */
    public boolean isError = false;
    /**
     * comprCredits orders by date text, comprCreditsFirst by year, month and day; both descending.
     */
    private Comparator<StatementGeneral> comprCredits= new Comparator<StatementGeneral>() {
        @Override
        public int compare(StatementGeneral sg1, StatementGeneral sg2) {
            // Compares the raw date text, so the order follows character order of the strings, not
            // a parsed date.
            return -sg1.getDate().compareTo(sg2.getDate());
        }
    };
    private Comparator<Statement> comprCreditsFirst = new Comparator<Statement>() {
        @Override
        public int compare(Statement sg1, Statement sg2) {
            String d1 = sg1.getDate();
            String d2 = sg2.getDate();
            // Rebuilds dd.MM.yyyy plus any trailing text as yyyyMMdd plus that text, so a string
            // comparison follows the calendar. Dates shorter than ten characters make substring
            // throw.
            return -(d1.substring(6, 10) + d1.substring(3, 5) + d1.substring(0, 2) + d1.substring(10))
                    .compareTo(d2.substring(6, 10) + d2.substring(3, 5) + d2.substring(0, 2) + d2.substring(10));
        }
    };

    /**
     * Synchronized because worker threads decrement while the calling thread increments.
     */
    private synchronized void incrementThreadsCount(){
        threadNumbers++;
    }
    private synchronized void decrementThreadsCount(){
        threadNumbers--;
    }



    /**
     * Must run before doOnClick, because it creates googleAuthHelper, which doAuth uses. The
     * account list comes from the helper, and the dialog title is translated through TransF.
     */
    public void publish(final Window parent) {
        pstg = this;
        googleAuthHelper = new GoogleAuthHelper(act);
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle((new TransF(act)).getS("Select a Google account"));
        final String[] names = googleAuthHelper.getAccountNames();
        builder.setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try{
                    // The chosen account name and this instance go to GoogleExporter. Any
                    // exception from execute is discarded, so a failed start shows nothing to the
                    // user.
                    new GoogleExporter(act, card, parent).execute(names[which], pstg);
                } catch (Exception ex) {}
            }
        });
        builder.create().show();
    }


    /**
     * Created once per instance, and a Java Thread can be started only once. A second doOnClick on
     * the same object therefore throws IllegalThreadStateException.
     */
    Thread doAuth =  new Thread(new Runnable() {
        public void run() {
            //Get last remembered token
            final String lastToken =
                    act.getSharedPreferences(
                            "google_auth",
                            Context.MODE_PRIVATE
                    ).getString(
                            "google_auth_token",
                            null
                    );
            // The previously stored token is passed to the helper along with the Spreadsheets and
            // Docs feed scopes. The result can be null, which leaves authToken null for the
            // clients.
            authToken = googleAuthHelper.getAuthToken(
                    account,
                    lastToken,
                    "oauth2:https://spreadsheets.google.com/feeds/ https://docs.google.com/feeds/"
            );

            // Only a non-null token is saved. commit writes synchronously on this background
            // thread.
            if (authToken != null) {
                //And now remember new token
                SharedPreferences settings = act.getSharedPreferences("google_auth", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("google_auth_token", authToken);
                editor.commit();
            }
        }
    });
    /**
     * Finds the spreadsheet titled title in the folder, or uploads the template asset under that
     * title, then fills its first worksheet. The monthPrefix argument is not read here.
     */
    private void downloadStatements(String title, String monthPrefix) throws IOException {

        try {
            // Blocks until doAuth finishes so authToken is set before the clients are created. An
            // interruption is swallowed and the work continues regardless.
            doAuth.join();
        } catch (InterruptedException e) {
        }

        String linkOldFile = null;

        DocsClient docsClient = getDocsClient();
        DocumentsFeed filesInP24Folder = docsClient.getDocumentListInFolder(FOLDER);
        FolderEntry folder = this.getDMFolder(docsClient);

        AssetManager.AssetInputStream inputStream = (AssetManager.AssetInputStream) act.getAssets().open(TEMPLATE_FILE);
        try {

        if (filesInP24Folder != null) {
            List<DocumentEntry> de=filesInP24Folder.getEntries();
            for(DocumentEntry documentEntry : de){
                if(documentEntry.getTitle().equals(title)) {
                    // If several files share the title, the last match in the feed wins. A match
                    // without a worksheets link leaves linkOldFile null.
                    linkOldFile = Link.findByRelName(documentEntry.getLinks(), "http://schemas.google.com/spreadsheets/2006#worksheetsfeed");
                }
            }
        }

        SpreadsheetsClient spreadsheetsClient = getSpreadsheetsClient();
        WorksheetEntry worksheet = null;
        if(linkOldFile != null) {
            WorksheetsFeed wfeed = null;
            try {

                wfeed = spreadsheetsClient.getWorksheets(linkOldFile);
                // An IOException here is only printed, leaving worksheet null, so the code falls
                // through to uploading a fresh copy of the template.
                worksheet = wfeed.getEntries().get(0);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (worksheet == null) {

            // The whole template stream is uploaded as an ODS spreadsheet into the folder, with
            // available() used as its length. Drive converts the file, and its first worksheet is
            // then read back.
            SpreadsheetEntry spreadsheet = docsClient.upload(inputStream, title, inputStream.available(),
                    "application/vnd.oasis.opendocument.spreadsheet", folder.getResumableUploadLink(), SpreadsheetEntry.class);
            WorksheetsFeed wfeed = spreadsheetsClient.getWorksheets(spreadsheet);
            worksheet = wfeed.getEntries().get(0);
            this.doFilling(worksheet);

        } else {

            this.doFilling(worksheet);

        }
        } finally {
            inputStream.close();
        }

    }
    /**
     * Google account name chosen in the dialog. doAuth reads it when requesting the token.
     */
    protected String account; 
    private String authToken;
    private DocsClient docsClient;
    private SpreadsheetsClient spreadsheetsClient;
    protected GoogleAuthHelper googleAuthHelper; 
    private Card card;
    
    /**
     * Entry point after the account is picked. The token thread starts first so authentication
     * overlaps the sorting and month split, and downloadStatements then waits for it.
     */
    public void doOnClick(String names) throws IOException {

        account = names;
		startSyncTodo();
		
		doDownloadStatements();
        }
    private void doDownloadStatements() throws IOException{
        // Newest first, so index 0 holds the latest month and the last index the earliest. An
        // empty list makes get(0) throw.
        Collections.sort(statementsG, comprCreditsFirst);

        String stFirst=statementsG.get(0).getDate().substring(3,5);
        String stLast=statementsG.get(statementsG.size()-1).getDate().substring(3, 5);

        // The newest month is numerically smaller only when the range crosses a year end. Swapping
        // makes stFirst the December side. For example, newest 02 and oldest 12 become stFirst 12
        // and stLast 02.
        if (Integer.valueOf(stLast)>Integer.valueOf(stFirst)){
            String temp = stFirst;
            stFirst = stLast;
            stLast = temp;
        }

        // Months are compared only as MM text, so statements from the same month in different
        // years fall into one file.
        String[] monthesArray = getMonthesArray(stFirst,stLast);

        for (int i=0;i<monthesArray.length;i++){

            statements = new ArrayList<Statement>();
            // Both per-month lists are replaced so rows from the previous month do not leak into
            // this file.
            statementsList = new ArrayList<StatementGeneral>();
            for (int j=0;j<statementsG.size();j++){
                if (statementsG.get(j).getDate().substring(3,5).equals(monthesArray[i]))
                    statements.add(statementsG.get(j));
            }
            // Titles look like statement_(*NUM)_YYYY_MM.ods, where NUM is the card number. An
            // existing file with the same title is reused rather than duplicated.
            downloadStatements(TEMPLATE_FILE_NAME + "_(*"+card.getNum()+")"+ "_"
                    +getYear(monthesArray[i],stFirst,stLast)+"_"+ monthesArray[i] + TEMPLATE_FILE_EXTENTION,monthesArray[i]);

        }
    }
    /**
     * Chooses the year for a month's file title from today's month, assuming statements are
     * recent. Year-end months 11 and 12 map to the previous year when the run or the range falls
     * in early next year; every other case gets the current year.
     */
    private String getYear(String month,String stFirst,String stLast){
        // current month, compared with the statement months below
        String now = new SimpleDateFormat("MM").format(new Date());
        // Single-month case. For example, month 12 exported in January is titled with the previous
        // year, and so is month 12 exported in February.
        if (stFirst.equals(stLast)) {
            if ((month.equals("12")||month.equals("11"))&&now.equals("01")&&(stFirst.equals("11")||stFirst.equals("12")))
                return String.valueOf(Integer.valueOf(formatter.format(new Date())) - 1);
            else if (now.equals("02")&&stFirst.equals("12"))
                return String.valueOf(Integer.valueOf(formatter.format(new Date())) - 1);
            else
                return formatter.format(new Date());
        }
        else {
            // Multi-month ranges that wrap the year put 11 and 12 in the previous year, while 01
            // and 02 keep the current one.
            if ((month.equals("12")||month.equals("11"))&&stFirst.equals("12")&&stLast.equals("02")){
                return String.valueOf(Integer.valueOf(formatter.format(new Date())) - 1);
            }
            else if ((month.equals("12")||month.equals("11"))&&stFirst.equals("11")&&stLast.equals("01")){
                return String.valueOf(Integer.valueOf(formatter.format(new Date())) - 1);
            }
            else if ((month.equals("12")||month.equals("11"))&&stFirst.equals("12")&&stLast.equals("01")){
                return String.valueOf(Integer.valueOf(formatter.format(new Date())) - 1);
            }
            else {
                return formatter.format(new Date());
            }
        }
    }
    /**
     * Expects stFirst to be at least stLast, except for the three listed year-end wraps. Returns
     * two-digit month strings.
     */
    private String[] getMonthesArray(String stFirst,String stLast){
        String[] res;
        if (stFirst.equals(stLast)) res = new String[1]; else if (stFirst.equals("12")&&stLast.equals("02")) res = new String[3];
        else if (stFirst.equals("11")&&stLast.equals("01")) res = new String[3];
        else if (stFirst.equals("12")&&stLast.equals("01")) res = new String[2];
        else  res = new String[Integer.valueOf(stFirst)-Integer.valueOf(stLast)+1];
        // The special cases return fixed arrays, so the sized res array is used only by the loop
        // below.
        if (stFirst.equals(stLast)) return (new String[]{stFirst});
        if (stFirst.equals("12")&&stLast.equals("02")) return (new String[]{"12","01","02"});
        if (stFirst.equals("11")&&stLast.equals("01")) return (new String[]{"11","12","01"});
        if (stFirst.equals("12")&&stLast.equals("01")) return (new String[]{"12","01"});

        // Counts up from stLast. For example, stFirst 05 and stLast 03 give length 3 and the
        // values 03, 04, 05.
        for (int i=0;i<res.length;i++){
            String result=String.valueOf(Integer.valueOf(stLast)+i);
            // Only 10 to 12 already have two digits. Every other value gets a leading zero so it
            // matches the MM substring of a date.
            if (result.equals("10")||result.equals("11")||result.equals("12"))
                result=result;
            else{
                result="0"+result;
            }
            res[i]=result;
        }
        return res;
    }
    /**
     * Reads every complete data row already in the sheet, adds new statements whose date text is
     * not yet present, sorts the result and writes it back. It relies on spreadsheetsClient having
     * been created in downloadStatements.
     */
    private void doFilling(WorksheetEntry worksheet) throws IOException {

        // Fetches all cells once. getCellEntry then searches this feed eight times per row.
        CellsFeed cfeed = spreadsheetsClient.getCells(worksheet, null);
        for (int row = 0; row <= worksheet.getRowCount(); row++) {
            CellEntry cellEntry = getCellEntry(row, STATEMENTS_DATE_COL, cfeed);
            CellEntry cellEntry2 = getCellEntry(row, STATEMENTS_CARD_DATA_COL, cfeed);
            CellEntry cellEntry3 = getCellEntry(row, STATEMENTS_DETAILS_OF_PAYMENT_COL, cfeed);
            CellEntry cellEntry4 = getCellEntry(row, STATEMENTS_PAYMENT_AMOUNT_COL, cfeed);
            CellEntry cellEntry5 = getCellEntry(row, STATEMENTS_PAYMENT_CURRENCY_COL, cfeed);
            CellEntry cellEntry6 = getCellEntry(row, STATEMENTS_PAYMENT_AMOUNT_CARD_CURR_COL, cfeed);
            CellEntry cellEntry7 = getCellEntry(row, STATEMENTS_PAYMENT_CURRENCY_CARD_COL, cfeed);
            CellEntry cellEntry8 = getCellEntry(row, STATEMENTS_PAYMENT_CARD_REST_COL, cfeed);

            // A row is kept only if all eight cells exist and it lies below the header in row 1.
            // Rows with any blank field are dropped from the rewrite.
            if (cellEntry != null && cellEntry2!= null && cellEntry3!= null && cellEntry4!= null && cellEntry5!= null &&
                    cellEntry6!= null && cellEntry7!= null && cellEntry8!= null && row>1) {
                statementGeneral = new StatementGeneral();
                statementGeneral.setDate(cellEntry.getContent());
                statementGeneral.setCard(cellEntry2.getContent());
                statementGeneral.setDestination(cellEntry3.getContent());
                statementGeneral.setAmt(cellEntry4.getContent());
                statementGeneral.setCurrency(cellEntry5.getContent());
                statementGeneral.setAmtCardCur(cellEntry6.getContent());
                statementGeneral.setCardCurr(cellEntry7.getContent());
                statementGeneral.setRest(cellEntry8.getContent());
                statementsList.add(statementGeneral);
            }

        }
        boolean addToList;
        // Duplicates are detected by identical date text alone. Because new entries join
        // statementsList as they are added, a later new statement with the same date as an earlier
        // one is also skipped.
        for (int i=0;i<statements.size();i++){
            addToList=true;
            for (int j=0;j<statementsList.size();j++){
                if (statementsList.get(j)!=null)
                if (statementsList.get(j).getDate().equals(statements.get(i).getDate()))
                addToList=false;
            }
            if (addToList) {
                statementGeneral = new StatementGeneral();
                statementGeneral.setDate(statements.get(i).getDate());
                statementGeneral.setCard(card.getName() + " (*" + card.getNum() + ")");
                statementGeneral.setDestination(statements.get(i).getText());
                statementGeneral.setAmt(statements.get(i).getAmt());
                statementGeneral.setCurrency(statements.get(i).getCcy());
                statementGeneral.setAmtCardCur(statements.get(i).getCardAmt());
                statementGeneral.setCardCurr(card.getCcy());
                statementGeneral.setRest(statements.get(i).getRest());
                statementsList.add(statementGeneral);
            }
        }
        // Rows are written in this order, so the sheet ends up listed newest first by date text.
        Collections.sort(statementsList, comprCredits);

        uploadToGoogle(spreadsheetsClient, cfeed, worksheet);

    }
    /**
     * Overwrites data rows starting at row 2, leaving row 1 as the header. It returns while the
     * writes are still running, and failures show up only in isError.
     */
    private void uploadToGoogle(SpreadsheetsClient client, CellsFeed cfeed, WorksheetEntry worksheet) throws IOException {
        int max=worksheet.getRowCount();
        // Grows the sheet when the rows do not fit below the header. For example, 30 rows on a
        // 20-row sheet sets the count to 31, and the cells are then re-fetched for the resized
        // worksheet.
        if (statementsList.size()>max-1) {
            worksheet.setRowCount(statementsList.size() + 1);
            worksheet = spreadsheetsClient.updateWorksheet(worksheet);
            cfeed = spreadsheetsClient.getCells(worksheet, null);
        }
        for (int i=0;i<statementsList.size();i++){
            // List index i goes to sheet row i + 2, because rows are one-based and row 1 is the
            // header.
            updateCell(spreadsheetsClient, i+2, STATEMENTS_DATE_COL, cfeed, worksheet, statementsList.get(i).getDate());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_CARD_DATA_COL, cfeed, worksheet, statementsList.get(i).getCard());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_DETAILS_OF_PAYMENT_COL, cfeed, worksheet, statementsList.get(i).getDestination());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_PAYMENT_AMOUNT_COL, cfeed, worksheet, statementsList.get(i).getAmt());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_PAYMENT_CURRENCY_COL, cfeed, worksheet, statementsList.get(i).getCurrency());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_PAYMENT_AMOUNT_CARD_CURR_COL, cfeed, worksheet, statementsList.get(i).getAmtCardCur());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_PAYMENT_CURRENCY_CARD_COL, cfeed, worksheet, statementsList.get(i).getCardCurr());
            updateCell(spreadsheetsClient, i+2, STATEMENTS_PAYMENT_CARD_REST_COL, cfeed, worksheet, statementsList.get(i).getRest());
        }

    }

    /**
     * Builds a single-cell update and sends it on a new thread, first waiting until 10 or fewer
     * writes are counted as running.
     */
    private void updateCell(final SpreadsheetsClient client, int row, int col, CellsFeed cfeed, final WorksheetEntry worksheet, String data) throws IOException {
        final CellEntry cellEntry = new CellEntry();
        Cell cell = new Cell();
        cell.setCol(col);
        cell.setRow(row);
        cell.setInputValue(data);
        cellEntry.setCell(cell);

        // wait while too many cell updates are running
        while (threadNumbers > 10) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Logs the running count to stderr before each new write starts.
        System.err.println("threads count: "+threadNumbers);
        // Each worker resets the client's HTTP transport before writing. Any exception sets
        // isError, and the count is decremented whether or not the write succeeded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.err.println("Thread started");
                    client.reinitHttpTransport();
                    client.changeCell(cellEntry, worksheet);

                } catch (Exception e) {
                    isError=true;
                }
                decrementThreadsCount();
            }
        }).start();

        // The count is raised after start, on the calling thread. A fast worker may decrement
        // first, which only makes the count briefly one lower.
        incrementThreadsCount();


    }

    /**
     * Created once with the token held at that moment. Later token changes do not reach an
     * existing client.
     */
    private DocsClient getDocsClient() throws IOException {
        if (docsClient == null) {
            docsClient = DocsClient.createByOauthToken(authToken);
        }
        return docsClient;
    }

    private SpreadsheetsClient getSpreadsheetsClient() throws IOException {
        if (spreadsheetsClient == null) {
            spreadsheetsClient = SpreadsheetsClient.createByOauthToken(authToken);
        }
        return spreadsheetsClient;
    }

    /**
     * Looks the folder up by title and creates it when it is absent, so the first export also
     * creates the folder.
     */
    private FolderEntry getDMFolder(DocsClient client) throws IOException {
        FolderEntry folder = client.getFolderByTitle(FOLDER);
        if(folder==null){
            folder = new FolderEntry();
            folder.setTitle(FOLDER);
            folder = client.createFolder(folder);
        }
        return folder;
    }
    /**
     * Called only from doOnClick.
     */
    private void startSyncTodo() {
        doAuth.start(); //Do the background job async.
    }
    /**
     * Linear scan that returns the first cell at the given one-based row and column, or null when
     * the feed has no entry there, as happens for empty cells.
     */
    private CellEntry getCellEntry(int row, int col, CellsFeed cfeed){
        CellEntry retVal = null;

        for (CellEntry cellEntry : cfeed.getEntries()) {
            Cell cell = cellEntry.getCell();
            if (cell != null  &&  cell.getRow() == row  &&  cell.getCol() == col) {
                retVal = cellEntry;
                break;
            }
        }
        return retVal;
    }
}

/*
 * Reads and writes a spreadsheet service's Atom feeds: it lists spreadsheets, their worksheets and
 * cells, and sends worksheet, cell and batch entries. Most request methods follow one path: build
 * a request from the transport's request factory, add the base class's headers through
 * addDefaultHeders, attach the shared Atom parser, execute it, and parse the body into a model
 * class. The static factory methods pick how the client authenticates before any request is made:
 * an auth header, an OAuth token, or client login. All instances share one parser, built from
 * DICTIONARY on first use.
 */
package ua.renlalix.iapi.google.gdata;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.xml.atom.AtomContent;
import com.google.api.client.http.xml.atom.AtomParser;
import com.google.api.client.xml.XmlNamespaceDictionary;

import java.io.IOException;
import java.util.List;

import ua.renlalix.iapi.google.models.Batch;
import ua.renlalix.iapi.google.models.CellEntry;
import ua.renlalix.iapi.google.models.CellFeedQuery;
import ua.renlalix.iapi.google.models.CellsFeed;
import ua.renlalix.iapi.google.models.SpreadsheetEntry;
import ua.renlalix.iapi.google.models.SpreadsheetsFeed;
import ua.renlalix.iapi.google.models.WorksheetEntry;
import ua.renlalix.iapi.google.models.WorksheetsFeed;

public class SpreadsheetsClient extends GDataClient{

    public static final String SCOPE =  "oauth2:https://spreadsheets.google.com/feeds/ https://docs.google.com/feeds/";
    /**
     * Both constructors pass this to the base class as the service name.
     */
    public static final String SERVICE =  "wise";

    /**
     * The spreadsheet list that getSpreadsheetsInRoot fetches.
     */
    private static final String DEFAULT_URL = "https://spreadsheets.google.com/feeds/spreadsheets/private/full";


    /**
     * Used both to parse responses and to serialize outgoing entries. The empty prefix makes Atom
     * the default namespace, so unprefixed keys such as "entry" and "content" resolve to Atom
     * elements.
     */
    public final static XmlNamespaceDictionary DICTIONARY = new XmlNamespaceDictionary()
            .set("", "http://www.w3.org/2005/Atom")
            .set("app", "http://www.w3.org/2007/app")
            .set("batch", "http://schemas.google.com/gdata/batch")
            .set("gs", "http://schemas.google.com/spreadsheets/2006")
            .set("gAcl", "http://schemas.google.com/acl/2007")
            .set("gd", "http://schemas.google.com/g/2005")
            .set("openSearch", "http://a9.com/-/spec/opensearch/1.1/")
            .set("xml", "http://www.w3.org/XML/1998/namespace");

    /**
     * Static, so every client reuses the parser that getParser creates on its first call.
     */
    private static AtomParser parser;

    /**
     * Logs in while constructing, so an IOException from clientlogin means no client is returned.
     */
    private SpreadsheetsClient(String application, String user, String password) throws IOException {
        super(application, SpreadsheetsClient.SERVICE);
        clientlogin(user,password);
    }

    private SpreadsheetsClient(String application) {
        super(application, SpreadsheetsClient.SERVICE);
    }

    /**
     * Makes no network call; it only stores the given header value for later requests.
     */
    public static SpreadsheetsClient createByAuthHeader(String authHeader, String application) {
        SpreadsheetsClient result = new SpreadsheetsClient(application);
        result.setAuthTokenHeader(authHeader);
        return result;
    }

    /**
     * Passes a null application name; only the OAuth token identifies the caller.
     */
    public static SpreadsheetsClient createByOauthToken(String oauthToken) {
        SpreadsheetsClient result = new SpreadsheetsClient(null);
        result.setOauthToken(oauthToken);
        return result;
    }

    public static SpreadsheetsClient createByClientLogin(String application, String user, String password) throws IOException {
        return new SpreadsheetsClient(application, user, password);
    }


    private AtomParser getParser() {
        if (parser == null) {
            parser = new AtomParser(SpreadsheetsClient.DICTIONARY);
        }
        return parser;
    }

    /**
     * Fetches the fixed DEFAULT_URL and maps each Atom entry to a SpreadsheetEntry.
     */
    public SpreadsheetsFeed getSpreadsheetsInRoot() throws IOException {
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        HttpRequest req = requestFactory.buildGetRequest(new GenericUrl(SpreadsheetsClient.DEFAULT_URL));
        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(SpreadsheetsFeed.class);
    }

    /**
     * Uses the entry's worksheets-feed link when findByRelName finds one, and otherwise the
     * entry's content source.
     */
    public WorksheetsFeed getWorksheets(SpreadsheetEntry spreadsheet) throws IOException {
        String url;
        if (spreadsheet.getWorksheetFeedLink() != null) {
            url = spreadsheet.getWorksheetFeedLink();
        } else {
            url = spreadsheet.getContent().getSrc();
        }
        return getWorksheets(url);
    }

    public WorksheetsFeed getWorksheets(String worksheetFeedLink) throws IOException {
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        HttpRequest req = requestFactory.buildGetRequest(new GenericUrl(worksheetFeedLink));
        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(WorksheetsFeed.class);
    }

    /**
     * A null query leaves the suffix empty, so the plain cells feed is fetched. The query string
     * is appended as is, with no separator added here.
     */
    public CellsFeed getCells(WorksheetEntry worksheet, CellFeedQuery query) throws IOException {
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        String strquery =  new String();
        if (query != null) {
            strquery = query.toQueryString();
        }
        HttpRequest req = requestFactory.buildGetRequest(new GenericUrl(worksheet.getCellsFeedLink() + strquery));
        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(CellsFeed.class);
    }

    /**
     * Sends the same request as getCells but attaches no parser. It prints the raw response body
     * to standard output and returns nothing.
     */
    public void test(WorksheetEntry worksheet, CellFeedQuery query) throws IOException {
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        String strquery =  new String();
        if (query != null) {
            strquery = query.toQueryString();
        }
        HttpRequest req = requestFactory.buildGetRequest(new GenericUrl(worksheet.getCellsFeedLink() + strquery));
        addDefaultHeders(req);
        HttpResponse response = req.execute();
        String str = response.parseAsString();
        System.out.println(str);
    }

    /**
     * Returns the entry with the highest row number. On a tie the earlier entry is kept, so rows
     * 2, 5, 5, 3 yield the first row-5 entry. An empty feed yields null.
     */
    public CellEntry getLastCellEntry(WorksheetEntry workshet, CellFeedQuery query) throws IOException {
        CellEntry result = null;
        CellsFeed feed = getCells(workshet, query);
        List<CellEntry> entries = feed.getEntries();
        for (CellEntry cellEntry : entries) {
            if (result == null) {
                result = cellEntry;
            } else {
                if (cellEntry.getCell().getRow() > result.getCell().getRow()) {
                    result = cellEntry;
                }
            }
        }
        return result;
    }

    /**
     * POSTs the new worksheet to the spreadsheet's worksheets-feed link and returns the entry as
     * the server echoes it back.
     */
    public WorksheetEntry addWorksheet(WorksheetEntry worksheet, SpreadsheetEntry spreadsheet) throws IOException {
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        HttpRequest req = requestFactory.buildPostRequest(new GenericUrl(spreadsheet.getWorksheetFeedLink()), AtomContent.forEntry(SpreadsheetsClient.DICTIONARY, worksheet));
        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(WorksheetEntry.class);
    }

    /**
     * PUTs the whole entry to its own edit link and returns the server's version of it.
     */
    public WorksheetEntry updateWorksheet(WorksheetEntry worksheet) throws IOException {
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        HttpRequest req = requestFactory.buildPutRequest(new GenericUrl(worksheet.getEditLink()), AtomContent.forEntry(SpreadsheetsClient.DICTIONARY, worksheet));
        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(WorksheetEntry.class);
    }

    /**
     * Sends the whole Batch as one POST body. The parsed Batch response holds one result entry for
     * each entry submitted.
     */
    public Batch changeBatch(Batch batch, WorksheetEntry worksheet) throws IOException{
        HttpRequestFactory requestFactory
            = getTransport().createRequestFactory();
        // "batch" is joined with a slash unless the link already ends with one. For example, a link
        // ending ".../full" or ".../full/" gives ".../full/batch".
        String cellsFeedLink = worksheet.getCellsFeedLink();
        String batchLink = cellsFeedLink.endsWith("/") ? cellsFeedLink + "batch" : cellsFeedLink + "/batch";
        HttpRequest req = requestFactory.buildPostRequest(new GenericUrl(batchLink), AtomContent.forEntry(SpreadsheetsClient.DICTIONARY, batch));
        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(Batch.class);
    }

    /**
     * PUTs to the cell's own edit link. The If-Match value "*" matches any current version of the
     * resource under HTTP rules, so the write is not refused for a stale version tag.
     */
    public CellEntry updateCell(CellEntry cellEntry) throws IOException {
        String link = cellEntry.getEditLink();
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        HttpRequest req = requestFactory.buildPutRequest(new GenericUrl(link), AtomContent.forEntry(SpreadsheetsClient.DICTIONARY, cellEntry));
        addDefaultHeders(req);
        req.getHeaders().set("If-Match", "*");
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(CellEntry.class);
    }

    /**
     * Builds the target from the worksheet's cells-feed link, a slash and the cell address, so the
     * entry needs no edit link. It otherwise matches updateCell, including the If-Match "*"
     * header.
     */
    public CellEntry changeCell(CellEntry cellEntry, WorksheetEntry worksheet) throws IOException {
        String link  = worksheet.getCellsFeedLink() + "/"+ cellEntry.getCellAddress();
        HttpRequestFactory requestFactory
                = getTransport().createRequestFactory();
        HttpRequest req = requestFactory.buildPutRequest(new GenericUrl(link), AtomContent.forEntry(SpreadsheetsClient.DICTIONARY, cellEntry));
        addDefaultHeders(req);
        req.getHeaders().set("If-Match", "*");
        req.addParser(getParser());
        HttpResponse response = req.execute();
        return response.parseAs(CellEntry.class);
    }

}

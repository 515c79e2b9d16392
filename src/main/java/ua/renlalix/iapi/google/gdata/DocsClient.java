/*
 * Talks to the Google Documents List feed over HTTP. It lists documents at the root or in a
 * folder, finds and creates folders, uploads files in two steps, creates documents, runs OCR on an
 * image, and exports and deletes documents. Each operation builds a request from the shared
 * transport and adds the version and authorization headers from the base client. When it expects
 * an XML reply it attaches the shared Atom parser, then executes the request and maps the reply to
 * a model class. Instances come only from the three factory methods, which differ in how the
 * Authorization header is set. Folder and document URLs use the part of a resource id after its
 * last colon.
 */
package ua.renlalix.iapi.google.gdata;

import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.MultipartRelatedContent;
import com.google.api.client.http.xml.atom.AtomContent;
import com.google.api.client.http.xml.atom.AtomParser;
import com.google.api.client.xml.XmlNamespaceDictionary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import ua.renlalix.iapi.google.models.DocumentEntry;
import ua.renlalix.iapi.google.models.DocumentsFeed;
import ua.renlalix.iapi.google.models.Entry;
import ua.renlalix.iapi.google.models.FileEntry;
import ua.renlalix.iapi.google.models.FolderEntry;
import ua.renlalix.iapi.google.models.FoldersFeed;

public class DocsClient extends GDataClient {

    /**
     * Passed to the base client, which uses it as the ClientLogin token type.
     */
    private static final String SERVICE = "writely";
    public static String DEFAULT_URL = "https://docs.google.com/feeds/default/private/full";

    /**
     * Maps XML prefixes to namespaces, both for parsing replies and for serialising entries; the
     * empty prefix makes Atom the default namespace.
     */
    public static final XmlNamespaceDictionary DICTIONARY = new XmlNamespaceDictionary()
            .set("", "http://www.w3.org/2005/Atom")
            .set("app", "http://www.w3.org/2007/app")
            .set("batch", "http://schemas.google.com/gdata/batch")
            .set("docs", "http://schemas.google.com/docs/2007")
            .set("gAcl", "http://schemas.google.com/acl/2007")
            .set("gd", "http://schemas.google.com/g/2005")
            .set("openSearch", "http://a9.com/-/spec/opensearch/1.1/")
            .set("xml", "http://www.w3.org/XML/1998/namespace");

    /**
     * Shared by every instance and built lazily from DICTIONARY on first use.
     */
    private static AtomParser parser;


    private DocsClient(String app, String login, String password) throws IOException {
        super(app, SERVICE);
        this.clientlogin(login, password);
    }

    private DocsClient(String app){
        super(app, SERVICE);
    }

    /**
     * Takes a complete Authorization header value and sends it as given, with the app name used as
     * User-Agent.
     */
    public static DocsClient createByAuthHeader(String authHeader, String app) {
        DocsClient res = new DocsClient(app);
        res.setAuthTokenHeader(authHeader);
        return res;
    }

    /**
     * With a null application name the base client sends no User-Agent; the header becomes the
     * OAuth prefix followed by the token.
     */
    public static DocsClient createByOauthToken(String accessToken) {
        DocsClient res = new DocsClient(null);
        res.setOauthToken(accessToken);
        return res;
    }

    /**
     * Authenticates during construction, so network or credential errors surface here as
     * IOException.
     */
    public static DocsClient createByClientLogin(String app, String login, String password) throws IOException {
        return new DocsClient(app, login, password);
    }

    private AtomParser getParser() {
        if (parser == null) {
            parser = new AtomParser(DICTIONARY);
        }
        return parser;
    }

    public DocumentsFeed getDocumentListInRoot() throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildGetRequest(new GenericUrl(DEFAULT_URL));
        addDefaultHeders(req);

        req.addParser(getParser());
        HttpResponse resp = req.execute();

        return resp.parseAs(DocumentsFeed.class);
    }

    /**
     * Returns null when no folder has exactly this title; otherwise it lists that folder's
     * contents.
     */
    public DocumentsFeed getDocumentListInFolder(String title) throws IOException {
        FolderEntry folder = getFolderByTitle(title);
        DocumentsFeed docfeed = null;
        if (folder != null) {
            docfeed = getDocumentListInFolder(folder);
        }
        return docfeed;
    }

    public DocumentsFeed getDocumentListInFolder(FolderEntry folder) throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        // For a folder id such as folder:abc, the URL ends in /folder:abc/contents.
        HttpRequest req = factory.buildGetRequest(new GenericUrl(DEFAULT_URL + "/folder:" + getResourceIdSuffix(folder.getId()) + "/contents"));
        addDefaultHeders(req);

        req.addParser(getParser());
        HttpResponse resp = req.execute();

        return resp.parseAs(DocumentsFeed.class);
    }

    public FolderEntry getFolderByTitle(String title) throws IOException {
        FolderEntry result = null;
        // The title is URL-encoded for the query but compared unencoded below; for example, My
        // Docs is sent as My+Docs.
        String s = URLEncoder.encode(title, "UTF-8");
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildGetRequest(new GenericUrl(DEFAULT_URL + "/-/folder?title=" + s + "&showfolders=true"));
        addDefaultHeders(req);

        req.addParser(getParser());
        HttpResponse resp = req.execute();

        FoldersFeed ff = resp.parseAs(FoldersFeed.class);
        // Only entries whose title equals the argument exactly are kept. With no break, the last
        // such entry wins, and no match yields null.
        for (FolderEntry entry: ff.getEntries()) {
            if (title.equals(entry.getTitle())) {
                result = entry;
            }
        }

        return result;
    }

    /**
     * url is a folder's own URL. Its contents feed is searched with the same title filter and
     * exact-match rule as getFolderByTitle.
     */
    public FolderEntry getSubFolderByTitle(String title, String url) throws IOException {
        FolderEntry result = null;
        String s = URLEncoder.encode(title, "UTF-8");
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildGetRequest(new GenericUrl(url + "/contents/-/folder?title=" + s + "&showfolders=true"));
        addDefaultHeders(req);

        req.addParser(getParser());
        HttpResponse resp = req.execute();

        FoldersFeed ff = resp.parseAs(FoldersFeed.class);
        for (FolderEntry entry: ff.getEntries()) {
            if (title.equals(entry.getTitle())) {
                result = entry;
            }
        }

        return result;
    }


    /**
     * Posts the folder entry to the root feed and parses the reply as the created folder.
     */
    public FolderEntry createFolder(FolderEntry folder) throws IOException {
        AtomContent content = AtomContent.forEntry(DICTIONARY, folder);

        // prepare request
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildPostRequest(new GenericUrl(DEFAULT_URL), content);
        addDefaultHeders(req);

        // execute
        req.addParser(getParser());
        HttpResponse resp = req.execute();

        // parsing result
        return resp.parseAs(FolderEntry.class);
    }

    /**
     * Same as createFolder, but posts into the contents of the folder at url.
     */
    public FolderEntry createSubFolder(FolderEntry folder, String url) throws IOException {
        AtomContent content = AtomContent.forEntry(DICTIONARY, folder);

        // prepare request
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildPostRequest(new GenericUrl(url + "/contents"), content);
        addDefaultHeders(req);

        // execute
        req.addParser(getParser());
        HttpResponse resp = req.execute();

        // parsing result
        return resp.parseAs(FolderEntry.class);
    }

    /**
     * Step one posts only the metadata entry, announcing type and size in the upload headers. Step
     * two puts the file bytes to the Location the first reply returned and parses that reply as
     * fileEntryClass.
     */
    public <T extends Entry> T uploadFile(File file, String fileContentType, String resumableUploadLink, Class<T> fileEntryClass) throws IOException {
        // uploading with HTTP- multy step

        HttpRequestFactory factory = getTransport().createRequestFactory();
        FileEntry upfile = new FileEntry();
        upfile.setTitle(file.getName());

        // prepare request
        HttpRequest req = factory.buildPostRequest(new GenericUrl(resumableUploadLink), AtomContent.forEntry(DICTIONARY, upfile));
        addDefaultHeders(req);
        req.getHeaders().put("X-Upload-Content-Type", fileContentType);
        // The length comes from the file on disk and matches what the PUT sends; for example, a
        // 2048-byte file sends 2048.
        req.getHeaders().put("X-Upload-Content-Length", Long.toString(file.length()));
        req.getHeaders().put("Slug", file.getName());

        // execute
        HttpResponse resp = req.execute();

        // upload content to the returned location
        String locationUrl = (String) resp.getHeaders().get("Location");

        // The first request has no parser attached, since only its Location header is read.
        req = factory.buildPutRequest(new GenericUrl(locationUrl), new FileContent(fileContentType, file));
        req.addParser(getParser());
        resp = req.execute();

        // parsing result
        return resp.parseAs(fileEntryClass);
    }

    /**
     * Stream version of uploadFile: the caller supplies the title and the size, and the stream is
     * sent with that declared length.
     */
    public <T extends Entry> T upload(InputStream inp, String title, long fileSize, String fileContentType, String resumableUploadLink, Class<T> fileEntryClass) throws IOException {
        // uploading with HTTP- multy step

        HttpRequestFactory factory = getTransport().createRequestFactory();
        FileEntry upfile = new FileEntry();
        upfile.setTitle(title);

        // prepare request
        HttpRequest req = factory.buildPostRequest(new GenericUrl(resumableUploadLink), AtomContent.forEntry(DICTIONARY, upfile));
        addDefaultHeders(req);
        req.getHeaders().put("X-Upload-Content-Type", fileContentType);
        req.getHeaders().put("X-Upload-Content-Length", Long.toString(fileSize));
        req.getHeaders().put("Slug", title);

        // execute
        HttpResponse resp = req.execute();

        // upload content to the returned location
        String locationUrl = (String) resp.getHeaders().get("Location");

        InputStreamContent streamContent = new InputStreamContent(fileContentType, inp);
        // Sets the declared length on the stream content to the size announced in step one.
        streamContent.setLength(fileSize);
        req = factory.buildPutRequest(new GenericUrl(locationUrl), streamContent);
        req.addParser(getParser());
        resp = req.execute();

        // parsing result
        return resp.parseAs(fileEntryClass);
    }

    public <T extends Entry> T createDocumentInFolder(T document, HttpContent content, FolderEntry folder, Class<T> documentEntryClass) throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        // Sends metadata and content in one multipart/related body, with the Atom entry first.
        MultipartRelatedContent multiPart = new MultipartRelatedContent(AtomContent.forEntry(DICTIONARY, document), content);
        HttpRequest req = factory.buildPostRequest(new GenericUrl(DEFAULT_URL + "/folder:" + getResourceIdSuffix(folder.getId()) + "/contents"), multiPart);

        addDefaultHeders(req);
        req.addParser(getParser());
        HttpResponse resp = req.execute();

        // parsing result
        return resp.parseAs(documentEntryClass);
    }

    /**
     * Creates a document from metadata alone, with no content part.
     */
    public <T extends Entry> T createEmptyDocumentInFolder(T document, FolderEntry folder, Class<T> documentEntryClass) throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildPostRequest(new GenericUrl(DEFAULT_URL + "/folder:" + getResourceIdSuffix(folder.getId()) + "/contents"), AtomContent.forEntry(DICTIONARY, document));
        addDefaultHeders(req);

        req.addParser(getParser());
        HttpResponse resp = req.execute();

        // parsing result
        return resp.parseAs(documentEntryClass);
    }

    public DocumentEntry createOCRDocument(File imageFile, String language) throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        // The image is always sent as JPEG, and the OCR language goes straight into the query
        // string.
        FileContent imgContent = new FileContent("image/jpeg", imageFile);
        HttpRequest req = factory.buildPostRequest(new GenericUrl(DEFAULT_URL + "?ocr=true&ocr-language=" + language), imgContent);

        addDefaultHeders(req);
        // The Slug header gives the uploaded file its name.
        req.getHeaders().put("Slug", "ocr_file");
        req.addParser(getParser());

        HttpResponse resp = req.execute();

        return resp.parseAs(DocumentEntry.class);
    }

    public String readDocument(DocumentEntry document, String exportFormat) throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        // Uses the id suffix of the document's self link; for example, a self link ending in
        // document%3Axyz gives docID=xyz. No parser is added, because the body is read as a plain
        // string.
        HttpRequest req = factory.buildGetRequest(new GenericUrl("https://docs.google.com/feeds/download/documents/Export?docID=" + getResourceIdSuffix(document.getSelfLink()) + "&exportFormat=" + exportFormat));
        addDefaultHeders(req);

        HttpResponse resp = req.execute();

        return resp.parseAsString();
    }

    public void deleteDocument(DocumentEntry d) throws IOException {
        HttpRequestFactory factory = getTransport().createRequestFactory();
        HttpRequest req = factory.buildDeleteRequest(new GenericUrl(d.getEditLink() + "?delete=true"));
        addDefaultHeders(req);
        // If-Match * lets the delete go ahead whatever the entry's current ETag is.
        req.getHeaders().set("If-Match", "*");
        // Nothing is returned; the reply is released without being read.
        req.execute().ignore();
    }

    /**
     * Checks the encoded separator first: folder%3Aabc gives abc, and document:xyz gives xyz. With
     * neither separator it throws IOException, which callers pass on.
     */
    private String getResourceIdSuffix(String resourceId) throws IOException {
        String s;
        if (resourceId.indexOf("%3A") != -1) {
            s = resourceId.substring(resourceId.lastIndexOf("%3A") +3);
        } else if (resourceId.indexOf(":") != -1) {
            s = resourceId.substring(resourceId.lastIndexOf(":") + 1);
        } else {
            throw new IOException("Bad resourceId");
        }
        return s;
    }
}

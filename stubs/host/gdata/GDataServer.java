/*
 * Replacement for Google's Documents List and Spreadsheets feeds (DocsClient.DEFAULT_URL and the
 * links its answers carry): an HTTP server on 127.0.0.1 that keeps folders, uploaded spreadsheets,
 * their worksheets and cells in memory and answers in Atom XML as the feeds do. An uploaded
 * OpenDocument spreadsheet becomes a spreadsheet whose worksheet holds the file's first table.
 * Every request but the upload of a file's content to its upload session must carry
 * "Authorization: OAuth <token>" with a token that GoogleAccounts issued for the phone's Google
 * account.
 */
package gdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import bank.BankServer;

public final class GDataServer {

	static final String ATOM = "http://www.w3.org/2005/Atom", GS = "http://schemas.google.com/spreadsheets/2006";
	private static final String NS = "xmlns=\"" + ATOM + "\" xmlns:gs=\"" + GS + "\" xmlns:gd=\"http://schemas.google.com/g/2005\"";
	private static final String KIND = "http://schemas.google.com/g/2005#kind", DOCS = "http://schemas.google.com/docs/2007#";
	private static final String TABLE = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";

	/** A folder or a spreadsheet of the Documents List. */
	public static class Doc {
		public final String id, title, kind, folder;
		public final List<Worksheet> worksheets = new ArrayList<Worksheet>();

		Doc(String id, String title, String kind, String folder) {
			this.id = id;
			this.title = title;
			this.kind = kind;
			this.folder = folder;
		}
	}

	public static class Worksheet {
		public final String id, title;
		public int rows, cols;
		/** Cell texts by row, then by column (both from 1). */
		public final Map<Integer, Map<Integer, String>> cells = new TreeMap<Integer, Map<Integer, String>>();

		Worksheet(String id, String title) {
			this.id = id;
			this.title = title;
		}

		public String cell(int row, int col) {
			Map<Integer, String> r = cells.get(row);
			return r == null ? null : r.get(col);
		}
	}

	private static GDataServer instance;

	public final List<Doc> docs = new ArrayList<Doc>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, String[]> uploads = new HashMap<String, String[]>();
	private final HttpServer http;
	private int counter;

	private GDataServer() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	/** The running server (started on first use). */
	public static synchronized GDataServer get() {
		if (instance == null) {
			try {
				instance = new GDataServer();
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		}
		return instance;
	}

	/** Forgets all documents and tokens. */
	public synchronized void reset() {
		docs.clear();
		tokens.clear();
		uploads.clear();
	}

	public String base() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** The Documents List feed of the signed-in user. */
	public String docsFeed() {
		return base() + "/feeds/default/private/full";
	}

	/** A new OAuth token for the account, as Google's sign-in hands out. */
	public synchronized String issueToken(String account) {
		String token = "ya29." + Long.toHexString(Double.doubleToLongBits(Math.random())) + (++counter);
		tokens.put(token, account);
		return token;
	}

	/** The spreadsheet with this title in the folder with this title, or null. */
	public synchronized Doc spreadsheet(String folderTitle, String title) {
		for (Doc f : docs)
			if (f.kind.equals("folder") && f.title.equals(folderTitle))
				for (Doc d : docs)
					if (f.id.equals(d.folder) && d.title.equals(title))
						return d;
		return null;
	}

	private void serve(HttpExchange ex) {
		int code = 200;
		String reply;
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			synchronized (this) {
				// an upload session's address is its own credential, as with Google's resumable uploads
				boolean session = ex.getRequestURI().getPath().startsWith("/feeds/upload/session/");
				// Only the "OAuth <token>" form passes here. A "Bearer <token>" header, which
				// Google's feeds also accept, gets 401 just as a missing token does.
				if (!session && (auth == null || !auth.startsWith("OAuth ") || !tokens.containsKey(auth.substring(6)))) {
					code = 401;
					reply = "Token invalid";
				} else {
					reply = answer(ex, body);
					if (ex.getRequestMethod().equals("POST") && !reply.isEmpty())
						code = 201;
				}
			}
		} catch (Refused r) {
			code = r.code;
			reply = r.getMessage();
		} catch (Exception e) {
			code = 500;
			reply = String.valueOf(e);
		}
		try {
			byte[] out = reply.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", reply.startsWith("<") ? "application/atom+xml; charset=UTF-8" : "text/plain");
			ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static class Refused extends Exception {
		final int code;

		Refused(int code, String text) {
			super(text);
			this.code = code;
		}
	}

	private String answer(HttpExchange ex, byte[] body) throws Exception {
		String method = ex.getRequestMethod(), path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		Matcher m;
		if (method.equals("GET") && path.equals("/feeds/default/private/full/-/folder")) {
			StringBuilder sb = new StringBuilder();
			// The title parameter must equal a folder's whole title here. The real feed matches
			// part of the title unless title-exact=true is also given.
			for (Doc d : docs)
				if (d.kind.equals("folder") && (query.get("title") == null || d.title.equals(query.get("title"))))
					sb.append(docEntry(d, false));
			return feed(docsFeed(), "Folders", sb);
		}
		if ((m = match("/feeds/default/private/full/folder:([^/]+)/contents", path)) != null && method.equals("GET")) {
			StringBuilder sb = new StringBuilder();
			for (Doc d : docs)
				if (m.group(1).equals(d.folder))
					sb.append(docEntry(d, false));
			return feed(docsFeed(), "Folder contents", sb);
		}
		if (method.equals("POST") && path.equals("/feeds/default/private/full")) {
			Element e = parse(body);
			String kind = attr(first(e, ATOM, "category"), "term");
			if (!(DOCS + "folder").equals(kind))
				throw new Refused(400, "Only folders can be created without content");
			Doc d = new Doc("f" + (++counter), text(first(e, ATOM, "title")), "folder", null);
			docs.add(d);
			return docEntry(d, true);
		}
		if ((m = match("/feeds/upload/create-session/default/private/full/folder:([^/]+)/contents", path)) != null && method.equals("POST")) {
			String title = text(first(parse(body), ATOM, "title"));
			if (folder(m.group(1)) == null)
				throw new Refused(404, "No such folder");
			if (title == null || title.isEmpty())
				throw new Refused(400, "Title missing");
			String session = "u" + (++counter);
			uploads.put(session, new String[] { title, m.group(1), ex.getRequestHeaders().getFirst("X-Upload-Content-Type") });
			ex.getResponseHeaders().set("Location", base() + "/feeds/upload/session/" + session);
			return "";
		}
		// The whole file must arrive in this one PUT. Content-Range chunks of a resumable upload
		// are not joined, and no 308 answer is given for an unfinished upload, as Google's upload
		// server does.
		if ((m = match("/feeds/upload/session/([^/]+)", path)) != null && method.equals("PUT")) {
			String[] up = uploads.remove(m.group(1));
			if (up == null)
				throw new Refused(404, "No such upload session");
			// Only OpenDocument spreadsheets are accepted, and any other upload type gets 415. The
			// real Documents List stores or converts many other types.
			if (!"application/vnd.oasis.opendocument.spreadsheet".equals(up[2]))
				throw new Refused(415, "Not a spreadsheet");
			Doc d = new Doc("s" + (++counter), up[0], "spreadsheet", up[1]);
			d.worksheets.add(readOds(body, "w" + (++counter)));
			docs.add(d);
			return docEntry(d, true);
		}
		if ((m = match("/feeds/worksheets/([^/]+)/private/full", path)) != null && method.equals("GET")) {
			Doc d = sheet(m.group(1));
			StringBuilder sb = new StringBuilder();
			for (Worksheet w : d.worksheets)
				sb.append(wsEntry(d, w, true));
			return feed(base() + path, d.title, sb);
		}
		if ((m = match("/feeds/worksheets/([^/]+)/private/full/([^/]+)", path)) != null && method.equals("PUT")) {
			Doc d = sheet(m.group(1));
			Worksheet w = worksheet(d, m.group(2));
			Element e = parse(body);
			w.rows = Integer.parseInt(text(first(e, GS, "rowCount")));
			if (first(e, GS, "colCount") != null)
				w.cols = Integer.parseInt(text(first(e, GS, "colCount")));
			// Only rows past the new rowCount lose their cells. Cells past a smaller colCount
			// stay, whereas Google clears whatever a resize cuts off.
			w.cells.keySet().removeIf(r -> r > w.rows);
			return wsEntry(d, w, false);
		}
		// Query parameters such as min-row, max-row or return-empty are ignored. The feed always
		// lists every non-empty cell, by row and then by column, unlike Google's cells feed, which
		// honours them.
		if ((m = match("/feeds/cells/([^/]+)/([^/]+)/private/full", path)) != null && method.equals("GET")) {
			Doc d = sheet(m.group(1));
			Worksheet w = worksheet(d, m.group(2));
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<Integer, Map<Integer, String>> r : w.cells.entrySet())
				for (Map.Entry<Integer, String> c : r.getValue().entrySet())
					sb.append(cellEntry(d, w, r.getKey(), c.getKey(), c.getValue(), false));
			return feed(base() + path, w.title, sb);
		}
		if ((m = match("/feeds/cells/([^/]+)/([^/]+)/private/full/R(\\d+)C(\\d+)", path)) != null && method.equals("PUT")) {
			Doc d = sheet(m.group(1));
			Worksheet w = worksheet(d, m.group(2));
			int row = Integer.parseInt(m.group(3)), col = Integer.parseInt(m.group(4));
			Element cell = first(parse(body), GS, "cell");
			if (cell == null || !String.valueOf(row).equals(attr(cell, "row")) || !String.valueOf(col).equals(attr(cell, "col")))
				throw new Refused(400, "The cell's row and column do not match its address");
			if (row > w.rows || col > w.cols)
				throw new Refused(400, "The cell R" + row + "C" + col + " is outside the worksheet");
			// The input value is stored and returned unchanged as the cell's text, so a formula is
			// never computed. Google instead puts the computed value in the cell's text.
			String value = attr(cell, "inputValue");
			Map<Integer, String> r = w.cells.computeIfAbsent(row, k -> new TreeMap<Integer, String>());
			if (value == null || value.isEmpty())
				r.remove(col);
			else
				r.put(col, value);
			return cellEntry(d, w, row, col, value, true);
		}
		throw new Refused(404, "Unknown feed " + method + " " + path);
	}

	private Doc folder(String id) {
		for (Doc d : docs)
			if (d.id.equals(id) && d.kind.equals("folder"))
				return d;
		return null;
	}

	private Doc sheet(String key) throws Refused {
		for (Doc d : docs)
			if (d.id.equals(key) && d.kind.equals("spreadsheet"))
				return d;
		throw new Refused(404, "No such spreadsheet");
	}

	private static Worksheet worksheet(Doc d, String id) throws Refused {
		for (Worksheet w : d.worksheets)
			if (w.id.equals(id))
				return w;
		throw new Refused(404, "No such worksheet");
	}

	/** The first table of an OpenDocument spreadsheet, as a worksheet. */
	private static Worksheet readOds(byte[] file, String id) throws Exception {
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file));
		ZipEntry ze;
		while ((ze = zip.getNextEntry()) != null && !ze.getName().equals("content.xml"))
			;
		if (ze == null)
			throw new Refused(400, "Not an OpenDocument file");
		Element table = first(parse(zip.readAllBytes()), TABLE, "table");
		Worksheet w = new Worksheet(id, attr(table, "name"));
		NodeList rows = table.getElementsByTagNameNS(TABLE, "table-row");
		int row = 0;
		for (int i = 0; i < rows.getLength(); i++) {
			Element r = (Element) rows.item(i);
			int rep = Integer.parseInt(attrOr(r, "number-rows-repeated", "1")), col = 0;
			NodeList cells = r.getElementsByTagNameNS(TABLE, "table-cell");
			for (int j = 0; j < cells.getLength(); j++) {
				Element c = (Element) cells.item(j);
				int crep = Integer.parseInt(attrOr(c, "number-columns-repeated", "1"));
				for (int k = 0; k < crep; k++) {
					col++;
					if (!c.getTextContent().isEmpty())
						for (int x = 1; x <= rep; x++)
							w.cells.computeIfAbsent(row + x, n -> new TreeMap<Integer, String>()).put(col, c.getTextContent());
				}
			}
			row += rep;
			w.cols = Math.max(w.cols, col);
		}
		w.rows = row;
		return w;
	}

	private String docEntry(Doc d, boolean root) {
		StringBuilder sb = new StringBuilder("<entry").append(root ? " " + NS : "").append(">");
		sb.append(tag("id", base() + "/feeds/id/" + d.kind + "%3A" + d.id)).append(tag("title", d.title));
		sb.append("<category scheme=\"").append(KIND).append("\" term=\"").append(DOCS).append(d.kind).append("\"/>");
		sb.append(link("self", docsFeed() + "/" + d.kind + "%3A" + d.id));
		if (d.kind.equals("folder")) {
			sb.append(link("http://schemas.google.com/g/2005#resumable-create-media",
					base() + "/feeds/upload/create-session/default/private/full/folder%3A" + d.id + "/contents"));
		} else {
			String ws = base() + "/feeds/worksheets/" + d.id + "/private/full";
			sb.append("<content type=\"application/atom+xml;type=feed\" src=\"").append(ws).append("\"/>");
			sb.append(link(GS + "#worksheetsfeed", ws));
		}
		return sb.append("</entry>").toString();
	}

	private String wsEntry(Doc d, Worksheet w, boolean inFeed) {
		String self = base() + "/feeds/worksheets/" + d.id + "/private/full/" + w.id;
		return "<entry" + (inFeed ? "" : " " + NS) + ">" + tag("id", self) + tag("title", w.title) + tag("gs:rowCount", w.rows)
				+ tag("gs:colCount", w.cols) + link(GS + "#cellsfeed", base() + "/feeds/cells/" + d.id + "/" + w.id + "/private/full")
				+ link("self", self) + link("edit", self) + "</entry>";
	}

	private String cellEntry(Doc d, Worksheet w, int row, int col, String value, boolean root) {
		String self = base() + "/feeds/cells/" + d.id + "/" + w.id + "/private/full/R" + row + "C" + col;
		String v = BankServer.esc(value);
		// Titles past column 26 are not letter pairs here. Column 27 of row 1 gives "[1", where
		// Google writes "AA1".
		return "<entry" + (root ? " " + NS : "") + ">" + tag("id", self) + tag("title", (char) ('A' + col - 1) + "" + row)
				+ "<content type=\"text\">" + v + "</content><gs:cell row=\"" + row + "\" col=\"" + col + "\" inputValue=\"" + v + "\">" + v
				+ "</gs:cell>" + link("self", self) + link("edit", self) + "</entry>";
	}

	private static String feed(String id, String title, CharSequence entries) {
		return "<feed " + NS + ">" + tag("id", id) + tag("title", title) + entries + "</feed>";
	}

	private static String tag(String name, Object value) {
		return BankServer.tag(name, value);
	}

	private static String link(String rel, String href) {
		return "<link rel=\"" + rel + "\" type=\"application/atom+xml\" href=\"" + BankServer.esc(href) + "\"/>";
	}

	private static Matcher match(String regex, String path) {
		Matcher m = Pattern.compile(regex).matcher(path);
		return m.matches() ? m : null;
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null)
			for (String p : raw.split("&")) {
				int i = p.indexOf('=');
				if (i > 0)
					q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
			}
		return q;
	}

	private static Element parse(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
	}

	private static Element first(Element e, String ns, String name) {
		if (e == null)
			return null;
		if (ns.equals(e.getNamespaceURI()) && name.equals(e.getLocalName()))
			return e;
		NodeList nl = e.getElementsByTagNameNS(ns, name);
		return nl.getLength() == 0 ? null : (Element) nl.item(0);
	}

	private static String text(Element e) {
		return e == null ? null : e.getTextContent();
	}

	private static String attr(Element e, String name) {
		return e == null || !e.hasAttribute(name) ? null : e.getAttribute(name);
	}

	private static String attrOr(Element e, String local, String def) {
		String v = e.getAttributeNS(TABLE, local);
		return v == null || v.isEmpty() ? def : v;
	}
}

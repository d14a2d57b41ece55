package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server: its in-memory database (tables of rows), seeded from seed.txt,
 * and its media file store (the files served under /files on port 8099).
 */
final class Store {

	final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
	/** Media store: path ("/upload/3.jpg") to file bytes. */
	final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	/** Captchas sent by SMS, by phone number. */
	final Map<String, String> captchas = new HashMap<String, String>();
	/** Text messages the server has sent, by phone number (the phones' inboxes). */
	final Map<String, List<String>> sms = new ConcurrentHashMap<String, List<String>>();
	private final Map<String, Long> lastIds = new HashMap<String, Long>();

	List<Map<String, Object>> table(String name) {
		List<Map<String, Object>> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<Map<String, Object>>();
			tables.put(name, rows);
		}
		return rows;
	}

	long nextId(String table) {
		Long last = lastIds.get(table);
		long id = last == null ? 1 : last + 1;
		lastIds.put(table, id);
		return id;
	}

	/** Adds a row; keys and values alternate in kv. */
	Map<String, Object> insert(String table, Object... kv) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			row.put((String) kv[i], kv[i + 1]);
		}
		table(table).add(row);
		return row;
	}

	Map<String, Object> find(String table, String key, Object value) {
		for (Map<String, Object> row : table(table)) {
			if (eq(row.get(key), value)) {
				return row;
			}
		}
		return null;
	}

	List<Map<String, Object>> where(String table, String key, Object value) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : table(table)) {
			if (eq(row.get(key), value)) {
				found.add(row);
			}
		}
		return found;
	}

	static boolean eq(Object a, Object b) {
		return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Stores an uploaded picture and returns its path under /files. */
	String putFile(String dir, byte[] data) {
		boolean png = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N';
		String path = "/" + dir + "/" + nextId("file:" + dir) + (png ? ".png" : ".jpg");
		files.put(path, data);
		return path;
	}

	/**
	 * Seed lines: "kind|key=value|key=value…", one row of table kind each; "#" starts a comment.
	 * Whole numbers of up to 9 digits become Long, the rest stays text. A
	 * "picture" row (path, color #RRGGBB, w, h) puts a plain one-colour PNG in the file store.
	 */
	void seed(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\|");
			Map<String, Object> row = insert(parts[0]);
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				String value = parts[i].substring(eq + 1);
				Object typed = value;
				if (value.matches("-?\\d{1,9}")) {
					typed = Long.valueOf(value);
				}
				row.put(parts[i].substring(0, eq), typed);
			}
			if (parts[0].equals("picture")) {
				files.put((String) row.get("path"), solidPng(Color.decode((String) row.get("color")),
						((Long) row.get("w")).intValue(), ((Long) row.get("h")).intValue()));
			}
		}
		for (String table : tables.keySet()) {
			long max = 0;
			for (Map<String, Object> row : tables.get(table)) {
				Object id = row.get(table + "_id");
				if (id instanceof Long) {
					max = Math.max(max, (Long) id);
				}
			}
			lastIds.put(table, max);
		}
	}

	static byte[] solidPng(Color color, int w, int h) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return png(image);
	}

	static byte[] png(BufferedImage image) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

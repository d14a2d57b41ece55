/*
 * Turns maps, lists, numbers, booleans and other objects (quoted via toString) into JSON text, and
 * parses JSON text back into LinkedHashMap, ArrayList, String, Boolean or null. Numbers are kept
 * as their text once Double.parseDouble accepts them. Writing drops map entries whose value is
 * null. Reading moves one cursor through the text and rejects anything but whitespace after the
 * first value.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the JSON text of its answers, and a small reader for the one
 * request with a JSON body (eventCreate). Plain JDK only.
 */
final class Json {

	private final String text;
	private int pos;

	private Json(String text) {
		this.text = text;
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(out, value);
		return out.toString();
	}

	private static void write(StringBuilder out, Object value) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (e.getValue() == null) {
					continue;
				}
				if (!first) {
					out.append(',');
				}
				first = false;
				quote(out, String.valueOf(e.getKey()));
				out.append(':');
				write(out, e.getValue());
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			boolean first = true;
			for (Object o : (List<?>) value) {
				if (!first) {
					out.append(',');
				}
				first = false;
				write(out, o);
			}
			out.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else {
			quote(out, value.toString());
		}
	}

	private static void quote(StringBuilder out, String s) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		out.append('"');
	}

	/** Reads objects, arrays, strings, numbers (as text), true/false/null. */
	static Object read(String text) {
		Json reader = new Json(text);
		Object value = reader.value();
		reader.skip();
		if (reader.pos != text.length()) {
			throw new IllegalArgumentException("trailing text at " + reader.pos);
		}
		return value;
	}

	private void skip() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private char next() {
		skip();
		if (pos >= text.length()) {
			throw new IllegalArgumentException("unexpected end");
		}
		return text.charAt(pos++);
	}

	private Object value() {
		char c = next();
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			skip();
			if (text.charAt(pos) == '}') {
				pos++;
				return map;
			}
			do {
				if (next() != '"') {
					throw new IllegalArgumentException("key expected at " + pos);
				}
				String key = string();
				if (next() != ':') {
					throw new IllegalArgumentException("':' expected at " + pos);
				}
				map.put(key, value());
				c = next();
			} while (c == ',');
			if (c != '}') {
				throw new IllegalArgumentException("'}' expected at " + pos);
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<Object>();
			skip();
			if (text.charAt(pos) == ']') {
				pos++;
				return list;
			}
			do {
				list.add(value());
				c = next();
			} while (c == ',');
			if (c != ']') {
				throw new IllegalArgumentException("']' expected at " + pos);
			}
			return list;
		}
		if (c == '"') {
			return string();
		}
		int start = pos - 1;
		while (pos < text.length() && "{}[],: \t\r\n".indexOf(text.charAt(pos)) < 0) {
			pos++;
		}
		String word = text.substring(start, pos);
		if (word.equals("null")) {
			return null;
		}
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		Double.parseDouble(word);
		return word;
	}

	private String string() {
		StringBuilder out = new StringBuilder();
		while (true) {
			char c = text.charAt(pos++);
			if (c == '"') {
				return out.toString();
			}
			if (c == '\\') {
				c = text.charAt(pos++);
				switch (c) {
				case 'u':
					out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
					pos += 4;
					break;
				case 'n':
					out.append('\n');
					break;
				case 't':
					out.append('\t');
					break;
				case 'r':
					out.append('\r');
					break;
				case 'b':
					out.append('\b');
					break;
				case 'f':
					out.append('\f');
					break;
				default:
					out.append(c);
				}
			} else {
				out.append(c);
			}
		}
	}
}

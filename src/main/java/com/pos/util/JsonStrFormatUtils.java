/*
 * Pretty-prints JSON text by breaking lines after '{', '[' and ',' and before '}' and ']',
 * indenting each line with one tab per nesting level. Characters are handled the same inside and
 * outside quoted strings.
 */
package com.pos.util;

/**
 * json字符串格式化工具类
 */
public class JsonStrFormatUtils {

    /**
     * For example, {"a":1,"b":[2]} gives one line per element, with 2 indented by two tabs and
     * each closing bracket on its own line at its parent's depth.
     */
    public static String format(String json) {
        StringBuilder sb = new StringBuilder(json.length());

        for (int i = 0, indent = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            // Indentation is added only at the start of the next character after a newline. The
            // indent>0 check also means sb is never empty when it is read.
            if (indent > 0 && '\n' == sb.charAt(sb.length() - 1)) {
                sb.append(getLevelStr(indent));
            }
            switch (ch) {
                case '{':
                case '[':
                    sb.append(ch);
                    sb.append("\n");
                    indent++;
                    break;
                case ',':
                    sb.append(ch);
                    sb.append("\n");
                    break;
                case '}':
                case ']':
                    sb.append("\n");
                    indent--;
                    sb.append(getLevelStr(indent));
                    // falls through to append the closing bracket
                default:
                    sb.append(ch);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Returns level tabs, or an empty string when level is zero or negative.
     */
    private static String getLevelStr(int level) {
        StringBuilder levelStr = new StringBuilder();
        for (int i = 0; i < level; i++) {
            levelStr.append("\t");
        }
        return levelStr.toString();
    }
}

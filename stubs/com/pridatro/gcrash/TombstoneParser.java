// Stand-in for the crash library's tombstone parser (its native crash library is not in this
// project): reads a tombstone file (or tombstone text) into its fields. Header lines
// "Key: 'value'" give Key -> value; the "pid: .., tid: .., name: .. >>> process <<<" line gives
// pid, tid, tname and pname; a line "section:" starts a section (e.g. "java stacktrace",
// "backtrace") whose lines run to the next blank line.
package com.pridatro.gcrash;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TombstoneParser {
    public static final String keyCrashType = "Crash type";
    public static final String keyJavaStacktrace = "java stacktrace";
    public static final String keyBacktrace = "backtrace";
    public static final String keyProcessId = "pid";
    public static final String keyThreadId = "tid";
    public static final String keyThreadName = "tname";
    public static final String keyProcessName = "pname";

    private static final Pattern HEADER = Pattern.compile("^([A-Za-z][A-Za-z0-9 _-]*): '(.*)'$");
    private static final Pattern PROCESS = Pattern.compile("^pid: (\\d+), tid: (\\d+), name: (.*?)\\s+>>> (.*) <<<$");
    private static final Pattern SECTION = Pattern.compile("^([A-Za-z][A-Za-z0-9 _-]*):$");

    private TombstoneParser() {
    }

    public static Map<String, String> parse(String logPathOrContent) throws IOException {
        File file = new File(logPathOrContent);
        String content = file.isFile()
                ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                : logPathOrContent;
        return parseContent(content);
    }

    static Map<String, String> parseContent(String content) {
        Map<String, String> map = new LinkedHashMap<>();
        String section = null;
        StringBuilder sectionText = new StringBuilder();
        for (String line : content.split("\n", -1)) {
            line = line.replace("\r", "");
            if (section != null) {
                if (line.isEmpty()) {
                    map.put(section, sectionText.toString());
                    section = null;
                    sectionText.setLength(0);
                } else {
                    sectionText.append(line).append('\n');
                }
                continue;
            }
            Matcher header = HEADER.matcher(line);
            if (header.matches()) {
                map.put(header.group(1), header.group(2));
                continue;
            }
            Matcher process = PROCESS.matcher(line);
            if (process.matches()) {
                map.put(keyProcessId, process.group(1));
                map.put(keyThreadId, process.group(2));
                map.put(keyThreadName, process.group(3));
                map.put(keyProcessName, process.group(4));
                continue;
            }
            Matcher start = SECTION.matcher(line);
            if (start.matches()) {
                section = start.group(1);
            }
        }
        if (section != null) {
            map.put(section, sectionText.toString());
        }
        return map;
    }
}

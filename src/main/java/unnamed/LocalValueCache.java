/*
 * Serves several string values looked up by the app's prdId, each read lazily and kept in a static
 * field. Four getters read from files under StoragePaths.baseDir named by the fileKey constants;
 * the fifth searches text returned by AssetReader with a regular expression. The static enabled
 * switch makes every getter return an empty string without reading anything.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalValueCache {
    public static final String fileKeyA = StringDecoder.decode("");
    public static final String fileKeyB = StringDecoder.decode("");
    public static final String fileKeyC = StringDecoder.decode("");
    public static final String fileKeyD = StringDecoder.decode("");
    public static final String lineSeparator = StringDecoder.decode("");
    public static final String fileKeyE = StringDecoder.decode("");
    public static final String fileKeyF = StringDecoder.decode("");
    /**
     * Evaluated once at class load, so a later change in FeatureSwitch has no effect unless this
     * public field is reassigned.
     */
    public static boolean enabled = FeatureSwitch.isEnabled();

    public static String cachedValueB = null;
    public static String cachedValueA = null;
    public static String cachedValueE = null;

    public static String getCachedValueB() {
        if (!enabled) return "";
        // An empty result is not kept, so the file is read again on each call until a non-empty
        // value is found.
        if (TextUtils.isEmpty(cachedValueB)) {
            cachedValueB = readValueFromFile(fileKeyA);
        }
        return cachedValueB;
    }

    public static String getCachedValueA() {
        if (!enabled) return "";
        if (TextUtils.isEmpty(cachedValueA)) {
            cachedValueA = readValueFromFile(fileKeyD);
        }
        return cachedValueA;
    }

    public static String getCachedValueE() {
        if (!enabled) return "";
        // Unlike the other getters, this checks only for null, so an empty result is cached and
        // the file is not read again.
        if (cachedValueE == null) {
            cachedValueE = readValueFromFile(fileKeyC);
        }
        return cachedValueE;
    }

    public static String readValueFromFile(String key) {
        // The key is appended directly to baseDir with no separator added. A missing file returns
        // an empty string here, so this path never reaches the file-creating branch in
        // findValueInFile.
        File file = new File(StoragePaths.baseDir + key);
        if (!file.exists()) return "";
        return findValueInFile(file, AppComponents.getInstance().getAppConfig().getPrdId());
    }

    // Returns the value of the last line starting with prdId, creating the file if it is missing
    public static String findValueInFile(File file, String prdId) {
        String result = "";
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Matching is by prefix, and each later match overwrites result, so the last
                // matching line with at least two parts wins: for prdId "P", lines "P"+sep+"a" and
                // "P"+sep+"b" give "b". split treats lineSeparator as a regular expression.
                if (line.startsWith(prdId)) {
                    String[] split = line.split(lineSeparator);
                    if (split.length >= 2) {
                        result = split[1];
                    }
                }
            }
        } catch (Exception e) {
            // On a read error the stack trace is printed, and the value found before the failure,
            // or an empty string, is returned.
            e.printStackTrace();
        }

        return result;
    }

    public static String cachedValueD;

    public static String getCachedValueD() {
        if (!enabled) return "";
        if (TextUtils.isEmpty(cachedValueD)) {
            cachedValueD = readValueFromFile(fileKeyB);
        }
        return cachedValueD;
    }

    public static String cachedValueC;

    public static String findValueByPattern(String prdId) {
        // prdId goes into the pattern unescaped, so any regex characters in it keep their regex
        // meaning.
        String valuePrefix = prdId + lineSeparator;
        String fileContent = AssetReader.readText(Utils.getApp(), fileKeyE);
        Pattern pattern = Pattern.compile(StringDecoder.decode("") + valuePrefix + StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(fileContent);
        // Only the first match is used; line breaks are stripped before splitting, and the second
        // part is returned, or an empty string if there are fewer than two.
        if (matcher.find()) {
            String matchedLine = matcher.group();
            if (!TextUtils.isEmpty(matchedLine)) {
                String[] parts = matchedLine.replace("\n", "").split(lineSeparator);
                if (parts.length >= 2) {
                    return parts[1];
                }
            }
        }
        return "";
    }

    public static String getCachedValueC() {
        if (!enabled) return "";
        if (TextUtils.isEmpty(cachedValueC)) {
            cachedValueC = findValueByPattern(AppComponents.getInstance().getAppConfig().getPrdId());
        }
        return cachedValueC;
    }
}

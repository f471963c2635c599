/*
 * Cuts a paragraph into batches for translation. split trims the input, breaks it into
 * sentence-like pieces with splitSentences, and keeps each piece whose tokenize count is at most
 * MAX_SENTENCES. Longer pieces go through groupBatches, which regroups tokens at ;, ? and !, then
 * at commas, and finally in fixed slices, rejoining each group with joinTokens. Pieces kept whole
 * keep their original text, while regrouped ones get the spacing joinTokens produces.
 */
package com.huawei.hms.mlsdk.translate.client;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParagraphSplitter extends TextSegmenter {
    /**
     * Limits the number of tokens per batch to 50; every comparison against it counts tokens.
     */
    private static final int MAX_SENTENCES = 50;
    private static final char[] PUNCTUATION = {',', '.', ';', ':', '?', '!', '(', ')', '\'', '"', '{', '}', '[', ']',
        '-', '/'};
    /**
     * A token placed after one of these characters gets no leading space, so an opening bracket
     * sits directly against the word that follows.
     */
    private static final char[] OPENING_CHARS = {'(', '{', '[', '-', '/', '\''};
    /**
     * Token endings that close a span in the first regrouping pass; a period is not among them.
     */
    private static final char[] TERMINAL_CHARS = {';', '?', '!'};
    private static final char[] COMMA_CHARS = {','};

    @Override
    public String[] split(String str) {
        if (str == null) {
            return new String[0];
        }
        String[] input = new String[1];
        input[0] = str.trim();
        if (TextUtils.isEmpty(input[0])) {
            return new String[0];
        }
        String[] splitSentence = splitSentences(input);
        ArrayList<String> splitList = new ArrayList<String>(16);
        for (int i = 0; i < splitSentence.length; i++) {
            List<String> sentenceList = Arrays.asList(tokenize(splitSentence[i]));
            // Example: a piece of 40 tokens is kept as written, while one of 120 tokens is
            // regrouped into several joined batches.
            if (sentenceList.size() <= MAX_SENTENCES) {
                splitList.add(splitSentence[i]);
            } else {
                splitList.addAll(groupBatches(sentenceList));
            }
        }

        String[] batches = splitList.toArray(new String[0]);
        return batches;
    }

    public List<String> groupBatches(List<String> sentenceList) {
        ArrayList<String> batches = new ArrayList<String>(16);
        // A group that splitOversized could not bring under the limit, for example 120 tokens with
        // no ;, ?, ! or comma, is cut by partition into 50, 50 and 20 tokens.
        List<List<String>> overItems = splitOversized(MAX_SENTENCES, sentenceList);
        for (int i = 0; i < overItems.size(); i++) {
            if (overItems.get(i).size() <= MAX_SENTENCES) {
                String[] words = overItems.get(i).toArray(new String[0]);
                String word = joinTokens(words);
                batches.add(word);
            } else {
                List<List<String>> subItems = partition(overItems.get(i));
                for (List<String> item : subItems) {
                    String[] words = item.toArray(new String[0]);
                    batches.add(joinTokens(words));
                }
            }
        }
        return batches;
    }

    public List<List<String>> partition(List<String> sentenceList) {
        List<List<String>> subList = new ArrayList<>();
        // Returns views over the input list rather than new lists; an empty input gives an empty
        // result.
        for (int i = 0; i < sentenceList.size(); i += MAX_SENTENCES) {
            subList.add(sentenceList.subList(i, Math.min(sentenceList.size(), i + MAX_SENTENCES)));
        }
        return subList;
    }

    // Surrounds placeholders and punctuation with spaces so they become separate tokens.
    public static String normalizeSpacing(String token) {
        // Example: "Hello, world." becomes "Hello ,  world .", which tokenize splits into four
        // tokens; a period right after a digit, as in 3.5, stays attached.
        return token
                .replaceAll(
                        "\\s*(=DATE=|=NUM=|=RANGE=|=TIME=|=SYM=|=SERIAL=|=NUMTAG=|=QUANT=|(?i)SX\\d+_\\d{1,3}XS|[ ,;\"\\!"
                                + "\\:\\-\\(\\)']+|(?<!\\d)\\.)\\s*",
                        " $1 ")
                .trim();
    }

    public String joinTokens(String[] tokens) {
        if (tokens == null) {
            return null;
        }
        String leftToken = "";
        StringBuilder sb = new StringBuilder(leftToken);
        for (String token : tokens) {
            if (token.length() > 0) {
                // A space goes in only when the builder is non-empty, its last character is not an
                // opening character, and the token does not start with punctuation. Example: (,
                // hello, ",", world, ) join to "(hello, world)".
                if (!(sb.length() <= 0 || indexOf(OPENING_CHARS, sb.charAt(sb.length() - 1)) != -1)
                        && indexOf(PUNCTUATION, token.charAt(0)) == -1) {
                    sb.append(" ");
                }
                sb.append(token);
            }
        }
        return sb.toString();
    }

    public String[] splitSentences(String[] sourceArray) {
        ArrayList<String> splitList = new ArrayList<String>(16);
        for (String sourceSz : sourceArray) {
            // Break after a word of 2 to 10 letters ending in a period, unless a digit follows.
            splitList.addAll(Arrays.asList(sourceSz.split("(?<= [a-zA-Z]{2,10}\\.)(?![0-9])")));
        }
        // Short pieces are merged into the following one.
        for (int i = 0; i < splitList.size() - 1; i++) {
            // Merging cascades: pieces of lengths 5, 6 and 30 end up as null, null and one
            // 43-character piece, because the merged piece is tested again at the next index. The
            // last piece is never merged forward.
            if (splitList.get(i).length() < 20) {
                splitList.set(i + 1, splitList.get(i) + " " + splitList.get(i + 1));
                splitList.set(i, null);
            }
        }
        ArrayList<String> removeNullList = new ArrayList<>();
        for (int k = 0; k < splitList.size(); k++) {
            if (splitList.get(k) != null && !"".equals(splitList.get(k))) {
                removeNullList.add(splitList.get(k));
            }
        }
        int mergeSize = 20;
        // The list passed here is the one converted below, so only changes mergeBySize makes to
        // this list itself reach the result.
        mergeBySize(removeNullList, mergeSize);
        String[] list = removeNullList.toArray(new String[0]);
        return list;
    }

    @Override
    public String join(String[] tokens) {
        if (tokens == null) {
            return "";
        }
        String seperator = " ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = tokens.length; i < len; i++) {
            // Every token, the last one included, is followed by a space, so ["a", "b"] gives "a b
            // ".
            sb.append(tokens[i]).append(seperator);
        }
        return sb.toString();
    }

    public List<List<String>> splitOversized(int sentenceNums, List<String> tokens) {
        List<int[]> indexes = findBreaks(tokens, TERMINAL_CHARS);
        List<List<String>> sentenceList = mergeSpans(indexes, sentenceNums, tokens);
        ArrayList<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < sentenceList.size(); ++i) {
            if (sentenceList.get(i).size() > sentenceNums) {
                indexList.add(i);
            }
        }
        // Groups still too large are split again at commas.
        for (int i = indexList.size() - 1; i >= 0; i--) {
            // intValue() makes this a removal by position; an Integer argument would select
            // remove(Object) instead.
            List<String> overList = sentenceList.remove(indexList.get(i).intValue());
            List<List<String>> subList = mergeSpans(findBreaks(overList, COMMA_CHARS), sentenceNums, overList);
            sentenceList.addAll(indexList.get(i).intValue(), subList);
        }
        return sentenceList;
    }

    public String[] tokenize(String str) {
        str = normalizeSpacing(str);
        String[] tokens;

        if ("".equals(str)) {
            tokens = new String[0];
        } else {
            tokens = str.split(" +");
        }
        return tokens;
    }

    public List<int[]> findBreaks(List<String> tokens, char[] terminals) {
        List<int[]> breakList = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < tokens.size(); i++) {
            // The last token always closes a span, so the spans cover every token in order. Tokens
            // [a, b;, c, d] with ; give [0,2] and [2,4], and an empty list gives no spans.
            if (contains(terminals, tokens.get(i).charAt(tokens.get(i).length() - 1))
                    || i == tokens.size() - 1) {
                breakList.add(new int[]{start, i + 1});
                start = i + 1;
            }
        }
        return breakList;
    }

    public List<List<String>> mergeSpans(List<int[]> breakList, int mergeSize, List<String> tokens) {
        List<List<String>> translateList = new ArrayList<List<String>>();
        ArrayList<String> mergeList = new ArrayList<>();
        for (int[] breaks : breakList) {
            int sz = breaks[1] - breaks[0];
            // Short spans accumulate while the total stays below mergeSize. With 50, spans of 30,
            // 15, 60 and 10 tokens give groups of 45, 60 and 10.
            if (sz < mergeSize) {
                if (mergeList.size() + sz < mergeSize) {
                    mergeList.addAll(tokens.subList(breaks[0], breaks[1]));
                } else {
                    // mergeList is cleared and refilled next, so the group is added through copy
                    // and not as mergeList itself.
                    translateList.add(copy(mergeList));
                    mergeList.clear();
                    mergeList.addAll(tokens.subList(breaks[0], breaks[1]));
                }
            } else {
                if (mergeList.size() > 0) {
                    translateList.add(copy(mergeList));
                    mergeList.clear();
                }
                translateList.add(tokens.subList(breaks[0], breaks[1]));
            }
        }
        if (mergeList.size() > 0) {
            translateList.add(copy(mergeList));
            mergeList.clear();
        }
        return translateList;
    }
}

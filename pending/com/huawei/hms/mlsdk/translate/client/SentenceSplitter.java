/*
 * Cuts text into small batches of at most 10 tokens each. The flow matches the paragraph splitter:
 * split trims the input and breaks it into pieces with splitSentences. Pieces within the limit are
 * kept verbatim, and longer ones are regrouped by groupBatches at ;, ? and !, then at commas, then
 * in fixed slices. Only pieces shorter than 2 characters are merged forward, and mergeBySize is
 * given 2.
 */
package com.huawei.hms.mlsdk.translate.client;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SentenceSplitter extends TextSegmenter {
    /**
     * Limits the number of tokens per batch to 10; every comparison against it counts tokens.
     */
    private static final int MAX_SENTENCES = 10;
    private static final char[] PUNCTUATION = {',', '.', ';', ':', '?', '!', '(', ')', '\'', '"', '{', '}', '[', ']', '-', '/'};
    private static final char[] OPENING_CHARS = {'(', '{', '[', '-', '/', '\''};
    private static final char[] TERMINAL_CHARS = {';', '?', '!'};
    private static final char[] COMMA_CHARS = {','};
    @Override
    public String[] split(String str) {
        // Null and all-whitespace input both yield an empty array rather than one empty batch.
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
        for(int i = 0; i < splitSentence.length; i++) {
            List<String> sentenceList = Arrays.asList(tokenize(splitSentence[i]));
            // Example: a piece of 8 tokens is kept as written, while one of 25 tokens goes to
            // groupBatches.
            if(sentenceList.size() <= MAX_SENTENCES) {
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
        // Groups still above the limit after both regrouping passes, such as 25 tokens with no
        // breaking characters, are sliced by partition into 10, 10 and 5.
        List<List<String>> overItems = splitOversized(MAX_SENTENCES, sentenceList);
        for (int i = 0; i < overItems.size(); i++) {
            if (overItems.get(i).size() <= MAX_SENTENCES) {
                String[] words = overItems.get(i).toArray(new String[0]);
                String word = joinTokens(words);
                batches.add(word);
            }else {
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
        for (int i = 0; i < sentenceList.size(); i += MAX_SENTENCES) {
            // Each slice is a view over the input, covering positions 0 to 10, 10 to 20 and so on,
            // with the last slice shorter when the size is not a multiple of 10.
            subList.add((sentenceList.subList(i, Math.min(sentenceList.size(), i + MAX_SENTENCES))));
        }
        return subList;
    }

    // Surrounds placeholders and punctuation with spaces so they become separate tokens.
    public static String normalizeSpacing(String token) {
        // Example: "=NUM= items(new)" becomes "=NUM= items ( new )", giving five tokens; the
        // placeholder stays whole.
        return token.replaceAll("\\s*(=DATE=|=NUM=|=RANGE=|=TIME=|=SYM=|=SERIAL=|=NUMTAG=|=QUANT=|(?i)SX\\d+_\\d{1,3}XS|[ ,;\"\\!\\:\\-\\(\\)']+|(?<!\\d)\\.)\\s*", " $1 ").trim();
    }

    public String joinTokens(String[] tokens) {
        if (tokens == null) {
            return null;
        }
        String leftToken = "";
        StringBuilder sb = new StringBuilder(leftToken);
        for (String token : tokens) {
            if (token.length() > 0) {
                // The empty branch covers an empty builder or one ending in an opening character,
                // where no space is added. Otherwise a space goes in unless the token starts with
                // punctuation, so [, a, ], b join to "[a] b".
                if(sb.length() <= 0 || indexOf(OPENING_CHARS, sb.charAt(sb.length() -1)) != -1) {
                }else if (indexOf(PUNCTUATION, token.charAt(0)) == -1) {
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
        for (int i = 0; i < splitList.size() - 1; i ++) {
            // Only a piece of fewer than 2 characters, such as a lone "a", is prefixed onto the
            // next one. The merged piece is tested again at the next index, and the last piece
            // never merges forward.
            if (splitList.get(i).length() < 2) {
                splitList.set(i + 1, splitList.get(i) + " " + splitList.get(i + 1));
                splitList.set(i, null);
            }
        }
        ArrayList<String> removeNullList = new ArrayList<>();
        for (int k = 0; k < splitList.size(); k++) {
            // Drops the slots nulled by the merge as well as empty strings.
            if (splitList.get(k) != null) {
                if (!"".equals(splitList.get(k))) {
                    removeNullList.add(splitList.get(k));
                }
            }
        }
        int mergeSize = 2;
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
        for(int i = 0, len = tokens.length; i < len; i++) {
            // A space follows every token, the last one included, and a null array gives an empty
            // string.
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
            // intValue() keeps this a removal by position rather than List.remove(Object).
            List<String> overList = sentenceList.remove(indexList.get(i).intValue());
            List<List<String>> subList = mergeSpans(findBreaks(overList, COMMA_CHARS), sentenceNums, overList);
            sentenceList.addAll(indexList.get(i), subList);
        }
        return sentenceList;
    }

    public String[] tokenize(String str) {
        str = normalizeSpacing(str);
        String[] tokens;

        // Without this check, splitting an empty string would give one empty token instead of
        // none.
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
            // The last token always closes a span. With ? as a terminal, [Why?, ok, fine] gives
            // spans [0,1] and [1,3].
            if (contains(terminals, tokens.get(i).charAt(tokens.get(i).length() - 1)) || i == tokens.size() - 1) {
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
            // With 10, spans of 4, 5, 3 and 12 tokens give groups of 9, 3 and 12, and
            // splitOversized then re-splits the 12-token group at commas.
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

/*
 * Decides how to pad a text with direction marks by checking the strong characters and explicit
 * embedding controls at each end of it. getEntryDir scans forward and getExitDir scans backward,
 * each through a BidiCharacterScanner, counting nesting levels as they go. wrap combines a
 * first-strong guess at the text's direction with those two results to choose a leading mark, an
 * optional embedding around the text and a trailing mark. The shared LTR and RTL instances differ
 * only in the context direction held in isRtl.
 */
package app.core;

import android.text.SpannableStringBuilder;

/**
 * Wraps text in Unicode bidi formatting marks so that it keeps its own directionality
 * next to text of the context direction.
 */
public final class BidiFormatter {
    /** Unicode "Left-To-Right Mark" (LRM) character. */
    public static final String LRM;

    /** Unicode "Right-To-Left Mark" (RLM) character. */
    public static final String RLM;

    /**
     * Shared formatters for the two context directions; isRtl is their only state, so they can be
     * reused anywhere.
     */
    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;

    /**
     * Direction of the surrounding context, not of the text being wrapped.
     */
    public final boolean isRtl;

    static {
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtl) {
        this.isRtl = isRtl;
    }

    /**
     * Returns {@code 0} (neutral) if the text direction cannot be determined from the first characters,
     * {@code -1} if the text starts left-to-right, or {@code 1} if it starts right-to-left.
     *
     * @param str the input text as a {@link CharSequence}.
     */
    public static int getEntryDir(CharSequence str) {
        BidiCharacterScanner scanner = new BidiCharacterScanner(str);
        int neutral = 0;
        // The forward loop runs while characters remain and firstNonEmptyEmbeddingLevel is still
        // 0; it becomes nonzero only when an ordinary character is read inside an explicit
        // embedding.
        scanner.position = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int position = scanner.position;
            if (position < scanner.limit && firstNonEmptyEmbeddingLevel == 0) {
                CharSequence chars = scanner.text;
                byte directionality;
                // Reads the next character, or the whole code point for a surrogate pair
                if (Character.isHighSurrogate(scanner.currentChar = chars.charAt(position))) {
                    int codePoint = Character.codePointAt(chars, scanner.position);
                    int start = scanner.position;
                    scanner.position = Character.charCount(codePoint) + start;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    scanner.position++;
                    char current = scanner.currentChar;
                    // Characters below U+0700 take their directionality from the scanner's table
                    // instead of calling Character.getDirectionality.
                    if (current < '\u0700') {
                        directionality = BidiCharacterScanner.DIR_TYPE_CACHE[current];
                    } else {
                        directionality = Character.getDirectionality(current);
                    }
                }
                // These are Character directionality constants: 0 is left-to-right, 1 and 2 are
                // right-to-left, 9 is boundary neutral and is skipped, 14 and 15 open a
                // left-to-right embedding or override, 16 and 17 open a right-to-left one, and 18
                // pops one.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingLevelDir = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingLevelDir = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingLevelDir = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        // A right-to-left strong character outside any embedding settles the
                        // answer at once.
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    // A left-to-right strong character at level 0 leaves the loop and reaches the
                    // final return of -1.
                    break;
                }
                // Any other character, or a strong one inside an embedding, records the current
                // level; inside an embedding this ends the forward scan. Example: for "123" each
                // digit records 0, the scan reaches the end and 0 is returned.
                firstNonEmptyEmbeddingLevel = embeddingLevel;
                continue;
            }
            if (firstNonEmptyEmbeddingLevel == 0) {
                return neutral;
            }
            // The direction of the last opener read is the answer unless a pop came after it and
            // reset it to 0. Example: U+202B then "x" gives level 1 with direction 1, so 1 is
            // returned.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walks back to the embedding that holds the first strong character
            while (scanner.position > 0) {
                switch (scanner.prevTypeSkipCc()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            // No matching opener was found, so the direction stays neutral.
            return neutral;
        }
        return -1;
    }

    /**
     * Returns {@code 0} (neutral) if the text direction cannot be determined from the last characters,
     * {@code -1} if the text ends left-to-right, or {@code 1} if it ends right-to-left.
     *
     * @param str the input text as a {@link CharSequence}.
     */
    public static int getExitDir(CharSequence str) {
        BidiCharacterScanner scanner = new BidiCharacterScanner(str);
        // Reading starts at the end and moves backward; each pass of the outer loop resets
        // lastNonEmptyEmbeddingLevel to the current level.
        scanner.position = scanner.limit;
        int result = 0;
        int embeddingLevel = 0;
        outer:
        while (true) {
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (true) {
                if (scanner.position > 0) {
                    byte dirType = scanner.prevTypeSkipCc();
                    // Type 0 is a left-to-right strong character; at level 0 it falls through to
                    // result = -1, which is then returned.
                    if (dirType != 0) {
                        // A right-to-left strong character at level 0 returns 1. Inside an
                        // embedding it only matters for recording the level, and it restarts the
                        // outer loop when no level is recorded yet.
                        if (dirType == 1 || dirType == 2) {
                            if (embeddingLevel != 0) {
                                if (lastNonEmptyEmbeddingLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                            return 1;
                        }
                        if (dirType == 9) {
                            continue;
                        }
                        // Read backward, an opener closes a level. If it opens the level of the
                        // last ordinary character, its own direction is the answer: left-to-right
                        // openers reach result = -1 and right-to-left ones return 1. Otherwise the
                        // level drops. A pop raises the level.
                        switch (dirType) {
                            case 14:
                            case 15:
                                if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                    break;
                                }
                                embeddingLevel--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                continue;
                            case 18:
                                embeddingLevel++;
                                continue;
                            default:
                                // A weak or neutral character with no level recorded yet restarts
                                // the outer loop, which records the current level.
                                if (lastNonEmptyEmbeddingLevel == 0) {
                                    continue outer;
                                }
                                continue;
                        }
                    } else if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            break;
                        }
                        continue;
                    }
                    result = -1;
                }
                // The result is -1 when it was set just above, or 0 when the start of the text is
                // reached without a decision.
                return result;
            }
        }
    }

    /** Wraps the text in marks and embeddings that keep its direction in this formatter's context. */
    public final SpannableStringBuilder wrap(CharSequence str) {
        DirectionHeuristic heuristic = TextDirectionConstants.FIRST_STRONG;
        // Null text gives null rather than an empty builder.
        if (str == null) {
            return null;
        }
        // The text's own direction comes from its first strong character.
        boolean isTextRtl = heuristic.isRtl(str, str.length());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean beforeRtl = (isTextRtl ? TextDirectionConstants.RTL : TextDirectionConstants.LTR).isRtl(str, str.length());
        String markAfter = "";
        String rlm = RLM;
        String lrm = LRM;
        boolean isRtl = this.isRtl;
        // For the leading mark, a left-to-right context adds LRM when the text is judged
        // right-to-left or starts right-to-left. A right-to-left context adds RLM in the mirrored
        // cases, and otherwise nothing is added. Example: an LTR formatter given text that starts
        // with a right-to-left letter gets 1 from getEntryDir, so LRM goes first.
        builder.append(!isRtl && (beforeRtl || getEntryDir(str) == 1) ? lrm : isRtl && (!beforeRtl || getEntryDir(str) == -1) ? rlm : "");
        // When the text's direction differs from the context, the text is enclosed in U+202B
        // (right-to-left embedding) or U+202A (left-to-right embedding) and closed with U+202C
        // (pop directional formatting).
        if (isTextRtl != isRtl) {
            builder.append(isTextRtl ? '\u202b' : '\u202a');
            builder.append(str);
            builder.append('\u202c');
        } else {
            builder.append(str);
        }
        boolean afterRtl = (isTextRtl ? TextDirectionConstants.RTL : TextDirectionConstants.LTR).isRtl(str, str.length());
        // The trailing mark mirrors the leading one but checks the exit direction, so the end of
        // the text decides it.
        if (!isRtl && (afterRtl || getExitDir(str) == 1)) {
            markAfter = lrm;
        } else if (isRtl && (!afterRtl || getExitDir(str) == -1)) {
            markAfter = rlm;
        }
        builder.append(markAfter);
        return builder;
    }
}

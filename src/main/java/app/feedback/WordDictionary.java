/*
 * The index is the only link between the two lists, so both must keep the same length and order.
 * Arrays.asList gives fixed-size lists: set works, while add and remove throw.
 */
package app.feedback;

import java.util.Arrays;
import java.util.List;

/**
 * Next-word pairs for the suggestion strip: pairSecondWords.get(i) is offered right after
 * pairFirstWords.get(i).
 */
public class WordDictionary {
    /**
     * A first word may repeat: "good" sits at indexes 0, 1 and 2, which pair it with morning,
     * night and luck.
     */
    public static final List<String> pairFirstWords = Arrays.asList(
            "good", "good", "good", "thank", "how", "see", "of", "as", "in", "i",
            "let", "you", "right", "talk", "happy", "no", "take", "miss", "love", "what",
            "where", "going", "want", "will", "each", "so", "at", "next", "last", "this",
            "very", "all", "kind", "would", "looking", "as", "at", "on", "be", "call");
    /**
     * All entries are lowercase; index 9 pairs "i" with "am".
     */
    public static final List<String> pairSecondWords = Arrays.asList(
            "morning", "night", "luck", "you", "are", "you", "course", "well", "the", "am",
            "me", "are", "now", "later", "birthday", "problem", "care", "you", "you", "is",
            "are", "to", "to", "be", "other", "much", "least", "time", "night", "weekend",
            "much", "right", "of", "like", "forward", "soon", "home", "my", "there", "me");
}

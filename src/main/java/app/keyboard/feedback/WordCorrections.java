/*
 * Lookups rely on the shared index alone, so the two lists must stay aligned and equal in length.
 * Both are fixed-size lists from Arrays.asList.
 */
package app.keyboard.feedback;

import java.util.Arrays;
import java.util.List;

/**
 * Autocorrections: correctedWords.get(i) replaces the misspelling typedWords.get(i).
 */
public class WordCorrections {
    /**
     * Entries are lowercase and have no apostrophes, such as "dont" at index 26; two misspellings,
     * at indexes 0 and 1, both map to "the".
     */
    public static final List<String> typedWords = Arrays.asList(
            "teh", "hte", "adn", "taht", "waht", "jsut", "knwo", "recieve", "wich", "thier",
            "freind", "becuase", "beleive", "untill", "wierd", "tommorow", "definately", "seperate", "occured", "realy",
            "probaly", "begining", "goverment", "accomodate", "neccessary", "alot", "dont", "cant", "wont", "didnt",
            "doesnt", "isnt", "wasnt", "couldnt", "shouldnt", "wouldnt", "youre", "thats", "whats", "im",
            "ive");
    public static final List<String> correctedWords = Arrays.asList(
            "the", "the", "and", "that", "what", "just", "know", "receive", "which", "their",
            "friend", "because", "believe", "until", "weird", "tomorrow", "definitely", "separate", "occurred", "really",
            "probably", "beginning", "government", "accommodate", "necessary", "a lot", "don't", "can't", "won't", "didn't",
            "doesn't", "isn't", "wasn't", "couldn't", "shouldn't", "wouldn't", "you're", "that's", "what's", "I'm",
            "I've");
}

/*
 * Builds the keyboard's word-suggestion strip. A SuggestionTask first blanks the strip. On a
 * worker thread it then asks the spell checker for up to five suggestions and narrows the
 * dictionary to words starting with currentWord. Back on the main thread it reorders those matches
 * and sets them on suggestionList through a HintAdapter. The task and its host share state through
 * public fields (currentWord, suggestionList3, extraWords) and through static KeyboardState
 * fields, whose filteredWords list carries over from one keystroke to the next; LengthComparator
 * gives the shortest-first order used for display.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.HorizontalListView;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.feedback.WordDictionary;
import app.keyboard.adapter.HintAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {


    // Hidden, with fallbackLayout shown in its place, when arranging or displaying the suggestions
    // throws.
    public LinearLayout addWordBar;
    // Every SuggestionTask stage refills this strip by setting a new HintAdapter, passing the
    // strip's current width to each adapter.
    public HorizontalListView suggestionList;

    // Must be open before a SuggestionTask runs with suggestions enabled in input modes 0 to 2,
    // because doInBackground calls it outside any try block.
    public SpellCheckerSession spellChecker;




    public boolean isSpellChecking = false;
    // Extra candidates merged into the strip. They are used only when the list holds at least two
    // entries, empty strings are skipped, and the list is cleared whenever the task finishes with
    // an empty currentWord.
    public ArrayList<String> extraWords = new ArrayList<>();



    public RelativeLayout fallbackLayout;

    // Set by doInBackground to the same list object as KeyboardState.filteredWords, so the
    // deduping, sorting and insertions done in onPostExecute also change the list the next
    // keystroke narrows from. It keeps its previous value when currentWord is a single character.
    public ArrayList<String> suggestionList3 = null;


    // Passed unchanged to every HintAdapter the task creates.
    public int themeIndex = 0;



    // Word being typed; an empty string means the strip is shown blank and no lookup is made.
    public String currentWord = "";



    // Runs once per refresh: onPreExecute blanks the strip on the main thread, doInBackground
    // computes matches on a worker thread, and onPostExecute arranges and shows them on the main
    // thread, so both threads read currentWord and suggestionList3.
    public class SuggestionTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... params) {
            if (!currentWord.equals("")) {
                if (KeyboardState.isLowerCaseInput()) {
                    if (KeyboardState.suggestionsEnabled) {
                        if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {
                            if (KeyboardState.suggestionsEnabled) {
                                // The request is asynchronous, so results arrive through a
                                // SpellCheckerSessionListener callback rather than here.
                                // Lower-case input sends the trimmed word lower-cased; the else
                                // branch sends it trimmed with its case kept.
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);

                            }
                        }
                    }
                } else {

                    if (KeyboardState.suggestionsEnabled) {
                        if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {

                            if (KeyboardState.suggestionsEnabled) {
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim()), 5);

                            }
                        }
                    }
                }


                // With suggestions off the word is dropped, which skips the filtering below and
                // makes onPostExecute show an empty strip.
                if (!KeyboardState.suggestionsEnabled) {
                    currentWord = "";
                }
                // A one-character word leaves suggestionList3 as the previous run left it.
                if (currentWord.length() > 1) {
                    String word = currentWord;
                    ArrayList<String> matches;
                    try {
                        int length = word.length();
                        int i = 0;
                        if (length == 1 || word.equals("")) {
                            KeyboardState.filteredWords = null;
                            KeyboardState.filteredWords = new ArrayList<>();
                            for (; i < KeyboardState.dictionaryWords.size(); i++) {
                                if (KeyboardState.dictionaryWords.get(i).toLowerCase().startsWith(word.toLowerCase())) {
                                    KeyboardState.filteredWords.add(KeyboardState.dictionaryWords.get(i));
                                }
                                if (!KeyboardState.needFullSearch) {
                                    break;
                                }
                            }
                            matches = KeyboardState.filteredWords;
                        } else {
                            // Narrow the previous matches first, then fall back to the whole dictionary
                            ArrayList<String> previousMatches = KeyboardState.filteredWords;
                            KeyboardState.filteredWords = null;
                            KeyboardState.filteredWords = new ArrayList<>();
                            // Prefix tests lower-case both sides, so word "Ca" keeps both "cat"
                            // and "CAR" from the previous matches.
                            if (previousMatches != null) {
                                for (int j = 0; j < previousMatches.size(); j++) {
                                    if (previousMatches.get(j).toLowerCase().startsWith(word.toLowerCase())) {
                                        KeyboardState.filteredWords.add(previousMatches.get(j));
                                    }
                                    if (!KeyboardState.needFullSearch) {
                                        break;
                                    }
                                }
                            }
                            // The whole dictionary is scanned only when narrowing the previous
                            // matches found nothing.
                            if (KeyboardState.filteredWords.size() <= 0) {
                                for (int j = 0; j < KeyboardState.dictionaryWords.size(); j++) {
                                    if (KeyboardState.dictionaryWords.get(j).toLowerCase().startsWith(word.toLowerCase())) {
                                        KeyboardState.filteredWords.add(KeyboardState.dictionaryWords.get(j));
                                    }
                                    if (!KeyboardState.needFullSearch) {
                                        break;
                                    }
                                }
                            }
                            // Whether this pass found anything decides needFullSearch, which the
                            // loops read on the next keystroke.
                            if (KeyboardState.filteredWords.size() > 0) {
                                KeyboardState.needFullSearch = false;
                            } else {
                                KeyboardState.needFullSearch = true;
                            }
                            matches = KeyboardState.filteredWords;
                        }
                    } catch (Exception e) {
                        // Any failure while filtering yields an empty match list, which
                        // onPostExecute turns into the quoted word plus extras, or a "Touch to
                        // add" hint.
                        matches = new ArrayList<>();
                    }
                    suggestionList3 = matches;

                }

            }

            return null;
        }


        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            try {
                // The blank strip holds one empty string rather than no items.
                if (currentWord.equals("")) {
                    ArrayList<String> emptyList = new ArrayList<String>();
                    emptyList.add("");
                    suggestionList.setAdapter(new HintAdapter(getApplicationContext(), emptyList, themeIndex, suggestionList.getWidth()));
                    extraWords.clear();

                } else {
                    // For a non-empty result, the branch taken depends on whether the lower-cased
                    // typed word is itself among the matches.
                    if (suggestionList3.size() >= 1 && suggestionList3 != null) {
                        try {
                            if (suggestionList3.contains(currentWord.toLowerCase())) {
                                // Copying through a HashSet removes duplicates but loses order, so
                                // the sort right after restores a fixed order: shortest first,
                                // then alphabetical.
                                HashSet<String> hs = new HashSet<>();
                                hs.addAll(suggestionList3);
                                suggestionList3.clear();
                                suggestionList3.addAll(hs);
                                Log.w("msgt", "result " + suggestionList3);
                                Collections.sort(suggestionList3, new LengthComparator());

                                if (KeyboardState.isWordPairingEnabled()) {

                                    // Insert each paired word right after its first word
                                    for (int i = 0; i < WordDictionary.pairFirstWords.size(); ++i) {
                                        String word = WordDictionary.pairFirstWords.get(i);
                                        if (suggestionList3.contains(word)) {
                                            // Each paired word goes right after its first word
                                            // unless it is already listed. For example, the pair
                                            // ("good", "morning") turns [go, goal, good] into [go,
                                            // goal, good, morning].
                                            int i2 = suggestionList3.indexOf(word);
                                            if (!suggestionList3.contains(WordDictionary.pairSecondWords.get(i))) {
                                                suggestionList3.add(i2 + 1, WordDictionary.pairSecondWords.get(i));
                                            }
                                        }

                                    }
                                }
                                if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {

                                    if (KeyboardState.suggestionsEnabled) {
                                        // Extras start at index 1 so the first remaining match
                                        // stays in front. For example, with currentWord "ca",
                                        // removing it from [ca, car, cat] and adding extras [can,
                                        // cab] gives [car, can, cab, cat].
                                        int addedItems = 1;
                                        if (extraWords.size() >= 2) {
                                            suggestionList3.remove(currentWord);
                                            for (int i = 0; i < extraWords.size(); ++i) {
                                                String word = extraWords.get(i);
                                                if (word.length() > 0) {
                                                    suggestionList3.add(addedItems, extraWords.get(i));
                                                    ++addedItems;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The typed word is not among the matches: the same dedupe and
                                // sort runs, extras are inserted without removing anything, then
                                // the word itself goes in front in quotes.
                                HashSet<String> hs = new HashSet<>();
                                hs.addAll(suggestionList3);
                                suggestionList3.clear();
                                suggestionList3.addAll(hs);
                                Collections.sort(suggestionList3, new LengthComparator());

                                // Failures while adding extras are ignored, so the quoted word and
                                // the adapter update still happen.
                                try
                                {
                                    if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {
                                        if (KeyboardState.suggestionsEnabled) {
                                            int addedItems = 1;
                                            if (extraWords.size() >= 2) {
                                                for (int i = 0; i < extraWords.size(); ++i) {
                                                    String word = extraWords.get(i);
                                                    if (word.length() > 0) {
                                                        suggestionList3.add(addedItems, extraWords.get(i));
                                                        ++addedItems;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception e){

                                }
                                // For example, "Ca" is shown first as "ca" wrapped in double
                                // quotes.
                                suggestionList3.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                suggestionList.setAdapter(new HintAdapter(getApplicationContext(), suggestionList3, themeIndex, suggestionList.getWidth()));
                            }

                        } catch (Exception e) {
                            // Any failure leaves suggestionList3 null, so the adapter below is not
                            // replaced.
                            suggestionList3 = null;
                        }
                        if (suggestionList3 != null) {
                            // Runs after both branches, so the not-found branch sets an adapter
                            // twice with the same list.
                            suggestionList.setAdapter(new HintAdapter(getApplicationContext(), suggestionList3, themeIndex, suggestionList.getWidth()));

                        }
                    } else {
                        if (suggestionList3.size() <= 0) {
                            suggestionList3 = null;
                            suggestionList3 = new ArrayList<>();
                            // The match list is empty here. Modes 0 and 1 always take this path,
                            // while mode 2 also needs suggestions enabled.
                            if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || (KeyboardState.inputMode == 2 && KeyboardState.suggestionsEnabled)) {
                                if (extraWords.size() >= 2) {
                                    for (int i = 0; i < extraWords.size(); ++i) {
                                        String word = extraWords.get(i);
                                        if (word.length() > 0) {
                                            suggestionList3.add(extraWords.get(i));
                                        }
                                    }
                                    // Dropping the lower-cased word before adding it in quotes
                                    // keeps it from appearing twice.
                                    if (suggestionList3.contains(currentWord.toLowerCase())) {
                                        suggestionList3.remove(currentWord.toLowerCase());
                                    }
                                    suggestionList3.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                } else {
                                    // With fewer than two extras, the strip offers the typed word
                                    // and a "Touch to add" entry.
                                    suggestionList3.add(currentWord.toLowerCase());
                                    suggestionList3.add("Touch to add");
                                }
                            } else {
                                suggestionList3.add(currentWord.toLowerCase());
                                suggestionList3.add("Touch to add");
                            }
                            suggestionList.setAdapter(new HintAdapter(getApplicationContext(), suggestionList3, themeIndex, suggestionList.getWidth()));

                        }
                    }

                }
                super.onPostExecute(result);
            } catch (Exception e) {
                // Any failure while displaying resets the word and swaps the add-word bar for
                // fallbackLayout.
                currentWord = "";
                addWordBar.setVisibility(View.GONE);
                fallbackLayout.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onPreExecute() {
            // Blanks the strip with one empty entry before the background work starts, so earlier
            // suggestions are not left showing while it runs.
            ArrayList<String> emptyList = new ArrayList<String>();
            emptyList.add("");
            suggestionList.setAdapter(new HintAdapter(getApplicationContext(), emptyList, themeIndex, suggestionList.getWidth()));
            Log.w("msgt", "hlist " + suggestionList);
            super.onPreExecute();
        }
    }


    // Orders words by length, then alphabetically
    public class LengthComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            // Both arguments must be Strings, since the cast throws ClassCastException otherwise.
            // For example, "cat" against "ca" returns 1, and equal lengths fall through to
            // compareTo, which is case-sensitive, so "Car" sorts before "car".
            Class type = String.class;
            Object firstWord = type.cast(first);
            Object secondWord = type.cast(second);
            if (((String) firstWord).length() > ((String) secondWord).length()) {
                return 1;
            }
            if (((String) firstWord).length() < ((String) secondWord).length()) {
                return ((-1));
            }
            return ((String) firstWord).compareTo(((String) secondWord));
        }
    }

}

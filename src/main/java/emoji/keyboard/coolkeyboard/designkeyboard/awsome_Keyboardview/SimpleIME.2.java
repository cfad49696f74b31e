/*
 * Defines an Android input method service that registers itself as the receiver of keyboard key
 * events, speech recognition callbacks, spell-checker results and KeyboardActionHandler calls, so
 * all of these arrive at one object. The fields hold three public tables of compiled XML keyboard
 * layout resource IDs, each with 46 entries. Two cover the shifted and caps-on states of the 3key
 * layout family, and one covers the caps-on state of the plain querty family. Because the tables
 * are instance fields, each service instance builds its own copies, and any code holding the
 * instance can read or replace them. A nested comparator orders strings by length before content.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;

import app.feedback.KeyboardActionHandler;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import java.util.Comparator;

/**
 * Silences Android lint's NewApi and WrongConstant checks for the whole class, so lint gives no
 * warning for calls to APIs newer than the minimum SDK or for int arguments outside a declared
 * constant set anywhere in this class.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener,
        KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener{

    // Orders strings by length, then alphabetically.
    public class LengthComparator implements Comparator {
        /**
         * LengthComparator is a non-static inner class, so each instance keeps a reference to its
         * enclosing SimpleIME and can only be created through a service instance.
         */
        @Override
        public int compare(Object a, Object b) {
            // The raw Comparator type lets the compiler accept any Object, so a non-String
            // argument fails here with ClassCastException, and a null argument fails with
            // NullPointerException when length() is called.
            String sa = (String) a;
            String sb = (String) b;
            // Length decides first: "zz" against "abc" gives -1 because 2 < 3, even though z sorts
            // after a. Only equal lengths fall through to String.compareTo, so "abd" against "abc"
            // is positive and "abc" against itself is 0, which keeps the ordering consistent with
            // String equality.
            return sa.length() > sb.length() ? 1
                    : sa.length() < sb.length() ? -1 : sa.compareTo(sb);
        }

    }
    // Resource IDs of the shifted 3key layouts, with German filling two consecutive slots, so 46
    // positions hold 45 distinct layouts. Name for name, the order matches capsOnLayouts3Key, so
    // one position selects the shifted and caps-on forms of the same language.
    public int[] capsLayouts3Key = new int[]{
            R.xml.caps_eng_default_querty3key0,
            R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2,
            R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4,
            R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17,
            R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13,
            R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43,
            R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_greek_default_querty3key3,
            R.xml.caps_hebrew_default_querty3key9,
            R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21,
            R.xml.caps_indonesian_default_querty3key18,
            R.xml.caps_italian_default_querty3key19,
            R.xml.caps_japanese_default_querty3key39,
            R.xml.caps_korean_default_querty3key11,
            R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20,
            R.xml.caps_malay_default_querty3key22,
            R.xml.caps_norwe_default_querty3key24,
            R.xml.caps_persian_default_querty3key34,
            R.xml.caps_polish_default_querty3key25,
            R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27,
            R.xml.caps_russian_default_querty3key5,
            R.xml.caps_serbian_default_querty3key33,
            R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28,
            R.xml.caps_swedish_default_querty3key30,
            R.xml.caps_tagalog_default_querty3key31,
            R.xml.caps_thai_default_querty3key35,
            R.xml.caps_turkish_default_querty3key37,
            R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32,
            R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40,
            R.xml.caps_chai1_default_querty3key36,
            R.xml.caps_chai2_default_querty3key38,
            R.xml.caps_chai3_default_querty3key44,
    };
    // Caps-on counterparts of capsLayouts3Key, in the same order and with the same repeated German
    // slot, so position i in both tables names the same language and variant. An index checked
    // against capsLayouts3Key's length is therefore valid here too, and a new language has to be
    // added to both tables at the same position to keep them aligned.
    public int[] capsOnLayouts3Key = new int[]{
            R.xml.capson_eng_default_querty3key0,
            R.xml.capson_eng_default_querty3key1,
            R.xml.capson_eng_default_querty3key2,
            R.xml.capson_arabic_default_querty3key7,
            R.xml.capson_bulgarian_default_querty3key4,
            R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17,
            R.xml.capson_czech_default_querty3key41,
            R.xml.capson_danish_default_querty3key13,
            R.xml.capson_dutch_default_querty3key23,
            R.xml.capson_dutch1_default_querty3key43,
            R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29,
            R.xml.capson_german_default_querty3key14,
            R.xml.capson_german_default_querty3key14,
            R.xml.capson_greek_default_querty3key3,
            R.xml.capson_hebrew_default_querty3key9,
            R.xml.capson_hindi_default_querty3key8,
            R.xml.capson_hun_default_querty3key21,
            R.xml.capson_indonesian_default_querty3key18,
            R.xml.capson_italian_default_querty3key19,
            R.xml.capson_japanese_default_querty3key39,
            R.xml.capson_korean_default_querty3key11,
            R.xml.capson_korean1_default_querty3key45,
            R.xml.capson_lithu_default_querty3key20,
            R.xml.capson_malay_default_querty3key22,
            R.xml.capson_norwe_default_querty3key24,
            R.xml.capson_persian_default_querty3key34,
            R.xml.capson_polish_default_querty3key25,
            R.xml.capson_portug_default_querty3key26,
            R.xml.capson_roman_default_querty3key27,
            R.xml.capson_russian_default_querty3key5,
            R.xml.capson_serbian_default_querty3key33,
            R.xml.capson_spanish_default_querty3key15,
            R.xml.capson_slovak_default_querty3key28,
            R.xml.capson_swedish_default_querty3key30,
            R.xml.capson_tagalog_default_querty3key31,
            R.xml.capson_thai_default_querty3key35,
            R.xml.capson_turkish_default_querty3key37,
            R.xml.capson_turkishfkey_default_querty3key42,
            R.xml.capson_ukrai_default_querty3key32,
            R.xml.capson_urdu_default_querty3key6,
            R.xml.capson_viet_default_querty3key40,
            R.xml.capson_chai1_default_querty3key36,
            R.xml.capson_chai2_default_querty3key38,
            R.xml.capson_chai3_default_querty3key44,
    };
    // Caps-on layouts for the querty family without the 3key suffix, also 46 entries long. The
    // order follows the 3key tables except at the fourteenth slot, which holds the Georgian layout
    // where those tables repeat German, so a shared position names the same language in all three
    // tables except at that slot.
    public int[]capsOnLayouts3 = new int[]{
        R.xml.capson_eng_default_querty0,
        R.xml.capson_eng_default_querty1,
        R.xml.capson_eng_default_querty2,
        R.xml.capson_arabic_default_querty7,
        R.xml.capson_bulgarian_default_querty4,
        R.xml.capson_catalan_default_querty12,
        R.xml.capson_croatian_default_querty17,
        R.xml.capson_czech_default_querty41,
        R.xml.capson_danish_default_querty13,
        R.xml.capson_dutch_default_querty23,
        R.xml.capson_dutch1_default_querty43,
        R.xml.capson_french_default_querty16,
        R.xml.capson_finnish_default_querty29,
        R.xml.capson_georgian_default_querty10,
        R.xml.capson_german_default_querty14,
        R.xml.capson_greek_default_querty3,
        R.xml.capson_hebrew_default_querty9,
        R.xml.capson_hindi_default_querty8,
        R.xml.capson_hun_default_querty21,
        R.xml.capson_indonesian_default_querty18,
        R.xml.capson_italian_default_querty19,
        R.xml.capson_japanese_default_querty39,
        R.xml.capson_korean_default_querty11,
        R.xml.capson_korean1_default_querty45,
        R.xml.capson_lithu_default_querty20,
        R.xml.capson_malay_default_querty22,
        R.xml.capson_norwe_default_querty24,
        R.xml.capson_persian_default_querty34,
        R.xml.capson_polish_default_querty25,
        R.xml.capson_portug_default_querty26,
        R.xml.capson_roman_default_querty27,
        R.xml.capson_russian_default_querty5,
        R.xml.capson_serbian_default_querty33,
        R.xml.capson_spanish_default_querty15,
        R.xml.capson_slovak_default_querty28,
        R.xml.capson_swedish_default_querty30,
        R.xml.capson_tagalog_default_querty31,
        R.xml.capson_thai_default_querty35,
        R.xml.capson_turkish_default_querty37,
        R.xml.capson_turkishfkey_default_querty42,
        R.xml.capson_ukrai_default_querty32,
        R.xml.capson_urdu_default_querty6,
        R.xml.capson_viet_default_querty40,
        R.xml.capson_chai1_default_querty36,
        R.xml.capson_chai2_default_querty38,
        R.xml.capson_chai3_default_querty44,
};

}

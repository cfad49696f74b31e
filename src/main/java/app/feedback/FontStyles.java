package app.feedback;

/**
 * The fancy-text styles: styleNames lists one row per style (the rows of LetterMaps), and
 * styleChars the plain letters a to z that each LetterMaps row replaces, in the same order.
 */
public class FontStyles {
    public static final String[] styleNames = {
            "Bold", "Italic", "Bold Italic", "Script", "Bold Script", "Fraktur",
            "Bold Fraktur", "Double Struck", "Sans Bold", "Sans Italic", "Monospace", "Circled",
            "Fullwidth", "Parenthesized", "Small Caps", "Squared", "Negative Squared", "Strikethrough",
    };
    public static final String[] styleChars = "a b c d e f g h i j k l m n o p q r s t u v w x y z".split(" ");
}

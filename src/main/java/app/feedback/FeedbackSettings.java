package app.feedback;

/**
 * Feedback settings shared by the keyboard; VibratorHolder reads defaultValue while it sets up.
 */
public class FeedbackSettings {
    public static int defaultValue;
}

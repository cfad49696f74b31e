package app.feedback;

// Receives the shakes that ShakeDetector reports; the keyboard service implements it.
public interface ShakeCallback {
    void commitSuggestion(float delta);
}

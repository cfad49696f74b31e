package app.feedback;

// Marks the keyboard service; its callers reach it as SimpleIME, so it declares no members.
public interface KeyboardActionHandler {
}

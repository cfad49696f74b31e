// Stand-in for the Firebase client's FirebaseError: why the database could not be read.
package com.firebase.client;

public class FirebaseError {
    private final String message;

    public FirebaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "FirebaseError: " + message;
    }
}

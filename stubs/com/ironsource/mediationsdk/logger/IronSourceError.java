// Stand-in for ironSource IronSourceError: the message of a failed load or show.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "IronSourceError: " + message;
    }
}

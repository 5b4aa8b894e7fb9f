// Part of the Facebook share stand-in (see share/widget/ShareDialog).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

// Part of the Facebook share stand-in (see share/widget/ShareDialog).
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}

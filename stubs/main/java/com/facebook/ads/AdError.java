// Stand-in for the Facebook Audience Network SDK's load error. The stand-in ads always fill, so
// nothing reports one; the type is here for the listeners' signatures.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

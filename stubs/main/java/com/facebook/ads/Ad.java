// Stand-in for the Facebook Audience Network SDK's common ad type, handed to every listener
// callback.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for the ads SDK's AdRequest, which no registry here serves: a request for one ad.
package com.google.ads;

public class AdRequest {
    // The blank ad never fails, so no error is ever handed over.
    public enum ErrorCode {}
}

/*
 * Intercepts WebView resource loads, answering requests whose last URL path segment matches either
 * of two fixed names with a locally built response and passing all others to the base client.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringDecoder;

public class BlankResponseInterceptor extends BaseWebViewClient {
    private static final String blockedNameOne = StringDecoder.huren("");
    private static final String blockedNameTwo = StringDecoder.huren("");
    private static final String blankBody = StringDecoder.huren("");

    private WebResourceResponse createBlankResponse() {
        // A new stream is built on each call so every intercepted request gets its own unread
        // body.
        ByteArrayInputStream bodyStream = new ByteArrayInputStream(blankBody.getBytes());
        return new WebResourceResponse(StringDecoder.huren(""), StringDecoder.huren(""), bodyStream);
    }

    // Matches on the last path segment of the lower-cased URL
    @Override
    public boolean isBlockedUrl(final String url) {
        // Locale.US keeps lower-casing the same whatever the device locale.
        Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        // A URL without path segments yields null, which matches neither name.
        return blockedNameOne.equals(uri.getLastPathSegment()) || blockedNameTwo.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        // Checked before delegating, so matching URLs never reach the base client's handling.
        if (isBlockedUrl(url)) {
            return createBlankResponse();
        }
        return super.shouldInterceptRequest(view, url);
    }
}

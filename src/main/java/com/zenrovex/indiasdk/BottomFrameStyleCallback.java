/*
 * Restyles a frame named bottom_frame once a script has read an element's display style there. If
 * the element isn't ready, it asks the activity to poll again. Otherwise it loads a javascript:
 * URL into the activity's web view, which appends a style element to that frame's head. It reaches
 * the activity's private web view and polling method through two static package-level accessors,
 * so it must stay in the same package.
 */
package com.zenrovex.indiasdk;

import android.webkit.ValueCallback;

class BottomFrameStyleCallback implements ValueCallback {
    final WebViewActivity webViewActivity;

    BottomFrameStyleCallback(WebViewActivity activity) {
        webViewActivity = activity;
    }

    public void handleFrameValue(String value) {
        // evaluateJavascript reports a JavaScript null or undefined result as the text null, which
        // is what comes back while the frame or the chksecmod element is not loaded yet; the
        // activity then runs checkSecureFrame again after 100 ms, so this loops until the element
        // exists.
        if (value.equalsIgnoreCase("null")) {
            WebViewActivity.onSecureFrameMissing(webViewActivity);
            return;
        }
        // The CSS narrows the 770-pixel table to 320 pixels, shrinks the logo and some bordered
        // tables to 280 pixels and hides several cells and tables, fitting the frame to a phone
        // width.
        final StringBuilder injectionBuilder = new StringBuilder();
        injectionBuilder.append("javascript:");
        injectionBuilder.append("(function() {");
        injectionBuilder.append("var parent =");
        injectionBuilder.append("window.frames[\"bottom_frame\"].document.getElementsByTagName('head')[0];");
        injectionBuilder.append("var aa = window.frames[\"bottom_frame\"].document.createElement('style');");
        injectionBuilder.append("aa.type = 'text/css';");
        injectionBuilder.append("aa.insertAdjacentHTML('afterBegin'," +
                "'body { overflow-x:hidden; }\n" +
                "table[width=\"770\"]{width:320px !important;margin-left:20px;}\n" +
                "td>img[usemap=\"#Map\"]{ display:none; }\n" +
                "td>img[src=\"/gif/logo_left_top_new1.jpg\"]{ width:280px; }\n" +
                "table td[valign=\"top\"] table[bordercolor=\"#FF33FF\"]{ display:none; }\n" +
                "table[bordercolor=\"#FF33FF\"]td[width=\"227\"]{ display:block !important; }\n" +
                "table[bordercolor=\"#FF33FF\"]td{ display:none !important; }\n" +
                "table[bordercolor=\"#FF33FF\"]>tbody>tr>td+td[valign=\"top\"]{ display:none !important; }\n" +
                "table[bordercolor=\"#6666CC\"]{ width:280px;border:solid 1px #608cb9; border-top-width:0; }\n" +
                "table[bordercolor=\"#66FF33\"]{ width:280px; }\n" +
                "td>table+script+p+table+script+p+table{ display:none; }'");
        injectionBuilder.append(");");
        injectionBuilder.append("parent.appendChild(aa);");
        injectionBuilder.append("})();");
        // A javascript: URL runs the script in the current page instead of navigating away from
        // it.
        WebViewActivity.getWebView(webViewActivity).loadUrl(injectionBuilder.toString());
    }

    @Override
    public void onReceiveValue(Object o) {
        // Results from evaluateJavascript arrive as JSON-encoded Strings, so the cast holds for
        // every call made with this callback.
        handleFrameValue((String) o);
    }
}

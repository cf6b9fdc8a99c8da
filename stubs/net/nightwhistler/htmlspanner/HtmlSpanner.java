// Stands in for HtmlSpanner (net.nightwhistler.htmlspanner), which no registry serves: turns HTML into styled text,
// handing the parsing to the platform's android.text.Html.
package net.nightwhistler.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class HtmlSpanner {
    public Spannable fromHtml(String html) {
        if (html == null) return new SpannableStringBuilder();
        return new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}

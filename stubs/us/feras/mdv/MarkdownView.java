// Stands in for MarkdownView (us.feras.mdv:markdownview 1.1.0, not served): loadMarkdown and
// loadMarkdownFile as the binding adapters call them, rendered through markdownj-core.
package us.feras.mdv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.markdownj.MarkdownProcessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A WebView that shows Markdown text, or a Markdown file such as file:///android_asset/help.md,
 * as HTML.
 */
public class MarkdownView extends WebView {
    private static final String TAG = "MarkdownView";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMarkdown(String text) {
        String html = new MarkdownProcessor().markdown(text);
        loadDataWithBaseURL(ASSET_PREFIX, html, "text/html", "UTF-8", null);
    }

    public void loadMarkdownFile(String url) {
        try (InputStream in = url.startsWith(ASSET_PREFIX)
                ? getContext().getAssets().open(url.substring(ASSET_PREFIX.length()))
                : new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            loadMarkdown(out.toString("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "Can't read " + url, e);
        }
    }
}

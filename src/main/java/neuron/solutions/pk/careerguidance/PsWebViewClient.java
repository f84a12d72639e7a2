/*
 * Keeps every link opened inside the WebView by loading the URL in the same view and returning
 * true.
 */
package neuron.solutions.pk.careerguidance;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PsWebViewClient extends WebViewClient {



    public PsWebViewClient(Context context) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

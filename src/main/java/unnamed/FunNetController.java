/*
 * Network controller that builds a URL from a fixed encoded prefix plus the caller's API path and
 * sends a request with an empty JSON body. The response goes to the supplied success and error
 * listeners. getFunName supplies the name the base class requests, and both methods time
 * themselves.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.template.StringCipherKt;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class FunNetController extends BaseNetController {
    /**
     * Protected, so instances come from subclasses or this package.
     */
    protected FunNetController(Context context) {
        super(context);
    }

    protected void postRequest(String apiPath, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // getUrl receives the encoded prefix joined directly to apiPath, with no separator added.
        String url = getUrl(StringCipherKt.encode("") + apiPath);
        JSONObject entity = new JSONObject();
        requestBuilder().Url(url).Json(entity).Success(success).Fail(error).Method(0).build().request();
        // prints the elapsed time only when it exceeds a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733609769L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringCipherKt.encode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733609769L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
        return funName;
    }
}

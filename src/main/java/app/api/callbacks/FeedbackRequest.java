/*
 * Sends a user's feedback comment and rating as a Volley string request whose form fields are
 * built only when Volley asks for them. getParams stamps the current local time and puts the fixed
 * action and app tags, the comment, a device description and the rating into a new map on each
 * call.
 */
package app.api.callbacks;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.core.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FeedbackRequest extends StringRequest {
    public final String comment;
    public final float rating;

    @Override
    public Map<String, String> getParams() {
        // The time comes before the day in this pattern, and the text uses the device's default
        // time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
        String currentDateTime = sdf.format(Calendar.getInstance().getTime());

        Map<String, String> params = new HashMap<>();
        params.put("action", "addDataSssTikNewApp");
        params.put("app", "sssTikNewApp");
        params.put("comment", comment);

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The test is a case-sensitive prefix match. If the model does not already start with the
        // manufacturer, the two are joined and the version tag is added. Otherwise only the model
        // is sent, so the manufacturer is not repeated.
        if (!model.startsWith(manufacturer)) {
            params.put("device_info", Utils.capitalize(manufacturer) + " " + model + " v=1.35");
        } else {
            params.put("device_info", Utils.capitalize(model));
        }

        // The float becomes text through string concatenation, so a rating of 4 is sent as "4.0".
        params.put("rate", "" + rating);
        params.put("date", currentDateTime);

        return params;
    }

    public FeedbackRequest(ApiHelper host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String comment, float rating) {
        super(method, url, listener, errorListener);
        this.comment = comment;
        this.rating = rating;
    }
}

/*
 * Holds the Context passed to its constructor and a public text field that starts empty.
 */
package app.feed.config;

import android.content.Context;

public class AppContextHolder {
    public String text="";
    public Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}

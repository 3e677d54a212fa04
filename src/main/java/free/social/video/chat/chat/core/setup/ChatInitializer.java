package free.social.video.chat.chat.core.setup;

import android.app.Application;

import free.social.video.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat module set-up: holds the conversation the chat screen shows and keeps while the app runs.
 */
public class ChatInitializer {
    private static final List<String> messages = new ArrayList<>();

    // Each app start begins the conversation anew with the partner's opening line.
    public static void init(Application application) {
        messages.clear();
        messages.add(application.getString(R.string.chat_greeting));
    }

    public static List<String> getMessages() {
        return messages;
    }
}

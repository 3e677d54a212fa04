/*
 * Lists the conversation held by ChatInitializer in a vertical RecyclerView and appends typed
 * messages to it. The adapter reads that same static list, so each add followed by
 * notifyItemInserted keeps the rows in step, and messages stay after the screen is left and
 * reopened.
 */
package free.social.video.chat.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import free.social.video.chat.R;
import free.social.video.chat.chat.core.setup.ChatInitializer;

import java.util.List;

/**
 * Fake chat screen: the conversation kept by ChatInitializer, a text field and a send button.
 */
public class RecyclerViewChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_chat);
        final List<String> messages = ChatInitializer.getMessages();
        final RecyclerView list = findViewById(R.id.chat_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView; the empty anonymous subclass is needed because
                // ViewHolder is abstract.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        final EditText input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Blank or whitespace-only input is ignored and left in the field.
                if (text.isEmpty()) {
                    return;
                }
                messages.add(text);
                // After the add the new message sits at size - 1, e.g. the greeting plus one sent
                // line inserts at position 1; scrolling there keeps the newest message in view.
                adapter.notifyItemInserted(messages.size() - 1);
                list.scrollToPosition(messages.size() - 1);
                // The field is cleared only after a message was actually added.
                input.setText("");
            }
        });
    }
}

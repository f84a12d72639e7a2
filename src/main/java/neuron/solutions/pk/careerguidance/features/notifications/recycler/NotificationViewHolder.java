/*
 * Wraps one notification row: the constructor looks up the title and content TextViews once, and
 * bind fills them from a Notification each time the row is reused.
 */
package neuron.solutions.pk.careerguidance.features.notifications.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import neuron.solutions.pk.careerguidance.R;

/**
 * Holder over single_notification_layout showing a notification's title and content.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView content;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.notification_title);
        content = itemView.findViewById(R.id.notification_content);
    }

    /**
     * A null title or content shows as empty text, since TextView.setText treats null as an empty
     * string.
     */
    public void bind(Notification notification) {
        title.setText(notification.title);
        content.setText(notification.content);
    }
}

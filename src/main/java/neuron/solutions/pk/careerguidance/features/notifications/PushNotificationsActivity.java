/*
 * Lists this device's stored push notifications, newest first, from Notifications/<ANDROID_ID>,
 * the path the messaging service writes to. onCreate builds the list only when a user is signed
 * in. It orders the query by key, feeds it through a FirebaseUI array that parses each child into
 * a Notification, and shows a wait dialog for one second. The adapter listens only between onStart
 * and onStop. The started flag set there decides whether the timed dialog close runs or is left to
 * onDestroy.
 */
package neuron.solutions.pk.careerguidance.features.notifications;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.KeyIndex;

import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import neuron.solutions.pk.careerguidance.R;
import neuron.solutions.pk.careerguidance.features.notifications.recycler.Notification;
import neuron.solutions.pk.careerguidance.features.notifications.recycler.NotificationViewHolder;

public class PushNotificationsActivity extends AppCompatActivity {

    public ProgressDialog waitDialog;
    public FirebaseRecyclerAdapter adapter;
    /**
     * True between onStart and onStop; stopWaitDialog reads it.
     */
    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_push_notifications);
        super.onCreate(savedInstanceState);

        RecyclerView notification_list = findViewById(R.id.notification_list);

        // Reverse layout with stack-from-end puts the adapter's last item at the top of the
        // screen. With keys sorted ascending, the most recent push key therefore shows first.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        notification_list.setLayoutManager(mLayoutManager);


        Query query = null;
        // Without a signed-in user no query is built, so no adapter or dialog is created and the
        // list stays empty.
        if(FirebaseAuth.getInstance().getCurrentUser() != null) {
            query = FirebaseDatabase.getInstance().getReference().child("Notifications").child(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            showWaitDialog("Fetching Notifications");

        }
        if (query != null) {
            // Keeps the database library's rule that a query takes only one orderBy.
            if (query.orderByCalled) {
                throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
            }
            // Copy the query parameters with the ordering index replaced
            Repo repo = query.repo;
            Path path = query.path;
            QueryParams params = query.params;
            // KeyIndex sorts children by key, and the new query is flagged as ordered. In effect
            // this is an orderByKey, so rows arrive sorted by push key.
            KeyIndex index = KeyIndex.getInstance();
            QueryParams orderedParams = new QueryParams();
            orderedParams.limit = params.limit;
            orderedParams.indexStartValue = params.indexStartValue;
            orderedParams.indexStartName = params.indexStartName;
            orderedParams.indexEndValue = params.indexEndValue;
            orderedParams.indexEndName = params.indexEndName;
            orderedParams.viewFrom = params.viewFrom;
            orderedParams.index = params.index;
            orderedParams.index = index;
            Query orderedQuery = new Query(repo, path, orderedParams, true);

            // The FirebaseRecyclerAdapter class and options come from the FirebaseUI library
            ClassSnapshotParser parser = new ClassSnapshotParser<>(Notification.class);
            FirebaseArray snapshots = new FirebaseArray<>(orderedQuery, parser);
            // The adapter's listening is started and stopped by hand in onStart and onStop.
            FirebaseRecyclerOptions options = new FirebaseRecyclerOptions<>(snapshots, null, null);

            adapter = new FirebaseRecyclerAdapter(options) {
                public boolean loaded = false;

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Inflate the layout for a single notification
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.single_notification_layout, parent, false);
                    // Each row uses single_notification_layout; binding casts the model to
                    // Notification, which the parser above produces.
                    return new NotificationViewHolder(view);
                }

                @Override
                protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object model) {
                    ((NotificationViewHolder) holder).bind((Notification) model);
                }
            };
            notification_list.setAdapter(adapter);
            // Clear the recycled view pool for view type 0

            RecyclerView.RecycledViewPool.ScrapData scrapData = notification_list.getRecycledViewPool().getScrapDataForType(0);
            // With a maximum of zero and the heap emptied, views of type 0 are not kept for reuse,
            // so each row that scrolls in is inflated anew.
            scrapData.mMaxScrap = 0;
            while(scrapData.mScrapHeap.size() > 0)
                scrapData.mScrapHeap.remove(scrapData.mScrapHeap.size() - 1);

        }

    }

    /**
     * Static entry point that closes the wait dialog under the same started rule as the timer.
     */
    public static void dismissWaitDialog(PushNotificationsActivity activity) {
        activity.stopWaitDialog();
    }

    private void showWaitDialog(String msg) {
        waitDialog = new ProgressDialog(this);
        waitDialog.setTitle(msg);
        waitDialog.show();
        // Close the dialog after one second
        new Handler().postDelayed(this::stopWaitDialog, 1000);
    }

    private void stopWaitDialog() {
        if(waitDialog != null) {
            // Dismissing is skipped while stopped; the dialog is then kept for onDestroy.
            if(started) {
                waitDialog.dismiss();
                waitDialog = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes a dialog left open because the timed close ran while the activity was stopped.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Start listening to Firebase data
        if (adapter != null) {
            // adapter is null when no user was signed in during onCreate.
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // Stop listening to Firebase data
        if (adapter != null) {
            adapter.stopListening();
        }
    }
}

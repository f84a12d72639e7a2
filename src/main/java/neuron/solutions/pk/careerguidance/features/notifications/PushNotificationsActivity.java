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

import c.b.b.b.d_2;
import c.b.b.b.e_2;
import c.c.b.l.h0.b0;
import c.c.b.n.b0.r;
import com.google.firebase.database.FirebaseDatabase;
import c.c.b.n.p;
import c.c.b.n.z.m;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import neuron.solutions.pk.careerguidance.R;
import neuron.solutions.pk.careerguidance.features.notifications.recycler.Notification;
import neuron.solutions.pk.careerguidance.features.notifications.recycler.NotificationViewHolder;

public class PushNotificationsActivity extends AppCompatActivity {

    public ProgressDialog waitDialog;
    public FirebaseRecyclerAdapter adapter;
    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the parent onCreate runs.
        setContentView(R.layout.activity_push_notifications);
        super.onCreate(savedInstanceState);

        RecyclerView notification_list = findViewById(R.id.notification_list);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        mLayoutManager.j(RecyclerView.LAYOUT_DIRECTION_RTL);
        mLayoutManager.a(true);
        mLayoutManager.b(true);
        notification_list.setLayoutManager(mLayoutManager);


        p query = null;
        // Without a signed-in user there is no query, no adapter and no wait dialog, so the list
        // stays empty.
        if(FirebaseAuth.getInstance().f != null) {
            query = FirebaseDatabase.c().b().a("Notifications").a(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            showWaitDialog("Fetching Notifications");

        }
        if (query != null) {
            // A query may carry only one ordering; adding a second is rejected.
            if (query.d) {
                throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
            }
            // Copy the query parameters with the ordering index replaced
            c.c.b.n.z.p repo = query.a;
            m path = query.b;
            c.c.b.n.z.c1.j params = query.c_4;
            r index = r.c_4;
            c.c.b.n.z.c1.j orderedParams = new c.c.b.n.z.c1.j();
            orderedParams.a = params.a;
            orderedParams.c_4 = params.c_4;
            orderedParams.d = params.d;
            orderedParams.e = params.e;
            orderedParams.f = params.f;
            orderedParams.b = params.b;
            orderedParams.g = params.g;
            // The copied ordering is overwritten here with the new index, the only parameter that
            // differs.
            orderedParams.g = index;
            p orderedQuery = new p(repo, path, orderedParams, true);

            // The FirebaseRecyclerAdapter class and options come from the FirebaseUI library
            c.b.b.b.b_2 parser = new c.b.b.b.b_2<>(Notification.class);
            d_2 snapshots = new d_2<>(orderedQuery, parser);
            e_2 options = new e_2<>(snapshots, null, null);

            adapter = new FirebaseRecyclerAdapter(options) {
                public boolean loaded = false;

                @Override
                public RecyclerView.d0 a(ViewGroup parent, int viewType) {
                    // Inflate the layout for a single notification
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.single_notification_layout, parent, false);
                    return new NotificationViewHolder(view);
                }

                @Override
                protected void onBindViewHolder(RecyclerView.d0 holder, int position, Object model) {
                    ((NotificationViewHolder) holder).bind((Notification) model);
                }
            };
            notification_list.setAdapter(adapter);
            // Clear the recycled view pool for view type 0

            RecyclerView.u.a_2 scrapData = notification_list.getRecycledViewPool().a(0);
            // Setting the limit to 0 and emptying the scrap list means no type 0 views are kept
            // for reuse.
            scrapData.b = 0;
            while(scrapData.a.size() > 0)
                scrapData.a.remove(scrapData.a.size() - 1);

        }

    }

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

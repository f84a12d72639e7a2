package neuron.solutions.pk.careerguidance.features.notifications.recycler;

/**
 * One stored notification; the field names match the child names under "Notifications/<id>/<key>".
 */
public class Notification {

    public String title;
    public String content;
    /**
     * This is a Long rather than a long, so a notification without a timestamp reads as null, not
     * 0.
     */
    public Long timestamp;
    public String firebase_user_id;

    public Notification() {
        // Required empty public constructor for the parser
    }
}
